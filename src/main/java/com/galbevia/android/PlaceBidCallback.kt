/*
 * Handles the place-bid reply for AuctionItemDetailsActivity. On an HTTP success, a header status
 * of "500" shows the header's error message and hides the bid button. A body containing a
 * bidResult with bidInfo is reported to the activity as a placed bid. The two checks are
 * independent, so both can run for one reply.
 */
package com.galbevia.android

import android.view.View

import com.sylelia.android.data.BidInfoResponse
import com.galbevia.android.network.VDBCallback

import retrofit2.Call
import retrofit2.Response

class PlaceBidCallback(private val activity: AuctionItemDetailsActivity) : VDBCallback<BidInfoResponse?>(activity) {

    override fun onResponse(call: Call<BidInfoResponse?>, response: Response<BidInfoResponse?>) {
        // The base callback sees every reply before the bid-specific checks.
        super.onResponse(call, response)
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null && responseBody.bidResponse != null) {
                // The status is compared as the string "500", so other error codes fall through
                // without showing the error bar.
                if (responseBody.bidResponse?.bidResponseHeader != null && responseBody.bidResponse?.bidResponseHeader?.status == "500") {
                    activity.errorStatusBar?.let { it.text = responseBody.bidResponse?.bidResponseHeader?.errorMessage }
                    activity.errorStatusBar?.visibility = View.VISIBLE
                    // INVISIBLE keeps the button's space in the layout, unlike GONE.
                    activity.bidButton?.visibility = View.INVISIBLE
                }
                // This is not an else branch, so a reply carrying both an error header and a bid
                // result updates both.
                if (responseBody.bidResponse?.bidResponseBody != null) {
                    if ((responseBody.bidResponse?.bidResponseBody?.bidResult != null)
                            && (responseBody.bidResponse?.bidResponseBody?.bidResult?.bidInfo != null)) {
                        activity.bidSuccessfullyPlaced(responseBody.bidResponse?.bidResponseBody?.bidResult)
                    }
                }
            }
        }
    }

    /**
     * Failures get no bid-specific handling and go only to the base callback.
     */
    override fun onFailure(call: Call<BidInfoResponse?>, t: Throwable) {
        super.onFailure(call, t)
    }
}
