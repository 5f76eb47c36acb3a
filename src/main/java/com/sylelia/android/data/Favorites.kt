package com.sylelia.android.data

/**
 * One page of the user's favorites.
 */
class Favorites {
    @JvmField
    var favorites: List<Favorite>? = null
}
