/*
 * Binds the views of the fragment_buy_offer_initiation_v layout, whose root is a RelativeLayout,
 * into one object of final, typed fields. The inflate overloads create the tree and delegate to
 * bind. bind finds twenty-three required views by resource ID, one after another, and builds the
 * binding only when every one exists; otherwise it reports the first absent ID through a
 * NullPointerException. Several IDs such as button_cod, button_invoice and the offer input fields
 * also appear in the payment binding in this document, but each binding searches only the tree it
 * is given. After construction the object only hands out the views it received.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances can be made only through bind, because the constructor is private and the class is
 * final.
 */
public final class FragmentBuyOfferInitiationVBinding implements ViewBinding {
    /**
     * Private so that callers reach the root only through getRoot; it is the same view bind
     * received, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final VdbButtonWidget buttonCheckOffer;

    @NonNull
    public final VdbButtonWidget buttonCod;

    @NonNull
    public final VdbButtonWidget buttonInvoice;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final ScrollView customScrollView;

    @NonNull
    public final VdbInputField discountOfferInputField;

    @NonNull
    public final VdbInputField inputFieldComments;

    @NonNull
    public final LinearLayout layoutButtonsContainer;

    @NonNull
    public final RelativeLayout layoutRequestPlaced;

    /**
     * Found by ID among rootView's descendants, so it is a separate RelativeLayout from the root
     * held in rootView.
     */
    @NonNull
    public final RelativeLayout parentRelative;

    @NonNull
    public final VdbInputField payWithinInputField;

    @NonNull
    public final VdbTextWidget paymentTermsTitle;

    @NonNull
    public final VdbButtonWidget placeOrder;

    @NonNull
    public final VdbInputField pricePerCaratOfferInputField;

    /**
     * Declared with its widget type, so the view behind the progress ID must be of that class or
     * the assignment in bind fails.
     */
    @NonNull
    public final VdbProgressBar progress;

    @NonNull
    public final VdbTextWidget requestPlacedText;

    @NonNull
    public final View tempView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final VdbInputField totalOfferInputField;

    @NonNull
    public final VdbTextWidget txtDiscountOffer;

    @NonNull
    public final VdbTextWidget txtPayWithinDays;

    @NonNull
    public final VdbTextWidget txtPricePerCaratOffer;

    @NonNull
    public final VdbTextWidget txtTotalPriceOffer;

    /**
     * Stores the twenty-three looked-up views and the root as given, without checks; bind
     * guarantees none of them is null before calling.
     */
    private FragmentBuyOfferInitiationVBinding(@NonNull RelativeLayout rootView,
            @NonNull VdbButtonWidget buttonCheckOffer, @NonNull VdbButtonWidget buttonCod,
            @NonNull VdbButtonWidget buttonInvoice, @NonNull LinearLayout buttonsContainer,
            @NonNull ScrollView customScrollView, @NonNull VdbInputField discountOfferInputField,
            @NonNull VdbInputField inputFieldComments, @NonNull LinearLayout layoutButtonsContainer,
            @NonNull RelativeLayout layoutRequestPlaced, @NonNull RelativeLayout parentRelative,
            @NonNull VdbInputField payWithinInputField, @NonNull VdbTextWidget paymentTermsTitle,
            @NonNull VdbButtonWidget placeOrder,
            @NonNull VdbInputField pricePerCaratOfferInputField, @NonNull VdbProgressBar progress,
            @NonNull VdbTextWidget requestPlacedText, @NonNull View tempView,
            @NonNull LinearLayout topLayout, @NonNull VdbInputField totalOfferInputField,
            @NonNull VdbTextWidget txtDiscountOffer, @NonNull VdbTextWidget txtPayWithinDays,
            @NonNull VdbTextWidget txtPricePerCaratOffer,
            @NonNull VdbTextWidget txtTotalPriceOffer) {
        this.rootView = rootView;
        this.buttonCheckOffer = buttonCheckOffer;
        this.buttonCod = buttonCod;
        this.buttonInvoice = buttonInvoice;
        this.buttonsContainer = buttonsContainer;
        this.customScrollView = customScrollView;
        this.discountOfferInputField = discountOfferInputField;
        this.inputFieldComments = inputFieldComments;
        this.layoutButtonsContainer = layoutButtonsContainer;
        this.layoutRequestPlaced = layoutRequestPlaced;
        this.parentRelative = parentRelative;
        this.payWithinInputField = payWithinInputField;
        this.paymentTermsTitle = paymentTermsTitle;
        this.placeOrder = placeOrder;
        this.pricePerCaratOfferInputField = pricePerCaratOfferInputField;
        this.progress = progress;
        this.requestPlacedText = requestPlacedText;
        this.tempView = tempView;
        this.topLayout = topLayout;
        this.totalOfferInputField = totalOfferInputField;
        this.txtDiscountOffer = txtDiscountOffer;
        this.txtPayWithinDays = txtPayWithinDays;
        this.txtPricePerCaratOffer = txtPricePerCaratOffer;
        this.txtTotalPriceOffer = txtTotalPriceOffer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root directly rather than building anything, so each call yields the
        // same RelativeLayout instance.
        return rootView;
    }

