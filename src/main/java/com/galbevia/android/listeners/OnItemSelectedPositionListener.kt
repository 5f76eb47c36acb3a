/*
 * Callback contract reporting a selection by its integer position only.
 */
package com.galbevia.android.listeners

interface OnItemSelectedPositionListener {
    fun onItemSelected(position: Int)
}
