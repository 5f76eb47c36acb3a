/*
 * Holds the latest BreadCrumbManager in one app-wide LiveData. postValue lets any thread publish
 * it.
 */
package com.galbevia.android.viewModels

import androidx.lifecycle.LiveData
import com.galbevia.android.listeners.BreadCrumbManager

object BreadCrumbEvents : LiveData<BreadCrumbManager>() {

    fun notifyTransactionEvents(breadCrumbManager: BreadCrumbManager) {
        postValue(breadCrumbManager)
    }
}
