/*
 * Gson model for a reply shaped as response.body.deep_link_url and response.header.status. Missing
 * parts stay null, and an absent status stays 0.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class DeepLinkResponse {
    @JvmField
    @SerializedName("response")
    var response: Response? = null

    class Response {
        @JvmField
        @SerializedName("body")
        var responseBody: ResponseBody? = null

        @JvmField
        @SerializedName("header")
        var responseHeader: ResponseHeader? = null
    }

    class ResponseBody {
        @JvmField
        @SerializedName("deep_link_url")
        var deepLinkUrl: String? = null
    }

    class ResponseHeader {
        @JvmField
        @SerializedName("status")
        var status = 0
    }
}
