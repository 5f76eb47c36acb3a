/*
 * Handles the similar-diamonds response for the diamond details screen. When matches come back, it
 * enables the match_pair button on three sections after a delay and stores the matches in the
 * fragment's list.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import androidx.fragment.app.FragmentActivity

import com.sylelia.android.data.Diamonds
import com.galbevia.android.network.VDBCallback

import retrofit2.Call
import retrofit2.Response

/**
 * Callback used only by DiamondProductDetailsFragmentV1
 */
class SimilarDiamondsCallback(
        private val fragment: DiamondProductDetailsFragmentV1,
        fragmentActivity: FragmentActivity)
    : VDBCallback<Diamonds>(fragmentActivity) {

    override fun onResponse(call: Call<Diamonds>, response: Response<Diamonds>) {
        super.onResponse(call, response)

        // A failed response, a null body or an empty items list leaves both the buttons and
        // mSimilarItems as they were.
        if (response.isSuccessful) {

            val diamonds = response.body()

            if (diamonds?.items != null && !diamonds.items.isEmpty()) {
                // Each section is updated 1200 ms later through a post on its own view, so the
                // three updates are scheduled independently.
                fragment.stoneDetailHorizontalSection.postDelayed({
                    fragment.stoneDetailHorizontalSection.updateButtonState("match_pair", true)
                }, 1200)
                fragment.mStoneDetailVerticalSection.postDelayed({
                    fragment.mStoneDetailVerticalSection.updateButtonState("match_pair", true)
                }, 1200)
                fragment.fixedBottomSection.postDelayed({
                    fragment.fixedBottomSection.updateButtonState("match_pair", true)
                }, 1200)

                // Clearing first replaces the contents: 3 earlier items followed by a response of
                // 2 leaves 2, not 5.
                fragment.mSimilarItems.clear()
                fragment.mSimilarItems.addAll(diamonds.items)
            }
        }
    }
}
