/*
 * Callback contract reporting a deleted item's position and string value.
 */
package com.galbevia.android.listeners

interface OnDeletedItemWithPositionListener {
    fun onDeleteItem(position: Int, value: String)
}
