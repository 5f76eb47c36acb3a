package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.sylelia.android.data.StockItemResponse
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Ends the buy request placed from ReviewStoneFragment: the placed request is then fetched and
 * shown on the request screen.
 */
class PlaceRequestCallback(private val fragment: ReviewStoneFragment,
                           activity: FragmentActivity) : VDBCallback<StockItemResponse>(activity) {

    override fun onResponse(call: Call<StockItemResponse>, response: Response<StockItemResponse>) {
        super.onResponse(call, response)
        if (fragment.activity == null || fragment.activity!!.isFinishing || fragment.activity!!.isDestroyed || !fragment.isAdded)
            return
        fragment.showProgressBarBuyRequest(false)

        if (response.isSuccessful) {
            val stockItem = response.body()?.data?.stockItemRequest
            if (stockItem != null) {
                // The placed request belongs to this user, so it is opened as the buyer's view.
                fragment.getItem(stockItem.id, stockItem.viewType ?: "buyer_view")
            } else if (!TextUtils.isEmpty(response.body()?.message)) {
                Toast.makeText(fragment.activity, response.body()?.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onFailure(call: Call<StockItemResponse>, t: Throwable) {
        super.onFailure(call, t)
        if (fragment.isAdded)
            fragment.showProgressBarBuyRequest(false)
    }
}
