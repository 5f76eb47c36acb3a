/*
 * Gson model for a banner ad reply: "response" holds a "header" with a numeric status and error
 * message, and a "body" with the ad.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class AdBannerResponse {
    @SerializedName("response")
    var adResponse: AdResponse? = null

    class AdResponse {
        @SerializedName("header")
        var adHeader: AdHeader? = null

        @SerializedName("body")
        var adResponseBody: AdResponseBody? = null
    }

    class AdHeader {
        @SerializedName("status")
        var status = 0

        @SerializedName("error_message")
        var error_message: String? = null
    }

    class AdResponseBody {
        @SerializedName("ad")
        var adStructure: AdStructure? = null
    }
}
