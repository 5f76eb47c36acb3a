/*
 * Searches a search item's menu entries, filtered by price mode through DataUtils, for the entry
 * named Stock JDH, either to report whether that entry is present or to read its short name.
 */
package com.galbevia.android.utils;

import android.text.TextUtils;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;

public class JewelryRetailBuyRequestUtils {

    /**
     * Compared exactly and case-sensitively with each item's name through TextUtils.equals.
     */
    private static final String SERVER_STOCK_STRING = "Stock JDH";

    public boolean isAppendStockWithDetails(CustomMenu.SearchItem searchItem,
                                            int priceMode) {
        if (searchItem == null) {
            return false;
        }

        for (CustomMenu.MenuItem item : DataUtils.filteredMenuItemsOnPriceMode(searchItem.getMenuItems(),
                priceMode)) {
            String itemName = item.getName();
            if (TextUtils.equals(itemName, SERVER_STOCK_STRING)) {
                return true;
            }
        }

        return false;
    }

    public String getStockSymbol(CustomMenu.SearchItem searchItem,
                                 int priceMode) {
        if (searchItem == null) {
            return "";
        }

        for (CustomMenu.MenuItem item : DataUtils.filteredMenuItemsOnPriceMode(searchItem.getMenuItems(),
                priceMode)) {
            String itemName = item.getName();
            if (TextUtils.equals(itemName, SERVER_STOCK_STRING)) {
                // The first matching item wins; a null search item or no match gives an empty
                // string.
                return item.getShortName();
            }
        }

        return "";
    }
}
