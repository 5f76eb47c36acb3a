/*
 * Builds the jewelry detail data for one item: a single shared instance holds the menu items
 * allowed under the current price mode and a map from four fixed keys to the item's formatted
 * metal, carat weight, stone count and brand. getInstance fills both fields on each call, so call
 * it before reading them.
 */
package com.sylelia.android.data

import android.content.Context
import android.text.TextUtils

class JewelryDetailSetting {
    var settingDetailMap: HashMap<String, String> = HashMap()
    var settingItems: ArrayList<CustomMenu.MenuItem>? = null

    companion object {
        const val METAL_JDS = "Metal JDS"
        const val CTW_JDS = "Ctw JDS"
        const val TOTALSTONES_JDS = "TotalStones JDS"
        const val BRAND_JDS = "Brand JDS"


        /**
         * Shared by all callers, so each getInstance call changes and returns this same object,
         * and references returned earlier see the new values.
         */
        private var jewelryDetailSetting: JewelryDetailSetting? = null

        fun getInstance(context: Context, item: Item, productType: String?,priceMode: Int): JewelryDetailSetting? {
            if (jewelryDetailSetting == null) {
                jewelryDetailSetting = JewelryDetailSetting()
            }
            // When the product type's menu has no detail setting, settingItems keeps the value
            // from an earlier call, or null on the first call; a null menu for productType throws.
            if (CustomSettings.getCustomMenu(productType)!!.jewelryDetailSetting != null) {
                jewelryDetailSetting!!.settingItems = DataUtils.filteredMenuItemsOnPriceMode(CustomSettings.getCustomMenu(productType)!!.jewelryDetailSetting!!.menuItems,priceMode)
            }

            setMap(context,item)
            return jewelryDetailSetting
        }

        private fun setMap(context: Context, item: Item) {
            jewelryDetailSetting!!.settingDetailMap[JewelryDetailSetting.METAL_JDS] = item.getMetalsFormatted()
            jewelryDetailSetting!!.settingDetailMap[JewelryDetailSetting.CTW_JDS] = if (!TextUtils.isEmpty(item.getCaratDoubleDecimals()))  item.getCaratDoubleDecimals() else "-"
            jewelryDetailSetting!!.settingDetailMap[JewelryDetailSetting.TOTALSTONES_JDS] = item.getTotalStones()
            jewelryDetailSetting!!.settingDetailMap[JewelryDetailSetting.BRAND_JDS] = item.getBrandFormatted()
        }
    }
}
