/*
 * Builds and runs a buy-offer form for one stock item, or for the current bulk selection, with
 * payment-type buttons, linked offer fields and comments, and turns its contents into request
 * objects. onCreate reads the fragment arguments, and onCreateView then binds views, wires
 * listeners, hides controls according to the host activity, and fills in prices. Three text
 * watchers keep total, per-carat and discount values in step by using the item's carat and a
 * derived base price (rapNetPrice), but only the field that has focus drives the others. Focus
 * changes reformat values and, for bulk requests, report a changed total to the parent through the
 * "item_modified" fragment result. The request getters read the live field text, stripping commas
 * and whitespace from prices.
 */
package com.galbevia.android.fragments.bmh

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
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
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
import com.galbevia.android.controllers.VdbCustomInfoLayout
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.utils.ViewUtils
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

/**
 * Must be created as a child of a BuyOfferInitiationFragment inside a BuyDiamondActivity, because
 * onCreate and onCreateView cast to both types without a fallback.
 */
class SingleItemBuyOfferInitiationFragment : BuyOfferInitiationFragment(), View.OnFocusChangeListener, VdbCollapseMenu.onClickListener {

    lateinit var itemDetailsView: VdbCustomInfoLayout
    lateinit var codPaymentButton: VdbButtonWidget
    lateinit var invoicePaymentButton: VdbButtonWidget
    lateinit var cashMemoPaymentButton: VdbButtonWidget
    lateinit var offeredPricePerCaratInputField: VdbInputField
    lateinit var payWithinInputField: VdbInputField
    lateinit var offeredTotalPriceInputField: VdbInputField
    lateinit var offeredDiscountInputField: VdbInputField
    lateinit var commentsInputField: VdbInputField
    lateinit var payWithinDaysTextView: VdbTextWidget

    lateinit var pricePerCaratOfferTextView: VdbTextWidget
    lateinit var totalPriceOfferTextView: VdbTextWidget
    lateinit var discountOfferTextView: VdbTextWidget
    lateinit var paymentTermsTitle: VdbTextWidget
    lateinit var paymentInfoCollapseMenu: VdbCollapseMenu
    lateinit var paymentInfoCollapsableView: View
    /**
     * Weak reference to the host activity. Every use except the one in onFocusChange dereferences
     * it with !!, so those calls throw once the activity has been collected.
     */
    private lateinit var activityRef: WeakReference<BuyDiamondActivity>

    private var offeredPricePerCarat: String? = null
    private var offeredTotalPrice: String? = null
    private var offeredDiscount: String? = null
    /**
     * True only when setPaymentData found a usable discount. The price watchers rewrite the
     * discount field only while this is set.
     */
    private var isDiscountEditable: Boolean = false
    /**
     * Base price derived in setPaymentData from the initial total and discount. The watchers
     * convert between discount and total against it.
     */
    private var rapNetPrice = 0.0
    private var item: Item? = null
    /**
     * Stays 0 until setPaymentData reads item.size. The watchers divide and multiply by it, so it
     * stays 0 when no item was passed.
     */
    private var carat: Float = 0.toFloat()
    private var requestOfferedPrice: String? = null
    private var offeredPrice: Double = 0.toDouble()
    private var totalPrice = 0.0
    private var payWithinDays: String? = null
    private var paymentType: String? = null
    /**
     * Holds a snapshot of the bulk selection. It is filled only for bulk requests and is read by
     * disableOfferFields.
     */
    private var diamondsList = ArrayList<Item>()
    private var isBulkItemRequest: Boolean = false
    private var comments: String? = null
    private var isModifiedRequest: Boolean = false
    private var parentView: CustomScrollView? = null
    private var itemList = ArrayList<Item>()
    /**
     * When true, focusing the total or discount field shows the price-change alert instead of
     * allowing an edit. modifyTotalOfferPrice resets it.
     */
    private var individualItemOfferPriceChanged: Boolean = false
    private var totalOfferPriceChanged: Boolean = false


