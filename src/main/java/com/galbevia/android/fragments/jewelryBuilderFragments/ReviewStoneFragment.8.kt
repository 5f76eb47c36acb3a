package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.AskQuestionDialog
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryCustomSelector
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.PriceUtils
import com.galbevia.android.utils.ViewUtils
import java.util.Collections

class ReviewStoneFragment : StoneBaseFragment(), OnItemSelectedWithTagListener, OnItemSelectedListener, JewelryConfiguratorSelector.OptionSelectListener {
    private lateinit var mJewelryItemPrice: InfoWidget
    private lateinit var metalTypeSelector: JewelryCustomSelector
    private lateinit var ringSizeSelector: JewelryCustomSelector
    private lateinit var separator1: SeparatorView
    private var jewelryPrice : Double = 0.0
    private var metalSlug : String? = null
    private var ringSizeSlug : String? = null
    private var mDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    lateinit var configurationViewContainer : LinearLayout

    private val itemVariationsMap = HashMap<String, ItemVariation>()
    private var totalItemPrice =0.0
    private var stoneProductType : String? = null // either gemstone or diamond
    private var jewelryWithV2Configuration = false
    fun setUpConfigurationView(){
        val selectedJewelryMediaList = mItem.mediaList
        updateMedia(selectedJewelryMediaList)
        setSelectedJewelryMediaList(selectedJewelryMediaList)
        mDisplayConfigurationV2 = mItem.displayConfigurationV2
        val typeValueMap = mItem.chosenValueDetailMap
        val typeSlugMap = mItem.chosenSlugDetailMap
        mDisplayConfigurationV2?.let {
            // Sorting happens before filtering, so the surviving entries, and the separators
            // placed between them, follow BY_ORDER.
            Collections.sort(it, ItemDisplayConfigurationV2.BY_ORDER)
            // An explicit iterator is used so entries can be dropped while walking the list;
            // removing through the list itself inside a for loop would throw
            // ConcurrentModificationException.
            val iterator = mDisplayConfigurationV2?.iterator()
            while (iterator != null && iterator.hasNext()){
                val v2 = iterator.next()
                //slider optionStyle is not supported for now , so remove it
                if (v2.optionStyle.equals("slider",true)){
                    iterator.remove()
                    continue
                }
                if (v2.isRequired && !TextUtils.isEmpty(v2.type)) {
                    var value: Any? = getOptionValue(typeValueMap[v2.type], v2.type)
                    // A required type with no matching option is still sent, as an empty string,
                    // so the key is always present in the selector parameters.
                    if (value == null) {
                        value = ""
                    }
                    jewelrySelectorParamObject[v2.type.toString()] = value
                    if (TextUtils.isEmpty(v2.optionSearchable)) {
                        mandatoryParameters[v2.type.toString()] = value
                    }
                    if (v2.optionSlug) slugParamMap[v2.type.toString()] = value
                }
                // Required parameters are captured above before this filter runs, so an entry that
                // is required but hidden or searchable still contributes its value. Only visible
                // entries with an empty optionSearchable remain in the list.
                if (TextUtils.isEmpty(v2.optionSearchable) && v2.isVisible) continue
                    iterator.remove()
            }
            // The price is shown only when the item has a configuration list.
            showPriceOfItem()
        }
        val iterator = mDisplayConfigurationV2?.iterator()
        while (iterator != null && iterator.hasNext()){
            val v2 = iterator.next()
            v2.isFirstInteraction=false
            var selectedValue : String? = ""
            val type = v2.type
            if (v2.optionSlug && !TextUtils.isEmpty(type)){
                 selectedValue = typeSlugMap[type]
                if (TextUtils.isEmpty(selectedValue)){
                    // Slug lookup falls back across singular and plural keys. For example, type
                    // "sizes" tries "sizes", then "size"; type "metal" tries "metal", then "metal"
                    // minus its last letter, then "metals".
                    selectedValue = typeSlugMap[type?.dropLast(1)]
                }
                if (TextUtils.isEmpty(selectedValue)){
                    selectedValue= typeSlugMap[type + "s"]
                }
                v2.selectedValue = selectedValue
            }else{
                selectedValue = typeValueMap[type]
                v2.selectedValue = selectedValue
            }
        }
        for (v2 in mDisplayConfigurationV2 ?: emptyList<ItemDisplayConfigurationV2>()){
            if (!v2.optionSlug) {
                //set Please select
                if (TextUtils.equals(v2.optionStyle, "drop_down")) {
                    val values = v2.optionValues
                    if (!values.isNullOrEmpty()) {
                        // Checking the first value keeps the placeholder from being inserted twice
                        // when the same option list is set up again.
                        if (!TextUtils.equals(values[0].value, getLocalizedString("please_select"))) {
                            val option = ConfiguratorOptionValue()
                            option.value = getLocalizedString("please_select")
                            option.order = 1
                            option.label = getLocalizedString("please_select")
                            option.iconUrl = ""
                            values.add(0, option)
                            v2.optionValues = values
                        }
                    }
                }
            }
            // Selectors are built only while the fragment is attached, because requireContext and
            // requireActivity throw otherwise.
            if (context != null && isAdded) {
                val jewelryConfigurationSelector = JewelryConfiguratorSelector(requireContext())
                val jewelryCustomSelector = jewelryConfigurationSelector.setProperties(v2, requireActivity(), this).create(requireContext())
                jewelryCustomSelector.setOnItemSelectionListener(this)
                jewelryCustomSelector.setOptionSelectionListener(this)
                jewelryCustomSelector.makeRecyclerViewVisible(false)
                jewelryCustomSelector.makeModifyOptionVisible(true)
                jewelryCustomSelector.setInfoTitleData(v2.name ?: "", getLabel(typeValueMap[v2.type],v2.type))
                configurationViewContainer.addView(jewelryCustomSelector)
                val index = mDisplayConfigurationV2?.indexOf(v2)
                // A separator goes between selectors but never after the last one.
                if (index != null && index < mDisplayConfigurationV2?.size!!-1){
                    configurationViewContainer.addView(getDynamicSeparatorView(15,separator1))
                }
            }
        }
    }

