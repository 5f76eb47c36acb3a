package com.sylelia.android.data

/**
 * Location names offered for the location search.
 */
class Locations {
    @JvmField
    var data: List<String>? = null
}
