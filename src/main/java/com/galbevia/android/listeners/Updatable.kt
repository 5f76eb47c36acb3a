/*
 * Callback that hands an implementer a price mode to update with.
 */
package com.galbevia.android.listeners

interface Updatable {
    fun update(priceMode: Int)
}