    /**
     * Returns the label of the option whose value matches within the entry of the given type.
     * Returns "" when value is empty or nothing matches.
     */
    private fun getLabel(value: String?, type: String?): String {
        if (!TextUtils.isEmpty(value)){
            val iterator = mDisplayConfigurationV2?.iterator()
            while (iterator != null && iterator.hasNext()){
                val v2 = iterator.next()
                if (TextUtils.equals(v2.type,type)){
                    val values = v2.optionValues
                    val valueIterator = values?.iterator()
                    while (valueIterator != null && valueIterator.hasNext()){
                        val v = valueIterator.next()
                        if (TextUtils.equals(v.value,value))
                            return v.label ?: ""
                    }
                }
            }
        }
        return ""
    }

    /**
     * Returns the first option of the given type whose value matches, or null when value is empty
     * or nothing matches.
     */
    private fun getOptionValue(value: String?, type: String?): ConfiguratorOptionValue?{
        if (!TextUtils.isEmpty(value)){
            val iterator = mDisplayConfigurationV2?.iterator()
            while (iterator != null && iterator.hasNext()){
                val v2 = iterator.next()
                if (TextUtils.equals(v2.type,type)){
                    val values = v2.optionValues
                    val valueIterator = values?.iterator()
                    while (valueIterator != null && valueIterator.hasNext()){
                        val v = valueIterator.next()
                        if (TextUtils.equals(v.value,value))
                            return v
                    }
                }
            }
        }
        return null
    }
    //returns dynamic separator view: top spacer, colored separator line, bottom spacer
    fun getDynamicSeparatorView(topViewHeight: Int, referenceView: View): View {
        val containerLinearLayout = LinearLayout(context)
        containerLinearLayout.orientation = LinearLayout.VERTICAL
        // top spacer
        val topView = View(context)
        topView.minimumWidth = referenceView.width
        topView.minimumHeight = ViewUtils.parseDpValues(topViewHeight)
        // bottom spacer
        val bottomView = View(context)
        bottomView.minimumWidth = referenceView.width
        bottomView.minimumHeight = ViewUtils.parseDpValues(15)
        val separatorView = View(context)
        val color = mColors.main_bg_font_label_color
        separatorView.setBackgroundColor(color)
        separatorView.minimumWidth = referenceView.width
        separatorView.minimumHeight = referenceView.height
        containerLinearLayout.addView(topView)
        containerLinearLayout.addView(separatorView)
        containerLinearLayout.addView(bottomView)
        return containerLinearLayout
    }

