package com.galbevia.android.listeners

/**
 * Listener to set when a fragment or view is populated with values.
 *
 */
interface OnViewPopulatedListener {
    /**
     * Returns Unit, so implementers act on population here instead of reporting it.
     */
    fun isLayoutPopulated()
}
