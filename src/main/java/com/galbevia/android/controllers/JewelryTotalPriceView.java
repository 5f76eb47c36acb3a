/*
 * Shows a price footer with an add-to-cart button, a retail request button, a "prices are subject
 * to change" label and an alternate text line. It inflates its layout into itself, binds the child
 * widgets and fills them with translated labels. Callers either show the price row or replace it
 * with the text line, which holds a guest login link or a configure-options prompt. Pushing a
 * price string enables or disables add to cart and attaches or detaches its click handler. Button
 * clicks go to the AddToCartListener or RetailRequestListener set by the host, and the background
 * comes from the activity's VdbColors according to a styled attribute.
 */
package com.galbevia.android.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

public class JewelryTotalPriceView extends LinearLayout {

    /**
     * Values of attribute index 0 of the JewelryTotalPriceView styleable; setCustomSettings maps 1
     * to main_bg_color and 2 to main_bg_highlight.
     */
    public static final int MAIN_BG_COLOR = 1;
    public static final int MAIN_BG_HIGHLIGHT_COLOR = 2;
    private View mRootView;
    private InfoWidget mTotalPrice;
    private VdbButtonWidget mAddToCart, mRetailRequestButton;
    private VdbTextWidget mPriceToSubjectLabel;
    private VdbTextWidget mLoginTextView;
    /**
     * Theme colors of the activity that ViewUtils.getActivity returns for the constructor's
     * context; setCustomSettings reads them.
     */
    private VdbColors vdbColors;
    /**
     * Background selector read from attributes; stays 0 when the one-argument constructor is used,
     * and 0 matches neither constant.
     */
    private int customBgColor;

    private AddToCartListener addToCartListener;
    private RetailRequestListener retailRequestListener;

    public static interface AddToCartListener {
        void onAddToCartClick();
    }

    public static interface RetailRequestListener {
        void onRetailButtonClick();
    }


    /**
     * Reads no attributes and does not call setCustomSettings, so the background keeps whatever
     * the inflated layout sets.
     */
    public JewelryTotalPriceView(Context context) {
        super(context);
        initialize(context);
    }

