/*
 * Holds style lists read from JSON: the jewelry types, one list of strings per category, and the
 * watch sizes. Each field is nullable and stays null when its key is missing from the input.
 */
package com.sylelia.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class JewelryStyles {
    @Expose
    @SerializedName(value = "jewelry_types")
    var jewelryTypes: List<String>? = null

    @Expose
    @SerializedName(value = "engagement_ring")
    var engagementRings: List<String>? = null

    @Expose
    @SerializedName(value = "wedding_band")
    var weddingBands: List<String>? = null

    @Expose
    @SerializedName(value = "necklace")
    var necklaces: List<String>? = null

    @Expose
    @SerializedName(value = "earring")
    var earrings: List<String>? = null

    @Expose
    @SerializedName(value = "bracelet")
    var bracelets: List<String>? = null

    @Expose
    @SerializedName(value = "pearl")
    var pearls: List<String>? = null

    @Expose
    @SerializedName(value = "accessories")
    var accessories: List<String>? = null

    @Expose
    @SerializedName(value = "watch")
    var watches: List<String>? = null

    @Expose
    @SerializedName(value = "fashion_men")
    var fashion_men: List<String>? = null

    @Expose
    @SerializedName(value = "fashion_women")
    var fashion_women: List<String>? = null

    @Expose
    @SerializedName(value = "watch_size")
    var watch_size: List<String>? = null

}
