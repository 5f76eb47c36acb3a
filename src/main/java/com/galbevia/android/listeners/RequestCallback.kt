/*
 * Callback with no arguments and no result, run to request something.
 */
package com.galbevia.android.listeners

interface RequestCallback {
    fun requestCall()
}
