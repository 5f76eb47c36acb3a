/*
 * Models one metal read from JSON, with short metal codes as constants. MetalOptions wraps the
 * list so a reply is read as data, then metals, then each entry's name, short and long names and
 * carats.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class JewelryMetal {

    companion object {
        const val SILVER = "SL"
        const val ROSE_GOLD = "RG"
        const val WHITE_GOLD = "WG"
        const val YELLOW_GOLD = "YG"
        const val PLATINUM = "PL"
        const val OTHER = "Other"
        const val TT = "TT"
        const val MIX = "MIX"
    }

    class MetalOptions {
        @JvmField
        var data: Data? = null

        class Data {
            @JvmField
            @SerializedName("metals")
            var metals: List<JewelryMetal>? = null
        }
    }

    var name: String? = null

    @JvmField
    @SerializedName("short")
    var shortName: String? = null

    @SerializedName("long_name")
    var longName: String? = null
    var carats: List<Int>? = null

    /**
     * Gives false both when carats is null and when it is an empty list.
     */
    fun hasCarats(): Boolean {
        return !carats.isNullOrEmpty()
    }
}
