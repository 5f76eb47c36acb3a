/*
 * Holds one collection with its id, name, diamond ids and selection flag; equality compares only
 * the id.
 */
package com.sylelia.android.data

class Collection {
    @JvmField
    var id: Int = 0
    @JvmField
    var name: String? = null
    @JvmField
    var diamonds: List<Int>? = null
    @JvmField
    var isSelected: Boolean = false

    override fun equals(other: Any?): Boolean {
        return other is Collection && id.equals(other.id)
    }
}
