/*
 * Gson-mapped result for bulk child requests: a message, plus a data object whose children array
 * becomes a list of StockRequest.StockItem entries.
 */
package com.sylelia.android.data.bulkRequests

import com.google.gson.annotations.SerializedName
import com.sylelia.android.data.StockRequest

class BulkChildRequestResult {


        var message: String? = null
        var data: Data? = null

        class Data {
            /**
             * The JSON key is children, not the property name.
             */
            @SerializedName("children")
            var stockItemRequests: List<StockRequest.StockItem>? = null

        }
}
