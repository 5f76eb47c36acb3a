/*
 * Gson response to a favourite request, carrying a message, the affected favourite and
 * per-category counters.
 */
package com.sylelia.android.data

class FavoriteResponse {
    var message: String? = null
    private var favorite_diamonds_count = 0
    private var favorite_jewelry_counter = 0
    private var favorite_gemstones_counter = 0
    private var favorite_jewelries_counter = 0
    var favorite: Favorite? = null

    /**
     * Gson fills the private counters by their JSON names; this sums all four, e.g. 2+1+0+3 = 6.
     */
    fun getFavoritesCount(): Int {
        return favorite_diamonds_count + favorite_gemstones_counter +
                favorite_jewelries_counter + favorite_jewelry_counter
    }
}
