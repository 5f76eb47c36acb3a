/*
 * Lets the user set a search budget range with two formatted text fields (from and to) and a
 * two-thumb slider, all kept in step with the shared searchParams. onCreateView wires the fields,
 * number watchers and focus and keyboard listeners, then sets up the slider on a non-linear scale.
 * Slider callbacks write the min or max bound and call updateParent. When a field loses focus,
 * showTextView parses the typed text, clamps it against the other bound, reformats it and moves
 * the matching thumb. A switch between total price and price per carat is shown only when the
 * filtered menu config offers more than one option, and it also sets the toolbar title.
 */
package com.galbevia.android.fragments.search

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.StringUtils
import com.galbevia.android.R
import com.galbevia.android.controllers.BigSwitch
import com.galbevia.android.controllers.Slider
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.NumberTextWatcher

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class SearchBudgetFragment : SearchFragmentBase(), TextView.OnEditorActionListener, View.OnFocusChangeListener {

    private lateinit var mBudgetSwitch: BigSwitch
    private lateinit var mFromBudgetInputField: VdbInputField
    private lateinit var mTopBudgetInputField: VdbInputField
    private lateinit var mBudgetSwitchFrame: FrameLayout
    private lateinit var budgetSlider: Slider
    private lateinit var mFromEditText: EditText
    private lateinit var mToEditText: EditText
    private lateinit var mFromTextView: TextView
    private lateinit var mToTextView: TextView
    private lateinit var toTextWidget: VdbTextWidget
    /**
     * Shown in the "to" field once an amount reaches 100000000; showTextView also compares the
     * field text to it to tell whether the upper bound is open.
     */
    private val MAX_LABEL = getLocalizedString("max")
    private var budgetMenuItems: ArrayList<CustomMenu.MenuItem> = ArrayList()
    /**
     * Last committed numeric bounds, used only for clamping in showTextView; they are seeded in
     * onCreateView and set on focus loss, but the slider callbacks do not update them.
     */
    private var mFromEditTextValue = 0.0
    private var mToEditTextValue = 0.0
    private lateinit var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an attached activity, neither the product type nor analytics is set up here.
        activity ?: return
        arguments?.run {
            val type = this.getString("product_type")
            // The product type is applied only when the "product_type" argument set by
            // NewFragmentInstance is non-empty.
            if (!android.text.TextUtils.isEmpty(type)) {
                updateProductType(type!!)
            }
        }

        fireBaseAnalyticsUtil = FireBaseAnalyticsUtil()
        fireBaseAnalyticsUtil.setCurrentScreen(activity, "SearchBudgetFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_search_budget, container, false)
        mFromBudgetInputField = rootView.findViewById(R.id.from_budget_input_field)
        mTopBudgetInputField = rootView.findViewById<VdbInputField>(R.id.top_budget_input_field)
        mBudgetSwitchFrame = rootView.findViewById<FrameLayout>(R.id.budget_switch_frame)
        mBudgetSwitch = rootView.findViewById<BigSwitch>(R.id.budget_switch)
        toTextWidget = rootView.findViewById(R.id.to_text_widget)
        // Passing empty text caps each field at the 8-character default, because empty text never
        // meets the long-formatted test in setInputLength.
        mFromEditText =
            mFromBudgetInputField.inputFieldEditText!!
                .also { it.setInputLength("") }
        mFromTextView = mFromBudgetInputField.primaryTextWidget!!
        mToEditText = mTopBudgetInputField.inputFieldEditText!!
            .also { it.setInputLength("") }
        mToTextView = mTopBudgetInputField.primaryTextWidget!!

        // For jewelry the switch frame is hidden outright; otherwise setCustomMenu decides from
        // the menu config.
        customizeSwitch()

        mFromEditText.addTextChangedListener(NumberTextWatcher(mFromEditText, budgetCurrency, true, true))
        mFromEditText.setOnEditorActionListener(this)

        mFromEditText.onFocusChangeListener = this

        mToEditText.addTextChangedListener(NumberTextWatcher(mToEditText, budgetCurrency, true, true))
        mToEditText.setOnEditorActionListener(this)
        mToEditText.onFocusChangeListener = this

        // Closing the soft keyboard clears focus, which fires onFocusChange(false) and so commits
        // whatever was typed.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen ->
            if (!isOpen) {
                removeFocus()
            }
        }

        // Non-linear slider scale: budget values and the slider position fraction where each applies
        val scaleValues = floatArrayOf(900000f, 100000f, 50000f, 40000f, 28000f, 2000f, 0f)
        // Both arrays have seven entries paired by index, so for example 2000 sits at fraction
        // 0.985 and 0 at 0.999; values fall as fractions rise.
        val percentValues = floatArrayOf(0.013f, 0.279f, 0.341f, 0.383f, 0.443f, 0.985f, 0.999f)

        // The clamping values always start from the total budget, even when price-per-carat mode
        // swaps the slider defaults below.
        var minValue = searchParams.minBudget.toDouble()
        mFromEditTextValue = minValue
        var maxValue = searchParams.maxBudget.toDouble()
        mToEditTextValue = maxValue

        if ("price_per_carat" == searchParams.totalOrPricePerCarat) {
            minValue = searchParams.minPricePerCarat.toDouble()
            maxValue = searchParams.maxPricePerCarat.toDouble()
        }

        // The slider must be assigned before hideBudgetScale, which may set it to GONE.
        budgetSlider = initSlider(rootView, R.id.budget_slider)
        hideBudgetScale(rootView)
        budgetSlider.setSliderType("Modified Slider")
            .setScaleMaxValue(700000f)
            .setScaleBottomValue(100000000f)
            .setScaleTopValue(0f)
            .setScaleValuesOfChange(scaleValues)
            .setPercentOfChange(percentValues)
            .setTopTextWidgets(mFromEditText, mFromTextView)
            .setBottomTextWidgets(mToEditText, mToTextView)
            .setPrefix(budgetCurrency)
            .setMaxLabel(MAX_LABEL)
            .setDefaultBottomValue(maxValue.toFloat())
            .setDefaultTopValue(minValue.toFloat())
            .setListener(object : Slider.OnValueChanged {
                // Both the total and per-carat minimums get the same value, so either mode reads
                // the latest thumb position.
                override fun topValueChanged(value: Float) {
                    searchParams.minBudget = value
                    searchParams.minPricePerCarat = value
                    updateParent()
                }

                // Mirrors the top thumb for the upper bound, updating both the total and per-carat
                // maximums.
                override fun bottomValueChanged(value: Float) {
                    searchParams.maxBudget = value
                    searchParams.maxPricePerCarat = value
                    updateParent()
                }
            })
        setLocalizationData()
        return rootView
    }

    private fun setLocalizationData() {
        toTextWidget.setText(getLocalizedString("to"))
        mFromBudgetInputField.getSecondaryTextWidget().setText(getLocalizedString("tap_to_type"))
        mTopBudgetInputField.getSecondaryTextWidget().setText(getLocalizedString("tap_to_type"))
    }

    private fun customizeSwitch() {
        // Jewelry gets no price-mode switch at all.
        if (isProductTypeJewelry) {
            mBudgetSwitchFrame.visibility = View.GONE
        } else {
            setCustomMenu(mPriceMode)
        }
    }

    /**
     * Called only from showBudgetSwitch, so the check listener exists only when the switch is
     * visible with two or more options.
     */
    private fun initializeListeners() {
        mBudgetSwitch.setOnCheckListener { isChecked ->
            if (isChecked) {
                searchParams.totalOrPricePerCarat = "price_per_carat"
                budgetMenuItems?.let {
                    // The title is the description of the menu item named "P/ct BS", or an empty
                    // string when no item matches.
                    val title = getToolbarTitle(
                        budgetMenuItems,
                        "P/ct BS"
                    )
                    updateTitle(title)
                } ?: run {
                    val title = getLocalizedString("price_per_carat")
                    updateTitle(title)
                }

            } else {
                searchParams.totalOrPricePerCarat = "total_sales_price"
                budgetMenuItems?.let {
                    val title = getToolbarTitle(
                        budgetMenuItems,
                        "TotalPrice BS"
                    )
                    updateTitle(title)
                } ?: run {
                    val title = getLocalizedString("total_price")
                    updateTitle(title)
                }
            }
        }
        // Puts the switch in the state matching the current mode when the listener is first
        // attached.
        mBudgetSwitch.setActivated(
            TextUtils.equals(
                searchParams.totalOrPricePerCarat,
                "price_per_carat"
            )
        )
    }

    private fun updateTitle(title: String) {
        // Leaves the title unchanged for jewelry, or when the fragment is detached or its activity
        // is finishing or destroyed, so requireActivity cannot throw below.
        if (isProductTypeJewelry || activity == null || (requireActivity().isFinishing
                    || requireActivity().isDestroyed) || !isAdded
        ) {
            return
        }

        // The toolbar belongs to the activity's layout, not this fragment's view.
        val toolbar: Toolbar = requireActivity().findViewById(R.id.toolbar)

        val toolbarTitle: TextView = toolbar.findViewById(R.id.toolbar_title)

        toolbarTitle.text = title
    }


    /**
     * Returns the longName of the first item whose name matches, used for the switch's side
     * labels, or an empty string when none matches; a matching item with a null longName throws.
     */
    private fun getTitle(budgetMenuItems: ArrayList<CustomMenu.MenuItem>, name: String): String {
        for (item in budgetMenuItems) {
            if (TextUtils.equals(item.name, name)) {
                return item.longName!!
            }
        }
        return ""
    }

    /**
     * Same lookup as getTitle but returns the description, used for the toolbar title.
     */
    private fun getToolbarTitle(
        budgetMenuItems: ArrayList<CustomMenu.MenuItem>,
        name: String
    ): String {
        for (item in budgetMenuItems) {
            if (TextUtils.equals(item.name, name)) {
                return item.description!!
            }
        }
        return ""
    }

    private fun showBudgetSwitch() {
        mBudgetSwitchFrame.visibility = View.VISIBLE
        mBudgetSwitch.visibility = View.VISIBLE
        initializeListeners()
    }

    private fun hideBudgetSwitch() {
        mBudgetSwitchFrame.visibility = View.GONE
        mBudgetSwitch.visibility = View.GONE
    }

    /**
     * Zero items or a missing budgetSwitch config hides the switch; exactly one item also hides it
     * since there is nothing to choose; two or more show it.
     */
    private fun setCustomMenu(priceMode: Int) {
        val customMenu = mCustomMenu
        val budgetSwitch = customMenu.budgetSwitch
        if (budgetSwitch != null) {
            budgetMenuItems = DataUtils.filterItemsOnPriceMode(
                budgetSwitch.menuItems, priceMode
            )

            if (budgetMenuItems.size > 0) {
                if (budgetMenuItems.size == 1) {
                    hideBudgetSwitch()
                } else {
                    showBudgetSwitch()
                }
                (mBudgetSwitch.findViewById<View>(R.id.switch_left_view) as VdbTextWidget).text =
                    getTitle(budgetMenuItems, "TotalPrice BS")
                (mBudgetSwitch.findViewById<View>(R.id.switch_right_view) as VdbTextWidget).text =
                    getTitle(budgetMenuItems, "P/ct BS")
            } else {
                hideBudgetSwitch()
            }
        } else {
            hideBudgetSwitch()
        }
    }

    /**
     * Any IME action clears focus, which commits the value through onFocusChange, and hides the
     * keyboard; returning false lets default handling continue.
     */
    override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        textView.clearFocus()
        UIUtil.hideKeyboard(requireContext(), textView)
        return false
    }

    /**
     * The view tag tells the fields apart; a view with any other tag is treated as the bottom
     * field but gets no focus styling.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val editText = view as EditText
        val isTopEditField: Boolean
        val budgetTag: String = view.getTag().toString()
        if (budgetTag == "FromBudget") {
            mFromBudgetInputField.setFocusResources(hasFocus);
            isTopEditField = true
        } else if (budgetTag == "ToBudget") {
            mTopBudgetInputField.setFocusResources(hasFocus);
            isTopEditField = false
        } else {
            isTopEditField = false
        }

        editText.isCursorVisible = hasFocus

        // On gaining focus, the length filter is sized to the current text before the field is
        // emptied for fresh typing, with the slider made non-editable around the clear and
        // re-enabled after it.
        if (hasFocus) {
            editText.gravity = Gravity.START
            budgetSlider.setEditable(false)
            editText.setInputLength(editText.text.toString())
            editText.setText("")
            budgetSlider.setEditable(true)
        } else {
            // On losing focus, the text is centred again and showTextView turns the typed text
            // back into a formatted amount.
            editText.gravity = Gravity.CENTER
            budgetSlider.setEditable(true)
            showTextView(editText, isTopEditField)
        }
        // Places the cursor at the start of the field in both cases.
        editText.setSelection(0, 0)
    }

    // Long formatted values (with currency or decimals) keep their full length; otherwise input is capped
    private fun EditText?.setInputLength(text: String) {
        // The decimal separator comes from the default locale's symbols; with "." as separator,
        // "12,345.67" (9 chars) gets a 9-character cap, while "12345" gets the default cap of 8.
        val numberFormat = DecimalFormat("#,###.##")
        val DEFAULT_LENGTH = 8
        if (text.length >= DEFAULT_LENGTH && (
            text.contains(budgetCurrency) ||
            text.contains(numberFormat.decimalFormatSymbols.decimalSeparator))
        ) {
            // A null receiver throws here despite the nullable receiver type.
            this!!.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(text.length))
        } else {
            this!!.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(DEFAULT_LENGTH))
        }
    }

    private fun showTextView(editText: EditText, isTopEditField: Boolean) {
        // Currency symbols and commas are stripped before parsing, so "12,500" becomes "12500"; a
        // "." in the input selects two fraction digits, otherwise none.
        val userAmountString: String = StringUtils.formatEmptyString(editText.text.toString())
        val languageOption = LocaleUtils.instance
        val locale = languageOption?.currentLocale ?: Locale.US
        val nf: NumberFormat =
            NumberFormat.getInstance(locale)

        var userAmountForSearch: String? =
            userAmountString.replace(budgetCurrency, "")
                .replace(",", "")
        if (userAmountString.contains(".")) {
            nf.minimumFractionDigits = 2
            nf.maximumFractionDigits = 2
        } else {
            nf.minimumFractionDigits = 0
            nf.maximumFractionDigits = 0
        }

        // An emptied field falls back to the current searchParams bound for that side, so clearing
        // a field keeps its value rather than zeroing it.
        if (userAmountForSearch!!.isEmpty()) {
            userAmountForSearch =
                if (isTopEditField) searchParams.minBudget.toString() else searchParams.maxBudget.toString()
        }

        if (userAmountForSearch.isNotEmpty()) {
            var amount =
                DoubleUtils.getDoubleValue(userAmountForSearch)
            if (isTopEditField) {
                // When the "to" field shows MAX_LABEL the upper bound is open, so the minimum is
                // not clamped; otherwise typing 5000 while the max is 3000 clamps it to 3000.
                if (mToEditText.text.toString() != MAX_LABEL) {
                    if (amount > mToEditTextValue) {
                        amount = mToEditTextValue
                    }
                    editText.setAmountText(amount, nf)
                } else {
                    // A minimum of 100000000 or more is shown as MAX_LABEL, with the filter reset
                    // to the 8-character cap.
                    if (amount >= 100000000) {
                        editText.setInputLength("")
                        editText.setText(MAX_LABEL)
                    } else {
                        editText.setAmountText(amount, nf)
                    }
                }
                // The clamped amount becomes the new lower limit for later max entries and is
                // written to both minimum fields before moving the top thumb.
                mFromEditTextValue = amount
                val minBudget = amount.toFloat()
                searchParams.minBudget = minBudget
                searchParams.minPricePerCarat = minBudget
                budgetSlider.setTopValue(minBudget)
            } else {
                // A minimum of 0 turns off lower clamping; otherwise with a minimum of 2000,
                // typing 1500 gives 2000.
                if (mFromEditTextValue != 0.0 && amount < mFromEditTextValue) {
                    amount = mFromEditTextValue
                }
                mToEditTextValue = amount
                // 100000000 or more shows MAX_LABEL instead of a number, while the numeric value
                // is still stored and sent to the slider.
                if (amount >= 100000000) {
                    editText.setInputLength("")
                    editText.setText(MAX_LABEL)
                } else {
                    editText.setAmountText(amount, nf)
                }
                val maxBudget = amount.toFloat()
                searchParams.maxBudget = maxBudget
                searchParams.maxPricePerCarat = maxBudget
                budgetSlider.setBottomValue(maxBudget)
            }
        }
    }

    /**
     * The filter is widened before setText because TextView filters also apply to setText; for
     * example, 1234567.5 with two fraction digits in a US locale gives "1,234,567.50", and with
     * the currency prefix it far exceeds 8 characters.
     */
    private fun EditText.setAmountText(amount: Double, nf: NumberFormat) {
        val amountFormat = budgetCurrency + nf.format(amount)
        this.setInputLength(amountFormat)
        this.setText(amountFormat)
    }

    /**
     * Only the focused field is cleared, and the "to" field is checked first; clearing focus also
     * fires onFocusChange, which commits the value.
     */
    fun removeFocus() {
        if (mToEditText.isFocused) {
            mToEditText.clearFocus()
            mTopBudgetInputField.setFocusResources(false)
        } else if (mFromEditText.isFocused) {
            mFromEditText.clearFocus()
            mFromBudgetInputField.setFocusResources(false)
        }
    }

    private fun hideBudgetScale(rootView: View) {
        // Throws if the search wheel customization has not been loaded.
        val customization =
            CustomSettings.searchWheelCustomization!!
        val menuItems = customization
            .getMenuItems("Budget W", mProductTypeString)
        val budgetScaleValues =
            resources.getStringArray(R.array.budget_menu_items)
        // The "Budget W" items for this product type are filtered by price mode and the
        // budget_menu_items resource array.
        val budgetMenuItems =
            DataUtils.filterMenuItems(
                menuItems,
                mPriceMode,
                budgetScaleValues
            )
        if (budgetMenuItems.size > 0) {
            for (menuItem in budgetMenuItems) {
                // An item named "HideBudgetScale" hides the slider and its centre marker, leaving
                // only the text fields for input.
                if (TextUtils.equals(menuItem!!.name, "HideBudgetScale")) {
                    val scaleCenterPoint = rootView.findViewById<View>(R.id.center_point)
                    scaleCenterPoint.visibility = View.GONE
                    budgetSlider.visibility = View.GONE
                    break
                }
            }
        }
    }

    companion object {
        /**
         * Stores the product type under "product_type", which onCreate reads back to configure the
         * fragment.
         */
        fun NewFragmentInstance(productType: String): SearchFragmentBase {
            val budgetFragment = SearchBudgetFragment()
            val fragmentArgs = Bundle()
            fragmentArgs.putString("product_type", productType)
            budgetFragment.arguments = fragmentArgs
            return budgetFragment
        }
    }
}
