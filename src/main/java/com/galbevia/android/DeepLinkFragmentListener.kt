package com.galbevia.android

import android.content.Intent
import com.galbevia.android.listeners.OnFragmentRemovedListener

/**
 * Fragment removal listener that opens the deep-link target once the current fragment is detached.
 *
 * Key params:
 * - [mainActivity]: The activity that handles the deep link.
 * - [deepLinkIntent]: The intent carrying the deep-link target.
 */
class DeepLinkFragmentListener(
    private val mainActivity: MainActivity,
    private val deepLinkIntent: Intent
) : OnFragmentRemovedListener {
    /**
     * Passes the pending deep-link intent to MainActivity.changeProductOnDeeplink.
     */
    override fun onFragmentDetached() {
        // This runs from onFragmentDetached, so the deep-link target opens only after the current
        // fragment is gone.
        mainActivity.changeProductOnDeeplink(deepLinkIntent)
    }
}
