/*
 * Callback contract signalling a selection without passing a position or value.
 */
package com.galbevia.android.listeners

interface OnItemSelectedWithTagListener {
    fun onItemSelected()
}
