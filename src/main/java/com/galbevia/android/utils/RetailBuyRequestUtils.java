/*
 * Builds the title of a collapsible details menu: the translated value for "details", extended
 * with a menu item's long name and a currency symbol when the search item holds a "Stock JDH" or
 * "Stock DH" entry among the items kept for the given price mode.
 */
package com.galbevia.android.utils;

import android.text.TextUtils;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.LocaleUtils;

import java.util.List;

public class RetailBuyRequestUtils {

    public static String getCollapseMenuTitle(CustomMenu.SearchItem retailTypeSearchItem, String currencySymbol, int priceMode){

        String menuTitle = LanguageTranslationManager.getInstance().getTranslatedValue("details");
        if (retailTypeSearchItem != null){

            List<CustomMenu.MenuItem> filteredMenuItems = DataUtils.filteredMenuItemsOnPriceMode(retailTypeSearchItem.getMenuItems(), priceMode);

            // The first matching item in filtered order decides the title; with a null search item
            // or no match, the plain translated title is returned.
            for (CustomMenu.MenuItem menuItem : filteredMenuItems){

                if (TextUtils.equals(menuItem.getName(),"Stock JDH")
                        || TextUtils.equals(menuItem.getName(),"Stock DH")){
                    return  getFormattedMenuTitle(menuTitle, menuItem.getLongName(), currencySymbol);
                }
            }
        }

        return menuTitle;
    }

    private static String getFormattedMenuTitle(String menuTitle, String longName, String currencySymbol){
        // Joins the parts as "title - long name symbol", formatted with the current locale.
        return String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s - %s %s", menuTitle, longName, currencySymbol);
    }
}
