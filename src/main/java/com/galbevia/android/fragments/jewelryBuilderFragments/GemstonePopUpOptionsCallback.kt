/*
 * Handles the add-to-jewelry response for the gemstone details screen, setting up its buttons,
 * fixed bottom section and bottom sheet from the options returned.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import androidx.fragment.app.FragmentActivity

import com.sylelia.android.data.AddToJewelryResponse
import com.galbevia.android.network.VDBCallback

import retrofit2.Call
import retrofit2.Response

/**
 * Callback used only by GemstoneProductDetailsFragmentV1
 */
class GemstonePopUpOptionsCallback(
        private val defaultTitle: String,
        private val fragment: GemstoneProductDetailsFragmentV1,
        fragmentActivity: FragmentActivity)
    : VDBCallback<AddToJewelryResponse>(fragmentActivity) {

    /**
     * The base handling runs first. A failed response or a null body leaves the fragment
     * untouched.
     */
    override fun onResponse(call: Call<AddToJewelryResponse>, response: Response<AddToJewelryResponse>) {
        super.onResponse(call, response)

        if (response.isSuccessful && response.body() != null) {

            val addToJewelry = response.body()!!.addToJewelry
            // Falls back to defaultTitle when addToJewelry is null or has no title.
            val title = addToJewelry?.title ?: defaultTitle

            // (size ?: 0) > 0 is true only for a non-empty options list. The third argument is
            // true in both branches, where the diamond callback passes false.
            if (addToJewelry != null &&
                    addToJewelry.options?.size?: 0 > 0) {
                fragment.setHorizontalButtons(title, true, true)
                fragment.setFixedBottomSection(title, true, true)
            } else {
                fragment.setHorizontalButtons(title, false, true)
                fragment.setFixedBottomSection(title, false, true)
            }

            // This runs in both branches, so addToJewelry may be null here.
            fragment.setUpBottomSheetForAddToJewelry(fragment, addToJewelry)
        }
    }
}
