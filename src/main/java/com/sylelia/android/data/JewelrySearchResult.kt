/*
 * Mirrors a search reply as response, then header and body. Header counts stay 0 when their keys
 * are absent, and the body holds one item or a list.
 */
package com.sylelia.android.data

class JewelrySearchResult {
    @JvmField
    var response: JewelryResponse? = null

    class JewelryResponse {
        @JvmField
        var body: SearchResult? = null
        @JvmField
        var header: JewelryHeader? = null
    }

    class JewelryHeader {
        @JvmField
        var error_code = 0
        @JvmField
        var total_stones_found = 0
    }

    class SearchResult {
        var jewelry: Item? = null
        @JvmField
        var jewelries: List<Item>? = null
    }
}
