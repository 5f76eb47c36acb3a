/*
 * Handles the reply to a check of whether the user may place another request from
 * ParcelBuyPDPFragment, and changes that fragment's fields and views directly. If the reply
 * succeeds and its data says another request is not allowed, the fragment switches to its "already
 * placed" layout with the server message and a check-offer button. Any other reply restores the
 * not-placed views and calls listener.requestCall(). When the fragment's activity is still alive,
 * the progress view is hidden after both replies and failures.
 */
package com.galbevia.android.fragments.bmh

import android.util.TypedValue
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.sylelia.android.data.CanRequestAgainResult
import com.galbevia.android.network.VDBCallback

import retrofit2.Call
import retrofit2.Response

class ParcelBuyPDPFragmentCheckCanRequestAgainCallback(
    private val fragment: ParcelBuyPDPFragment,
    private val listener: ParcelBuyPDPFragment.RequestCallback,
    activity: FragmentActivity
) : VDBCallback<CanRequestAgainResult>(activity) {

    override fun onResponse(call: Call<CanRequestAgainResult>, response: Response<CanRequestAgainResult>) {
        super.onResponse(call, response)

        // Stops before touching views if the host activity is gone or closing; in that case the
        // progress view is left as it is.
        if (fragment.activity == null || fragment.activity!!.isDestroyed || fragment.activity!!.isFinishing) return

        if (response.isSuccessful) {
            // Only a body with non-null data whose canRequestAgain() is false takes this branch; a
            // missing body or missing data falls through to the else branch.
            if (response.body() != null && response.body()?.data != null && !response.body()?.data!!.canRequestAgain()) {

                // Converts 20 dp to pixels as extra line spacing and uses 0.3 as the spacing
                // multiplier.
                fragment.mRequestPlaced?.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20f, fragment.resources.displayMetrics), 0.3f)

                // Keeps the whole result on the fragment so other fragment code can read it.
                fragment.canRequestAgain = response.body()
                fragment.customScrollView?.visibility = View.GONE
                fragment.mAlreadyPlaceRequestLayout?.visibility = View.VISIBLE
                fragment.checkOfferActionButton?.visibility = View.VISIBLE
                fragment.mRequestPlaced?.text = response.body()?.message
                fragment.checkOfferActionButton?.setButtonText(fragment.getLocalizedString("check_offer"))
                fragment.setCheckOfferListener()

            } else {
                // A successful reply that allows another request resets the views and hands
                // control back to the listener.
                fragment.setViewsForRequestNotPlaced()
                listener.requestCall()
            }
        } else {
            fragment.setViewsForRequestNotPlaced()
            listener.requestCall()
        }

        fragment.mProgress.visibility = View.GONE
    }
    override fun onFailure(call: Call<CanRequestAgainResult>, t: Throwable) {
        super.onFailure(call, t)

        // Network failure only hides progress; it changes no layout and does not call the
        // listener.
        fragment.mProgress.visibility = View.GONE

    }
}
