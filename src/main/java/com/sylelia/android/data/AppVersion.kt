package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

/**
 * The newest app version the server offers for a platform, with the message and store link to show.
 */
class AppVersion {
    @SerializedName("app_version")
    var appVersion: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("app_store_url")
    var appStoreUrl: String? = null
}
