/*
 * A compound view that shows a key/value title, an optional subtitle and an extra text line above
 * a grid of option chips, and turns chip taps into a new title value, a slug and a listener
 * callback. The constructors set the item type, span count and multiple-selection flag, then
 * initialize inflates the layout, binds the child widgets, builds the grid and applies colors and
 * typography. Callers fill the grid through setItemConfiguration, which refills the list the
 * adapter reads, and the adapter reports taps back through onItemSelected. In single-select mode
 * the title value also acts as the selection state: it is parsed back to find the option to
 * deselect. For the "carat_range" type, options such as "1-2" or "3+" are shown with caratUnit or
 * the translated "max" text.
 */
package com.galbevia.android.controllers

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylelia.android.data.Constants
import com.sylelia.android.data.ItemDisplayConfiguration
import com.sylelia.android.data.JewelrySelector
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.adapters.JewelryCustomSelectorAdapter
import com.galbevia.android.listeners.OnItemSelectedPositionListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.ViewUtils
import java.util.Locale

/**
 * Implements OnItemSelectedPositionListener so that the adapter, which is given this view, can
 * report taps by grid position.
 */
class JewelryCustomSelector: LinearLayout, OnItemSelectedPositionListener {

    private lateinit var infoTitle: InfoWidget
    private lateinit var infoSubTitle: InfoWidget
    private lateinit var recyclerView: RecyclerView
    /**
     * The default of 4 survives only in the single-argument constructor; the attribute
     * constructors overwrite it with styled attribute 1, or -1 when that attribute is absent.
     */
    private var spanCount = 4
    private lateinit var jewelryCustomSelectorAdapter: JewelryCustomSelectorAdapter
    private lateinit var itemType: String
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced; a new list would not reach the adapter.
     */
    val itemConfigurationList: ArrayList<JewelrySelector> = arrayListOf()
    private lateinit var onItemSelectedWithTagListener: OnItemSelectedWithTagListener
    /**
     * Set from the title text in setInfoTitleData, or from the configuration's slug list when a
     * single-select tap succeeds.
     */
    var slugValue = ""
        private set
    /**
     * Scratch list that updateCaratTitle rebuilds on every call from the currently selected chips.
     */
    private var caratSizeList: ArrayList<String> = arrayListOf()
    private lateinit var additionalValue: VdbTextWidget
    /**
     * Starts with a space so it can be appended straight after a number, which gives titles of the
     * form "1" + caratUnit; it is also the marker that onItemSelected strips when parsing the
     * title back.
     */
    lateinit var caratUnit: String
    private lateinit var itemConfiguration: ItemDisplayConfiguration
    private var supportMultipleSelection = false
    private lateinit var vdbColors: VdbColors

    constructor(context: Context) : super(context) {
        // With an empty item type, initializeRecycler uses the 14dp spacing.
        itemType = ""
        caratUnit = " " + LanguageTranslationManager.instance
            ?.getTranslatedValue("carat_unit")
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        caratUnit = " " + LanguageTranslationManager.instance
            ?.getTranslatedValue("carat_unit")
        // Styled attribute 0 is the item-type code, 1 is the span count and 2 is the
        // multiple-selection flag; all are read before initialize, which depends on them.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.JewelryCustomSelector, 0, 0)
        spanCount = ta.getInt(1, -1)
        supportMultipleSelection = ta.getBoolean(2, false)
        itemType = getItemType(ta.getInt(0, -1))
        ta.recycle()
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        caratUnit = " " + LanguageTranslationManager.instance
            ?.getTranslatedValue("carat_unit")
        val ta = context.obtainStyledAttributes(attrs, R.styleable.JewelryCustomSelector, 0, 0)
        spanCount = ta.getInt(1, -1)
        supportMultipleSelection = ta.getBoolean(2, false)
        itemType = getItemType(ta.getInt(0, -1))
        ta.recycle()
        initialize(context)
    }

