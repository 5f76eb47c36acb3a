package com.galbevia.android.fragments.jewelryBuilderFragments

import android.view.View
import android.widget.AdapterView

import com.sylelia.android.data.NewLocation

class DiamondSupplierSelectionListener(
        private val locations: List<NewLocation>?,
        private val fragment: DiamondProductDetailsFragmentV1) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

        // With null locations, setSupplierData receives null instead of a name.
        val selection = locations?.get(pos)
        fragment.setSupplierData(selection?.locationName)
    }

    /**
     * Nothing selected leaves the current supplier data unchanged.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }
}
