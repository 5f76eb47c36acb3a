/*
 * Gson wrapper that reads a favourite count from a nested data object.
 */
package com.sylelia.android.data

class FavoriteCount {
    @JvmField
    var data: Data? = null

    class Data {
        @JvmField
        var count = 0
    }
}
