/*
 * Callback contract reporting a selection by its string value only.
 */
package com.galbevia.android.listeners

interface OnItemSelectedListener {
    fun onItemSelected(value: String)
}
