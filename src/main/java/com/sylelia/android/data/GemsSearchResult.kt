/*
 * Holds a gemstone search response: a header with error_code and total_stones_found, and a body
 * with a single gemstone and a gemstones list.
 */
package com.sylelia.android.data

class GemsSearchResult {

    @JvmField
    var response: GemsResponse? = null

    class GemsResponse {
        @JvmField
        var header: GemstonesHeader? = null
        @JvmField
        var body: SearchResult? = null

    }

    class SearchResult {
        var gemstone: Item? = null
        var gemstones: List<Item>? = null
    }

    class GemstonesHeader {
        @JvmField
        var error_code = 0
        @JvmField
        var total_stones_found = 0
    }
}