    private fun askQueryListener() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("stock_item_type", "Jewelry")
        jsonObject.addProperty("price_mode", mPriceMode)
        jsonObject.addProperty("request_type", "jewelry_ask")
        if (SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode))
        {
            jsonObject.addProperty("bmh_request_type", "purchasing_agent")
        }
        jsonObject.addProperty("secondary_request_type", "jewelry_builder")
        val stock_item_request = JsonArray()
        // Request order is the jewelry item, then one stone, then the similar stone if there is
        // one. Any stoneProductType other than "gemstone", including null, is sent as a diamond.
        stock_item_request.add(getJewelryItem())
        if(TextUtils.equals(stoneProductType,"gemstone")){
            stock_item_request.add(getGemstoneItem())
        }else{
            stock_item_request.add(getDiamondItem())
        }
        if (mSimiliarStone != null) {
            stock_item_request.add(getSimiliarItem())
        }
        jsonObject.add("stock_item_request", stock_item_request)
        val jsonObject2 = JsonObject()
        val jewelryBuilder = JsonObject()
        // Items opened from a notification send their own id. Otherwise the currently selected
        // variant id is sent, which onItemSelected keeps updated.
        jewelryBuilder.addProperty("selected_primary_jewelry_id",if(fromNotification){mItem.id}else{mItem.selectedVariantId})
        jewelryBuilder.addProperty("selected_jewelry_id", if(fromNotification){mItem.id}else{mItem.selectedVariantId})
        val selectedStoneIds = JsonArray()
        selectedStoneIds.add(mStoneItem?.id)
        if (mSimiliarStone != null) {
            selectedStoneIds.add(mSimiliarStone?.id)
        }
        jewelryBuilder.add("selected_stock_item_ids", selectedStoneIds)
        jewelryBuilder.add("config", configJsonObject())
        jewelryBuilder.add("personalization", personalizationJsonObject())
        jsonObject2.add("jewelry_builder", jewelryBuilder)
        jsonObject.add("additional_attributes", jsonObject2)
        val dialog = AskQuestionDialog()
        dialog.item = mItem
        dialog.itemId = getItemId()
        dialog.setCurrentLocation(mCurrentLocation)
        dialog.askQuestionReviewObject = jsonObject
        dialog.isReviewPage(true)
        dialog.show(childFragmentManager, AskQuestionDialog::class.java.name)
        dialog.isCancelable = false
    }

    override fun onItemSelected() {
        //update the stock item
        metalSlug = metalTypeSelector.slugValue
        ringSizeSlug = ringSizeSelector.slugValue
        // The variation key is built from the metal and ring size slugs that are currently
        // selected.
        val variationSlug = getVariationSlug()
        updateUIWithVariation(variationSlug)
    }

    private fun updateUIWithVariation(variationSlug: String) {
        val itemVariation = itemVariationsMap[variationSlug]
        if (itemVariation != null) {
            val selectedJewelryMediaList = itemVariation.data.media
            // The variant id is stored here so that a later ask-question request refers to the
            // chosen combination.
            mItem.selectedVariantId = itemVariation.data.id
            setSelectedJewelryMediaList(selectedJewelryMediaList)
            updateMedia(selectedJewelryMediaList)
            updatePriceData(variationSlug)
            updateItemPrice(itemVariation.data)
            if (jewelryWithV2Configuration) {
                updateConfigurationView(itemVariation)
                updateTitleInModifyState(itemVariation)
            }
        } else {
            updateInfoTitleForDropDown()
            combinationNotFound()
        }
    }
    private fun updateConfigurationView(itemVariation: ItemVariation) {
        itemVariation.itemVariant.displayConfigurationV2?.let {
            // An empty variant configuration keeps the current list and selectors as they are.
            if (itemVariation.itemVariant.displayConfigurationV2?.isEmpty() != true) {
                this.mDisplayConfigurationV2 = itemVariation.itemVariant.displayConfigurationV2
                Collections.sort(mDisplayConfigurationV2, ItemDisplayConfigurationV2.BY_ORDER)
                val iterator = mDisplayConfigurationV2?.iterator()
                while (iterator != null && iterator.hasNext()) {
                    val v2 = iterator.next()
                    val count = configurationViewContainer.childCount
                    if (count > 0) {
                        for (i in 0 until count) {
                            var configurationSelector = configurationViewContainer.getChildAt(i)
                            // Only selector children are matched, so separator views are skipped.
                            // Each entry updates the first selector with the same option type.
                            if (configurationSelector is JewelryConfiguratorSelector) {
                                if (TextUtils.equals(configurationSelector.optionType, v2.type)) {
                                    configurationSelector.slugMap = itemVariation.itemVariant.slugMap
                                    configurationSelector.modifyItemConfigurationList(v2)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    private fun updateItemPrice(variationData: ItemVariation.Data) {
        val formattedPrice = variationData.getFormattedPrice(true,SignedUser.getCurrencySymbol(mPriceMode))
        mJewelryItemPrice.setKeyText(formattedPrice)
        // The raw price is stored before the subtotal is computed from it.
        jewelryPrice = DoubleUtils.getDoubleValue(variationData.price)
        setSubTotalPrice(jewelryPrice)
        mStockWidget.valueText = getFullStockNumber(variationData.stockNum)
    }
    private fun setSubTotalPrice(jewelryPrice: Double) {
        // Subtotal is the jewelry price plus each stone's total, for example 1200.0 + 3500.0 =
        // 4700.0. mStoneItem must be non-null here, or the !! throws.
        totalItemPrice = if (mSimiliarStone != null) {
            jewelryPrice + mStoneItem?.totalSalesPrice!! + mSimiliarStone?.totalSalesPrice!!
        } else {
            jewelryPrice + mStoneItem?.totalSalesPrice!!
        }
        // A zero total is shown as "-" instead of a formatted zero price.
        if (totalItemPrice == 0.0){
            mSubtotalPrice.setText("-")
        }else{
            mSubtotalPrice.setText(PriceUtils.getRoundOffPrice(mPriceMode, totalItemPrice.toFloat(), "diamond", getCurrencySymbol()))
        }
    }
}
