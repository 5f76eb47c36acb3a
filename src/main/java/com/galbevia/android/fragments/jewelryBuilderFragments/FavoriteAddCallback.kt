/*
 * Applies the result of a request that marks the fragment's current item as a favorite. On success
 * it flags the item, tells a VdbBaseActivity host about the item and the counter, redraws the
 * favorite marker on the given view, raises the shared toolbar count by one and shows a long
 * toast. Both callbacks call the base VDBCallback first. They then stop early if the fragment is
 * detached or its activity is gone or finishing. A failure hides the progress dialog and toasts
 * the throwable's message.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.sylelia.android.data.FavoriteResponse
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.FavoriteToolbarDataProvider
import retrofit2.Call
import retrofit2.Response

class FavoriteAddCallback  (private val fragment: StoneBaseFragment,
                            private val view: View,
                            activity: FragmentActivity) : VDBCallback<FavoriteResponse>(activity) {

    override fun onResponse(call: Call<FavoriteResponse>, response: Response<FavoriteResponse>) {
        super.onResponse(call, response)
        // The guard comes after super, so the base handling runs even when the screen has gone.
        if (fragment.activity == null || fragment.activity!!.isFinishing || fragment.activity!!.isDestroyed || !fragment.isAdded)
            return

        // The dialog is hidden for every HTTP status, but a non-successful response changes
        // nothing else.
        fragment.hideProgressDialog()

        if (response.isSuccessful) {
            fragment.mItem.setFavorite(true)
            if (fragment.activity is VdbBaseActivity) {
                (fragment.activity as VdbBaseActivity).favoriteItemUpdateEvent(true, fragment.mItem.id, fragment.productType)
                (fragment.activity as VdbBaseActivity).favoriteCounterUpdateEvent()
            }

            // The item is flagged first, so the marker draws from its updated is_favorite value.
            fragment.markAsFavorite(view, fragment.mItem.is_favorite)
            // The count is changed locally rather than fetched again, so 4 becomes 5.
            FavoriteToolbarDataProvider.favCount = FavoriteToolbarDataProvider.favCount + 1
            fragment.updateFavoriteCounterInToolbar()
            Toast.makeText(fragment.activity, fragment.getLocalizedString("item_favorite_added"), Toast.LENGTH_LONG).show()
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
