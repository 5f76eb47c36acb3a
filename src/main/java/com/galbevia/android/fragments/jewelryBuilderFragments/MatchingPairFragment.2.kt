package com.galbevia.android.fragments.jewelryBuilderFragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.GsonBuilder
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.JewelryPopUpOption
import com.sylelia.android.data.SearchParams
import com.galbevia.android.MainActivity
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.fragments.ResultFragment
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.listeners.BreadCrumbManager
import com.galbevia.android.utils.ProductDetailsViewUtils
import com.galbevia.android.viewModels.BreadCrumbEvents

class MatchingPairFragment: VdbBaseFragment(), StoneMediaFragment.MediaClickListener, StoneSliderFragmentV1.MultiMediaClickEventListener {
    var mItem: Item? = null
    private var stoneSwitched : Boolean = false
    private var stoneDetailMatchPairButtonClicked : Boolean = false
    /**
     * Captured once when the fragment is created, unlike the fresh read in
     * goToSimilarStoneDetailPage.
     */
    private val isJewelryBuilderEnabled = CustomSettings.getCustomApp().isJewelryBuilderEnabled
    private var enterSecondFlow : Boolean = false
    private var jewelryTypeEarring : Boolean = false
    private var productType: String? = null
    private var earringJewelryPopUpOption: JewelryPopUpOption? = null
    private var stoneId: Int = 0
    var similarDiamonds = ArrayList<Item>()
    private var searchParams: SearchParams? = null
    var currentSimilarIndex: Int = 0

    fun onBackPressed() {
        // Tell the hosting activity which stone is now selected after a switch
        if (stoneSwitched && activity != null) {
            // The switch event is sent only to an activity that is neither finishing nor
            // destroyed.
            if (activity?.isDestroyed == false && activity?.isFinishing == false) {
                (activity as VdbBaseActivity).MatchPairSwitchStoneEvent(stoneId)
            }
        }
    }

    private fun redirectToReview() {
        if (similarDiamonds.isNotEmpty()) {
            // Only emptiness is checked here, so currentSimilarIndex must already be within
            // similarDiamonds' bounds.
            val item = similarDiamonds[currentSimilarIndex]
            // The data manager is filled before the review screen is pushed, so both stones are
            // available when it opens.
            JewelryBuilderDataManager.setSimiliarStoneItem(item)

            val stoneItem = mItem
            if (stoneItem != null) {
                JewelryBuilderDataManager.setStoneItem(stoneItem)
                JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
            }


            val fragment: VdbBaseFragment = ReviewStoneFragment()
            val bundle = Bundle()
            bundle.putString("product_type", "jewelry")
            fragment.arguments = bundle
            if (activity is MainActivity) {
                (activity as MainActivity?)!!.createFreezingPoint(
                    fragment,
                    0
                )
            }

        }
    }

    private fun goToSimilarStoneDetailPage() {
        if (similarDiamonds.isNotEmpty()) {
            // The match-pair button path opens the similar stone's details unless the screen is
            // both in the second flow and for earrings; that combination, or arriving by another
            // route, falls through to the image-click path below.
            if ((!enterSecondFlow || !jewelryTypeEarring) && stoneDetailMatchPairButtonClicked) {

                var fragmentArguments = Bundle()
                fragmentArguments.putInt("diamond_id",similarDiamonds[currentSimilarIndex].id)
                fragmentArguments.putString("product_type", mProductTypeString)
                fragmentArguments.putParcelable("search_param", searchParams)
                fragmentArguments.putBoolean("enter_second_flow",enterSecondFlow)
                if (CustomSettings.getCustomApp().isJewelryBuilderEnabled) {
                    val fragment = DiamondProductDetailsFragmentV1()
                    fragment.arguments = fragmentArguments
                    BreadCrumbEvents
                        .notifyTransactionEvents(
                            BreadCrumbManager.OnMatchPairToDetail(
                                fragment,
                                mProductTypeString
                            )
                        )
                }else {
                    val similarDiamondResultIntent = Bundle()
                    similarDiamondResultIntent.putParcelable("diamond", similarDiamonds[currentSimilarIndex])
                    similarDiamondResultIntent.putString("product_type", mProductTypeString)
                    val mainProductIntent = Intent()
                    mainProductIntent.putExtras(similarDiamondResultIntent)
                    // Without the builder, the chosen similar stone goes back to the calling
                    // activity as a result, and this activity closes.
                    requireActivity().setResult(RESULT_OK, mainProductIntent)
                    requireActivity().finish()
                }
            } else {
                val stoneItem = mItem
                if (stoneItem!=null) {
                    JewelryBuilderDataManager.setStoneItem(stoneItem)
                    JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
                }
                val itemBundle = Bundle()
                itemBundle.putInt("diamond_id", similarDiamonds[currentSimilarIndex].id)
                itemBundle.putBoolean("is_from_matching_pair", true)
                itemBundle.putBoolean("jewelry_type_earring", jewelryTypeEarring)
                itemBundle.putBoolean("enter_second_flow", enterSecondFlow)
                itemBundle.putString("product_type", productType)
                // parent_item_id is left out entirely when there is no primary item, rather than
                // sent as a default value.
                if (mItem != null) {
                    itemBundle.putInt("parent_item_id", mItem!!.id)
                }
                itemBundle.putParcelable("earring_jewelry_pop_up_option", earringJewelryPopUpOption)
                itemBundle.putBoolean("from_matching_image_click", true)

                if (isJewelryBuilderEnabled) {
                    val itemNewFragment: VdbBaseFragment = DiamondProductDetailsFragmentV1()
                    itemNewFragment.setArguments(itemBundle)
                    if (activity is MainActivity) {
                        (activity as MainActivity?)!!.addNewCrumbWithTitle(
                            itemNewFragment,
                            mProductTypeString,
                            getLocalizedString("match_pair_details")

                        )
                    }
                }else if (!TextUtils.isEmpty(productType)) {
                    val viewUtils = ProductDetailsViewUtils.getInstance()
                    // The detail activity is started only when the utility allows a new detail
                    // page for this product type; otherwise the tap does nothing.
                    if (viewUtils?.launchNewDetailPage(productType.toString()) == true) {
                        val detailPageIntent = ProductDetailsViewUtils.getInstance()
                            ?.getDetailPageIntent(
                                productType,
                                itemBundle,
                                similarDiamonds[currentSimilarIndex],
                                context
                            )
                        startActivity(detailPageIntent)
                    }
                }
            }
        }
    }

