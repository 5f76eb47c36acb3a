/*
 * Models a checkout reply nested as response.body.result.order, where order reuses
 * OrderResponse.Order; error_code stays 0 when its key is absent, and each missing level stays
 * null.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class OrderCartCheckoutResponse {

    @JvmField
    var response: Response? = null

    class Response {
        @JvmField
        @SerializedName("error_code")
        var error_code: Int = 0
        @JvmField
        @SerializedName("body")
        var body: Body? = null
    }

    class Body {
        @JvmField
        var result: Result? = null
    }

    class Result {
        @JvmField
        var order: OrderResponse.Order? = null
    }
}
