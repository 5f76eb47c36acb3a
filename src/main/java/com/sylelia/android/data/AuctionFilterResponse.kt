/*
 * Gson model for response.body.result, which is a list of AuctionFilter entries. Any level stays
 * null when the JSON omits it.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class AuctionFilterResponse {
    @JvmField
    @SerializedName("response")
    var auctionItemResponse: AuctionItemResponse? = null

    class AuctionItemResponse {
        @JvmField
        @SerializedName("body")
        var responseBody: ResponseBody? = null

        class ResponseBody {
            @JvmField
            @SerializedName("result")
            var response: ArrayList<AuctionFilter>? = null
        }
    }

}
