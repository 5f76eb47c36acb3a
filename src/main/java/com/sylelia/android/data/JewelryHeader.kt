/*
 * Builds a shared header map that records, for each header menu item of a product type, whether it
 * is shown under the given price mode and what long name it has. getInstance rebuilds the map on
 * every call and returns the same single instance.
 */
package com.sylelia.android.data

class JewelryHeader {
    @JvmField
    var headerMap: HashMap<String?, Description>? = null

    companion object {
        const val VISIBLE = "Visible"
        const val INVISIBLE = "Invisible"

        private var jewelryHeader: JewelryHeader? = null

        @JvmStatic
        fun getInstance(productType: String?, priceMode: Int): JewelryHeader? {
            if (jewelryHeader == null) {
                jewelryHeader = JewelryHeader()
            }
            // A new map per call drops the entries of the previous product type; if two items
            // share a name, only the last one is kept.
            jewelryHeader!!.headerMap = HashMap()
            val currentPriceMode = DataUtils.getPriceModeString(priceMode)
            if (CustomSettings.getCustomMenu(productType)!!.jewelryDetailHeader != null) {
                val menuItems: List<CustomMenu.MenuItem> = CustomSettings.getCustomMenu(productType)!!.jewelryDetailHeader!!.menuItems!!
                for (menuItem in menuItems) {
                    val availablePricemodes = menuItem.priceModes!!
                    val description = if (availablePricemodes.contains(currentPriceMode)) Description(VISIBLE, menuItem.longName) else Description(INVISIBLE, menuItem.longName)
                    jewelryHeader!!.headerMap!![menuItem.name] = description
                }
            }
            return jewelryHeader
        }
    }

    class Description(var visibilityStatus: String, var longName: String?)
}
