/*
 * Models a cart list reply whose response holds error details, item count, total price and the
 * CartItem list; absent numbers stay 0 and absent objects stay null.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class OrderCartListItemResult {

    var response: OrderCartResponse? = null

    class OrderCartResponse {
        @SerializedName("error_code")
        var errorCode: Int = 0
        @SerializedName("error_message")
        var errorMessage: String? = null
        @SerializedName("total_cart_items")
        var totalCartItems: Int = 0
        @SerializedName("total_cart_price")
        var totalCartPrice: Float = 0.toFloat()
        @SerializedName("items")
        var items: List<CartItem>? = null

    }
}
