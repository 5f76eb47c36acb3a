package com.galbevia.android.fragments.jewelryBuilderFragments

import android.view.View
import android.widget.AdapterView

import com.sylelia.android.data.NewLocation

/**
 * Shows the supplier data of the location picked for the similar stone of MatchingPairFragment.
 */
class RefreshSupplierDataListener(
        private val locations: List<NewLocation>,
        private val fragment: MatchingPairFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        fragment.refreshLocation(true, locations[pos].locationName)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }
}
