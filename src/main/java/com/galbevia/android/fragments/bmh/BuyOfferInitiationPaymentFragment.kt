/*
 * Builds the payment step of a buy offer, for one item or for a bulk selection. It shows editable
 * per-carat price, total price and discount fields, plus payment-type buttons, a pay-within field
 * and comments, and turns their contents into request objects for the host. Values arrive as
 * fragment arguments in onCreate and are placed into the views by setData, after bindViews and
 * initializeView have run. Text watchers then keep the price fields consistent by recomputing the
 * others whenever the focused one changes. The hosting BuyDiamondActivity is reached through a
 * weak reference and decides most visibility and labels. A companion fragment exchanges
 * total-price and collapse-menu events with this one through the result keys item_modified and
 * item_data_modified.
 */
package com.galbevia.android.fragments.bmh

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.segment.analytics.internal.Utils
import com.sylelia.android.data.BulkStockItemModifyRequest
import com.sylelia.android.data.BulkStockItemRequest
import com.sylelia.android.data.Constants
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockItemRequest
import com.sylelia.android.data.StringUtils
import com.galbevia.android.BuyDiamondActivity
import com.galbevia.android.R
import com.galbevia.android.controllers.BulkRequestManager
import com.galbevia.android.controllers.CustomScrollView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.utils.PriceUtils
import com.galbevia.android.utils.ViewUtils
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

/**
 * Acts as the focus listener of the total-price and discount fields and as the click listener of
 * the payment-info collapse menu, so onFocusChange and onClicked are driven by those views.
 */
