/*
 * Shows the details of one memo request for a stock item and the actions allowed on it.
 * newInstance parcels the item into the arguments, and onCreateView reads it back, logs it to
 * Crashlytics and builds a table of detail rows from the memo-request custom menu. onViewCreated
 * binds the buttons and sets their confirmation texts, then sets the buttons and status bar in
 * three passes: first by view type, then through setupActionButtons, then by request status. The
 * fields stockItem, mItem, viewType and requestStatus are shared with the base fragment and drive
 * every visibility decision.
 */
package com.galbevia.android.fragments.notification;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.StockRequest;
import com.galbevia.android.DiamondRequestActivity;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.utils.ParcelUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class MemoRequestFragment extends RequestBaseFragment {

    View rootView;
    /**
     * Maps a menu item's full name (such as "Stock MR") to its display text. setMemoRequestMap
     * fills it and setCustomMenu reads it. Entries are overwritten, never cleared.
     */
    HashMap<String, String> memoRequestMap = new HashMap<>();
    protected View mStatusContainer;
    /**
     * Bound to R.id.withdraw_offer in onViewCreated. It is separate from the inherited
     * mWithdrawOffer field, which setStatus also uses.
     */
    protected VdbButtonWidget mWIthdrawOffer;

    /**
     * Row cell layout passed to setTableMatrix for every detail row.
     */
    public static final int LAYOUT = R.layout.diamod_info_sparse_item_small;

    /**
     * The argument key must match the one onCreateView reads back. The fragment has to be built
     * here, because onCreateView dereferences getArguments() without a null check.
     */
    public static MemoRequestFragment newInstance(StockRequest.StockItem stockItem) {
        MemoRequestFragment requestDetailFragment = new MemoRequestFragment();
        Bundle args = new Bundle();
        args.putParcelable("com.galbevia.android.REQUEST_STOCK_ITEM", stockItem);
       requestDetailFragment.setArguments(args);
        return requestDetailFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_memo_request, container, false);
        final Bundle arguments = getArguments();
        StockRequest.StockItem stockItem = arguments.getParcelable("com.galbevia.android.REQUEST_STOCK_ITEM");
        rootView = view;
        // With no item, the inflated layout is returned unfilled. onViewCreated still runs and
        // null-checks stockItem before most uses.
        if(stockItem != null){
            // With excludeFieldsWithoutExposeAnnotation, the logged JSON holds only the item's
            // @Expose fields.
            final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            FirebaseCrashlytics.getInstance().log("Memo Request Fragment(StockItem)");
            mItem = stockItem.item;
            if (mItem != null) {
                FirebaseCrashlytics.getInstance().log(gson.toJson(mItem));
            }
            this.stockItem = stockItem;
            initAttributes();
            // Must come after rootView and mItem are set above, since setCustomMenu and
            // setMemoRequestMap read both.
            setCustomMenu();
        }

        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStatusContainer = view.findViewById(R.id.request_status_button);
        mWIthdrawOffer = (VdbButtonWidget) view.findViewById(R.id.withdraw_offer);
        mRequestItemFromSupplier = (VdbButtonWidget) view.findViewById(R.id.request_item_from_supplier);
        // stockItem may be null here if the arguments held no item.
        Drawable drawable = ViewUtils.getMemoDrawable(view.getContext(), stockItem);
        mRequestStatusIcon.setImageDrawable(drawable);
        // For a retail buy request, the withdraw button is relabelled as a cancel with a matching
        // confirmation. Every other case, including a null item, gets the withdraw-request
        // confirmation.
        if(stockItem != null) {
            if (stockItem != null && stockItem.isRetailBuyRequest()) {
                mWIthdrawOffer.setBtnText(getLocalizedString("cancel_request"));
                setWithdrawOfferResId(getLocalizedString("confirm_cancel_request"));

            } else {
                setWithdrawOfferResId(getLocalizedString("confirm_withdraw_request"));
            }
        } else {
            setWithdrawOfferResId(getLocalizedString("confirm_withdraw_request"));
        }
        setDeclineOfferResId(getLocalizedString("confirm_decline_request"));
        setCancelRequestResId(getLocalizedString("confirm_cancel_buyer"));
        mAcceptOfferContent = getLocalizedString("accept_memo_request");


        // The request-from-supplier action is wired only for purchase-agent items. The null check
        // covers layouts without that button, and displayRequestItemFromSupplier() decides whether
        // it is shown.
        if(stockItem != null && stockItem.isPurchaseAgent()) {
            if(mRequestItemFromSupplier != null) {
                mRequestItemFromSupplier.setOnClickListener(requestItemFromSupplier);
                mRequestItemFromSupplier.setVisibility(displayRequestItemFromSupplier() ? View.VISIBLE : View.GONE);
                mRequestItemFromSupplier.setBtnText(getLocalizedString("request_item_from_supplier"));
            }
        }
        // Order matters: the view-type baseline is set first and setStatus runs last. Swapping
        // them would let the baseline re-show buttons that the status hid.
        setupMemoButtons();
        setupActionButtons();
        setStatus();
    }

    /**
     * TextUtils.equals tolerates a null viewType. Any value other than "seller_view", null
     * included, gets the buyer layout, where only withdraw shows.
     */
    private void setupMemoButtons(){
        if(TextUtils.equals(viewType, "seller_view")) {
            mModifyOffer.setVisibility(View.GONE);
            mAcceptOffer.setVisibility(View.VISIBLE);
            mDeclineOffer.setVisibility(View.VISIBLE);
        } else {
            mAcceptOffer.setVisibility(View.GONE);
            mDeclineOffer.setVisibility(View.GONE);
            mCancelOffer.setVisibility(View.GONE);
            mModifyOffer.setVisibility(View.GONE);
            mWithdrawOffer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the bar colour, label, button visibility and whether the status bar shows, from
     * requestStatus, viewType and the retail-buy flag. requestStatus and viewType must be
     * non-null, because equals is called on them. Example: status "accepted", "buyer_view", retail
     * item gives green, label "accepted", cancel hidden, withdraw shown with the cancel-request
     * text, and the bar hidden.
     */
    @Override
    public void setStatus() {
        boolean hideStatus = false;
        String status = getLocalizedString("request_pending");
        final int color;
        // A pixel dimension is applied with COMPLEX_UNIT_PX, so it is not scaled a second time.
        final float fontSize = getResources().getDimensionPixelSize(R.dimen.normal_text_size);
        mRequestStatusDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        if(requestStatus.equals("pending") || requestStatus.equals("received")) {
            color = R.color.status_orange;
            // Retail buy requests hide the pending bar for both buyer and seller, and a retail
            // seller also loses accept and decline.
            if(stockItem != null && stockItem.isRetailBuyRequest()) {
                if(viewType.equals("seller_view")) {
                    mDeclineOffer.setVisibility(View.GONE);
                    mAcceptOffer.setVisibility(View.GONE);
                    hideStatus = true;
                } else if(viewType.equals("buyer_view")) {
                    hideStatus = true;
                } else {
                    hideStatus = false;
                }
            } else {
                hideStatus = false;
            }
        } else if(requestStatus.equals("accepted")) {
            color = R.color.status_green;
            status = getLocalizedString("accepted");

            mAcceptOffer.setVisibility(View.GONE);
            mModifyOffer.setVisibility(View.GONE);
            mWithdrawOffer.setVisibility(View.GONE);


            if (viewType.equals("seller_view")) {
                mDeclineOffer.setVisibility(View.VISIBLE);
                mCancelOffer.setVisibility(View.GONE);
            } else {
                mDeclineOffer.setVisibility(View.GONE);
                mCancelOffer.setVisibility(View.VISIBLE);
            }

            // These retail overrides run after the seller/buyer split above, so they take
            // precedence over it.
            if(stockItem != null && stockItem.isRetailBuyRequest()) {
                if(viewType.equals("buyer_view")) {
                    mCancelOffer.setVisibility(View.GONE);
                    mWIthdrawOffer.setVisibility(View.VISIBLE);
                    mWithdrawOffer.setBtnText(getLocalizedString("cancel_request"));
                    hideStatus = true;
                } else if(viewType.equals("seller_view")) {
                    hideStatus = false;
                    mDeclineOffer.setVisibility(View.GONE);
                }
            } else {
                hideStatus = false;
            }
        } else if(requestStatus.equals("cancelled")) {
            color = R.color.status_red;
            mAcceptOffer.setVisibility(View.GONE);
            mCancelOffer.setVisibility(View.GONE);
            mDeclineOffer.setVisibility(View.GONE);
            mWithdrawOffer.setVisibility(View.GONE);
            status = getLocalizedString("cancelled");
            if(stockItem != null && stockItem.isRetailBuyRequest()) {
                status = getLocalizedString("request_cancelled");
            }
            hideStatus = false;
        } else if(requestStatus.equals("withdraw")) {
            color = R.color.status_red;
            status = getLocalizedString("withdrawn");
            mAcceptOffer.setVisibility(View.GONE);
            mCancelOffer.setVisibility(View.GONE);
            mDeclineOffer.setVisibility(View.GONE);
            mWithdrawOffer.setVisibility(View.GONE);
            mModifyOffer.setVisibility(View.GONE);
            if(stockItem != null && stockItem.isRetailBuyRequest()) {
                status = getLocalizedString("request_cancelled");
            }
            hideStatus = false;
        } else if(requestStatus.equals("decline")) {
            color = R.color.status_red;
            status = getLocalizedString("declined");

            mAcceptOffer.setVisibility(View.GONE);
            mDeclineOffer.setVisibility(View.GONE);
            mModifyOffer.setVisibility(View.GONE);
            mWithdrawOffer.setVisibility(View.GONE);
            mRequestStatusDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            hideStatus = false;
        } else {
            color = R.color.status_orange;
        }

        mRequestStatusIcon.getDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.default_white_color), PorterDuff.Mode.MULTIPLY);
        mRequestStatusDescription.setText(status);
        // color holds a resource id, resolved here. getActivity() must be attached at this point.
        mStatusContainer.setBackgroundColor(ContextCompat.getColor(getActivity(), color));

        if(hideStatus) {
            mStatusContainer.setVisibility(View.GONE);
        } else {
            mStatusContainer.setVisibility((View.VISIBLE));
        }

        // Called last, so the base class sees the visibilities set above.
        super.setStatus();
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // Progress is delegated to the host activity, which the cast requires to be
        // DiamondRequestActivity. The call is skipped when the fragment is detached or the host is
        // finishing.
        DiamondRequestActivity ctx = (DiamondRequestActivity) getActivity();
        if (ctx == null || ctx.isFinishing()) {
            return;
        }
        ctx.setProgressVisibility(visibility);
    }

    /**
     * Builds a one-column table of memo-request details. Example: a non-retail item whose menu
     * holds Stock MR, OriginalPrice MR and TotalPrice MR, all in the current price mode, loses
     * OriginalPrice MR and gets a 2x1 table of Stock and TotalPrice.
     */
    private void setCustomMenu(){
        VdbCustomInfoLayout customInfo = (VdbCustomInfoLayout) rootView.findViewById(R.id.request_custom_info_layout);

        ArrayList<CustomMenu.MenuItem> orderedMemoRequestList = new ArrayList<>();
        // A null memoRequest menu leaves the list empty, so the table is never filled.
        if(mCustomMenu.memoRequest != null){
            orderedMemoRequestList.addAll(mCustomMenu.memoRequest.getMenuItems());
        }

        if(customInfo != null && orderedMemoRequestList.size() > 0 && mItem != null) {
            setMemoRequestMap(mItem);
            String priceMode = ViewUtils.getPriceModeString(mPriceMode);
            // The filtered list is new, so the removals below do not touch the menu's own list.
            ArrayList<CustomMenu.MenuItem> menuItems = filterItemsOnPriceMode(orderedMemoRequestList, priceMode);

            // Each name matches at most one removal rule, so iterator.remove() runs at most once
            // per element and never throws IllegalStateException.
            for (Iterator<CustomMenu.MenuItem> iterator = menuItems.iterator(); iterator.hasNext();) {
                CustomMenu.MenuItem i = iterator.next();
                if (i.getName().equals("Discount MR") && ViewUtils.hideDiscountForFancyColorDiamond(mItem)) {
                    iterator.remove();
                }

                // Retail buyers lose the original and markup prices, retail sellers lose the total
                // price, and non-retail requests always lose the original and markup prices.
                if(stockItem != null && stockItem.isRetailBuyRequest()) {
                    if(TextUtils.equals(stockItem.view_type, "buyer_view")) {
                        if (i.getName().equals("OriginalPrice MR") || i.getName().equals("MarkupPrice MR")) {
                            iterator.remove();
                        }
                    } else if(TextUtils.equals(stockItem.view_type, "seller_view")) {
                        if (i.getName().equals("TotalPrice MR")) {
                            iterator.remove();
                        }
                    }
                } else {
                    if (i.getName().equals("OriginalPrice MR") || i.getName().equals("MarkupPrice MR")) {
                        iterator.remove();
                    }
                }
            }

            // Keeps the sorted menu order. A name missing from memoRequestMap yields a null value,
            // and a repeated short name keeps its first position with the last value.
            LinkedHashMap<String, String> orderedValueMap = new LinkedHashMap<>();

            for (CustomMenu.MenuItem m : menuItems) {
                orderedValueMap.put(m.getShortName(), memoRequestMap.get(m.getName()));
            }

            if(menuItems.size() > 0) {
                customInfo.setStretchAllColumns(true);
                // Rows equal the item count, which can exceed the map's size if short names
                // repeat.
                customInfo.setTableMatrix(menuItems.size(),1, LAYOUT);
                customInfo.populateVertically(orderedValueMap);
            }
        }
    }
    /**
     * Every price is formatted with the item's own currency symbol.
     */
    private void setMemoRequestMap(Item item){
        memoRequestMap.put("Discount MR", item.getDiscountPercent());
        memoRequestMap.put("PC MR", item.getDiamondPricePerCarat(item.getCurrency_symbol()));
        memoRequestMap.put("TotalPrice MR", item.getDiamondTotalPrice(isProductTypeJewelry, item.getCurrency_symbol()));
        memoRequestMap.put("Stock MR", item.getFullStockNumber(rootView.getContext()));
        memoRequestMap.put("Lab MR", item.getLabLong());
        memoRequestMap.put("Report MR", item.getCertNum());
        memoRequestMap.put("Shape MR", item.getShapeLong());
        // Carat text is formatted through the ParcelUtils instance for the current product type.
        memoRequestMap.put("Carat MR", ParcelUtils.Companion.getInstance(mProductTypeString).getCaratSize(item.getcaratUnformatted(), mProductTypeString));
        memoRequestMap.put("Color MR", item.getLongColorValue());
        memoRequestMap.put("Clarity MR", item.getClarityFormatted());
        memoRequestMap.put("Type MR", item.getGem_type());
        memoRequestMap.put("Treatment MR", item.getTreatmentFormatted());
        memoRequestMap.put("Origin MR", item.getCountryOfOrigin());
    }

    /**
     * Keeps items whose price modes include priceMode, then sorts them by CustomMenu.BY_ORDER.
     * Returns an empty list if none match and leaves the input unchanged.
     */
    private ArrayList<CustomMenu.MenuItem> filterItemsOnPriceMode(ArrayList<CustomMenu.MenuItem> menuItems, String priceMode){
        ArrayList<CustomMenu.MenuItem> filteredList = new ArrayList<>();
        for (CustomMenu.MenuItem item : menuItems) {
            if (item.getPriceModes().contains(priceMode)) {
                filteredList.add(item);
            }
        }

        Collections.sort(filteredList, CustomMenu.BY_ORDER);
        return filteredList;
    }

    @Override
    public void openScreenToModify() {

    }

    @Override
    public void setResetList() {

    }
}