    public JewelryTotalPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JewelryTotalPriceView, 0, 0);
        // An unset attribute gives 0, and setCustomSettings then applies color 0, which is fully
        // transparent.
        customBgColor = a.getInt(0, 0);
        a.recycle();

        // Must run after initialize, because it reads vdbColors and mRootView, which initialize
        // sets.
        setCustomSettings();
    }

    public JewelryTotalPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JewelryTotalPriceView, 0, 0);
        customBgColor = a.getInt(0, 0);
        a.recycle();

        setCustomSettings();
    }

    /**
     * Replaces the price row with the guest text. activity must be a VdbBaseActivity because of
     * the cast on each link click, and productDetailDisposable is passed through to the deep link
     * call.
     */
    public void setCustomTextForPublicUser(final DeepLinkManager deepLinkManager, final Activity activity, CompositeDisposable productDetailDisposable) {
        mTotalPrice.setVisibility(View.GONE);
        mLoginTextView.setVisibility(View.VISIBLE);

        mLoginTextView.setPublicLoginText(SignedUser.getHideGuestPriceText());

        mLoginTextView.setPublicLinkClickListener(deepLink -> {
            // Null or empty links are ignored, so only a real link reaches the deep link manager.
            if (!TextUtils.isEmpty(deepLink)) {
                deepLinkManager.executeDeepLink((VdbBaseActivity) activity, deepLink, productDetailDisposable);
            }
        });
    }

    /**
     * Hides the price row and shows a translated prompt asking the user to configure all options.
     */
    public void configureOptionsForPrice() {
        mTotalPrice.setVisibility(View.GONE);
        mLoginTextView.setVisibility(View.VISIBLE);

        mLoginTextView.setText(LanguageTranslationManager.getInstance().getTranslatedValue("please_configure_all_options_to_see_price"));
    }

    private void initialize(Context context) {
        vdbColors = ViewUtils.getActivity(context).mColors;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // With attachToRoot true, inflate returns this view itself, so mRootView and this
            // layout are the same object.
            mRootView = inflater.inflate(R.layout.jewelry_total_price_view, this, true);
            bindViews(mRootView);
            setLabels();
        }
    }

    private void bindViews(View view) {
        mTotalPrice = view.findViewById(R.id.total_price);
        mAddToCart = view.findViewById(R.id.add_to_cart_button);
        mRetailRequestButton = view.findViewById(R.id.retail_request_button);
        mPriceToSubjectLabel = view.findViewById(R.id.prices_are_subject_to_change);
        mLoginTextView = view.findViewById(R.id.login_text_tv);
    }

    private void setLabels() {
        mTotalPrice.setKeyText(LanguageTranslationManager.getInstance().getTranslatedValue("total_price"));
        mAddToCart.setBtnText(LanguageTranslationManager.getInstance().getTranslatedValue("add_to_cart"));
        mRetailRequestButton.setBtnText(LanguageTranslationManager.getInstance().getTranslatedValue("request"));
        mPriceToSubjectLabel.setText(LanguageTranslationManager.getInstance().getTranslatedValue("prices_are_subject_to_change"));
    }

    /**
     * Undoes setCustomTextForPublicUser and configureOptionsForPrice by hiding the text line and
     * showing the price row again.
     */
    public void displayViewIfPriceIsNotAvailable() {
        mLoginTextView.setVisibility(View.GONE);
        mTotalPrice.setVisibility(View.VISIBLE);
    }

    /**
     * For example, "1,200" is shown as the value, enables the button and attaches the click
     * handler. Null or "" shows "-", disables the button and detaches the handler. The
     * subject-to-change label is shown in both branches.
     */
    public void setTotalPrice(String totalPrice) {
        if (!TextUtils.isEmpty(totalPrice)) {
            mTotalPrice.setValueText(totalPrice);
            enableAddToCart(true);
            setListener();
            setPriceLabelVisibility(true);
        } else {
            this.mTotalPrice.setValueText("-");
            enableAddToCart(false);
            removeListener();
            setPriceLabelVisibility(true);
        }
    }

    /**
     * Enables/Disables the button and applies the changes
     */
    public void enableAddToCart(boolean enable) {
        mAddToCart.setEnabled(enable);
    }

    public void setPriceLabelVisibility(boolean show) {
        mPriceToSubjectLabel.setVisibility(show ? View.VISIBLE : GONE);
    }


    /**
     * add to cart listener setter
     */
    public void setListener() {
        // Attaches the internal handler, which forwards each click to addToCartListener.
        mAddToCart.setOnClickListener(clickOnAddToCart);
    }

    /**
     * retail request  listener setter
     */
    public void setRetailRequestListener() {
        // This no-argument overload attaches the click handler, while the one-argument overload
        // below only stores the callback; both are needed before a retail click does anything.
        mRetailRequestButton.setOnClickListener(clickOnRetailRequestButton);
    }

    /**
     * removes the add to cart button listener
     */
    public void removeListener() {
        mAddToCart.setOnClickListener(null);
    }


    /**
     * Must be called before add to cart can be clicked, because clickOnAddToCart calls the stored
     * listener directly.
     */
    public void setAddToCartListener(AddToCartListener addToCartListener) {
        this.addToCartListener = addToCartListener;
    }

    public void setRetailRequestListener(RetailRequestListener retailRequestListener) {
        this.retailRequestListener = retailRequestListener;
    }

    /**
     * Forwards directly to the host callback stored by setAddToCartListener.
     */
    View.OnClickListener clickOnAddToCart = new OnClickListener() {
        @Override
        public void onClick(View v) {
            addToCartListener.onAddToCartClick();
        }
    };


    View.OnClickListener clickOnRetailRequestButton = new OnClickListener() {
        @Override
        public void onClick(View v) {
            retailRequestListener.onRetailButtonClick();
        }
    };

    /**
     * For example, customBgColor 2 selects vdbColors.main_bg_highlight. Any value other than 1 or
     * 2 leaves bgColor at 0, which is transparent.
     */
    public void setCustomSettings() {
        int bgColor = 0;
        switch (customBgColor) {
            case MAIN_BG_COLOR:
                bgColor = vdbColors.main_bg_color;
                break;
            case MAIN_BG_HIGHLIGHT_COLOR:
                bgColor = vdbColors.main_bg_highlight;
                break;
        }
        mRootView.setBackgroundColor(bgColor);
    }

    /**
     * Swaps which button is visible and wires the retail handler. The hidden add-to-cart button
     * keeps its enabled state and any handler it already has.
     */
    public void showRetailRequestButton() {
        mRetailRequestButton.setVisibility(VISIBLE);
        mAddToCart.setVisibility(GONE);
        setRetailRequestListener();
    }

    /**
     * Only ever enables the retail button; no method here disables it.
     */
    public void setRetailButtonEnabled() {
        mRetailRequestButton.setEnabled(true);
    }
}
