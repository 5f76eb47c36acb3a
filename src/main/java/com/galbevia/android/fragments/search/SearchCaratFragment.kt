/*
 * Lets the user pick a carat weight range with a two-thumb slider and two typed input fields. Each
 * change is written into searchParams, and updateParent is called after every slider move.
 * onCreate reads the product type and second-flow flag from the arguments. onCreateView wires the
 * fields and slider, and runs hideCaratScale before configuring the slider, because that method
 * may fill minCaratValue and maxCaratValue, which decide which slider setup is used. Focus changes
 * empty a field on entry and reformat it on exit. When both custom bounds are set, an out-of-range
 * typed value raises a dialog.
 */
package com.galbevia.android.fragments.search

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.StringUtils
import com.galbevia.android.R
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.Slider
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.NumberTextWatcher
import java.text.NumberFormat
import java.util.Locale
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

/**
 * The fragment itself is the focus and editor-action listener for both carat edit texts, so each
 * handler below serves the "from" and "to" fields alike.
 */
class SearchCaratFragment : SearchFragmentBase(), TextView.OnEditorActionListener, View.OnFocusChangeListener {
    private lateinit var fromCaratInputField: VdbInputField
    private lateinit var toCaratInputField: VdbInputField
    private lateinit var caratSlider: Slider
    private lateinit var toEditText: EditText
    private lateinit var fromEditText: EditText
    private var mToTextWidget: VdbTextWidget? = null
    /**
     * Read from the arguments; when true, onCreate replaces the default 0–1000 range below with
     * values stored in JewelryBuilderDataManager.
     */
    private var enterSecondFlow: Boolean = false
    /**
     * minCaratRange and maxCaratRange feed showRangeErrorAlert, and maxCaratRange is also pushed
     * to the slider bottom in hideCaratScale.
     */
    private var minCaratRange: Float = 0.0f
    private var maxCaratRange: Float = 1000F
    /**
     * minCaratValue and maxCaratValue stay empty unless hideCaratScale finds "minCarat"/"maxCarat"
     * items for jewelry; only when both are non-empty are the custom slider setup and the dialog
     * range check used.
     */
    private var minCaratValue: String = ""
    private var maxCaratValue: String = ""
    /**
     * Shown instead of a number when a value reaches 1000 without custom bounds, and used as the
     * slider's max label.
     */
    private val MAX_LABEL: String = getLocalizedString("max")
    /**
     * Starts with a space so it can be appended straight after a formatted number; showTextView
     * strips this exact string back out before parsing.
     */
    private val CARAT_UNIT = String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, " %s", getLocalizedString("carat_unit"))
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity, argument parsing and analytics setup are both skipped.
        if (activity == null) {
            return
        }
        if (arguments != null) {
            val productType = requireArguments().getString("product_type")
            enterSecondFlow = requireArguments().getBoolean("enter_second_flow")
            if (enterSecondFlow) {
                // Precedence for each bound: a non-empty stored string wins, then the map entry,
                // then the default. Example: empty "from" and a map min of 0.5 give minCaratRange
                // = 0.5.
                val map: LinkedHashMap<String, Float>? = JewelryBuilderDataManager.getCaratRangeValueMap()
                val from: String? = JewelryBuilderDataManager.getCaratSizeFrom()
                val to: String? = JewelryBuilderDataManager.getCaratSizeTo()
                minCaratRange = if (!TextUtils.isEmpty(from)) {
                    // The !! holds because the isEmpty check above guarantees from is non-null
                    // here.
                    from?.let { FloatUtils.getFloatValue(it) }!!
                } else {
                    if (map?.get("min_carat_value") != null) map["min_carat_value"] ?: 0.0f else 0.0f
                }
                maxCaratRange = if (!TextUtils.isEmpty(to)) {
                    to?.let { FloatUtils.getFloatValue(it) }!!
                } else {
                    // Same precedence as the minimum, falling back to 1000 when neither the stored
                    // string nor the map entry exists.
                    if (map?.get("max_carat_value") != null) map["max_carat_value"]!! else 1000.0f
                }
            }
            if (!TextUtils.isEmpty(productType)) {
                // Only called with a non-empty product type; a null or empty argument leaves the
                // base state as it is.
                updateProductType(productType)
            }
        }

        fireBaseAnalyticsUtil = FireBaseAnalyticsUtil()
        fireBaseAnalyticsUtil!!.setCurrentScreen(activity, "SearchCaratFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_search_carat, container, false)
        fromCaratInputField = rootView.findViewById(R.id.from_carat_input_field)
        toCaratInputField = rootView.findViewById(R.id.to_carat_input_field)
        // caratSlider and fromCaratInputField must both be assigned before hideCaratScale, which
        // uses them.
        caratSlider = initSlider(rootView, R.id.carat_slider)
        hideCaratScale(rootView)
        fromEditText = fromCaratInputField.getInputFieldEditText() as EditText
        val fromTextWidget = fromCaratInputField.getPrimaryTextWidget() as TextView?
        fromEditText.onFocusChangeListener = this
        fromEditText.addTextChangedListener(NumberTextWatcher(fromEditText, "", ""))
        fromEditText.setOnEditorActionListener(this)
        toEditText = toCaratInputField.getInputFieldEditText() as EditText
        val toTextWidget = toCaratInputField.getPrimaryTextWidget() as TextView?
        mToTextWidget = rootView.findViewById(R.id.to_text_widget)
        toEditText.onFocusChangeListener = this
        toEditText.addTextChangedListener(NumberTextWatcher(toEditText, "", ""))
        toEditText.setOnEditorActionListener(this)
        // Closing the keyboard clears focus, which fires onFocusChange(false) and so reformats the
        // field. The listener is tied to viewLifecycleOwner, so it ends with the view.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(), viewLifecycleOwner
        ) { isOpen ->
            if (!isOpen) {
                removeFocus()
            }
        }
        // The two arrays are passed together to setScaleValuesOfChange and setPercentOfChange and
        // are read by Slider index by index.
        val sliderValues = floatArrayOf(1000f, 11f, 1f, 0f)
        val sliderPercent = floatArrayOf(0.011f, 0.077f, 0.723f, 0.980f)
        // Clamps only the outer ends. Example: minCarat -1 becomes 0 and maxCarat 1500 becomes
        // 1000.
        var minCarat = searchParams.minCarat
        var maxCarat = searchParams.maxCarat
        if (minCarat < 0) minCarat = 0.0f
        if (maxCarat > 1000f) maxCarat = 1000f
        // The custom setup needs all of these: a custom application, product type "jewelry", and
        // both custom bounds filled by hideCaratScale.
        if (CustomSettings.isCustomApplication(requireContext()) && !TextUtils.isEmpty(mProductTypeString) && TextUtils.equals(
                mProductTypeString,
                "jewelry"
            ) && !TextUtils.isEmpty(minCaratValue) && !TextUtils.isEmpty(maxCaratValue)
        ) {
            // Here the scale top, default values and max label come from the custom strings rather
            // than from searchParams.
            val minimumFraction = caratSlider.setSliderType("Modified Slider")
                .setScaleMaxValue(11.0f)
                .setScaleBottomValue(1000F)
                .setScaleTopValue(minCaratValue.toFloat())
                .setScaleValuesOfChange(sliderValues)
                .setPercentOfChange(sliderPercent)
                .setTopTextWidgets(fromEditText, fromTextWidget)
                .setBottomTextWidgets(toEditText, toTextWidget)
                .setMaxLabel(maxCaratValue)
                .setSuffix(CARAT_UNIT)
                .setSuffix(CARAT_UNIT)
                .setFractionDigit(2)
                .setMinimumFraction(true)
                .setChunksValue(0.25f)
                .setDefaultBottomValue(maxCaratValue.toFloat())
                .setDefaultTopValue(minCaratValue.toFloat())
            // Each thumb move is stored in searchParams first, and then updateParent is called.
            minimumFraction.setListener(object : Slider.OnValueChanged {
                override fun topValueChanged(topValue: Float) {
                    searchParams.minCarat = topValue
                    updateParent()
                }

                override fun bottomValueChanged(bottomValue: Float) {
                    searchParams.maxCarat = bottomValue
                    // Once the bottom thumb passes the custom maximum, the label switches to
                    // MAX_LABEL; nothing in this listener switches it back.
                    if (bottomValue > maxCaratValue.toFloat()) {
                        caratSlider.setMaxLabel(MAX_LABEL)
                    }
                    updateParent()
                }
            })
        } else {
            // Default setup: the scale starts at 0 and the thumbs start at the clamped
            // searchParams values.
            val minimumFraction = caratSlider.setSliderType("Modified Slider")
                .setScaleMaxValue(11.0f)
                .setScaleBottomValue(1000F)
                .setScaleTopValue(0F)
                .setScaleValuesOfChange(sliderValues)
                .setPercentOfChange(sliderPercent)
                .setTopTextWidgets(fromEditText, fromTextWidget)
                .setBottomTextWidgets(toEditText, toTextWidget)
                .setMaxLabel(MAX_LABEL)
                .setSuffix(CARAT_UNIT)
                .setSuffix(CARAT_UNIT)
                .setFractionDigit(2)
                .setMinimumFraction(true)
                .setChunksValue(0.25f)
                .setDefaultBottomValue(maxCarat)
                .setDefaultTopValue(minCarat)
            minimumFraction.setListener(object : Slider.OnValueChanged {
                override fun topValueChanged(topValue: Float) {
                    searchParams.minCarat = topValue
                    updateParent()
                }

                override fun bottomValueChanged(bottomValue: Float) {
                    searchParams.maxCarat = bottomValue
                    updateParent()
                }
            })
        }
        setLocalizationData()
        return rootView
    }

    /**
     * Puts the localized "tap_to_type" hint in both secondary widgets and centers it horizontally.
     */
    private fun setLocalizationData() {
        if (mToTextWidget == null || mToTextWidget!!.getText() == null) {
            val to = getLocalizedString("to")
        }
        val fromTapToType = fromCaratInputField.getSecondaryTextWidget()
        fromTapToType.setText(getLocalizedString("tap_to_type"))
        val toTapToType = toCaratInputField.getSecondaryTextWidget() as TextView?
        toTapToType!!.setText(getLocalizedString("tap_to_type"))
        toTapToType.setGravity(Gravity.CENTER_HORIZONTAL)
        fromTapToType.setGravity(Gravity.CENTER_HORIZONTAL)
    }

    /**
     * Any editor action clears focus, which runs onFocusChange(false) and reformats the field, and
     * hides the keyboard. Returning false leaves the action unconsumed.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        v.clearFocus()
        UIUtil.hideKeyboard(requireContext(), v)
        return false
    }

    /**
     * Gets the carat menu items for the current product type, filtered by price mode against the
     * resource list, and reads them in order.
     */
    private fun hideCaratScale(rootView: View) {
        val customCaratMenuItems = CustomSettings.searchWheelCustomization!!.getMenuItems(
            "Carat W",
            mProductTypeString
        )
        val caratMenuItems = resources.getStringArray(R.array.carat_menu_items)
        val filteredItems = DataUtils.filterMenuItems(customCaratMenuItems, mPriceMode, caratMenuItems)
        if (filteredItems.size > 0) {
            for (item in filteredItems) {
                val key = item.name
                if (TextUtils.equals(key, "HideCaratScale")) {
                    val centerPoint = rootView.findViewById<View>(R.id.center_point)
                    centerPoint.visibility = View.GONE
                    caratSlider.visibility = View.GONE
                    // Stopping here means any minCarat or maxCarat items after "HideCaratScale"
                    // are never read, so the custom bounds stay empty.
                    break
                } else if (!TextUtils.isEmpty(mProductTypeString) && TextUtils.equals(
                        mProductTypeString,
                        "jewelry"
                    )
                ) {
                    if (TextUtils.equals(key, "minCarat")) {
                        minCaratValue = item.longName.toString()
                        // The raw longName string is shown in the "from" field as it is, with no
                        // number formatting.
                        fromCaratInputField.getPrimaryTextWidget().text = minCaratValue
                    }
                    if (TextUtils.equals(key, "maxCarat")) {
                        maxCaratValue = item.longName.toString()
                        // The slider bottom is set from maxCaratRange, the value onCreate
                        // computed, not from the custom maxCaratValue string.
                        caratSlider.setBottomValue(maxCaratRange)
                    }
                }
            }
        }
    }

    /**
     * Any tag other than "FromCarat" leaves isTopEditField false, so showTextView treats the field
     * as the "to" field.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val editText = view as EditText
        var isTopEditField = false
        val tag = view.getTag()
        if (tag == "FromCarat") {
            fromCaratInputField.setFocusResources(hasFocus)
            isTopEditField = true
        } else if (tag == "ToCarat") {
            toCaratInputField.setFocusResources(hasFocus)
        }
        editText.isCursorVisible = hasFocus
        if (hasFocus) {
            editText.gravity = Gravity.START
            // Focusing empties the field for fresh input. The empty text is written while the
            // slider is set non-editable, and editing is re-enabled right after.
            caratSlider.setEditable(false)
            editText.setText("")
            caratSlider.setEditable(true)
        } else {
            editText.gravity = Gravity.CENTER
            caratSlider.setEditable(true)
            // Leaving the field turns whatever was typed back into formatted text.
            showTextView(editText, isTopEditField)
        }
        // Moves the cursor to the start whether the field gained or lost focus.
        editText.setSelection(0, 0)
    }

    /**
     * Turns a field's text into a number and writes it back formatted. Example: with no custom
     * bounds, "1.5" becomes "1.50" plus CARAT_UNIT in a locale using "." for decimals, and "1200"
     * becomes MAX_LABEL.
     */
    private fun showTextView(editText: EditText, isTopEditField: Boolean) {
        val currentCarats = editText.text.toString()
        val numberFormat =
            NumberFormat.getInstance(LocaleUtils.instance?.currentLocale ?: Locale.US)
        // Always two fraction digits: 1.5 gives "1.50" and 0.333 gives "0.33".
        numberFormat.maximumFractionDigits = 2
        numberFormat.minimumFractionDigits = 2
        // Removes the unit suffix and commas, so "1,250" is parsed as 1250.
        var typedCarats: String? = currentCarats.replace(CARAT_UNIT, "").replace(",", "")
        typedCarats = StringUtils.formatEmptyString(typedCarats)
        if (TextUtils.isEmpty(typedCarats)) {
            // A blank field falls back to the current searchParams bound, so leaving a field empty
            // shows its previous value again.
            typedCarats = if (isTopEditField) {
                searchParams.minCarat.toString()
            } else {
                searchParams.maxCarat.toString()
            }
        }
        if (!TextUtils.isEmpty(typedCarats)) {
            val carats: Float = FloatUtils.getFormattedFloatValue(typedCarats)
            // Without both custom bounds, 1000 or more shows MAX_LABEL. With both custom bounds, an
            // out-of-range value opens a dialog instead of rewriting the field.
            if (TextUtils.isEmpty(maxCaratValue) || TextUtils.isEmpty(minCaratValue)) {
                if (carats >= 1000) {
                    editText.setText(MAX_LABEL)
                } else {
                    editText.setText(numberFormat.format(carats.toDouble()) + CARAT_UNIT)
                }
            } else {
                // Example with custom bounds "0.5" and "5": typing 6 opens the dialog and leaves
                // the typed text unformatted in the field.
                if (carats > maxCaratValue.toFloat() || carats < minCaratValue.toFloat()) {
                    showRangeErrorAlertDyanmicValue(carats, minCaratValue, maxCaratValue)
                } else {
                    editText.setText(numberFormat.format(carats.toDouble()) + CARAT_UNIT)
                }
            }
        }
    }

    /**
     * Only one field is handled per call, and the "to" field is checked first.
     */
    fun removeFocus() {
        if (toEditText.isFocused) {
            toEditText.clearFocus()
            toCaratInputField.setFocusResources(false)
        } else if (fromEditText.isFocused) {
            fromEditText.clearFocus()
            fromCaratInputField.setFocusResources(false)
        }
    }

    /**
     * The message shows both custom bounds with one decimal and the raw "carat_unit" string, which
     * has no leading space. Example: "2" becomes "2.0" followed by the unit.
     */
    private fun showRangeErrorAlertDyanmicValue(
        currentValue: Float,
        minimum: String,
        maximum: String
    ) {
        val currentLocale = LocaleUtils.instance?.currentLocale ?: Locale.US
        val format = String.format(
            currentLocale,
            getLocalizedString("carat_range_alert_message"),
            String.format(
                LocaleUtils.instance?.currentLocale ?: Locale.US,
                "%.1f%s",
                minCaratValue.toFloat(),
                getLocalizedString("carat_unit")
            ),
            String.format(
                LocaleUtils.instance?.currentLocale ?: Locale.US,
                "%.1f%s",
                maxCaratValue.toFloat(),
                getLocalizedString("carat_unit")
            )
        )
        val builder = MaterialDialog.Builder(
            requireActivity()
        )
        builder.content(format)
        builder.positiveText(getLocalizedString("okay"))
        // Because the dialog can't be cancelled, the positive button is the only way to close it.
        builder.cancelable(false)
        // A value below the minimum resets the top thumb to the custom minimum, and one above the
        // maximum resets the bottom thumb to the custom maximum.
        builder.onPositive { dialog: MaterialDialog, _: DialogAction? ->
            if (currentValue < minimum.toFloat()) {
                caratSlider.setDefaultTopValue(minCaratValue.toFloat())
            } else if (currentValue > maximum.toFloat()) {
                caratSlider.setDefaultBottomValue(this.maxCaratValue.toFloat())
            }
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Like the dialog above, but it shows minCaratRange and maxCaratRange with two decimals (0.5
     * becomes "0.50"). Pressing OK sets the slider scale ends to those bounds.
     */
    fun showRangeErrorAlert() {
        val fomattedErrorMessage = String.format(
            LocaleUtils.instance?.currentLocale ?: Locale.US,
            getLocalizedString("carat_range_alert_message"),
            String.format(
                LocaleUtils.instance?.currentLocale ?: Locale.US,
                "%.2f%s",
                minCaratRange,
                getLocalizedString("carat_unit")
            ),
            String.format(
                LocaleUtils.instance?.currentLocale ?: Locale.US,
                "%.2f%s",
                maxCaratRange,
                getLocalizedString("carat_unit")
            )
        )
        val builder = MaterialDialog.Builder(
            requireActivity()
        )
        builder.content(fomattedErrorMessage)
        builder.positiveText(getLocalizedString("okay"))
        builder.cancelable(false)
        builder.onPositive { dialog: MaterialDialog, _: DialogAction? ->
            caratSlider.modifyScaleTopValue(minCaratRange)
            caratSlider.modifyScaleBottomValue(maxCaratRange)
            dialog.dismiss()
        }
        builder.show()
    }

    companion object {
        /**
         * Builds the arguments that onCreate reads; the keys must match there. A null productType
         * makes onCreate skip updateProductType.
         */
        fun NewFragmentInstance(
            productType: String?,
            enterSecondFlow: Boolean
        ): SearchFragmentBase {
            val fragment: SearchFragmentBase = SearchCaratFragment()

            // pass arguments to the bundle
            val args = Bundle()
            args.putString("product_type", productType)
            args.putBoolean("enter_second_flow", enterSecondFlow)

            // set the bundle as an argument
            fragment.arguments = args
            return fragment
        }
    }
}
