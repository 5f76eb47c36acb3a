/*
 * Pairs a fixed config value with a mutable selection flag and price text.
 */
package com.sylelia.android.data

class JewelrySelector(val configValue: String, var isSelected: Boolean) {
    var priceValue: String = ""
}
