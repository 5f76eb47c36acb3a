/*
 * Models a price reply as a response holding a body and a header; the JSON key body maps to the
 * property bodyClass.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class ProductPrice {

    @SerializedName("response")
    var response: ResponseClass? = null

    class ResponseClass {
        @SerializedName("body")
        var bodyClass: BodyClass? = null
        @SerializedName("header")
        var header: HeaderClass? = null
    }

    class BodyClass {
        @SerializedName("sku")
        var sku: String? = null

        /**
         * The total price arrives as text, not as a number.
         */
        @SerializedName("total_price")
        var totalPrice: String? = null

        @SerializedName("internal_sku")
        var internalSku: String? = null
    }

    class HeaderClass {
        /**
         * Stays 0 when the status key is absent.
         */
        @SerializedName("status")
        var status: Int = 0
        @SerializedName("message")
        var message: String? = null
    }
}
