package com.sylelia.android.data

/**
 * @ClassName: JewelryConfigSelector
 *
 * @Description: This class is used to set selected config.
 *
 */
class JewelryConfigSelector(val configValue: ConfiguratorOptionValue, isSelected: Boolean) {

    var isSelected = false
    var priceValue = ""
    /**
     * Enabled by default; changed only through setEnable and read through isStatusEnabled.
     */
    private var isEnable = true

    init {
        this.isSelected = isSelected
    }

    fun setEnable(enable: Boolean) {
        isEnable = enable
    }

    fun isStatusEnabled(): Boolean {
        return isEnable
    }

}
