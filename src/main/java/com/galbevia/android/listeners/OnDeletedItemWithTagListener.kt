/*
 * Callback contract reporting a deleted item as a tag plus string value.
 */
package com.galbevia.android.listeners

interface OnDeletedItemWithTagListener {
    fun onItemDeleted(tag: String, value: String)
}
