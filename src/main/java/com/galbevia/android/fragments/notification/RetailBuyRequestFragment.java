/*
 * Shows one retail buy request for a single stock item, in either a buyer or a seller layout. The
 * stock item arrives as a parcelable argument from newInstance. onCreateView binds the views, logs
 * the item to Crashlytics and fills the header. It then builds the detail section (jewelry,
 * gemstone or other table) and switches layouts on the item's view_type. mItem, stockItem and
 * detailViewMap are set early in onCreateView and read by the later helpers, so bindViews must run
 * before anything that touches a view field. The options menu is inflated with a tinted buy icon,
 * but onPrepareOptionsMenu hides the buy, memo and hold actions.
 */
package com.galbevia.android.fragments.notification;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylelia.android.data.Buyer;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.StockRequest;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.details.DetailsInfoFragment;
import com.galbevia.android.utils.DateUtils;
import com.galbevia.android.utils.RetailBuyRequestUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Detail screen for a retail buy request; view fields are public and assigned once in bindViews,
 * and any id absent from the inflated layout leaves its field null.
 */
public class RetailBuyRequestFragment extends MemoRequestFragment {

    /**
     * Header view filled by ViewUtils.setJeweleryHeaderDetailsForRetail in onCreateView, and
     * filled again in initializeDetailContainer, which receives it as its rootView argument.
     */
    public View mHeaderLayout;
    public JewelryDetailsCustomLayout mDetailContainer;
    public ScrollView mDetailScrollView;
    public LinearLayout mDefaultLayout;
    public LinearLayout mRetailBuyerLayout;
    public LinearLayout mRetailSellerLayout;
    public LinearLayout mRetailMessageLayout;
    public VdbButtonWidget mRequestItemFromSupplier;
    public VdbCollapseMenu detailHeader;
    public VdbCustomLinearLayout parentDetailContainer;
    public View heartAndArrowContainer;
    public VdbTextWidget mHeartAndArrowTextWidget;
    public VdbCustomInfoLayout mCommonDetailContainer;
    public View mSupplierContainer;
    public VdbCollapseMenu mSupplierInfo;
    public LinearLayout mCommentMainContainer;
    public LinearLayout mSupplierMainContainer;
    public View mCommentContainer;
    public VdbCollapseMenu mCommentMenu;
    public InfoWidget mTreatmentNotes;
    /**
     * Maps a menu item's full name to its display value; rebuilt on each call to setLabgrownData
     * or setGemstoneData and read only while building that table.
     */
    private HashMap<String, String> detailViewMap;

    /**
     * Stores the item under the same key that onCreateView reads back; a null item is accepted,
     * and onCreateView then skips all item-dependent setup.
     */
    public static RetailBuyRequestFragment newInstance(StockRequest.StockItem retailStockItem) {
        RetailBuyRequestFragment retailBuyRequestFragment = new RetailBuyRequestFragment();
        Bundle data = new Bundle();
        data.putParcelable("com.galbevia.android.REQUEST_STOCK_ITEM", retailStockItem);
        retailBuyRequestFragment.setArguments(data);
        return retailBuyRequestFragment;
    }

    /**
     * Empty override, so progress visibility requests from callers change nothing on this screen.
     */
    @Override
    public void setProgressVisibility(int visibility) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expects the arguments bundle that newInstance sets; the stock item read from it may
        // still be null.
        Bundle bundle = getArguments();
        StockRequest.StockItem retailStockItem = bundle.getParcelable("com.galbevia.android.REQUEST_STOCK_ITEM");
        View rootView = inflater.inflate(R.layout.retail_request_fragment, container, false);
        // Must run before setLocalizationData and every later step, because they dereference view
        // fields such as mCommentMenu that bindViews assigns.
        bindViews(rootView);
        setLocalizationData();
        setHasOptionsMenu(true);
        if (retailStockItem != null) {
            // With excludeFieldsWithoutExposeAnnotation, only fields marked @Expose are written
            // into the Crashlytics log lines below.
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            FirebaseCrashlytics.getInstance().log("Retail Buy Request Fragment(StockItem)");
            FirebaseCrashlytics.getInstance().log(gson.toJson(retailStockItem));

            // stockItem can carry a null item; in that case the header fill and mCurrentLocation
            // are skipped, but stockItem is still stored below.
            mItem = retailStockItem.item;
            if (mItem != null) {
                FirebaseCrashlytics.getInstance().log("Memo Jewelry Request Fragment");
                FirebaseCrashlytics.getInstance().log(gson.toJson(mItem));
                ViewUtils.setJeweleryHeaderDetailsForRetail(mHeaderLayout, mItem, retailStockItem,
                        getActivity(), retailStockItem.view_type, false, mProductTypeString, mColors, mPriceMode,
                        deepLinkManager, mCompositeDisposable, false);
                mCurrentLocation = mItem.getNewLocation();
            }
            // Assigned even when mItem is null, so the detail container and layout switching below
            // still run, with their own mItem checks.
            stockItem = retailStockItem;
        }
        initAttributes();

