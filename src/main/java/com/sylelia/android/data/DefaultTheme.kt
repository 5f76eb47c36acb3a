/*
 * Picks default colours by product type from the per-type theme singletons. Any type other than
 * the four known ones, including null, gets the diamond theme's colours.
 */
package com.sylelia.android.data

object DefaultTheme {

    @JvmStatic
    fun getColors(productType: String?): VdbColors {
        var vdbColors: VdbColors? = DiamondDefaultTheme.instance!!.getColors(productType)
        when (productType) {
            "diamond" -> vdbColors = DiamondDefaultTheme.instance!!.getColors(productType)
            "lab_grown_diamond" -> vdbColors = LabgrownDefaultTheme.getInstance()!!.getColors(productType)
            "jewelry" -> vdbColors = JewelryDefaultTheme.getInstance()!!.getColors(productType)
            "gemstone" -> vdbColors = GemstoneDefaultTheme.getInstance()!!.getColors(productType)
        }

        return vdbColors!!
    }
}
