/*
 * Builds one bulk-request row as a ConstraintLayout: it inflates a default layout or the one named
 * by the itemLayout attribute, then fills the child widgets with stock number, title, comments,
 * key/value tables and a colored request-status badge. The constructors read styled attributes
 * first, and initialize then takes colors, custom menu, price mode and product type from the
 * hosting activity, sizes the tables from the screen width and applies translated labels. Callers
 * then push content through setData, setDataRequestInitiate, setJewelryBuilderData or the table
 * setters, and status through setRequestStatusData. In the jewelry builder layout type,
 * initialization stops after styling the main table and the redirection icon.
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.fragments.details.DetailsInfoFragment;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class VdbBmhBulkRequestInitiate extends ConstraintLayout {

    /**
     * Value of the layoutType attribute that makes initialize return early, skipping the offer
     * table, column sizing, checkbox, edit button, stock label and translated labels.
     */
    public static final int LAYOUT_TYPE_JEWELRY_BUILDER = 1;
    /**
     * Cell layout that initialize passes to setTableMatrix for both the custom info table and the
     * offer table.
     */
    public static final int TABLE_LAYOUT = R.layout.diamond_info_bulk_item;
    ImageView redirectionView;
    private VdbTextWidget requestStatus, mTitleDescription, mLabelListed, mItemTitle, mLabelOffer;
    private InfoWidget mStockNumber, mComments;
    private VdbButtonWidget mEditButton, mCheckBoxButton;
    /**
     * Zero means the default bmh_bulk_request_initiate_layout is inflated; the value also picks
     * the margin in getCustomInfoTableWidth, 98 for zero and 88 otherwise.
     */
    private int itemLayout = 0;
    LinearLayout linearImage;
    private VdbCustomInfoLayout mCustomInfoLayout, mOfferInfoLayout, mConfigDataInfoLayout, mPersonalizationDataInfoLayout;
    private int mPriceMode;
    private CustomMenu.Menu mCustomMenu;
    private ConstraintLayout mBulkRequestItemView;
    /**
     * Set only in handleButtonsVisibility and never reset; once true, setRequestStatusData hides
     * the status text whatever the caller passes.
     */
    private boolean hideRequestStatusIndicator;
    VdbColors vdbColors;
    private int layoutType;
    FrameLayout mFrameLayout;
    /**
     * Key and value text sizes applied to the custom info and offer tables in initialize.
     */
    float defaultKeySize = 12, defaultValueSize = 12;
    /**
     * Read from attributes only in the two-argument constructor; the other constructors leave it
     * false. It picks which discount check feeds the column count and whether the checkbox shows.
     */
    boolean isQuoteEnable = false;
    private String productType;


    /**
     * Code-only constructor: itemLayout and layoutType stay 0, so the default layout is inflated
     * and the full setup runs.
     */
    public VdbBmhBulkRequestInitiate(Context context) {
        super(context);
        initialize(context);
    }

    public VdbBmhBulkRequestInitiate(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index from the VdbBmhBulkRequest styleable. This must happen
        // before initialize, because initialize reads itemLayout, layoutType and isQuoteEnable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VdbBmhBulkRequest, 0, 0);
        itemLayout = a.getResourceId(2, 0);
        layoutType = a.getInt(3, 0);

        isQuoteEnable = a.getBoolean(4, false);
        if (isQuoteEnable) {
            defaultKeySize = 12;
            defaultValueSize = 12;
        }
        // The TypedArray is recycled before initialize, so nothing after this line may read from
        // it.
        a.recycle();
        initialize(context);
    }

    public VdbBmhBulkRequestInitiate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This constructor reads only the layout and the layout type; isQuoteEnable stays false
        // here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VdbBmhBulkRequest, 0, 0);
        itemLayout = a.getResourceId(2, 0);
        layoutType = a.getInt(3, 0);

        a.recycle();
        initialize(context);
    }


    private void initialize(Context context) {
        // The context must resolve to the base activity through ViewUtils.getActivity, because its
        // colors, menu, price mode and product type are read straight from its fields.
        vdbColors = ViewUtils.getActivity(context).mColors;
        mCustomMenu = ViewUtils.getActivity(context).mCustomMenu;
        mPriceMode = ViewUtils.getActivity(context).mPriceMode;
        productType = ViewUtils.getActivity(context).mProductTypeString;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can reach them.
        inflater.inflate(itemLayout == 0 ? R.layout.bmh_bulk_request_initiate_layout: itemLayout, this, true);

        // These four flags only feed Utils.getColumnCount below; in quote mode the quote discount
        // check replaces the plain discount check.
        boolean showPriceField;
        if (isQuoteEnable){
            showPriceField = Utils.showQuoteDiscountField(productType, mPriceMode);
        } else {
            showPriceField = Utils.showDiscountField(productType, mPriceMode);
        }
        boolean showPrice = Utils.showPricePerCaratField(productType, mPriceMode);
        boolean showAmount = Utils.showPriceField(productType, mPriceMode);
        // Customized key text for the stock number row, looked up under "Stock BR" and set on
        // mStockNumber near the end of initialize.
        String label = Utils.getBulkRequestCustomizedValue(productType, "Stock BR", mPriceMode);
        boolean isStockRequired = Utils.showStockItemField(productType, mPriceMode);

        mStockNumber = (InfoWidget) findViewById(R.id.stock_number);
        mTitleDescription = (VdbTextWidget) findViewById(R.id.sub_title);
        mCustomInfoLayout = (VdbCustomInfoLayout) findViewById(R.id.custom_info_layout);
        mOfferInfoLayout = (VdbCustomInfoLayout) findViewById(R.id.offer_custom_info_layout);
        mItemTitle = (VdbTextWidget) findViewById(R.id.title);
        mEditButton = (VdbButtonWidget) findViewById(R.id.edit_button);
        mComments = (InfoWidget) findViewById(R.id.info_comments);
        mLabelListed = (VdbTextWidget) findViewById(R.id.label_listed);
        mLabelOffer = (VdbTextWidget) findViewById(R.id.label_offer);
        requestStatus = (VdbTextWidget) findViewById(R.id.request_status);
        redirectionView = findViewById(R.id.redirection_icon);
        linearImage = findViewById(R.id.linear_image);
        mCheckBoxButton = findViewById(R.id.checkbox_button);
        mFrameLayout = findViewById(R.id.frame_label);
        mBulkRequestItemView = findViewById(R.id.bulk_request_item_view);
        mConfigDataInfoLayout = findViewById(R.id.config_data_info_layout);
        mPersonalizationDataInfoLayout = findViewById(R.id.personalization_data_info_layout);
        // The custom info table is styled before the jewelry-builder return, so every inflated
        // layout must contain it; most of the other optional views are null-checked.
        mCustomInfoLayout.setValueTextSize(defaultValueSize);
        mCustomInfoLayout.setKeyTextSize(defaultKeySize);
        mCustomInfoLayout.setStretchAllColumns(true);
        mCustomInfoLayout.setDefaultValuesCentreAligned(true);
        // The redirection icon is optional. Its highlight background goes on the linear_image
        // container when that exists, and on the icon otherwise.
        if (redirectionView != null) {
            if (linearImage != null) {
                linearImage.setBackgroundColor(vdbColors.main_bg_highlight);
            } else {
                redirectionView.setBackgroundColor(vdbColors.main_bg_highlight);
            }
            Drawable unwrappedDrawable = redirectionView.getDrawable();
            // mutate() gives this icon its own drawable state, so the MULTIPLY color filter does
            // not tint other views that share the same drawable resource.
            Drawable wrappedDrawable = unwrappedDrawable.mutate();
            wrappedDrawable.setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY);
            redirectionView.setImageDrawable(wrappedDrawable);
        }

        // The jewelry builder layout stops here. setJewelryBuilderData later sets that table's
        // matrix row by row.
        if (layoutType == LAYOUT_TYPE_JEWELRY_BUILDER) {
            return;
        }

        mOfferInfoLayout.setValueTextSize(defaultValueSize);
        mOfferInfoLayout.setKeyTextSize(defaultKeySize);
        mOfferInfoLayout.setStretchAllColumns(true);
        mCustomInfoLayout.setDefaultValuesCentreAligned(true);
        mOfferInfoLayout.setDefaultValuesCentreAligned(true);

        int customInfoRows = 1;
        int customInfoCols = Utils.getColumnCount(productType, showPriceField, showPrice, showAmount);

        // Total table width is columns times the per-column width. For example, if the available
        // width is 800 px, 3 columns give 800/4 = 200 each, so 600 px. With 4 columns it is 800/3
        // = 266 each, so 1064 px. If the context is not a VdbBaseActivity, the width is 0.
        int customInfoTableWidth = customInfoCols * getCustomInfoTableWidth(context, customInfoCols);

        ViewGroup.LayoutParams params = mCustomInfoLayout.getLayoutParams();
        params.width = customInfoTableWidth;
        mCustomInfoLayout.setLayoutParams(params);
        ViewGroup.LayoutParams paramOffer = mOfferInfoLayout.getLayoutParams();
        paramOffer.width = customInfoTableWidth;
        mOfferInfoLayout.setLayoutParams(paramOffer);
        // Quote mode shows the selection checkbox if the layout has one; otherwise the checkbox is
        // hidden.
        if (isQuoteEnable) {
            if (mCheckBoxButton != null) {
                mCheckBoxButton.setVisibility(VISIBLE);
            }
            mCustomInfoLayout.setTableMatrix(customInfoRows, Utils.getColumnCount(productType, showPriceField, showPrice, showAmount), TABLE_LAYOUT);
        } else {
            if (mCheckBoxButton != null) {
                mCheckBoxButton.setVisibility(GONE);
            }
            mCustomInfoLayout.setTableMatrix(customInfoRows, customInfoCols, TABLE_LAYOUT);
        }
        // The offer table uses the same single-row matrix and width as the custom info table, so
        // their columns line up.
        mOfferInfoLayout.setTableMatrix(customInfoRows, customInfoCols, TABLE_LAYOUT);
        mComments.setMultiLine();

        // This must run after mEditButton is found and before any setRequestStatusData call,
        // because it sets the flag that call reads.
        handleButtonsVisibility();
        mStockNumber.setKeyText(label);
        mStockNumber.setVisibility(isStockRequired ? VISIBLE : GONE);


        setLocalizationData();
    }

    /**
     * Fills the static labels from translation keys "offer", "comments" and "listed".
     */
    private void setLocalizationData() {
        mLabelOffer.setText(LanguageTranslationManager.getInstance().getTranslatedValue("offer"));
        mComments.setKeyText(LanguageTranslationManager.getInstance().getTranslatedValue("comments"));
        mLabelListed.setText(LanguageTranslationManager.getInstance().getTranslatedValue("listed"));
    }

    /**
     * One size is applied to the offer and listed labels and to both key and value text of the
     * comments and stock number widgets.
     */
    public void setLabelSize(float size) {
        mLabelOffer.setTextSize(size);

        mComments.setKeyTextSize(size);
        mComments.setValueTextSize(size);

        mStockNumber.setKeyTextSize(size);
        mStockNumber.setValueTextSize(size);

        mLabelListed.setTextSize(size);

    }

    /**
     * The null check covers inflated layouts that lack this view; the same pattern appears in the
     * next two setters.
     */
    public void setCustomInfoStyle(int keyStyle, int valueStyle) {
        if (mCustomInfoLayout != null) {
            mCustomInfoLayout.setKeyTypographyStyle(keyStyle);
            mCustomInfoLayout.setValueTypographyStyle(valueStyle);
        }
    }

    public void setOfferInfoStyle(int keyStyle, int valueStyle) {
        if (mOfferInfoLayout != null) {
            mOfferInfoLayout.setKeyTypographyStyle(keyStyle);
            mOfferInfoLayout.setValueTypographyStyle(valueStyle);
        }
    }

    public void setCommentStyle(int keyStyle, int valueStyle) {
        if (mComments != null) {
            mComments.setKeyTypographyStyle(keyStyle);
            mComments.setValueTypographyStyle(valueStyle);
        }
    }

    private void setCustomSettings() {
    }

    public void setStockNumber(String stockNumber) {
        mStockNumber.setValueText(stockNumber);
    }

    public void setCustomInfoLayoutData(LinkedHashMap<String, String> map) {
        mCustomInfoLayout.populateHorizontally(map, false);
    }

    /**
     * When hidden, the offer table and offer label are GONE, but the listed label is INVISIBLE, so
     * it keeps its space in the layout.
     */
    public void setCustomInfoOfferLayoutData(LinkedHashMap<String, String> map, boolean isOfferVisible) {
        if (isOfferVisible) {
            makeOfferInfoLayoutVisible();
            mOfferInfoLayout.populateHorizontally(map, false);
        } else {
            makeOfferInfoLayoutInvisible();
        }
    }

    private void makeOfferInfoLayoutInvisible() {
        mOfferInfoLayout.setVisibility(GONE);
        mLabelOffer.setVisibility(GONE);
        mLabelListed.setVisibility(INVISIBLE);
    }

    private void makeOfferInfoLayoutVisible() {
        mOfferInfoLayout.setVisibility(VISIBLE);
        mLabelOffer.setVisibility(VISIBLE);
        mLabelListed.setVisibility(VISIBLE);
        // hideKey is called each time the offer table is shown.
        mOfferInfoLayout.hideKey();
    }

    /**
     * Fills the row from a stock request item. The subtitle, comments, configuration table and
     * personalization table are each shown or hidden based on the item data and the two flags.
     */
    public void setData(StockRequest.StockItem stockItem, boolean isCommentAdded, boolean showInfo) {

        Item item = stockItem.getItem();
        mStockNumber.setValueText(item.getFullStockNumber(getContext()));

        // A non-empty subtitle is shown, and any exception, such as a layout with no sub_title
        // view, is swallowed. With no subtitle but a non-empty config map and showInfo, the
        // subtitle is hidden. In every other case its visibility is left as it was.
        if (!TextUtils.isEmpty(item.getSubTitleDescription())) {
            try {
                mTitleDescription.setText(item.getSubTitleDescription());
                mTitleDescription.setVisibility(VISIBLE);
            } catch (Exception ignored) {

            }
        } else if (mTitleDescription != null && stockItem.configurationDetails != null && stockItem.configurationDetails.configMap != null && !stockItem.configurationDetails.configMap.isEmpty()) {
            if (showInfo) {
                mTitleDescription.setVisibility(GONE);
            }
        }

        mItemTitle.setText(Utils.getItemTitle(item, productType));
        // Comments show only when the text is non-empty and isCommentAdded is true.
        if (!TextUtils.isEmpty(stockItem.comments) && isCommentAdded) {
            mComments.setVisibility(VISIBLE);
            mComments.setValueText(stockItem.comments);
        } else {
            mComments.setVisibility(GONE);
        }
        // The parent is asked to re-layout because switching the comments between VISIBLE and GONE
        // changes the row height.
        mComments.getParent().requestLayout();

        // A non-empty config map with showInfo restyles the stock number to BODY_R. It then builds
        // a one-column table with one row per map entry; for example, 3 entries give a 3x1 matrix.
        if (stockItem.configurationDetails != null && stockItem.configurationDetails.configMap != null && !stockItem.configurationDetails.configMap.isEmpty() && mConfigDataInfoLayout != null && showInfo) {
            mStockNumber.setKeyTypographyStyle(Constants.BODY_R);
            mStockNumber.setValueTypographyStyle(Constants.BODY_R);
            mStockNumber.setKeyTextColor(vdbColors.main_bg_font_color);
            mStockNumber.setValueTextColor(vdbColors.main_bg_font_color);
            mConfigDataInfoLayout.setVisibility(VISIBLE);
            mConfigDataInfoLayout.setKeyTextColor(vdbColors.main_bg_font_color);
            mConfigDataInfoLayout.setValueTextColor(vdbColors.main_bg_font_color);
            mConfigDataInfoLayout.setKeyTypographyStyle(Constants.BODY_R);
            mConfigDataInfoLayout.setValueTypographyStyle(Constants.BODY_R);
            mConfigDataInfoLayout.setStretchAllColumns(true);
            mConfigDataInfoLayout.setTableMatrix(stockItem.configurationDetails.configMap.size(), 1, DetailsInfoFragment.NO_LAYOUT);
            mConfigDataInfoLayout.populateVertically(stockItem.configurationDetails.configMap);
        } else if (mConfigDataInfoLayout != null) {
            mConfigDataInfoLayout.setVisibility(GONE);
        }

        // Same pattern for personalization entries, except that the stock number style is left
        // unchanged.
        if (stockItem.configurationDetails != null && stockItem.configurationDetails.personalizationMap != null && !stockItem.configurationDetails.personalizationMap.isEmpty() && mPersonalizationDataInfoLayout != null && showInfo) {
            mPersonalizationDataInfoLayout.setVisibility(VISIBLE);
            mPersonalizationDataInfoLayout.setKeyTextColor(vdbColors.main_bg_font_color);
            mPersonalizationDataInfoLayout.setValueTextColor(vdbColors.main_bg_font_color);
            mPersonalizationDataInfoLayout.setKeyTypographyStyle(Constants.BODY_R);
            mPersonalizationDataInfoLayout.setValueTypographyStyle(Constants.BODY_R);
            mPersonalizationDataInfoLayout.setStretchAllColumns(true);
            mPersonalizationDataInfoLayout.setTableMatrix(stockItem.configurationDetails.personalizationMap.size(), 1, DetailsInfoFragment.NO_LAYOUT);
            mPersonalizationDataInfoLayout.populateVertically(stockItem.configurationDetails.personalizationMap);
        } else if (mPersonalizationDataInfoLayout != null) {
            mPersonalizationDataInfoLayout.setVisibility(GONE);
        }
    }

    /**
     * Lighter fill for the initiate screen: comments come from the item's user comments, and the
     * subtitle text is set without changing its visibility.
     */
    public void setDataRequestInitiate(Item item) {

        mStockNumber.setValueText(item.getFullStockNumber(getContext()));
        mItemTitle.setText(Utils.getItemTitle(item, productType));
        try {
            mTitleDescription.setText(item.getSubTitleDescription());
        } catch (Exception ignored) {

        }
        if (!TextUtils.isEmpty(item.getUser_comments())) {
            mComments.setVisibility(VISIBLE);
            mComments.setValueText(item.getUser_comments());
        } else {
            mComments.setVisibility(GONE);
        }
        mComments.getParent().requestLayout();

    }

    public VdbButtonWidget getEditButton() {
        return mEditButton;
    }

    public void setRequestStatusData(boolean visibility, String bidStatus) {
        // getItemStatus gives null text for any status it does not list.
        requestStatus.setText(getItemStatus(bidStatus));
        if (mFrameLayout != null) {
            GradientDrawable gradientDrawable;
            // Both gradient stops get the same color, so the badge is a solid fill with corner
            // radius 10 and a zero-width stroke.
            int[] colors = {Color.parseColor(getBackgroundColorString(bidStatus)), Color.parseColor(getBackgroundColorString(bidStatus))};
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gradientDrawable.setCornerRadius(10);
            gradientDrawable.setStroke(0, 0);
            mFrameLayout.setBackground(gradientDrawable);
        } else {
            // Layouts without frame_label color the status text background from a color resource
            // instead.
            int statusBgColor = getBackgroundColor(bidStatus);
            requestStatus.setBackgroundColor(ContextCompat.getColor(getContext(), statusBgColor));
        }
        // Passing true for visibility hides the status text, as does hideRequestStatusIndicator;
        // it shows only when both are false.
        requestStatus.setVisibility(visibility || hideRequestStatusIndicator ? GONE : VISIBLE);
    }

    private int getBackgroundColor(String bidStatus) {
        // Matching trims the status and ignores case. bidStatus must not be null. Any status not
        // listed is red, as in getBackgroundColorString.
        switch (bidStatus.trim().toLowerCase()) {
            case "pending":
                return R.color.status_orange;
            case "decline":
                return R.color.status_red;
            case "cancelled":
                return R.color.status_red;
            case "accepted":
                return R.color.status_green;
            case "withdraw":
            case "expired":
                return R.color.status_red;
            case "partially accepted":
                return R.color.status_green;
        }
        return R.color.status_red;
    }

    /**
     * Only "pending" and "accepted" have their own strings; every other status, including
     * "partially accepted", falls to the last one. getBackgroundColor instead maps "partially
     * accepted" to status_green. Like the other matchers, it trims and lower-cases, so " Accepted
     * " matches "accepted".
     */
    private String getBackgroundColorString(String bidStatus) {
        switch (bidStatus.trim().toLowerCase()) {
            case "pending":
                return "#F5A623";
            case "accepted":
                return "#67B314";
        }
        return "#D0021B";
    }

    /**
     * Some status keys differ from their translation keys: "decline" becomes "declined",
     * "withdraw" becomes "withdrawn", and "partially accepted" becomes "partial".
     */
    private String getItemStatus(String bidStatus) {
        switch (bidStatus.trim().toLowerCase()) {
            case "pending":
                return LanguageTranslationManager.getInstance().getTranslatedValue("pending");
            case "decline":
                return LanguageTranslationManager.getInstance().getTranslatedValue("declined");
            case "cancelled":
                return LanguageTranslationManager.getInstance().getTranslatedValue("cancelled");
            case "accepted":
                return LanguageTranslationManager.getInstance().getTranslatedValue("accepted");
            case "withdraw":
                return LanguageTranslationManager.getInstance().getTranslatedValue("withdrawn");
            case "expired":
                return LanguageTranslationManager.getInstance().getTranslatedValue("expired");
            case "partially accepted":
                return LanguageTranslationManager.getInstance().getTranslatedValue("partial");
        }
        return null;
    }


    /**
     * The hidden-button menu items are filtered by price mode first. An item named exactly
     * "Request Status Indicator" turns on hideRequestStatusIndicator, and the loop stops at the
     * first match.
     */
    private void handleButtonsVisibility() {

        if (mCustomMenu.hideNotificationViewButtons != null) {
            ArrayList<CustomMenu.MenuItem> menuItemsList = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.hideNotificationViewButtons.getMenuItems(), mPriceMode);
            if (menuItemsList.size() > 0) {
                for (CustomMenu.MenuItem item : menuItemsList) {
                    if (item.getName().equals("Request Status Indicator")) {
                        hideRequestStatusIndicator = true;
                        break;
                    }
                }
            }
        }

        if (mEditButton != null) {
            // The Boolean is unboxed in the ternary, so a null result would throw here.
            Boolean isEditHide = Utils.getBulkRequestCustomizedIconHide(productType, "hideediticon", mPriceMode);
            mEditButton.setVisibility(isEditHide ? GONE : VISIBLE);
        }
    }

    /**
     * Per-column width is the screen width in pixels minus the layout margin. It is divided by 4
     * when there are exactly 3 columns and by 3 otherwise. Contexts that are not VdbBaseActivity
     * get 0.
     */
    private int getCustomInfoTableWidth(Context context, int columns) {
        if (context instanceof VdbBaseActivity) {
            WindowManager windowManager = ((VdbBaseActivity) context).getWindowManager();
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int deviceWidth = metrics.widthPixels;
            int margins = itemLayout == 0 ? ViewUtils.parseDpValues(98) : ViewUtils.parseDpValues(88);
            int availableWidth = deviceWidth - margins;
            if (columns == 3) {
                return availableWidth / (columns + 1);
            }
            return availableWidth / 3;
        }
        return 0;
    }

    /**
     * The caller's map is changed in place. "long_title" is removed and used as the item title if
     * it is non-empty, and every other entry with an empty value is removed. For example,
     * {long_title: Ring, metal: Gold, stone: ""} sets the title to Ring and leaves a 1x1 table
     * with metal.
     */
    public void setJewelryBuilderData(LinkedHashMap<String, String> inputMap) {
        // An explicit iterator is used because removing entries inside a for-each loop over
        // entrySet would throw ConcurrentModificationException.
        Iterator<Map.Entry<String, String>> iterator = inputMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            boolean property_name = TextUtils.equals(key, "long_title");
            if (property_name) {
                if (!TextUtils.isEmpty(value)) {
                    mItemTitle.setText(value);
                }
                iterator.remove();
                continue;
            }
            boolean isEmpty = TextUtils.isEmpty(value);
            if (isEmpty) {
                iterator.remove();
            }
        }
        mCustomInfoLayout.setKeyTextColor(vdbColors.main_bg_font_color);
        mCustomInfoLayout.setValueTextColor(vdbColors.main_bg_font_color);
        mCustomInfoLayout.setKeyTypographyStyle(Constants.BODY_R);
        mCustomInfoLayout.setValueTypographyStyle(Constants.BODY_R);
        mCustomInfoLayout.setTableMatrix(inputMap.size(), 1, DetailsInfoFragment.NO_LAYOUT);
        mCustomInfoLayout.populateVertically(inputMap);
    }

    /**
     * Same icon tinting as in initialize, but with the global palette colors, and always on the
     * icon itself.
     */
    public void setCustomSettingsForJewelryBuilder() {
        if (redirectionView != null) {
            redirectionView.setBackgroundColor(vdbColors.global_main_bg_highlight);
            Drawable unwrappedDrawable = redirectionView.getDrawable();
            Drawable wrappedDrawable = unwrappedDrawable.mutate();
            wrappedDrawable.setColorFilter(vdbColors.global_main_bg_icon_color, PorterDuff.Mode.MULTIPLY);
            redirectionView.setImageDrawable(wrappedDrawable);
        }
    }

    public VdbTextWidget getItemTitle() {
        return mItemTitle;
    }

    public ImageView getArrowImage() {
        return redirectionView;
    }


    public VdbButtonWidget getCheckBox() {
        return mCheckBoxButton;
    }

    public ConstraintLayout getConstraintLayout() {
        return mBulkRequestItemView;
    }


    public VdbCustomInfoLayout getInfoLayout() {
        return mCustomInfoLayout;
    }

    public VdbCustomInfoLayout getOfferInfoLayout() {
        return mOfferInfoLayout;
    }

    public void makeIconVisible(boolean isVisible) {
        if (redirectionView != null) {
            redirectionView.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void showCheckBoxButton(boolean showCheckBoxButton) {
        if (mCheckBoxButton != null) {
            mCheckBoxButton.setVisibility(showCheckBoxButton ? VISIBLE : GONE);
        }
    }

    // Prefixes the given alpha hex to the RGB part of the color; falls back to the original color
    public int getOpacityValue(int colorCode, String opacityValue) {
        // Worked example: colorCode 0xFF112233 with opacity "80" masks to 0x112233, formats as
        // "112233" and parses "#80112233". A value that breaks parsing, such as "8", which gives
        // seven digits, makes parseColor throw IllegalArgumentException.
        String alphaFormat = "#%s%s";
        String colorFormat = "#%06X";
        int mainColorCode = 0xFFFFFF & colorCode;
        String hexEquivalent = String.format(colorFormat, mainColorCode)
                .replace("#", "");
        String completeColorCode = String.format(alphaFormat, opacityValue, hexEquivalent);
        try {
            return Color.parseColor(completeColorCode);
        } catch (Exception ignored) {

        }
        return colorCode;
    }

    /**
     * Hides or shows only the custom info table; the offer table and labels are not affected.
     */
    public void setHideDetailSection(boolean hideViewDetailSection) {
        mCustomInfoLayout.setVisibility(hideViewDetailSection ? GONE : VISIBLE);
    }

    /**
     * Checked state is kept as the selected state of the checkbox button, and nothing happens when
     * the layout has no checkbox.
     */
    public void markCheckboxChecked(boolean markCheckboxChecked) {
        if(mCheckBoxButton != null ){
            mCheckBoxButton.setSelected(markCheckboxChecked);
        }
    }
}
