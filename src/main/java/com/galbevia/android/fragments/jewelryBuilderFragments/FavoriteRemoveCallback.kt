/*
 * Mirrors the add callback for removing the current item from favorites. On success it clears the
 * item's flag, notifies a VdbBaseActivity host, redraws the marker on the given view, lowers the
 * shared toolbar count by one and shows a short toast. Both callbacks stop after the base handling
 * if the fragment is detached or its activity is finishing or destroyed. A transport failure hides
 * the progress dialog and shows the throwable's message in a long toast.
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

class FavoriteRemoveCallback (private val fragment: StoneBaseFragment,
                              private val view: View,
                              activity: FragmentActivity) : VDBCallback<FavoriteResponse>(activity) {

    override fun onResponse(call: Call<FavoriteResponse>, response: Response<FavoriteResponse>) {
        super.onResponse(call, response)
        if (fragment.activity == null || fragment.activity!!.isFinishing || fragment.activity!!.isDestroyed || !fragment.isAdded)
            return

        // The dialog is hidden for any HTTP status, while a non-successful response leaves the
        // item and count untouched.
        fragment.hideProgressDialog()

        if (response.isSuccessful) {
            fragment.mItem.setFavorite(false)
            if (fragment.activity is VdbBaseActivity) {
                (fragment.activity as VdbBaseActivity).favoriteItemUpdateEvent(false, fragment.mItem.id, fragment.productType)
                (fragment.activity as VdbBaseActivity).favoriteCounterUpdateEvent()
            }

            // setFavorite(false) runs first, so the marker reads the cleared is_favorite value.
            fragment.markAsFavorite(view, fragment.mItem.is_favorite)
            // The local count drops by one without a refetch, so 5 becomes 4.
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
