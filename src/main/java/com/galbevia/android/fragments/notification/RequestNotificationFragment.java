package com.galbevia.android.fragments.notification;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DoubleUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.Utils;
import com.galbevia.android.BuyDiamondActivity;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.DiamondRequestActivity;
import com.galbevia.android.HoldDiamondActivity;
import com.galbevia.android.MemoDiamondActivity;
import com.galbevia.android.R;
import com.galbevia.android.adapters.NotificationRequestListAdapter;
import com.galbevia.android.controllers.BulkRequestManager;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.listeners.OnItemSelectedPositionListener;
import com.galbevia.android.utils.DateUtils;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows one request notification, for a single item or a bulk request. It drives the action
 * buttons, the status banner and the selectable item list, and it receives row taps and row
 * checkbox taps from the list adapter.
 */
public class RequestNotificationFragment extends RequestBaseFragment implements OnItemSelectedPositionListener,
        NotificationRequestListAdapter.OnItemCheckBoxClickListener {
    private String statusDescription;
    private int statusColor;
    private float smallSize;
    private float normalSize;
    private int collapsibleMenuHeight;
    private NotificationRequestListAdapter notificationRequestListAdapter;

    /**
     * The argument keys written here must match the keys that onCreate reads back.
     */
    public static RequestNotificationFragment newInstance(StockRequest.StockItem requestItem,
                                                          boolean singleItemRequest,
                                                          boolean totalOfferedPriceApplied,
                                                          boolean childItemOfBulkRequest) {
        RequestNotificationFragment requestNotificationFragment = new RequestNotificationFragment();
        Bundle serviceListBundle = new Bundle();
        serviceListBundle.putParcelable("com.galbevia.android.REQUEST_STOCK_ITEM", requestItem);
        serviceListBundle.putBoolean("single_item_request", singleItemRequest);
        serviceListBundle.putBoolean("total_offer_price_applied", totalOfferedPriceApplied);
        serviceListBundle.putBoolean("child_item_of_bulk_request", childItemOfBulkRequest);
        requestNotificationFragment.setArguments(serviceListBundle);
        return requestNotificationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        normalSize = getResources().getDimensionPixelSize(R.dimen.normal_text_size);
        smallSize = getResources().getDimensionPixelSize(R.dimen.small_text_size);
        Bundle data = getArguments();
        if (data != null) {
            StockRequest.StockItem requestItem = data.getParcelable("com.galbevia.android.REQUEST_STOCK_ITEM");
            this.singleItemRequest = data.getBoolean("single_item_request");
            this.childItemOfBulkRequest = data.getBoolean("child_item_of_bulk_request");
            this.totalOfferPriceApplied = data.getBoolean("total_offer_price_applied");
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            // For a bulk parent (children > 0), the parent itself is not added to
            // bulkStockItemList. The list stays empty until fetchChildNotifications fills it from
            // onViewCreated. A single item is added directly, so the list has exactly one entry.
            if (requestItem != null) {
                this.stockItem = requestItem;
                if (stockItem.getNumOfChildren() > 0) {
                    FirebaseCrashlytics.getInstance().log("Bulk Buy Request Fragment(BulkStockItem)");
                } else {
                    bulkStockItemList.add(requestItem);
                    FirebaseCrashlytics.getInstance().log("Buy Request Fragment(StockItem)");
                }
                FirebaseCrashlytics.getInstance().log(gson.toJson(requestItem));
            }
        } else {
            FirebaseCrashlytics.getInstance().log("Request Notification Fragment (StockItem)");
            FirebaseCrashlytics.getInstance().log("Stock Item Null");
            // Without arguments there is no request to show, so the hosting activity is closed.
            requireActivity().finish();
        }
    }

    private void setLocalizationData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The jewelry_builder secondary type is checked first and takes precedence over the
        // bulk_quote layout.
        View view = inflater.inflate(TextUtils.equals(stockItem.secondary_request_type, "jewelry_builder") ? R.layout.jewelry_builder_request_notification :
                (stockItem.getRequestType().contains("bulk_quote")) ?
                        R.layout.fragment_quote_request_notification : R.layout.fragment_request_notification, container, false);
        isQuoteRequest = stockItem.getRequestType().contains("bulk_quote");
        mActionButtonContainer = view.findViewById(R.id.action_buttons_container);
        // A list holding exactly one entry is treated as a single item request, even if the
        // argument said otherwise. A bulk parent still has an empty list here, so it keeps the
        // value that was passed in.
        singleItemRequest = singleItemRequest || bulkStockItemList.size() == 1;
        setHasOptionsMenu(true);
        if (stockItem.quote_details != null) {
            this.mTotalOfferPriceApplied = stockItem.quote_details.total_offer_price_applied;
        }
        // For non-quote requests, the additional attributes override any value taken from
        // quote_details just above.
        if (!isQuoteRequest && stockItem.getAdditionalAttributes() != null) {
            this.mTotalOfferPriceApplied = stockItem.getAdditionalAttributes().total_offer_price_applied;
        }
        notificationRequestListAdapter = new NotificationRequestListAdapter(requireContext(), bulkStockItemList,
                this, mColors, mPriceMode, mProductTypeString, stockItem.getRequestType(),
                stockItem.getSecondaryRequestType(), this, isQuoteRequest, viewType, mTotalOfferPriceApplied, singleItemRequest);
        if (!TextUtils.equals(stockItem.getSecondaryRequestType(), "jewelry_builder") && stockItem.vendor_info != null && stockItem.vendor_info.jbtDetail != null) {
            setUpJBTInfoFragment(stockItem.item, stockItem.vendor_info.jbtDetail, "notification_page", false);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter keeps its constructor values unless a non-empty override is available.
        if (!TextUtils.isEmpty(secondaryRequestType)) {
            notificationRequestListAdapter.setSecondaryRequestType(secondaryRequestType);
        }
        if (!TextUtils.isEmpty(viewType)) {
            notificationRequestListAdapter.setViewType(viewType);
        }
        String declineTitle = getLocalizedString("decline_title");
        if (TextUtils.equals(viewType, "buyer_view") &&
                TextUtils.equals(stockItem.getItem().getDiamondCategory(), "loose_parcel")
                && priceDisclaimerTextWidget != null) {
            priceDisclaimerTextWidget.setText(getLocalizedString("parcel_price_disclaimer"));
            priceDisclaimerTextWidget.setVisibility(View.VISIBLE);
        }
        // This is the buy message. The memo and hold checks below replace it. Hold is checked
        // last, so a type containing both words ends up with the hold texts.
        String acceptRequestMsg = TextUtils.equals(stockItem.getItem().getDiamondCategory(), "loose_parcel") ?
                getLocalizedString("parcel_accept_request") :
                String.format(LocaleUtils.getInstance().getCurrentLocale(), getLocalizedString("accept_buy_request"),
                        mItem.getCurrency_symbol() + DoubleUtils.Companion.getDoubleValue(totalOfferedPrice));
        String confirmBtnName = getLocalizedString("confirm");
        String cancelBtnName = getLocalizedString("cancel");
        if (requestType.contains("memo")) {
            declineTitle = getLocalizedString("confirm_decline_request");
            acceptRequestMsg = TextUtils.equals(bmhRequestType, "purchasing_agent") ?
                    getLocalizedString("accept_memo_request_pa") : getLocalizedString("accept_memo_request");
            confirmBtnName = getLocalizedString("accept");
            cancelBtnName = getLocalizedString("dismiss");
        }
        if (requestType.contains("hold")) {
            declineTitle = getLocalizedString("confirm_decline_request");
            acceptRequestMsg = getLocalizedString("accept_hold_request");
            confirmBtnName = getLocalizedString("accept");
            cancelBtnName = getLocalizedString("dismiss");
        }
        setDeclineOfferResId(declineTitle);
        setCancelRequestResId(getLocalizedString("confirm_cancel_buyer"));
        acceptPopUpPositiveText = confirmBtnName;
        acceptPopUpNegativeText = cancelBtnName;
        acceptNegativeColorResourceId = R.color.alert_decline_color;
        mAcceptOfferContent = acceptRequestMsg;
        setWithdrawOfferResId(getLocalizedString("confirm_withdraw_request"));

        bulkItemsRecyclerView.setAdapter(notificationRequestListAdapter);
        setupButtons();
        setupActionButtons();
        mItemListMenu.setCheckBoxClickedListener(onClickListener);
        mItemListMenu.setSecondaryButtonVisibility(Utils.showStockItemField(mProductTypeString, mPriceMode));
        mItemListMenu.setSecondaryButtonTitle(getLocalizedString("single_copy_stock"));
        mItemListMenu.setSecondaryClickedListener(onSecondaryListener);
        // Quote requests always get the select-all checkbox. Other requests get it only in the
        // seller view with several items, and there it starts activated.
        if (isQuoteRequest) {
            mItemListMenu.setCheckboxVisibility(true);
            mItemListMenu.setImageVisibility(false);
        } else if (!isQuoteRequest && viewType.equals("seller_view") && !singleItemRequest) {
            mItemListMenu.setCheckboxVisibility(true);
            mItemListMenu.setImageVisibility(false);
            mItemListMenu.setActivated(true);
        }
        activityRef.get().hideProgressDialog();
        // Plays a scroll hint when the request has more children than can be shown expanded.
        if (stockItem != null && stockItem.getNumOfChildren() > maximumExpandedRequestItemCount) {
            ViewUtils.showScrollAnimation(mScrollView, 95);
        }
        if (stockItem != null && stockItem.getNumOfChildren() > 0) {
            // Posted so that the heights are read after layout. Earlier they would still be 0.
            view.post(() -> {
                collapsibleMenuHeight = mSupplierMenu.getHeight();
                // The content height is estimated as two collapsible menu headers + top info +
                // 40dp + request data (+ payment info when shown). If that exceeds the scroll
                // view, a smaller scroll hint is played.
                int layoutHeight = collapsibleMenuHeight * 2 + customInfoLayoutTop.getHeight() + ViewUtils.parseDpValues(40)
                        + mRequestDataLayout.getHeight();
                if (showTotalOfferedPrice()) {
                    layoutHeight += customPaymentInfoLayout.getHeight();
                }
                if (layoutHeight > mScrollView.getHeight()) {
                    ViewUtils.showScrollAnimation(mScrollView, 25);
                }
                ViewGroup.LayoutParams layoutParams = bulkItemsRecyclerView.getLayoutParams();
                // Sizes the list to fill the scroll view below the item list menu header. For
                // example, a 1200px scroll view with a 120px header gives a 1080px list.
                layoutParams.height = mScrollView.getHeight() - mItemListMenu.getHeight();
                bulkItemsRecyclerView.setLayoutParams(layoutParams);
            });
            // The dialog was hidden above for the non-bulk case and is shown again while children
            // are fetched.
            activityRef.get().showProgressDialog();
            fetchChildNotifications(false);
        }
        if (isJewelryBuilder) {
            setTypography();
            setLocalizationData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Status and button visibility are re-applied on every resume, so they reflect any change
        // made on a screen opened from here.
        setStatus();
    }

    private void setTypography() {
        mCommentsWidget.setKeyTypographyStyle(Constants.BODY_R);
        mCommentsWidget.setValueTypographyStyle(Constants.BODY_M);
        mSupplierMenu.setTypographyStyle(Constants.BODY_M);
    }

    /**
     * Select-all toggles only items whose status is "pending". Throughout this class isSelected 0
     * means selected and 1 means not selected. The per-row checkbox and the copy action use the
     * same convention.
     */
    private VdbCollapseMenu.checkBoxClickedListener onClickListener = new VdbCollapseMenu.checkBoxClickedListener() {
        @Override
        public void onCheckBoxClicked(boolean isChecked) {
            int selectedCount = 0;
            if (bulkStockItemList != null && !bulkStockItemList.isEmpty()) {
                for (StockRequest.StockItem item : bulkStockItemList) {
                    if (TextUtils.equals(item.status, "pending")) {
                        selectedCount++;
                        item.setIsSelected(isChecked ? 0 : 1);
                    }
                }
                // mRemainItemCount holds the number of selected pending items. It becomes 0 when
                // unchecked. The buttons and the select-all state are derived from it.
                mRemainItemCount = isChecked ? selectedCount : 0;
            }
            notificationRequestListAdapter.notifyDataSetChanged();
            UpdateButtonStatus();
        }
    };

    /**
     * Opens the hold, memo or buy screen prefilled with this request's values so they can be
     * modified.
     */
    @Override
    public void openScreenToModify() {
        if (stockItem == null) {
            Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
            return;
        }
        String requestHours = stockItem.getHoldHours();
        // Strips the English and translated hour suffixes so only the number is passed on, for
        // example "24 hours" becomes "24". This happens only when the localized "hours" word is
        // present.
        if (!TextUtils.isEmpty(requestHours) && requestHours.contains(getLocalizedString("hours"))) {
            requestHours = requestHours.replace(" HOURS", "").replace(" hours", "")// No I18n
                    .replace(getTranslatedHourText(true), "")
                    .replace(getTranslatedHourText(false), "");
        }
        Intent modifyRequestIntent;
        // Hold is checked before memo, and anything else opens the buy screen.
        if (requestType.contains("hold")) {
            modifyRequestIntent = new Intent(getActivity(), HoldDiamondActivity.class);
        } else if (requestType.contains("memo")) {
            modifyRequestIntent = new Intent(getActivity(), MemoDiamondActivity.class);
        } else {
            modifyRequestIntent = new Intent(getActivity(), BuyDiamondActivity.class);
        }
        ViewUtils.setProductValues(modifyRequestIntent, mProductTypeString, mPriceMode);
        modifyRequestIntent.putExtra("diamond", mItem);
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_TITLE", requestType.contains("hold") ? getLocalizedString("modify_hold_request") :
                TextUtils.equals(stockItem.getItem().getDiamondCategory(), "loose_parcel") ?
                        Utils.getParcelCustomizedValue(mProductTypeString, "ModifyBuyRequest", mPriceMode) :
                        getLocalizedString("modify_buy_request"));
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_PAYMENT_TYPE", paymentType);
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_PAY_WITHIN", payWithinDays);
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_TOTAL_OFFERED_PRICE", totalOfferedPrice);
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_PRICE_PER_CARAT_OFFERED_PRICE", offeredPricePerCarat);
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_DISCOUNT", offeredDiscountPercent);
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_TYPE", requestType);
        // Hours are sent only for hold requests; the others receive an empty string.
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_HOURS", requestType.contains("hold") ? requestHours : "");
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_STATUS", requestStatus);
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_MODIFY", true);
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_COMMENTS", requestComments);
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_ID", requestId);
        modifyRequestIntent.putExtra("com.galbevia.android.REQUEST_VIEW_TYPE", viewType);
        if (stockItem.getAdditionalAttributes() != null) {
            if (stockItem.getAdditionalAttributes().configMap != null) {
                modifyRequestIntent.putExtra("config_data", stockItem.getAdditionalAttributes().configMap);
            }
            if (stockItem.getAdditionalAttributes().personalizationMap != null) {
                modifyRequestIntent.putExtra("personalization_data", stockItem.getAdditionalAttributes().personalizationMap);
            }
        }
        // For bulk requests, the chosen items are handed over through BulkRequestManager rather
        // than the intent, which only carries the flag.
        if (stockItem.getNumOfChildren() > 0) {
            modifyRequestIntent.putExtra("bulk_item_request", true);
            BulkRequestManager.setSelectedItems(getStockItems());
        }
        modifyRequestIntent.putExtra("parcel_quantity", parcelQuantity);
        modifyRequestIntent.putExtra("parcel_offer_size", parcelOfferSize);
        // Request code 210 identifies this modify flow when the result comes back.
        startActivityForResult(modifyRequestIntent, DiamondRequestActivity.REQUEST_CODE_MODIFY);
    }

    /**
     * The seller view gets accept and decline. The buyer view gets modify and withdraw depending
     * on the request type. The jewelry builder and quote checks run last and override the earlier
     * visibility.
     */
    private void setupButtons() {
        if (viewType.equals("seller_view")) {
            mModifyOffer.setVisibility(View.GONE);
            mAcceptOffer.setVisibility(View.VISIBLE);
            mDeclineOffer.setVisibility(View.VISIBLE);
            if (isQuoteRequest) {
                mDeclineOffer.setBtnText(getLocalizedString("decline"));
                mMessagesButton.setBtnText(getLocalizedString("messages"));
            }
        } else {
            mAcceptOffer.setVisibility(View.GONE);
            mDeclineOffer.setVisibility(View.GONE);
            if (requestType.contains("memo")) {
                mWithdrawOffer.setVisibility(View.VISIBLE);
            }
            if (requestType.contains("hold")) {
                // Modify stays hidden when action buttons are disabled, but withdraw is still
                // shown.
                if (!disableActionButtonFunctionality) {
                    mModifyOffer.setVisibility(View.VISIBLE);
                }
                mWithdrawOffer.setVisibility(View.VISIBLE);
            }
            if (requestType.contains("buy")) {
                if (!disableActionButtonFunctionality) {
                    mModifyOffer.setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mModifyOffer.getLayoutParams();
                layoutParams.alignWithParent = true;
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            // Jewelry builder requests never offer modify, only withdraw.
            if (isJewelryBuilder) {
                mModifyOffer.setVisibility(View.GONE);
                mWithdrawOffer.setVisibility(View.VISIBLE);
            }
            if (isQuoteRequest) {
                // Registered users can only withdraw a quote. Other users see accept and withdraw,
                // and decline is hidden.
                if (is_user_registered) {
                    mAcceptOffer.setVisibility(View.GONE);
                    mWithdrawOffer.setVisibility(View.VISIBLE);
                    mWithdrawOffer.setBtnText(getLocalizedString("withdraw"));
                } else {
                    mDeclineOffer.setVisibility(View.GONE);
                    mAcceptOffer.setVisibility(View.VISIBLE);
                    mWithdrawOffer.setVisibility(View.VISIBLE);
                    mWithdrawOffer.setBtnText(getLocalizedString("withdraw"));
                }
            }

        }
    }

    @Override
    protected void updateAdapter(boolean isScrollVisible, boolean shouldAlreadyExpanded) {
        super.updateAdapter(isScrollVisible, shouldAlreadyExpanded);
        notificationRequestListAdapter.notifyDataSetChanged();
        if (isScrollVisible || shouldAlreadyExpanded) {
            setScrollItemsVisibility(true);
            if (!mItemListMenu.isCollapsed) {
                mItemListMenu.toggleExpansion();
            }
        }
        // Modify is enabled once the list holds more than one item.
        if (bulkStockItemList.size() > 1) {
            mModifyOffer.setEnabled(true);
        }
        if (isJewelryBuilder) {
            mItemListMenu.expandView(true);
        }
    }

    @Override
    protected void refreshFragment() {
        super.refreshFragment();
        notificationRequestListAdapter.notifyDataSetChanged();
        if (isJewelryBuilder) {
            mItemListMenu.expandView(true);
        }
    }

    /**
     * Starts from orange "pending" and lets the per-type helper change the colour, text size and
     * buttons. Unknown request types keep the orange colour and the buy icon, and no buttons
     * change.
     */
    @Override
    public void setStatus() {
        statusColor = R.color.status_orange;
        statusDescription = getLocalizedString("request_pending");
        int requestTypeImage;
        switch (requestType) {
            case "buy_diamond":
            case "buy_jewelry":
            case "buy_lab_grown_diamond":
            case "buy_gemstone":
            case "bulk_buy_diamond":
            case "bulk_buy_jewelry":
            case "bulk_buy_lab_grown_diamond":
            case "bulk_buy_gemstone":
            case "bulk_quote_diamond":
            case "bulk_quote_jewelry":
            case "bulk_quote_lab_grown_diamond":
            case "bulk_quote_gemstone":
                getBuyStatus();
                requestTypeImage = R.drawable.ic_buy_icon;
                break;
            case "hold_diamond":
            case "hold_jewelry":
            case "hold_lab_grown_diamond":
            case "hold_gemstone":
            case "bulk_hold_diamond":
            case "bulk_hold_jewelry":
            case "bulk_hold_lab_grown_diamond":
            case "bulk_hold_gemstone":
                getHoldStatus();
                requestTypeImage = R.drawable.ic_hold_icon;
                break;
            case "diamond_memo":
            case "jewelry_memo":
            case "lab_grown_diamond_memo":
            case "gemstone_memo":
            case "bulk_diamond_memo":
            case "bulk_jewelry_memo":
            case "bulk_lab_grown_diamond_memo":
            case "bulk_gemstone_memo":
                getMemoStatus();
                requestTypeImage = R.drawable.ic_memo_icon;
                break;
            default:
                requestTypeImage = R.drawable.ic_buy_icon;
                break;
        }
        // Quote requests always use their own icon, whatever the request type matched above.
        if (isQuoteRequest) {
            requestTypeImage = R.drawable.ic_place_your_request;
        }
        // The server message replaces any description assigned by the helper methods above.
        statusDescription = getRequestStatusText();
        mStatusContainer.setBackgroundColor(ContextCompat.getColor(requireActivity(), statusColor));
        mRequestStatusIcon.setImageResource(requestTypeImage);
        // MULTIPLY with white keeps the icon's own colours.
        mRequestStatusIcon.getDrawable().setColorFilter(ContextCompat.getColor(requireActivity(), R.color.default_white_color), PorterDuff.Mode.MULTIPLY);
        mRequestStatusDescription.setText(statusDescription);
        // The shared status handling in the base class runs after the values here are set.
        super.setStatus();
    }

    /**
     * Returns the server message, or "" when it is null. The first $$$...$$$ placeholder is
     * replaced, markers included, by the formatted updatedAt. For example "Accepted on $$$x$$$"
     * becomes "Accepted on " followed by the date. Every copy of that exact placeholder is
     * replaced, but a differently worded second placeholder is left as it is.
     */
    private String getRequestStatusText() {
        String mRequestStatus = "";
        if (stockItem.request_notification_msg != null) {
            mRequestStatus = stockItem.request_notification_msg;
        }
        if (mRequestStatus.contains("$$$")) {
            Pattern p = Pattern.compile("\\$\\$\\$(.*?)\\$\\$\\$");// text between $$$ markers
            Matcher m = p.matcher(mRequestStatus);
            if (m.find()) {
                String mDate = m.group();
                mRequestStatus = mRequestStatus.replace(mDate, DateUtils.getInstance().getFormattedDate(this.updatedAt));
            }
        }
        if (!requestType.contains("hold")) {
            mRequestHours.setVisibility(View.GONE);
        }
        return mRequestStatus;
    }

    /**
     * Status strings must match exactly, including the space in "partially accepted". Any other
     * status keeps the buttons as they are, with normal text size.
     */
    private void getBuyStatus() {
        mRequestHours.setVisibility(View.GONE);
        switch (requestStatus) {
            case "withdraw":
            case "decline":
                // Only jewelry builder requests also lose withdraw on a withdrawn or declined buy.
                if (isJewelryBuilder) {
                    mWithdrawOffer.setVisibility(View.GONE);
                }
                mAcceptOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                mModifyOffer.setVisibility(View.GONE);
                mRequestStatusDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                statusColor = R.color.status_red;
                break;
            case "accepted":
                mAcceptOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                mModifyOffer.setVisibility(View.GONE);
                mCancelOffer.setVisibility(View.GONE);
                mWithdrawOffer.setVisibility(View.GONE);
                mRequestStatusDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                statusColor = R.color.status_green;
                break;
            // Awaiting confirmation keeps the default colour and only hides accept and decline.
            case "awaiting_confirmation":
                mRequestStatusDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize);
                mAcceptOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                break;
            case "partially accepted":
                mAcceptOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                mModifyOffer.setVisibility(View.GONE);
                mCancelOffer.setVisibility(View.GONE);
                mWithdrawOffer.setVisibility(View.GONE);
                mRequestStatusDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize);
                statusColor = R.color.status_green;
                break;
            default:
                mRequestStatusDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                break;
        }
    }

    private void getMemoStatus() {
        mRequestHours.setVisibility(View.GONE);
        switch (requestStatus) {
            case "withdraw":
                mAcceptOffer.setVisibility(View.GONE);
                mCancelOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                mWithdrawOffer.setVisibility(View.GONE);
                mModifyOffer.setVisibility(View.GONE);
                statusColor = R.color.status_red;
                break;
            case "cancelled":
                mAcceptOffer.setVisibility(View.GONE);
                mCancelOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                mWithdrawOffer.setVisibility(View.GONE);
                statusColor = R.color.status_red;
                break;
            case "decline":
                mAcceptOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                mModifyOffer.setVisibility(View.GONE);
                mWithdrawOffer.setVisibility(View.GONE);
                mRequestStatusDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                statusColor = R.color.status_red;
                break;
            // An accepted memo can still be declined by the seller or cancelled by the buyer.
            case "accepted":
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
                statusColor = R.color.status_green;
                break;
            case "partially accepted":
                mAcceptOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                mModifyOffer.setVisibility(View.GONE);
                mWithdrawOffer.setVisibility(View.GONE);
                mRequestStatusDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                statusColor = R.color.status_green;
                break;
            default:
                break;
        }
    }

    // hold, bulkHold
    private void getHoldStatus() {
        String mRequestDescription = holdHours;
        mRequestHours.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize);
        switch (requestStatus) {
            case "withdraw":
                mAcceptOffer.setVisibility(View.GONE);
                mCancelOffer.setVisibility(View.GONE);
                mWithdrawOffer.setVisibility(View.GONE);
                mModifyOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                statusColor = R.color.status_red;
                mRequestDescription = "";
                break;
            case "expired":
                // Falls through to "cancelled", so an expired hold hides the same buttons and
                // turns red.
                statusDescription = expiredOn;
            case "cancelled":
                mAcceptOffer.setVisibility(View.GONE);
                mCancelOffer.setVisibility(View.GONE);
                mWithdrawOffer.setVisibility(View.GONE);
                mModifyOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                statusColor = R.color.status_red;
                mRequestDescription = "";
                break;
            case "decline":
                mAcceptOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                mModifyOffer.setVisibility(View.GONE);
                mWithdrawOffer.setVisibility(View.GONE);
                mRequestStatusDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                statusColor = R.color.status_red;
                break;
            case "accepted":
                // Accepted holds show the remaining time instead of the requested hours.
                String mHoldTimeRemaining = getHourRemaining(timeRemaining);
                mRequestDescription = String.format(LocaleUtils.getInstance().getCurrentLocale(), getLocalizedString("remaining"), mHoldTimeRemaining);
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
                statusColor = R.color.status_green;
                break;
            case "partially accepted":
                mAcceptOffer.setVisibility(View.GONE);
                mDeclineOffer.setVisibility(View.GONE);
                mModifyOffer.setVisibility(View.GONE);
                mCancelOffer.setVisibility(View.GONE);
                mRequestStatusDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                statusColor = R.color.status_green;
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(mRequestDescription)) {
            mRequestHours.setVisibility(View.GONE);
        } else {
            mRequestHours.setVisibility(View.VISIBLE);
            mRequestHours.setText(mRequestDescription);
        }
    }


    /**
     * The host must be a DiamondRequestActivity. Nothing happens once the activity is finishing or
     * detached.
     */
    @Override
    public void setProgressVisibility(int visibility) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((DiamondRequestActivity) getActivity()).setProgressVisibility(visibility);
        }
    }

    /**
     * Copies the selected pending stock numbers to the clipboard when anything is selected, and
     * otherwise copies all stock numbers. Each number is prefixed with a space, for example " A1
     * B2". Nothing is copied, and the title stays unchanged, when the result is empty.
     */
    private VdbCollapseMenu.secondaryButtonClickedListener onSecondaryListener = new VdbCollapseMenu.secondaryButtonClickedListener() {
        @Override
        public void onSecondaryButtonClicked(boolean isClicked) {
            if (bulkStockItemList != null && !bulkStockItemList.isEmpty()) {
                String stockItems = "";
                for (StockRequest.StockItem item : bulkStockItemList) {
                    if (mRemainItemCount != 0) {
                        if (TextUtils.equals(item.status, "pending") && item.isSelected == 0) {
                            stockItems += " " + item.getItem().getStockNum();
                        }
                    } else {
                        stockItems += " " + item.getItem().getStockNum();
                    }
                }
                if (!TextUtils.isEmpty(stockItems)) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", stockItems);
                    clipboard.setPrimaryClip(clip);
                    mItemListMenu.setSecondaryButtonTitle(getLocalizedString("copied_stock"));
                    mItemListMenu.setSecondaryButtonImageHide();
                }
            }
        }
    };

    /**
     * Taps are ignored on jewelry builder requests. With jewelry builder enabled in the app, only
     * configured items in a multi-item list trigger a fetch, and other taps do nothing.
     */
    @Override
    public void onItemSelected(int position)
    {
        if (!TextUtils.isEmpty(secondaryRequestType) && TextUtils.equals(secondaryRequestType, "jewelry_builder")) {
            return;
        }
        StockRequest.StockItem bulkItem = bulkStockItemList.get(position);
        Item item = bulkItem.getItem();
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
            if (bulkStockItemList.size() > 1 && bulkItem.configurationDetails != null &&
                    ((bulkItem.configurationDetails.configMap != null && !bulkItem.configurationDetails.configMap.isEmpty()) || (bulkItem.configurationDetails.personalizationMap != null && !
                            bulkItem.configurationDetails.personalizationMap.isEmpty()))) {
                getStockItem(bulkItem.getRequestId(), viewType, true, mTotalOfferPriceApplied, true); // Fetching request data for jewelry builder request config
            }
        } else {
            // In a multi-item list, the seller always fetches the child request. The buyer fetches
            // it only for configured custom designs, and otherwise opens the detail page.
            if (bulkStockItemList.size() > 1) {
                if (TextUtils.equals(viewType, "seller_view")) {
                    getStockItem(bulkItem.getRequestId(), viewType, true, mTotalOfferPriceApplied, true);
                } else if (TextUtils.equals(viewType, "buyer_view")) {
                    if (item != null && item.customDesignConfigurationAllowed() && bulkItem.configurationDetails != null && bulkItem.configurationDetails.configMap != null && !bulkItem.configurationDetails.configMap.isEmpty()) {
                        getStockItem(bulkItem.getRequestId(), viewType, true, mTotalOfferPriceApplied, true);
                    } else if (item != null && !TextUtils.isEmpty(item.getMItemType())) {
                        redirectToDetailPage(bulkItem, item);
                    } else {
                        Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // An item without an item type cannot be routed to a detail page, so a toast is
                // shown instead.
                if (!TextUtils.isEmpty(item.getMItemType())) {
                    redirectToDetailPage(bulkItem, item);
                } else {
                    Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Uses the newer detail page when it supports the item type, and otherwise falls back to
     * DiamondDetailsActivity by id. The configuration extras are added only when the item's config
     * map is non-empty.
     */
    private void redirectToDetailPage(StockRequest.StockItem bulkItem, Item item) {
        if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(item.getMItemType())) {
            Bundle bundle = new Bundle();
            if (bulkItem.configurationDetails != null && bulkItem.configurationDetails.configMap != null && !bulkItem.configurationDetails.configMap.isEmpty()) {
                bundle.putBoolean("from_notification_page", true);
                item.setCustomDesignConfiguration(true);
                item.setDisplayConfigurationV2(new ArrayList<>());
                if (bulkItem.getAdditionalAttributes() != null && bulkItem.getAdditionalAttributes().configMap != null) {
                    bundle.putSerializable("config_data", bulkItem.getAdditionalAttributes().configMap);
                }
                if (bulkItem.getAdditionalAttributes() != null && bulkItem.getAdditionalAttributes().personalizationMap != null) {
                    bundle.putSerializable("personalization_data", bulkItem.getAdditionalAttributes().personalizationMap);
                }
            }
            startActivity(ProductDetailsViewUtils.getInstance().getDetailPageIntent(item.getMItemType(), bundle, item, getContext()));
        } else {
            Intent intent = new Intent(getContext(), DiamondDetailsActivity.class);
            ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
            intent.putExtra("diamond_id", item.getId());
            intent.putExtra("sameLaunch", true);
            startActivity(intent);
        }
    }

    /**
     * Out-of-range positions are ignored. The toggle follows the 0 = selected convention, and the
     * count never drops below 0 on deselect.
     */
    @Override
    public void onCheckBoxClicked(int position) {
        if (position < 0 || position >= bulkStockItemList.size())
            return;

        StockRequest.StockItem stockItem = bulkStockItemList.get(position);
        if (stockItem.getIsSelected() == 0) {
            stockItem.setIsSelected(1);
            if (mRemainItemCount != 0) {
                mRemainItemCount--;
            }
        } else {
            stockItem.setIsSelected(0);
            mRemainItemCount++;
        }

        // Only the visible row is refreshed. Rows off screen pick up the new state from the item
        // when they are bound again.
        RecyclerView.ViewHolder holder = bulkItemsRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof NotificationRequestListAdapter.ViewHolder) {
            NotificationRequestListAdapter.ViewHolder itemHolder = (NotificationRequestListAdapter.ViewHolder) holder;
            itemHolder.markCheckbox(stockItem.isSelected, stockItem);
        }

        // Select-all is shown as active only when every item in the list is selected and there is
        // at least one.
        boolean selectAllActivated = (bulkStockItemList.size() == mRemainItemCount && mRemainItemCount > 0);
        mItemListMenu.setCheckboxActivated(selectAllActivated);
        UpdateButtonStatus();
    }

    /**
     * With at least one selected item, accept, decline and withdraw are enabled in both views.
     * With none, the seller loses accept and decline and the buyer loses accept and withdraw.
     * Buttons not listed keep their current state.
     */
    public void UpdateButtonStatus() {
        if (mRemainItemCount > 0) {
            if (viewType.equals("seller_view")) {
                mAcceptOffer.setEnabled(true);
                mDeclineOffer.setEnabled(true);
                mWithdrawOffer.setEnabled(true);
            } else {
                mAcceptOffer.setEnabled(true);
                mWithdrawOffer.setEnabled(true);
                mDeclineOffer.setEnabled(true);
            }
        } else {
            if (viewType.equals("seller_view")) {
                mAcceptOffer.setEnabled(false);
                mDeclineOffer.setEnabled(false);
            } else {
                mAcceptOffer.setEnabled(false);
                mWithdrawOffer.setEnabled(false);
            }
        }
    }

    /**
     * Resets the selection count and checks select-all only when every item is still selected.
     */
    @Override
    public void setResetList() {
        mSelectedItemCount = 0;
        if (mItemListMenu != null) {
            boolean selectAllActivated = mRemainItemCount > 0 && bulkStockItemList.size() == mRemainItemCount;
            mItemListMenu.setCheckboxChecked(selectAllActivated);
        }
    }
}
