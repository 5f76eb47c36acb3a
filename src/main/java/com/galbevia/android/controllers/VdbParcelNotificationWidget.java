/*
 * Builds one row of the parcel notification list by inflating a fixed layout into itself and
 * styling it with the colors, custom menu, price mode and product type taken from the hosting
 * activity. The constructor decides once which optional fields are shown: quantity, total carat
 * and estimated price appear only when their customized label is non-empty, and the stock number
 * follows a separate setting. Callers then fill the row in three steps. setData sets the title,
 * stock number, availability dot and comments, setStockItemData writes the requested totals into
 * the visible fields only, and setRequestStatusData shows the translated status with a background
 * colored by that status. Accessors hand the title, arrow icon, checkbox and inner container to
 * the caller, for example to attach listeners.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.utils.ParcelUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;

/**
 * Responsible for generating notification item view in parcel notification screen
 */
public class VdbParcelNotificationWidget extends ConstraintLayout {
    public static final int TABLE_LAYOUT = R.layout.diamond_info_bulk_item;
    float defaultKeySize = 12;
    float defaultValueSize = 12;
    VdbColors vdbColors;
    private VdbTextWidget mItemTitle;
    private InfoWidget mStockNumber;
    private InfoWidget mComments;
    private VdbTextWidget mTitleDescription;
    private ImageView mDot;
    private VdbTextWidget requestStatus;
    ImageView redirectionView;
    LinearLayout linearImage;
    private CustomMenu.Menu mCustomMenu;
    private int mPriceMode;
    /**
     * Set to true by handleButtonsVisibility when the custom menu lists "Request Status
     * Indicator", and never reset. It is OR-ed with the per-call flag in setRequestStatusData, so
     * either one hides the status.
     */
    private boolean hideRequestStatusIndicator;
    /**
     * Read once in initialize and applied every time setDot runs.
     */
    private boolean hideAvailabilityIndicator;
    private String productType;
    private VdbButtonWidget mCheckBoxButton;
    FrameLayout mFrameLayout;
    private ConstraintLayout mBulkRequestItemView;

    private VdbTextWidget txtRequestedQuantityKey, txtRequestedQuantityValue;
    private String quantityKey;
    private String totalCaratKey;
    private String estimatePriceKey;
    private String stockItemKey;
    private LinearLayout mTotalCaratLayout, mEstimatedPriceLayout, mQuantityLayout;
    private VdbTextWidget txtRequestedTotalCaratKey, txtRequestedTotalCaratValue;
    private VdbTextWidget txtEstimatedTotalPriceKey, txtEstimatedTotalPriceValue;
    /**
     * Computed once in initialize. setStockItemData skips any field whose flag is false, so those
     * fields keep the text from the layout.
     */
    boolean quantityFieldVisibility, totalCaratFieldVisibility, estimatedTotalPriceFieldVisibility, stockItemVisibility;

    /**
     * Every constructor ends in initialize, which reads colors and settings from the object that
     * ViewUtils.getActivity returns for the given context.
     */
    public VdbParcelNotificationWidget(Context context) {
        super(context);
        initialize(context);
    }

