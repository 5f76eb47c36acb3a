/*
 * Screen for a bulk hold request on the items currently selected in BulkRequestManager. The user
 * picks a hold period, edits items through the hosting HoldDiamondActivity and enters comments;
 * the place button asks the activity to place a new request or modify an existing one. The two
 * payload builders read the current hold text, comment field and item list when called. onCreate
 * loads the items and arguments, onCreateView binds the views and the adapter, and onViewCreated
 * fills in values and measures heights after layout. Two collapse menus are toggled together, and
 * the measured heights decide whether the list gets a fixed height and internal scrolling.
 */
package com.galbevia.android.fragments.bmh;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sylelia.android.data.BulkStockItemModifyRequest;
import com.sylelia.android.data.BulkStockItemRequest;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.StringUtils;
import com.sylelia.android.data.Utils;
import com.galbevia.android.HoldDiamondActivity;
import com.galbevia.android.R;
import com.galbevia.android.adapters.BulkListBMHInitiationAdapter;
import com.galbevia.android.controllers.BulkRequestManager;
import com.galbevia.android.controllers.CustomScrollView;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class BulkRequestHoldFragment extends BMHBaseFragment
    implements BulkListBMHInitiationAdapter.OnItemEditClickListener {
  /**
   * Set in onCreateView; every call into the activity goes through get() on this reference.
   */
  private WeakReference<HoldDiamondActivity> activityRef;
  private List<Item> mItems = new ArrayList<>();
  private VdbButtonWidget holdHoursButton;
  private InfoWidget totalPrice;
  private CustomScrollView parentView;
  private VdbCollapseMenu collapsibleBulkListMenu;
  private VdbCollapseMenu collapsiblePaymentInfoMenu;
  private VdbInputField inputFieldComments;
  private VdbButtonWidget placeRequestButton;
  private RecyclerView recyclerBulkListView;
  private View paymentInfoCollapsibleView;
  private BulkListBMHInitiationAdapter bulkListBMHInitiationAdapter;
  /**
   * Hold text from the arguments for a modify request; if it contains the localized "days" word it
   * is shown as days, otherwise as hours.
   */
  private String holdHours;
  private double totalItemPrice;
  private String requestComments;
  private boolean modifyRequest;
  /**
   * Value sent as hold_hours in both payloads: a number followed by the localized unit, e.g. "2
   * days" or "48 hours".
   */
  private String holdHourButtonText;
  /**
   * This and the estimated list height below stay 0 until the posted measurement in onViewCreated
   * runs.
   */
  private int availableContentHeight;
  /**
   * Outer scroll offset saved when an item edit starts, restored in onItemModified.
   */
  private int currentScrollPosition;
  private VdbTextWidget mHoldHoursTitle;
  /**
   * Rough list height: two total-price rows' height per item.
   */
  private int approximateRecyclerViewContentHeight;
  private int hourInt;
  private View parentContainer;

  /**
   * Each menu's click toggles both menus, so opening one closes the other. The keyboard is hidden
   * when switching away from the payment section that holds the comments field.
   */
  private VdbCollapseMenu.onClickListener onBulkListCollapseMenuClickListener =
      () -> {
        collapsibleBulkListMenu.toggleExpansion();

        // Only when the list is estimated not to fit does it get a fixed height and internal
        // scrolling.
        if (approximateRecyclerViewContentHeight >= availableContentHeight) {
          handleCustomScroll();
        }

        UIUtil.hideKeyboard(getActivity());
        collapsiblePaymentInfoMenu.toggleExpansion();
      };

  private VdbCollapseMenu.onClickListener onPaymentInfoCollapseMenuClickListener =
      () -> {
        collapsiblePaymentInfoMenu.toggleExpansion();
        collapsibleBulkListMenu.toggleExpansion();

        if (approximateRecyclerViewContentHeight >= availableContentHeight) {
          handleCustomScroll();
        }
      };

  public BulkRequestHoldFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      Bundle args = getArguments();
      // Items come from BulkRequestManager, not the bundle, and load only when arguments exist;
      // with no arguments the list stays empty.
      mItems.addAll(BulkRequestManager.getSelectedItems());
      // Missing flag defaults to a new request rather than a modify.
      modifyRequest = args.getBoolean("com.galbevia.android.REQUEST_MODIFY", Boolean.FALSE);
      holdHours = args.getString("com.galbevia.android.REQUEST_HOURS");
      requestComments = args.getString("com.galbevia.android.REQUEST_COMMENTS");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView =
        inflater.inflate(R.layout.fragment_bulk_request_initiation_hold, container, false);

    activityRef = new WeakReference<>((HoldDiamondActivity) getActivity());

    if (mItems != null) {
      // Writes only the @Expose fields of the items as JSON to the Crashlytics log, so crash
      // reports show what was on screen.
      String listJSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(mItems);
      FirebaseCrashlytics.getInstance().log("Bulk List Hold Fragment");
      FirebaseCrashlytics.getInstance().log(listJSON);
    } else {
      if (getActivity() != null) {
        Toast.makeText(
                getContext(),
                getLocalizedString("item_not_found"),
                Toast.LENGTH_SHORT)
                .show();
        FirebaseCrashlytics.getInstance().log("Bulk List Hold Fragment");
        FirebaseCrashlytics.getInstance().recordException(new Exception("Items null"));
        getActivity().finish();
      }
    }

    bindViews(rootView);

    setLocalizationData();

    recyclerBulkListView.setLayoutManager(new LinearLayoutManager(getContext()));
    bulkListBMHInitiationAdapter =
        new BulkListBMHInitiationAdapter(
            requireContext(), mItems, this, mProductTypeString, mColors, mPriceMode);
    recyclerBulkListView.setAdapter(bulkListBMHInitiationAdapter);

    // The keyboard listener is tied to the view lifecycle. On open with the comments field
    // focused, the scroll to the bottom is posted so it runs after the layout reflects the
    // keyboard. On close, translation and padding are reset.
    KeyboardVisibilityEvent.setEventListener(
        requireActivity(), getViewLifecycleOwner(),
        isOpen -> {
          if (isOpen) {
            if (inputFieldComments.hasFocus()) {
              parentView.post(new Runnable() {
                @Override
                public void run() {
                  parentView.fullScroll(View.FOCUS_DOWN);
                }
              });
            } else {
              inputFieldComments.addEditFieldPadding(0);
            }
          } else {
            parentContainer.setTranslationY(0);
            inputFieldComments.addEditFieldPadding(0);
          }
        });

    return rootView;
  }

  private void setLocalizationData() {
    mHoldHoursTitle.setText(getLocalizedString("pick_a_date_to_hold_bulk_request"));
    inputFieldComments.setInputFieldHeaderText(getLocalizedString("request_comments"));
    inputFieldComments.setSecondaryText(getLocalizedString("tap_to_add_comment"));
    placeRequestButton.setBtnText(getLocalizedString("place_request"));
  }

  private void bindViews(View view) {
    parentView = view.findViewById(R.id.scroll_view);
    parentContainer = view.findViewById(R.id.parent_container);
    totalPrice = view.findViewById(R.id.total_price);
    holdHoursButton = view.findViewById(R.id.hold_date_picker);
    placeRequestButton = view.findViewById(R.id.place_request);
    inputFieldComments = view.findViewById(R.id.input_field_comments);
    recyclerBulkListView = view.findViewById(R.id.recycler_bulk_items);
    collapsibleBulkListMenu = view.findViewById(R.id.bulk_request_list_menu);
    collapsiblePaymentInfoMenu = view.findViewById(R.id.payment_info_menu);
    paymentInfoCollapsibleView = view.findViewById(R.id.payment_info_collapsable_view);
    mHoldHoursTitle = view.findViewById(R.id.hold_hours_title);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    totalItemPrice = getTotalItemPrice();

    collapsibleBulkListMenu.setCollapsableView(recyclerBulkListView);
    // The "list_items" text is a format string that receives the item count, e.g. 3 items fills in
    // 3.
    collapsibleBulkListMenu.setMenuTitle(
        String.format(
            LocaleUtils.getInstance().getCurrentLocale(),
            getLocalizedString("list_items"),
            mItems.size()));
    collapsiblePaymentInfoMenu.setCollapsableView(paymentInfoCollapsibleView);
    collapsiblePaymentInfoMenu.setMenuTitle(getLocalizedString("place_request"));

    collapsiblePaymentInfoMenu.stopToggle();
    collapsibleBulkListMenu.stopToggle();

    collapsibleBulkListMenu.setClickListener(onBulkListCollapseMenuClickListener);
    collapsiblePaymentInfoMenu.setClickListener(onPaymentInfoCollapseMenuClickListener);

    // In modify mode the activity modifies the existing request; otherwise it places a new one.
    placeRequestButton.setOnClickListener(
        v -> {
          if (modifyRequest) {
            activityRef.get().modifyRequest();
          } else {
            activityRef.get().placeRequest();
          }
        });
    holdHoursButton.setOnClickListener(
        (view1) -> {
          activityRef.get().showDatePicker();

        });
    holdHoursButton.setSelected(true);

    totalPrice.setValueText( StringUtils.getCurrencyFormattedValue(totalItemPrice, mPriceMode, mProductTypeString));
    totalPrice.setKeyText( Utils.getBulkRequestCustomizedValue(mProductTypeString, "Total Price BR", mPriceMode));
    // Hold options come from the menu item named "<type> hh" for the current product type, and its
    // description is a comma-separated list whose first entry is the default. If several items
    // match, the last one wins.
    List<CustomMenu.MenuItem> hourList = new ArrayList<>();
    if (mCustomMenu.productHoldHour != null) {
      hourList = mCustomMenu.productHoldHour.getMenuItems();
    }
    List<String> hourDescription = new ArrayList<>();
    if (null != hourList)
      try {
        for (int i = 0; i < hourList.size(); i++) {
          String name = hourList.get(i).getName();

          if ((TextUtils.equals(mProductTypeString, "diamond")
              && TextUtils.equals(name, "diamond hh"))
              || (TextUtils.equals(mProductTypeString, "gemstone")
              && TextUtils.equals(name, "gemstone hh"))
              || (TextUtils.equals(mProductTypeString, "jewelry")
              && TextUtils.equals(name, "jewelry hh"))
              || (TextUtils.equals(mProductTypeString, "lab_grown_diamond")
              && TextUtils.equals(name, "lab_grown_diamond hh"))) {
            hourDescription = Arrays.asList(hourList.get(i).getDescription().split(","));
          }
        }

        // Defaults above 72 hours show as whole days, so 96 becomes "4" days and 100 also becomes
        // "4" because integer division drops the remainder. 72 or less shows the first entry as
        // hours. With no matching item or a non-numeric entry, get or parseInt throws and the
        // catch leaves the button text unset.
        hourInt = Integer.parseInt(hourDescription.get(0));
        if (hourInt > 72) {
          String value = Integer.toString(hourInt/24);
          holdHoursButton.setBtnText(value);
          holdHoursButton.setSecondaryButtonText(getLocalizedString("days"));
          holdHourButtonText = holdHoursButton.getBtnText().toString() + " " + getLocalizedString("days");
        }
        else {
          holdHoursButton.setBtnText(hourDescription.get(0));
          holdHoursButton.setSecondaryButtonText(getLocalizedString("hours"));
          holdHourButtonText = holdHoursButton.getBtnText().toString() + " " + getLocalizedString("hours");
        }

      } catch (Exception e) {
        e.printStackTrace();
      }

    // With one option there is nothing to choose, so the picker image is hidden and taps are
    // ignored.
    if (hourDescription.size() == 1) {
      holdHoursButton.hideButtonImage();
      holdHoursButton.setOnClickListener(null);
    }

    // Modify mode replaces the defaults above with the values passed in the arguments.
    if (modifyRequest) {
      placeRequestButton.setButtonText(getLocalizedString("modify_hold_request"));
      if (requestComments != null) {
        inputFieldComments.setText(requestComments);
      }
      if (holdHours != null) {
        if (holdHours.contains(getLocalizedString("days"))) {
          String hours = holdHours.replace(getLocalizedString("days"),"");
          hours = hours.trim();
          holdHoursButton.setBtnText(hours);
          holdHoursButton.setSecondaryButtonText(getLocalizedString("days"));
          // Days text is kept whole, e.g. "3 days", while the button shows only the number.
          holdHourButtonText = holdHours;
        } else {
          holdHoursButton.setBtnText(holdHours);
          holdHoursButton.setSecondaryButtonText(getLocalizedString("hours"));
          holdHourButtonText = holdHoursButton.getBtnText().toString() + " " + getLocalizedString("hours");
        }
      }
    }

    // Posted so heights are read after layout, when they are no longer 0. Available height is the
    // scroll view height minus two menu headers and the total row; e.g. 1600 − 2×120 − 100 = 1260.
    // With 5 items and a 100-pixel total row the estimate is 100 × 2 × 5 = 1000, which fits, so no
    // custom scroll is applied.
    view.post(() ->  {
      int mTotalPriceHeight = totalPrice.getHeight();
      int mMenuHeight = collapsibleBulkListMenu.getHeight();
      availableContentHeight = (parentView.getHeight() - (mMenuHeight * 2)) - mTotalPriceHeight;
      approximateRecyclerViewContentHeight =  mTotalPriceHeight * 2 * mItems.size();
    });
  }

  @Override
  protected void onTimeSelected(String holdHourButtonText) {
    // Same parsing as the modify branch: text containing the localized "days" word keeps that
    // unit, and any other text is stored as hours.
    if (holdHourButtonText.contains(getLocalizedString("days"))) {
      String hours = holdHourButtonText.replace(getLocalizedString("days"),"");
      hours = hours.trim();
      holdHoursButton.setBtnText(hours);
      holdHoursButton.setSecondaryButtonText(getLocalizedString("days"));
      this.holdHourButtonText = holdHourButtonText;
    } else {
      holdHoursButton.setBtnText(holdHourButtonText);
      holdHoursButton.setSecondaryButtonText(getLocalizedString("hours"));
      this.holdHourButtonText = holdHoursButton.getBtnText().toString() + " " + getLocalizedString("hours");
    }
  }

  /**
   * Each item uses its sales price when nonzero, otherwise its total price, and the values are
   * summed. Prices below 1, including negatives, pass through Math.round; e.g. 0.4 adds 0 and 0.6
   * adds 1.
   */
  private double getTotalItemPrice() {
    double totalPrice = 0;
    for (Item item : mItems) {
      double itemPrice =
          item.getTotalSalesPrice() != 0.0 ? item.getTotalSalesPrice() : item.getTotalPrice();

      // Prices below 1 are rounded off.
      if (itemPrice < 1) {
        itemPrice = Math.round(itemPrice);
      }

      totalPrice +=itemPrice;
    }
    return totalPrice;
  }

  @Override
  public void onItemClicked(int position) {
    // Positions outside the list are ignored. The scroll offset is saved so onItemModified can
    // return to it.
    if (position >= 0
            && position < mItems.size()) {
      activityRef.get().editBulkRequestItem(mItems.get(position), position);
      currentScrollPosition = parentView.getScrollY();
    }
  }

  @Override
  protected void onItemModified(Item modifiedItem, int modifiedPosition) {
    super.onItemModified(modifiedItem, modifiedPosition);

    // Replaces the item at the same index so payloads built later use the edited values; only that
    // row is rebound.
    mItems.set(modifiedPosition, modifiedItem);
    bulkListBMHInitiationAdapter.notifyItemChanged(modifiedPosition);

    // Scroll is restored only when the list is estimated to fit; otherwise the list keeps the
    // fixed height set by handleCustomScroll.
    if (approximateRecyclerViewContentHeight < availableContentHeight) {
      parentView.smoothScrollTo(0, currentScrollPosition);
    }
  }

  @Override
  public HashMap<String, BulkStockItemRequest> getBulkStockItemRequest() {
    // The payload sits under the single key "bulk_request"; its fields are read from the current
    // UI state at call time.
    HashMap<String, BulkStockItemRequest> bulkStockItemRequestHashMap = new LinkedHashMap<>();
    BulkStockItemRequest stockItemRequest = new BulkStockItemRequest();
    stockItemRequest.request_type = getBulkHoldRequestType();
    stockItemRequest.price_mode = mPriceMode;
    stockItemRequest.hold_hours = holdHourButtonText;
    stockItemRequest.comments = inputFieldComments.getText().toString();
    stockItemRequest.stock_item_type = getStockItemType();
    stockItemRequest.stock_item_request = getStockItemList();
    bulkStockItemRequestHashMap.put("bulk_request", stockItemRequest);
    return bulkStockItemRequestHashMap;
  }

  /**
   * Builds one BulkItem per item, in list order. Additional attributes are copied only when
   * present, each map becoming a flat JSON object of string properties. The shared config holder
   * is created by whichever map exists first, so an item with only personalization still gets one.
   */
  private List<BulkStockItemRequest.BulkItem> getStockItemList() {
    List stockItemList = new ArrayList();
    for (int i = 0; i < mItems.size(); i++) {
      BulkStockItemRequest.BulkItem stockItemRequest = new BulkStockItemRequest.BulkItem();
      Item item = mItems.get(i);
      stockItemRequest.stock_item_id = item.getId();
      stockItemRequest.comments = item.getUser_comments();
      stockItemRequest.stock_items_cart_id = item.getCartId();
      if (item.getAdditionalAttributes() != null) {
        if (item.getAdditionalAttributes().configMap != null) {
          JsonObject configJsonObject = new JsonObject();
          for (Map.Entry<String, String> entry :
                  item.getAdditionalAttributes().configMap.entrySet()) {
            configJsonObject.addProperty(entry.getKey(), entry.getValue());
          }

          stockItemRequest.additionalAttributeConfig = new BulkStockItemRequest.AdditionalAttributeConfig();
          stockItemRequest.additionalAttributeConfig.config = configJsonObject;
        }
        if (item.getAdditionalAttributes().personalizationMap != null) {
          JsonObject personalizationJsonObject = new JsonObject();
          for (Map.Entry<String, String> entry :
                  item.getAdditionalAttributes().personalizationMap.entrySet()) {
            personalizationJsonObject.addProperty(entry.getKey(), entry.getValue());
          }

          if (stockItemRequest.additionalAttributeConfig == null) {
            stockItemRequest.additionalAttributeConfig = new BulkStockItemRequest.AdditionalAttributeConfig();
          }
          stockItemRequest.additionalAttributeConfig.personalization = personalizationJsonObject;
        }
      }
      stockItemList.add(stockItemRequest);
    }
    return stockItemList;
  }

  @Override
  public HashMap<String, BulkStockItemModifyRequest> getBulkStockModifyItemRequest() {
    HashMap<String, BulkStockItemModifyRequest> bulkStockItemModifyRequestHashMap =
        new LinkedHashMap<>();
    BulkStockItemModifyRequest stockItemModifyRequest = new BulkStockItemModifyRequest();
    // Request id, request type and view type come from the activity rather than this fragment.
    stockItemModifyRequest.stock_item_request_id = activityRef.get().requestId;
    stockItemModifyRequest.comments = inputFieldComments.getText().toString();
    stockItemModifyRequest.hold_hours = holdHourButtonText;
    stockItemModifyRequest.stock_item_request = getModifiedStockItemList();
    stockItemModifyRequest.request_type = activityRef.get().mRequestType;
    stockItemModifyRequest.view_type = activityRef.get().viewType;
    bulkStockItemModifyRequestHashMap.put(
        "bulk_request", stockItemModifyRequest);
    return bulkStockItemModifyRequestHashMap;
  }

  /**
   * Items carry their existing request ids instead of stock ids, and no attribute config.
   */
  private List<BulkStockItemModifyRequest.BulkItem> getModifiedStockItemList() {
    List stockItemList = new ArrayList();
    for (int i = 0; i < mItems.size(); i++) {
      BulkStockItemModifyRequest.BulkItem stockItemRequest = new BulkStockItemModifyRequest.BulkItem();
      Item item = mItems.get(i);
      stockItemRequest.stock_item_request_id = item.getStock_item_request_id();
      stockItemRequest.comments = item.getUser_comments();
      stockItemRequest.stock_items_cart_id = item.getCartId();
      stockItemList.add(stockItemRequest);
    }
    return stockItemList;
  }

  private void handleCustomScroll() {
    // Outer scrolling is set to whether the list menu is open. The list is clamped to the
    // available height so it scrolls on its own, and the scroll to the top is posted so it runs
    // after relayout.
    parentView.setScrolling(!collapsibleBulkListMenu.isCollapsed);

    recyclerBulkListView.getLayoutParams().height = availableContentHeight;
    recyclerBulkListView.post(
            () -> {
              recyclerBulkListView.smoothScrollToPosition(0);
            });
  }
}
