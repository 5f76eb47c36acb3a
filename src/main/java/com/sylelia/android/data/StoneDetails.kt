/*
 * Gson model of a response holding a success flag and component items.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class StoneDetails {
    @SerializedName("components")
    var components: ArrayList<Item>? = null

    @SerializedName("success")
    var isSuccess = false
}
