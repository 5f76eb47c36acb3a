/*
 * Callback contract reporting a favorite selection by position and type string.
 */
package com.galbevia.android.listeners

interface OnFavoriteClickedListener {
    fun onFavoriteSelected(position: Int, type: String)
}
