/*
 * Handles the answer to a check on whether this item can be requested again, for BuyPDPFragment.
 * If the server says no request is allowed, the fragment switches to its already-placed layout,
 * showing the server message and a check-offer button. Any other successful or unsuccessful
 * response shows the request form instead, and listener.requestCall() then continues with the
 * request.
 */
package com.galbevia.android.fragments.bmh

import android.util.TypedValue
import android.view.View
import androidx.fragment.app.FragmentActivity

import com.sylelia.android.data.CanRequestAgainResult
import com.galbevia.android.network.VDBCallback

import retrofit2.Call
import retrofit2.Response

/**
 * Buy PDP Check Can Request Again Callback
 * */

class BuyPDPCheckCanRequestAgainCallback(
    private val fragment: BuyPDPFragment,
    private val listener: BuyPDPFragment.RequestCallback,
    activity: FragmentActivity
) :
    VDBCallback<CanRequestAgainResult>(activity) {

    override fun onResponse(call: Call<CanRequestAgainResult>, response: Response<CanRequestAgainResult>) {
        super.onResponse(call, response)
        // Nothing is changed once the host activity is gone or finishing, since the views and
        // resources touched below belong to it. In that case the progress view is left as it is.
        if (fragment.activity == null || fragment.activity!!.isDestroyed || fragment.activity!!.isFinishing)
            return
        if (response.isSuccessful) {
            // Only an explicit false from canRequestAgain() takes this branch; a missing body,
            // missing data or true all fall through to the request path.
            if (response.body()?.data != null && response.body()?.data?.canRequestAgain() == false) {
                // Adds 20dp of spacing, converted to pixels for the screen density, with a
                // line-height multiplier of 0.3.
                fragment.mRequestPlaced.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, fragment.resources.displayMetrics), 0.3f)
                fragment.canRequestAgain = response.body()
                fragment.custom_scroll_view.visibility = View.GONE
                fragment.mAlreadyPlaceRequestLayout.visibility = View.VISIBLE
                fragment.checkOfferActionButton.visibility = View.VISIBLE
                fragment.mRequestPlaced.text=response.body()?.message
                fragment.checkOfferActionButton.setButtonText(fragment.getLocalizedString("check_offer"))
                fragment.setCheckOfferListener()
            } else {
                fragment.setViewsForRequestNotPlaced()
                listener.requestCall()
            }
        } else {
            fragment.setViewsForRequestNotPlaced()
            listener.requestCall()
        }
        fragment.mProgress.visibility = View.GONE
    }

    /**
     * A network failure only hides the progress view; neither layout is set and requestCall() is
     * not made.
     */
    override fun onFailure(call: Call<CanRequestAgainResult>, t: Throwable) {
        super.onFailure(call, t)
        fragment.mProgress.visibility = View.GONE

    }
}