class BuyOfferInitiationPaymentFragment : BuyOfferInitiationFragment(), View.OnFocusChangeListener,
    VdbCollapseMenu.onClickListener {

    /**
     * Raw strings from the arguments; setData prefers each non-empty one over the matching value
     * derived from the item.
     */
    private var offeredPricePerCarat: String? = null

    private var offeredTotalPrice: String? = null

    private var comments: String? = null

    private var paymentType: String? = null

    private var payWithinDays: String? = null

    private var offeredDiscount: String? = null

    /**
     * Set from a result bundle when prices of individual bulk items were edited elsewhere. While
     * it is true, focusing the total or discount field is refused with an alert.
     * modifyTotalOfferPrice or a changed bulk total clears it.
     */
    private var individualItemOfferPriceChanged: Boolean = false

    /**
     * Set true when this fragment publishes an edited bulk total, and reset when a total arrives
     * from the other fragment.
     */
    private var totalOfferPriceChanged: Boolean = false

    /**
     * Read from the bulk_item_request argument. In bulk mode the per-carat math is skipped, the
     * per-carat field is hidden and the items come from BulkRequestManager.
     */
    private var isBulkItemRequest: Boolean = false

    private var isModifiedRequest: Boolean = false

    /**
     * Filled only in bulk mode; its first entry decides whether price negotiation is disabled.
     */
    private val diamondsList: ArrayList<Item> = ArrayList()

    private var item: Item? = null

    /**
     * Assigned only in setData, from the starting total and discount, so it stays fixed while the
     * user edits. The watchers combine it with a discount to get a total, or with a total to get a
     * discount percent. It stays 0.0 when no discount is shown.
     */
    private var rapNetPrice: Double = 0.0

    /**
     * Item size copied in setData; per-carat and total prices convert through it, e.g. 5000 per
     * carat at 1.5 carats gives a 7500 total.
     */
    private var carat: Float = 0f

    /**
     * True only when setData found a discount to show; the price watchers rewrite the discount
     * field only while it is true.
     */
    private var isDiscountEditable = false

    /**
     * Most uses dereference this with !!, so they expect the host activity to still be reachable.
     */
    private lateinit var activityRef : WeakReference<BuyDiamondActivity>

    lateinit var cashMemoPaymentButton: VdbButtonWidget

    lateinit var codPaymentButton: VdbButtonWidget

    lateinit var discountOfferTextView: VdbTextWidget

    lateinit var invoicePaymentButton: VdbButtonWidget

    lateinit var offeredDiscountInputField: VdbInputField

    lateinit var offeredPricePerCaratInputField: VdbInputField

    lateinit var offeredTotalPriceInputField: VdbInputField

    lateinit var payWithinDaysTextView: VdbTextWidget

    lateinit var payWithinInputField: VdbInputField

    lateinit var paymentTermsTitle: VdbTextWidget

    lateinit var paymentInfoCollapseMenu : VdbCollapseMenu

    lateinit var paymentInfoCollapsableView: View

    lateinit var pricePerCaratOfferTextView: VdbTextWidget

    lateinit var totalPriceOfferTextView: VdbTextWidget

    lateinit var commentsInputField: VdbInputField


    /**
     * Sets no arguments, so every value read in onCreate keeps its default unless arguments are
     * attached before onCreate runs.
     */
    companion object {
        @JvmStatic
        fun newInstance(): BuyOfferInitiationPaymentFragment {
            return BuyOfferInitiationPaymentFragment()
        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            payWithinDays = it.getString("com.galbevia.android.REQUEST_PAY_WITHIN")
            paymentType = it.getString("com.galbevia.android.REQUEST_PAYMENT_TYPE")
            offeredPricePerCarat = it.getString("com.galbevia.android.REQUEST_PRICE_PER_CARAT_OFFERED_PRICE")
            offeredTotalPrice = it.getString("com.galbevia.android.REQUEST_TOTAL_OFFERED_PRICE")
            comments = it.getString("com.galbevia.android.REQUEST_COMMENTS")
            offeredDiscount = it.getString("com.galbevia.android.REQUEST_DISCOUNT")
            isModifiedRequest = it.getBoolean("com.galbevia.android.REQUEST_MODIFY", false)
            item = it.getParcelable("diamond")
            isBulkItemRequest = it.getBoolean("bulk_item_request", false)
            if (isBulkItemRequest) {
                // Copies the current selection into this fragment's own list when the fragment is
                // created.
                diamondsList.addAll(BulkRequestManager.getSelectedItems())
            }
        }
        // The unchecked cast throws unless the host is a BuyDiamondActivity.
        activityRef = WeakReference<BuyDiamondActivity>(activity as BuyDiamondActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_buy_offer_initiation_payment, container, false)
        // The order matters. Binding must come first. Listeners must exist before initializeView,
        // which picks a default payment button via callOnClick. setData runs after the watchers
        // are attached, while no price field has focus, so its setText calls do not cascade.
        bindViews(rootView)
        initializeListeners()
        initializeView(rootView)
        setLocalizationData()
        setData()
        setTypographyStyles()
        return rootView
    }

    /**
     * Keeps the pay-within text numeric: an emptied field becomes 0, and a leading zero is dropped
     * once other digits follow, e.g. 030 becomes 30.
     */
    private val payWithinDaysTextWatcher: TextWatcher = object : TextWatcher {
        /**
         * loop flag
         */
        private var isEditing = false

        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                s.append("0")
            } else if (!isEditing) {
                if (s[0] == '0') {
                    isEditing = true
                    s.replace(0, 1, "")
                    isEditing = false
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Each button passes the literal name that onPaymentButtonClicked matches and that is later
     * sent as payment_type.
     */
    private fun initializeListeners() {
        invoicePaymentButton.setOnClickListener{
            onPaymentButtonClicked("Invoice");
        }
        cashMemoPaymentButton.setOnClickListener{
            onPaymentButtonClicked("Cash Memo");
        }
        codPaymentButton.setOnClickListener{
            onPaymentButtonClicked("COD");
        }
    }

    /**
     * Builds a single-item request from the live field text, with commas stripped from prices so
     * 12,500 is sent as 12500. item must be non-null, as it is when the diamond argument was
     * supplied.
     */
    override fun getStockItemRequest(): StockItemRequest {
        val stockItemRequest = StockItemRequest()
        stockItemRequest.comments = commentsInputField.text.toString()
        stockItemRequest.offer_price_per_carat = offeredPricePerCaratInputField.text.toString().replace(",","")
        stockItemRequest.offer_total_sales_price = offeredTotalPriceInputField.text.toString().replace(",","")
        stockItemRequest.offer_discount_percent = StringUtils.updateHyphenFormattedValue(offeredDiscountInputField.text.toString())
        stockItemRequest.request_type = getSingleBuyRequestType()
        stockItemRequest.price_mode = mPriceMode
        stockItemRequest.payment_type = paymentType
        stockItemRequest.stock_item_id = item!!.id
        stockItemRequest.pay_within = payWithinInputField.text.toString()
        stockItemRequest.location_id = item!!.getNewLocationId()
        return stockItemRequest
    }

    /**
     * Must run before any other setup, since every lateinit view property is assigned here.
     */
    private fun bindViews(rootView: View){
        codPaymentButton = rootView.findViewById(R.id.button_cod)
        invoicePaymentButton = rootView.findViewById(R.id.button_invoice)
        cashMemoPaymentButton = rootView.findViewById(R.id.button_cash_memo)
        offeredPricePerCaratInputField = rootView.findViewById(R.id.price_per_carat_offer_input_field)
        payWithinInputField = rootView.findViewById(R.id.pay_within_input_field)
        offeredTotalPriceInputField = rootView.findViewById(R.id.total_offer_input_field)
        offeredDiscountInputField = rootView.findViewById(R.id.discount_offer_input_field)
        commentsInputField = rootView.findViewById(R.id.input_field_comments)
        payWithinDaysTextView = rootView.findViewById(R.id.txt_pay_within_days)
        discountOfferTextView = rootView.findViewById(R.id.txt_discount_offer)
        pricePerCaratOfferTextView = rootView.findViewById(R.id.txt_price_per_carat_offer)
        totalPriceOfferTextView = rootView.findViewById(R.id.txt_total_price_offer)
        paymentTermsTitle = rootView.findViewById(R.id.payment_terms_title)
        paymentInfoCollapseMenu = rootView.findViewById(R.id.payment_info_menu)
        paymentInfoCollapsableView = rootView.findViewById(R.id.payment_info_collapsable_view)
    }

    private fun setTypographyStyles() {
        payWithinInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        offeredDiscountInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        offeredDiscountInputField.setPrefixTypographyStyle(Constants.INPUT_TEXT_16R)
        offeredPricePerCaratInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        offeredPricePerCaratInputField.setPrefixTypographyStyle(Constants.INPUT_TEXT_16R)
        offeredTotalPriceInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        offeredTotalPriceInputField.setPrefixTypographyStyle(Constants.INPUT_TEXT_16R)
        commentsInputField.setInputFieldHeaderTypographyStyle(Constants.BODY_14R)
        commentsInputField.setSecondaryTextTypographyStyle(Constants.INPUT_TEXT_16R)
        commentsInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this fragment is nested in an offer fragment whose view is a CustomScrollView, that
        // view is scrolled to the top after layout, and only then is this view made visible.
        if (parentFragment is BuyOfferInitiationFragment) {
            (parentFragment?.view as? CustomScrollView)?.let { scrollView ->
                scrollView.post {
                    scrollView.smoothScrollTo(0, 0)
                    view.visibility = View.VISIBLE
                }
            }
        }
        // Handles events from the companion fragment: either a collapse-menu tap to mirror here,
        // or a new bulk total together with a flag saying whether individual item prices changed.
        setFragmentResultListener("item_data_modified"){ key, bundle ->
            if (TextUtils.equals(key, "item_data_modified")) {
                if (bundle.getBoolean("collapsable_menu_clicked", false)) {
                    paymentInfoCollapseMenu.toggleExpansion()
                    UIUtil.hideKeyboard(requireActivity())
                }
                else{
                    val totalOfferPrice = bundle.getDouble("Total Offer Price", 0.0)
                    individualItemOfferPriceChanged = bundle.getBoolean("individual_offer_price_changed", false)
                    // The total now comes from outside. The field is set while unfocused, so its
                    // watcher does not recompute the other fields.
                    totalOfferPriceChanged = false
                    offeredTotalPriceInputField.setText(PriceUtils.getFloatingFormattedPrice(StringUtils.getUnformattedPriceValue(totalOfferPrice, isProductTypeJewelry)))
                }
            }
        }
        // After 100 ms, drops any focus the comments field took during setup and hides the
        // keyboard.
        commentsInputField.postDelayed({
            if (commentsInputField.hasFocus()) {
                commentsInputField.clearFocus()
                UIUtil.hideKeyboard(requireActivity())
            }
        }, 100)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Editing the total or discount is refused while individual bulk prices are marked
            // changed: the keyboard is hidden, the host alert is shown and focus is dropped.
            if (individualItemOfferPriceChanged) {
                UIUtil.hideKeyboard(requireActivity())
                if(activityRef.get() != null){
                    activityRef.get()!!.showPriceChangeAlert(true, false, false, false)
                }
                v?.clearFocus()
            }
        } else {
            // On focus loss the field value is compared with the inherited totalOfferedPrice, and
            // unparsable text on either side counts as 0.0.
            val existingTotalOfferedPrice = DoubleUtils.getDoubleValue(totalOfferedPrice) ?: 0.0
            val currentTotalOfferedPrice =
                DoubleUtils.getDoubleValue(offeredTotalPriceInputField.text.toString().replace(",","")) ?: 0.0

            // Only in bulk mode is a changed total published under item_modified, and from then on
            // individual edits no longer count as the latest change.
            if (existingTotalOfferedPrice != currentTotalOfferedPrice && isBulkItemRequest) {
                totalOfferPriceChanged = true
                individualItemOfferPriceChanged = false
                setFragmentResult(
                    "item_modified", bundleOf(
                        "Total Offer Price" to currentTotalOfferedPrice
                    )
                )
            }
            // The discount field carries its localized label as its tag. Leaving it reformats the
            // number, and a blank field is first restored to wrap-content width.
            if (v?.tag == getLocalizedString("discount_offer")) {
                val discountFormattedValue = StringUtils.updateHyphenFormattedValue(offeredDiscountInputField.text.toString())
                val discountValue = DoubleUtils.getDoubleValue(discountFormattedValue) ?: 0.0
                if(TextUtils.isEmpty(offeredDiscountInputField.text)){
                    offeredDiscountInputField.setEditFieldDimensions(ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discountValue))
            }

        }
    }

    /**
     * Clears the flag that onFocusChange checks, so focusing the total no longer triggers the
     * alert. It then enables and focuses the field and forces the soft keyboard open; imm!! throws
     * if the service is unavailable.
     */
    override fun modifyTotalOfferPrice() {
        individualItemOfferPriceChanged = false
        offeredTotalPriceInputField.inputFieldEditText.isEnabled = true
        offeredTotalPriceInputField.inputFieldEditText.requestFocus()
        val imm = Utils.getSystemService<InputMethodManager>(context, Context.INPUT_METHOD_SERVICE)
        imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Bulk requests carry only the total, payment, pay-within and comment values; per-carat and
     * discount are not sent.
     */
    override fun getBulkStockItemRequestData(): BulkStockItemRequest {
        val stockItemRequest = BulkStockItemRequest()
        stockItemRequest.payment_type = paymentType
        stockItemRequest.request_type = getBulkBuyRequestType()
        stockItemRequest.offer_total_sales_price = offeredTotalPriceInputField.text.toString().replace(",","")
        stockItemRequest.pay_within = payWithinInputField.text.toString()
        stockItemRequest.comments = commentsInputField.text.toString()
        stockItemRequest.stock_item_type = getStockItemType()
        return stockItemRequest
    }

    override fun getBulkStockItemModifyRequestData(): BulkStockItemModifyRequest {
        val bulkStockItemModifyRequest = BulkStockItemModifyRequest()
        // Throws unless the host is still reachable and has a non-null requestId; the other
        // host-derived values become null if the reference was cleared.
        bulkStockItemModifyRequest.stock_item_request_id = activityRef.get()?.requestId!!
        bulkStockItemModifyRequest.payment_type = paymentType
        bulkStockItemModifyRequest.request_type = activityRef.get()?.mRequestType
        bulkStockItemModifyRequest.offer_total_sales_price = offeredTotalPriceInputField.text.toString().replace(",","")
        bulkStockItemModifyRequest.pay_within = payWithinInputField.text.toString()
        bulkStockItemModifyRequest.comments = commentsInputField.text.toString()
        bulkStockItemModifyRequest.view_type = activityRef.get()?.viewType
        return bulkStockItemModifyRequest
    }

    private val offeredTotalPriceTextWatcher: TextWatcher = object : TextWatcher {
        /**
         * loop flag
         */
        var isEditing = false

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            removeTextWatcher(offeredTotalPriceInputField, this)
            var string = s.toString().replace(",", "")
            // Empty text or a lone dot counts as 0, so the value parsed below is never blank.
            if (string.isEmpty() || string == ".") {
                string = "0"
            }
            // Recomputes only when the user types in the focused field. Values set from code on an
            // unfocused field pass through untouched, which stops the three price watchers from
            // feeding each other.
            if (offeredTotalPriceInputField.hasFocus()) {
                val totalOfferedPrice = DoubleUtils.getDoubleValue(string)?:0.0
                // For a single non-jewelry item the per-carat price is the total over carat,
                // rounded to a whole number, e.g. 10,000 over 2.0 carats gives 5000. The local
                // named offeredDiscount holds that per-carat figure.
                if (!isProductTypeJewelry && !isBulkItemRequest) {
                    val offeredDiscount = totalOfferedPrice / carat
                    offeredPricePerCaratInputField.setText(PriceUtils.getAuctionFormattedPrice(offeredDiscount.roundToInt().toString()))
                    // The discount is derived from rapNetPrice and the new total, but only when a
                    // discount is shown.
                    if (isDiscountEditable) {
                        val finalDiscountPercent =
                            DoubleUtils.getDiscountPercent(rapNetPrice, totalOfferedPrice)
                        offeredDiscountInputField.setText(PriceUtils.getFloatingFormattedPrice(StringUtils.getUnformattedValueInDoubleDecimal(finalDiscountPercent)))
                    }
                }
            }
            addTextWatcher(offeredTotalPriceInputField, this)
        }

        // Same rule as the pay-within watcher: empty text becomes 0 and a leading zero is dropped,
        // e.g. 0750 becomes 750.
        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                s.append("0")
            } else if (!isEditing) {
                if (s[0] == '0') {
                    isEditing = true
                    s.replace(0, 1, "")
                    isEditing = false
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }

    private val offeredPricePerCaratTextWatcher: TextWatcher = object : TextWatcher {
        /**
         * loop flag
         */
        private var isEditing = false

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            removeTextWatcher(offeredPricePerCaratInputField, this)
            var string = s.toString().replace(",", "")
            if (string.isEmpty() || string == ".") {
                string = "0"
            }
            if (offeredPricePerCaratInputField.hasFocus()) {
                // Total is per-carat times carat, e.g. 5000 at 1.5 carats gives 7500, then
                // formatted by product type.
                val totalOfferPrice = DoubleUtils.getDoubleValue(string) * carat.toDouble()
                offeredTotalPriceInputField.setText(PriceUtils.getFloatingFormattedPrice(StringUtils.getUnformattedPriceValue(totalOfferPrice, isProductTypeJewelry)))
                if (isDiscountEditable) {
                    val finalDiscountPercent =
                        DoubleUtils.getDiscountPercent(rapNetPrice, totalOfferPrice)
                    offeredDiscountInputField.setText(PriceUtils.getFloatingFormattedPrice(StringUtils.getUnformattedValueInDoubleDecimal(finalDiscountPercent)))
                }
            }
            addTextWatcher(offeredPricePerCaratInputField, this)
        }

        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                s.append("0")
            } else if (!isEditing) {
                if (s[0] == '0') {
                    isEditing = true
                    s.replace(0, 1, "")
                    isEditing = false
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }

    private val offeredDiscountTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Acts only while the discount field is focused, so the setText calls in setData and
            // onFocusChange do not trigger a recalculation.
            if (offeredDiscountInputField.hasFocus()) {
                removeTextWatcher(offeredDiscountInputField, this)
                // The width shrinks to 15 when the field is empty and returns to wrap-content at
                // the first character.
                if(s.isEmpty()){
                    offeredDiscountInputField.setEditFieldDimensions(15)
                }else {
                    if(s.length == 1){
                        offeredDiscountInputField.setEditFieldDimensions(ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
                // Commas and the percent sign are stripped before hyphen formatting and parsing,
                // and unparsable input counts as 0.0.
                val currentDiscount =
                    StringUtils.updateHyphenFormattedValue(s.toString().replace(",", "").replace("%",""))
                val discount = DoubleUtils.getDoubleValue(currentDiscount)?:0.0
                // A total is derived from rapNetPrice and the discount. The per-carat price is
                // that total over carat, rounded. Both target fields are unfocused, so their own
                // watchers skip recomputing.
                val discountedPrice = DoubleUtils.getTotalSalesPrice(rapNetPrice, discount)
                offeredPricePerCaratInputField.setText(PriceUtils.getAuctionFormattedPrice((discountedPrice / carat).roundToInt().toString()))
                offeredTotalPriceInputField.setText(PriceUtils.getFloatingFormattedPrice(StringUtils.getUnformattedPriceValue(discountedPrice, isProductTypeJewelry)))
                addTextWatcher(offeredDiscountInputField, this)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
    /**
     * Stores the name and selects exactly one button. An unknown name leaves all three buttons
     * unselected and the visibilities unchanged. Pay-within is shown only for Invoice, and then
     * only if the host does not hide it.
     */
    private fun onPaymentButtonClicked(paymentTypeName: String){
        paymentType = paymentTypeName
        invoicePaymentButton.isSelected = false
        codPaymentButton.isSelected = false
        cashMemoPaymentButton.isSelected = false
        when (paymentTypeName) {
            "COD" -> {
                codPaymentButton.isSelected = true
                payWithinInputField.visibility = View.GONE
                payWithinDaysTextView.visibility = View.GONE
                setPaymentTitleVisibility()
            }
            "Invoice" -> {
                invoicePaymentButton.isSelected = true
                payWithinInputField.visibility = if(activityRef.get()!!.hideView("InputFieldPaywithin")) View.GONE else View.VISIBLE
                payWithinDaysTextView.visibility = payWithinInputField.visibility
                setPaymentTitleVisibility()
            }
            "Cash Memo" -> {
                cashMemoPaymentButton.isSelected = true
                payWithinInputField.visibility = View.GONE
                payWithinDaysTextView.visibility = View.GONE
                setPaymentTitleVisibility()
            }
        }
    }

    /**
     * Shows the payment-terms title whenever at least one payment button is visible, whichever one
     * is selected.
     */
    private fun setPaymentTitleVisibility(){
        if (codPaymentButton.visibility == View.VISIBLE || invoicePaymentButton.visibility == View.VISIBLE || cashMemoPaymentButton.visibility == View.VISIBLE){
            paymentTermsTitle.visibility = View.VISIBLE
        }
        else{
            paymentTermsTitle.visibility = View.GONE
        }
    }

    private fun setLocalizationData() {
        paymentTermsTitle.text = getLocalizedString("payment_terms")
        codPaymentButton.setBtnText(getLocalizedString("cod"))
        invoicePaymentButton.setBtnText(getLocalizedString("invoice"))
        cashMemoPaymentButton.setBtnText(getLocalizedString("cash_memo"))
        commentsInputField.setInputFieldHeaderText(getLocalizedString("comments"))
        commentsInputField.setSecondaryText(getLocalizedString("tap_to_add_comment"))
    }

    fun offeredPricePerCaratInputFieldText(): String {
        return offeredPricePerCaratInputField.text.toString().replace(",","")
    }

    fun offeredTotalPriceInputFieldText(): String {
        return offeredTotalPriceInputField.text.toString().replace(",","")
    }

    fun payWithinInputFieldText(): String {
        return payWithinInputField.text.toString()
    }

    /**
     * Returns the text null if no type was set; initializeView sets one on every path.
     */
    fun getPaymentType(): String {
        return paymentType.toString()
    }

    private fun initializeView(rootView: View) {
        offeredTotalPriceInputField.setPrefixText(SignedUser.getCurrencySymbol(mPriceMode))
        offeredPricePerCaratInputField.setPrefixText(SignedUser.getCurrencySymbol(mPriceMode))
        offeredDiscountInputField.setPrefixText(getLocalizedString("percent_sign"))
        payWithinInputField.addTextWatchers(payWithinDaysTextWatcher)
        offeredTotalPriceInputField.addTextWatchers(offeredTotalPriceTextWatcher)
        offeredDiscountInputField.addTextWatchers(offeredDiscountTextWatcher)
        offeredPricePerCaratInputField.addTextWatchers(offeredPricePerCaratTextWatcher)
        offeredTotalPriceInputField.addEditTextFocusListener(this)
        offeredDiscountInputField.addEditTextFocusListener(this)
        // In round-off mode and for jewelry, the total field gets a decimal-capable number
        // keyboard.
        if (SignedUser.showRoundOffPrices() || isProductTypeJewelry) {
            offeredTotalPriceInputField.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        // Focus moves to the root and off pay-within, so no field starts focused and setData's
        // setText calls do not trigger recalculation.
        rootView.requestFocus()
        payWithinInputField.clearFocus()
        // Each control is hidden when the host's hideView returns true for its key. The discount
        // is also hidden for fancy-color diamonds or when a bulk customization flag is set. Each
        // caption then mirrors its field.
        cashMemoPaymentButton.visibility = if(activityRef.get()!!.hideView("PaymentTypeCashmemo")) View.GONE else View.VISIBLE
        invoicePaymentButton.visibility = if(activityRef.get()!!.hideView("PaymentTypeInvoice")) View.GONE else View.VISIBLE
        codPaymentButton.visibility = if(activityRef.get()!!.hideView("PaymentTypeCod")) View.GONE else View.VISIBLE
        payWithinInputField.visibility = if(activityRef.get()!!.hideView("InputFieldPaywithin")) View.GONE else View.VISIBLE
        offeredTotalPriceInputField.visibility = if(activityRef.get()!!.hideView("InputFieldTotalPrice")) View.GONE else View.VISIBLE
        offeredPricePerCaratInputField.visibility = if(activityRef.get()!!.hideView("InputFieldPricePC")) View.GONE else View.VISIBLE
        offeredDiscountInputField.visibility = if(activityRef.get()!!.hideView("InputFieldDiscount") || ViewUtils.hideDiscountForFancyColorDiamond(item) || com.sylelia.android.data.Utils.getBulkRequestCustomizedIconHide(mProductTypeString, "hideediticon", mPriceMode)) View.GONE else View.VISIBLE
        payWithinDaysTextView.visibility = payWithinInputField.visibility
        pricePerCaratOfferTextView.visibility = offeredPricePerCaratInputField.visibility
        totalPriceOfferTextView.visibility = offeredTotalPriceInputField.visibility
        discountOfferTextView.visibility = offeredDiscountInputField.visibility

        payWithinDaysTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldPaywithin", getLocalizedString("pay_within_days"))
        pricePerCaratOfferTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldPricePC", getLocalizedString("price_per_carat_offer"))
        totalPriceOfferTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldTotalPrice", getLocalizedString("total_price_offer"))
        discountOfferTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldDiscount", getLocalizedString("discount_offer"))


        if (isBulkItemRequest) {
            commentsInputField.setInputFieldHeaderText(getLocalizedString("request_comments"))
        }

        // Product rules then override those choices: bulk and jewelry hide the per-carat row, and
        // gemstone hides the discount row.
        if (isBulkItemRequest || isProductTypeJewelry) {
            offeredPricePerCaratInputField.visibility = View.GONE
            pricePerCaratOfferTextView.visibility = View.GONE
        } else if (isProductTypeGemStone) {
            discountOfferTextView.visibility = View.GONE
            offeredDiscountInputField.visibility = View.GONE
        }


        //Marking first payment method that should be showned as shown by default
        if (paymentType != null) {
            // A restored type is reapplied directly. Otherwise the first visible button in the
            // order Invoice, COD, Cash Memo is clicked; if none is visible, Invoice is still
            // selected.
            onPaymentButtonClicked(paymentType!!)
        } else {
            if (invoicePaymentButton.visibility == View.VISIBLE) {
                invoicePaymentButton.callOnClick()
            } else if (codPaymentButton.visibility == View.VISIBLE) {
                codPaymentButton.callOnClick()
            } else if (cashMemoPaymentButton.visibility == View.VISIBLE) {
                cashMemoPaymentButton.callOnClick()
            } else {
                paymentType = "Invoice"
                invoicePaymentButton.callOnClick()
            }
        }
        // Both steps depend on the bulk flag, item and list read in onCreate.
        setUpCollapseMenu()
        disableOfferFields()
    }

    private fun disableOfferFields() {
        // In bulk mode the first selected item decides, otherwise the single item; item!! throws
        // when neither exists. disablePriceNegotiation locks all three price fields.
        var item = this.item
        if(diamondsList.size > 0){
            item = diamondsList[0]
        }
        if (item!!.disablePriceNegotiation) {
            offeredPricePerCaratInputField.disableField()
            offeredTotalPriceInputField.disableField()
            offeredDiscountInputField.disableField()
        }
    }

    private fun setUpCollapseMenu(){
        paymentInfoCollapseMenu.setMenuTitle(getLocalizedString("place_request"))
        paymentInfoCollapseMenu.setCollapsableView(paymentInfoCollapsableView)
        paymentInfoCollapseMenu.setClickListener(this)
        paymentInfoCollapseMenu.stopToggle()
        // The menu is shown only for bulk requests. Its clicks reach onClicked, which toggles it
        // and informs the other fragment.
        if(isBulkItemRequest){
            paymentInfoCollapseMenu.visibility = View.VISIBLE
        }
        else{
            paymentInfoCollapseMenu.visibility = View.GONE
        }
    }

    private fun setData(){
        // carat stays 0f when there is no single item, as in bulk mode.
        item?.let { item ->
            carat = item.size
        }
        // A non-empty argument discount wins, shown formatted, or as 0 when it parses to 0.0.
        // Otherwise the item's discount is used the same way, and an item without one yields an
        // empty string.
        val finalDiscount = if (!TextUtils.isEmpty(offeredDiscount))
            if (DoubleUtils.getDoubleValue(offeredDiscount) != 0.0)
                StringUtils.getDoubleDecimalValueWithSpace(DoubleUtils.getDoubleValue(offeredDiscount))
            else "0"
        else {
            if (TextUtils.isEmpty(item?.getUnformattedDiscountPercent())) "" else {
                if (DoubleUtils.getDoubleValue(item?.getUnformattedDiscountPercent()) != 0.0) item?.getUnformattedOfferedDiscountPercentWithSpace() else "0"
            }
        }
        // The total uses the inherited totalOfferedPrice unless an argument total was given. The
        // per-carat value likewise falls back to the item, and otherwise rounds the argument, e.g.
        // 4999.6 becomes 5000.
        val finalTotalOfferedPrice = if (TextUtils.isEmpty(offeredTotalPrice)) totalOfferedPrice else StringUtils.getUnformattedPriceValue(
            DoubleUtils.getDoubleValue(
                offeredTotalPrice
            ), isProductTypeJewelry
        )
        val finalOfferedPricePerCarat = if (TextUtils.isEmpty(offeredPricePerCarat)) item?.getUnformattedPricePerCaratValue() else FloatUtils.getFloatValue(
            offeredPricePerCarat!!).roundToInt().toString()

        // With no discount, or for a fancy-color diamond, the field shows a disabled dash without
        // prefix, rapNetPrice stays 0.0 and the discount flag stays off.
        if (TextUtils.isEmpty(finalDiscount) || ViewUtils.hideDiscountForFancyColorDiamond(item)) {
            offeredDiscountInputField.setText("-")
            offeredDiscountInputField.setPrefixTextVisibility(View.GONE)
            offeredDiscountInputField.disableField()
            isDiscountEditable = false
        } else {
            offeredDiscountInputField.setText(PriceUtils.getFloatingFormattedPrice(finalDiscount))
            rapNetPrice =
                DoubleUtils.getStandardPrice(DoubleUtils.getDoubleValue(finalTotalOfferedPrice), DoubleUtils.getDoubleValue(finalDiscount)) ?: 0.0
            isDiscountEditable = true
        }
        // Pay-within defaults to 30 when no argument was given.
        payWithinInputField.setText(payWithinDays ?: "30")
        commentsInputField.setText(comments ?: "")
        // Prices are set while unfocused, so the watchers only apply their zero handling.
        offeredPricePerCaratInputField.setText(PriceUtils.getAuctionFormattedPrice(finalOfferedPricePerCarat))
        offeredTotalPriceInputField.setText(PriceUtils.getFloatingFormattedPrice(finalTotalOfferedPrice))
    }

    /**
     * Null-tolerant wrappers the watchers use to detach and reattach themselves around an update.
     */
    private fun addTextWatcher(inputField: VdbInputField?, textWatcher: TextWatcher?) {
        inputField?.addTextWatchers(textWatcher)
    }

    private fun removeTextWatcher(inputField: VdbInputField?, textWatcher: TextWatcher?) {
        inputField?.removeTextWatcher(textWatcher)
    }

    /**
     * Returns -183.33333 when the total, per-carat and pay-within fields and all three payment
     * buttons are gone. Returns -275 when only one of those two groups is entirely gone, and -550
     * otherwise.
     */
    fun getYTranslation(): Float {
        return if (offeredTotalPriceInputField.visibility == View.GONE && offeredPricePerCaratInputField.visibility == View.GONE && payWithinInputField.visibility == View.GONE && codPaymentButton.visibility == View.GONE && invoicePaymentButton.visibility == View.GONE && cashMemoPaymentButton.visibility == View.GONE) {
            -183.33333f
        } else if ((offeredTotalPriceInputField.visibility == View.GONE
                    && offeredPricePerCaratInputField.visibility == View.GONE
                    && payWithinInputField.visibility == View.GONE) ||
            (codPaymentButton.visibility == View.GONE
                    && invoicePaymentButton.visibility == View.GONE
                    && cashMemoPaymentButton.visibility == View.GONE)) {
            -275f
        } else {
            -550f
        }
    }

    /**
     * Publishes the tap under item_modified for the other fragment, then toggles this menu and
     * hides the keyboard; the item_data_modified listener handles the same event coming the other
     * way.
     */
    override fun onClicked() {
        setFragmentResult("item_modified", bundleOf("collapsable_menu_clicked" to true))
        paymentInfoCollapseMenu.toggleExpansion()
        UIUtil.hideKeyboard(requireActivity())
    }

}
