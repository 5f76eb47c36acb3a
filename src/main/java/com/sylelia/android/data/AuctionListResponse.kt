package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

// Used to retrieve the property "response" from the auction list json.
class AuctionListResponse {
    @JvmField
    @SerializedName("response")
    var auctionResponse: AuctionResponse? = null

    // responsible for grabbing the arraylist of Auction data objects that the "response" contains
    class AuctionResponse {
        @JvmField
        @SerializedName("body")
        var responseBody: ResponseBody? = null

        @JvmField
        @SerializedName("header")
        var headerResponse: HeaderResponse? = null

        /**
         * Here status is an Int and total_results is a String, so a count has to be parsed before
         * doing arithmetic with it.
         */
        class HeaderResponse {
            @JvmField
            @SerializedName("status")
            var status = 0

            @JvmField
            @SerializedName("total_results")
            var total_results: String? = null
        }

        class ResponseBody {
            @JvmField
            @SerializedName("result")
            var response: ArrayList<AuctionInfoItem>? = null
        }
    }

}
