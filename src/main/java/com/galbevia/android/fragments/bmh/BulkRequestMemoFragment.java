/*
 * Lists the items selected for a bulk memo request with their summed price and a comment field,
 * and builds the request map that the hosting MemoDiamondActivity places. onCreate copies the
 * current selection from BulkRequestManager. onCreateView logs it to Crashlytics, binds views and
 * attaches the list adapter. onViewCreated wires the two collapsible menus, the total price and
 * the place-request button, then measures heights once layout is done. Both menu listeners toggle
 * the two menus together and switch to handleCustomScroll when the estimated list is taller than
 * the room for it. Item edits go out to the activity through onItemClicked and come back through
 * onItemModified, which replaces the item at the same position.
 */
package com.galbevia.android.fragments.bmh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sylelia.android.data.BulkStockItemRequest;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.StringUtils;
import com.sylelia.android.data.Utils;
import com.galbevia.android.MemoDiamondActivity;
import com.galbevia.android.R;
import com.galbevia.android.adapters.BulkListBMHInitiationAdapter;
import com.galbevia.android.controllers.BulkRequestManager;
import com.galbevia.android.controllers.CustomScrollView;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbInputField;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

/**
 * Implements the adapter's edit-click callback; onItemModified, overridden from the base class, is
 * the matching return path after the activity finishes an edit.
 */
public class BulkRequestMemoFragment extends BMHBaseFragment implements BulkListBMHInitiationAdapter.OnItemEditClickListener {

    /**
     * Set in onCreateView from getActivity(); the place-request handler and onItemClicked reach
     * the activity through get().
     */
    private WeakReference<MemoDiamondActivity> activityRef;
    private InfoWidget totalPrice;
    private VdbInputField inputFieldComments;
    private RecyclerView recyclerBulkListView;
    private VdbButtonWidget placeRequest;
    private VdbCollapseMenu collapsiblePaymentInfoMenu, collapsibleBulkListMenu;
    private View paymentInfoCollapsibleView;
    private double totalItemPrice;
    private CustomScrollView parentView;
    /**
     * The two heights stay 0 until the posted measurement in onViewCreated runs, and since 0 >= 0
     * the menu listeners take the custom-scroll path before then.
     */
    private int currentScrollPosition, approximateRecyclerViewContentHeight, availableContentHeight;
    private BulkListBMHInitiationAdapter bulkListBMHInitiationAdapter;
    private String requestComments;
    /**
     * Initialised empty, so with no arguments bundle the fragment shows zero items and a total of
     * 0; the adapter receives this list, and its positions are the ones onItemClicked and
     * onItemModified use.
     */
    private List<Item> mItems = new ArrayList<>();

    public BulkRequestMemoFragment() {
        //Required
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Items come from BulkRequestManager's current selection, not from the bundle; the
            // bundle only gates this copy and carries the saved comment text.
            mItems.addAll(BulkRequestManager.getSelectedItems());
            requestComments = bundle.getString("com.galbevia.android.REQUEST_COMMENTS");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bulk_request_initiation_memo, container, false);
        activityRef = new WeakReference<>((MemoDiamondActivity) getActivity());

        if (mItems != null) {
            // Only fields marked with Gson's @Expose go into the JSON logged as a Crashlytics
            // breadcrumb.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String json = gson.toJson(mItems);
            FirebaseCrashlytics.getInstance().log("Bulk List Memo Fragment");
            FirebaseCrashlytics.getInstance().log(json);
        } else {
            if (getActivity() != null) {
                Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                FirebaseCrashlytics.getInstance().log("Bulk List Memo Fragment");
                FirebaseCrashlytics.getInstance().recordException(new Exception("Items null"));
                getActivity().finish();
            }
        }
        bindViews(view);
        setLocalizationData();
        setTypographyStyles();

        recyclerBulkListView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Passing this registers the fragment as the adapter's edit-click listener, which routes
        // taps to onItemClicked.
        bulkListBMHInitiationAdapter = new BulkListBMHInitiationAdapter(requireContext(), mItems, this, mProductTypeString, mColors, mPriceMode);
        recyclerBulkListView.setAdapter(bulkListBMHInitiationAdapter);