    /**
     * Copies every request value out of the arguments. Missing keys leave null, so setPaymentData
     * falls back to the item's own values, and pay-within falls back to "30".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            payWithinDays = bundle.getString("com.galbevia.android.REQUEST_PAY_WITHIN")
            paymentType = bundle.getString("com.galbevia.android.REQUEST_PAYMENT_TYPE")
            offeredPricePerCarat = bundle.getString("com.galbevia.android.REQUEST_PRICE_PER_CARAT_OFFERED_PRICE")
            offeredTotalPrice = bundle.getString("com.galbevia.android.REQUEST_TOTAL_OFFERED_PRICE")
            comments = bundle.getString("com.galbevia.android.REQUEST_COMMENTS")
            offeredDiscount = bundle.getString("com.galbevia.android.REQUEST_DISCOUNT")
            isModifiedRequest = bundle.getBoolean("com.galbevia.android.REQUEST_MODIFY", false)
            item = bundle.getParcelable("diamond")
        }
        isBulkItemRequest = arguments?.getBoolean("bulk_item_request", false) ?: false
        if (isBulkItemRequest) {
            // This copies the current selection, so later changes to
            // BulkRequestManager.getSelectedItems() are not reflected here.
            diamondsList.addAll(BulkRequestManager.getSelectedItems())
        }
        // Throws ClassCastException if the host activity is not a BuyDiamondActivity.
        activityRef = WeakReference(activity as BuyDiamondActivity)
    }

    /**
     * The order of these calls matters. bindViews must run first because every view field is
     * lateinit. initializeListeners must precede initializeView, whose callOnClick calls need the
     * click listeners in place. initializeView attaches the watchers before setPaymentData writes
     * the initial values, so the zero-handling in afterTextChanged also applies to those values.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_single_item_buy_offer_initiation, container, false)
        bindViews(rootView)

        // The !! makes this fragment require a parent fragment. That parent supplies the scroll
        // view used by the keyboard listener.
        val parentFragment = parentFragment as BuyOfferInitiationFragment?
        parentView = parentFragment!!.getCustomView()
        initializeListeners()
        initializeView(rootView)
        setLocalizationData()
        calculatePrices()
        setData()
        setPaymentData()
        setTypographyStyles()
        // The activity is finished when no item was passed, but setup has already run with carat 0
        // and still completes. The view is returned anyway.
        if (item == null) {
            Toast.makeText(context, getLocalizedString("item_not_available"), Toast.LENGTH_LONG)
                    .show()
            if (activity != null) {
                activity!!.finish()
            }
        }
        setCustomSettings()
        // When the keyboard opens over a focused comments field, the scroll to the bottom is
        // posted so it runs after the layout change, and focus is re-requested afterwards. When
        // the keyboard closes, any vertical translation and the extra field padding are reset.
        KeyboardVisibilityEvent.setEventListener(requireActivity()) { isOpen ->
            if (isOpen) {
                if (commentsInputField.hasFocus()) {
                    parentView!!.post {
                        parentView!!.fullScroll(View.FOCUS_DOWN)
                        commentsInputField.requestFocus()
                    }
                } else {
                    commentsInputField.addEditFieldPadding(0)
                }
            } else {
                if (view != null) {
                    view!!.translationY = 0f
                }
                commentsInputField.addEditFieldPadding(0)
            }
        }
        return rootView
    }

    /**
     * The offset depends on which payment controls are GONE. && binds tighter than ||, so the
     * middle branch reads (total, per-carat and pay-within GONE) || (all three payment buttons
     * GONE). All of them GONE gives -550/3 ≈ -183.3, either group alone gives -275, and anything
     * else gives -550.
     */
    val yTranslation: Float
        get() = if (offeredTotalPriceInputField.visibility == View.GONE && offeredPricePerCaratInputField.visibility == View.GONE &&
                payWithinInputField.visibility == View.GONE &&
                codPaymentButton.visibility == View.GONE &&
                invoicePaymentButton.visibility == View.GONE &&
                cashMemoPaymentButton.visibility == View.GONE) {
            -550f / 3f
        } else if (offeredTotalPriceInputField.visibility == View.GONE &&
                offeredPricePerCaratInputField.visibility == View.GONE &&
                payWithinInputField.visibility == View.GONE ||
                codPaymentButton.visibility == View.GONE &&
                invoicePaymentButton.visibility == View.GONE &&
                cashMemoPaymentButton.visibility == View.GONE) {
            -275f
        } else {
            -550f
        }

    /**
     * The labels passed here are the same strings that onPaymentButtonClicked and initializeView
     * compare paymentType against.
     */
    private fun initializeListeners() {
        invoicePaymentButton.setOnClickListener { onPaymentButtonClicked("Invoice") }
        cashMemoPaymentButton.setOnClickListener { onPaymentButtonClicked("Cash Memo") }
        codPaymentButton.setOnClickListener { onPaymentButtonClicked("COD") }
    }

