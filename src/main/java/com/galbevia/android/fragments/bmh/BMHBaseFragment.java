/*
 * Shared base for the buy, memo and hold fragments. It turns date-picker and edit-dialog callbacks
 * into the overridable hooks onTimeSelected and onItemModified, dropping null input first. It
 * builds an ordered header map for one item from the custom menu, and maps the product-type flags
 * to the request-type and stock-type strings that requests carry. The request-building getters
 * return null here and are overridden by subclasses. getHeaderData also fills stockKey, which
 * later code can read only after that call.
 */
package com.galbevia.android.fragments.bmh;

import android.os.Bundle;
import android.text.TextUtils;

import com.sylelia.android.data.BulkStockItemModifyRequest;
import com.sylelia.android.data.BulkStockItemRequest;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.StockItemRequest;
import com.galbevia.android.R;
import com.galbevia.android.controllers.DatePickerFragment;
import com.galbevia.android.controllers.EditStockItemDialog;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.utils.ViewUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class BMHBaseFragment extends VdbBaseFragment
    implements DatePickerFragment.OnTimeSelected,
        EditStockItemDialog.OnDoneButtonClicked {
  protected static final int LAYOUT = R.layout.diamond_info_vertical_item;

  /**
   * Long name of the header menu item named "Stock HDR", set by getHeaderData; stays null until
   * that runs or when no such item is accepted.
   */
  protected String stockKey;

  public BMHBaseFragment() {
    // Required empty public constructor
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void timeSelected(String holdHourButtonText) {
    if (holdHourButtonText != null) {
      // Trim first so surrounding spaces don't hide the suffix, then strip the localized unit with
      // its leading space; e.g. if the localized word is "hours", "48 hours " becomes "48". Null
      // text is ignored and no hook fires.
      onTimeSelected(holdHourButtonText.trim().replace(getTranslatedHourText(false), ""));
    }
  }

  /** Hand the selected hour to the handler method of the hosting fragment. */
  protected void onTimeSelected(String holdHourButtonText) {}

  /** helper methods to get text depending on locale. */
  public String getTranslatedHourText(boolean isHelperValue) {
    // The leading space lets callers append or strip the unit as one piece; true gives the fixed
    // English "Hours", false the localized string from the "hours" key.
    return String.format(
        LocaleUtils.getInstance().getCurrentLocale(),
        " %s",
        isHelperValue ? "Hours" : getLocalizedString("hours"));
  }

  public interface OnButtonUpdateListener {
    void onEnableButton(Boolean enableButton);
  }

  @Override
  public void onDoneClicked(Item updateItem, int position) {
    // A null item from the dialog is dropped here, so subclasses never see null in onItemModified.
    if (updateItem != null) {
      onItemModified(updateItem, position);
    }
  }

  protected void onItemModified(Item modifiedItem, int modifiedPosition) {}

  /**
   * Maps each accepted header menu item's long name to the item's formatted value, in menu order
   * because the map is a LinkedHashMap. Returns an empty map when no SingleItemHeader search item
   * exists for the product type. A repeated long name overwrites the value but keeps its first
   * position.
   */
  protected LinkedHashMap<String, String> getHeaderData(Item item) {
    LinkedHashMap<String, String> hashList = new LinkedHashMap<>();
    CustomMenu.SearchItem searchItem =
        mCustomMenu.getSearchItem(
            mCustomMenu.singleItemHeader, "SingleItemHeader", mProductTypeString);
    if (searchItem != null) {
      List<CustomMenu.MenuItem> menuItems =
          ViewUtils.filterMenuItems(
              searchItem.getMenuItems(), mPriceMode, getAcceptedHeaderItems());
      for (CustomMenu.MenuItem menuItem : menuItems) {
        String name = menuItem.getName();
        String longName = menuItem.getLongName();
        int size = menuItems.size();

        if (size > 0) {
          hashList.put(
              longName,
              ViewUtils.getParamValue(
                  getActivity(),
                  name,
                  item,
                  mPriceMode,
                  isProductTypeJewelry,
                  mProductTypeString));
          if (TextUtils.equals(name, "Stock HDR")) {
            stockKey = longName;
          }
        }
      }
    }

    return hashList;
  }

  /**
   * Two steps: the product type string becomes an index, then the index picks a resource array.
   * Diamond, lab-grown and any unknown string all fall to the default array.
   */
  private String[] getAcceptedHeaderItems() {
    int productType;
    switch (mProductTypeString) {
      case "gemstone":
        productType = 0;
        break;
      case "jewelry":
        productType = 1;
        break;
      case "diamond":
        productType = 2;
        break;
      case "lab_grown_diamond":
        productType = 3;
        break;
      default:
        productType = -1;
        break;
    }
    switch (productType) {
      case 0:
        return getResources().getStringArray(R.array.gemstone_header_menu_items);
      case 1:
        return getResources().getStringArray(R.array.jewelry_header_menu_items);
      default:
        return getResources().getStringArray(R.array.diamond_labgrown_diamonds_header_menu_items);
    }
  }

  /**
   * Request builders return null here; each subclass overrides those its screen submits.
   */
  public StockItemRequest getStockItemRequest() {
    return null;
  }

  public HashMap<String, BulkStockItemRequest> getBulkStockItemRequest() {
    return null;
  }

  public HashMap<String, BulkStockItemModifyRequest> getBulkStockModifyItemRequest() {
    return null;
  }

  protected BulkStockItemModifyRequest getBulkStockItemModifyRequestData() {
    return null;
  }

  protected BulkStockItemRequest getBulkStockItemRequestData() {
    return null;
  }

  protected List<BulkStockItemRequest.BulkItem> getStockItems() {
    return null;
  }

  protected List<BulkStockItemModifyRequest.BulkItem> getModifiedStockItems() {
    return null;
  }

  /**
   * Every type getter below checks the flags in the same order, diamond, lab-grown, gemstone, and
   * falls back to jewelry when none is set; e.g. only isProductTypeGemStone true gives
   * "buy_gemstone", and no flag set gives "buy_jewelry".
   */
  protected String getSingleBuyRequestType() {
    return misProductTypeDiamond
        ? "buy_diamond"
        : isProductTypeLabGrown
            ? "buy_lab_grown_diamond"
            : isProductTypeGemStone ? "buy_gemstone" : "buy_jewelry";
  }

  protected String getSingleMemoRequestType() {
    return misProductTypeDiamond
        ? "diamond_memo"
        : isProductTypeLabGrown
            ? "lab_grown_diamond_memo"
            : isProductTypeGemStone ? "gemstone_memo" : "jewelry_memo";
  }

  protected String getSingleHoldRequestType() {
    return misProductTypeDiamond
        ? "hold_diamond"
        : isProductTypeLabGrown
            ? "hold_lab_grown_diamond"
            : isProductTypeGemStone ? "hold_gemstone" : "hold_jewelry";
  }

  protected String getBulkMemoRequestType() {
    return misProductTypeDiamond
        ? "bulk_diamond_memo"
        : isProductTypeLabGrown
            ? "bulk_lab_grown_diamond_memo"
            : isProductTypeGemStone ? "bulk_gemstone_memo" : "bulk_jewelry_memo";
  }

  protected String getBulkBuyRequestType() {
    return misProductTypeDiamond
        ? "bulk_buy_diamond"
        : isProductTypeLabGrown
            ? "bulk_buy_lab_grown_diamond"
            : isProductTypeGemStone ? "bulk_buy_gemstone" : "bulk_buy_jewelry";
  }

  protected String getBulkHoldRequestType() {
    return misProductTypeDiamond
        ? "bulk_hold_diamond"
        : isProductTypeLabGrown
            ? "bulk_hold_lab_grown_diamond"
            : isProductTypeGemStone ? "bulk_hold_gemstone" : "bulk_hold_jewelry";
  }

  /**
   * Same flag order, but it yields the capitalized stock item type instead of a request type.
   */
  protected String getStockItemType() {
    return misProductTypeDiamond
        ? "Diamond"
        : isProductTypeLabGrown
            ? "LabGrownDiamond"
            : isProductTypeGemStone ? "Gemstone" : "Jewelry";
  }

  protected String getTotalOfferedPrice() {
    return null;
  }

  protected String getAskRequestType() {
    return misProductTypeDiamond
        ? "diamond_ask"
        : isProductTypeLabGrown
            ? "lab_grown_diamond_ask"
            : isProductTypeGemStone ? "gemstone_ask" : "jewelry_ask";
  }


  public void modifyTotalOfferPrice() {
  }
}
