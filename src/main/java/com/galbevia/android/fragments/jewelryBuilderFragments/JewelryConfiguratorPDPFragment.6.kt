package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.SearchKeyProductNameDictionary
import com.sylelia.android.data.StringUtils
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.SizeConversionChartDialog
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.ViewUtils
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

class JewelryConfiguratorPDPFragment() : StoneBaseFragment(), StoneDetailHorizontalSection.OnHorizontalButtonClickListener, StoneDetailVerticalSection.onVerticalButtonClickListener, StoneBaseFragment.onUpdateItemListener, FixedBottomSection.onFixedSectionButtonClickListener, RequestItemDialog.OnRequestPlacedListener, OnItemSelectedWithTagListener, JewelryConfiguratorSelector.OptionSelectListener, StoneBaseFragment.updateVariationMapListener {

    companion object {
    }

    /**
     * Set only when no option uses slugs.
     */
    private var noSlugsAvailable = false
    private var clonedDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    private var configDataMapFromNotification: HashMap<String, String>? = null
    // dynamic price value widget
    private lateinit var dynamicPriceValue:InfoWidget

    // configuration view ui components
    private lateinit var configurationViewContainer: LinearLayout  // the main dynamic configuration layout
    private lateinit var configurationViewSeparator: SeparatorView

    // builder search params
    private var builderSearchMap = LinkedHashMap<String, Any>()
    /**
     * Search values for options that are never shown but still filter results.
     */
    private var builderSearchMapForInvisibleOption = LinkedHashMap<String, Any>()
    /**
     * Per option type, the search key and the product list it applies to.
     */
    private var searchParamDictionary =  LinkedHashMap<String, SearchKeyProductNameDictionary>()

    //variable to check if cart item loaded from jewel fragment
    private var loadDataFromNotificationOrCart = false

    var isJewelryBuilderEnabled:Boolean=false

    var mDisplayConfigurationV2 :ArrayList<ItemDisplayConfigurationV2>?=null

