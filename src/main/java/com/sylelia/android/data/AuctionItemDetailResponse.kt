/*
 * Gson model for response.body, which holds one AuctionItem under "result" and its AuctionInfoItem
 * under "auction". Either value, or any level above it, stays null when the JSON omits it.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class AuctionItemDetailResponse {
    @JvmField
    @SerializedName("response")
    var detailResponse: DetailResponse? = null

    class DetailResponse {
        @JvmField
        @SerializedName("body")
        var responseBody: ResponseBody? = null

        class ResponseBody {
            @JvmField
            @SerializedName("result")
            var auctionItem: AuctionItem? = null

            @JvmField
            @SerializedName("auction")
            var auction: AuctionInfoItem? = null
        }
    }

}
