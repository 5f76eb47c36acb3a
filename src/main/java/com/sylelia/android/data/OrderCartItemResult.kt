/*
 * Models a reply about one cart item: response carries the CartItem, an error code defaulting to
 * 0, a message and an error_message.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class OrderCartItemResult {

    var response: OrderCartResponse? = null

    inner class OrderCartResponse {
        @SerializedName("item")
        var item: CartItem? = null
        @SerializedName("error_code")
        var errorCode: Int = 0
        @SerializedName("message")
        var message: String? = null
        @SerializedName("error_message")
        var error_message: String? = null
    }
}
