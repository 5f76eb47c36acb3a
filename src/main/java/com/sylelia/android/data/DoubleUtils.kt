/*
 * Static helpers that parse price text and convert between standard price, total price and percent
 * discount.
 */
package com.sylelia.android.data

import android.text.TextUtils

class DoubleUtils {

    companion object {
        fun getDoubleValue(value: String?): Double {
            // Commas are stripped before both the emptiness check and parsing, so "1,250.5" gives
            // 1250.5, while null, empty or unparsable text gives 0.0.
            return if (TextUtils.isEmpty(value?.replace(",", "")))
                0.0 else try {
                value?.replace(",", "")?.toDouble()!!
            } catch (e: NumberFormatException) {
                0.0
            }
        }

        fun getDiscountPercent(standardPrice: Double, totalPrice: Double): Double{
            // A discount comes out negative: standard 200, total 150 gives -25; a standard of 0
            // yields Infinity or NaN rather than throwing.
            return ((totalPrice - standardPrice) / standardPrice) * 100
        }

        fun getTotalSalesPrice(standardPrice: Double, discount: Double): Double{
            // Discount -25 on 200 gives (75/100)*200 = 150.
            return ((100 + discount) / 100) * standardPrice
        }

        fun getStandardPrice(totalPrice: Double, discount: Double): Double{
            // Inverse of getTotalSalesPrice: 150/75*100 = 200.
            return totalPrice / (100 + discount) * 100
        }
    }
}
