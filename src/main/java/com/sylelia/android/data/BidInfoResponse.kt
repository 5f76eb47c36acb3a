/*
 * Gson model of a bid reply. "response" holds a header with a status and error message, and a body
 * whose "result" carries the bid record and the updated auction item. Any level stays null when
 * its key is missing.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class BidInfoResponse {
    @JvmField
    @SerializedName("response")
    var bidResponse: BidResponse? = null

    class BidResponse {
        @JvmField
        @SerializedName("header")
        var bidResponseHeader: BidResponseHeader? = null

        @JvmField
        @SerializedName("body")
        var bidResponseBody: BidResponseBody? = null
    }

    class BidResponseHeader {
        @JvmField
        @SerializedName("status")
        var status: String? = null

        @JvmField
        @SerializedName("error_message")
        var errorMessage: String? = null
    }

    class BidResponseBody {
        @JvmField
        @SerializedName("result")
        var bidResult: BidResult? = null
    }

    class BidResult {
        @JvmField
        @SerializedName("bid")
        var bidInfo: BidInfo? = null

        /**
         * Read from "auction_item_detail", which lets one bid reply also carry the current state
         * of the item.
         */
        @JvmField
        @SerializedName("auction_item_detail")
        var auctionItem: AuctionItem? = null
    }

}
