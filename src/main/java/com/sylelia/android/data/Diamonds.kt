/*
 * Gson target that maps the JSON "diamonds" array to items, defaulting to empty.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class Diamonds {
    @SerializedName("diamonds")
    var items: List<Item> = emptyList()
}
