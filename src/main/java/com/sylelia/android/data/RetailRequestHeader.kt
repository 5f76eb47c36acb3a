/*
 * Builds one shared request header for a product detail screen: the header menu items for the
 * product type, filtered by pricing mode, and a map of price strings read from the given Item.
 * Both getInstance overloads reuse a single lazily created instance, so each call overwrites
 * fields that earlier callers may still hold. Jewelry fills the JDH keys through
 * setJewelryDataMap, and diamond, lab-grown diamond and gemstone fill the DH keys through
 * setDataMap. The map is never cleared, so keys written for one product type stay after a call for
 * another.
 */
package com.sylelia.android.data

import android.text.TextUtils
import com.sylelia.android.data.CustomMenu.MenuItem
import com.sylelia.android.data.StockRequest.StockItem

class RetailRequestHeader {
    @JvmField
    var headerItems: ArrayList<MenuItem>? = ArrayList()
    @JvmField
    var retailHeaderMap: HashMap<String, String> = HashMap()

    companion object {
        private var retailRequestHeader: RetailRequestHeader? = null
        const val TOTALPRICE_DH = "TotalPrice DH"
        const val TOTALPRICERETAIL_DH = "TotalPriceRetail DH"
        const val TOTALPRICERETAIL_JDH = "TotalPriceRetail JDH"
        const val MARKUPPRICE_DH = "MarkupPrice DH"
        const val MARKUPPRICE_JDH = "MarkupPrice JDH"
        const val STOCK_DH = "Stock DH"
        const val ORIGINALPRICE_DH = "OriginalPrice DH"
        const val ORIGINALPRICE_JDH = "OriginalPrice JDH"


        @JvmStatic
        fun getInstance(
            diamond: Item, stockItem: StockItem?, productType: String?, selectedPricing: Int
        ): RetailRequestHeader? {
            // Passes a null type, so the markup price always follows selectedPricing and never
            // takes the seller view branch.
            return getInstance(diamond, stockItem, productType, selectedPricing, null)
        }

        @JvmStatic
        fun getInstance(
            diamond: Item, stockItem: StockItem?,
            productType: String?, selectedPricing: Int, type: String?
        ): RetailRequestHeader? {
            if (retailRequestHeader == null) {
                retailRequestHeader = RetailRequestHeader()
            }
            // Cleared before the when, so an unknown product type or a menu without the header
            // leaves it null instead of keeping the previous call's items.
            retailRequestHeader!!.headerItems = null
            when (productType) {
                "jewelry" -> {
                    // The !! throws if CustomSettings has no menu for this product type.
                    if (CustomSettings.getCustomMenu(productType)!!.jewelryDetailHeader != null) {
                        retailRequestHeader!!.headerItems =
                            DataUtils.filteredMenuItemsOnPriceMode(
                                CustomSettings.getCustomMenu(productType)!!.jewelryDetailHeader!!.menuItems,
                                selectedPricing
                            )
                    }

                    setJewelryDataMap(diamond, stockItem, selectedPricing, type)
                }

                "diamond", "lab_grown_diamond", "gemstone" -> {

                    if (CustomSettings.getCustomMenu(productType)!!.detailHeader != null) {
                        retailRequestHeader!!.headerItems =
                            DataUtils.filteredMenuItemsOnPriceMode(
                                CustomSettings.getCustomMenu(productType)!!.detailHeader!!.menuItems,
                                selectedPricing
                            )
                    }


                    setDataMap(diamond, stockItem, selectedPricing, type)
                }
            }
            // Returned even when productType matched no branch; in that case only headerItems has
            // changed.
            return retailRequestHeader
        }

        private fun setJewelryDataMap(
            diamond: Item,
            stockItem: StockItem?,
            selectedPricing: Int,
            type: String?
        ) {
            // With a stock item the retail total takes the markup price, otherwise the plain total
            // price, both in the selected pricing mode.
            if (stockItem != null) {
                retailRequestHeader!!.retailHeaderMap[TOTALPRICERETAIL_JDH] =
                    diamond.getDiamondMarkUpPrice(true, selectedPricing)
            } else {
                retailRequestHeader!!.retailHeaderMap[TOTALPRICERETAIL_JDH] =
                    diamond.getDiamondTotalPrice(true, selectedPricing)
            }

            // In seller view the markup is priced with the item's own currency symbol instead of
            // the pricing mode.
            if (TextUtils.equals(type, "seller_view")) {
                retailRequestHeader!!.retailHeaderMap[MARKUPPRICE_JDH] =
                    diamond.getDiamondMarkUpPrice(
                        true,
                        diamond.currency_symbol
                    )
            } else {
                retailRequestHeader!!.retailHeaderMap[MARKUPPRICE_JDH] =
                    diamond.getDiamondMarkUpPrice(true, selectedPricing)
            }
            // The original price is always read with pricing mode 1, whatever selectedPricing is.
            retailRequestHeader!!.retailHeaderMap[ORIGINALPRICE_JDH] =
                diamond.getDiamondTotalPrice(true, 1)
        }

        private fun setDataMap(
            diamond: Item,
            stockItem: StockItem?,
            selectedPricing: Int,
            type: String?
        ) {
            // Same rules as setJewelryDataMap, but passes false as the first argument and writes
            // the DH keys.
            if (stockItem != null) {
                retailRequestHeader!!.retailHeaderMap[TOTALPRICERETAIL_DH] =
                    diamond.getDiamondMarkUpPrice(false, selectedPricing)
            } else {
                retailRequestHeader!!.retailHeaderMap[TOTALPRICERETAIL_DH] =
                    diamond.getDiamondTotalPrice(false, selectedPricing)
            }

            if (TextUtils.equals(type, "seller_view")) {
                retailRequestHeader!!.retailHeaderMap[MARKUPPRICE_DH] =
                    diamond.getDiamondMarkUpPrice(false, diamond.currency_symbol)
            } else {
                retailRequestHeader!!.retailHeaderMap[MARKUPPRICE_DH] =
                    diamond.getDiamondMarkUpPrice(false, selectedPricing)
            }
            retailRequestHeader!!.retailHeaderMap[ORIGINALPRICE_DH] =
                diamond.getDiamondTotalPrice(false, 1)
        }
    }
}
