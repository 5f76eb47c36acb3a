/*
 * Single-method callback that receives a string value for a deleted item.
 */
package com.galbevia.android.listeners

interface OnDeleteItemListener {
    fun onItemDeleted(value: String)
}
