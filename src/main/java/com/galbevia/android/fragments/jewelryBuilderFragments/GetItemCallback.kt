package com.galbevia.android.fragments.jewelryBuilderFragments

import androidx.fragment.app.FragmentActivity
import com.sylelia.android.data.StockItemResponse
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Opens the request screen of ReviewStoneFragment for the fetched stock item request.
 */
class GetItemCallback(private val fragment: ReviewStoneFragment,
                      activity: FragmentActivity) : VDBCallback<StockItemResponse>(activity) {

    override fun onResponse(call: Call<StockItemResponse>, response: Response<StockItemResponse>) {
        super.onResponse(call, response)
        val stockItem = response.body()?.data?.stockItemRequest
        // goToRequestScreen itself skips a detached fragment and reports a request without item.
        if (response.isSuccessful && stockItem != null) {
            fragment.goToRequestScreen(stockItem)
        }
    }
}
