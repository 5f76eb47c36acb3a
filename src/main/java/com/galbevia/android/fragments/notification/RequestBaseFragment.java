package com.galbevia.android.fragments.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.CanAcceptRequestResult;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.StockItemRequestStatus;
import com.sylelia.android.data.StockItemResponse;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.bulkRequests.BulkChildRequestResult;
import com.galbevia.android.DiamondRequestActivity;
import com.galbevia.android.MemoDiamondActivity;
import com.galbevia.android.MessagesActivity;
import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.DateUtils;
import com.galbevia.android.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the request detail screens hosted by DiamondRequestActivity. It reads the request's
 * values (initAttributes), binds the status bar, the request data and the action buttons, and runs
 * the actions: accept, decline, cancel and withdraw change the status of the request, or of the
 * selected children of a bulk request; modify opens the request form (openScreenToModify);
 * messages opens the request chat.
 */
public abstract class RequestBaseFragment extends VdbBaseFragment {
    /** A child result of 290 reports an action on a single request of a bulk request. */
    private static final int REQUEST_CODE_BULK_STATUS = DiamondRequestActivity.REQUEST_CODE_BULK_STATUS;
    private static final int REQUEST_CODE_MODIFY = DiamondRequestActivity.REQUEST_CODE_MODIFY;

    protected StockRequest.StockItem stockItem;
    protected Item mItem;
    protected NewLocation mCurrentLocation;
    /** The requests shown in the item list: the single request, or the children of a bulk one. */
    protected ArrayList<StockRequest.StockItem> bulkStockItemList = new ArrayList<>();
    protected WeakReference<DiamondRequestActivity> activityRef;

    protected int requestId;
    protected String requestType = "";
    protected String secondaryRequestType;
    protected String viewType = "";
    protected String requestStatus = "";
    protected String bmhRequestType;
    protected String holdHours;
    protected String expiredOn;
    protected String timeRemaining;
    protected String updatedAt;
    protected String paymentType;
    protected String payWithinDays;
    protected String totalOfferedPrice;
    protected String offeredPricePerCarat;
    protected String offeredDiscountPercent;
    protected String requestComments;
    protected int parcelQuantity;
    protected String parcelOfferSize;

    protected boolean singleItemRequest;
    protected boolean childItemOfBulkRequest;
    protected boolean totalOfferPriceApplied;
    protected boolean mTotalOfferPriceApplied;
    protected boolean isQuoteRequest;
    protected boolean isJewelryBuilder;
    protected boolean is_user_registered = true;
    protected boolean disableActionButtonFunctionality;
    /** Set when an action changed a child of a bulk request; the host reports it back. */
    public boolean hasPerformedActionOnSingleRequestOfBulkItem;
    /** Selected pending requests of the list (isSelected 0 means selected). */
    protected int mRemainItemCount;
    protected int mSelectedItemCount;
    protected int maximumExpandedRequestItemCount = 3;

    protected View mActionButtonContainer;
    protected View mStatusContainer;
    protected ImageView mRequestStatusIcon;
    protected VdbTextWidget mRequestStatusDescription;
    protected VdbTextWidget mRequestHours;
    protected VdbTextWidget priceDisclaimerTextWidget;
    protected VdbButtonWidget mAcceptOffer;
    protected VdbButtonWidget mDeclineOffer;
    protected VdbButtonWidget mCancelOffer;
    protected VdbButtonWidget mModifyOffer;
    protected VdbButtonWidget mWithdrawOffer;
    protected VdbButtonWidget mMessagesButton;
    protected VdbButtonWidget mMessageCounter;
    protected VdbButtonWidget mRequestItemFromSupplier;
    protected VdbCollapseMenu mItemListMenu;
    protected VdbCollapseMenu mSupplierMenu;
    protected RecyclerView bulkItemsRecyclerView;
    protected ScrollView mScrollView;
    protected VdbCustomInfoLayout customInfoLayoutTop;
    protected VdbCustomInfoLayout customPaymentInfoLayout;
    protected VdbCustomInfoLayout customSupplierInfoLayout;
    protected View mRequestDataLayout;
    protected InfoWidget mCommentsWidget;