    /**
     * Must run after itemType and spanCount are set. The layout has to be inflated before
     * findViewById, and vdbColors has to be set before initializeRecycler and initTypography read
     * it.
     */
    private fun initialize(context: Context) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.jewelry_custom_selector, this, true)

        vdbColors = ViewUtils.getActivity(context).mColors

        infoTitle = findViewById(R.id.title)
        infoSubTitle = findViewById(R.id.sub_title)
        additionalValue = findViewById(R.id.additional_value)
        recyclerView = findViewById(R.id.recycler_view)
        initializeRecycler()
        initTypography()
    }

    private fun initTypography() {
        infoTitle.setKeyTypographyStyle(Constants.H3_M)
        infoTitle.setValueTypographyStyle(Constants.H3_R)
        additionalValue.setTypographyStyle(Constants.H3_R)
        infoSubTitle.setKeyTypographyStyle(Constants.BODY_R)
        infoSubTitle.setValueTypographyStyle(Constants.BODY_M)
        infoTitle.setKeyTextColor(vdbColors.main_bg_font_color)
        infoTitle.setValueTextColor(vdbColors.main_bg_font_color)
        infoSubTitle.setKeyTextColor(vdbColors.main_bg_font_label_color)
        infoSubTitle.setValueTextColor(vdbColors.main_bg_font_color)
        additionalValue.setTextColor(vdbColors.main_bg_font_color)
    }

    /**
     * The grid spacing is 8dp for the ring-size type and 14dp for every other type; setItemType
     * repeats this rule when the type changes later.
     */
    private fun initializeRecycler() {
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        var itemDecorationSize = ViewUtils.parseDpValues(14)
        if(TextUtils.equals(itemType, "item_type_ring_size_selector")) {
            itemDecorationSize = ViewUtils.parseDpValues(8)
        }
        recyclerView.addItemDecoration(ViewUtils.JewelrySelectorGridItemItemDecoration(itemDecorationSize))

        // The adapter receives the shared option list and this view as its tap listener; its item
        // type and colors are copied now, so later changes need setItemType.
        jewelryCustomSelectorAdapter = JewelryCustomSelectorAdapter(itemConfigurationList, this)
        jewelryCustomSelectorAdapter.itemType = itemType
        jewelryCustomSelectorAdapter.setColors(vdbColors)

        recyclerView.adapter = jewelryCustomSelectorAdapter
    }

    fun setInfoTitleData(key: String?, value: String) {
        this.infoTitle.setKeyText(key)
        this.infoTitle.setValueText(value)
        // Builds the slug by lowercasing with the current locale, or US, and turning spaces into
        // hyphens, so "Rose Gold" becomes "rose-gold".
        slugValue = value.lowercase(LocaleUtils.instance?.currentLocale ?: Locale.US).replace(" ", "-")
    }

    fun setAdditionalValue(value: String) {
        this.additionalValue.text = value
    }

    fun setInfoSubTitleData(key: String, value: String) {
        this.infoSubTitle.setKeyText(key)
        this.infoSubTitle.setValueText(value)
        // The subtitle becomes visible only here; no method in this class hides it again.
        this.infoSubTitle.visibility = VISIBLE
    }

    fun updateInfoTitleValue(value: String) {
        this.infoTitle.setValueText(value)
    }

    fun updateInfoSubTitleValue(value: String) {
        this.infoSubTitle.setValueText(value)
    }

    /**
     * Call setInfoTitleData first if an option should start out selected, because
     * setUpConfigValues matches options against the current title text. If optionValues is null,
     * the grid is left empty.
     */
    fun setItemConfiguration(itemConfiguration: ItemDisplayConfiguration) {
        this.itemConfiguration = itemConfiguration
        itemConfigurationList.clear()
        itemConfiguration.optionValues?.let {
            setUpConfigValues(it)
        }
        jewelryCustomSelectorAdapter.notifyDataSetChanged()
    }

    /**
     * Marks as selected each option equal to the title value, ignoring case. A null or empty title
     * becomes "", so only an empty option string would match.
     */
    private fun setUpConfigValues(optionValues: List<String>) {
        var value = infoTitle.getValueText()
        if(value.isNullOrEmpty())
            value = ""
        for(item: String in optionValues) {
            if(item.equals(value, true)) {
                itemConfigurationList.add(JewelrySelector(item, true))
            } else {
                itemConfigurationList.add(JewelrySelector(item, false))
            }
        }
    }

    fun setItemType(itemType: String) {
        this.itemType = itemType
        jewelryCustomSelectorAdapter.itemType = itemType
        // Removes the decoration at index 0 on the assumption that it is the spacing decoration
        // added in initializeRecycler, then adds one sized for the new type.
        if(recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        val itemDecorationSize = ViewUtils.parseDpValues(if(TextUtils.equals(itemType, "item_type_ring_size_selector")) 8 else 14)
        recyclerView.addItemDecoration(ViewUtils.JewelrySelectorGridItemItemDecoration(itemDecorationSize))
        jewelryCustomSelectorAdapter.notifyDataSetChanged()
    }

    fun setOnItemSelectionListener(onItemSelectedWithTagListener: OnItemSelectedWithTagListener) {
        this.onItemSelectedWithTagListener = onItemSelectedWithTagListener
    }

    override fun onItemSelected(position: Int) {
        // Positions outside the list are ignored. itemConfiguration must already be set, because
        // both branches read it.
        if(position >= 0 && position <= itemConfigurationList.size - 1) {
            // Multiple selection only toggles the tapped chip and rebuilds the carat title; it
            // never changes slugValue or calls the tag listener.
            if(supportMultipleSelection) {
                val configType = itemConfiguration.type
                val item = itemConfigurationList[position]
                item.isSelected = !item.isSelected
                itemConfigurationList[position] = item
                jewelryCustomSelectorAdapter.notifyItemChanged(position)
                configType?.let { updateCaratTitle(it) }
            } else {
                val configType = itemConfiguration.type
                var value = infoTitle.getValueText()
                // Convert the shown carat title back to its option form, e.g. "1+" or "1-2"
                if(TextUtils.equals(configType, "carat_range")) {
                    // A title ending in the translated max text is cut before the first caratUnit
                    // and gets a "+", so "3" + caratUnit + " - max" becomes "3+".
                    if(value.contains(LanguageTranslationManager.instance!!.getTranslatedValue("max"))) {
                        val newValue = value.substring(0, value.indexOf(caratUnit))
                        value = newValue + "+"
                    } else {
                        // Removing the unit from "1 ct - 2 ct" leaves "1  - 2 "; splitting on "-"
                        // and trimming each side gives "1-2".
                        val replacedValue = value.replace(caratUnit, "")
                        val itemArray = replacedValue.split("-".toRegex()).toTypedArray()
                        if(itemArray.size > 1){
                            value = String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s-%s", itemArray[0].trim(), itemArray[1].trim())
                        }
                    }
                }

                if(value.isNullOrEmpty())
                    value = ""
                var newValue = ""
                val item = itemConfigurationList[position]
                // Tapping the chip that is already selected returns early, so the listener does
                // not fire again.
                if(item.isSelected)
                    return
                // The index found in optionValues is used on itemConfigurationList, which works
                // because setUpConfigValues builds the list in the same order. An unparsed or
                // unmatched title gives -1, and nothing is deselected.
                val oldIndex = itemConfiguration.optionValues!!.indexOf(value)
                if(oldIndex != -1) {
                    itemConfigurationList[oldIndex].isSelected = false
                    jewelryCustomSelectorAdapter.notifyItemChanged(oldIndex)
                }

                item.isSelected = true
                jewelryCustomSelectorAdapter.notifyItemChanged(position)
                if(TextUtils.equals(configType, "carat_range")) {
                    // "3+" is shown as "3" + caratUnit + " - max", and "1-2" as "1" + caratUnit +
                    // " - 2" + caratUnit. An option without a "-" or "+" gives an empty title.
                    newValue = if(item.configValue.contains("+")) {
                        String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s%s - %s", item.configValue.replace("+", ""), caratUnit, LanguageTranslationManager.instance
                            ?.getTranslatedValue("max"))
                    } else {
                        val rangeArray = item.configValue.split("-".toRegex()).toTypedArray()
                        if(rangeArray.size > 1)
                            String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s%s - %s%s", rangeArray[0], caratUnit, rangeArray[1], caratUnit)
                        else
                            ""
                    }
                    updateInfoTitleValue(newValue)
                } else {
                    updateInfoTitleValue(item.configValue)
                }

                // The slug list is indexed by the same grid position. The listener is called only
                // when slugs exist, and setOnItemSelectionListener must have been called by then.
                val slugValues = itemConfiguration.getSlugValues()
                if(slugValues.isNotEmpty()) {
                    slugValue = slugValues[position]
                    onItemSelectedWithTagListener.onItemSelected()
                }
            }
        }
    }

    /**
     * Non-carat types are left unchanged. Selected chips are collected in grid order: none
     * selected shows the range over all options, one shows its own range, and several span from
     * the first chip's start to the last chip's end or "max".
     */
    fun updateCaratTitle(configType: String) {
        if(TextUtils.equals(configType, "carat_range")) {
            caratSizeList.clear()
            for(item: JewelrySelector in itemConfigurationList) {
                if(item.isSelected) {
                    caratSizeList.add(item.configValue)
                }
            }
            if(caratSizeList.size == 0) {
                updateInfoTitleValue(defaultCaratRange(itemConfiguration.optionValues!!))
            } else if(caratSizeList.size == 1) {
                val singleCaratValue = caratSizeList[0]
                val rangeSplitArray = singleCaratValue.split("-")
                if(singleCaratValue.contains("+")) {
                    val caratRangeValue = singleCaratValue.replace("+", "")
                    val maxText = LanguageTranslationManager.instance!!
                        .getTranslatedValue("max")
                    val updatedValue = String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s%s - %s", caratRangeValue, caratUnit, maxText)
                    this.infoTitle.setValueText(updatedValue)
                } else {
                    val startPoint = rangeSplitArray[0]
                    val endPoint = rangeSplitArray[1]
                    val updatedValue = String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s%s - %s%s", startPoint, caratUnit, endPoint, caratUnit)
                    this.infoTitle.setValueText(updatedValue)
                }
            } else {
                // Unselected chips between the first and last selected ones are ignored; selecting
                // "0.5-1" and "2-3" shows "0.5" + caratUnit + " - 3" + caratUnit.
                val firstCaratValue = caratSizeList[0]
                val firstCaratRangeSplitArray = firstCaratValue.split("-")

                val lastCaratValue = caratSizeList[caratSizeList.size - 1]
                val lastCaratRangeSplitArray = lastCaratValue.split("-")

                val startPoint = firstCaratRangeSplitArray[0]
                var updatedValue: String
                if(caratSizeList[caratSizeList.size - 1].contains("+")) {
                    val maxText = LanguageTranslationManager.instance!!
                        .getTranslatedValue("max")
                    updatedValue = String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s%s - %s", startPoint, caratUnit, maxText)
                } else {
                    val endPoint = lastCaratRangeSplitArray[1]
                    updatedValue = String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s%s - %s%s", startPoint, caratUnit, endPoint, caratUnit)
                }
                this.infoTitle.setValueText(updatedValue)
            }
        }
    }

    /**
     * Prices are assigned by position, so priceList needs at least as many entries as there are
     * options; extra entries are ignored.
     */
    fun updatePriceValues(priceList: List<String>) {
        var i = 0
        for(item: JewelrySelector in itemConfigurationList) {
            item.priceValue = priceList[i]
            i++
        }
        jewelryCustomSelectorAdapter.notifyDataSetChanged()
    }

    fun getItemConfig(): ItemDisplayConfiguration {
        return itemConfiguration
    }

    /**
     * Returns the title as it is displayed, which for carat ranges is the formatted text and not
     * the raw option value.
     */
    fun getSelectedValue(): String {
        return infoTitle.getValueText()
    }

    fun makeRecyclerViewVisible(isVisible: Boolean) {
        recyclerView.visibility = if(isVisible) VISIBLE else GONE
    }

    fun getValueWidget(): VdbTextWidget {
        return infoSubTitle.getValueTextView() as VdbTextWidget
    }

    /**
     * Maps the XML type codes 1 to 4 to the adapter's type strings; any other code, including the
     * missing-attribute default of -1, gives "".
     */
    fun getItemType(typeValue: Int): String {
        return when(typeValue) {
            1-> "item_type_metal_selector"
            2-> "item_type_shape_selector"
            3-> "item_type_ring_size_selector"
            4-> "item_type_carat_selector"
            else-> ""
        }
    }

    /**
     * One option "1-2" gives "1" + caratUnit + " - 2" + caratUnit. Several options run from the
     * first option's start to the last option's end, or to "max" when the last contains "+". An
     * empty list returns "".
     */
    fun defaultCaratRange(optionValues: List<String>): String {
        var updatedValue = ""
        if(optionValues.size == 1) {
            val valueArray = optionValues[0].split("-")
            updatedValue = String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s%s - %s%s", valueArray[0], caratUnit , valueArray[1], caratUnit)
        } else if(optionValues.size > 1) {
            val startValueArray = optionValues[0].split("-")
            val startValue = startValueArray[0]

            val lastIndexValue = optionValues[optionValues.size - 1]
            val lastIndexSplitArray = lastIndexValue.split("-")
            val endValue: String
            endValue = if(lastIndexValue.contains("+")){
                LanguageTranslationManager.instance!!
                    .getTranslatedValue("max")
            } else {
                String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s%s", lastIndexSplitArray[1], caratUnit)
            }
            updatedValue = String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s - %s", String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s%s", startValue, caratUnit), endValue)
        }
        return updatedValue
    }
}
