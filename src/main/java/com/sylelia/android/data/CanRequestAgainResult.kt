package com.sylelia.android.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class CanRequestAgainResult {
    var data: Data? = null
    var message: String? = null

    class Data {
        /**
         * False unless the response sets it, so a missing key reads as not allowed.
         */
        @SerializedName("can_request_again")
        private var can_request_again = false

        /**
         * The request already placed for the item, parsed into a StockRequest.StockItem by callers.
         */
        @SerializedName("stock_item_request")
        var stockItemRequest: JsonObject? = null

        fun canRequestAgain(): Boolean {
            return can_request_again
        }
    }
}