    /**
     * Neither result is read elsewhere in this class. offeredPrice uses requestOfferedPrice when
     * it is set, and otherwise uses the summed totalOfferPrice.
     */
    private fun calculatePrices() {
        totalPrice = totalListedPrice
        offeredPrice = if (TextUtils.isEmpty(requestOfferedPrice)) {
            totalOfferPrice
        } else {
            DoubleUtils.getDoubleValue(requestOfferedPrice)
        }
    }

    /**
     * Sums the listed price of each item in itemList and returns 0.0 when the list is empty. An
     * item whose sales price is 0 uses total_price instead. Amounts below 1 are rounded to the
     * nearest whole number, so 0.4 adds 0 and 0.6 adds 1.
     */
    private val totalListedPrice: Double
        get() {
            var totalSum = 0.0
            for (item in itemList) {
                var salesPrice = item.getTotalSalesPrice()
                if (salesPrice == 0.0 && item.getTotalPrice() != 0.0) {
                    salesPrice = item.total_price
                }
                if (salesPrice < 1) {
                    salesPrice = salesPrice.roundToInt().toDouble()
                }
                totalSum += salesPrice
            }
            return totalSum
        }

    private fun bindViews(rootView: View) {
        itemDetailsView = rootView.findViewById(R.id.custom_item_details_view)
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

    /**
     * Shows the header rows returned by getHeaderData as a single-column key/value table. If there
     * are no rows, the table becomes INVISIBLE rather than GONE, so it still takes up its layout
     * space.
     */
    private fun setData() {
        val arrayList = getHeaderData(item)
        itemDetailsView.setStretchAllColumns(true)
        itemDetailsView.enableKeyMarquee()
        if (arrayList.size > 0) {
            itemDetailsView.setKeyWidth(100)
            itemDetailsView.setKeyTypographyStyle(Constants.BODY_R)
            itemDetailsView.setValueTypographyStyle(Constants.BODY_M)
            itemDetailsView.setTableMatrix(arrayList.size, 1, 0)
            itemDetailsView.populateVertically(arrayList)
        } else {
            itemDetailsView.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Stores the type and deselects all three buttons, then selects the matching one. Only Invoice
     * can show the pay-within field, and only if the activity does not hide it. An unrecognised
     * label is still stored but leaves every button deselected.
     */
    private fun onPaymentButtonClicked(paymentType: String) {
        this.paymentType = paymentType
        invoicePaymentButton.setSelected(false)
        codPaymentButton.setSelected(false)
        cashMemoPaymentButton.setSelected(false)
        when (paymentType) {
            "Invoice" -> {
                invoicePaymentButton.setSelected(true)
                payWithinInputField.setVisibility(if (activityRef.get()!!.hideView("InputFieldPaywithin")) View.GONE else View.VISIBLE)
                payWithinDaysTextView.setVisibility(payWithinInputField.getVisibility())
                setPaymentTitleVisibility()
            }
            "Cash Memo" -> {
                cashMemoPaymentButton.setSelected(true)
                payWithinInputField.setVisibility(View.GONE)
                payWithinDaysTextView.setVisibility(View.GONE)
                setPaymentTitleVisibility()
            }
            "COD" -> {
                codPaymentButton.setSelected(true)
                payWithinInputField.setVisibility(View.GONE)
                payWithinDaysTextView.setVisibility(View.GONE)
                setPaymentTitleVisibility()
            }
        }
    }

    /**
     * The payment-terms title is shown when at least one payment button is visible.
     */
    private fun setPaymentTitleVisibility() {
        if (codPaymentButton.visibility == View.VISIBLE || invoicePaymentButton.visibility == View.VISIBLE || cashMemoPaymentButton.visibility == View.VISIBLE) {
            paymentTermsTitle.visibility = View.VISIBLE
        } else {
            paymentTermsTitle.visibility = View.GONE
        }
    }

    /**
     * Applies the activity's hideView flags to each control, and each label copies its input
     * field's visibility. Bulk and jewelry requests then hide the per-carat field, and gemstones
     * hide the discount field. After that, a payment type is chosen: the preset type first, then
     * the first visible button in the order Invoice, COD, Cash Memo, and Invoice if every button
     * is hidden.
     */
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
        // Limits the total to whole numbers when round-off prices are on or the product is
        // jewelry.
        if (SignedUser.showRoundOffPrices() || isProductTypeJewelry) {
            offeredTotalPriceInputField.setInputType(InputType.TYPE_CLASS_NUMBER)
        }
        rootView.requestFocus()
        payWithinInputField.clearFocus()
        cashMemoPaymentButton.setVisibility(if (activityRef.get()!!.hideView("PaymentTypeCashmemo")) View.GONE else View.VISIBLE)
        invoicePaymentButton.setVisibility(if (activityRef.get()!!.hideView("PaymentTypeInvoice")) View.GONE else View.VISIBLE)
        codPaymentButton.setVisibility(if (activityRef.get()!!.hideView("PaymentTypeCod")) View.GONE else View.VISIBLE)
        payWithinInputField.setVisibility(if (activityRef.get()!!.hideView("InputFieldPaywithin")) View.GONE else View.VISIBLE)
        offeredTotalPriceInputField.setVisibility(if (activityRef.get()!!.hideView("InputFieldTotalPrice")) View.GONE else View.VISIBLE)
        offeredPricePerCaratInputField.setVisibility(if (activityRef.get()!!.hideView("InputFieldPricePC")) View.GONE else View.VISIBLE)
        offeredDiscountInputField.setVisibility(if (activityRef.get()!!.hideView("InputFieldDiscount") || ViewUtils.hideDiscountForFancyColorDiamond(item)) View.GONE else View.VISIBLE)
        payWithinDaysTextView.setVisibility(payWithinInputField.getVisibility())
        pricePerCaratOfferTextView.setVisibility(offeredPricePerCaratInputField.getVisibility())
        totalPriceOfferTextView.setVisibility(offeredTotalPriceInputField.getVisibility())
        discountOfferTextView.setVisibility(offeredDiscountInputField.getVisibility())

        // getLabelValue receives the localized string as the second argument for each label.
        payWithinDaysTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldPaywithin", getLocalizedString("pay_within_days"))
        pricePerCaratOfferTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldPricePC", getLocalizedString("price_per_carat_offer"))
        totalPriceOfferTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldTotalPrice", getLocalizedString("total_price_offer"))
        discountOfferTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldDiscount", getLocalizedString("discount_offer"))

        if (isBulkItemRequest) {
            commentsInputField.setInputFieldHeaderText(getLocalizedString("request_comments"))
        }

        if (isBulkItemRequest || isProductTypeJewelry) {
            offeredPricePerCaratInputField.setVisibility(View.GONE)
            pricePerCaratOfferTextView.visibility = View.GONE
        } else if (isProductTypeGemStone) {
            discountOfferTextView.visibility = View.GONE
            offeredDiscountInputField.visibility = View.GONE
        }
        if (paymentType != null) {
            onPaymentButtonClicked(paymentType!!)
        } else if (invoicePaymentButton.visibility == View.VISIBLE) {
            // callOnClick runs the listener even when the button is GONE, which the final Invoice
            // fallback relies on.
            invoicePaymentButton.callOnClick()
        } else if (codPaymentButton.visibility == View.VISIBLE) {
            codPaymentButton.callOnClick()
        } else if (cashMemoPaymentButton.visibility == View.VISIBLE) {
            cashMemoPaymentButton.callOnClick()
        } else {
            paymentType = "Invoice"
            invoicePaymentButton.callOnClick()
        }
        paymentInfoCollapseMenu.setMenuTitle(getLocalizedString("place_request"))
        paymentInfoCollapseMenu.setCollapsableView(paymentInfoCollapsableView)
        paymentInfoCollapseMenu.setClickListener(this)
        paymentInfoCollapseMenu.stopToggle()
        // The collapse menu is shown only for bulk requests. stopToggle is called before the
        // visibility is set.
        if (isBulkItemRequest) {
            paymentInfoCollapseMenu.setVisibility(View.VISIBLE)
        } else {
            paymentInfoCollapseMenu.setVisibility(View.GONE)
        }
        // Must run after the visibility setup above, so that a no-negotiation item ends with all
        // three offer fields disabled.
        disableOfferFields()
    }

    /**
     * For bulk requests, the first selected item decides whether negotiation is disabled, and item
     * is used only when the list is empty. If both are missing, no field is disabled.
     */
    private fun disableOfferFields() {
        var item = item
        if (diamondsList.size > 0) {
            item = diamondsList[0]
        }
        if (item?.disablePriceNegotiation == true) {
            offeredPricePerCaratInputField.disableField()
            offeredTotalPriceInputField.disableField()
            offeredDiscountInputField.disableField()
        }
    }

    /**
     * Keeps pay-within from being empty or starting with 0. An empty field becomes "0", and "030"
     * becomes "30". Editable.replace calls the watcher again, and isEditing stops that nested call
     * from stripping a second 0. Removing the only character of "0" empties the field, so the
     * nested call appends "0" again and the field stays "0".
     */
    private val payWithinDaysTextWatcher = object : TextWatcher {
        private var isEditing = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            if (editable.isEmpty()) {
                editable.append("0")
            } else if (!isEditing && editable[0] == '0') {
                isEditing = true
                editable.replace(0, 1, "")
                isEditing = false
            }
        }
    }
    /**
     * Uses the same leading-zero rule as payWithinDaysTextWatcher in afterTextChanged.
     * onTextChanged pushes the typed total into the other fields.
     */
    private val offeredTotalPriceTextWatcher = object : TextWatcher {

        var isEditing = false
        override fun afterTextChanged(editable: Editable) {
            if (editable.isEmpty()) {
                editable.append("0")
            } else if (!isEditing && editable[0] == '0') {
                isEditing = true
                editable.replace(0, 1, "")
                isEditing = false
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // Runs only while the total field has focus, so totals written by the other watchers do
        // not write back. It detaches itself while it works and reattaches at the end. For a
        // single non-jewelry item, a total of 50000 at 2.5 carats sets the per-carat field to
        // 20000. An empty value or "." counts as 0.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            removeTextWatcher(offeredTotalPriceInputField, this)
            var value = s.toString()
            if (value.isEmpty() || value == ".") {
                value = "0"
            }
            if (offeredTotalPriceInputField.hasFocus()) {
                val totalSum = DoubleUtils.getDoubleValue(value)
                if (!isProductTypeJewelry && !isBulkItemRequest) {
                    offeredPricePerCaratInputField.setText((totalSum / carat).roundToInt().toString())
                    // The discount is recomputed only when setPaymentData marked it editable, from
                    // rapNetPrice and the typed total.
                    if (isDiscountEditable) {
                        val discountPrice = DoubleUtils.getDiscountPercent(rapNetPrice, totalSum)
                        offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discountPrice))
                    }
                }
            }
            addTextWatcher(offeredTotalPriceInputField, this)
        }
    }
    /**
     * Mirrors the total watcher in the other direction. While the per-carat field has focus, the
     * typed value times carat becomes the new total: 20000 at 2.5 carats gives 50000. The discount
     * is recomputed from that total when it is editable. Its afterTextChanged uses the same
     * leading-zero rule as the pay-within watcher.
     */
    private val offeredPricePerCaratTextWatcher = object : TextWatcher {
        private var isEditing = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            removeTextWatcher(offeredPricePerCaratInputField, this)
            var totalPrice = s.toString()
            if (totalPrice.isEmpty() || totalPrice == ".") {
                totalPrice = "0"
            }
            if (offeredPricePerCaratInputField.hasFocus()) {
                val price2 = DoubleUtils.getDoubleValue(totalPrice).times(carat.toDouble())
                offeredTotalPriceInputField.setText(StringUtils.getUnformattedPriceValue(price2, isProductTypeJewelry))
                if (isDiscountEditable) {
                    val discountPrice = DoubleUtils.getDiscountPercent(rapNetPrice, price2)
                    offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discountPrice))
                }
            }
            addTextWatcher(offeredPricePerCaratInputField, this)
        }

        override fun afterTextChanged(editable: Editable) {
            if (editable.isEmpty()) {
                editable.append("0")
            } else if (!isEditing && editable[0] == '0') {
                isEditing = true
                editable.replace(0, 1, "")
                isEditing = false
            }
        }
    }
    /**
     * Acts only while the discount field has focus. The field is given a fixed width of 15 when
     * empty and wraps its content once one character is typed. The discount is normalised with
     * updateHyphenFormattedValue and turned into a total with getTotalSalesPrice against
     * rapNetPrice. That total then sets both the total field and the rounded per-carat field.
     */
    private val offeredDiscountTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            if (offeredDiscountInputField.hasFocus()) {
                removeTextWatcher(offeredDiscountInputField, this)

                if (editable.isEmpty()) {
                    offeredDiscountInputField.setEditFieldDimensions(15)
                } else if (editable.length == 1) {
                    offeredDiscountInputField.setEditFieldDimensions(ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                val displayDiscount = StringUtils.updateHyphenFormattedValue(editable.toString())
                val discount = DoubleUtils.getDoubleValue(displayDiscount)
                val totalSalesPrice = DoubleUtils.getTotalSalesPrice(rapNetPrice, discount)
                offeredPricePerCaratInputField.setText((totalSalesPrice / carat).roundToInt().toString())
                offeredTotalPriceInputField.setText(StringUtils.getUnformattedPriceValue(totalSalesPrice, isProductTypeJewelry))
                addTextWatcher(offeredDiscountInputField, this)
            }
        }
    }

    /**
     * Helper used by the watchers to detach themselves before writing to the fields.
     */
    private fun removeTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.removeTextWatcher(textWatcher)
    }

    private fun addTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.addTextWatchers(textWatcher)
    }

    /**
     * This fragment is registered as the focus listener only for the total and discount fields,
     * and it tells them apart by comparing view.tag with localized label strings. On gaining focus
     * while individualItemOfferPriceChanged is set, it hides the keyboard, asks the activity for
     * the price-change alert and drops focus. On losing focus, it reformats the field that lost
     * it.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (individualItemOfferPriceChanged) {
                // Hide keyboard and show a dialog box to tweak price
                UIUtil.hideKeyboard(requireActivity())
                val activity = activityRef.get()
                activity?.showPriceChangeAlert(true, false, false, false)
                view?.clearFocus()
            }
        } else {
            // For bulk requests, report a changed total offer price to the parent
            val currentOfferedPrice = DoubleUtils.getDoubleValue(totalOfferedPrice)

            // The field text is compared to the inherited totalOfferedPrice after removing commas
            // and whitespace: "1,25 000" becomes "125000".
            val text = offeredTotalPriceInputField.text.toString().replace(",", "")
            val displayPrice = text.replace("\\s".toRegex(), "")
            val newOfferedPrice = DoubleUtils.getDoubleValue(displayPrice)

            if (currentOfferedPrice != newOfferedPrice) {
                if (isBulkItemRequest) {
                    totalOfferPriceChanged = true
                    individualItemOfferPriceChanged = false
                    // The parent fragment receives the new total under "Total Offer Price" in the
                    // "item_modified" result. This happens only for bulk requests, and only when
                    // the value actually changed.
                    setFragmentResult("item_modified", bundleOf("Total Offer Price" to newOfferedPrice))
                }
            }

            val text1: String
            val tag = view?.tag
            // Rewrites the discount in its spaced decimal form. An empty discount field first gets
            // its width set back to wrap_content.
            if (tag == getLocalizedString("discount_offer")) {
                val discount = StringUtils.updateHyphenFormattedValue(offeredDiscountInputField.text.toString())
                val formattedDiscount = DoubleUtils.getDoubleValue(discount)
                if (TextUtils.isEmpty(offeredDiscountInputField.text)) {
                    offeredDiscountInputField.setEditFieldDimensions(ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(formattedDiscount))
            } else if (tag == getLocalizedString("total_price_offer")) {
                text1 = offeredTotalPriceInputField.text.toString().replace(",", "")
                val formattedPrice = text1.replace("\\s".toRegex(), "")
                val totalOffer = DoubleUtils.getDoubleValue(formattedPrice)
                offeredTotalPriceInputField.setText(StringUtils.getUnformattedPriceValue(totalOffer, isProductTypeJewelry))
            }
        }
    }

    /**
     * Called after the price-change alert, this clears individualItemOfferPriceChanged so that
     * focusing no longer triggers the alert. It then re-enables the total field, focuses it and
     * forces the soft keyboard open.
     */
    override fun modifyTotalOfferPrice() {
        individualItemOfferPriceChanged = false
        offeredTotalPriceInputField.inputFieldEditText.setEnabled(true)
        offeredTotalPriceInputField.inputFieldEditText.requestFocus()
        (Utils.getSystemService(context, Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Builds the bulk request from the live field text. The total has commas and whitespace
     * removed, while pay-within and comments are sent exactly as typed.
     */
    override fun getBulkStockItemRequestData(): BulkStockItemRequest {
        val request = BulkStockItemRequest()
        request.payment_type = paymentType
        request.request_type = bulkBuyRequestType
        val totalOfferPrice = offeredTotalPriceInputField.text.toString().replace(",", "")
        val offeredTotalPrice = totalOfferPrice.replace("\\s".toRegex(), "")
        request.offer_total_sales_price = offeredTotalPrice

        request.pay_within = payWithinInputField.text.toString()
        request.comments = commentsInputField.text.toString()
        request.stock_item_type = stockItemType
        return request
    }

    /**
     * Builds the modify request the same way as getBulkStockItemRequestData, but takes the request
     * id, request type and view type from the host activity.
     */
    override fun getBulkStockItemModifyRequestData(): BulkStockItemModifyRequest {
        val request = BulkStockItemModifyRequest()
        request.stock_item_request_id = activityRef.get()!!.requestId

        request.payment_type = paymentType
        request.request_type = activityRef.get()!!.mRequestType
        val totalOfferPrice = offeredTotalPriceInputField.text.toString().replace(",", "")
        val offeredTotalPrice = totalOfferPrice.replace("\\s".toRegex(), "")
        request.offer_total_sales_price = offeredTotalPrice

        request.pay_within = payWithinInputField.text.toString()
        request.comments = commentsInputField.text.toString()
        request.view_type = activityRef.get()!!.viewType
        return request
    }

    /**
     * These getters return the field text with commas and whitespace removed, matching what the
     * request builders send.
     */
    fun offeredPricePerCaratInputFieldText(): String {
        val price = offeredPricePerCaratInputField.text.toString().replace(",", "")
        return price.replace("\\s".toRegex(), "")
    }

    fun offeredTotalPriceInputFieldText(): String {
        val price = offeredTotalPriceInputField.text.toString().replace(",", "")
        return price.replace("\\s".toRegex(), "")
    }

    fun payWithinInputFieldText(): String {
        return payWithinInputField.text.toString()
    }

    /**
     * Returns the string "null" when no payment type has been chosen.
     */
    fun getPaymentType(): String {
        return paymentType.toString()
    }

    private fun setLocalizationData() {
        paymentTermsTitle.text = getLocalizedString("payment_terms")
        codPaymentButton.setBtnText(getLocalizedString("cod"))
        invoicePaymentButton.setBtnText(getLocalizedString("invoice"))
        cashMemoPaymentButton.setBtnText(getLocalizedString("cash_memo"))
        commentsInputField.setInputFieldHeaderText(getLocalizedString("comments"))
        commentsInputField.setSecondaryText(getLocalizedString("tap_to_add_comment"))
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

    /**
     * Picks the initial discount. With no offered discount, it uses the item's own discount: blank
     * stays blank, zero becomes "0", and anything else uses the item's offered discount in spaced
     * form. A non-zero offered discount is reformatted, and an offered zero stays "0". A blank
     * result, or a fancy-colour diamond that hides its discount, shows "-" in a disabled field,
     * and the discount then stays out of every recalculation.
     */
    private fun setPaymentData() {
        if (item != null) {
            carat = item!!.size.toFloat()
        }
        var discount: String? = "0"
        val isZeroDiscount = TextUtils.isEmpty(offeredDiscount)
        if (isZeroDiscount) {
            discount = if (item?.getUnformattedDiscountPercent().isNullOrEmpty()) {
                ""
            } else if (DoubleUtils.getDoubleValue(item?.getUnformattedDiscountPercent()) == 0.0) {
                "0"
            } else {
                item?.getUnformattedOfferedDiscountPercentWithSpace()
            }
        } else if (DoubleUtils.getDoubleValue(offeredDiscount) != 0.0) {
            discount = StringUtils.getDoubleDecimalValueWithSpace(DoubleUtils.getDoubleValue(offeredDiscount))
        }
        // The offered total from the arguments takes precedence over the inherited
        // totalOfferedPrice. The offered per-carat price takes precedence over the item's own
        // per-carat value, rounded to a whole number.
        val totalOfferPrice = if (offeredTotalPrice == null || offeredTotalPrice!!.isEmpty()) totalOfferedPrice else StringUtils.getUnformattedPriceValue(DoubleUtils.getDoubleValue(offeredTotalPrice), isProductTypeJewelry)
        val price = if (offeredPricePerCarat == null || offeredPricePerCarat!!.isEmpty()) item?.getUnformattedPricePerCaratValue() else FloatUtils.getFloatValue(offeredPricePerCarat!!).roundToInt().toString()
        if (TextUtils.isEmpty(discount) || ViewUtils.hideDiscountForFancyColorDiamond(item)) {
            offeredDiscountInputField.setText("-")
            offeredDiscountInputField.setPrefixTextVisibility(View.GONE)
            offeredDiscountInputField.disableField()
            isDiscountEditable = false
        } else {
            offeredDiscountInputField.setText(discount)
            // Base price used by the watchers, derived from the initial total and discount through
            // getStandardPrice. It is set only on this branch, so it keeps its last value when the
            // discount is not editable.
            rapNetPrice = DoubleUtils.getStandardPrice(DoubleUtils.getDoubleValue(totalOfferPrice), DoubleUtils.getDoubleValue(discount))
            isDiscountEditable = true
        }
        // Pay-within defaults to 30 when no value was passed.
        payWithinInputField.setText(payWithinDays ?: "30")
        commentsInputField.setText(if (comments != null) comments else "")
        offeredPricePerCaratInputField.setText(price)
        offeredTotalPriceInputField.setText(totalOfferPrice)
    }

    /**
     * Tells the parent through the "item_modified" result that the collapse menu was tapped, then
     * toggles the menu and hides the keyboard.
     */
    override fun onClicked() {
        setFragmentResult("item_modified", bundleOf("collapsable_menu_clicked" to true))
        paymentInfoCollapseMenu.toggleExpansion()
        UIUtil.hideKeyboard(requireActivity())
    }

    /**
     * Sums one offer value per item in itemList. Each item uses offered_total_sales_price if it is
     * non-zero, then the total sales price if that is non-zero, then total_price. Values below 1
     * are rounded before being added, so 0.5 adds 1 and 0.3 adds 0. An empty list gives 0.0.
     */
    private val totalOfferPrice: Double
        get() {
            var totalSum = 0.0
            for (item in itemList) {
                val totalSalesPrice = if (item.offered_total_sales_price == 0.0) {
                    if (item.getTotalSalesPrice() == 0.0) {
                        if (item.getTotalPrice() != 0.0) {
                            item.total_price
                        } else {
                            item.getTotalSalesPrice()
                        }
                    } else {
                        item.getTotalSalesPrice()
                    }
                } else {
                    item.offered_total_sales_price
                }
                totalSum = if (totalSalesPrice >= 1) {
                    totalSum + totalSalesPrice
                } else {
                    totalSum + totalSalesPrice.roundToInt().toDouble()
                }
            }
            return totalSum
        }

    /**
     * Builds the single-item request from the live fields, stripping commas and whitespace from
     * both prices and normalising the discount with updateHyphenFormattedValue. The !! on item
     * means this must only be called when an item was passed.
     */
    override fun getStockItemRequest(): StockItemRequest {
        val request = StockItemRequest()
        request.comments = commentsInputField.text.toString()
        val pricePerCarat = offeredPricePerCaratInputField.text.toString().replace(",", "")
        val offeredPricePerCarat = pricePerCarat.replace("\\s".toRegex(), "")
        request.offer_price_per_carat = offeredPricePerCarat
        val totalOfferPrice = offeredTotalPriceInputField.text.toString().replace(",", "")
        val offeredTotalPrice = totalOfferPrice.replace("\\s".toRegex(), "")
        request.offer_total_sales_price = offeredTotalPrice
        request.offer_discount_percent = StringUtils.updateHyphenFormattedValue(offeredDiscountInputField.text.toString())
        request.request_type = singleBuyRequestType
        request.price_mode = mPriceMode
        request.payment_type = paymentType
        request.stock_item_id = item!!.id
        request.pay_within = payWithinInputField.text.toString()
        request.location_id = item!!.getNewLocationId()
        return request
    }

    // Intentionally empty
    private fun setCustomSettings() {

    }

    companion object {


        /**
         * Returns a fragment without arguments. Unless arguments are set before onCreate runs,
         * item stays null and onCreateView finishes the activity.
         */
        @JvmStatic
        fun newInstance(): SingleItemBuyOfferInitiationFragment {
            return SingleItemBuyOfferInitiationFragment()
        }
    }
}