    protected String mAcceptOfferContent;
    protected String acceptPopUpPositiveText;
    protected String acceptPopUpNegativeText;
    protected int acceptNegativeColorResourceId = R.color.default_purple_color;
    private String withdrawOfferContent;
    private String declineOfferContent;
    private String cancelRequestContent;

    /** A purchasing agent asks the actual supplier for the item through a memo request. */
    protected View.OnClickListener requestItemFromSupplier = v -> {
        if (mItem == null) {
            Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), MemoDiamondActivity.class);
        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
        intent.putExtra("diamond", mItem);
        startActivity(intent);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof DiamondRequestActivity) {
            activityRef = new WeakReference<>((DiamondRequestActivity) getActivity());
        } else {
            activityRef = new WeakReference<>(null);
        }
        if (savedInstanceState != null) {
            hasPerformedActionOnSingleRequestOfBulkItem = savedInstanceState.getBoolean("has_performed_action_on_single_request_of_bulk_item");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("has_performed_action_on_single_request_of_bulk_item", hasPerformedActionOnSingleRequestOfBulkItem);
    }

    /** Copies the request's values into the fields the screens read. */
    protected void initAttributes() {
        if (stockItem == null) {
            return;
        }
        if (mItem == null) {
            mItem = stockItem.getItem();
        }
        if (mItem != null && mCurrentLocation == null) {
            mCurrentLocation = mItem.getNewLocation();
        }
        requestId = stockItem.getRequestId();
        requestType = stockItem.getRequestType() != null ? stockItem.getRequestType() : "";
        secondaryRequestType = stockItem.getSecondaryRequestType();
        viewType = stockItem.getViewType() != null ? stockItem.getViewType() : "";
        requestStatus = stockItem.getStatus() != null ? stockItem.getStatus() : "";
        bmhRequestType = stockItem.bmh_request_type;
        holdHours = stockItem.getHoldHours();
        expiredOn = stockItem.getExpiredTime();
        timeRemaining = stockItem.getTimeRemaining();
        updatedAt = stockItem.getUpdatedAt();
        paymentType = stockItem.paymentType();
        payWithinDays = stockItem.payWithinDays();
        totalOfferedPrice = stockItem.getTotalOfferedPrice();
        offeredPricePerCarat = stockItem.getOfferedPricePerCarat();
        offeredDiscountPercent = stockItem.getOfferedDiscount();
        requestComments = stockItem.getComments();
        parcelQuantity = stockItem.quantity;
        parcelOfferSize = stockItem.offerSize;
        isJewelryBuilder = TextUtils.equals(secondaryRequestType, "jewelry_builder");
        isQuoteRequest = requestType.contains("bulk_quote");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAttributes();
        View buttons = mActionButtonContainer != null ? mActionButtonContainer : view;
        mAcceptOffer = buttons.findViewById(R.id.accept_offer);
        mDeclineOffer = buttons.findViewById(R.id.decline_offer);
        mCancelOffer = buttons.findViewById(R.id.cancel_offer);
        mModifyOffer = buttons.findViewById(R.id.modify_offer);
        mWithdrawOffer = buttons.findViewById(R.id.withdraw_offer);
        mMessagesButton = buttons.findViewById(R.id.go_to_messages);
        mMessageCounter = buttons.findViewById(R.id.message_counter);
        mStatusContainer = view.findViewById(R.id.request_status_button);
        mRequestStatusIcon = view.findViewById(R.id.request_status_icon);
        mRequestStatusDescription = view.findViewById(R.id.request_status_description);
        mRequestHours = view.findViewById(R.id.request_status_hour);
        priceDisclaimerTextWidget = view.findViewById(R.id.txt_price_disclaimer);
        mItemListMenu = view.findViewById(R.id.bulk_request_list_menu);
        mSupplierMenu = view.findViewById(R.id.supplierMenu);
        bulkItemsRecyclerView = view.findViewById(R.id.recycler_bulk_request_items);
        mScrollView = view.findViewById(R.id.scrollview);
        customInfoLayoutTop = view.findViewById(R.id.custom_info_layout_top);
        customPaymentInfoLayout = view.findViewById(R.id.custom_info_payment_layout);
        customSupplierInfoLayout = view.findViewById(R.id.custom_info_layout_supplier);
        mRequestDataLayout = view.findViewById(R.id.request_data_layout);
        mCommentsWidget = view.findViewById(R.id.info_comments);
        if (bulkItemsRecyclerView != null) {
            bulkItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (mItemListMenu != null && bulkItemsRecyclerView != null) {
            mItemListMenu.setCollapsableView(bulkItemsRecyclerView);
            mItemListMenu.setMenuTitle(getLocalizedString("items"));
        }
        if (mSupplierMenu != null && customSupplierInfoLayout != null) {
            mSupplierMenu.setCollapsableView(customSupplierInfoLayout);
            mSupplierMenu.setMenuTitle(getLocalizedString(TextUtils.equals(viewType, "seller_view") ? "buyer" : "supplier"));
        }
        setLocalizedButtonTexts();
        setRequestData();
        updateDiamondInfo(view);
        updateAdapter(false, false);
    }

    private void setLocalizedButtonTexts() {
        if (mAcceptOffer != null) mAcceptOffer.setBtnText(getLocalizedString("accept"));
        if (mDeclineOffer != null) mDeclineOffer.setBtnText(getLocalizedString("decline"));
        if (mCancelOffer != null) mCancelOffer.setBtnText(getLocalizedString("cancel_request"));
        if (mModifyOffer != null) mModifyOffer.setBtnText(getLocalizedString("modify"));
        if (mWithdrawOffer != null) mWithdrawOffer.setBtnText(getLocalizedString("withdraw_offer"));
        if (mMessagesButton != null) mMessagesButton.setBtnText(getLocalizedString("messages"));
    }

    /** Request number, date, type, offer, supplier and comments, where the layout has them. */
    private void setRequestData() {
        if (stockItem == null) {
            return;
        }
        setInfo(R.id.request_id_widget, "request_id", String.valueOf(requestId));
        setInfo(R.id.request_date_widget, "date", DateUtils.getInstance().getFormattedDate(stockItem.getCreatedAt()));
        setInfo(R.id.request_type_widget, "type", stockItem.subject);
        setInfo(R.id.request_pay_widget, "payment_type", paymentType);
        if (mCommentsWidget != null) {
            mCommentsWidget.setKeyText(getLocalizedString("comments"));
            mCommentsWidget.setValueText(TextUtils.isEmpty(requestComments) ? "-" : requestComments);
        }
        if (customInfoLayoutTop != null && mItem != null) {
            LinkedHashMap<String, String> itemData = new LinkedHashMap<>();
            itemData.put(getLocalizedString("stock_number"), mItem.getStockNum());
            itemData.put(getLocalizedString("total_price"), stockItem.getTotalListedPrice());
            fillTable(customInfoLayoutTop, itemData);
        }
        if (customPaymentInfoLayout != null) {
            if (showTotalOfferedPrice()) {
                LinkedHashMap<String, String> offer = new LinkedHashMap<>();
                offer.put(getLocalizedString("total_price_offer"), totalOfferedPrice);
                if (!TextUtils.isEmpty(offeredPricePerCarat)) offer.put(getLocalizedString("price_per_carat_offer"), offeredPricePerCarat);
                if (!TextUtils.isEmpty(offeredDiscountPercent)) offer.put(getLocalizedString("discount_offer"), offeredDiscountPercent);
                if (!TextUtils.isEmpty(payWithinDays)) offer.put(getLocalizedString("pay_within_days"), payWithinDays);
                fillTable(customPaymentInfoLayout, offer);
            } else {
                customPaymentInfoLayout.setVisibility(View.GONE);
            }
        }
        StockRequest.VendorInfo vendor = stockItem.vendor_info;
        if (customSupplierInfoLayout != null && vendor != null) {
            LinkedHashMap<String, String> supplier = new LinkedHashMap<>();
            supplier.put(getLocalizedString("company"), vendor.company_name);
            supplier.put(getLocalizedString("address"), vendor.street_address);
            supplier.put(getLocalizedString("email"), vendor.email);
            supplier.put(getLocalizedString("phone"), vendor.contact_phone);
            fillTable(customSupplierInfoLayout, supplier);
        }
    }

    private void setInfo(int id, String key, String value) {
        View view = getView() != null ? getView().findViewById(id) : null;
        if (view instanceof InfoWidget) {
            ((InfoWidget) view).setKeyText(getLocalizedString(key));
            ((InfoWidget) view).setValueText(TextUtils.isEmpty(value) ? "-" : value);
        }
    }

    private void fillTable(VdbCustomInfoLayout layout, LinkedHashMap<String, String> data) {
        layout.setStretchAllColumns(true);
        layout.setTableMatrix(data.size(), 1, 0);
        layout.populateVertically(data);
    }

    /** Fills the item details of the screens that show them. */
    protected void updateDiamondInfo(View view) {
    }

    /** The supplier's company, e-mail and address in the retail and jewelry request cards. */
    protected void setVendorDetailsForJewelry(StockRequest.VendorInfo vendorInfo, View rootView) {
        setText(rootView, R.id.company_name, vendorInfo.company_name);
        setText(rootView, R.id.vendor_email, vendorInfo.email);
        setText(rootView, R.id.vendor_location, vendorInfo.street_address);
    }

    private void setText(View rootView, int id, String text) {
        View view = rootView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(TextUtils.isEmpty(text) ? "-" : text);
        }
    }

    /** Wires the action buttons; the screens choose which are visible. */
    protected void setupActionButtons() {
        if (mAcceptOffer != null) mAcceptOffer.setOnClickListener(v -> acceptRequest());
        if (mDeclineOffer != null) mDeclineOffer.setOnClickListener(v -> confirmStatus(declineOfferContent, "decline"));
        if (mCancelOffer != null) mCancelOffer.setOnClickListener(v -> confirmStatus(cancelRequestContent, "cancelled"));
        if (mWithdrawOffer != null) mWithdrawOffer.setOnClickListener(v -> confirmStatus(withdrawOfferContent, "withdraw"));
        if (mModifyOffer != null) mModifyOffer.setOnClickListener(v -> openScreenToModify());
        if (mMessagesButton != null) mMessagesButton.setOnClickListener(v -> openMessages());
        if (mMessageCounter != null) mMessageCounter.setOnClickListener(v -> openMessages());
    }

    private void openMessages() {
        Intent intent = new Intent(getActivity(), MessagesActivity.class);
        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
        intent.putExtra("com.galbevia.android.REQUEST_ID", requestId);
        startActivity(intent);
    }

    /** Shared part of the status: the unread message counter. The screens set the rest. */
    public void setStatus() {
        if (mMessageCounter != null && stockItem != null) {
            int unread = stockItem.getUnreadMessageCount();
            mMessageCounter.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            mMessageCounter.setBtnText(String.valueOf(unread));
        }
    }

    public abstract void setProgressVisibility(int visibility);

    public abstract void openScreenToModify();

    public abstract void setResetList();

    public void setWithdrawOfferResId(String content) {
        withdrawOfferContent = content;
    }

    public void setDeclineOfferResId(String content) {
        declineOfferContent = content;
    }

    public void setCancelRequestResId(String content) {
        cancelRequestContent = content;
    }

    protected boolean displayRequestItemFromSupplier() {
        return stockItem != null && stockItem.isPurchaseAgent() && TextUtils.equals(viewType, "seller_view")
                && TextUtils.equals(requestStatus, "pending");
    }

    /** A buy request shows its offer; memo and hold requests carry none. */
    protected boolean showTotalOfferedPrice() {
        return requestType.contains("buy") && !TextUtils.isEmpty(totalOfferedPrice);
    }

    public String getTranslatedHourText(boolean isHelperValue) {
        return String.format(LocaleUtils.getInstance().getCurrentLocale(), " %s",
                isHelperValue ? "Hours" : getLocalizedString("hours"));
    }

    /** "5" (hours left, as the server sends it) becomes "5 hours". */
    protected String getHourRemaining(String hoursRemaining) {
        return TextUtils.isEmpty(hoursRemaining) ? "" : hoursRemaining.trim() + getTranslatedHourText(false);
    }

    /** The items of the listed requests, as the request forms take them for a modify. */
    protected ArrayList<Item> getStockItems() {
        ArrayList<Item> items = new ArrayList<>();
        for (StockRequest.StockItem request : bulkStockItemList) {
            Item item = request.getItem();
            if (item != null) {
                item.setStockItemRequestId(request.getRequestId());
                item.setUserComments(request.getComments());
                items.add(item);
            }
        }
        return items;
    }

    /** The selected pending requests of a bulk list, or this request. */
    private ArrayList<Integer> selectedRequestIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        if (stockItem != null && stockItem.getNumOfChildren() > 0) {
            for (StockRequest.StockItem child : bulkStockItemList) {
                if (TextUtils.equals(child.status, "pending") && child.isSelected == 0) {
                    ids.add(child.getRequestId());
                }
            }
        }
        if (ids.isEmpty()) {
            ids.add(requestId);
        }
        return ids;
    }

    /** The seller may accept only what the server allows now; otherwise its notice is shown. */
    private void acceptRequest() {
        setProgressVisibility(View.VISIBLE);
        Api.getService().canAcceptRequest(requestId).enqueue(new VDBCallback<CanAcceptRequestResult>(requireActivity()) {
            @Override
            public void onResponse(Call<CanAcceptRequestResult> call, Response<CanAcceptRequestResult> response) {
                super.onResponse(call, response);
                setProgressVisibility(View.GONE);
                CanAcceptRequestResult result = response.body();
                if (!isAdded() || result == null || result.data == null) {
                    return;
                }
                if (result.data.can_accept_request) {
                    new MaterialDialog.Builder(requireActivity())
                            .content(String.valueOf(mAcceptOfferContent))
                            .positiveText(acceptPopUpPositiveText != null ? acceptPopUpPositiveText : getLocalizedString("accept"))
                            .negativeText(acceptPopUpNegativeText != null ? acceptPopUpNegativeText : getLocalizedString("dismiss"))
                            .positiveColorRes(R.color.default_purple_color)
                            .negativeColorRes(acceptNegativeColorResourceId)
                            .onPositive((dialog, which) -> changeStatus("accepted"))
                            .show();
                } else {
                    new MaterialDialog.Builder(requireActivity())
                            .content(String.valueOf(result.data.notice))
                            .positiveText(getLocalizedString("ok"))
                            .positiveColorRes(R.color.default_purple_color)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<CanAcceptRequestResult> call, Throwable t) {
                super.onFailure(call, t);
                setProgressVisibility(View.GONE);
            }
        });
    }

    private void confirmStatus(String content, String status) {
        new MaterialDialog.Builder(requireActivity())
                .content(String.valueOf(content))
                .positiveText(getLocalizedString("yes"))
                .negativeText(getLocalizedString("dismiss"))
                .positiveColorRes(R.color.default_purple_color)
                .negativeColorRes(R.color.default_purple_color)
                .onPositive((dialog, which) -> changeStatus(status))
                .show();
    }

    private void changeStatus(String status) {
        StockItemRequestStatus requestStatusBody = new StockItemRequestStatus();
        requestStatusBody.stock_item_request_ids = selectedRequestIds();
        requestStatusBody.status = status;
        setProgressVisibility(View.VISIBLE);
        Api.getService().modifyStockItemStatus(requestStatusBody, requestId, mPriceMode).enqueue(new VDBCallback<StockItemResponse>(requireActivity()) {
            @Override
            public void onResponse(Call<StockItemResponse> call, Response<StockItemResponse> response) {
                super.onResponse(call, response);
                setProgressVisibility(View.GONE);
                StockItemResponse body = response.body();
                if (!isAdded() || !response.isSuccessful() || body == null || body.getData() == null) {
                    return;
                }
                hasPerformedActionOnSingleRequestOfBulkItem = true;
                showRequest(body.getData().getStockItemRequest());
            }

            @Override
            public void onFailure(Call<StockItemResponse> call, Throwable t) {
                super.onFailure(call, t);
                setProgressVisibility(View.GONE);
            }
        });
    }

    /** Shows a fresh copy of this request; a bulk request reloads its children. */
    private void showRequest(StockRequest.StockItem updated) {
        if (updated == null) {
            return;
        }
        stockItem = updated;
        mItem = null;
        initAttributes();
        if (stockItem.getNumOfChildren() > 0) {
            fetchChildNotifications(true);
        } else {
            bulkStockItemList.clear();
            bulkStockItemList.add(stockItem);
            refreshFragment();
        }
        setRequestData();
        setStatus();
    }

    /** Opens one request of a bulk request on its own screen. */
    protected void getStockItem(int id, String viewType, boolean singleItemRequest, boolean totalOfferPriceApplied,
                                boolean childItemOfBulkRequest) {
        setProgressVisibility(View.VISIBLE);
        Api.getService().getStockItem(id, false, viewType, mPriceMode).enqueue(new VDBCallback<StockItemResponse>(requireActivity()) {
            @Override
            public void onResponse(Call<StockItemResponse> call, Response<StockItemResponse> response) {
                super.onResponse(call, response);
                setProgressVisibility(View.GONE);
                StockItemResponse body = response.body();
                if (!isAdded() || body == null || body.getData() == null || body.getData().getStockItemRequest() == null) {
                    return;
                }
                Intent intent = singleItemRequest
                        ? DiamondRequestActivity.createSingleRequestIntent(getContext(), body.getData().getStockItemRequest(),
                        mProductTypeString, mPriceMode, totalOfferPriceApplied, childItemOfBulkRequest)
                        : DiamondRequestActivity.createIntent(getContext(), body.getData().getStockItemRequest(), mProductTypeString, mPriceMode);
                startActivityForResult(intent, REQUEST_CODE_BULK_STATUS);
            }

            @Override
            public void onFailure(Call<StockItemResponse> call, Throwable t) {
                super.onFailure(call, t);
                setProgressVisibility(View.GONE);
            }
        });
    }

    /** Loads the children of a bulk request into the item list. */
    protected void fetchChildNotifications(boolean shouldAlreadyExpanded) {
        Api.getService().getChildStockItemRequests(requestId, viewType, mPriceMode).enqueue(new VDBCallback<BulkChildRequestResult>(requireActivity()) {
            @Override
            public void onResponse(Call<BulkChildRequestResult> call, Response<BulkChildRequestResult> response) {
                super.onResponse(call, response);
                if (activityRef.get() != null) {
                    activityRef.get().hideProgressDialog();
                }
                BulkChildRequestResult body = response.body();
                if (!isAdded() || body == null || body.getData() == null || body.getData().getStockItemRequests() == null) {
                    return;
                }
                bulkStockItemList.clear();
                bulkStockItemList.addAll(body.getData().getStockItemRequests());
                updateAdapter(bulkStockItemList.size() > maximumExpandedRequestItemCount, shouldAlreadyExpanded);
            }

            @Override
            public void onFailure(Call<BulkChildRequestResult> call, Throwable t) {
                super.onFailure(call, t);
                if (activityRef.get() != null) {
                    activityRef.get().hideProgressDialog();
                }
            }
        });
    }

    /** Counts the selected pending requests after the list changed; the screens redraw it. */
    protected void updateAdapter(boolean isScrollVisible, boolean shouldAlreadyExpanded) {
        mRemainItemCount = 0;
        for (StockRequest.StockItem request : bulkStockItemList) {
            if (TextUtils.equals(request.status, "pending") && request.isSelected == 0) {
                mRemainItemCount++;
            }
        }
        if (mItemListMenu != null) {
            mItemListMenu.setMenuTitle(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s (%d)",
                    getLocalizedString("items"), bulkStockItemList.size()));
        }
    }

    protected void refreshFragment() {
        updateAdapter(false, false);
    }

    protected void setScrollItemsVisibility(boolean visible) {
        if (bulkItemsRecyclerView != null) {
            bulkItemsRecyclerView.setNestedScrollingEnabled(visible);
        }
    }

    /** A changed child or a modified request reloads this request. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CODE_BULK_STATUS || requestCode == REQUEST_CODE_MODIFY) && resultCode == Activity.RESULT_OK) {
            setProgressVisibility(View.VISIBLE);
            Api.getService().getStockItem(requestId, true, viewType, mPriceMode).enqueue(new VDBCallback<StockItemResponse>(requireActivity()) {
                @Override
                public void onResponse(Call<StockItemResponse> call, Response<StockItemResponse> response) {
                    super.onResponse(call, response);
                    setProgressVisibility(View.GONE);
                    StockItemResponse body = response.body();
                    if (isAdded() && body != null && body.getData() != null) {
                        showRequest(body.getData().getStockItemRequest());
                    }
                }

                @Override
                public void onFailure(Call<StockItemResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    setProgressVisibility(View.GONE);
                }
            });
        }
    }
}