    public VdbParcelNotificationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VdbBmhBulkRequest, 0, 0);
        a.recycle();
        initialize(context);
    }

    public VdbParcelNotificationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VdbBmhBulkRequest, 0, 0);
        a.recycle();
        initialize(context);
    }

    //Initializing all controls.
    private void initialize(final Context context) {
        // Price mode and product type are captured here once, so the labels and visibilities below
        // reflect the activity state at construction time.
        vdbColors = ViewUtils.getActivity(context).mColors;
        mCustomMenu = ViewUtils.getActivity(context).mCustomMenu;
        mPriceMode = ViewUtils.getActivity(context).mPriceMode;
        productType = ViewUtils.getActivity(context).mProductTypeString;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this widget and the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.parcel_notification_request_layout, this, true);
        mTitleDescription = findViewById(R.id.sub_title);
        mStockNumber = findViewById(R.id.stock_number);
        mDot = findViewById(R.id.availability_dot);
        mItemTitle = findViewById(R.id.title);
        mComments = findViewById(R.id.info_comments);
        requestStatus = findViewById(R.id.request_status);
        redirectionView = findViewById(R.id.redirection_icon);
        linearImage = findViewById(R.id.linear_image);
        mCheckBoxButton = findViewById(R.id.checkbox_button);
        mFrameLayout = findViewById(R.id.frame_label);
        mBulkRequestItemView = findViewById(R.id.bulk_request_item_view);
        txtRequestedQuantityKey = findViewById(R.id.txt_requested_quantity_key);
        txtRequestedQuantityValue = findViewById(R.id.txt_requested_quantity_value);
        txtRequestedTotalCaratKey = findViewById(R.id.txt_requested_total_carat_key);
        txtRequestedTotalCaratValue = findViewById(R.id.txt_requested_total_carat_value);
        txtEstimatedTotalPriceKey = findViewById(R.id.txt_total_estimated_price_key);
        txtEstimatedTotalPriceValue = findViewById(R.id.txt_total_estimated_price_value);
        mQuantityLayout = findViewById(R.id.quantity_layout);
        mTotalCaratLayout = findViewById(R.id.total_carat_layout);
        mEstimatedPriceLayout = findViewById(R.id.estimated_price_layout);

        // The arrow icon is optional in the layout. Its highlight background goes on the wrapping
        // linearImage when that exists, otherwise on the icon itself.
        if (redirectionView != null) {
            if (linearImage != null) {
                linearImage.setBackgroundColor(vdbColors.main_bg_highlight);
            } else {
                redirectionView.setBackgroundColor(vdbColors.main_bg_highlight);
            }
            // mutate() gives this view its own drawable state, so the color filter does not tint
            // other views that use the same image resource.
            Drawable redirectionDrawable = redirectionView.getDrawable().mutate();
            redirectionDrawable.setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY);
            redirectionView.setImageDrawable(redirectionDrawable);
        }

        // Labels are looked up by fixed key names for the current product type and price mode. An
        // empty result hides the matching field below.
        quantityKey = Utils.getBulkRequestCustomizedValue(productType, "Quantity BR", mPriceMode);
        totalCaratKey = Utils.getBulkRequestCustomizedValue(productType, "Total Carat BR", mPriceMode);
        estimatePriceKey = Utils.getBulkRequestCustomizedValue(productType, "Estimated Price BR", mPriceMode);
        stockItemKey = Utils.getBulkRequestCustomizedValue(productType, "Stock BR", mPriceMode);

        quantityFieldVisibility = !TextUtils.isEmpty(quantityKey);
        totalCaratFieldVisibility = !TextUtils.isEmpty(totalCaratKey);
        estimatedTotalPriceFieldVisibility = !TextUtils.isEmpty(estimatePriceKey);
        // Unlike the other three fields, the stock number's visibility comes from a dedicated
        // setting and not from whether its label is empty.
        stockItemVisibility = Utils.showStockItemField(productType, mPriceMode);

        mQuantityLayout.setVisibility(quantityFieldVisibility ? VISIBLE : GONE);
        mTotalCaratLayout.setVisibility(totalCaratFieldVisibility ? VISIBLE : GONE);
        mEstimatedPriceLayout.setVisibility(estimatedTotalPriceFieldVisibility ? VISIBLE : GONE);
        mStockNumber.setVisibility(stockItemVisibility ? VISIBLE : GONE);

        // The checkbox is shown by default. showCheckBoxButton can hide it later.
        if (mCheckBoxButton != null) {
            mCheckBoxButton.setVisibility(VISIBLE);
        }
        mComments.setMultiLine();
        // handleButtonsVisibility depends on mCustomMenu and mPriceMode, which are assigned above.
        handleButtonsVisibility();
        setLocalizationData();
        // This must be set before setData calls setDot, because setDot reads it.
        hideAvailabilityIndicator = ViewUtils.getHideTypeItemVisibility(CustomSettings.getCustomMenu(productType).getHideAvailabilityIndicator(), mPriceMode);
        setCustomSettings();
        setTypographyStyles();
    }

    private void setLocalizationData() {
        // The comments label is the translated "comments" entry with a colon appended.
        mComments.setKeyText(LanguageTranslationManager.getInstance().getTranslatedValue("comments") + ":");
    }

    /**
     * Fills the quantity, total carat and estimated price only for the fields made visible in
     * initialize. The stock item must be non-null.
     */
    public void setStockItemData(StockRequest.StockItem stockItem) {

        if (quantityFieldVisibility) {
            txtRequestedQuantityKey.setText(quantityKey);
            txtRequestedQuantityValue.setText(String.valueOf(stockItem.quantity));
        }

        if (totalCaratFieldVisibility) {
            txtRequestedTotalCaratKey.setText(totalCaratKey);
            // A non-empty offerSize is parsed with Double.parseDouble, so non-numeric text throws
            // NumberFormatException. Formatting uses the current locale, so the decimal separator
            // can be a comma.
            if (!TextUtils.isEmpty(stockItem.offerSize)) {
                boolean diamondProduct = ParcelUtils.Companion.getInstance(productType).isDiamondParcel();
                boolean labGrownProduct = ParcelUtils.Companion.getInstance(productType).isLabgrownParcel();
                // Because && binds tighter than ||, three decimals are used only for product type
                // "diamond" with a diamond parcel, or "lab_grown_diamond" with a lab-grown parcel.
                // For example, "1.5" shows as "1.500" in those cases and as "1.50" in every other
                // case.
                if (diamondProduct && TextUtils.equals(productType, "diamond") ||
                        labGrownProduct && TextUtils.equals(productType, "lab_grown_diamond"))
                    txtRequestedTotalCaratValue.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%.3f", Double.parseDouble(stockItem.offerSize)));//show up to three decimal digits
                else
                    txtRequestedTotalCaratValue.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%.2f", Double.parseDouble(stockItem.offerSize)));//show up to two decimal digits
            } else {
                // A missing size shows the literal "0.0", whatever the locale or product type.
                txtRequestedTotalCaratValue.setText("0.0");
            }
        }

        if (estimatedTotalPriceFieldVisibility) {
            txtEstimatedTotalPriceKey.setText(estimatePriceKey);
            // The pattern puts the currency symbol directly before the number, with no space
            // between them.
            String realPriceText = "%s%s";
            if (!TextUtils.isEmpty(stockItem.offer_total_sales_price)) {
                // The amount is read through FloatUtils.getFloatValue. It is formatted with
                // noDecimalFormatter when SignedUser.showRoundOffPrices is true, otherwise with
                // doubleDecimalFormatter, and the symbol comes from the current price mode.
                txtEstimatedTotalPriceValue.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(), realPriceText, SignedUser.getCurrencySymbol(mPriceMode), SignedUser.showRoundOffPrices() ? Utils.noDecimalFormatter().format(FloatUtils.getFloatValue(stockItem.offer_total_sales_price)) : Utils.doubleDecimalFormatter().format(FloatUtils.getFloatValue(stockItem.offer_total_sales_price))));
            } else {
                // An empty price shows "0.0" with no currency symbol.
                txtEstimatedTotalPriceValue.setText("0.0");
            }
        }
    }

    /**
     * stockItem.getItem() must not return null, since its availability, stock number, subtitle and
     * title are read directly.
     */
    public void setData(StockRequest.StockItem stockItem, boolean showComments, boolean isActivityForConfiguredDiamonds) {
        Item currentItem = stockItem.getItem();
        setDot(currentItem.isAvailable());
        if (getContext() != null) {
            // The stock label is the customized key resolved in initialize. The value is the
            // item's full stock number built with the view's context.
            mStockNumber.setKeyText(stockItemKey);
            mStockNumber.setValueText(currentItem.getFullStockNumber(getContext()));
        }
        // Exceptions thrown while setting the subtitle are swallowed. When the subtitle is empty,
        // it is hidden only if the item has a non-empty configuration map and
        // isActivityForConfiguredDiamonds is true. Otherwise its text and visibility are left
        // unchanged.
        if (!TextUtils.isEmpty(currentItem.getSubTitleDescription())) {
            try {
                mTitleDescription.setText(currentItem.getSubTitleDescription());
            } catch (Exception ignored) {
            }
        } else if (mTitleDescription != null && stockItem.configurationDetails != null && stockItem.configurationDetails.configMap != null && !stockItem.configurationDetails.configMap.isEmpty() && isActivityForConfiguredDiamonds) {
            mTitleDescription.setVisibility(GONE);
        }
        mItemTitle.setText(Utils.getItemTitle(currentItem, productType));
        // Comments are shown only when they are non-empty and the caller also asks for them.
        if (!TextUtils.isEmpty(stockItem.comments) && showComments) {
            mComments.setVisibility(VISIBLE);
            mComments.setValueText(stockItem.comments);
        } else {
            mComments.setVisibility(GONE);
        }
        // Asks the parent to lay out again, so the row resizes after the comments view is shown or
        // hidden.
        mComments.getParent().requestLayout();
    }

    /**
     * The value 0 shows the red dot, 1 the green dot and 2 the amber dot. Any other value keeps
     * the previous image but still applies the visibility rule.
     */
    void setDot(int availabilty) {
        switch (availabilty) {
            case 0:
                mDot.setImageResource(R.drawable.red_dot);
                break;
            case 1:
                mDot.setImageResource(R.drawable.green_dot);
                break;
            case 2:
                mDot.setImageResource(R.drawable.amber_dot);
                break;
        }
        if (hideAvailabilityIndicator) {
            mDot.setVisibility(View.GONE);
        } else {
            mDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The stock number label and its value get different palette colors, so the label can be set
     * apart from its value.
     */
    private void setCustomSettings() {
        mStockNumber.setKeyTextColor(vdbColors.main_bg_font_label_color);
        mStockNumber.setValueTextColor(vdbColors.main_bg_font_color);
    }

    private void setTypographyStyles() {
        mStockNumber.setKeyTypographyStyle(Constants.BODY_R);
        mStockNumber.setValueTypographyStyle(Constants.BODY_M);
    }

    /**
     * Purpose: To set the data in parcel notification screen.
     *
     * @param hideRequestStatusIndicatorFlag is used to hide request status.
     * @param requestStatusValue             input request status to check.
     */
    public void setRequestStatusData(boolean hideRequestStatusIndicatorFlag, String requestStatusValue) {
        // getItemStatus returns null for any status outside its list.
        requestStatus.setText(getItemStatus(requestStatusValue));
        // With a frame present, both gradient stops get the same color from
        // getBackgroundColorString, which gives a solid fill with rounded corners. Without a
        // frame, the existing status background is tinted by multiplying it with the color
        // resource from getBackgroundColor, or a plain color is set. requestStatusValue must be
        // non-null, because every helper calls trim() on it. For example, "awaiting_confirmation"
        // gets the translated "awaiting" text, the fallback color string on the frame path, and
        // status_orange on the other paths.
        if (mFrameLayout != null) {
            GradientDrawable drawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor(getBackgroundColorString(requestStatusValue)),
                            Color.parseColor(getBackgroundColorString(requestStatusValue))
                    });
            // The radius is in pixels, because GradientDrawable takes pixel values.
            drawable.setCornerRadius(10f);
            // A stroke width of zero means no border is drawn.
            drawable.setStroke(0, 0);
            mFrameLayout.setBackground(drawable);
        } else if (requestStatus.getBackground() != null) {
            Drawable statusIndicatorDrawable = requestStatus.getBackground().mutate();
            statusIndicatorDrawable.setColorFilter(ContextCompat.getColor(getContext(), getBackgroundColor(requestStatusValue)), PorterDuff.Mode.MULTIPLY);
            requestStatus.setBackground(statusIndicatorDrawable);
        } else {
            requestStatus.setBackgroundColor(ContextCompat.getColor(getContext(), getBackgroundColor(requestStatusValue)));
        }
        requestStatus.setVisibility(hideRequestStatusIndicatorFlag || hideRequestStatusIndicator ? GONE : VISIBLE);
    }

    /**
     * Purpose : To get the background color of the status.
     *
     * @param requestStatusValue The input value of the status.
     */
    @ColorRes
    private int getBackgroundColor(String requestStatusValue) {
        // requestStatusValue must not be null. Matching ignores surrounding spaces and case. Any
        // other status, such as "awaiting_confirmation", is orange, as on the request's own page.
        switch (requestStatusValue.trim().toLowerCase()) {
            case "accepted":
                return R.color.status_green;
            // The statuses "decline", "cancelled", "expired" and "withdraw" all map to the same
            // red resource.
            case "decline":
            case "cancelled":
            case "expired":
            case "withdraw":
                return R.color.status_red;
            case "pending":
                return R.color.status_orange;
            case "partially accepted":
                return R.color.status_green;
        }
        return R.color.status_orange;
    }

    /**
     * Purpose : To get the background color of the status.
     *
     * @param requestStatusValue The input value of the status.
     */
    private String getBackgroundColorString(String requestStatusValue) {
        // Only "accepted", "partially accepted" and "pending" have their own colors. Every other
        // status falls back to red.
        switch (requestStatusValue.trim().toLowerCase()) {
            case "accepted":
            case "partially accepted":
                return "#67B314";
            case "pending":
                return "#F5A623";
        }
        return "#D0021B";
    }

    //Purpose: To get the current state of status for parcels.
    private String getItemStatus(String value) {
        // Matching ignores surrounding spaces and case. Some statuses use a different translation
        // key: "withdraw" uses "withdrawn", "decline" uses "declined", "partially accepted" uses
        // "partial", and "awaiting_confirmation" uses "awaiting".
        switch (value.trim().toLowerCase()) {
            case "pending":
                return LanguageTranslationManager.getInstance().getTranslatedValue("pending");
            case "expired":
                return LanguageTranslationManager.getInstance().getTranslatedValue("expired");
            case "cancelled":
                return LanguageTranslationManager.getInstance().getTranslatedValue("cancelled");
            case "withdraw":
                return LanguageTranslationManager.getInstance().getTranslatedValue("withdrawn");
            case "decline":
                return LanguageTranslationManager.getInstance().getTranslatedValue("declined");
            case "accepted":
                return LanguageTranslationManager.getInstance().getTranslatedValue("accepted");
            case "partially accepted":
                return LanguageTranslationManager.getInstance().getTranslatedValue("partial");
            case "awaiting_confirmation":
                return LanguageTranslationManager.getInstance().getTranslatedValue("awaiting");
        }
        return null;
    }

    //Purpose: To handle visibilty of button.
    private void handleButtonsVisibility() {
        // mCustomMenu must be non-null. The hide list is first filtered by price mode, and an item
        // hides the status indicator only when its name equals "Request Status Indicator" exactly.
        if (mCustomMenu.hideNotificationViewButtons != null) {
            ArrayList<CustomMenu.MenuItem> list = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.hideNotificationViewButtons.getMenuItems(), mPriceMode);
            if (list.size() > 0) {
                for (CustomMenu.MenuItem menuItem : list) {
                    if (menuItem.getName().equals("Request Status Indicator")) {
                        hideRequestStatusIndicator = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Purpose : To set the table layout width according to the context and number of columns
     *
     * @param context The context the view runs in.
     * @param n       Number of columns
     * @return It returns the width in px required to set the parent layout width.
     */
    @SuppressWarnings("unused")
    private int getCustomInfoTableWidth(Context context, int n) {
        // Returns 0 unless the context is a VdbBaseActivity. Otherwise the width is the screen
        // width minus 98dp (converted by ViewUtils.parseDpValues), divided by 4 when n is 3 and by
        // 3 for any other n, using integer division. For example, a 1080 px screen with a 280 px
        // margin gives 800 / 4 = 200 for n = 3, and 800 / 3 = 266 otherwise.
        if (context instanceof VdbBaseActivity) {
            WindowManager wind = ((VdbBaseActivity) context).getWindowManager();
            Display display = wind.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int width = dm.widthPixels;
            width -= ViewUtils.parseDpValues(98);
            if (n == 3) {
                width /= n + 1;
            } else {
                width /= 3;
            }
            return width;
        }
        return 0;
    }

    /**
     * Purpose : To show button when we have to show checkbox.
     *
     * @param isVisible It shows the status.
     */
    public void showCheckBoxButton(boolean isVisible) {
        // The checkbox and the arrow icon are optional in the layout, so both setters do nothing
        // when the view is absent.
        if (mCheckBoxButton != null) {
            mCheckBoxButton.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * Purpose : To make the screen icon visible.
     *
     * @param isVisible Input value of status.
     */
    public void makeIconVisible(boolean isVisible) {
        if (redirectionView != null) {
            redirectionView.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public VdbTextWidget getItemTitle() {
        return mItemTitle;
    }

    /**
     * May return null when the layout has no redirection icon.
     */
    public ImageView getArrowImage() {
        return redirectionView;
    }

    public VdbButtonWidget getCheckBox() {
        return mCheckBoxButton;
    }

    /**
     * The checkbox state is kept in the view's selected state, not in a checked state.
     */
    public void markCheckboxChecked(boolean markCheckboxChecked) {
        if (mCheckBoxButton != null) {
            mCheckBoxButton.setSelected(markCheckboxChecked);
        }
    }

    /**
     * Returns the inner container found by id in initialize, not this widget itself.
     */
    public ConstraintLayout getConstraintLayout() {
        return mBulkRequestItemView;
    }

}
