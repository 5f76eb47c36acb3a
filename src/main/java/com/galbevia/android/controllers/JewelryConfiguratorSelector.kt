/*
 * Renders one configurator option group of a jewelry builder as a titled picker. The picker is a
 * grid, a flexbox row of text buttons, or a single drop-down cell, chosen from the group's option
 * style. Callers run setProperties and then create, which inflates the layout, builds the row list
 * from the group's option values and attaches one of two adapters; the slug map and listeners
 * should be set before the user taps. Taps arrive through onItemSelected, which may ask the parent
 * fragment whether the variation exists before doSelection marks the row, updates the title and
 * reports to OptionSelectListener. The drop-down path opens an ItemSelectorDialog and reports
 * through the same listener.
 */
package com.galbevia.android.controllers

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.Constants
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.JewelryConfigSelector
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.adapters.JewelryConfiguratorRectangularTextAdapter
import com.galbevia.android.adapters.JewelryConfiguratorSelectorAdapter
import com.galbevia.android.fragments.ItemSelectorDialog
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryConfiguratorPDPFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.ReviewStoneFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.StoneBaseFragment
import com.galbevia.android.listeners.OnItemSelectedPositionListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.ViewUtils
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * Serves as the callback target for both adapters: row taps come back through onItemSelected, the
 * drop-down cell through dropDownWidgetClick, and setup-time selections through
 * initializeJewelrySelector and updateJewelrySelectorData.
 */
