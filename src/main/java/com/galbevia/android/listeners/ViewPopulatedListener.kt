package com.galbevia.android.listeners

/**
 * Notifies when a layout is finished populated
 */
interface ViewPopulatedListener {
    /**
     * Called without arguments, so receivers get no reference to the layout.
     */
    fun isLayoutPopulated()
}
