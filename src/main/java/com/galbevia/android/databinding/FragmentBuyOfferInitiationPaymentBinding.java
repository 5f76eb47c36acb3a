/*
 * Holds typed, final references to the views of the fragment_buy_offer_initiation_payment layout,
 * whose root is a LinearLayout. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required view by resource ID in a fixed order and passes them all to
 * the private constructor; it can also be called directly on a tree inflated elsewhere. The
 * finished object holds no state beyond these view references. If any looked-up view is absent, no
 * binding is produced and a NullPointerException naming that view's resource is thrown instead.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Final, with a private constructor, so instances come only from bind; every public field is final
 * and set once there.
 */
public final class FragmentBuyOfferInitiationPaymentBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, the one method the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View blankView;

    @NonNull
    public final VdbButtonWidget buttonCashMemo;

    @NonNull
    public final VdbButtonWidget buttonCod;

    @NonNull
    public final VdbButtonWidget buttonInvoice;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final VdbInputField discountOfferInputField;

    @NonNull
    public final VdbInputField inputFieldComments;

    @NonNull
    public final VdbInputField payWithinInputField;

    @NonNull
    public final ConstraintLayout paymentInfoCollapsableView;

    @NonNull
    public final VdbCollapseMenu paymentInfoMenu;

    @NonNull
    public final VdbTextWidget paymentTermsTitle;

    @NonNull
    public final VdbInputField pricePerCaratOfferInputField;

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

    private FragmentBuyOfferInitiationPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull View blankView, @NonNull VdbButtonWidget buttonCashMemo,
            @NonNull VdbButtonWidget buttonCod, @NonNull VdbButtonWidget buttonInvoice,
            @NonNull LinearLayout buttonsContainer, @NonNull VdbInputField discountOfferInputField,
            @NonNull VdbInputField inputFieldComments, @NonNull VdbInputField payWithinInputField,
            @NonNull ConstraintLayout paymentInfoCollapsableView,
            @NonNull VdbCollapseMenu paymentInfoMenu, @NonNull VdbTextWidget paymentTermsTitle,
            @NonNull VdbInputField pricePerCaratOfferInputField,
            @NonNull VdbInputField totalOfferInputField, @NonNull VdbTextWidget txtDiscountOffer,
            @NonNull VdbTextWidget txtPayWithinDays, @NonNull VdbTextWidget txtPricePerCaratOffer,
            @NonNull VdbTextWidget txtTotalPriceOffer) {
        this.rootView = rootView;
        this.blankView = blankView;
        this.buttonCashMemo = buttonCashMemo;
        this.buttonCod = buttonCod;
        this.buttonInvoice = buttonInvoice;
        this.buttonsContainer = buttonsContainer;
        this.discountOfferInputField = discountOfferInputField;
        this.inputFieldComments = inputFieldComments;
        this.payWithinInputField = payWithinInputField;
        this.paymentInfoCollapsableView = paymentInfoCollapsableView;
        this.paymentInfoMenu = paymentInfoMenu;
        this.paymentTermsTitle = paymentTermsTitle;
        this.pricePerCaratOfferInputField = pricePerCaratOfferInputField;
        this.totalOfferInputField = totalOfferInputField;
        this.txtDiscountOffer = txtDiscountOffer;
        this.txtPayWithinDays = txtPayWithinDays;
        this.txtPricePerCaratOffer = txtPricePerCaratOffer;
        this.txtTotalPriceOffer = txtTotalPriceOffer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind, so changes made through it show
        // in the live view tree.
        return rootView;
    }

    @NonNull
    public static FragmentBuyOfferInitiationPaymentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes get no container to resolve
        // against and the root is not attached; the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyOfferInitiationPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build layout params for the root from the
        // parent's type, but attaching is always left false here: with true, inflate would return
        // the parent rather than the inflated root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_buy_offer_initiation_payment, parent, false);
        // When attachToParent is true, parent is dereferenced here, so a caller must pass a
        // non-null parent in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a lookup fails in bind the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any tree that has the expected IDs under rootView, whether inflated by this class
     * or not; rootView itself must be a LinearLayout because of the cast before the return.
     */
    @NonNull
    public static FragmentBuyOfferInitiationPaymentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before searching, and a failed lookup breaks out of this
        // labeled block, skipping the return and falling through to the throw below; id therefore
        // still holds the ID that was not found.
        missingId: {
            id = R.id.blank_view;
            // ViewBindings.findChildViewById searches the views under rootView for the ID and
            // returns null when none matches; because the checks run in this order, only the first
            // absent view is reported.
            View blankView = ViewBindings.findChildViewById(rootView, id);
            if (blankView == null) {
                break missingId;
            }

            id = R.id.button_cash_memo;
            // The result is assigned to the declared widget type, so a view with this ID but
            // another class fails with ClassCastException instead of taking the break path.
            VdbButtonWidget buttonCashMemo = ViewBindings.findChildViewById(rootView, id);
            if (buttonCashMemo == null) {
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

            id = R.id.pay_within_input_field;
            VdbInputField payWithinInputField = ViewBindings.findChildViewById(rootView, id);
            if (payWithinInputField == null) {
                break missingId;
            }

            id = R.id.payment_info_collapsable_view;
            ConstraintLayout paymentInfoCollapsableView = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfoCollapsableView == null) {
                break missingId;
            }

            id = R.id.payment_info_menu;
            VdbCollapseMenu paymentInfoMenu = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfoMenu == null) {
                break missingId;
            }

            id = R.id.payment_terms_title;
            VdbTextWidget paymentTermsTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentTermsTitle == null) {
                break missingId;
            }

            id = R.id.price_per_carat_offer_input_field;
            VdbInputField pricePerCaratOfferInputField = ViewBindings.findChildViewById(rootView, id);
            if (pricePerCaratOfferInputField == null) {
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

            // Reached only after all seventeen lookups succeed. The cast assumes the layout root
            // is a LinearLayout; a different root type throws ClassCastException here rather than
            // the NullPointerException below.
            return new FragmentBuyOfferInitiationPaymentBinding((LinearLayout) rootView, blankView,
                    buttonCashMemo, buttonCod, buttonInvoice, buttonsContainer,
                    discountOfferInputField, inputFieldComments, payWithinInputField,
                    paymentInfoCollapsableView, paymentInfoMenu, paymentTermsTitle,
                    pricePerCaratOfferInputField, totalOfferInputField, txtDiscountOffer,
                    txtPayWithinDays, txtPricePerCaratOffer, txtTotalPriceOffer);
        }
        // Example: if blank_view and button_cash_memo are found but button_cod is not, id equals
        // R.id.button_cod here and getResourceName returns its package-qualified name, so the
        // message ends in id/button_cod.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
