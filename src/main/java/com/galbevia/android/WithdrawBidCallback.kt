/*
 * Handles the reply to a bid withdrawal. Only a successful reply whose nested bid result carries
 * bid info reaches the activity's bidSuccessfullyWithdrawn. Any other reply, and any failure, is
 * handled by the base callback alone.
 */
package com.galbevia.android

import com.sylelia.android.data.BidInfoResponse
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

class WithdrawBidCallback(private val activity: AuctionItemDetailsActivity) : VDBCallback<BidInfoResponse>(activity) {

    override fun onResponse(call: Call<BidInfoResponse>, response: Response<BidInfoResponse>) {
        super.onResponse(call, response)

        if (response.isSuccessful) {
            val responseObj = response.body()
            if (responseObj != null && responseObj.bidResponse != null) {
                if (responseObj.bidResponse?.bidResponseBody != null) {
                    if (responseObj.bidResponse?.bidResponseBody?.bidResult != null) {
                        if (responseObj.bidResponse?.bidResponseBody?.bidResult?.bidInfo != null) {
                            // The whole bid result is passed on, not only the bid info that was
                            // checked.
                            activity.bidSuccessfullyWithdrawn(responseObj.bidResponse?.bidResponseBody?.bidResult)
                        }
                    }
                }
            }

        }

    }

    override fun onFailure(call: Call<BidInfoResponse>, t: Throwable) {
        super.onFailure(call, t)
    }
}
