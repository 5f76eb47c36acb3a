package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.JewelryPopUpOption
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.SearchParams
import com.galbevia.android.R
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.SquareImageView
import com.galbevia.android.controllers.VDBSpinnerView
import com.galbevia.android.controllers.VdbCustomInfoLayout
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.network.Api
import com.galbevia.android.utils.ViewUtils

class MatchingPairFragment : VdbBaseFragment(),
    StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener {

    private lateinit var customInfoChosenStone: VdbCustomInfoLayout
    private lateinit var primaryImageView: SquareImageView
    private lateinit var matchingStoneImage: SquareImageView
    private lateinit var txtStoneTitle: VdbTextWidget
    private lateinit var stonePriceLayout: LinearLayout
    private lateinit var txtStonePrice: VdbTextWidget
    private lateinit var txtMatchingStoneTitle: VdbTextWidget
    private lateinit var txtMatchingStonePrice: VdbTextWidget
    private lateinit var txtCurrentSimilarNumber: VdbTextWidget
    private lateinit var txtStockNumber: InfoWidget
    private lateinit var txtMatchingStockNumber: InfoWidget
    private lateinit var vdbSpinnerSimilarSupplier: VDBSpinnerView
    private lateinit var increaseCountButton: ImageView
    private lateinit var decreaseCountButton: ImageView
    internal var mItem: Item? = null
    internal var mItemMatch: Item? = null
    internal var similarDiamonds = ArrayList<Item>()
    internal var currentSimilarIndex = 0
    private var stoneId = 0
    private var switchFromStoneId = 0
    private var earringJewelryPopUpOption: JewelryPopUpOption? = null
    private var jewelryTypeEarring = false
    private var stoneDetailMatchPairButtonClicked = false
    private var enterSecondFlow = false
    private var stoneSwitched = false
    private var searchParams: SearchParams? = null
    private var productType: String? = null

    private val densityFactor = ViewUtils.getDensityFactor()
    private var detailsInfoItems = ArrayList<CustomMenu.MenuItem>()
    private var detailsHeaderItems = ArrayList<CustomMenu.MenuItem>()
    private var chosenStoneCustomInfo = HashMap<String, String>()
    private var similarStoneCustomInfo = HashMap<String, String>()
    private var arrayMapPrimaryStone = LinkedHashMap<String, String>()
    private var arrayMapSimilarStone = LinkedHashMap<String, String>()
    lateinit var mHeaderInfoLayout: VdbCustomInfoLayout

    private fun getArgumentData() {
        arguments?.let {
            stoneId = it.getInt("diamond_id")
            switchFromStoneId = it.getInt("switch_from_stock_id")
            earringJewelryPopUpOption = it.getParcelable("earring_jewelry_pop_up_option")
            jewelryTypeEarring = it.getBoolean("jewelry_type_earring", false)
            stoneDetailMatchPairButtonClicked = it.getBoolean("stone_detail_match_pair_button_click", false)
            enterSecondFlow = it.getBoolean("enter_second_flow", false)
            productType = it.getString("product_type")
            mCustomMenu = CustomSettings.getCustomMenu(productType)
            searchParams = it.getParcelable("search_param")
            stoneSwitched = it.getBoolean("match_pair_switch_stone", false)
            // updateProductType runs only for a non-empty type. mCustomMenu above is still
            // resolved when productType is null.
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType!!)
            }
        }
        // getInt returns 0 when the key is absent, so a missing id makes no request.
        if (stoneId != 0) {
            fetchStoneDetails()
        }
    }

    private fun fetchStoneDetails() {
        val params = HashMap<String, Any>()
        params["price_mode"] = mPriceMode
        if (isProductTypeLabGrown) {
            params["lab_grown"] = true
        }
        val stoneIds = ArrayList<String>()
        stoneIds.add(stoneId.toString())
        val params1 = params
        val request = Api.service.searchDiamondsById(stoneIds, params1)
        request.enqueue(FetchStoneDetailsCallback(this@MatchingPairFragment, activity))
    }

    internal fun fetchSimilarStones() {
        mProgressBar.visibility = View.VISIBLE
        val params = HashMap<String, Any>()
        params["priceMode"] = mPriceMode
        if (isProductTypeLabGrown) {
            params["vdb[lab_grown]"] = true
        }
        // The previous stock id is sent only when this screen was opened by switching stones.
        if (stoneSwitched) {
            params["switch_from_stock_id"] = switchFromStoneId
        }
        val params1 = params
        val request = Api.service.getSimilarDiamonds(stoneId, params1)
        request.enqueue(FetchSimilarStonesCallback(this@MatchingPairFragment, activity))
    }

    internal fun refreshSupplierData() {
        // An index past the end, which includes an empty list, leaves the current match display
        // unchanged.
        if (currentSimilarIndex < similarDiamonds.size) {
            val similarItem = similarDiamonds[currentSimilarIndex]
            setSimilarDiamondsData(similarItem)
            setSimilarCommentData(similarDiamonds[currentSimilarIndex])
            setSimilarSupplierData(similarDiamonds[currentSimilarIndex], null)
            // The shown match is recorded in mItemMatch before the header layout and the supplier
            // spinner are built from the same element.
            mItemMatch = similarDiamonds[currentSimilarIndex]
            setCustomProductInfoLayout(
                detailsHeaderItems,
                similarDiamonds[currentSimilarIndex],
                mHeaderInfoLayout,
                false,
            )
            // Throws if the selected similar stone has no locations list. The copy gives the
            // spinner and its listener their own list, separate from the item's.
            val similarLocations: List<NewLocation> = similarDiamonds[currentSimilarIndex].locations!!
            val locationsByStock: List<NewLocation> = ArrayList<NewLocation>(similarLocations)

            val stockNewLocation: NewLocation? = ViewUtils.getStoneNewLocation(
                locationsByStock,
                mItem,
                false,
                "",
                ArrayList(),
            )
            val stockLocationId: Int? = stockNewLocation?.id

            // Stays 0 when no location id matches the one picked for mItem, so the spinner then
            // opens on the first location.
            var position = 0

            for (newLocation in locationsByStock) {
                if (stockLocationId == newLocation.id) {
                    // indexOf returns the first equal element, so if locations repeat, the
                    // earliest copy is selected.
                    position = locationsByStock.indexOf(newLocation)
                    break
                }
            }

            vdbSpinnerSimilarSupplier.populateSpinner(
                position,
                locationsByStock,
                true,
                RefreshSupplierDataListener(locationsByStock, this),
            )
        }
    }

    private fun setSimilarDiamondsData(item: Item) {
        if (similarDiamonds.isNotEmpty()) {
            txtMatchingStockNumber.setMultiLine()
            txtMatchingStoneTitle.text = item.shortTitle ?: ""
            // In green mode the match price text is not written, so any earlier text remains.
            if (!mGreenMode) {
                txtMatchingStonePrice.text = item.getDiamondTotalPrice(false, mPriceMode)
            }
            txtMatchingStockNumber.setKeyWidth(ViewUtils.parseDpValues(getDensityKeyWidth()))
            txtMatchingStockNumber.setKeyText(getLocalizedString("stockNumber"))
            // Context is null while detached, and then the stock number value is not set.
            if (context != null) {
                txtMatchingStockNumber.setValueText(item.getFullStockNumber(context))
            }
            txtMatchingStockNumber.showSeparator()

            loadImage(item, matchingStoneImage)
            setCustomInfoData(item, false)
        }
    }

    internal fun setSimilarCount() {
        val showCount = similarDiamonds.isNotEmpty()
        if (showCount) {
            // The arrows are made visible only when there is more than one match. This method
            // never hides them.
            if (similarDiamonds.size > 1) {
                decreaseCountButton.visibility = View.VISIBLE
                increaseCountButton.visibility = View.VISIBLE
            }
            // One-based for display: index 0 of 3 matches shows "1 / 3".
            val currentNumberText =
                "${(currentSimilarIndex + 1)} / ${similarDiamonds.size}"
            txtCurrentSimilarNumber.text = currentNumberText
        } else {
            txtCurrentSimilarNumber.text = ""
        }
    }

    internal fun setPrimaryStoneData() {
        val shortTitle = mItem?.shortTitle ?: ""

        txtStoneTitle.text = shortTitle

        // Green mode hides the whole price row for the chosen stone, not only its text.
        if (mGreenMode) {
            stonePriceLayout.visibility = View.GONE
        } else {
            stonePriceLayout.visibility = View.VISIBLE
            txtStonePrice.text = mItem?.getDiamondTotalPrice(false, mPriceMode)
        }
        txtStockNumber.setMultiLine()
        txtStockNumber.setKeyWidth(ViewUtils.parseDpValues(getDensityKeyWidth()))
        txtStockNumber.setKeyText(getLocalizedString("stockNumber"))
        if (context != null) {
            txtStockNumber.setValueText(mItem?.getFullStockNumber(context))
        }
        txtStockNumber.showSeparator()

        mItem?.let { loadImage(it, primaryImageView) }
        mItem?.let { setCustomInfoData(it, true) }
    }

    fun getDensityKeyWidth(): Int {
        // Key width in dp before parseDpValues: 30 when the density factor is below 2, otherwise
        // 24.
        return if (densityFactor < 2) {
            30
        } else {
            24
        }
    }

    private fun setCustomInfoData(stoneItem: Item, isChosenStone: Boolean) {
        if (isChosenStone) {
            chosenStoneCustomInfo = ViewUtils.getDiamondDetailsInfoMap(
                stoneItem,
                mPriceMode,
                mProductTypeString,
            )
            // Cleared first so rows from a previously shown stone do not linger.
            arrayMapPrimaryStone.clear()
            for (item in detailsInfoItems) {
                val titleName = item.longName
                // A missing or empty value is shown as "-".
                val space = chosenStoneCustomInfo[item.name].takeUnless { TextUtils.isEmpty(it) } ?: "-"

                // Items without a long name are skipped. Insertion order follows detailsInfoItems.
                // A repeated long name keeps its first position but takes the last value.
                if (!TextUtils.isEmpty(titleName)) {
                    arrayMapPrimaryStone[titleName!!] = space
                }
            }
            setCustomInfoLayout(arrayMapPrimaryStone, customInfoChosenStone, true)
        } else {
            similarStoneCustomInfo = ViewUtils.getDiamondDetailsInfoMap(
                stoneItem,
                mPriceMode,
                mProductTypeString,
            )
            // Same rules as the chosen stone: cleared first, "-" for missing values, blank long
            // names skipped.
            arrayMapSimilarStone.clear()
            detailsInfoItems.forEach { item ->
                val titleName = item.longName
                val space = similarStoneCustomInfo[item.name].takeUnless { TextUtils.isEmpty(it) } ?: "-"
                if (!titleName.isNullOrEmpty()) {
                    arrayMapSimilarStone[titleName] = space
                }
            }
            setCustomInfoLayout(arrayMapSimilarStone, customInfoChosenStone, false)
        }
    }

    private fun setCustomInfoLayout(
        customInfoData: HashMap<String, String>,
        customInfoView: VdbCustomInfoLayout,
        isPrimary: Boolean,
    ) {
        // The primary layout is styled and sized here to one column and one row per entry. The
        // other branch only fills an existing matrix without restyling it.
        if (isPrimary) {
            customInfoView.setKeyTypographyStyle(112)
            customInfoView.setValueTypographyStyle(107)
            customInfoView.setKeyWidth(-1)
            customInfoView.setStretchAllColumns(true)
            customInfoView.setValueMultiLine(true)
            customInfoView.setCustomTableMatrix(
                customInfoData.size,
                1,
                R.layout.layout_matching_pair_custom_item,
                isPrimary,
            )
            customInfoView.setKeyTextColor(mColors.main_bg_font_label_color)
            customInfoView.setValueTextColor(mColors.main_bg_font_color)
            // The first three paddings are converted from dp. The last is passed as a raw 0.
            customInfoView.setCellPadding(
                ViewUtils.parseDpValues(5),
                ViewUtils.parseDpValues(5),
                ViewUtils.parseDpValues(0),
                0,
            )
            customInfoView.populateVertically(customInfoData)
        } else {
            customInfoView.setValueMultiLine(true)
            customInfoView.populateVerticallyMatrix(customInfoData)
        }
    }

}