class JewelryConfiguratorSelector : LinearLayout, OnItemSelectedPositionListener,
    JewelryConfiguratorSelectorAdapter.OnDropDownWidgetClick,
    JewelryConfiguratorSelectorAdapter.initializeJewelrySelector,
    JewelryConfiguratorRectangularTextAdapter.initializeJewelrySelector {
    private lateinit var vdbColors: VdbColors
    private lateinit var mParentFragment: StoneBaseFragment
    private lateinit var infoTitle: InfoWidget
    private lateinit var infoSubTitle: InfoWidget
    private lateinit var additionalValue: VdbTextWidget
    private lateinit var modifyRecyclerViewVisibility: VdbTextWidget
    private lateinit var recyclerView: RecyclerView
    private lateinit var recyclerViewRelativeLayout : RelativeLayout
    /**
     * Grid column count. setProperties replaces it through getSpanCount, so the default of 4 holds
     * only if setProperties never runs.
     */
    private var spanCount: Int = 4
    private var supportMultipleSelection: Boolean = false
    /**
     * Last option confirmed by doSelection, or by initializeJewelrySelector when the type is
     * non-empty and a listener is set. The drop-down dialog and updateJewelrySelectorData leave it
     * unchanged.
     */
    var currentSelectedConfigOption: ConfiguratorOptionValue? = null
    private lateinit var mActivity: FragmentActivity
    var mOptionSelectedListener: OptionSelectListener? = null
    /**
     * initializeRecycler builds only one of these two. Later code tests the rectangular one for
     * null to decide whether to repaint view holders directly or to notify the grid adapter.
     */
    private var jewelryConfiguratorSelectorAdapter: JewelryConfiguratorSelectorAdapter? = null
    private var jewelryConfiguratorRectangularTextAdapter: JewelryConfiguratorRectangularTextAdapter? = null
    /**
     * This same list object is handed to both adapter constructors. It is cleared and refilled in
     * place, never reassigned, and its rows follow the BY_ORDER sort of the option values, so
     * index i here corresponds to option i there.
     */
    private val itemConfigurationList = ArrayList<JewelryConfigSelector>()
    private lateinit var itemConfigurationV2: ItemDisplayConfigurationV2
    private lateinit var onItemSelectedWithTagListener: OnItemSelectedWithTagListener
    /**
     * Lower-case, hyphenated form of the title value. It is rewritten by setInfoTitleData, and by
     * doSelection from the group's slug list.
     */
    private var slugValue = ""
    var mJewelrySelectorLinkListener: onJewelrySelectorLinkClickListener? = null
    /**
     * Maps an option group's type to the slug that should start selected. When it has an entry for
     * this group, setUpConfigValues and the drop-down rebuild match rows by slug instead of by
     * title text. A null map, from setSlugMap(null), is handled like an empty one.
     */
    private var slugDetailMap: HashMap<String, String>? = HashMap()
    private var mReviewScreen = false




    /**
     * Must run before create or setItemConfiguration to affect the initial selection; without an
     * entry for the group, matching falls back to labels.
     */
    fun setSlugMap(dataMap: HashMap<String, String>?) {
        slugDetailMap = dataMap
    }

    fun setJewelrySelectorLinkListener(listener: onJewelrySelectorLinkClickListener) {
        mJewelrySelectorLinkListener = listener
    }


    /**
     * Builds no content; setProperties and create must follow before the widget shows anything.
     */
    constructor(context: Context) : super(context)

    /**
     * The styled attributes are obtained and recycled without being read, and initialize returns
     * at once here because no option group has been set yet.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

        val a = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.JewelryConfiguratorSelector,
            0,
            0
        )
        a.recycle()
        initialize(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.JewelryConfiguratorSelector,
            0,
            0
        )
        a.recycle()
        initialize(context)
    }

    /**
     * Stores the option group, its span count, and the hosting activity and fragment, then returns
     * this so create can be chained. The activity supplies the fragment manager for the drop-down
     * dialog, and the fragment's type decides how performSelection checks variations.
     */
    fun setProperties(
        displayConfigV2: ItemDisplayConfigurationV2,
        activity: FragmentActivity,
        parentFragment: StoneBaseFragment
    ): JewelryConfiguratorSelector {
        itemConfigurationV2 = displayConfigV2
        spanCount = getSpanCount(displayConfigV2.optionStyle)
        supportMultipleSelection = false
        mActivity = activity
        mParentFragment = parentFragment
        return this
    }

    fun setOptionSelectionListener(listener: OptionSelectListener) {
        mOptionSelectedListener = listener
    }

    /**
     * Maps the option style to grid columns: "round_text_button" gives 7, "drop_down" and "slider"
     * give 1 so the single cell spans the width, and every other value, null included, gives 4.
     * The rectangular styles use a flexbox layout instead, so their value only fills spanCount.
     */
    private fun getSpanCount(optionStyle: String?): Int {
        return when (optionStyle) {
            "bg_square_icon_button", "square_icon_button" -> {
                4
            }
            "rectangular_text_button" -> {
                4
            }
            "round_text_button" -> {
                7
            }
            "drop_down", "slider" -> {
                1
            }
            "rectangular_text_button_with_price" -> {
                4
            }
            else -> {
                4
            }
        }
    }

    /**
     * Precondition: setProperties has already run. Without it initialize builds nothing and the
     * title line reads the lateinit itemConfigurationV2, which throws.
     */
    fun create(context: Context): JewelryConfiguratorSelector {
        // After inflation the title shows the group name with an empty value; an adapter can later
        // fill the value through initializeJewelrySelector.
        initialize(context)
        setInfoTitleData(itemConfigurationV2.name ?: "", "")
        return this
    }

    private fun initialize(context: Context) {
        // Inflated from a layout, the widget has no option group yet: setProperties and create
        // build it, as for the one-argument constructor.
        if (!::itemConfigurationV2.isInitialized) return
        // Inflates with attach-to-root, so the layout's views become children of this LinearLayout
        // and the findViewById calls below can find them. vdbColors must be read before
        // initializeRecycler and initTypography, because both use it.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.jewelry_custom_selector, this, true)
        vdbColors = ViewUtils.getActivity(context).mColors
        infoTitle = findViewById(R.id.title)
        infoSubTitle = findViewById(R.id.sub_title)
        additionalValue = findViewById(R.id.additional_value)
        modifyRecyclerViewVisibility = findViewById(R.id.modify_recycler_view_visibility)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerViewRelativeLayout = findViewById(R.id.rv_relative_layout)
        initializeRecycler()
        initTypography()
        setListeners()
    }

    private fun setListeners() {
        // The label falls back to "Modify" when the translation manager or the key yields null.
        val modifyString =
            LanguageTranslationManager.instance?.getTranslatedValue("modify") ?: "Modify"
        modifyRecyclerViewVisibility.text = modifyString
        // Tapping the visible Modify link reveals the option area and hides the link. While
        // hidden, the link ignores clicks, including those from modifyButtonClick, until
        // makeModifyOptionVisible(true) shows it again.
        modifyRecyclerViewVisibility.setOnClickListener { view ->
            view?.let {
                if (it.visibility == View.VISIBLE) {
                    makeRecyclerViewVisible(true)
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The key and value of each info widget get separate styles, so the group name and the chosen
     * value read differently. Colors come from the activity's VdbColors.
     */
    private fun initTypography() {
        infoTitle.setKeyTypographyStyle(Constants.H3_M)
        infoTitle.setValueTypographyStyle(Constants.H3_R)
        additionalValue.setTypographyStyle(Constants.H3_R)
        infoSubTitle.setKeyTypographyStyle(Constants.BODY_R)
        infoSubTitle.setValueTypographyStyle(Constants.BODY_M)
        modifyRecyclerViewVisibility.setTypographyStyle(Constants.H3_SUBTITLE_16B)

        infoTitle.setKeyTextColor(vdbColors.main_bg_font_color)
        infoTitle.setValueTextColor(vdbColors.main_bg_font_color)
        infoSubTitle.setKeyTextColor(vdbColors.main_bg_font_label_color)
        infoSubTitle.setValueTextColor(vdbColors.main_bg_font_color)
        additionalValue.setTextColor(vdbColors.main_bg_font_color)
        modifyRecyclerViewVisibility.setTextColor(vdbColors.main_bg_font_label_color)
    }

    private fun initializeRecycler() {
        // Both rectangular styles get a left-aligned flexbox layout, 14 dp spacing and the
        // rectangular adapter; every other style gets a grid of spanCount columns. Which adapter
        // exists from here on decides the update paths in doSelection and
        // modifyItemConfigurationList.
        if (TextUtils.equals(
                itemConfigurationV2.optionStyle,
                "rectangular_text_button"
            ) || TextUtils.equals(
                itemConfigurationV2.optionStyle,
                "rectangular_text_button_with_price"
            )
        ) {
            recyclerView.layoutManager = ViewUtils.getLeftAlignedFlexBoxLayoutManager(context)
            val borderSpacing = ViewUtils.parseDpValues(14)
            // Fills itemConfigurationList from the sorted option values before the adapter below
            // receives the list.
            setItemConfigurationForRectangularText(itemConfigurationV2)
            recyclerView.addItemDecoration(ViewUtils.RectangularTextBoxItemDecoration(borderSpacing))
            jewelryConfiguratorRectangularTextAdapter = JewelryConfiguratorRectangularTextAdapter(
                itemConfigurationList, this, itemConfigurationV2)
            jewelryConfiguratorRectangularTextAdapter?.setJewelrySelectorInitListener(this)
            jewelryConfiguratorRectangularTextAdapter?.setColors(vdbColors)
            recyclerView.adapter = jewelryConfiguratorRectangularTextAdapter
        } else {
            recyclerView.layoutManager = GridLayoutManager(context, spanCount)
            // Round buttons sit seven to a row, so they get an 8 dp gap instead of 14 dp.
            var margin = ViewUtils.parseDpValues(14)
            if (TextUtils.equals(itemConfigurationV2.optionStyle, "round_text_button")) {
                margin = ViewUtils.parseDpValues(8)
            }
            // Runs before the grid adapter exists, so its notify and updateSelectedValue calls do
            // nothing; the adapter built next reads the already filled list.
            setItemConfiguration(itemConfigurationV2)
            recyclerView.addItemDecoration(ViewUtils.JewelrySelectorGridItemItemDecoration(margin))
            jewelryConfiguratorSelectorAdapter = JewelryConfiguratorSelectorAdapter(
                itemConfigurationList,
                this,
                spanCount,
                itemConfigurationV2
            )
            jewelryConfiguratorSelectorAdapter?.setDropDownListener(this)
            jewelryConfiguratorSelectorAdapter?.setJewelrySelectorInitListener(this)
            jewelryConfiguratorSelectorAdapter?.setColors(vdbColors)
            recyclerView.adapter = jewelryConfiguratorSelectorAdapter
        }
    }

    /**
     * Sets the group name and the chosen value, and derives slugValue from the value. The value is
     * lower-cased in the current locale, or in Locale.US when none is known, and spaces become
     * hyphens: "Rose Gold" gives "rose-gold". An empty value gives an empty slug.
     */
    fun setInfoTitleData(keyText: String?, valueText: String) {
        infoTitle.keyText = keyText
        infoTitle.valueText = valueText
        slugValue =
            valueText.lowercase(LocaleUtils.instance?.currentLocale ?: Locale.US)
                .replace(" ", "-")
    }

    fun setAdditionalValue(additionalText: String) {
        additionalValue.text = additionalText
    }

    /**
     * Renders the value as a link and forwards a click to mJewelrySelectorLinkListener only when
     * the url is non-empty. The whole subtitle is hidden when valueText is empty, and each call
     * replaces the previous link listener.
     */
    fun setInfoSubTitleData(keyText: String, valueText: String) {
        infoSubTitle.keyText = keyText
        infoSubTitle.setJewelrySelectorLink(valueText)
        infoSubTitle.setOnJewelrySelectorLinkClickListener(object : InfoWidget.onJewelrySelectorLinkClickListener {
            override fun onLinkClicked(url: String?) {
                if (!TextUtils.isEmpty(url)) {
                    mJewelrySelectorLinkListener?.let {
                        mJewelrySelectorLinkListener?.onLinkClicked(url.toString())
                    }
                }
            }
        })
        infoSubTitle.setVisibility(if (!TextUtils.isEmpty(valueText)) View.VISIBLE else View.GONE)
    }

    /**
     * Changes only the displayed value; unlike setInfoTitleData, it leaves slugValue as it was.
     */
    fun updateInfoTitleValue(valueText: String) {
        infoTitle.valueText = valueText
    }

    fun updateInfoSubTitleValue(valueText: String) {
        infoSubTitle.valueText = valueText
    }

    /**
     * Rebuilds the grid rows for a new or updated option group. It clears the list, sorts the
     * option values by BY_ORDER, marks the preselected row through setUpConfigValues and refreshes
     * the grid adapter. A null option list leaves the grid empty.
     */
    fun setItemConfiguration(itemConfiguration: ItemDisplayConfigurationV2) {
        itemConfigurationV2 = itemConfiguration
        itemConfigurationList.clear()
        val optionValues = itemConfiguration.optionValues

        //To sort the list as per the 'order' param
        if (optionValues != null) Collections.sort(optionValues, ConfiguratorOptionValue.BY_ORDER)

        if (optionValues != null) {
            setUpConfigValues(optionValues)
        }
        jewelryConfiguratorSelectorAdapter?.notifyDataSetChanged()

    }


    /**
     * Same rebuild as setItemConfiguration, for the rectangular styles. Instead of notifying an
     * existing adapter, it builds a fresh rectangular adapter over the refilled list and attaches
     * it, so every visible button is rebound.
     */
    fun setItemConfigurationForRectangularText(itemConfiguration: ItemDisplayConfigurationV2) {
        itemConfigurationV2 = itemConfiguration
        itemConfigurationList.clear()
        val optionValues = itemConfiguration.optionValues

        //To sort the list as per the 'order' param
        if (optionValues != null) Collections.sort(optionValues, ConfiguratorOptionValue.BY_ORDER)

        if (optionValues != null) {
            setUpConfigValues(optionValues)
        }
        jewelryConfiguratorRectangularTextAdapter = null
        jewelryConfiguratorRectangularTextAdapter = JewelryConfiguratorRectangularTextAdapter(
            itemConfigurationList, this, itemConfigurationV2)
        jewelryConfiguratorRectangularTextAdapter?.setJewelrySelectorInitListener(this)
        jewelryConfiguratorRectangularTextAdapter?.setColors(vdbColors)
        recyclerView.adapter = jewelryConfiguratorRectangularTextAdapter
    }

    /**
     * Wraps each option in a JewelryConfigSelector, marked selected when it matches the default
     * and enabled according to the option's own state. If slugDetailMap holds a slug for this
     * group's type, slugs are compared case-insensitively; otherwise labels are compared with the
     * current title value. Example: with the map {"metal" → "rose-gold"} and type "metal", the
     * option whose slug is "Rose-Gold" is selected whatever the title says. Several matches mark
     * several rows.
     */
    private fun setUpConfigValues(optionValues: List<ConfiguratorOptionValue>) {
        var defaultValue = infoTitle.valueText
        if (infoTitle.valueText.isNullOrEmpty()) {
            defaultValue = ""
        }
        var defaultValueSlug = ""
        if (!slugDetailMap.isNullOrEmpty()) {
            if (slugDetailMap?.get(itemConfigurationV2.type) != null) {
                defaultValueSlug = slugDetailMap?.get(itemConfigurationV2.type) as String
            }
        }
        for (configValue: ConfiguratorOptionValue in optionValues) {
            if (!TextUtils.isEmpty(defaultValueSlug)) {
                val validText = configValue.slug.equals(defaultValueSlug, true)
                val jewelryConfigSelector = JewelryConfigSelector(configValue, validText)
                // Passes the preselected slug to the grid adapter; this does nothing while the
                // adapter is still null during the first build.
                jewelryConfiguratorSelectorAdapter?.updateSelectedValue(defaultValueSlug)
                jewelryConfigSelector.setEnable(configValue.getStateEnable())
                itemConfigurationList.add(jewelryConfigSelector)
            } else {
                // With an empty title, only options with an empty label match, because a null
                // label never equals the empty string.
                val validText = configValue.label.equals(defaultValue, true)
                val jewelryConfigSelector = JewelryConfigSelector(configValue, validText)
                jewelryConfigSelector.setEnable(configValue.getStateEnable())
                itemConfigurationList.add(jewelryConfigSelector)
            }
        }
    }

    fun setOnItemSelectionListener(itemSelectedWithTagListener: OnItemSelectedWithTagListener) {
        onItemSelectedWithTagListener = itemSelectedWithTagListener
    }

    override fun onItemSelected(position: Int) {
        // Positions outside 0..size-1 are ignored, so an empty list never reaches the index below.
        if (position < 0 || position > itemConfigurationList.size - 1) {
            return
        }
        val type = itemConfigurationV2.type
        var defaultValue = infoTitle.valueText
        if (defaultValue.isNullOrEmpty()) {
            defaultValue = ""
        }
        val jewelrySelector: JewelryConfigSelector = itemConfigurationList[position]
        // Tapping the row that is already selected does nothing, so the listeners are not called
        // again for the same choice.
        if (jewelrySelector.isSelected) {
            return
        }
        performSelection(
            defaultValue,
            position,
            type,
            jewelrySelector,
            itemConfigurationV2.optionGroup
        )
    }

    /**
     * Finds the previous row by matching the current title text to option labels. It then takes
     * the option at position in the same BY_ORDER sort that built the rows, so position indexes
     * both lists alike. With optionSlug set, the parent fragment decides: an already loaded
     * variation is selected at once; otherwise an asynchronous check, when the fragment allows it,
     * selects or rejects; a rejection restores the drop-down title and calls combinationNotFound.
     * Without optionSlug the tap is applied directly. A parent of any other type changes nothing.
     */
    private fun performSelection(
        defaultValue: String,
        position: Int,
        type: String?,
        jewelrySelector: JewelryConfigSelector,
        optionGroup: String?
    ) {
        var prevPosition = -1
        val optionValues = itemConfigurationV2.optionValues


        //To sort the list as per the 'order' param
        Collections.sort(optionValues, ConfiguratorOptionValue.BY_ORDER)
        // The loop keeps going after a match, so with duplicate labels the last one becomes
        // prevPosition. No match leaves -1, and then no row is deselected.
        for (value in optionValues!!) {
            if (value.label.equals(defaultValue, true)) {
                prevPosition = optionValues.indexOf(value)
            }
        }
        val configOption: ConfiguratorOptionValue = optionValues[position]
        if (mParentFragment is JewelryConfiguratorPDPFragment) {
            if (itemConfigurationV2.optionSlug) {
                if ((mParentFragment as JewelryConfiguratorPDPFragment).checkIfVariationAlreadyLoaded(
                        type ?: "",
                        configOption
                    )
                ) {
                    doSelection(prevPosition, jewelrySelector, position, type, optionGroup)
                } else {
                    // The two parents gate the asynchronous check differently: this one by its
                    // mVariationRequired flag, the review screen by
                    // JewelryBuilderDataManager.largeDataVariationEnabled().
                    if ((mParentFragment as JewelryConfiguratorPDPFragment).mVariationRequired) {
                        (mParentFragment as JewelryConfiguratorPDPFragment).checkIfSingleVariationPresent(
                            type ?: "",
                            configOption,
                            jewelrySelector.isStatusEnabled(),
                            object : VariationAvailabilityListener {
                                // Runs whenever the fragment answers, possibly after further taps,
                                // and applies the position and previous row captured at tap time.
                                override fun variationAvailable(available: Boolean) {
                                    if (available) {
                                        doSelection(
                                            prevPosition,
                                            jewelrySelector,
                                            position,
                                            type,
                                            optionGroup
                                        )
                                    } else {
                                        // On rejection, the drop-down title is restored from its
                                        // view holder, the parent reports the missing combination,
                                        // and the tapped row stays unselected.
                                        updateInfoTitleForDropDown()
                                        (mParentFragment as JewelryConfiguratorPDPFragment).combinationNotFound()
                                    }
                                }
                            })
                    } else {
                        updateInfoTitleForDropDown()
                        (mParentFragment as JewelryConfiguratorPDPFragment).combinationNotFound()
                    }
                }
            } else {
                doSelection(prevPosition, jewelrySelector, position, type, optionGroup)
            }
        } else if (mParentFragment is ReviewStoneFragment) {
            if (itemConfigurationV2.optionSlug) {
                if ((mParentFragment as ReviewStoneFragment).checkIfVariationAlreadyLoaded(
                        type ?: "",
                        configOption
                    )
                ) {
                    doSelection(prevPosition, jewelrySelector, position, type, optionGroup)
                } else {
                    if (JewelryBuilderDataManager.largeDataVariationEnabled()) {
                        (mParentFragment as ReviewStoneFragment).checkIfSingleVariationPresent(
                            type ?: "",
                            configOption,
                            jewelrySelector.isStatusEnabled(),
                            object : VariationAvailabilityListener {
                                override fun variationAvailable(available: Boolean) {
                                    if (available) {
                                        doSelection(
                                            prevPosition,
                                            jewelrySelector,
                                            position,
                                            type,
                                            optionGroup
                                        )
                                    } else {
                                        updateInfoTitleForDropDown()
                                        (mParentFragment as ReviewStoneFragment).combinationNotFound()
                                    }
                                }
                            })
                    } else {
                        updateInfoTitleForDropDown()
                        (mParentFragment as ReviewStoneFragment).combinationNotFound()
                    }

                }
            } else {
                doSelection(prevPosition, jewelrySelector, position, type, optionGroup)
            }
        }
    }

    /**
     * Moves the selection mark from prevPosition to position, then updates the title, the slug and
     * the listeners. Rectangular buttons are repainted through their view holders, which
     * findViewHolderForAdapterPosition returns only for rows currently laid out; grid rows are
     * redrawn with notifyItemChanged.
     */
    private fun doSelection(
        prevPosition: Int,
        jewelrySelector: JewelryConfigSelector,
        position: Int,
        type: String?,
        optionGroup: String?
    ) {
        if (prevPosition != -1) {
            val prevSelectedOption: JewelryConfigSelector = itemConfigurationList[prevPosition]
            prevSelectedOption.isSelected = false

            if (jewelryConfiguratorRectangularTextAdapter != null) {
                val v: RecyclerView.ViewHolder? = recyclerView.findViewHolderForAdapterPosition(prevPosition)
                if (v is JewelryConfiguratorRectangularTextAdapter.ViewHolder) {
                    v.selectButton(false)
                }
            } else {
                if (jewelryConfiguratorSelectorAdapter != null) {
                    jewelryConfiguratorSelectorAdapter?.notifyItemChanged(prevPosition)
                }
            }
        }
        jewelrySelector.isSelected = true
        // Store selected config option
        currentSelectedConfigOption = itemConfigurationList[position].configValue
        if (jewelryConfiguratorRectangularTextAdapter != null) {
            val v: RecyclerView.ViewHolder? = recyclerView.findViewHolderForAdapterPosition(position)
            if (v is JewelryConfiguratorRectangularTextAdapter.ViewHolder) {
                v.selectButton(true)
            }
        } else {
            if (jewelryConfiguratorSelectorAdapter != null) {
                jewelryConfiguratorSelectorAdapter?.notifyItemChanged(position)
            }
        }
        updateInfoTitleValue(jewelrySelector.configValue.label ?: "")

        //To fetch the slug value of the selected position
        val slugValues: List<String> = itemConfigurationV2.getSlugValues()
        if (slugValues.isNotEmpty()) {
            slugValue = slugValues[position]
            onItemSelectedWithTagListener.onItemSelected()
        }
        // Propagate selected option to listener
        mOptionSelectedListener?.onOptionSelect(type ?: "",
            jewelrySelector.configValue,
            optionGroup,
            false,
            jewelrySelector.isStatusEnabled(), itemConfigurationV2.optionSlug)
    }


    //Returns the selected value from info
    fun getSelectedValue(): String {
        return infoTitle.valueText
    }

    fun getOptionGroupValue(): String? {
        return itemConfigurationV2.optionGroup
    }

    fun getOptionType(): String? {
        return itemConfigurationV2.type
    }

    /**
     * Posted to the recycler's message queue, so the rebuild runs after the current pass rather
     * than inside a layout or scroll callback. The adapter that already exists decides between the
     * rectangular and the grid rebuild.
     */
    fun modifyItemConfigurationList(itemConfiguration: ItemDisplayConfigurationV2) {
        recyclerView.post(Runnable {
            if (jewelryConfiguratorRectangularTextAdapter != null) {
                setItemConfigurationForRectangularText(itemConfiguration)
            } else {
                setItemConfiguration(itemConfiguration)
            }
        })
    }

    /**
     * Shows or hides the container of the option rows; hidden rows keep their state and selection.
     */
    fun makeRecyclerViewVisible(value: Boolean) {
        recyclerViewRelativeLayout.setVisibility(if (value) View.VISIBLE else View.GONE)
    }
    fun makeModifyOptionVisible(value: Boolean) {
        modifyRecyclerViewVisibility.setVisibility(if (value) View.VISIBLE else View.GONE)
    }

    /**
     * Opens a single-choice dialog under the tag "SubOptionSelector" that lists the enabled option
     * labels in BY_ORDER order; an open dialog with that tag is closed first, so only one shows.
     * Disabled options are left out, so which is not an index into optionValues, and the choice is
     * matched back by label.
     */
    override fun dropDownWidgetClick() {
        val itemList: MutableList<String> = ArrayList()
        val fragmentManager: FragmentManager = mActivity.supportFragmentManager
        val parentFragment =
            fragmentManager.findFragmentByTag("SubOptionSelector")
        if (parentFragment is ItemSelectorDialog) {
            //dismiss the dialog if it is currently open.
            parentFragment.dismiss()
        }
        itemList.clear()
        val optionValues = itemConfigurationV2.optionValues

        //To sort the list as per the 'order' param
        Collections.sort(optionValues, ConfiguratorOptionValue.BY_ORDER)
        for (value in optionValues!!) {
            if (value.getStateEnable()) {
                itemList.add(value.label!!)
            }
        }
        val fragment =
            ItemSelectorDialog()
        fragment.setItems(itemList, false)
        fragment.setItemsCallbackSingleChoice(object :
            MaterialDialog.ListCallbackSingleChoice {
            override fun onSelection(
                dialog: MaterialDialog?,
                itemView: View?,
                which: Int,
                selectedValue: CharSequence,
            ): Boolean {
                val selectedOptionValue: String = selectedValue.toString()
                var i = 0
                var selected: ConfiguratorOptionValue?
                if (TextUtils.equals(
                        selectedValue,
                        LanguageTranslationManager.instance?.getTranslatedValue("please_select")
                    )
                ) {
                    selected = ConfiguratorOptionValue()
                    selected.label =
                        LanguageTranslationManager.instance?.getTranslatedValue("please_select")
                    selected.value =
                        LanguageTranslationManager.instance?.getTranslatedValue("please_select")
                    selected.iconUrl = ""
                    selected.order = 0
                } else {
                    selected = null
                    while (i < optionValues.size) {
                        val optionValue: ConfiguratorOptionValue = optionValues[i]
                        if (optionValue.label.equals(selectedOptionValue, true)) {
                            selected = optionValue
                        }
                        i++
                    }
                }
                // Rows are rebuilt only when position 0 holds a grid-adapter view holder, as the
                // drop-down cell does. The rebuilt list marks the row whose slug matches
                // slugDetailMap for this type, or otherwise the row whose label matches the
                // choice.
                val viewHolder: RecyclerView.ViewHolder? =
                    recyclerView.findViewHolderForAdapterPosition(0)
                if (viewHolder is JewelryConfiguratorSelectorAdapter.ViewHolder) {
                    itemConfigurationList.clear()
                    val optionValues = itemConfigurationV2.optionValues

                    // To sort the list as per the 'order' param
                    Collections.sort(optionValues, ConfiguratorOptionValue.BY_ORDER)
                    if (optionValues != null) {
                        var defaultValueSlug = ""
                        if (!slugDetailMap.isNullOrEmpty()) {
                            if (slugDetailMap?.get(itemConfigurationV2.type) != null) {
                                defaultValueSlug =
                                    slugDetailMap?.get(itemConfigurationV2.type) as String
                            }
                        }
                        for (configValue: ConfiguratorOptionValue in optionValues) {
                            if (!TextUtils.isEmpty(defaultValueSlug)) {
                                val validText =
                                    configValue.slug.equals(defaultValueSlug, true)
                                val jewelryConfigSelector =
                                    JewelryConfigSelector(configValue, validText)
                                jewelryConfiguratorSelectorAdapter?.updateSelectedValue(
                                    defaultValueSlug
                                )
                                jewelryConfigSelector.setEnable(configValue.getStateEnable())
                                itemConfigurationList.add(jewelryConfigSelector)
                            } else {
                                val validText =
                                    configValue.label.equals(selected?.label, true)
                                val jewelryConfigSelector =
                                    JewelryConfigSelector(configValue, validText)
                                jewelryConfigSelector.setEnable(configValue.getStateEnable())
                                itemConfigurationList.add(jewelryConfigSelector)
                            }
                        }
                    }

                    if (jewelryConfiguratorSelectorAdapter != null) {
                        jewelryConfiguratorSelectorAdapter?.notifyDataSetChanged()
                    }
                }

                // For a real choice, the title shows its label and the listener receives the
                // option with status true. For the placeholder, the title value is cleared and the
                // listener receives null, reporting the group as unset.
                if (!selected?.label.equals(LanguageTranslationManager.instance?.getTranslatedValue("please_select"))) {
                    val groupName: String = itemConfigurationV2.name ?: ""
                    setInfoTitleData(
                        groupName,
                        selected?.label ?: ""
                    ) //Updates the info title value
                    if (mOptionSelectedListener != null) {
                        mOptionSelectedListener!!.onOptionSelect(
                            itemConfigurationV2.type ?: "",
                            selected,
                            itemConfigurationV2.optionGroup,
                            false,
                            true,
                            itemConfigurationV2.optionSlug
                        )
                    }
                } else {
                    val groupName: String = itemConfigurationV2.name ?: ""
                    setInfoTitleData(groupName, "")
                    if (mOptionSelectedListener != null) {
                        mOptionSelectedListener!!.onOptionSelect(
                            itemConfigurationV2.type ?: "",
                            null,
                            itemConfigurationV2.optionGroup,
                            false,
                            true,
                            itemConfigurationV2.optionSlug
                        )
                    }
                }
                // Returning true lets the dialog accept the choice.
                return true
            }
        })
        fragment.show(mActivity.supportFragmentManager, "SubOptionSelector")
    }

    /**
     * Called by either adapter while it sets up a row's selection. It shows the row's label as the
     * title value, or an empty value for the placeholder, then reports the row with the adapter's
     * firstInit flag. currentSelectedConfigOption changes only when configType is non-empty and a
     * listener is set.
     */
    override fun initializeJewelrySelector(
        jewelrySelector: JewelryConfigSelector,
        configType: String,
        optionGroup: String?,
        firstInit: Boolean
    ) {
        val configValue = jewelrySelector.configValue
        if (!configValue.label.equals(LanguageTranslationManager.instance?.getTranslatedValue("please_select"))) {
            setInfoTitleData(itemConfigurationV2.name ?: "", configValue.label ?: "")
        } else {
            setInfoTitleData(itemConfigurationV2.name ?: "", "")
        }
        if (mOptionSelectedListener != null && !TextUtils.isEmpty(configType)) {
            if (mOptionSelectedListener != null) {
                mOptionSelectedListener!!.onOptionSelect(
                    configType,
                    jewelrySelector.configValue,
                    optionGroup,
                    firstInit,
                    jewelrySelector.isStatusEnabled(), itemConfigurationV2.optionSlug
                )
            }
            currentSelectedConfigOption = jewelrySelector.configValue
        }
    }

    /**
     * Also an adapter callback, with the same title logic. It reports with an empty option group
     * and firstInteraction true, and leaves currentSelectedConfigOption unchanged.
     */
    override fun updateJewelrySelectorData(
        jewelrySelector: JewelryConfigSelector,
        configType: String
    ) {
        val name: String =
            if (TextUtils.equals(
                    jewelrySelector.configValue.label,
                    LanguageTranslationManager.instance?.getTranslatedValue("please_select")
                )
            ) ""
            else jewelrySelector.configValue.label ?: ""
        setInfoTitleData(itemConfigurationV2.name ?: "", name)
        if (mOptionSelectedListener != null && !TextUtils.isEmpty(configType)) {
            if (mOptionSelectedListener != null) {
                mOptionSelectedListener!!.onOptionSelect(
                    configType,
                    jewelrySelector.configValue,
                    "",
                    true,
                    jewelrySelector.isStatusEnabled(), itemConfigurationV2.optionSlug
                )
            }
        }
    }

    /**
     * Reads the lateinit option group, so it throws if called before setProperties.
     */
    val optionStyle: String?
        get() = itemConfigurationV2.optionStyle

    //update the selected option and info title for drop down option style
    fun updateInfoTitleForDropDown() {
        // Only the drop-down style has a view holder at position 0 that carries its shown label.
        // For other styles, or when that row is not laid out, the title stays as it is.
        if (TextUtils.equals(optionStyle, "drop_down")) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
            if (viewHolder is JewelryConfiguratorSelectorAdapter.ViewHolder) {
                setInfoTitleData(
                    itemConfigurationV2.name ?: "",
                    viewHolder.dropDownData ?: ""
                ) // display label data
            }
        }
    }

    /**
     * Returns the group name shown as the title key, or an empty string when it is unset.
     */
    fun getInfoKey(): String {
        return infoTitle.keyText ?: ""
    }

    /**
     * Goes through the Modify link's click handler, which acts only while the link is visible.
     */
    fun modifyButtonClick(){
        modifyRecyclerViewVisibility.performClick()
    }

    /**
     * Receives every selection. key_name is the group type; val_name is the chosen option, or null
     * when the group is cleared; option_group is the group's option group, empty from
     * updateJewelrySelectorData. firstInteraction is true for setup callbacks,
     * jewelrySelectorStatus is the row's enabled state (always true from the drop-down), and
     * optionSlug is the group's flag.
     */
    interface OptionSelectListener {
        fun onOptionSelect(
            key_name: String,
            val_name: ConfiguratorOptionValue?,
            option_group: String?,
            firstInteraction: Boolean,
            jewelrySelectorStatus: Boolean,
            optionSlug: Boolean
        )
    }

    /**
     * Answered by the parent fragment's checkIfSingleVariationPresent: true applies the pending
     * tap, false rejects it.
     */
    interface VariationAvailabilityListener {
        fun variationAvailable(available: Boolean)
    }

    /**
     * Receives the non-empty url of a clicked subtitle link.
     */
    interface onJewelrySelectorLinkClickListener {
        fun onLinkClicked(url: String?)
    }

}
