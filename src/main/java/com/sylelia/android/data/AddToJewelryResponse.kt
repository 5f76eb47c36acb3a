/*
 * Wraps the JSON "add_to_jewelry" object so Gson parses it into AddToJewelry.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class AddToJewelryResponse {
    @SerializedName("add_to_jewelry")
    var addToJewelry: AddToJewelry? = null
}