    private fun goToPrimaryStoneDetailPage() {
        if (isJewelryBuilderEnabled) {
            // Builder mode assumes the host is MainActivity; the cast throws for any other host.
            val activity = getActivity() as MainActivity
            // Differs from changeStone only in the last argument passed to goBackToCrumb.
            activity.goBackToCrumb(getLocalizedString("stone_details"), "diamond", 0)
        } else  {
            val viewUtils = ProductDetailsViewUtils.getInstance()
            if (viewUtils?.launchNewDetailPage(mProductTypeString.toString()) == true && activity != null) {
                // Both branches finish the activity; the switch event is sent first, and only
                // after a stone switch.
                if (stoneSwitched) {
                    (activity as VdbBaseActivity).MatchPairSwitchStoneEvent(stoneId)
                    requireActivity().finish()
                } else {
                    requireActivity().finish()
                }
            }
        }
    }

    private fun changeStone() {
        if (isJewelryBuilderEnabled) {
            val activity = getActivity() as MainActivity
            // Returns to the stone details crumb with -1 as the last argument, where
            // goToPrimaryStoneDetailPage passes 0.
            activity.goBackToCrumb(getLocalizedString("stone_details"), "diamond", -1)
        }else {
            val viewUtils = ProductDetailsViewUtils.getInstance()
            if (viewUtils?.launchNewDetailPage(mProductTypeString.toString()) == true && activity != null) {
                val returnIntent = Intent()
                // Tells the caller to go back to search results instead of showing the detail
                // page.
                returnIntent.putExtra("navigate_to_search_result", true)
                requireActivity().setResult(RESULT_OK, returnIntent)
                requireActivity().finish()
            }
        }
    }

    private fun fetchEarrings() {
        // With no similar stones, a toast is shown and no search is started.
        if (similarDiamonds.size == 0) {
            Toast.makeText(
                context,
                getLocalizedString("matching_pair_not_found"),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val searchParameters = SearchParams(
                mCustomMenu, searchPreferences, mPriceMode,
                "jewelry"
            )
            val selectedStockItemIds =
                ArrayList<Int>()
            // The list always holds exactly one id, and it is 0 when there is no item or id.
            selectedStockItemIds.add(if (mItem?.id == null) 0 else mItem?.id!!)
            searchParameters.stockItemIds = selectedStockItemIds

            // Search parameters go in as a JSON string here, while the detail-page path puts them
            // in as a Parcelable.
            val json = GsonBuilder().create().toJson(searchParameters)
            val bundle = Bundle()
            bundle.putString("product_type", "jewelry")
            bundle.putString("search_param", json)
            bundle.putBoolean("search_by_cert_number", false)
            bundle.putBoolean("jewelry_builder_add_to_ring", true)
            bundle.putBoolean("search_for_earring_stud", true)
            bundle.putString(
                "jewelry_search_param",
                earringJewelryPopUpOption?.shortName
            )
            bundle.putString("bread_crumb_name", getLocalizedString("compatible_settings"))

            //add diamond stone item to JewelryBuilder Data Manager.
            val stoneItem = mItem
            if (stoneItem != null) {
                JewelryBuilderDataManager.setStoneItem(stoneItem)
                JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
            }
            val item = similarDiamonds[currentSimilarIndex]
            JewelryBuilderDataManager.setSimiliarStoneItem(item)
            // Marks the result screen as the second flow of the earring builder.
            bundle.putBoolean("enter_second_flow", true)

            val fragment: VdbBaseFragment = ResultFragment()
            fragment.arguments = bundle
            if (activity is MainActivity) {
                (activity as MainActivity?)!!.createFreezingPoint(
                    fragment
                )
            }
        }
    }
}
