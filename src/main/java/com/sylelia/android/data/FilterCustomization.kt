/*
 * Builds, for one product type and price mode, two parallel arrays of sorting labels:
 * filterOptions gets each sorting menu item's longName and filterParams its shortName, at the same
 * index. getInstance reads the product's menu from CustomSettings and keeps the sorting items
 * DataUtils allows for the price mode. It may drop the "Discount SF" item, then replaces both
 * companion arrays. The arrays are shared static state rebuilt on every call, so readers must call
 * getInstance for the right product type first. The returned singleton holds no state of its own.
 */
package com.sylelia.android.data

import android.app.Activity
import android.text.TextUtils
import android.util.Log

class FilterCustomization {

    companion object {

        /**
         * Index i holds the longName of the i-th kept sorting item; always the same length as
         * filterParams.
         */
        @JvmStatic
        var filterOptions: Array<String?> = arrayOfNulls(0)
        @JvmStatic
        var filterParams: Array<String?> = arrayOfNulls(0)

        @JvmStatic
        var filterCustomization: FilterCustomization? = null


        @JvmStatic
        fun getInstance(productType: String?, priceMode: Int, activity: Activity): FilterCustomization? {
            if (filterCustomization == null) {
                filterCustomization = FilterCustomization()
            }
            var paramOptionsMap: HashMap<String?, Array<String?>> = HashMap()
            var itemsList: MutableList<CustomMenu.MenuItem> = ArrayList()
            // A null menu makes !! throw a NullPointerException, which nothing here catches.
            val menu: CustomMenu.Menu = CustomSettings.getCustomMenu(productType)!!
            val sortingFilters: CustomMenu.SearchItem? = menu.sortingFilters
            if(sortingFilters != null) {
                itemsList.addAll(DataUtils.filterItemsOnPriceMode(sortingFilters.menuItems, priceMode))
                val iterator: MutableIterator<CustomMenu.MenuItem> = itemsList.iterator()
                // Drop the lab grown discount sorting option when the signed user must not see it
                if(!CustomSettings.isCustomApplication(activity) && SignedUser.hideLabGrownDiscountPercentage()
                        && TextUtils.equals(productType, "lab_grown_diamond")) {
                    while(iterator.hasNext()) {
                        val next: CustomMenu.MenuItem = iterator.next()
                        if(TextUtils.equals(next.name, "Discount SF")) {
                            iterator.remove()
                        }
                    }
                }

                // Keys are item names, so with duplicate names the later item's labels overwrite
                // the earlier one's, and both indexes then get the later labels.
                for (sortingFilterItem in itemsList) {
                    paramOptionsMap.put(sortingFilterItem.name, arrayOf(sortingFilterItem.longName, sortingFilterItem.shortName))
                }
            }

            // Without sortingFilters, itemsList is empty and both arrays become length 0.
            filterOptions = arrayOfNulls(itemsList.size)
            filterParams = arrayOfNulls(itemsList.size)

            for (i in 0 until itemsList.size) {
                val item = itemsList[i]
                val key = item.name
                try {
                    val strings: Array<String?>? = paramOptionsMap[key]
                    // If the lookup fails, slot i stays null in both arrays.
                    if (strings != null && strings.size >= 2) {
                        filterOptions[i] = strings[0]
                        filterParams[i] = strings[1]
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

            }
            Log.d("sorting filters", "filters")
            return filterCustomization
        }

    }

}