        // Bound to the view lifecycle owner so the listener ends with the view; padding 40 is
        // added only when the keyboard opens while the comment field has focus, and every close
        // resets it to 0.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), getViewLifecycleOwner(), isOpen -> {
            if (isOpen) {
                if (inputFieldComments.hasFocus()) {
                    inputFieldComments.addEditFieldPadding(40);
                }
            } else {
                inputFieldComments.addEditFieldPadding(0);
            }
        });
        return view;
    }


    private void bindViews(View view) {
        parentView = view.findViewById(R.id.parent_container);
        totalPrice = view.findViewById(R.id.total_price);
        placeRequest = view.findViewById(R.id.place_request);
        paymentInfoCollapsibleView = view.findViewById(R.id.payment_info_collapsable_view);
        collapsiblePaymentInfoMenu = view.findViewById(R.id.payment_info_menu);
        inputFieldComments = view.findViewById(R.id.input_field_comments);
        recyclerBulkListView = view.findViewById(R.id.recycler_bulk_items);
        collapsibleBulkListMenu = view.findViewById(R.id.bulk_request_list_menu);
    }


    private void setLocalizationData() {

        inputFieldComments.setInputFieldHeaderText(getLocalizedString("request_comments"));
        inputFieldComments.setSecondaryText(getLocalizedString("tap_to_add_comment"));
        placeRequest.setBtnText(getLocalizedString("place_request"));
    }


    private void setTypographyStyles() {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        collapsibleBulkListMenu.setCollapsableView(recyclerBulkListView);
        // The localized list_items pattern is formatted with the item count in the app's current
        // locale, so a pattern holding %d shows 3 for three items.
        collapsibleBulkListMenu.setMenuTitle(String.format(LocaleUtils.getInstance().getCurrentLocale(), getLocalizedString("list_items"), mItems.size()));
        collapsiblePaymentInfoMenu.setCollapsableView(paymentInfoCollapsibleView);
        collapsiblePaymentInfoMenu.setMenuTitle(getLocalizedString("place_request"));

        collapsiblePaymentInfoMenu.stopToggle();
        collapsibleBulkListMenu.stopToggle();

        collapsibleBulkListMenu.setClickListener(onBulkListCollapseMenuClickListener);
        collapsiblePaymentInfoMenu.setClickListener(onPaymentInfoCollapseMenuClickListener);

        placeRequest.setOnClickListener(view1 -> activityRef.get().placeRequest());

        // Computed once here from the items as received; onItemModified does not recompute the
        // shown total.
        totalItemPrice = getTotalItemPrice();
        totalPrice.setValueText(StringUtils.getCurrencyFormattedValue(totalItemPrice, mPriceMode, mProductTypeString));
        totalPrice.setKeyText(Utils.getBulkRequestCustomizedValue(mProductTypeString, "Total Price BR", mPriceMode));

        // Measure the available and estimated list heights once the layout is done
        view.post(() -> {
            // getView() is the fragment's root view, so heights are measured only when that root
            // is itself a CustomScrollView; otherwise both values stay 0.
            View myParent = getView();
            if (myParent instanceof CustomScrollView) {
                int totalPriceHeight = totalPrice.getHeight();
                int recyclerMenuHeight = collapsibleBulkListMenu.getHeight();
                // Room for the list is the root height minus two menu heights and the total-price
                // row, and the list is estimated at two total-price heights per item; e.g. root
                // 1600, menu 120, price row 100 and 8 items give 1260 available against 1600
                // estimated, so the listeners call handleCustomScroll.
                availableContentHeight = myParent.getHeight() - (recyclerMenuHeight * 2) - totalPriceHeight;
                approximateRecyclerViewContentHeight = (totalPriceHeight * 2) * mItems.size();
            }
        });

        if (requestComments != null) {
            inputFieldComments.setText(requestComments);
        }

    }

    /**
     * Toggles the list menu first so handleCustomScroll reads its updated collapsed state, hides
     * the keyboard, then toggles the payment menu so the two change together.
     */
    private final VdbCollapseMenu.onClickListener onBulkListCollapseMenuClickListener = () -> {
        collapsibleBulkListMenu.toggleExpansion();
        //This will only hit if not able to shrink the recycler view item at the time of expanding the recycler view menu
        if (approximateRecyclerViewContentHeight >= availableContentHeight) {
            handleCustomScroll();
        }
        UIUtil.hideKeyboard(getActivity());
        collapsiblePaymentInfoMenu.toggleExpansion();

    };

    /**
     * Both menus are toggled before the height check, so handleCustomScroll here also sees the
     * list menu's updated state.
     */
    private final VdbCollapseMenu.onClickListener onPaymentInfoCollapseMenuClickListener = () -> {
        collapsiblePaymentInfoMenu.toggleExpansion();
        collapsibleBulkListMenu.toggleExpansion();

        //This will only hit if not able to shrink the recycler view item at the time of expanding the recycler view menu
        if (approximateRecyclerViewContentHeight >= availableContentHeight) {
            handleCustomScroll();
        }
    };

    /**
     * Uses each item's sales total, or its plain total when the sales total is 0, and rounds
     * amounts below 1 with Math.round; sales totals 250.5, 0 (plain 300) and 0.6 sum to 250.5 +
     * 300 + 1 = 551.5, while an item at 0.4 would add 0.
     */
    private Double getTotalItemPrice() {
        double totalItemPrice = 0;
        for (Item item : mItems) {
            double tempItemPrice = item.getTotalSalesPrice();

            if (item.getTotalSalesPrice() == 0 && item.getTotalPrice() != 0) {
                tempItemPrice = item.getTotalPrice();
            }

            // Round prices below 1
            if (tempItemPrice < 1) {
                tempItemPrice = Math.round(tempItemPrice);
            }

            totalItemPrice = totalItemPrice + tempItemPrice;
        }
        return totalItemPrice;
    }

    @Override
    public void onItemClicked(int position) {
        // Positions outside the list are ignored; the scroll offset is saved so onItemModified can
        // return to it after the edit.
        if (position >= 0 && position < mItems.size()) {
            activityRef.get().editBulkRequestItem(mItems.get(position), position);
            currentScrollPosition = parentView.getScrollY();
        }
    }


    /**
     * Replaces the item at the position the edit started from, and List.set throws for a position
     * outside the list. The saved scroll is restored only when the list was estimated to fit, that
     * is when the custom-scroll path is not in use.
     */
    @Override
    protected void onItemModified(Item stoneItem, int position) {
        super.onItemModified(stoneItem, position);
        mItems.set(position, stoneItem);
        bulkListBMHInitiationAdapter.notifyItemChanged(position);
        if (approximateRecyclerViewContentHeight < availableContentHeight) {
            parentView.smoothScrollTo(0, currentScrollPosition);
        }
    }

    @Override
    public HashMap<String, BulkStockItemRequest> getBulkStockItemRequest() {
        // A LinkedHashMap with the single key bulk_request; the comment is read from the input
        // field at call time, so it carries the latest typed text.
        HashMap<String, BulkStockItemRequest> request = new LinkedHashMap<>();
        BulkStockItemRequest bulkStockItemRequest = new BulkStockItemRequest();
        bulkStockItemRequest.request_type = getBulkMemoRequestType();
        bulkStockItemRequest.price_mode = mPriceMode;
        bulkStockItemRequest.comments = inputFieldComments.getText().toString();
        bulkStockItemRequest.stock_item_type = getStockItemType();
        bulkStockItemRequest.stock_item_request = getStockItemList();
        request.put("bulk_request", bulkStockItemRequest);
        return request;
    }


    /**
     * Builds one BulkItem per item in list order. additionalAttributeConfig is created when either
     * attribute map is present and shared by both, so personalization lands on the same object as
     * config; items without attributes leave it unset.
     */
    private List<BulkStockItemRequest.BulkItem> getStockItemList() {
        List<BulkStockItemRequest.BulkItem> bulkList = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            BulkStockItemRequest.BulkItem bulkItem = new BulkStockItemRequest.BulkItem();
            Item item = mItems.get(i);

            if (item.getAdditionalAttributes() != null) {
                if (item.getAdditionalAttributes().configMap != null) {
                    JsonObject configJson = new JsonObject();
                    for (Map.Entry<String, String> entry : item.getAdditionalAttributes().configMap.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();

                        configJson.addProperty(key, value);
                    }
                    bulkItem.additionalAttributeConfig = new BulkStockItemRequest.AdditionalAttributeConfig();
                    bulkItem.additionalAttributeConfig.config = configJson;
                }
                if (item.getAdditionalAttributes().personalizationMap != null) {
                    JsonObject pesonalizationJson = new JsonObject();
                    for (Map.Entry<String, String> entry : item.getAdditionalAttributes().personalizationMap.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();

                        pesonalizationJson.addProperty(key, value);
                    }
                    if (bulkItem.additionalAttributeConfig == null) {
                        bulkItem.additionalAttributeConfig = new BulkStockItemRequest.AdditionalAttributeConfig();
                    }
                    bulkItem.additionalAttributeConfig.personalization = pesonalizationJson;
                }

            }

            bulkItem.stock_item_id = item.getId();
            bulkItem.comments = item.getUser_comments();
            bulkItem.stock_items_cart_id = item.getCartId();
            bulkList.add(bulkItem);
        }
        return bulkList;
    }


    /**
     * Passes true to setScrolling while the list menu is expanded, caps the list height at the
     * measured available height, and posts the scroll to the first row so it runs after work
     * already queued on the view.
     */
    private void handleCustomScroll() {
        parentView.setScrolling(!collapsibleBulkListMenu.isCollapsed);
        recyclerBulkListView.getLayoutParams().height = availableContentHeight;
        recyclerBulkListView.post(() -> recyclerBulkListView.smoothScrollToPosition(0));
    }
}
