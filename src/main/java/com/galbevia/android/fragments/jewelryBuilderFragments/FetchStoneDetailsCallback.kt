/*
 * Handles the reply to the chosen-stone request of MatchingPairFragment. When the fragment is
 * still shown and the reply holds an item, that item becomes mItem, and the stone, comment,
 * supplier and media sections are filled. The supplier spinner then gets the item's locations, and
 * only after that are similar stones requested. A failed or empty reply shows a not-found toast
 * and stops there.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.VdbSearchResult
import com.galbevia.android.R
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Loads the chosen stone of MatchingPairFragment, shows it, then asks for its similar stones.
 */
class FetchStoneDetailsCallback(private val fragment: MatchingPairFragment,
                                activity: FragmentActivity) : VDBCallback<VdbSearchResult>(activity) {

    override fun onResponse(call: Call<VdbSearchResult>, response: Response<VdbSearchResult>) {
        super.onResponse(call, response)
        if (fragment.activity == null || fragment.activity!!.isFinishing || fragment.activity!!.isDestroyed || !fragment.isAdded)
            return

        // The request carries one id, so only the first item is used.
        val item = response.body()?.response?.body?.items?.firstOrNull()
        if (!response.isSuccessful || item == null) {
            Toast.makeText(fragment.activity, fragment.getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show()
            return
        }
        fragment.mItem = item
        fragment.setPrimaryStoneData()
        fragment.setCommentData()
        fragment.setSupplierData(null)
        fragment.setUpMultiImageSlider(R.id.media_slider_container, item.getMediaList(), item)

        // Copied into a new list so that the spinner and the listener below read the same fixed
        // list; a stone with no locations gives an empty list.
        val locations: List<NewLocation> = ArrayList(item.locations ?: emptyList())
        fragment.vdbSpinnerSupplier.populateSpinner(0, locations, true, object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // pos indexes the list given to the spinner, so position 2 names locations[2].
                // Here false is passed, whereas RefreshSupplierDataListener passes true for the
                // similar stone.
                fragment.refreshLocation(false, locations[pos].locationName)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
        fragment.fetchSimilarStones()
    }
}
