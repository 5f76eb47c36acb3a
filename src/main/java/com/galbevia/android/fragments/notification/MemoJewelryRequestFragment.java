/*
 * Shows one memo request for a jewelry item as an Android fragment built on MemoRequestFragment.
 * newInstance stores the request's stock item in the arguments, and onCreateView reads it back,
 * picks the retail layout for a retail buy request in search mode 2, fills the header, wires the
 * collapsible details and comment sections and sets the status icon. For retail requests,
 * settingsForRetailsBuyRequest then swaps the default layout for a buyer or seller view, chosen by
 * view_type, and fills in the message, date, buyer and supplier widgets. updateDiamondInfo fills
 * the from/to title, vendor, jewelry details and comment into whatever view it is given. The view
 * lookups and the item live in fields that onCreateView sets and the retail helpers read.
 */
package com.galbevia.android.fragments.notification;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.sylelia.android.data.Buyer;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.JewelryDetailMainStone;
import com.sylelia.android.data.JewelryDetailSetting;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.StockRequest;
import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.JewelryRetailBuyRequestUtils;
import com.galbevia.android.utils.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MemoJewelryRequestFragment extends MemoRequestFragment {

    /**
     * Header view that ViewUtils fills with the item's summary; found in whichever layout
     * onCreateView keeps.
     */
    private View memoRequestHeader;
    private JewelryDetailsCustomLayout mDetailContainer;
    private View mCommentContainer;
    private VdbCollapseMenu mSupplierInfo;
    private ImageView mRequestStatusIcon;
    /**
     * Item of the request, taken from the stock item in onCreateView; updateDiamondInfo does
     * nothing while it is null.
     */
    public Item mDiamond;
    /**
     * The default, seller, buyer and message layouts are switched between GONE and VISIBLE by
     * settingsForRetailsBuyRequest according to the request's view_type.
     */
    private LinearLayout mRetailSellerLayout;
    private LinearLayout mRetailBuyerLayout;
    private LinearLayout mDefaultLayout;
    private LinearLayout mRetailMessageLayout;
    /**
     * Outer supplier section. Lookups that find nothing in the inflated layout return null, which
     * is why every use of this field is null-checked.
     */
    private LinearLayout mSupplierMainContainer;
    private LinearLayout mCommentMainContainer;
    private View mSupplierContainer;
    /**
     * Scrolled to the bottom when the comment section expands, so the opened comment comes into
     * view.
     */
    private ScrollView mDetailScrollView;

    /**
     * The argument key used here must match the one onCreateView reads, or the fragment starts
     * with no item.
     */
    public static MemoJewelryRequestFragment newInstance(StockRequest.StockItem stockItem) {
        MemoJewelryRequestFragment fragment = new MemoJewelryRequestFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.galbevia.android.REQUEST_STOCK_ITEM", stockItem);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // May be null if the arguments hold nothing under this key; later steps check for that
        // before using it.
        final StockRequest.StockItem itemData = getArguments().getParcelable("com.galbevia.android.REQUEST_STOCK_ITEM");

        // Inflates the default layout first; for a retail buy request in search mode 2 the retail
        // layout replaces it, and every findViewById below searches only the layout that was kept.
        View memoFragment = inflater.inflate(R.layout.fragment_memo_jewelry_request, container, false);
        /**
         * Set UI for retail buy request
         */
        if (itemData != null && itemData.isRetailBuyRequest() && searchPreferences.getSearchMode() == 2) {
            memoFragment = inflater.inflate(R.layout.fragment_memo_jewelry_retail_request, container, false);
        }
        memoRequestHeader = memoFragment.findViewById(R.id.jewelery_header_layout);
        mWIthdrawOffer = (VdbButtonWidget) memoFragment.findViewById(R.id.withdraw_offer);
        mAcceptOffer = (VdbButtonWidget) memoFragment.findViewById(R.id.accept_offer);

        mDefaultLayout = (LinearLayout) memoFragment.findViewById(R.id.default_layout);
        mRetailSellerLayout = (LinearLayout) memoFragment.findViewById(R.id.retail_seller_layout);
        mRetailBuyerLayout = (LinearLayout) memoFragment.findViewById(R.id.retail_buyer_layout);
        mRetailMessageLayout = (LinearLayout) memoFragment.findViewById(R.id.retail_message);

        mSupplierMainContainer = (LinearLayout) memoFragment.findViewById(R.id.supplier_main_container);
        mSupplierInfo = (VdbCollapseMenu) memoFragment.findViewById(R.id.supplierMenu);
        mSupplierContainer = memoFragment.findViewById(R.id.supplier_info_container);

        mCommentMainContainer = (LinearLayout) memoFragment.findViewById(R.id.comment_main_container);
        /*
         * Setting details information for header
         */
        if (itemData != null && (mDiamond = itemData.item) != null) {
            // Retail requests in search mode 2 get the retail header, which also receives the
            // stock item, its view_type and the deep link and disposable helpers; every other
            // request gets the plain jewelry header.
            if (itemData.isRetailBuyRequest() && searchPreferences.getSearchMode() == 2) {
                ViewUtils.setJeweleryHeaderDetailsForRetail(memoRequestHeader, mDiamond
                        , itemData,
                        getActivity(),
                        itemData.view_type,
                        false,
                        mProductTypeString, mColors, mPriceMode, deepLinkManager, mCompositeDisposable, false);
            } else {
                ViewUtils.setJeweleryHeaderDetails(memoRequestHeader, mDiamond, null
                        , getActivity(),
                        true,
                        mColors,
                        mProductTypeString,
                        mPriceMode, false);
            }
        }

        // The current location is taken from the item only when one exists; otherwise the
        // inherited value is left as it was.
        if (mDiamond != null) {
            mCurrentLocation = mDiamond.getNewLocation();
        }

        // Both fields stay in step with the arguments: mItem is null whenever itemData is null.
        this.mItem = itemData != null ? itemData.item : null;
        this.stockItem = itemData;

        /** Initialize Details and attributes */
        initAttributes();
        mDetailScrollView = (ScrollView) memoFragment.findViewById(R.id.scrollview);
        mDetailContainer = (JewelryDetailsCustomLayout) memoFragment.findViewById(R.id.detail_container);
        VdbCollapseMenu detailsMenu = (VdbCollapseMenu) memoFragment.findViewById(R.id.detailsMenu);
        // Lets the details menu show and hide the detail container.
        detailsMenu.setCollapsableView(mDetailContainer);

        /** Initialize Comment */
        mCommentContainer = memoFragment.findViewById(R.id.comment_container);
        VdbCollapseMenu commentMenu = (VdbCollapseMenu) memoFragment.findViewById(R.id.commentMenu);
        commentMenu.setCollapsableView(mCommentContainer);
        // On expand only, the scroll is posted instead of run at once, so it happens after the
        // view has been laid out with the opened comment; scrolling immediately would target the
        // old, shorter content.
        commentMenu.setExpandListener(new VdbCollapseMenu.expandListener() {
            @Override
            public void onExpand(boolean isExpand) {
                if (isExpand && mDetailScrollView != null) {
                    mDetailScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mDetailScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
        /*
         * Initialize Memo Request Status Icon
         */
        mRequestStatusIcon = (ImageView) memoFragment.findViewById(R.id.request_status_icon);
        mRequestStatusIcon.setImageDrawable(ViewUtils.getMemoDrawable(memoFragment.getContext(), itemData));

        // Runs last, after all field lookups, because it changes the visibility of the views found
        // above.
        settingsForRetailsBuyRequest(memoFragment, itemData);
        return memoFragment;
    }

    /**
     * Shows the request's comment or, when the comment is null or empty, the hyphen placeholder
     * string. If the layout has no comment widget, nothing happens.
     */
    public void initializeCommentForJewelry(View memoFragment, StockRequest.StockItem requestStockItem) {
        /*
         * Initialize Comment Field
         */
        final VdbTextWidget comment = (VdbTextWidget) memoFragment.findViewById(R.id.diamond_comment_value);
        if (comment != null) {
            if (!TextUtils.isEmpty(requestStockItem.comments)) {
                comment.setText(requestStockItem.comments);
            } else {
                comment.setText(memoFragment.getResources().getString(R.string.default_hyphen_value));
            }
        }
    }

    /**
     * Adds nothing to the parent's behaviour; the parent's setStatus runs unchanged.
     */
    @Override
    public void setStatus() {
        super.setStatus();
    }

    @Override
    protected void updateDiamondInfo(View fragmentMemo) {
        if (mDiamond == null || fragmentMemo == null)
            return;
        // Only the exact value "seller_view" counts as the seller page; any other view type shows
        // the "to" title.
        final boolean isSellerPage = this.viewType.equals("seller_view");
        final VdbTextWidget toWidget = (VdbTextWidget) fragmentMemo.findViewById(R.id.from_to_title);
        /*
         * Update from/to title
         */
        toWidget.setText(getString(isSellerPage ? R.string.from : R.string.to));
        /*
         * Update Vendor Info
         */
        if (stockItem.vendor_info != null) {
            setVendorDetailsForJewelry(stockItem.vendor_info, fragmentMemo);
        }

        // Builds the setting and main stone detail sets from the item, product type, custom menu
        // and price mode.
        JewelryDetailSetting detailSetting = JewelryDetailSetting.Companion.getInstance(getActivity(), mDiamond,
                mProductTypeString, mPriceMode);
        JewelryDetailMainStone mainStone = JewelryDetailMainStone.getInstance(getActivity(),mDiamond,mCustomMenu,
                mPriceMode);

        // The detail rows are filled only when both detail sets were built; if either is null the
        // details section is left as inflated.
        if (detailSetting != null && mainStone != null) {
            ViewUtils.initializeDetailsOfJewelry(fragmentMemo, mDiamond, detailSetting.getSettingItems(), detailSetting.getSettingDetailMap()
                    , mainStone.mainStoneItems, mainStone.mainStoneDetailMap);
        }

        // The comment is filled even when the details step above was skipped.
        initializeCommentForJewelry(fragmentMemo, stockItem);
    }

    /** Setting buyer or seller layout for Retails Buy Request Item */
    private void settingsForRetailsBuyRequest(View fragmentMemo, StockRequest.StockItem itemData) {
        // Only retail buy requests in search mode 2 get the buyer or seller layout; every other
        // request keeps the default layout. The same condition picked the retail layout in
        // onCreateView, so the retail-only fields used below come from that layout.
        if (itemData == null || !itemData.isRetailBuyRequest() ||
                searchPreferences.getSearchMode() != 2)
            return;
        // Buyer view: hides the default, seller, comment and supplier sections and shows the buyer
        // and message layouts. The details menu is forced open and then disabled, so the details
        // stay visible.
        if (TextUtils.equals(itemData.view_type, "buyer_view")) {
            mDefaultLayout.setVisibility(View.GONE);
            mRetailSellerLayout.setVisibility(View.GONE);
            mRetailBuyerLayout.setVisibility(View.VISIBLE);
            mRetailMessageLayout.setVisibility(View.VISIBLE);
            mCommentMainContainer.setVisibility(View.GONE);

            if(mSupplierMainContainer != null){
                mSupplierMainContainer.setVisibility(View.GONE);
            }
            ((VdbCollapseMenu)fragmentMemo.findViewById(R.id.detailsMenu)).expandView(true);
            fragmentMemo.findViewById(R.id.detailsMenu).setEnabled(false);

            populateBuyerData(itemData);
        } else if (TextUtils.equals(itemData.view_type, "seller_view")) {
            mDefaultLayout.setVisibility(View.GONE);
            mRetailBuyerLayout.setVisibility(View.GONE);
            mRetailSellerLayout.setVisibility(View.VISIBLE);
            mRetailMessageLayout.setVisibility(View.VISIBLE);
            mCommentMainContainer.setVisibility(View.GONE);

            mSupplierInfo.setCollapsableView(mSupplierContainer);

            populateSellerData(mRetailSellerLayout, itemData);
            populateSupplierInfo(mSupplierInfo, fragmentMemo, itemData);
            setSupplierContainerVisibility(fragmentMemo, itemData);
        }
        // Adds the stock symbol and stock number to the details title. For example, a symbol "#"
        // and stock number "A12" give the details string followed by " - # A12".
        if(appendStockWithDetails()){
            final String title = String.format("%s - %s %s", getResources().getString(R.string.details),getStockSymbol(), mDiamond.getOnlyStockNumber());
            final VdbCollapseMenu details = ((VdbCollapseMenu) fragmentMemo.findViewById(R.id.detailsMenu));
            details.setMenuTitle(title);
        }
    }

    /**
     * The supplier section stays visible only when the request has an original seller location.
     * Without one it is hidden, and the details menu is forced open and disabled in its place.
     */
    private void setSupplierContainerVisibility( View fragmentMemo, StockRequest.StockItem itemData) {
        if (itemData.original_seller_location == null ) {
            if(mSupplierMainContainer != null){
                mSupplierMainContainer.setVisibility(View.GONE);
            }
            ((VdbCollapseMenu)fragmentMemo.findViewById(R.id.detailsMenu)).expandView(true);
            fragmentMemo.findViewById(R.id.detailsMenu).setEnabled(false);
        } else {
            if (mSupplierMainContainer != null) {
                mSupplierMainContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the supplier card from the original seller location, or from the seller location when
     * there is no original one; when both are null, nothing is filled. Every field follows the
     * same rule: a missing widget is skipped, an empty value hides the widget, and any other value
     * is shown.
     */
    private void populateSupplierInfo(VdbCollapseMenu supplierMenu, View fragmentMemo, StockRequest.StockItem itemData) {
        NewLocation supplierInfo = null;
        if (itemData.original_seller_location != null) {
            supplierInfo = itemData.original_seller_location;
        } else if (itemData.getSellerLocation() != null) {
            supplierInfo = itemData.getSellerLocation();
        }

        if (supplierInfo != null) {
            if (supplierMenu != null) {
                // The company name also serves as the collapsible menu's title, even when it is
                // empty.
                supplierMenu.setMenuTitle(supplierInfo.getCompanyName());
            }

            VdbTextWidget vendorName = (VdbTextWidget) fragmentMemo.findViewById(R.id.supplier_company_name);
            if (vendorName != null) {
                if (!TextUtils.isEmpty(supplierInfo.getCompanyName())) {
                    vendorName.setText(supplierInfo.getCompanyName());
                    vendorName.setVisibility(View.VISIBLE);
                } else {
                    vendorName.setVisibility(View.GONE);
                }
            }

            InfoWidget supplierName = (InfoWidget) fragmentMemo.findViewById(R.id.supplier_name);
            if (supplierName != null) {
                if (!TextUtils.isEmpty(supplierInfo.getContactPerson())) {
                    supplierName.setValueText(supplierInfo.getContactPerson());
                    supplierName.setVisibility(View.VISIBLE);
                } else {
                    supplierName.setVisibility(View.GONE);
                }
            }

            InfoWidget supplierEmail = (InfoWidget) fragmentMemo.findViewById(R.id.supplier_email);
            if (supplierEmail != null) {
                if (!TextUtils.isEmpty(supplierInfo.getContactEmail())) {
                    supplierEmail.setValueText(supplierInfo.getContactEmail());
                    supplierEmail.setVisibility(View.VISIBLE);
                } else {
                    supplierEmail.setVisibility(View.GONE);
                }
            }

            InfoWidget supplierOfficePhone = (InfoWidget) fragmentMemo.findViewById(R.id.supplier_office_phone);
            if (supplierOfficePhone != null) {
                if (!TextUtils.isEmpty(supplierInfo.getofficePhone())) {
                    // Adds "+" and the country code in front only when a code exists. For example,
                    // code "44" and phone "123456" give "+44123456", and no code gives "123456".
                    String supplierOfficePhoneVal = "";
                    if (!TextUtils.isEmpty(supplierInfo.getContactPhoneCountryCode())) {
                        supplierOfficePhoneVal = "+" + supplierInfo.getContactPhoneCountryCode();
                    }
                    supplierOfficePhoneVal = supplierOfficePhoneVal + supplierInfo.getofficePhone();
                    supplierOfficePhone.setValueText(supplierOfficePhoneVal);
                    supplierOfficePhone.setVisibility(View.VISIBLE);
                } else {
                    supplierOfficePhone.setVisibility(View.GONE);
                }
            }

            InfoWidget supplierMobilePhone = (InfoWidget) fragmentMemo.findViewById(R.id.supplier_mobile_phone);
            if (supplierMobilePhone != null) {
                if (!TextUtils.isEmpty(supplierInfo.getMobilePhone())) {
                    // Built the same way as the office phone: "+" and the mobile country code in
                    // front only when that code is present.
                    String supplierMobilePhoneVal = "";
                    if (!TextUtils.isEmpty(supplierInfo.getMobilePhoneCountryCode())) {
                        supplierMobilePhoneVal = "+" + supplierInfo.getMobilePhoneCountryCode();
                    }
                    supplierMobilePhoneVal = supplierMobilePhoneVal + supplierInfo.getMobilePhone();

                    supplierMobilePhone.setValueText(supplierMobilePhoneVal);
                    supplierMobilePhone.setVisibility(View.VISIBLE);

                } else {
                    supplierMobilePhone.setVisibility(View.GONE);
                }
            }

            InfoWidget supplierAddress = (InfoWidget) fragmentMemo.findViewById(R.id.supplier_address);
            if (supplierAddress != null) {
                if (!TextUtils.isEmpty(supplierInfo.getStreetAddress())) {
                    supplierAddress.setValueText(supplierInfo.getStreetAddress());
                    supplierAddress.setVisibility(View.VISIBLE);
                } else {
                    supplierAddress.setVisibility(View.GONE);
                }
            }

            InfoWidget supplierCity = (InfoWidget) fragmentMemo.findViewById(R.id.supplier_city);
            if (supplierCity != null) {
                if (!TextUtils.isEmpty(supplierInfo.city)) {
                    supplierCity.setValueText(supplierInfo.city);
                    supplierCity.setVisibility(View.VISIBLE);
                } else {
                    supplierCity.setVisibility(View.GONE);
                }
            }

            InfoWidget supplierState = (InfoWidget) fragmentMemo.findViewById(R.id.supplier_state);
            if (supplierState != null) {
                if (!TextUtils.isEmpty(supplierInfo.state)) {
                    supplierState.setValueText(supplierInfo.state);
                    supplierState.setVisibility(View.VISIBLE);
                } else {
                    supplierState.setVisibility(View.GONE);
                }
            }

            InfoWidget supplierZip = (InfoWidget) fragmentMemo.findViewById(R.id.supplier_zip);
            if (supplierZip != null) {
                if (!TextUtils.isEmpty(supplierInfo.zip)) {
                    supplierZip.setValueText(supplierInfo.zip);
                    supplierZip.setVisibility(View.VISIBLE);
                } else {
                    supplierZip.setVisibility(View.GONE);
                }
            }

            InfoWidget supplierCountry = (InfoWidget) fragmentMemo.findViewById(R.id.supplier_country);
            if (supplierCountry != null) {
                if (!TextUtils.isEmpty(supplierInfo.country)) {
                    supplierCountry.setValueText(supplierInfo.country);
                    supplierCountry.setVisibility(View.VISIBLE);
                } else {
                    supplierCountry.setVisibility(View.GONE);
                }
            }
        }

    }

    /** Populate Buyer data for retails Buy Request  */
    private void populateBuyerData(StockRequest.StockItem itemData) {
        setRetailMessage(itemData);
        /* Setting date created*/
        setDate((InfoWidget) mRetailBuyerLayout.findViewById(R.id.buyer_request_date), itemData);
    }


    /** Populate Seller data for retails Buy Request  */
    private void populateSellerData(View fragmentMemo, StockRequest.StockItem itemData) {
        setRetailMessage(itemData);
        /* Setting date created*/
        setDate((InfoWidget) fragmentMemo.findViewById(R.id.seller_request_date), itemData);

        /* Setting Buyer information */
        final NewLocation requestSellerLocation = itemData.getBuyerLocation();
        // Without a buyer location, only the message and date are filled and the buyer widgets
        // keep their inflated state.
        if (requestSellerLocation == null)
            return;
        Buyer buyer = requestSellerLocation.getBuyer();
        // The from/to title is shown only once buyer data exists.
        VdbTextWidget fromToTitle = (VdbTextWidget) fragmentMemo.findViewById(R.id.seller_from_to_title);
        if (fromToTitle != null) {
            fromToTitle.setVisibility(View.VISIBLE);
        }

        /* name */
        VdbTextWidget sellerName = (VdbTextWidget) fragmentMemo.findViewById(R.id.seller_buyer_name);
        if (sellerName != null) {
            // Name and email come from the buyer, while the company name comes from the buyer
            // location itself.
            if (!TextUtils.isEmpty(buyer.name)) {
                sellerName.setText(buyer.name);
                sellerName.setVisibility(View.VISIBLE);
            } else {
                sellerName.setVisibility(View.GONE);
            }
        }
        /* company name*/
        VdbTextWidget sellerCompanyName = (VdbTextWidget) fragmentMemo.findViewById(R.id.seller_company_name);
        if (sellerCompanyName != null) {
            if (!TextUtils.isEmpty(requestSellerLocation.getCompanyName())) {
                sellerCompanyName.setText(requestSellerLocation.getCompanyName());
                sellerCompanyName.setVisibility(View.VISIBLE);
            } else {
                sellerCompanyName.setVisibility(View.GONE);
            }
        }
        /* Email*/
        VdbTextWidget sellerEmail = (VdbTextWidget) fragmentMemo.findViewById(R.id.seller_email);
        if (sellerEmail != null) {
            if (!TextUtils.isEmpty(buyer.email)) {
                sellerEmail.setText(buyer.email);
                sellerEmail.setVisibility(View.VISIBLE);
            } else {
                sellerEmail.setVisibility(View.GONE);
            }
        }

        /* Office phone */
        InfoWidget sellerOfficePhone = (InfoWidget) fragmentMemo.findViewById(R.id.seller_office_number);
        if (sellerOfficePhone != null) {
            if (!TextUtils.isEmpty(buyer.phoneNumber)) {
                // Builds the number the same way as the supplier phones: "+" and the country code
                // first only when a code is present, so code "1" and number "2025" give "+12025".
                String phnNumberCode = "";
                if (!TextUtils.isEmpty(buyer.phone_number_country_code)) {
                    phnNumberCode = "+" + buyer.phone_number_country_code;
                }
                phnNumberCode = phnNumberCode + buyer.phoneNumber;
                sellerOfficePhone.setValueText(phnNumberCode);
                sellerOfficePhone.setVisibility(View.VISIBLE);
            } else {
                sellerOfficePhone.setVisibility(View.GONE);
            }
        }

        /* Mobile phone*/
        InfoWidget sellerMobileNumber = (InfoWidget) fragmentMemo.findViewById(R.id.seller_mobile_number);
        if (sellerMobileNumber != null) {
            if (!TextUtils.isEmpty(buyer.mobilePhone)) {
                String mobileNumberCode = "";
                if (!TextUtils.isEmpty(buyer.mobile_phone_country_code)) {
                    mobileNumberCode = "+" + buyer.mobile_phone_country_code;
                }
                mobileNumberCode = mobileNumberCode + buyer.mobilePhone;
                sellerMobileNumber.setValueText(mobileNumberCode);
                sellerMobileNumber.setVisibility(View.VISIBLE);
            } else {
                sellerMobileNumber.setVisibility(View.GONE);
            }
        }
    }

    /** Setting Date created for retail buy request */
    private void setDate(View view, StockRequest.StockItem item) {

        final String date = formatShortDate(item);
        if (view != null) {
            if (!TextUtils.isEmpty(date)) {
                InfoWidget requestDate = ((InfoWidget) view);
                requestDate.setValueText(date);
                requestDate.setFontLightForValue();
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

    }

    /** Setting Request Message for retail buy request */
    private void setRetailMessage(StockRequest.StockItem item) {
        // With no comment, the message widget is left in its inflated state. Otherwise it shows
        // the message label in the label colour, a space, and then the comment in the main font
        // colour, each colour spanning its whole part.
        if (!TextUtils.isEmpty(item.comments)) {
            VdbTextWidget textWidget = (VdbTextWidget) mRetailMessageLayout.findViewById(R.id.request_message);
            textWidget.setVisibility(View.VISIBLE);
            Spannable labelText = new SpannableString(getResources().getString(R.string.jew_message));
            labelText.setSpan(new ForegroundColorSpan(mColors.main_bg_font_label_color), 0, labelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textWidget.setText(labelText);

            Spannable messageText = new SpannableString(item.comments);
            messageText.setSpan(new ForegroundColorSpan(mColors.main_bg_font_color), 0, messageText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textWidget.append(" ");
            textWidget.append(messageText);
        }
    }

    /**
     * Creates a new utility object on each call and asks it, using the custom menu's jewelry
     * header setting and the price mode, whether the details title should carry the stock number.
     */
    public boolean appendStockWithDetails() {
        return new JewelryRetailBuyRequestUtils().isAppendStockWithDetails(mCustomMenu.jewelryDetailHeader,
                mPriceMode);
    }

    /**
     * Gets the symbol placed before the stock number in the details title, using the same header
     * setting and price mode as appendStockWithDetails.
     */
    public String getStockSymbol() {
        return new JewelryRetailBuyRequestUtils().getStockSymbol(mCustomMenu.jewelryDetailHeader, mPriceMode);
    }

    /**
     * Returns an empty string when created_at is empty or cannot be parsed; a parse failure is
     * only printed, never rethrown.
     */
    public String formatShortDate(StockRequest.StockItem item) {

        String displayDate = "";
        if (!TextUtils.isEmpty(item.created_at)) {
            // Single-letter hour, minute and second fields accept one- or two-digit values, and
            // 'k' reads hours in the 1 to 24 range. Any text after the milliseconds is ignored by
            // parse.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'k:m:s.SSS",
                    Locale.US);
            // The input is read as UTC. The display formatter below sets no time zone, so it uses
            // the device's default zone, and the shown day can differ from the UTC day.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                Date date = sdf.parse(item.created_at);
                // Output is the day with no leading zero, the English month abbreviation, a comma
                // and the four-digit year.
                SimpleDateFormat displaySdf = new SimpleDateFormat("d MMM, yyyy",
                        Locale.US);
                displayDate = displaySdf.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return displayDate;
    }

}
