/*
 * Gson model for response.body, which holds a list of AuctionItem under "result" plus their
 * AuctionInfoItem under "auction". Callers must null-check each level, because an absent key
 * leaves it null.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class AuctionItemResult {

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
            var response: List<AuctionItem>? = null

            @JvmField
            @SerializedName("auction")
            var auction: AuctionInfoItem? = null
        }
    }

}
