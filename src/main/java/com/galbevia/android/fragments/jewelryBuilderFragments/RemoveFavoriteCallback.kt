/*
 * Handles the server's reply to removing a stone of MatchingPairFragment from the favorites,
 * mirroring AddFavoriteCallback with false in place of true. A successful reply with an item
 * clears the item's flag, informs the hosting activity, updates the given view and the chosen or
 * matching slider, lowers the shared favorite count by one and shows a short toast. A failed call
 * shows the error text instead. Nothing happens once the fragment has left its activity; otherwise
 * both paths hide the progress dialog.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.sylelia.android.data.FavoriteResponse
import com.sylelia.android.data.Item
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.FavoriteToolbarDataProvider
import retrofit2.Call
import retrofit2.Response

/**
 * Removes the chosen or the matching stone of MatchingPairFragment from the favorites, as
 * FavoriteRemoveCallback does for a single stone.
 */
class RemoveFavoriteCallback(private val fragment: MatchingPairFragment,
                          private val item: Item?,
                          private val isMatchView: Boolean,
                          private val view: View,
                          activity: FragmentActivity) : VDBCallback<FavoriteResponse>(activity) {

    override fun onResponse(call: Call<FavoriteResponse>, response: Response<FavoriteResponse>) {
        super.onResponse(call, response)
        if (fragment.activity == null || fragment.activity!!.isFinishing || fragment.activity!!.isDestroyed || !fragment.isAdded)
            return

        fragment.hideProgressDialog()

        // A null item still hides the dialog above but skips every update, so the screen and the
        // count stay as they were.
        if (response.isSuccessful && item != null) {
            item.setFavorite(false)
            if (fragment.activity is VdbBaseActivity) {
                (fragment.activity as VdbBaseActivity).favoriteItemUpdateEvent(false, item.id, fragment.productType)
                (fragment.activity as VdbBaseActivity).favoriteCounterUpdateEvent()
            }

            fragment.markAsFavorite(view, false)
            (if (isMatchView) fragment.matchStoneSliderFragmentV1 else fragment.mainStoneSliderFragmentV1)?.setFavoriteState(false)
            // For example, a count of 5 becomes 4, and the toolbar is redrawn from it right after.
            FavoriteToolbarDataProvider.favCount = FavoriteToolbarDataProvider.favCount - 1
            fragment.updateFavoriteCounterInToolbar()
            Toast.makeText(fragment.activity, fragment.getLocalizedString("item_favorite_removed"), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<FavoriteResponse>, t: Throwable) {
        super.onFailure(call, t)

        if (fragment.activity == null || fragment.activity!!.isFinishing || fragment.activity!!.isDestroyed || !fragment.isAdded)
            return
        fragment.hideProgressDialog()
        Toast.makeText(fragment.activity, t.message, Toast.LENGTH_LONG).show()
    }
}
