/*
 * Callback contract signalling a fragment detach, with no arguments passed along.
 */
package com.galbevia.android.listeners

interface OnFragmentRemovedListener {
    fun onFragmentDetached()
}
