/*
 * Parses numeric strings to Float or Long. Empty or unparsable input gives 0, and a parse failure
 * prints its stack trace. Also converts between a standard price, a total price and a percentage
 * discount.
 */
package com.sylelia.android.data

import android.text.TextUtils

object FloatUtils {

    @JvmStatic
    fun getFormattedFloatValue(input: String): Float {
        if(TextUtils.isEmpty(input)) return 0.0f
        var value = 0.0f
        try {
            value = input.toFloat()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return value
    }

    @JvmStatic
    fun formatPrice(inputPrice: String): Float {
        var price = 0.0f
        try {
            price = inputPrice.toFloat()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return price
    }

    @JvmStatic
    fun getFloatValue(_val: String?): Float{
        if(TextUtils.isEmpty(_val)) return 0.0f
        var value = 0.0f
        try{
            value = _val!!.toFloat()
        } catch (e: NumberFormatException){
            e.printStackTrace()
        }
        return value
    }

    @JvmStatic
    fun getLongValue(_val: String?):Long{
        if(_val != null) {
            try {
                return _val.toLong()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        return 0L
    }

    /**
     * Example: standard 100, total 120 gives 20. A standardPrice of 0 gives an infinite or NaN
     * result from float division.
     */
    fun getDiscountPercent(standardPrice: Float, totalPrice: Float): Float {
        return ((totalPrice - standardPrice)/standardPrice)*100
    }
    /**
     * Inverse of getTotalSalesPrice: total 120 with discount 20 gives 100.
     */
    fun getStandardPrice(totalPrice: Float, discount: Float): Float {
        return (totalPrice/(discount+100))*100
    }

    /**
     * Standard 100 with discount 20 gives 1.2 × 100 = 120.
     */
    fun getTotalSalesPrice(standardPrice: Float, discount: Float): Float {
        return ((discount+100)/100)*standardPrice
    }
}