    @NonNull
    public static FragmentBuyOfferInitiationVBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root is neither attached nor given
        // layout params from a container; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyOfferInitiationVBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here even when attachToParent is true, because inflate with
        // true would return parent and bind must receive the layout's own root; parent is still
        // passed so the root's layout params match the parent's type.
        View root = inflater.inflate(R.layout.fragment_buy_offer_initiation_v, parent, false);
        // parent is dereferenced on this path, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a failed lookup throws with the root already inside
        // parent.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry all twenty-three IDs; the root must also be a
     * RelativeLayout because of the cast in the return.
     */
    @NonNull
    public static FragmentBuyOfferInitiationVBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup leaves this labeled block early; since id was set just before that
        // lookup, the code after the block knows exactly which resource ID was absent.
        missingId: {
            id = R.id.button_check_offer;
            // findChildViewById searches below rootView and returns null when no view has the ID;
            // the null checks follow the field order, so the first absent view stops the search.
            VdbButtonWidget buttonCheckOffer = ViewBindings.findChildViewById(rootView, id);
            if (buttonCheckOffer == null) {
                break missingId;
            }

            id = R.id.button_cod;
            VdbButtonWidget buttonCod = ViewBindings.findChildViewById(rootView, id);
            if (buttonCod == null) {
                break missingId;
            }

            id = R.id.button_invoice;
            VdbButtonWidget buttonInvoice = ViewBindings.findChildViewById(rootView, id);
            if (buttonInvoice == null) {
                break missingId;
            }

            id = R.id.buttons_container;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.custom_scroll_view;
            ScrollView customScrollView = ViewBindings.findChildViewById(rootView, id);
            if (customScrollView == null) {
                break missingId;
            }

            id = R.id.discount_offer_input_field;
            VdbInputField discountOfferInputField = ViewBindings.findChildViewById(rootView, id);
            if (discountOfferInputField == null) {
                break missingId;
            }

            id = R.id.input_field_comments;
            VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
            if (inputFieldComments == null) {
                break missingId;
            }

            id = R.id.layout_buttons_container;
            LinearLayout layoutButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonsContainer == null) {
                break missingId;
            }

            id = R.id.layout_request_placed;
            RelativeLayout layoutRequestPlaced = ViewBindings.findChildViewById(rootView, id);
            if (layoutRequestPlaced == null) {
                break missingId;
            }

            // This resource name is camel case while the others use underscores, so the exception
            // message for it would end in id/parentRelative.
            id = R.id.parentRelative;
            RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
            if (parentRelative == null) {
                break missingId;
            }

            id = R.id.pay_within_input_field;
            VdbInputField payWithinInputField = ViewBindings.findChildViewById(rootView, id);
            if (payWithinInputField == null) {
                break missingId;
            }

            id = R.id.payment_terms_title;
            VdbTextWidget paymentTermsTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentTermsTitle == null) {
                break missingId;
            }

            id = R.id.place_order;
            VdbButtonWidget placeOrder = ViewBindings.findChildViewById(rootView, id);
            if (placeOrder == null) {
                break missingId;
            }

            id = R.id.price_per_carat_offer_input_field;
            VdbInputField pricePerCaratOfferInputField = ViewBindings.findChildViewById(rootView, id);
            if (pricePerCaratOfferInputField == null) {
                break missingId;
            }

            id = R.id.progress;
            VdbProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.request_placed_text;
            VdbTextWidget requestPlacedText = ViewBindings.findChildViewById(rootView, id);
            if (requestPlacedText == null) {
                break missingId;
            }

            id = R.id.temp_view;
            View tempView = ViewBindings.findChildViewById(rootView, id);
            if (tempView == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.total_offer_input_field;
            VdbInputField totalOfferInputField = ViewBindings.findChildViewById(rootView, id);
            if (totalOfferInputField == null) {
                break missingId;
            }

            id = R.id.txt_discount_offer;
            VdbTextWidget txtDiscountOffer = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscountOffer == null) {
                break missingId;
            }

            id = R.id.txt_pay_within_days;
            VdbTextWidget txtPayWithinDays = ViewBindings.findChildViewById(rootView, id);
            if (txtPayWithinDays == null) {
                break missingId;
            }

            id = R.id.txt_price_per_carat_offer;
            VdbTextWidget txtPricePerCaratOffer = ViewBindings.findChildViewById(rootView, id);
            if (txtPricePerCaratOffer == null) {
                break missingId;
            }

            id = R.id.txt_total_price_offer;
            VdbTextWidget txtTotalPriceOffer = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalPriceOffer == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The cast assumes the layout root is a
            // RelativeLayout; any other root type throws ClassCastException here instead of the
            // NullPointerException below.
            return new FragmentBuyOfferInitiationVBinding((RelativeLayout) rootView,
                    buttonCheckOffer, buttonCod, buttonInvoice, buttonsContainer, customScrollView,
                    discountOfferInputField, inputFieldComments, layoutButtonsContainer,
                    layoutRequestPlaced, parentRelative, payWithinInputField, paymentTermsTitle,
                    placeOrder, pricePerCaratOfferInputField, progress, requestPlacedText, tempView,
                    topLayout, totalOfferInputField, txtDiscountOffer, txtPayWithinDays,
                    txtPricePerCaratOffer, txtTotalPriceOffer);
        }
        // Example: with button_check_offer and button_cod present but button_invoice absent, id
        // equals R.id.button_invoice, and getResourceName turns it into the package-qualified name
        // that ends in id/button_invoice.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with an exception rather than returning null, so inflate and bind always return a
        // binding with every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
