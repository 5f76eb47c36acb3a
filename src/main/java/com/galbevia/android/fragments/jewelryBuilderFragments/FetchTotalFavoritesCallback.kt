/*
 * Copies the server's total favorites count into the shared toolbar provider and has the fragment
 * redraw its toolbar counter.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import androidx.fragment.app.FragmentActivity
import com.sylelia.android.data.FavoriteCount
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.FavoriteToolbarDataProvider
import retrofit2.Call
import retrofit2.Response

class FetchTotalFavoritesCallback(private val fragment: StoneBaseFragment, activity: FragmentActivity) : VDBCallback<FavoriteCount>(activity){

    override fun onResponse(call: Call<FavoriteCount>, response: Response<FavoriteCount>) {
        super.onResponse(call, response)
        if (response.isSuccessful){
            val favoriteCount = response.body()!!
            val favCount = favoriteCount.data!!.count
            // A negative count is ignored and the previous stored value is kept, but the toolbar
            // is still refreshed below.
            if (favCount >=0){
                FavoriteToolbarDataProvider.favCount = favCount
            }

            fragment.updateFavoriteCounterInToolbar()
        }
    }
}
