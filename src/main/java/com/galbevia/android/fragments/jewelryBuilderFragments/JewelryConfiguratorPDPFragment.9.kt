package com.galbevia.android.fragments.jewelryBuilderFragments

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.SearchKeyProductNameDictionary
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.StringUtils
import com.sylelia.android.data.Utils
import com.galbevia.android.DiamondRequestActivity
import com.galbevia.android.MainActivity
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.fragments.ResultFragment
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.ViewUtils
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Product detail page for a configurable jewelry item. It collects the chosen options and either
 * goes to review (second flow) or opens a filtered stone search.
 */
class JewelryConfiguratorPDPFragment : StoneBaseFragment(),
    StoneDetailHorizontalSection.OnHorizontalButtonClickListener,
    StoneDetailVerticalSection.onVerticalButtonClickListener,
    StoneBaseFragment.onUpdateItemListener, FixedBottomSection.onFixedSectionButtonClickListener,
    RequestItemDialog.OnRequestPlacedListener, OnItemSelectedWithTagListener,
    JewelryConfiguratorSelector.OptionSelectListener, StoneBaseFragment.updateVariationMapListener{

    private lateinit var dynamicPriceValue: InfoWidget
    private var mDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    private var totalPrice: String? = null

    private var lastConfigType: String = ""
    private var lastSelectorStatus: Boolean = false
    private var fromMatchingPairImageClick: Boolean = false
    private var isOptionSlug: Boolean = false

    private var isJewelryBuilderEnabled = false

    private lateinit var builderSearchMap: LinkedHashMap<String, Any>
    private lateinit var builderSearchMapForInvisibleOption: LinkedHashMap<String, Any>
    private lateinit var resultantSearchMap: LinkedHashMap<String, Any>
    private lateinit var searchParamDictionary: LinkedHashMap<String, SearchKeyProductNameDictionary>


    /**
     * Builds the stone search from the user's selections plus hidden searchable options. Only keys
     * whose dictionary entry lists this product's type are applied.
     */
    private fun chooseSpecificProduct(productName: String) {
        val jewelrySelectorParamList: ArrayList<String> = ArrayList()

        // Both maps are rebuilt on every call, so hidden defaults or selections from an earlier
        // call do not carry over.
        builderSearchMapForInvisibleOption.clear()
        resultantSearchMap.clear()

        if (mDisplayConfigurationV2 != null && mDisplayConfigurationV2!!.isNotEmpty()) {
            for (config in mDisplayConfigurationV2!!) {
                // Hidden but searchable options still take part in the search
                if (!config.isVisible && !TextUtils.isEmpty(config.optionSearchable)) {
                    // A hidden option contributes its first value, or "" when it has none. Only
                    // ConfiguratorOptionValue entries are applied further down, so "" entries are
                    // skipped.
                    builderSearchMapForInvisibleOption["${config.type}"] = config.optionValues?.firstOrNull() ?: ""
                    // Remember the search key and product types for this option
                    val productList = config.productList ?: ArrayList()
                    searchParamDictionary["${config.type}"] =
                        SearchKeyProductNameDictionary("${config.optionSearchable}", productList)
                }
            }
        }

        if (builderSearchMap.isNotEmpty()){
            for ((k,v) in builderSearchMap){
                resultantSearchMap[k] = v
            }
        }

        // Copied after builderSearchMap, so a hidden option with the same type replaces the user's
        // value for that key.
        if (builderSearchMapForInvisibleOption.isNotEmpty()){
            for ((k,v) in builderSearchMapForInvisibleOption){
                resultantSearchMap[k] = v
            }
        }

        // An empty string means the bound was not chosen. The matching search field is then left
        // as SearchParams sets it, except minCarat, which is always assigned.
        var sizeMax = ""
        var sizeMin = ""
        var lengthFrom = ""
        var lengthTo = ""
        var widthFrom = ""
        var widthTo = ""
        if (resultantSearchMap.isNotEmpty()) {
            for ((k, v) in resultantSearchMap) {
                if (k.isNotEmpty()) {
                    val dictionary = searchParamDictionary[k]
                    val searchKeyName = dictionary?.searchKeyName
                    val productTypeList = dictionary?.productTypeList

                    // searchParamDictionary is only added to here, never cleared, so entries from
                    // earlier calls still take part.
                    if (productTypeList?.contains(ViewUtils.getProductEnum(productName)) == true && !searchKeyName.isNullOrEmpty()) {
                        // Keys with any other search key name are ignored. If two option types map
                        // to the same search key, the later one in map insertion order wins.
                        when (searchKeyName) {
                            "meas_length_to" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        lengthTo = actualValue!!
                                        JewelryBuilderDataManager.setMeasLengthTo(lengthTo)
                                    }
                                }
                            }
                            "size_from" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        sizeMin = actualValue!!
                                        JewelryBuilderDataManager.setCaratFrom(sizeMin)
                                    }
                                }
                            }

                            "size_to" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        sizeMax = actualValue!!
                                        JewelryBuilderDataManager.setCaratTo(sizeMax)
                                    }
                                }
                            }
                            "meas_width_from" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        widthFrom = actualValue!!
                                        JewelryBuilderDataManager.setMeasWidthFrom(widthFrom)
                                    }
                                }
                            }

                            "meas_width_to" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        widthTo = actualValue!!
                                        JewelryBuilderDataManager.setMeasWidthTo(widthTo)
                                    }
                                }
                            }

                            "meas_length_from" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        lengthFrom = actualValue!!
                                        JewelryBuilderDataManager.setMeasLengthFrom(lengthFrom)
                                    }
                                }
                            }

                            "shape" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        // Every matching shape option is added, so several shape
                                        // types yield several shapes.
                                        jewelrySelectorParamList.add(actualValue!!)
                                        JewelryBuilderDataManager.setSelectedConfigMapV2(
                                            "stone_shape_selector", dataManagerOptions(
                                                actualValue, k))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Update only needed values for the item
         * set original configurator list
         */
        mItem.setChosenValueDetailMap(setChosenValues())
        // Chosen values and slugs are stored on the item before it is handed to
        // JewelryBuilderDataManager below.
        mItem.setChosenSlugDetailMap(setChosenSlugs())

        // In the second flow, the item keeps the display configuration of the original jewelry
        // item rather than this screen's copy.
        if (enterSecondFlow && isJewelryBuilderEnabled && mDisplayConfigurationV2 != null) {
            mItem.setDisplayConfigurationV2(JewelryBuilderDataManager.getOriginalJewelryItem()?.displayConfigurationV2)
        }


        JewelryBuilderDataManager.setJewelryItem(mItem)
        JewelryBuilderDataManager.setVariationList(itemVariationList)


        // The second flow goes straight to review and returns early, so no stone search is built.
        if (enterSecondFlow) {
            if (fromMatchingPairImageClick) {
                goToReviewFromMatchPair(-1)
            } else {
                goToReview(-1)
            }
            return
        }

        var searchParams =
            SearchParams(CustomSettings.getCustomMenu(productName), searchPreferences, mPriceMode,
                productName)
        searchParams.shapes = jewelrySelectorParamList
        if (sizeMax.isNotEmpty()) searchParams.maxCarat = FloatUtils.getFloatValue(sizeMax)
        searchParams.minCarat = FloatUtils.getFloatValue(sizeMin)

        if (lengthFrom.isNotEmpty()) {
            searchParams.meas_length_from = FloatUtils.getFloatValue(lengthFrom)
            // Each flag is true only when the bound narrows the search: a "from" above 0, or a
            // "to" below 100. For example, a length_to of 100.0 sets is_meas_length_to to false.
            Utils.is_meas_length_from = searchParams.meas_length_from > 0.0
        }
        if (lengthTo.isNotEmpty()) {
            searchParams.meas_length_to = FloatUtils.getFloatValue(lengthTo)
            Utils.is_meas_length_to = searchParams.meas_length_to < 100.0
        }
        if (widthFrom.isNotEmpty()) {
            searchParams.meas_width_from = FloatUtils.getFloatValue(widthFrom)
            Utils.is_meas_width_from = searchParams.meas_width_from > 0.0
        }
        if (widthTo.isNotEmpty()) {
            searchParams.meas_width_to = FloatUtils.getFloatValue(widthTo)
            Utils.is_meas_width_to = searchParams.meas_width_to < 100.0
        }

        val bundle = Bundle()
        if (TextUtils.equals("lab_grown_diamond", productName)) {
            bundle.putBoolean("show_labgrown_alert", true)
        }
        bundle.putString("product_type", productName)

        if (!TextUtils.isEmpty(mItem.jewelry_style)) {
            val productLowerCase = mItem.jewelry_style!!.lowercase()
            if (productLowerCase.contains("earring")) {
                bundle.putInt("jewelry_item_id", mItem.id)
                // Earrings search for stone pairs and pass the jewelry item id along with the
                // search.
                searchParams.pair = "pair"
                bundle.putBoolean("jewelry_type_earring", true)
            }
        }

        // SearchParams travels to ResultFragment as a Gson JSON string, so its fields must stay
        // serializable by Gson.
        bundle.putString("search_param", GsonBuilder().create().toJson(searchParams))
        if (TextUtils.equals("gemstone", productName)) {
            bundle.putString("bread_crumb_name", getLocalizedString("compatible_gemstones"))
        } else {
            bundle.putString("bread_crumb_name", getLocalizedString("compatible_stones"))
        }
        bundle.putBoolean("enter_second_flow", true)
        val resultFragment = ResultFragment()
        resultFragment.arguments = bundle
        // Navigation happens only when hosted by MainActivity; otherwise the built search is
        // dropped.
        if (activity is MainActivity) {
            (activity as MainActivity?)!!.createFreezingPoint(resultFragment)
        }
    }

    /**
     * Maps each selected key to its option value. A cleared selection (stored as "") and any value
     * that is not a ConfiguratorOptionValue become "".
     */
    private fun setChosenValues(): HashMap<String, String> {
        val chosenValueDetailMap: HashMap<String, String> = HashMap()
        if (jewelrySelectorParamObject.isNotEmpty()) {
            for ((key, value) in jewelrySelectorParamObject) {
                if (value is ConfiguratorOptionValue) {
                    chosenValueDetailMap[key] = value.value ?: ""
                } else {
                    chosenValueDetailMap[key] = ""
                }
            }
        }

        return chosenValueDetailMap
    }

    /**
     * Same rule as setChosenValues, but reads the option slug from slugParamMap.
     */
    private fun setChosenSlugs(): HashMap<String, String> {
        val chosenValueDetailMap: HashMap<String, String> = HashMap()
        if (slugParamMap.isNotEmpty()) {
            for ((key, value) in slugParamMap) {
                if (value is ConfiguratorOptionValue) {
                    chosenValueDetailMap[key] = value.slug ?: ""
                } else {
                    chosenValueDetailMap[key] = ""
                }
            }
        }

        return chosenValueDetailMap
    }

    /**
     * @param optionType configuration type whose option values are returned, with the one
     * matching [dataString] marked as selected
     */
    fun dataManagerOptions(dataString: String, optionType: String): List<ConfiguratorOptionValue> {
        if (mDisplayConfigurationV2 != null) {
            Collections.sort(mDisplayConfigurationV2, ItemDisplayConfigurationV2.BY_ORDER)
            for (config in mDisplayConfigurationV2!!) {
                if (TextUtils.equals(config.type, optionType)) {
                    val options = config.optionValues
                    if (!options.isNullOrEmpty()) {
                        for (op in options) {
                            // Options with an empty value never match, even when dataString is
                            // empty.
                            if (!TextUtils.isEmpty(op.value) && TextUtils.equals(dataString, op.value)) {
                                op.selected = true
                            }
                        }
                        return options
                    }
                }
            }
        }
        return ArrayList()
    }

    override fun onRequestPlaced(
        type: String,
        stockItem: StockRequest.StockItem,
        productType: String,
        priceMode: Int
    ) {
        // Only buy, hold and memo open a request. The fragment's own product type and price mode
        // are used, not the parameters.
        when (type) {
            "buy",
            "hold",
            "memo" -> {
                startActivity(
                    DiamondRequestActivity.createSingleRequestIntent(
                        context,
                        stockItem,
                        mProductTypeString,
                        mPriceMode,
                        false,
                        false
                    )
                )
            }
        }

    }

    override fun redirectToRequestScreen(
        type: String,
        stockItem: StockRequest.StockItem,
        productType: String,
        priceMode: Int) {
        when (type) {
            "buy",
            "hold",
            "memo" -> {
                startActivity(
                    DiamondRequestActivity.createSingleRequestIntent(
                        context,
                        stockItem,
                        mProductTypeString,
                        mPriceMode,
                        false,
                        false
                    )
                )
            }
        }

    }

    /**
     * jewelrySelectorParamObject always receives the key. The other maps are updated only for keys
     * they already hold, so they keep their own key sets.
     */
    override fun onOptionSelect(
        key_name: String,
        val_name: ConfiguratorOptionValue?,
        mOptionGroup: String?,
        firstInteraction: Boolean,
        jewelrySelectorStatus: Boolean,
        optionSlug: Boolean
    ) {

        if (key_name.isNotEmpty()) {
            if (val_name != null) {
                jewelrySelectorParamObject[key_name] = val_name

                if (slugParamMap.containsKey(key_name)) {
                    slugParamMap[key_name] = val_name
                }

                if (builderSearchMap.containsKey(key_name)) {
                    builderSearchMap[key_name] = val_name
                }

                if (mandatoryParameters.containsKey(key_name)) {
                    mandatoryParameters[key_name] = val_name
                }
            } else {
                // A null selection clears the value to "" in these maps, but slugParamMap keeps
                // its previous slug.
                jewelrySelectorParamObject[key_name] = ""
                if (mandatoryParameters.containsKey(key_name)) {
                    mandatoryParameters[key_name] = ""
                }
                if (builderSearchMap.containsKey(key_name)) {
                    builderSearchMap[key_name] = ""
                }
            }

            // Cart button and price are refreshed before the variation update, using the maps just
            // written.
            manageCartButtonState()
            showPriceOfItem()
            isOptionSlug = optionSlug
            // The first interaction only shows the item's own price. Later selections record the
            // changed type and selector status, then refresh through the variation.
            if (!firstInteraction) {
                lastConfigType = key_name
                lastSelectorStatus = jewelrySelectorStatus
                updateUIwithVariation()
            } else {
                var total = mItem.totalSalesPrice
                // A zero sales price with a non-zero total price falls back to the item's total
                // price.
                if (mItem.totalSalesPrice == 0.0 && mItem.totalPrice != 0.0) {
                    total = mItem.total_price
                }
                totalPrice = total.toString()
                val formatPrice = StringUtils.getCurrencyFormattedValue(total, mPriceMode,
                    mProductTypeString)
                dynamicPriceValue.setKeyText(formatPrice)
            }
        }
    }

}
