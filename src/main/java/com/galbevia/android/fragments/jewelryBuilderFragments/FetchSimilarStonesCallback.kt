/*
 * Handles the reply to the similar-stones request of MatchingPairFragment. While the fragment is
 * still shown, it hides the progress bar. A successful, non-empty list then replaces the
 * fragment's similar stones, resets the index to the first stone, and refreshes the count and the
 * supplier data.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sylelia.android.data.Diamonds
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Fills the similar stones of MatchingPairFragment and shows the first of them.
 */
class FetchSimilarStonesCallback(private val fragment: MatchingPairFragment,
                                 activity: FragmentActivity) : VDBCallback<Diamonds>(activity) {

    override fun onResponse(call: Call<Diamonds>, response: Response<Diamonds>) {
        super.onResponse(call, response)
        if (fragment.activity == null || fragment.activity!!.isFinishing || fragment.activity!!.isDestroyed || !fragment.isAdded)
            return
        fragment.mProgressBar.visibility = View.GONE

        val items = response.body()?.items
        // A failed or empty response leaves the similar stones as they were.
        if (response.isSuccessful && !items.isNullOrEmpty()) {
            fragment.similarDiamonds.clear()
            fragment.similarDiamonds.addAll(items)
            // Reset to 0 because the old index may be past the end of the new list; for example,
            // index 7 with a new list of 3 items would point outside it.
            fragment.currentSimilarIndex = 0
            fragment.setSimilarCount()
            fragment.refreshSupplierData()
        }
    }

    override fun onFailure(call: Call<Diamonds>, t: Throwable) {
        super.onFailure(call, t)
        if (fragment.isAdded)
            fragment.mProgressBar.visibility = View.GONE
    }
}
