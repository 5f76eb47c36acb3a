/*
 * Gson model of one favourite entry that links a user to a diamond, gemstone or jewelry item, with
 * selection state and an optional error payload.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class Favorite {
    @JvmField
    var id = 0
    var user_id = 0

    /**
     * Alternate keys let one field take any of the three product id names.
     */
    @SerializedName(value = "diamond_id", alternate = ["gemstone_id", "jewelry_id"])
    var diamondId: String? = null

    @SerializedName(value = "diamond", alternate = ["jewelry", "gemstone"])
    var item: Item? = null
    @JvmField
    var isSelected = false
    var errors: Error? = null

    /**
     * Error details that may come back in place of a saved favourite.
     */
    class Error {
        var user_id: List<String>? = null
        var message: String? = null
    }
}