    // builds the option selectors from the cloned display configuration
    fun setUpConfigurationView() {
        // Records the item as it was before any option selection changes it.
        if (enterSecondFlow && isJewelryBuilderEnabled && mDisplayConfigurationV2!=null) {
            JewelryBuilderDataManager.setOriginalJewelryItem(mItem)
        }
        var optionValue: Any?
        var slug = mItem.slugMap
        if (clonedDisplayConfigurationV2 != null) {
            // Sorting first means selectors and separators are added in display order.
            Collections.sort(clonedDisplayConfigurationV2!!, ItemDisplayConfigurationV2.BY_ORDER)
            val iter: MutableIterator<ItemDisplayConfigurationV2>? = clonedDisplayConfigurationV2?.iterator();

            while (iter != null && iter.hasNext()) {
                val item = iter.next();
                if (item.optionStyle.equals("slider",ignoreCase = true)){
                    iter.remove()
                }
                if(isJewelryBuilderEnabled) {
                    if(enterSecondFlow){
                        if (!TextUtils.isEmpty(item.type)) {
                            var currentSlug =""
                            if(slug.get(item.type).isNullOrEmpty().not()){
                                currentSlug = slug.get(item.type).toString()!!
                            }
                            optionValue =
                                getOptionValue(currentSlug, item.type) ?: ""
                            // Parameters are stored only when the item mapper has a slug for this
                            // type. The stored value is "" if no option carries that slug.
                            if (!TextUtils.isEmpty(currentSlug)) {
                                jewelrySelectorParamObject.put(item.type.toString(), optionValue)
                                mandatoryParameters.put(item.type.toString(), optionValue)
                                if (item.optionSlug) {
                                    slugParamMap.put(item.type.toString(), optionValue)
                                }
                            }
                            // In the second flow, invisible items and all searchable items leave
                            // the list, so only visible non-searchable options get selectors.
                            // Searchable options take their value from the chosen stone instead of
                            // the user.
                            if (item.isVisible == false) {
                                iter.remove();
                            } else if (!TextUtils.isEmpty(item.optionSearchable)) {
                                if (!item.optionSlug) {
                                    when (item.optionSearchable) {
                                        "shape" -> {
                                            optionValue =
                                                getOptionValue(
                                                    JewelryBuilderDataManager.getStoneItem()?.shape_long,
                                                    item.type
                                                ) ?: ""
                                            modifyParamObject(
                                                item.type.toString(),
                                                optionValue
                                            )
                                        }
                                        "size_from", "size_to" -> {
                                            optionValue =
                                                getOptionValue(JewelryBuilderDataManager.getStoneItem()?.size.toString(),
                                                    item.type
                                                ) ?: ""
                                            // No option matched the stone size, so the first
                                            // option is reused with its value and label set to
                                            // that size. This changes that option object in place.
                                            if (optionValue is String && TextUtils.isEmpty(optionValue) ) {
                                                optionValue = item.optionValues?.get(0)
                                                optionValue?.value= JewelryBuilderDataManager.getStoneItem()?.size.toString()
                                                optionValue?.label= JewelryBuilderDataManager.getStoneItem()?.size.toString()
                                            }
                                            modifyParamObject(
                                                item.type.toString(),
                                                optionValue ?: ""
                                            )
                                        }
                                    }
                                }
                                iter.remove()
                            }
                        }

                    }
                    else {
                        // Outside the second flow, an invisible searchable option still takes part
                        // in search. Its first option becomes a hidden search parameter. All
                        // invisible items are then removed from the list to render.
                        if(item.isVisible == false){
                            if (! TextUtils.isEmpty(item.optionSearchable)) {
                                builderSearchMapForInvisibleOption[item.type.toString()] = item.optionValues?.get(0) ?: ""
                                searchParamDictionary[item.type.toString()]= SearchKeyProductNameDictionary(item.optionSearchable.toString(),item.productList?: ArrayList())
                            }
                            iter.remove()
                        }else{
                            if (! TextUtils.isEmpty(item.optionSearchable))
                                searchParamDictionary[item.type.toString()]= SearchKeyProductNameDictionary(item.optionSearchable.toString(),item.productList?: ArrayList())
                        }
                    }
                }
            }

        }
        // Second pass over the items that survived the filtering above. It sets each item's
        // preselected value before the selectors are built.
        val iter: MutableIterator<ItemDisplayConfigurationV2>? =
            clonedDisplayConfigurationV2?.iterator();
        var currentMap: HashMap<String, String>? = null;
        // Notification or cart values are used only when the flag is set and the map has entries.
        if (loadDataFromNotificationOrCart && configDataMapFromNotification != null && configDataMapFromNotification!!.isNotEmpty()) {
            currentMap = configDataMapFromNotification!!;
        }
        if (iter != null) {
            while (iter.hasNext()) {
                val item: ItemDisplayConfigurationV2 = iter.next();
                val type: String? = item.type
                if (item.optionSlug && !TextUtils.isEmpty(type)) {
                    var currentSlug: String? = slug.get(type)
                    if (loadDataFromNotificationOrCart) {
                        // Notification and cart data store option labels, not slugs, so the label
                        // is mapped back to a slug. This replaces any slug read from the slug map
                        // above.
                        currentSlug = getCurrentSlug(
                            currentMap?.get(type)?.toString(),
                            type
                        )
                    }
                    // Falls back to the singular or plural key when the exact type has no slug.
                    // For example, type "metals" tries "metal", and "metal" tries "metals".
                    // dropLast(1) removes the last character whatever it is.
                    if (TextUtils.isEmpty(currentSlug)) {
                        currentSlug = slug.get(type?.dropLast(1))
                    }
                    if (TextUtils.isEmpty(currentSlug)) {
                        currentSlug = slug.get(type + "s")
                    }
                    item.selectedValue = currentSlug
                } else {
                    // Non-slug options take the stored value directly, with no slug lookup.
                    if (loadDataFromNotificationOrCart) {
                        item.selectedValue =currentMap?.get(type)?.toString()
                    }
                }
            }
        }

        if (clonedDisplayConfigurationV2 != null) {
            var selector:JewelryConfiguratorSelector
            for (item in clonedDisplayConfigurationV2!!) {
                if(item.isRequired){
                    if (!TextUtils.isEmpty(item.type)) {
                        // Required items are reset to an empty placeholder here. In the second
                        // flow this replaces any value stored for the same type in the first pass.
                        jewelrySelectorParamObject.put(item.type.toString(), "")
                        mandatoryParameters.put(item.type.toString(), "")
                    }
                    if (item.optionSlug) {
                        slugParamMap.put(item.type.toString(), "")
                    }
                    if (! TextUtils.isEmpty(item.optionSearchable)){
                        if(item.isVisible){
                            builderSearchMap[item.type.toString()]=""
                        }else{
                            builderSearchMapForInvisibleOption[item.type.toString()]=""

                        }
                    }
                }
                if(!item.optionSlug){
                    // Dropdowns get a localized "please select" entry at index 0 so nothing looks
                    // chosen at first. This adds to the item's own option list.
                    if (TextUtils.equals(item.optionStyle,"drop_down")){
                        var optionValues :MutableList<ConfiguratorOptionValue>? = null
                        optionValues = item.optionValues
                        var configuratorOptionValue = ConfiguratorOptionValue();
                        configuratorOptionValue.value =getLocalizedString("please_select")
                        configuratorOptionValue.order =1
                        configuratorOptionValue.label =getLocalizedString("please_select")
                        configuratorOptionValue.iconUrl=""
                        optionValues?.add(0, configuratorOptionValue)
                        item.optionValues= optionValues
                    }
                }
                // Views are built only while the fragment is attached, since requireContext and
                // requireActivity throw otherwise.
                if (context != null && isAdded) {
                    selector = JewelryConfiguratorSelector(requireContext()).setProperties(
                        item,
                        requireActivity(),
                        this
                    ).create(requireContext())
                    selector.setOnItemSelectionListener(this)
                    selector.setOptionSelectionListener(this)
                    if(!item.optionHelperText.isNullOrEmpty()){
                        selector.setInfoSubTitleData("",item.optionHelperText?:"")
                        selector.setJewelrySelectorLinkListener(object :JewelryConfiguratorSelector.onJewelrySelectorLinkClickListener{
                            override fun onLinkClicked(url: String) {
                                // In-app links carry a category id after the matcher prefix. That
                                // id opens the helper dialog, and any other URL goes to the link
                                // handler.
                                if (url.contains(getAppInternalMatcher())) {
                                    val categoryId = url.replace(getAppInternalMatcher(), "")
                                    popUpHelperTextDialog(categoryId)
                                } else {
                                    onJewelrySelectorLinkClicked(url)
                                }
                            }

                        })
                    }
                    configurationViewContainer.addView(selector)
                    val index = clonedDisplayConfigurationV2?.indexOf(item)
                    // A separator goes between selectors only, never after the last one.
                    if(index != null && index < (clonedDisplayConfigurationV2?.size!! - 1)){
                        configurationViewContainer.addView(getDynamicSeparatorView(15))
                    }
                }
            }
            // With no slug options there is no variation to resolve, so the item's total sales
            // price is shown at once.
            if (slugParamMap.size==0){
                noSlugsAvailable =true
                dynamicPriceValue.setKeyText(StringUtils.getCurrencyFormattedValue(mItem.totalSalesPrice,mPriceMode,mProductTypeString))
            }
        }
    }

