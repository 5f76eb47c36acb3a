/*
 * Gson target whose JSON "collections" array maps to collectionCount; each entry gives a
 * collection's id, name, item count and a selection flag.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class CollectionData {
    @JvmField
    @SerializedName("collections")
    var collectionCount: List<CollectionCount>? = null

    inner class CollectionCount {
        @JvmField
        var id: Int = 0
        @JvmField
        var name: String? = null
        @JvmField
        var count: Int = 0
        @JvmField
        var isSelected: Boolean = false
    }
}
