/*
 * Callback through which a caller passes a price mode for tab updates.
 */
package com.galbevia.android.listeners

interface OnUpdateTabsListener {
    fun updateTabs(priceMode: Int)
}