    private fun popUpHelperTextDialog(htmlString: String) {
        val sizeConversionChartDialog: SizeConversionChartDialog = SizeConversionChartDialog.newInstance(htmlString)
         // The dialog can only be closed from its own controls, not by back or an outside tap.
         sizeConversionChartDialog.isCancelable =false
        sizeConversionChartDialog.show(childFragmentManager, SizeConversionChartDialog::class.java.name)
    }

    /**
     * Keeps the selector parameters and mandatory parameters holding the same value for a type.
     */
    private fun modifyParamObject(type: String, optionValue: Any) {
        jewelrySelectorParamObject.put(type, optionValue)
        mandatoryParameters.put(type, optionValue)
    }

    /**
     * retrieves option value from the configurator display config
     */
    private fun getOptionValue(slug: String?, type: String?): ConfiguratorOptionValue? {
        if (!TextUtils.isEmpty(slug)) {
            mDisplayConfigurationV2?.forEach { displayConfig ->
                if (TextUtils.equals(displayConfig.type, type)) {
                    val filteredList: List<ConfiguratorOptionValue>? =
                        displayConfig.optionValues?.filter { option ->
                            TextUtils.equals(option.slug, slug)
                        }
                    if (!filteredList.isNullOrEmpty()) {
                        return filteredList[0]
                    }
                }
            }
        }
        return null
    }

    /**
     * retrieves option slug from the configurator display config
     */
    private fun getCurrentSlug(value: String?, type: String?): String? {
        if (!TextUtils.isEmpty(value)) {
            mDisplayConfigurationV2?.forEach { displayConfig ->
                if (TextUtils.equals(displayConfig.type, type)) {
                    val filteredList: List<ConfiguratorOptionValue>? =
                        displayConfig.optionValues?.filter { option ->
                            TextUtils.equals(option.label, value)
                        }
                    if (!filteredList.isNullOrEmpty()) {
                        return filteredList[0].slug
                    }
                }
            }
        }
        return ""
    }

    /**
     * Builds a spacer of the given height in dp, a bar sized like configurationViewSeparator, and
     * a fixed 15 dp bottom spacer.
     */
    fun getDynamicSeparatorView(height: Int):View{

        val mainView = LinearLayout(context)
        mainView.orientation = LinearLayout.VERTICAL
        val mTopSpace = View(context)
        mTopSpace.minimumWidth = configurationViewSeparator.width
        mTopSpace.minimumHeight = ViewUtils.parseDpValues(height)
        val mBottomSpace = View(context)
        mBottomSpace.minimumWidth = configurationViewSeparator.width
        mBottomSpace.minimumHeight = ViewUtils.parseDpValues(15)


        val mSepBar = View(context)
        mSepBar.setBackgroundColor(mColors.main_bg_font_label_color)
        mSepBar.minimumWidth = configurationViewSeparator.width
        mSepBar.minimumHeight = configurationViewSeparator.height


        mainView.addView(mTopSpace)
        mainView.addView(mSepBar)
        mainView.addView(mBottomSpace)


        return mainView
    }


}