        // The comment section collapses into mCommentContainer. On expand, the scroll is posted so
        // it runs after the next layout pass, when the revealed content already adds to the scroll
        // height; scrolling at once would stop short of the new bottom.
        mCommentMenu.setCollapsableView(mCommentContainer);
        mCommentMenu.setExpandListener((isExpanded) -> {
            if (isExpanded) {
                if (mDetailScrollView != null) {
                    mDetailScrollView.post(() -> mDetailScrollView.fullScroll(View.FOCUS_DOWN));
                }
            }
        });
        setTitle(getLocalizedString("request"));
        ImageView mRequestStatusIcon = (ImageView) rootView.findViewById(R.id.request_status_icon);
        // The status icon is always the buy icon on this screen, whatever the view type.
        mRequestStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_buy_icon));

        // initializeDetailContainer must come first: it binds detailHeader to its collapsible
        // view, and settingsForRetailsBuyRequest then expands and sometimes disables that same
        // header.
        if(stockItem != null) {
            initializeDetailContainer(mHeaderLayout);
            settingsForRetailsBuyRequest(rootView, stockItem);
        }

        // The button is optional in the layout; when present, its visibility is decided each time
        // the view is created by displayRequestItemFromSupplier.
        if (mRequestItemFromSupplier != null) {
            mRequestItemFromSupplier.setOnClickListener(requestItemFromSupplier);
            mRequestItemFromSupplier.setVisibility(displayRequestItemFromSupplier() ? View.VISIBLE : View.GONE);
            mRequestItemFromSupplier.setBtnText(getLocalizedString("request_item_from_supplier"));
        }


        return rootView;
    }

    private void setLocalizationData() {
        mCommentMenu.setMenuTitle(getLocalizedString("comments"));
    }

    /**
     * Plain findViewById lookups with casts; a view missing from retail_request_fragment yields
     * null. Some later uses check for that, such as mSupplierMainContainer and
     * heartAndArrowContainer.
     */
    private void bindViews(View rootView) {
        mDetailContainer = (JewelryDetailsCustomLayout) rootView.findViewById(R.id.detail_container);
        mDetailScrollView = (ScrollView) rootView.findViewById(R.id.scrollview);
        mDefaultLayout = (LinearLayout) rootView.findViewById(R.id.default_layout);
        mRetailSellerLayout = (LinearLayout) rootView.findViewById(R.id.retail_seller_layout);
        mRetailBuyerLayout = (LinearLayout) rootView.findViewById(R.id.retail_buyer_layout);
        mRetailMessageLayout = (LinearLayout) rootView.findViewById(R.id.retail_message);
        mSupplierMainContainer = (LinearLayout) rootView.findViewById(R.id.supplier_main_container);
        mSupplierInfo = (VdbCollapseMenu) rootView.findViewById(R.id.supplierMenu);
        mSupplierContainer = rootView.findViewById(R.id.supplier_info_container);
        mCommentMainContainer = (LinearLayout) rootView.findViewById(R.id.comment_main_container);
        detailHeader = (VdbCollapseMenu) rootView.findViewById(R.id.detailsMenu);
        mCommonDetailContainer = (VdbCustomInfoLayout) rootView.findViewById(R.id.common_detail_container);
        parentDetailContainer = (VdbCustomLinearLayout) rootView.findViewById(R.id.parentDetailContainer);
        heartAndArrowContainer = rootView.findViewById(R.id.heart_and_arrow_container);
        mHeartAndArrowTextWidget = (VdbTextWidget) rootView.findViewById(R.id.heart_and_arrow_text_widget);
        mRequestItemFromSupplier = (VdbButtonWidget) rootView.findViewById(R.id.request_item_from_supplier);
        mHeaderLayout = rootView.findViewById(R.id.jewelery_header_layout);
        mCommentContainer = rootView.findViewById(R.id.comment_container);
        mCommentMenu = (VdbCollapseMenu) rootView.findViewById(R.id.commentMenu);
        mTreatmentNotes = rootView.findViewById(R.id.treatment_notes);
    }

    /**
     * Only delegates to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The toolbar title is set only when the host is a VdbBaseActivity; under any other host, or
     * when detached, the call does nothing.
     */
    @Override
    protected void setTitle(String title) {
        if (getActivity() != null && getActivity() instanceof VdbBaseActivity) {
            ((VdbBaseActivity) getActivity()).setupToolbar(title);
        }
    }

    /**
     * Builds the detail table for items that are neither jewelry nor gemstones. It takes the menu
     * items of detailsInfoView, filters them by price mode and by the details_view_menu_items
     * array, and drops "Stock D". Each remaining item then becomes a row keyed by its short name,
     * with the value looked up by its full name. For example, an item with name N and short name S
     * becomes row S showing detailViewMap.get(N).
     */
    private void setLabgrownData() {
        ArrayList<CustomMenu.MenuItem> totalMenuItems = new ArrayList<>();
        if (mCustomMenu.detailsInfoView != null)
            totalMenuItems.addAll(mCustomMenu.detailsInfoView.getMenuItems());
        detailViewMap = ViewUtils.getDiamondDetailsInfoMap(mItem, mPriceMode,mProductTypeString);
        ArrayList<CustomMenu.MenuItem> items = DataUtils.filterMenuItems(totalMenuItems,mPriceMode, getResources().getStringArray(R.array.details_view_menu_items));

        // Removal goes through the iterator so that the list is not changed under a for-each loop,
        // which would throw ConcurrentModificationException.
        for(Iterator<CustomMenu.MenuItem> iterator = items.iterator(); iterator.hasNext(); ){
            CustomMenu.MenuItem item = iterator.next();
            if(item.getName().equals("Stock D")){
                iterator.remove();
            }
        }
        // LinkedHashMap keeps rows in menu order. If two items share a short name, the later value
        // replaces the earlier one but keeps its first position. A name missing from detailViewMap
        // gives a null value.
        LinkedHashMap<String, String> diamondDataMap = new LinkedHashMap<>();
        for (CustomMenu.MenuItem currItem: items) {
            diamondDataMap.put(currItem.getShortName(), detailViewMap.get(currItem.getName()));
        }
        populateDataForDetailView(items, diamondDataMap);
    }

    /**
     * Gemstone variant of the detail table. It does nothing when the menu has no detail items,
     * filters by price mode only, and moves "TreatmentNotes D" out of the table into the separate
     * treatment-notes widget instead of a row.
     */
    private void setGemstoneData() {
        ArrayList<CustomMenu.MenuItem> totalMenuItems = new ArrayList<>();
        if (mCustomMenu.detailsInfoView != null)
            totalMenuItems.addAll(mCustomMenu.detailsInfoView.getMenuItems());

        if (totalMenuItems.size() > 0) {
            detailViewMap = ViewUtils.getGemstoneDetailsInfoMap(mItem,mProductTypeString);
            ArrayList<CustomMenu.MenuItem> items = DataUtils.filterItemsOnPriceMode(totalMenuItems, mPriceMode);
            LinkedHashMap<String, String> diamondDataMap = new LinkedHashMap<>();

            for(Iterator<CustomMenu.MenuItem> iterator = items.iterator(); iterator.hasNext(); ){
                CustomMenu.MenuItem item = iterator.next();
                if(item.getName().equals("TreatmentNotes D")){
                    iterator.remove();
                    // Called for each matching item, so the treatment-notes widget is shown only
                    // when the menu lists that entry.
                    setTreatmentNotesVisibility();
                }
                else if(item.getName().equals("Stock D")){
                    iterator.remove();
                }
            }

            for (CustomMenu.MenuItem currItem: items) {
                diamondDataMap.put(currItem.getShortName(), detailViewMap.get(currItem.getName()));
            }
            populateDataForDetailView(items, diamondDataMap);
        }
    }

    /**
     * Lays the rows out in a two-column table with 14R typography for keys and values, a fixed key
     * width in dp and 5dp cell padding on the first two sides. It fills the table from the ordered
     * map, then updates the hearts-and-arrows badge, so every table build also refreshes that
     * badge.
     */
    private void populateDataForDetailView(ArrayList<CustomMenu.MenuItem> items, LinkedHashMap<String, String> diamondDataMap) {
        mCommonDetailContainer.setValueTypographyStyle(Constants.BODY_14R);
        mCommonDetailContainer.setKeyTypographyStyle(Constants.BODY_14R);
        mCommonDetailContainer.setKeyWidth(ViewUtils.parseDpValues(DetailsInfoFragment.KEY_WIDTH));
        mCommonDetailContainer.setStretchAllColumns(true);
        mCommonDetailContainer.setTableMatrix(ViewUtils.getRows(items), 2, DetailsInfoFragment.NO_LAYOUT);
        mCommonDetailContainer.setCellPadding(ViewUtils.parseDpValues(5), ViewUtils.parseDpValues(5), 0, 0);
        mCommonDetailContainer.populateVertically(diamondDataMap);
        setHeartAndArrowFeatureVisibility();
    }

    /**
     * The badge shows only for diamond or lab-grown items whose value is exactly "Hearts and
     * Arrows"; TextUtils.equals makes a null value count as no match. Every other case hides it.
     */
    private void setHeartAndArrowFeatureVisibility() {
        if(heartAndArrowContainer == null){
            return;
        }
        if(misProductTypeDiamond||isProductTypeLabGrown){
            if(TextUtils.equals(mItem.getMHeartAndArrow(),"Hearts and Arrows")){
                heartAndArrowContainer.setVisibility(View.VISIBLE);
                mHeartAndArrowTextWidget.setText(getLocalizedString("hearts_and_arrows_in_single_line"));
            }
            else{
                heartAndArrowContainer.setVisibility(View.GONE);
            }
        }
        else{
            heartAndArrowContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Fills and shows the treatment-notes widget from the item; only setGemstoneData calls it, and
     * only when the menu lists "TreatmentNotes D".
     */
    private void setTreatmentNotesVisibility(){
        mTreatmentNotes.disableMarquee(true);
        mTreatmentNotes.setValueText(mItem.getTreatment_notes());
        mTreatmentNotes.setKeyText(getLocalizedString("treatment_notes"));
        mTreatmentNotes.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the stock item's comments in the jewelry comment field, or "-" when they are null or
     * empty; nothing happens if the layout lacks that field.
     */
    private void initializeCommentForJewelry(View rootView, StockRequest.StockItem stockItem) {
        VdbTextWidget mComment = rootView.findViewById(R.id.diamond_comment_value);
        if (mComment != null) {
            String comment = stockItem.comments;
            if (!TextUtils.isEmpty(comment)) {
                mComment.setText(comment);
            } else
                mComment.setText("-");
        }
    }

    /**
     * Uses the viewType field, not stockItem.view_type, to label the counterpart: "seller_view"
     * shows "from", and any other value shows "to". Vendor details are filled only when
     * vendor_info is present.
     */
    @Override
    protected void updateDiamondInfo(View rootView) {
        if (mItem != null && rootView != null) {
            boolean isSellerView = viewType.equals("seller_view");
            VdbTextWidget mFromToTitleValue = (VdbTextWidget) rootView.findViewById(R.id.from_to_title);
            mFromToTitleValue.setText(getLocalizedString(isSellerView ? "from" : "to"));

            StockRequest.VendorInfo mVendorInfo = stockItem.vendor_info;
            if (mVendorInfo != null) {
                setVendorDetailsForJewelry(mVendorInfo, rootView);
            }

            initializeCommentForJewelry(rootView, stockItem);
        }
    }

    /**
     * Switches between the two layouts on stockItem.view_type; any other value, null included,
     * leaves all layouts as inflated. The buyer view hides the supplier block and locks the
     * details header open by expanding and disabling it. The seller view fills the seller and
     * supplier sections and expands both menus.
     */
    private void settingsForRetailsBuyRequest(View rootView, StockRequest.StockItem stockItem) {

        if (TextUtils.equals(stockItem.view_type, "buyer_view")) {
            mDefaultLayout.setVisibility(View.GONE);
            mRetailSellerLayout.setVisibility(View.GONE);
            mRetailBuyerLayout.setVisibility(View.VISIBLE);
            mRetailMessageLayout.setVisibility(View.VISIBLE);
            mCommentMainContainer.setVisibility(View.GONE);

            if (mSupplierMainContainer != null) mSupplierMainContainer.setVisibility(View.GONE);

            detailHeader.expandView(true);
            detailHeader.setEnabled(false);

            populateBuyerData(stockItem);

        } else if (TextUtils.equals(stockItem.view_type, "seller_view")) {
            mDefaultLayout.setVisibility(View.GONE);
            mRetailBuyerLayout.setVisibility(View.GONE);
            mRetailSellerLayout.setVisibility(View.VISIBLE);
            mRetailMessageLayout.setVisibility(View.VISIBLE);
            mCommentMainContainer.setVisibility(View.GONE);
            // Binds the supplier menu to its container before expandView below, so the expand acts
            // on that view.
            mSupplierInfo.setCollapsableView(mSupplierContainer);

            // The order matters: the supplier info is filled before setSupplierContainerVisibility
            // decides whether its container is shown at all.
            populateSellerData(mRetailSellerLayout, stockItem);
            populateSupplierInfo(mSupplierInfo, rootView, stockItem);
            setSupplierContainerVisibility(stockItem);

            mSupplierInfo.expandView(true);
            detailHeader.expandView(true);
        }
    }


    /**
     * Chooses the detail layout from the host activity's flags, checking mIsJew before mIsGem.
     * Jewelry uses the jewelry header and collapses mDetailContainer. Gemstones and all other
     * items collapse parentDetailContainer and build the key/value table; only the last branch
     * also hides the toolbar icons. Nothing happens when the fragment is detached.
     */
    private void initializeDetailContainer(View rootView) {
        CustomMenu.SearchItem searchItem;
        if (getActivity() != null) {
            if(((VdbBaseActivity) getActivity()).mIsJew) {
                searchItem = mCustomMenu.jewelryDetailHeader;
                detailHeader.setCollapsableView(mDetailContainer);
                if (mItem != null) {
                    ViewUtils.setJeweleryHeaderDetailsForRetail(rootView, mItem, stockItem, getActivity(), stockItem.view_type, false, mProductTypeString, mColors, mPriceMode,deepLinkManager,mCompositeDisposable, false);
                    ViewUtils.setJewelryDetails(mDetailContainer, mItem);
                }
            }
            else if(((VdbBaseActivity) getActivity()).mIsGem) {
                searchItem = mCustomMenu.detailHeader;
                detailHeader.setCollapsableView(parentDetailContainer);
                if (mItem != null) {
                    ViewUtils.setHeaderDetailsForRetail(rootView, true, mItem, stockItem, getActivity(), stockItem.view_type, false, mProductTypeString, mColors, mPriceMode,deepLinkManager,mCompositeDisposable);
                    setGemstoneData();
                }
            }
            else{
                searchItem = mCustomMenu.detailHeader;
                detailHeader.setCollapsableView(parentDetailContainer);
                if (mItem != null) {
                    ViewUtils.setHeaderDetailsForRetail(rootView, false, mItem, stockItem, getActivity(), stockItem.view_type, false, mProductTypeString, mColors, mPriceMode,deepLinkManager,mCompositeDisposable);
                    setLabgrownData();
                }
                ((VdbBaseActivity) getActivity()).setToolbarIconsVisibility(false,false,false);
            }
            // Each branch above assigns searchItem, so the title is built from the chosen menu
            // header, the stock number and the price mode whenever an item exists.
            if(mItem != null)
            {
                detailHeader.setMenuTitle(RetailBuyRequestUtils.getCollapseMenuTitle(searchItem, mItem.getOnlyStockNumber(), mPriceMode));
            }
        }


    }

    /**
     * Only original_seller_location decides visibility. When it is null, the supplier block is
     * hidden, even though populateSupplierInfo may have filled it from the seller location, and
     * the details header is locked expanded as in the buyer view.
     */
    private void setSupplierContainerVisibility(StockRequest.StockItem stockItem) {

        if (stockItem.original_seller_location == null) {
            if (mSupplierMainContainer != null) mSupplierMainContainer.setVisibility(View.GONE);
            detailHeader.expandView(true);
            detailHeader.setEnabled(false);
        } else {
            if (mSupplierMainContainer != null) mSupplierMainContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes original_seller_location first and falls back to getSellerLocation. When both are
     * null, every supplier field stays as inflated. Otherwise each field is shown with its
     * localized key when its value is non-empty, and set GONE when it is empty, so stale values
     * never remain visible.
     */
    private void populateSupplierInfo(VdbCollapseMenu infoMenu, View rootView, StockRequest.StockItem stockItem) {
        NewLocation newLocation = null;
        if (stockItem.original_seller_location != null)
            newLocation = stockItem.original_seller_location;
        else if (stockItem.getSellerLocation() != null)
            newLocation = stockItem.getSellerLocation();

        if (newLocation != null) {

            if (infoMenu != null) {
                infoMenu.setMenuTitle(newLocation.getCompanyName());
            }
            //Company Name
            VdbTextWidget supplierCompanyName = rootView.findViewById(R.id.supplier_company_name);
            if (supplierCompanyName != null) {
                if (!TextUtils.isEmpty(newLocation.getCompanyName())) {
                    supplierCompanyName.setText(newLocation.getCompanyName());
                    supplierCompanyName.setVisibility(View.VISIBLE);
                } else
                    supplierCompanyName.setVisibility(View.GONE);

            }

            //Contact Person
            InfoWidget supplierContactInfo = rootView.findViewById(R.id.supplier_name);
            if (supplierContactInfo != null) {

                if (!TextUtils.isEmpty(newLocation.getContactPerson())) {
                    supplierContactInfo.setValueText(newLocation.getContactPerson());
                    supplierContactInfo.setKeyText(getLocalizedString("contact"));
                    supplierContactInfo.setVisibility(View.VISIBLE);
                } else
                    supplierContactInfo.setVisibility(View.GONE);
            }
            // Email
            InfoWidget supplierEmail = rootView.findViewById(R.id.supplier_email);
            if (supplierEmail != null) {
                String contactEmailId = newLocation.getContactEmail();
                if (!TextUtils.isEmpty(contactEmailId)) {
                    supplierEmail.setValueText(contactEmailId);
                    supplierEmail.setKeyText(getLocalizedString("email"));
                    supplierEmail.setVisibility(View.VISIBLE);

                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                    // address goes through EXTRA_EMAIL. The lambda captures contactEmailId, so the
                    // address is fixed when the view is built.
                    supplierEmail.setOnClickListener(() -> {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{contactEmailId});
                        rootView.getContext().startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    });

                } else
                    supplierEmail.setVisibility(View.GONE);
            }

            //Office Phone
            InfoWidget supplierOfficePhone = rootView.findViewById(R.id.supplier_office_phone);
            if (supplierOfficePhone != null) {
                if (!TextUtils.isEmpty(newLocation.getofficePhone())) {
                    // Despite its name, this holds the full dial string: with country code "12"
                    // and phone "3456" it becomes "+12 3456", and with an empty code it is just
                    // "3456".
                    String countryCode = "";
                    if (TextUtils.isEmpty(newLocation.getContactPhoneCountryCode()))
                        countryCode = newLocation.getofficePhone();
                    else
                        countryCode = "+" + newLocation.getContactPhoneCountryCode() + " " + newLocation.getofficePhone();
                    supplierOfficePhone.setTextToDial(countryCode);
                    supplierOfficePhone.setKeyText(getLocalizedString("office"));
                    supplierOfficePhone.setVisibility(View.VISIBLE);
                } else
                    supplierOfficePhone.setVisibility(View.GONE);
            }

            //Mobile Phone
            InfoWidget supplierMobilePhone = rootView.findViewById(R.id.supplier_mobile_phone);
            if (supplierMobilePhone != null) {
                if (!TextUtils.isEmpty(newLocation.getMobilePhone())) {
                    String mMobileNumber = "";
                    // Same formatting as the office phone, using the mobile number and its own
                    // country code.
                    if (TextUtils.isEmpty(newLocation.getMobilePhoneCountryCode()))
                        mMobileNumber = newLocation.getMobilePhone();
                    else
                        mMobileNumber = "+" + newLocation.getMobilePhoneCountryCode() + " " + newLocation.getMobilePhone();
                    supplierMobilePhone.setTextToDial(mMobileNumber);
                    supplierMobilePhone.setKeyText(getLocalizedString("mobile"));
                    supplierMobilePhone.setVisibility(View.VISIBLE);
                } else
                    supplierMobilePhone.setVisibility(View.GONE);
            }

            //Address
            InfoWidget supplierAddress = rootView.findViewById(R.id.supplier_address);
            if (supplierAddress != null) {
                if (!TextUtils.isEmpty(newLocation.getStreetAddress())) {
                    supplierAddress.setValueText(newLocation.getStreetAddress());
                    supplierAddress.setKeyText(getLocalizedString("address"));
                    supplierAddress.setVisibility(View.VISIBLE);
                } else
                    supplierAddress.setVisibility(View.GONE);
            }

            //City
            InfoWidget supplierCity = rootView.findViewById(R.id.supplier_city);
            if (supplierCity != null) {
                if (!TextUtils.isEmpty(newLocation.city)) {
                    supplierCity.setValueText(newLocation.city);
                    supplierCity.setKeyText(getLocalizedString("city"));
                    supplierCity.setVisibility(View.VISIBLE);
                } else
                    supplierCity.setVisibility(View.GONE);
            }


            //State
            InfoWidget supplierState = rootView.findViewById(R.id.supplier_state);
            if (supplierState != null) {
                if (!TextUtils.isEmpty(newLocation.state)) {
                    supplierState.setValueText(newLocation.state);
                    supplierState.setKeyText(getLocalizedString("state"));
                    supplierState.setVisibility(View.VISIBLE);
                } else
                    supplierState.setVisibility(View.GONE);
            }

            //ZIP
            InfoWidget supplierZIP = rootView.findViewById(R.id.supplier_zip);
            if (supplierZIP != null) {
                if (!TextUtils.isEmpty(newLocation.zip)) {
                    supplierZIP.setValueText(newLocation.zip);
                    supplierZIP.setKeyText(getLocalizedString("zip"));
                    supplierZIP.setVisibility(View.VISIBLE);
                } else
                    supplierZIP.setVisibility(View.GONE);
            }

            //Country
            InfoWidget supplierCountry = rootView.findViewById(R.id.supplier_country);
            if (supplierCountry != null) {
                if (!TextUtils.isEmpty(newLocation.country)) {
                    supplierCountry.setValueText(newLocation.country);
                    supplierCountry.setKeyText(getLocalizedString("country"));
                    supplierCountry.setVisibility(View.VISIBLE);
                } else
                    supplierCountry.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The buyer view shows only the message and the request date; no counterpart contact details
     * are filled here.
     */
    private void populateBuyerData(StockRequest.StockItem stockItem) {

        //Retail Message
        setRetailMessage(stockItem);

        InfoWidget requestDate = mRetailBuyerLayout.findViewById(R.id.buyer_request_date);
        setDate(requestDate, stockItem);
    }

    /**
     * Fills the seller layout with the buyer's contact details, taken from the buyer location and
     * its Buyer. When there is no buyer location, only the message and the date are set.
     */
    private void populateSellerData(View rootView, StockRequest.StockItem stockItem) {
        //Retail Message
        setRetailMessage(stockItem);

        InfoWidget requestDate = rootView.findViewById(R.id.seller_request_date);
        setDate(requestDate, stockItem);

        NewLocation mDUserBuyerLocation = stockItem.getBuyerLocation();
        if (mDUserBuyerLocation != null) {
            Buyer mBuyer = mDUserBuyerLocation.getBuyer();

            //From/To
            VdbTextWidget mFromToTitle = rootView.findViewById(R.id.seller_from_to_title);
            if (mFromToTitle != null)
                mFromToTitle.setVisibility(View.VISIBLE);
            //"Buyer"
            VdbTextWidget mBuyer_name = rootView.findViewById(R.id.seller_buyer_name);
            if (mBuyer_name != null) {
                if (!TextUtils.isEmpty(mBuyer.name)) {
                    mBuyer_name.setText(mBuyer.name);
                    mBuyer_name.setVisibility(View.VISIBLE);
                } else
                    mBuyer_name.setVisibility(View.GONE);
            }
            //"Company Name"
            VdbTextWidget mCompanyName = rootView.findViewById(R.id.seller_company_name);
            if (mCompanyName != null) {
                if (!TextUtils.isEmpty(mDUserBuyerLocation.getCompanyName())) {
                    mCompanyName.setText(mDUserBuyerLocation.getCompanyName());
                    mCompanyName.setVisibility(View.VISIBLE);
                } else
                    mCompanyName.setVisibility(View.GONE);
            }
            //Seller Email
            VdbTextWidget mBuyer_Email = rootView.findViewById(R.id.seller_email);
            if (mBuyer_Email != null) {
                if (!TextUtils.isEmpty(mBuyer.email)) {
                    mBuyer_Email.setText(mBuyer.email);
                    mBuyer_Email.setVisibility(View.VISIBLE);
                } else
                    mBuyer_Email.setVisibility(View.GONE);
            }
            //Seller Office Number
            InfoWidget mBuyer_OfficeNumber = rootView.findViewById(R.id.seller_office_number);
            if (mBuyer_OfficeNumber != null) {
                if (!TextUtils.isEmpty(mBuyer.phoneNumber)) {
                    // Builds the dial string as "+" + code + " " + number, or the bare number when
                    // the code is empty, for example "12" and "3456" give "+12 3456". The key text
                    // is the localized "o" label.
                    String countryCode = "";
                    if (TextUtils.isEmpty(mBuyer.phone_number_country_code))
                        countryCode = mBuyer.phoneNumber;
                    else
                        countryCode = "+" + mBuyer.phone_number_country_code + " " + mBuyer.phoneNumber;
                    mBuyer_OfficeNumber.setTextToDial(countryCode);
                    mBuyer_OfficeNumber.setKeyText(getLocalizedString("o"));
                    mBuyer_OfficeNumber.setVisibility(View.VISIBLE);
                } else
                    mBuyer_OfficeNumber.setVisibility(View.GONE);
            }
            //Seller Mobile Number
            InfoWidget mBuyer_MobileNumber = rootView.findViewById(R.id.seller_mobile_number);
            if (mBuyer_MobileNumber != null) {
                if (!TextUtils.isEmpty(mBuyer.mobilePhone)) {
                    String mMobileNumber = "";
                    // Mobile counterpart of the office number, built the same way and keyed with
                    // the localized "m" label.
                    if (TextUtils.isEmpty(mBuyer.mobile_phone_country_code))
                        mMobileNumber = mBuyer.mobilePhone;
                    else
                        mMobileNumber = "+" + mBuyer.mobile_phone_country_code + " " + mBuyer.mobilePhone;
                    mBuyer_MobileNumber.setTextToDial(mMobileNumber);
                    mBuyer_MobileNumber.setKeyText(getLocalizedString("m"));
                    mBuyer_MobileNumber.setVisibility(View.VISIBLE);
                } else
                    mBuyer_MobileNumber.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Formats created_at through DateUtils and shows it with a light value font under the
     * "jew_requested" key; an empty formatted result hides the widget instead.
     */
    private void setDate(InfoWidget requestDate, StockRequest.StockItem stockItem) {
        String mRequestedOn = DateUtils.getInstance().getFormattedDate(stockItem.created_at);
        if (requestDate != null) {
            if (!TextUtils.isEmpty(mRequestedOn)) {
                requestDate.setValueText(mRequestedOn);
                requestDate.setFontLightForValue();
                requestDate.setKeyText(getLocalizedString("jew_requested"));
                requestDate.setVisibility(View.VISIBLE);
            } else
                requestDate.setVisibility(View.GONE);
        }
    }

    /**
     * Used by both the buyer and seller views while the comment section is hidden, so the comments
     * appear here instead. The label and the message get separate color spans, joined by a space.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps appended text from taking the label's color. An empty message
     * leaves request_message at its inflated visibility.
     */
    private void setRetailMessage(StockRequest.StockItem stockItem) {
        String message = stockItem.comments;
        if (!TextUtils.isEmpty(message)) {
            VdbTextWidget mRequestMessage = mRetailMessageLayout.findViewById(R.id.request_message);
            mRequestMessage.setVisibility(View.VISIBLE);
            Spannable mMessageTitle = new SpannableString(getLocalizedString("jew_message"));
            mMessageTitle.setSpan(new ForegroundColorSpan(mColors.main_bg_font_label_color),
                    0, mMessageTitle.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mRequestMessage.setText(mMessageTitle);
            Spannable mMessageValue = new SpannableString(message);
            mMessageValue.setSpan(new ForegroundColorSpan(mColors.main_bg_font_color),
                    0, mMessageValue.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mRequestMessage.append(" ");
            mRequestMessage.append(mMessageValue);
        }
    }

    /**
     * Empty override; no edit screen opens from this fragment.
     */
    @Override
    public void openScreenToModify() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_request_buy, menu);
            // mutate() gives this menu its own drawable state, so the color filter does not tint
            // other uses of the same icon resource.
            Drawable buyDrawable = menu.findItem(R.id.action_buy).getIcon().mutate();
            buyDrawable.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
            menu.findItem(R.id.action_buy).setIcon(buyDrawable);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Runs after super so that these three actions end hidden whatever the superclass set; it
     * returns early when the fragment is detached.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (getActivity() == null) return;
            menu.findItem(R.id.action_buy).setVisible(false);
            menu.findItem(R.id.action_memo).setVisible(false);
            menu.findItem(R.id.action_hold).setVisible(false);
    }
}
