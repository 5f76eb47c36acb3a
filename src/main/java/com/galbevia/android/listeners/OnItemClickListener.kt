/*
 * Callback contract reporting a click as a tag and a String-typed position.
 */
package com.galbevia.android.listeners

interface OnItemClickListener {
    fun onItemClick(tag: String, position: String)
}
