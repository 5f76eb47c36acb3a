package com.galbevia.android

import com.galbevia.android.listeners.OnFragmentRemovedListener

/**
 * Fragment removal listener used during sign-out.
 *
 * Key params:
 * - [mainActivity]: Activity providing clearBackStackAndCreateNewInstance.
 */
class SignOutListenerTwo(private val mainActivity: MainActivity) : OnFragmentRemovedListener {
    /**
     * Clears the back stack and creates a new instance once the fragment is detached.
     */
    override fun onFragmentDetached() {
        // Deferred to onFragmentDetached so the back-stack reset happens after the removed
        // fragment is gone.
        mainActivity.clearBackStackAndCreateNewInstance()
    }
}
