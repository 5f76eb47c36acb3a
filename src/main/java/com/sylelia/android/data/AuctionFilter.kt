package com.sylelia.android.data

/**
 * One filter of an auction's item list. type "radio" takes a single value; other types take any
 * of subtypes.
 */
class AuctionFilter {
    var name: String? = null
    var type: String? = null
    var subtypes: List<String>? = null
}
