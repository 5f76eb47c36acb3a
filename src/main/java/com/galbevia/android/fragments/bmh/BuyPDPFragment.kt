/*
 * Shows and submits a buy offer for one item, or for the items held in the bulk selection, where
 * the offer covers price per carat, total price, discount percent, payment type, pay-within days
 * and comments. onCreate reads the bulk and modify flags from the arguments. onCreateView then
 * loads the menu-driven hide list and labels, binds and configures the views, and fills them
 * through setData. The per-carat, total and discount fields are kept in step by three text
 * watchers that share the carat and rapNetPrice values set in setData. onViewCreated asks the
 * server whether an earlier request exists and shows either a check-offer button or the
 * place-offer button. Placing goes from createBuyRequest through placeRequest, showOfferDialog and
 * placeOrder, which sends getStockItemRequest and reports the result to OnRequestPlacedListener.
 */
package com.galbevia.android.fragments.bmh

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.fragment.app.setFragmentResultListener

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sylelia.android.data.CanRequestAgainResult
import com.sylelia.android.data.CheckStockAvailablityResponse
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.RequestAdditionalAttributes
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockItemRequest
import com.sylelia.android.data.StockItemResponse
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.StringUtils
import com.sylelia.android.data.Utils
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.BulkRequestManager
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.AdvertisementEnumerations
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.ParcelUtils
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import kotlin.math.roundToInt

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import retrofit2.Call
import retrofit2.Response

/**
 * Offer form fragment. It needs newInstance to set its lateinit fields before any lifecycle method
 * runs. It listens to clicks on the payment buttons and to focus changes on the total and discount
 * fields.
 */
open class BuyPDPFragment : BMHBaseFragment(), View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Set only by newInstance. Every method that reads it (setData, initializeView, getItemId, the
     * tracker) throws UninitializedPropertyAccessException if the fragment was built another way.
     */
    private lateinit var mItem: Item
    /**
     * Item size copied from mItem in setData. The price watchers divide the total by it and
     * multiply the per-carat price by it, so it must be set before the user can type.
     */
    private var carat: Float = 0f
    private var clickName: String? = null
    private lateinit var mMenuItem: CustomMenu.MenuItem
    /**
     * Number of items the caller is showing. onViewCreated runs the supplier availability check
     * only when this is exactly 1.
     */
    private var mListSize: Int = 0
    /**
     * Read from the "com.galbevia.android.REQUEST_MODIFY" argument. It only changes the wording of
     * the confirmation dialog and its buttons in createBuyRequest.
     */
    private var isModifiedRequest = false
    /**
     * Read from the "bulk_item_request" argument. When true, onCreate copies the bulk selection
     * into diamondsList and initializeView hides the per-carat and discount fields.
     */
    private var isBulkItemRequest: Boolean = false

    /**
     * Preset offer values. When one is non-empty, setData shows it instead of the value taken from
     * mItem, and a null pay-within falls back to "30".
     */
    private var payWithinDays: String? = null
    private var offeredPricePerCarat: String? = null
    private var paymentType: String? = null
    private var offeredTotalPrice: String? = null

    /**
     * True only when setData wrote a real discount into the discount field. The total and
     * per-carat watchers recompute the discount only while this is set, so a disabled "-" field is
     * never overwritten.
     */
    private var isDiscountEditable: Boolean = false

    private lateinit var layoutButtonsContainer: LinearLayout
    private lateinit var mCommentInputField: VdbInputField
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    /**
     * Snapshot of BulkRequestManager's selected items, taken once in onCreate and only for bulk
     * requests.
     */
    private var diamondsList = ArrayList<Item>()
    /**
     * Body of the last successful can-request-again reply. Its data.stockItemRequest decides which
     * button appears and is the JSON that goToRequestScreen parses.
     */
    var canRequestAgain: CanRequestAgainResult? = null

    /**
     * Names of the buy-initiation menu items that match the price mode. A name present here makes
     * hideView return true, which hides the matching control.
     */
    private val buyInitMenuItemsList = ArrayList<String>()
    /**
     * Maps a label key such as "Label InputFieldPaywithin" to the menu's long name. It is filled
     * by filterLabelValues and read by getLabelValue.
     */
    private var buyInitiationLabelsMenuItemsMap = HashMap<String, String>()

    /**
     * Made visible while the comments or total field has focus, just before the delayed scroll,
     * and hidden again when focus leaves.
     */
    lateinit var temp_view: View
    /**
     * When true, onViewCreated skips the can-request-again call and shows the place-offer views
     * directly.
     */
    var isItemConfigurable: Boolean = false
    /**
     * Read only by setButtonTrackerMap. While it is null, no vendor_* properties are added to the
     * tracking map.
     */
    var mCurrentSelectedLocation: NewLocation? = null
    lateinit var mAlreadyPlaceRequestLayout: RelativeLayout
    lateinit var mProgress: VdbProgressBar
    private lateinit var mImageView: ImageView
    var stockAvailablity: List<CheckStockAvailablityResponse.StockAvailablity>? = null

    /**
     * Receives the placed request or the redirect to an existing one. Both calls are skipped when
     * it is null.
     */
    var mListener: OnRequestPlacedListener? = null

    lateinit var placeOrderActionButton: VdbButtonWidget

    /*Request Placed View*/
    lateinit var mRequestPlaced: VdbTextWidget

    private lateinit var mParentRelative: RelativeLayout
    private lateinit var top_layout: LinearLayout
    /**
     * Rebuilt from scratch by each setButtonTrackerMap call, then passed to
     * TrackerUtils.trackEvent.
     */
    val trackerPropertiesMap = HashMap<String, Any?>()
    /**
     * Configurator choices from the caller. getStockItemRequest turns each entry into a config
     * property on the request.
     */
    var jewelrySelectorParamObject = HashMap<String, Any?>()
    /**
     * Personalization key/value pairs. getStockItemRequest copies them into
     * additionalAttributes.personalization.
     */
    var personalizationMap = HashMap<String, String>()

    lateinit var checkOfferActionButton: VdbButtonWidget
    lateinit var codPaymentButton: VdbButtonWidget
    lateinit var invoicePaymentButton: VdbButtonWidget
    lateinit var commentTextView: VdbTextWidget
    lateinit var payWithinDaysTextView: VdbTextWidget
    lateinit var pricePerCaratOfferTextView: VdbTextWidget
    lateinit var totalPriceOfferTextView: VdbTextWidget
    lateinit var discountOfferTextView: VdbTextWidget
    lateinit var paymentTermsTitle: VdbTextWidget
    lateinit var custom_scroll_view: ScrollView
    /**
     * Standard price computed in setData from the starting total and discount. It stays 0.0 when
     * there is no editable discount, and the watchers use it to convert between discount percent
     * and total.
     */
    private var rapNetPrice = 0.0

    /**
     * Long name of the "ButtonLabel" menu item, captured by setCustomMenu. It keeps its last value
     * if several match.
     */
    var buttonLabel: String? = null

    lateinit var offeredPricePerCaratInputField: VdbInputField
    lateinit var offeredTotalPriceInputField: VdbInputField
    lateinit var payWithinInputField: VdbInputField
    lateinit var offeredDiscountInputField: VdbInputField

    /**
     * Set from the "item_data_modified" fragment result. While true, giving focus to the total or
     * discount field shows the price-change alert and drops the focus again.
     */
    private var individualItemOfferPriceChanged: Boolean = false
    private var totalOfferPriceChanged: Boolean = false
    /**
     * Localized alert texts for the price-change dialog, loaded once in onCreateView for the
     * current product type and price mode.
     */
    private var mIndividualOfferPriceMessage: String? = null
    private var mTotalOfferPriceMessage: String? = null
    lateinit var commentsInputField: VdbInputField
    private var comments: String? = null
    private var offeredDiscount: String? = null

    /**
     * Keeps the pay-within field from staying empty: clearing it puts "30" back in bold. The
     * append fires this callback once more, but the text is no longer empty, so it stops there.
     */
    private val payWithinDaysTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(payWithinDaysValue: Editable) {
            if (payWithinDaysValue.isEmpty()) {
                payWithinDaysValue.append("30")
                payWithinDaysValue.setSpan(StyleSpan(Typeface.BOLD), 0, payWithinDaysValue.length, 0)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Runs while the user types in the total field and rewrites the per-carat price, and the
     * discount when editable, from the new total.
     */
    private val offeredTotalPriceTextWatcher = object : TextWatcher {
        // Guards the nested afterTextChanged call that replace() triggers, so only one leading
        // zero is removed per edit.
        var isEditing: Boolean = false

        override fun afterTextChanged(offeredTotalPriceValue: Editable) {
            // An emptied field becomes "0", and a leading zero is dropped, so "05" becomes "5". A
            // lone "0" is removed, but the nested call finds the text empty and appends "0" again,
            // so the field stays "0".
            if (offeredTotalPriceValue.isEmpty()) {
                offeredTotalPriceValue.append("0")
            } else if (!isEditing && offeredTotalPriceValue[0] == '0') {
                isEditing = true
                offeredTotalPriceValue.replace(0, 1, "")
                isEditing = false
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(inputTextValue: CharSequence, start: Int, before: Int, count: Int) {
            // Detaches this watcher while the other fields are written. It is re-attached at the
            // end of the method, so the field is again watched for the next edit.
            removeTextWatcher(offeredTotalPriceInputField, this)
            var offeredTotalPriceValue = inputTextValue.toString()

            // An empty entry or a bare decimal point is treated as 0 for the calculation. The
            // field text itself is not changed here.
            if (offeredTotalPriceValue.isEmpty() || offeredTotalPriceValue == ".")
                offeredTotalPriceValue = "0"

            // Only a field that has focus, meaning one the user is typing in, drives the others.
            // Text written by setData or by the other watchers lands on unfocused fields and does
            // not cascade back.
            if (offeredTotalPriceInputField.hasFocus()) {
                val spannable = DoubleUtils.getDoubleValue(offeredTotalPriceValue)
                // Jewelry has no per-carat or discount value, so for jewelry only the total is
                // kept.
                if (!isProductTypeJewelry) {
                    // Per-carat price is the total divided by carat and rounded to a whole number.
                    // For example, a total of 10000 with carat 2.5 gives "4000".
                    val pricePerCaratValue = spannable / carat
                    offeredPricePerCaratInputField.setText(pricePerCaratValue.roundToInt().toString())

                    if (isDiscountEditable) {
                        // The discount is derived from rapNetPrice and the typed total, then
                        // formatted with StringUtils.getDoubleDecimalValueWithSpace before it is
                        // written.
                        val discountPercentValue = DoubleUtils.getDiscountPercent(rapNetPrice, spannable)
                        offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discountPercentValue))
                    }
                }
            }
            addTextWatcher(offeredTotalPriceInputField, this)
        }
    }

    /**
     * Counterpart of the total watcher for the per-carat field. It applies the same empty and
     * leading-zero handling and recomputes the total, and the discount when editable.
     */
    private val offeredPricePerCaratTextWatcher = object : TextWatcher {
        private var isEditing: Boolean = false
        override fun afterTextChanged(offeredPricePerCaratValue: Editable) {
            if (offeredPricePerCaratValue.isEmpty()) {
                offeredPricePerCaratValue.append("0")
            } else if (!isEditing && offeredPricePerCaratValue[0] == '0') {
                isEditing = true
                offeredPricePerCaratValue.replace(0, 1, "")
                isEditing = false
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(inputTextValue: CharSequence, start: Int, before: Int, count: Int) {
            removeTextWatcher(offeredPricePerCaratInputField, this)
            var offeredPricePerCaratValue = inputTextValue.toString()

            if (offeredPricePerCaratValue.isEmpty() || offeredPricePerCaratValue == ".")
                offeredPricePerCaratValue = "0"

            if (offeredPricePerCaratInputField.hasFocus()) {
                // Total is the per-carat price times carat. For example, 4000 with carat 2.5 gives
                // 10000, which is formatted for the product type before it is written to the total
                // field.
                val totalPrice = DoubleUtils.getDoubleValue(offeredPricePerCaratValue) * carat
                offeredTotalPriceInputField.setText(StringUtils.getUnformattedPriceValue(totalPrice, isProductTypeJewelry))

                if (isDiscountEditable) {
                    val discountPercentValue = DoubleUtils.getDiscountPercent(rapNetPrice, totalPrice)
                    offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discountPercentValue))
                }
            }
            addTextWatcher(offeredPricePerCaratInputField, this)
        }
    }

    /**
     * Acts only while the discount field has focus. It resizes the field to fit the text, then
     * derives the total and per-carat price from rapNetPrice and the typed percent.
     */
    private val offeredDiscountTextWatcher = object : TextWatcher {
        override fun afterTextChanged(inputTextValue: Editable) {
            if (offeredDiscountInputField.hasFocus()) {
                removeTextWatcher(offeredDiscountInputField, this)
                if (inputTextValue.isEmpty()) {
                    // An empty discount field gets a fixed width of 15, and the first typed
                    // character switches it back to WRAP_CONTENT.
                    offeredDiscountInputField.setEditFieldDimensions(15)
                } else if (inputTextValue.length == 1) {
                    offeredDiscountInputField.setEditFieldDimensions(ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                // The text is normalized with updateHyphenFormattedValue before parsing, the same
                // step getStockItemRequest applies to the discount it sends.
                val discountedValueLocal = StringUtils.updateHyphenFormattedValue(inputTextValue.toString())
                val discountLocal = DoubleUtils.getDoubleValue(discountedValueLocal)
                // The new total comes from rapNetPrice and the discount. Per carat is that total
                // divided by carat and rounded, so a total of 9000 with carat 3 writes "3000".
                val updateTotalOfferPrice = DoubleUtils.getTotalSalesPrice(rapNetPrice, discountLocal)
                val pricePerCaratValue = updateTotalOfferPrice / carat
                offeredPricePerCaratInputField.setText(pricePerCaratValue.roundToInt().toString())
                offeredTotalPriceInputField.setText(StringUtils.getUnformattedPriceValue(updateTotalOfferPrice, isProductTypeJewelry))
                addTextWatcher(offeredDiscountInputField, this)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Reads the flags from the fragment arguments. Without arguments, both the bulk and modify
     * flags stay false and diamondsList stays empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fireBaseAnalyticsUtil = FireBaseAnalyticsUtil()
        val arguments = arguments
        if (arguments != null) {
            isBulkItemRequest = arguments.getBoolean("bulk_item_request", false)
            isModifiedRequest = arguments.getBoolean("com.galbevia.android.REQUEST_MODIFY", false)
            if (isBulkItemRequest) diamondsList.addAll(BulkRequestManager.getSelectedItems())
        }
    }

    /**
     * The order matters. setCustomMenu and filterLabelValues fill the lists that hideView and
     * getLabelValue read in initializeView. bindViews must come before anything touches the
     * lateinit views. setData runs after the watchers are attached, while no field has focus.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_buy_offer_initiation_v, container, false)
        setCustomMenu()
        filterLabelValues()
        bindViews(view)
        initializeView(view)
        setLocalizationData()
        setData()
        setTypographyStyles()
        commentsInputField.getInputFieldEditText()
        mIndividualOfferPriceMessage = Utils.getBulkRequestCustomizedValue(mProductTypeString, "Individual Offer Price Alert Message BR", mPriceMode)
        mTotalOfferPriceMessage = Utils.getBulkRequestCustomizedValue(mProductTypeString, "Total Offer Price Alert Message BR", mPriceMode)
        // A result with "collapsable_menu_clicked" only hides the keyboard. Any other result
        // replaces the total with "Total Offer Price", which defaults to 0.0, records whether an
        // individual price changed, and resets totalOfferPriceChanged.
        setFragmentResultListener("item_data_modified") { requestKey, result ->
            if (TextUtils.equals(requestKey, "item_data_modified")) {
                val isCollapsableMenuClicked = result.getBoolean("collapsable_menu_clicked", false)
                if (isCollapsableMenuClicked) UIUtil.hideKeyboard(requireActivity())
                else {
                    val updateTotalOfferPrice = result.getDouble("Total Offer Price", 0.0)
                    individualItemOfferPriceChanged = result.getBoolean("individual_offer_price_changed", false)
                    totalOfferPriceChanged = false
                    offeredTotalPriceInputField.setText(StringUtils.getUnformattedPriceValue(updateTotalOfferPrice, isProductTypeJewelry))
                }
            }
        }
        return view
    }

    /**
     * Decides which action the user sees. The empty callback means nothing extra happens after
     * checkCanRequestAgain updates the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isItemConfigurable) {
            checkCanRequestAgain("buy_diamond", object : RequestCallback {
                override fun requestCall() {
                }
            })
        } else {
            setViewsForRequestNotPlaced()
        }
        val longName = mMenuItem.longName
        // The supplier availability check runs only for a single item whose menu long name is
        // exactly "Buy", and only when the signed-in user's setting enables it.
        if (mListSize == 1 && TextUtils.equals(longName, "Buy") && SignedUser.checkAvailabilityStatusWithSupplier()) {
            checkAvailability(mItem.stock_num)
        }
    }

    /**
     * Applies the input-text style to the fields and their prefixes, and a body style to the
     * comments header.
     */
    fun setTypographyStyles() {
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
     * Collects the buy-initiation menu item names that match the price mode into
     * buyInitMenuItemsList. Every collected name is treated as a view to hide, and nothing is
     * collected when buyInit is null.
     */
    open fun setCustomMenu() {
        if (mCustomMenu.buyInit != null) {
            val buyInitiationMenuItemList = mCustomMenu.buyInit
            val filteredMenuItemList = DataUtils.filteredMenuItemsOnPriceMode(buyInitiationMenuItemList!!.menuItems, mPriceMode)
            for (menuItems in filteredMenuItemList) {
                buyInitMenuItemsList.add(menuItems.name!!)
                if (menuItems.name == "ButtonLabel") buttonLabel = menuItems.longName
            }
        }
    }

    /**
     * Looks up every view from the inflated layout. COD is preselected here, and both payment
     * buttons send their clicks to onClick.
     */
    private fun bindViews(rootView: View) {
        placeOrderActionButton = rootView.findViewById(R.id.place_order)
        checkOfferActionButton = rootView.findViewById(R.id.button_check_offer)
        codPaymentButton = rootView.findViewById(R.id.button_cod)
        invoicePaymentButton = rootView.findViewById(R.id.button_invoice)
        top_layout = rootView.findViewById(R.id.top_layout)
        layoutButtonsContainer = rootView.findViewById(R.id.layout_buttons_container)
        mParentRelative = rootView.findViewById(R.id.parentRelative)
        mAlreadyPlaceRequestLayout = rootView.findViewById(R.id.layout_request_placed)
        mRequestPlaced = rootView.findViewById(R.id.request_placed_text)
        mCommentInputField = rootView.findViewById(R.id.input_field_comments)
        custom_scroll_view = rootView.findViewById(R.id.custom_scroll_view)
        temp_view = rootView.findViewById(R.id.temp_view)

        codPaymentButton.setRadioButtonSelected(true)
        offeredPricePerCaratInputField = rootView.findViewById(R.id.price_per_carat_offer_input_field)
        payWithinInputField = rootView.findViewById(R.id.pay_within_input_field)
        offeredTotalPriceInputField = rootView.findViewById(R.id.total_offer_input_field)
        offeredDiscountInputField = rootView.findViewById(R.id.discount_offer_input_field)
        commentsInputField = rootView.findViewById(R.id.input_field_comments)
        payWithinDaysTextView = rootView.findViewById(R.id.txt_pay_within_days)
        discountOfferTextView = rootView.findViewById(R.id.txt_discount_offer)
        commentTextView = rootView.findViewById(R.id.input_field_header_text)
        pricePerCaratOfferTextView = rootView.findViewById(R.id.txt_price_per_carat_offer)
        totalPriceOfferTextView = rootView.findViewById(R.id.txt_total_price_offer)
        paymentTermsTitle = rootView.findViewById(R.id.payment_terms_title)
        mProgress = rootView.findViewById(R.id.progress)

        codPaymentButton.setOnClickListener(this)
        invoicePaymentButton.setOnClickListener(this)

        ViewUtils.setCustomRadioButton(invoicePaymentButton.getRadioButton(), mColors)
        ViewUtils.setCustomRadioButton(codPaymentButton.getRadioButton(), mColors)
    }

    /**
     * Visibility is decided in layers. Menu entries hide fields first, then fancy-color items or
     * the customized "hideediticon" flag hide the discount, labels copy their field's visibility,
     * and the product type overrides all of these. Last, a payment type is selected.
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

        // Round-off pricing or jewelry restricts the total field to whole numbers.
        if (SignedUser.showRoundOffPrices() || isProductTypeJewelry) {
            offeredTotalPriceInputField.setInputType(InputType.TYPE_CLASS_NUMBER)
        }

        // Starts with focus on the root view, not on an input field, so the focus-gated watchers
        // stay idle while setData fills the fields.
        rootView.requestFocus()
        payWithinInputField.clearFocus()

        invoicePaymentButton.setVisibility(if (hideView("PaymentTypeInvoice")) View.GONE else View.VISIBLE)
        codPaymentButton.setVisibility(if (hideView("PaymentTypeCod")) View.GONE else View.VISIBLE)
        payWithinInputField.setVisibility(if (hideView("InputFieldPaywithin")) View.GONE else View.VISIBLE)
        offeredTotalPriceInputField.setVisibility(if (hideView("InputFieldTotalPrice")) View.GONE else View.VISIBLE)
        offeredPricePerCaratInputField.setVisibility(if (hideView("InputFieldPricePC")) View.GONE else View.VISIBLE)

        // Kept in a local so that the fancy-color and icon-hide checks below can override the
        // menu's decision before it is applied.
        var offeredDiscountInputVisibility = if (hideView("InputFieldDiscount")) View.GONE else View.VISIBLE

        if (ViewUtils.hideDiscountForFancyColorDiamond(mItem) ||
            Utils.getBulkRequestCustomizedIconHide(
                mProductTypeString,
                "hideediticon",
                mPriceMode
            )
        ) {
            offeredDiscountInputVisibility = View.GONE
        }
        offeredDiscountInputField.setVisibility(offeredDiscountInputVisibility)

        payWithinDaysTextView.visibility = payWithinInputField.visibility
        pricePerCaratOfferTextView.visibility = offeredPricePerCaratInputField.visibility
        totalPriceOfferTextView.visibility = offeredTotalPriceInputField.visibility
        discountOfferTextView.visibility = offeredDiscountInputField.visibility

        // Each label uses the menu's long name when present and otherwise the localized default.
        payWithinDaysTextView.setText(getLabelValue("Label InputFieldPaywithin", getLocalizedString("pay_within_days_of_invoice")))
        pricePerCaratOfferTextView.setText(getLabelValue("Label InputFieldPricePC", getLocalizedString("price_per_carat_offer")))
        totalPriceOfferTextView.setText(getLabelValue("Label InputFieldTotalPrice", getLocalizedString("total_price_offer")))
        discountOfferTextView.setText(getLabelValue("Label InputFieldDiscount", getLocalizedString("discount_offer")))

        // When comments gain focus, temp_view is shown and the scroll view jumps to its bottom
        // after 200 ms. Hiding temp_view on blur is posted to the next frame.
        commentsInputField.addEditTextFocusListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    temp_view.visibility = View.VISIBLE
                    top_layout.postDelayed({
                        custom_scroll_view.scrollTo(
                            0,
                            custom_scroll_view.bottom
                        )
                    }, 200)
                } else {
                    top_layout.post({ temp_view.visibility = View.GONE })
                }
            }
        })

        // The same scroll handling for the total field, scrolling to 50 dp below the field's
        // bottom edge. This is registered besides the fragment's own focus listener added earlier.
        offeredTotalPriceInputField.addEditTextFocusListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    temp_view.visibility = View.VISIBLE
                    top_layout.postDelayed(
                        {
                            custom_scroll_view.scrollTo(
                                0,
                                offeredTotalPriceInputField.bottom + ViewUtils.parseDpValues(50)
                            )
                        }, 200
                    )
                } else {
                    temp_view.visibility = View.GONE
                }
            }
        })

        // The per-carat field scrolls to 70 dp below its bottom edge. It does not show temp_view
        // on focus but hides it on blur.
        offeredPricePerCaratInputField.addEditTextFocusListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    top_layout.postDelayed(
                        { custom_scroll_view.scrollTo(0, offeredPricePerCaratInputField.bottom + ViewUtils.parseDpValues(70)) },
                        200
                    )
                } else {
                    temp_view.visibility = View.GONE
                }
            }
        })

        // Product-type rules override the menu. Bulk and jewelry offers hide both the per-carat
        // and discount rows, and gemstones hide only the discount row.
        if (isBulkItemRequest || isProductTypeJewelry) {
            offeredPricePerCaratInputField.visibility = View.GONE
            pricePerCaratOfferTextView.visibility = View.GONE
            discountOfferTextView.visibility = View.GONE
            offeredDiscountInputField.visibility = View.GONE
        } else if (isProductTypeGemStone) {
            discountOfferTextView.visibility = View.GONE
            offeredDiscountInputField.visibility = View.GONE
        }

        // With both payment buttons hidden, the terms title is hidden and paymentType stays null,
        // so getStockItemRequest sends "COD".
        if (codPaymentButton.getVisibility() == View.GONE && invoicePaymentButton.getVisibility() == View.GONE)
            paymentTermsTitle.setVisibility(View.GONE)
        // callOnClick goes through onClick, which sets paymentType and the pay-within visibility.
        // COD wins over invoice when both are visible.
        if (codPaymentButton.getVisibility() == View.VISIBLE)
            codPaymentButton.callOnClick()
        else if (invoicePaymentButton.getVisibility() == View.VISIBLE)
            invoicePaymentButton.callOnClick()
    }

    /**
     * Wires the place-offer button. Public users are sent to login, and everyone else goes to
     * createBuyRequest.
     */
    private fun initializeListeners() {
        val fragment = this
        placeOrderActionButton.setOnClickListener({ v: View? ->
            if (fragment.checkPublicUser()) {
                if (fragment.activity != null) {
                    val mActivity = fragment.activity as VdbBaseActivity?
                    mActivity?.goToLoginActivity(true)
                }
            } else {
                fragment.createBuyRequest()
            }
        })
    }

    /**
     * Wires the check-offer button, which appears only when an earlier request exists. Public
     * users are sent to login, and others see the dialog about that request.
     */
    fun setCheckOfferListener() {
        val fragment = this
        checkOfferActionButton.setOnClickListener({ v: View? ->
            if (fragment.checkPublicUser()) {
                if (fragment.activity != null) {
                    val activity = fragment.activity as VdbBaseActivity?
                    activity?.goToLoginActivity(true)
                }
            } else {
                fragment.showCheckOfferDialog(fragment.canRequestAgain)
            }
        })
    }

    /**
     * Shows canRequestAgain's message with a check-offer action that opens the existing request.
     * It expects a non-null message when called.
     */
    fun showCheckOfferDialog(canRequestAgain: CanRequestAgainResult?) {
        if (checkPublicUser()) {
            if (activity != null) {
                val mActivity = activity as VdbBaseActivity?
                mActivity?.goToLoginActivity(true)
            }
        } else {
            val buyDialog: MaterialDialog.Builder = MaterialDialog.Builder(
                requireContext()
            )
            val fragment = this
            buyDialog.content(canRequestAgain?.message!!).positiveText(getLocalizedString("check_offer"))
                .negativeText(getLocalizedString("dismiss"))
                .positiveColorRes(R.color.default_purple_color)
                .negativeColorRes(R.color.default_purple_color).onPositive({ dialog: MaterialDialog, which: DialogAction? ->
                    fragment.goToRequestScreen(canRequestAgain!!)
                    dialog.dismiss()
                })
                .show()
        }
    }

    /**
     * Parses the stored request JSON into a StockItem. On a "buyer_view" it uses the seller's
     * location, and otherwise the buyer's, as the item's location. Then it logs the click and
     * hands the item to the listener.
     */
    private fun goToRequestScreen(canRequestAgain: CanRequestAgainResult) {
        val stockRequestObject = canRequestAgain.data!!.stockItemRequest
        val stockItem = Gson().fromJson(stockRequestObject, StockRequest.StockItem::class.java)
        val stockLocation: NewLocation
        if (TextUtils.equals(stockItem.viewType, "buyer_view")) {
            stockLocation = stockItem.sellerLocation!!
        } else {
            stockLocation = stockItem.buyerLocation!!
        }
        stockItem.item?.newLocation = stockLocation
        setButtonTrackerMap("buy", getLocalizedString("check_offer"), "", "popup")
        TrackerUtils.trackEvent("button_click", context, trackerPropertiesMap, mPriceMode, mProductTypeString)
        if (mListener != null) {
            mListener!!.redirectToRequestScreen("buy", stockItem, mProductTypeString, mPriceMode)
        }
    }

    /**
     * Checks the form and picks the dialog wording. For example, a modified bulk offer uses
     * "confirm_modify_bulk_offer" with "modify"/"dismiss" buttons, while a new offer uses
     * "confirm_request" with "yes"/"cancel".
     */
    private fun createBuyRequest() {
        val message = if (isModifiedRequest && isBulkItemRequest) getLocalizedString("confirm_modify_bulk_offer")
            else if (isModifiedRequest) getLocalizedString("confirm_modify") else getLocalizedString("confirm_request")
        val positiveButtonText = if (isModifiedRequest) getLocalizedString("modify") else getLocalizedString("yes")
        val negativeButtonText = if (isModifiedRequest) getLocalizedString("dismiss") else getLocalizedString("cancel")

        val offerPricePerCaratValue = offeredPricePerCaratInputField.text.toString()
        val offerTotalPrice = offeredTotalPriceInputField.text.toString()
        val payWithinValue = payWithinInputField.text.toString()
        val paymentTypeValue = paymentType

        // Both price fields must have text, even when one is hidden, as for jewelry. Otherwise
        // only a toast is shown.
        if (offerPricePerCaratValue.length != 0 && offerTotalPrice.length != 0) {
            if (TextUtils.equals(paymentTypeValue, "Invoice")) {
                // Invoice payments need a pay-within value. An empty field or the exact text "0"
                // stops here with a toast.
                if (TextUtils.isEmpty(payWithinValue) || TextUtils.equals(payWithinValue, "0")) {
                    Toast.makeText(
                        context, getLocalizedString("pay_within_days_cannot_be_zero"), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }

            // Thousands separators are stripped before parsing. Jewelry passes -1 as the per-carat
            // price so showOfferDialog skips that check.
            val offerPricePerCarat =
                if (isProductTypeJewelry) -1F else FloatUtils.formatPrice(offerPricePerCaratValue.replace(",", ""))
            val offeredTotalPrice = FloatUtils.formatPrice(offerTotalPrice.replace(",", ""))
            placeRequest(offerPricePerCarat, offeredTotalPrice, message!!, positiveButtonText!!, negativeButtonText!!)
        } else {
            Toast.makeText(context, getLocalizedString("offer_price_cannot_be_empty"), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Logs the place-request action when analytics was created in onCreate, then shows the
     * confirmation. It is open so subclasses can change either step.
     */
    open fun placeRequest(
        offerPricePerCaratValue: Float,
        offerTotalPrice: Float,
        message: String, positiveButtonLabel: String, negativeButtonLabel: String
    ) {

        if (fireBaseAnalyticsUtil != null) fireBaseAnalyticsUtil!!.setAction("request_buy", getItemId().toString(), "place_request")
        showOfferDialog(offerPricePerCaratValue, offerTotalPrice, message, positiveButtonLabel, negativeButtonLabel)
    }

    /**
     * A per-carat price of 0 or less (unless -1) or a total of 0 or less gives an OK-only warning
     * dialog. Otherwise a confirmation dialog appears, and its positive button calls placeOrder.
     */
    fun showOfferDialog(
        offerPricePerCaratValue: Float, offerTotalPrice: Float, message: String,
        positiveButtonLabel: String, negativeButtonLabel: String
    ) {
        val buyDialog: MaterialDialog.Builder = MaterialDialog.Builder(
            requireContext()
        )
        // -1 marks an offer without a per-carat price (jewelry)
        val invalidCarat = offerPricePerCaratValue != -1F && offerPricePerCaratValue <= 0F
        val invalidPrice = offerTotalPrice <= 0F
        val fragment = this
        if (invalidCarat || invalidPrice) {
            buyDialog.content(getLocalizedString("ask_for_valid_values"))
                .positiveText(getLocalizedString("ok"))
                .onPositive(
                    { dialog: MaterialDialog, which: DialogAction? ->
                        dialog.dismiss()
                    })
        } else {
            buyDialog.content(message)
                .positiveText(positiveButtonLabel)
                .negativeText(negativeButtonLabel)
                .onPositive({ dialog: MaterialDialog, which: DialogAction? ->
                    fragment.placeOrder()
                    dialog.dismiss()
                })

            buyDialog.negativeColorRes(
                if (isProductTypeJewelry)
                    R.color.dialog_text_color_jewelry
                else {
                    R.color.default_purple_color
                }
            )
        }
        // Jewelry uses its own text and button color, and every other product type uses the
        // default purple.
        if (isProductTypeJewelry) {
            buyDialog.contentColorRes(R.color.dialog_text_color_jewelry)
            buyDialog.positiveColorRes(R.color.dialog_text_color_jewelry)
        } else buyDialog.positiveColorRes(R.color.default_purple_color)

        buyDialog.show()
    }

    /**
     * Sends the offer built by getStockItemRequest. A successful body either shows the orange-mode
     * notice or passes the saved request to the listener. A non-successful response only hides the
     * progress bar in this method.
     */
    open fun placeOrder() {
        mProgress.visibility = View.VISIBLE
        val call = Api.getService().stockItemRequest(getStockItemRequest())
        val context = this.context
        call.enqueue(object : VDBCallback<StockItemResponse>(context) {
            override fun onResponse(call: Call<StockItemResponse>, response: Response<StockItemResponse>) {
                super.onResponse(call, response)
                mProgress.visibility = View.GONE
                if (response.isSuccessful) {
                    val stockItemResponse = response.body()
                    if (stockItemResponse != null) {
                        // The progress bar is hidden once any response arrives. On
                        // failure it is hidden in onFailure.
                        mProgress.visibility = View.GONE
                        if (SignedUser.suppressNotificationForVdbInOrangeMode(this@BuyPDPFragment.context)) {
                            showDialogForOrangeModeRequest()
                        } else {
                            val stockItemRequest = stockItemResponse.data.stockItemRequest
                            // Copies the seller location into the returned item when both are
                            // present, so the listener sees the same location field that
                            // goToRequestScreen sets.
                            if (stockItemRequest.sellerLocation != null && stockItemRequest.item != null) {
                                stockItemRequest.item.newLocation = stockItemRequest.sellerLocation
                            }
                            if (mListener != null && mListener != null) mListener!!.onRequestPlaced(
                                "buy",
                                stockItemRequest, mProductTypeString, mPriceMode
                            )
                        }
                    }
                }
            }

            override fun onFailure(call: Call<StockItemResponse>, t: Throwable) {
                super.onFailure(call, t)
                // A network failure shows the generic buy-request error toast.
                Toast.makeText(this@BuyPDPFragment.context, getLocalizedString("error_request_buy"), Toast.LENGTH_LONG).show()
                mProgress.visibility = View.GONE
            }
        })
    }

    /**
     * Confirms submission when notifications are suppressed for orange mode. In that case the
     * listener is not called.
     */
    open fun showDialogForOrangeModeRequest() {
        val buyDialog: MaterialDialog.Builder = MaterialDialog.Builder(requireContext())
        buyDialog.content(getLocalizedString("request_submitted_successfully"))
            .positiveText(getLocalizedString("ok"))
            .onPositive { dialog, which -> dialog.dismiss() }

        if (isProductTypeJewelry) {
            buyDialog.contentColorRes(R.color.dialog_text_color_jewelry)
            buyDialog.positiveColorRes(R.color.dialog_text_color_jewelry)
        } else buyDialog.positiveColorRes(R.color.default_purple_color)

        buyDialog.show()
    }

    /**
     * Builds the request from the field texts as they are shown. Only the discount is normalized.
     * The item id prefers the selected variant, and additionalAttributes is created only when
     * either map has entries.
     */
    override fun getStockItemRequest(): StockItemRequest {
        val request = StockItemRequest()
        request.comments = commentsInputField.text.toString()
        request.offer_price_per_carat = offeredPricePerCaratInputField.text.toString()
        request.offer_total_sales_price = offeredTotalPriceInputField.text.toString()
        request.offer_discount_percent =
            StringUtils.updateHyphenFormattedValue(offeredDiscountInputField.text.toString())
        request.request_type = singleBuyRequestType
        request.price_mode = mPriceMode
        if (!TextUtils.isEmpty(paymentType)) request.payment_type = paymentType
        else request.payment_type = "COD"
        request.stock_item_id = getItemId()
        request.pay_within = payWithinInputField.text.toString()
        request.location_id = mItem.getNewLocationId()
        if (!jewelrySelectorParamObject.isEmpty()) {
            request.additionalAttributes = RequestAdditionalAttributes()
            request.additionalAttributes.config = JsonObject()
            // Option values keep their value, and any other value becomes an empty string. For
            // example, {"metal": option "x", "size": "7"} gives config metal "x" and size "".
            for ((key, value) in jewelrySelectorParamObject.entries) {
                if (value is ConfiguratorOptionValue) {
                    request.additionalAttributes.config.addProperty(key, value.value)
                } else {
                    request.additionalAttributes.config.addProperty(key, "")
                }
            }
        }

        if (!personalizationMap.isEmpty()) {
            if (request.additionalAttributes == null) {
                request.additionalAttributes = RequestAdditionalAttributes()
            }

            request.additionalAttributes.personalization = JsonObject()

            for ((key, value) in personalizationMap.entries) {
                request.additionalAttributes.personalization.addProperty(key, value)
            }
        }
        return request
    }

    /**
     * The comments header uses the menu's request-comments name, or the localized default, only
     * for a diamond parcel on "diamond" or a lab-grown parcel on "lab_grown_diamond". Otherwise it
     * reads as optional comments.
     */
    private fun setLocalizationData() {
        val string =
            if ((ParcelUtils.getInstance(mProductTypeString).isDiamondParcel &&
                        TextUtils.equals(mProductTypeString, "diamond"))
                || (ParcelUtils.getInstance(mProductTypeString).isLabgrownParcel &&
                        TextUtils.equals(mProductTypeString, "lab_grown_diamond"))
            ) {
                if (mCustomMenu.requestComments != null
                ) mCustomMenu.requestComments!!.longName ?: getLocalizedString("request_comments")
                else getLocalizedString("request_comments")
            } else getLocalizedString("your_comments_optional")

        mCommentInputField.setInputFieldHeaderText(string)
        invoicePaymentButton.setBtnText(getLocalizedString("invoice"))
        codPaymentButton.setBtnText(getLocalizedString("cod"))
        paymentTermsTitle.setText(getLocalizedString("payment_terms"))
    }

    /**
     * Each branch sets the radio states and paymentType. Only invoice shows the pay-within row,
     * and then only if the menu does not hide it. The cash-memo branch clears both radio buttons.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_cash_memo -> {
                codPaymentButton.setRadioButtonSelected(false)
                invoicePaymentButton.setRadioButtonSelected(false)
                paymentType = "Cash Memo"
                payWithinInputField.setVisibility(View.GONE)
                payWithinDaysTextView.setVisibility(View.GONE)
            }

            R.id.button_invoice -> {
                codPaymentButton.setRadioButtonSelected(false)
                invoicePaymentButton.setRadioButtonSelected(true)
                paymentType = "Invoice"
                payWithinInputField.setVisibility(if (hideView("InputFieldPaywithin")) View.GONE else View.VISIBLE)
                payWithinDaysTextView.setVisibility(payWithinInputField.visibility)
            }

            R.id.button_cod -> {
                codPaymentButton.setRadioButtonSelected(true)
                invoicePaymentButton.setRadioButtonSelected(false)
                paymentType = "COD"
                payWithinInputField.setVisibility(View.GONE)
                payWithinDaysTextView.setVisibility(View.GONE)
            }
        }
    }

    private fun addTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.addTextWatchers(textWatcher)
    }

    private fun removeTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.removeTextWatcher(textWatcher)
    }

    /**
     * Open, so subclasses can hide views by other rules. By default a control is hidden when its
     * name appears in the buy-initiation menu.
     */
    open fun hideView(menuItem: String): Boolean {
        return buyInitMenuItemsList.contains(menuItem)
    }

    /**
     * Registered on the total and discount fields. Gaining focus after an individual price changed
     * shows the total-price alert and gives up focus. Losing focus reformats the field, which is
     * identified by its tag equal to a localized label.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (individualItemOfferPriceChanged) {
                UIUtil.hideKeyboard(requireActivity())
                showPriceChangeAlert(true)
                v?.clearFocus()
            }
        } else {
            val offeredFieldName: Any? = v?.tag
            if (offeredFieldName == getLocalizedString("discount_offer")) {
                val updatedDiscountPercentFormatted =
                    StringUtils.updateHyphenFormattedValue(offeredDiscountInputField.text.toString())
                val offeredDiscountValue = DoubleUtils.getDoubleValue(updatedDiscountPercentFormatted)

                if (TextUtils.isEmpty(offeredDiscountInputField.text))
                    offeredDiscountInputField.setEditFieldDimensions(ViewGroup.LayoutParams.WRAP_CONTENT)

                // The field has lost focus, so this rewrite does not trigger the discount
                // watcher's recalculation.
                offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(offeredDiscountValue))
            } else if (offeredFieldName == getLocalizedString("total_price_offer")) {
                val totalOfferPriceValue = DoubleUtils.getDoubleValue(offeredTotalPriceInputField.text.toString())
                offeredTotalPriceInputField.setText(
                    StringUtils.getUnformattedPriceValue(
                        totalOfferPriceValue, isProductTypeJewelry
                    )
                )
            }
        }
    }

    /**
     * true selects the total-price message and false the individual one. Both buttons only dismiss
     * the dialog, and the positive one gets a red background.
     */
    open fun showPriceChangeAlert(isModifyingTotalOfferPrice: Boolean) {
        val dialog = MaterialDialog.Builder(requireActivity())
            .content((if (isModifyingTotalOfferPrice) mTotalOfferPriceMessage else mIndividualOfferPriceMessage).toString())
            .negativeText(getLocalizedString("go_back"))
            .positiveText(getLocalizedString("delete"))
            .negativeColor(mColors.action_btn_static_color_bottom)
            .positiveColorRes(R.color.default_white_color)
            .onNegative({ dialog: MaterialDialog, which: DialogAction? ->
                dialog.dismiss()
            })
            .onPositive({ dialog: MaterialDialog, which: DialogAction? ->
                dialog.dismiss()
            })
            .build()
        dialog.getActionButton(DialogAction.POSITIVE).setBackgroundResource(R.color.status_red)
        dialog.show()
    }

    /**
     * Missing or empty labels fall back to the given default, which may itself be null.
     */
    open fun getLabelValue(key: String, defaultLabelValue: String?): String? {
        val labelValue = buyInitiationLabelsMenuItemsMap[key]
        return if (!TextUtils.isEmpty(labelValue)) labelValue else defaultLabelValue
    }

    /**
     * Loads the "BuyInitiation" label entries for this product type and price mode into
     * buyInitiationLabelsMenuItemsMap. A later entry with the same name overwrites an earlier one.
     */
    open fun filterLabelValues() {
        val buyInitiationMenuItem = mCustomMenu.getSearchItem(
            mCustomMenu.buyInitiationLabels,
            "BuyInitiation",
            mProductTypeString
        )

        if (buyInitiationMenuItem != null) {
            val filteredMenuItemList = DataUtils.filteredMenuItemsOnPriceMode(buyInitiationMenuItem.menuItems, mPriceMode)

            for (menuItems in filteredMenuItemList) {
                buyInitiationLabelsMenuItemsMap.put(menuItems.name!!, menuItems.longName!!)
            }
        }
    }

    /**
     * Fills the form and sets carat, rapNetPrice and isDiscountEditable. An empty item discount
     * leaves the discount field showing a disabled "-", and a zero discount becomes "0". A preset
     * per-carat value is rounded, so "4000.6" shows "4001".
     */
    private fun setData() {
        carat = mItem.size

        val discountValue: String? = if (offeredDiscount.isNullOrEmpty()) {
            if (mItem.getUnformattedDiscountPercent().isNullOrEmpty()) ""
            else if (DoubleUtils.getDoubleValue(mItem.getUnformattedDiscountPercent()) != 0.0) mItem.getUnformattedOfferedDiscountPercentWithSpace()
            else "0"
        } else if (DoubleUtils.getDoubleValue(offeredDiscount) != 0.0) {
            StringUtils.getDoubleDecimalValueWithSpace(DoubleUtils.getDoubleValue(offeredDiscount))
        } else "0"

        val totalPrice = if (offeredTotalPrice.isNullOrEmpty()) getTotalOfferedPrice()
        else  StringUtils.getUnformattedPriceValue(DoubleUtils.getDoubleValue(offeredTotalPrice), isProductTypeJewelry)

        val pricePerCarat = if (offeredPricePerCarat.isNullOrEmpty()) mItem.getUnformattedPricePerCaratValue()
        else FloatUtils.getFloatValue(offeredPricePerCarat!!).roundToInt().toString()

        var valueLocalDiscounted = false
        // Fancy-color items get the disabled "-" treatment even when a discount exists, so
        // rapNetPrice stays 0.0 and isDiscountEditable stays false.
        if (discountValue.isNullOrEmpty()) {
            offeredDiscountInputField.setText("-")
            offeredDiscountInputField.setPrefixTextVisibility(View.GONE)
            offeredDiscountInputField.disableField()
        } else {
            if (!ViewUtils.hideDiscountForFancyColorDiamond(mItem)) {
                offeredDiscountInputField.setText(discountValue)
                // The standard price is taken from the starting total and discount, and the
                // discount watcher later works back from it.
                rapNetPrice = DoubleUtils.getStandardPrice(
                    DoubleUtils.getDoubleValue(totalPrice), DoubleUtils.getDoubleValue(discountValue)
                )
                valueLocalDiscounted = true
            } else {
                offeredDiscountInputField.setText("-")
                offeredDiscountInputField.setPrefixTextVisibility(View.GONE)
                offeredDiscountInputField.disableField()
            }
        }

        isDiscountEditable = valueLocalDiscounted
        payWithinInputField.setText(payWithinDays?: "30")
        commentsInputField.setText(comments?: "")

        offeredPricePerCaratInputField.setText(pricePerCarat)
        offeredTotalPriceInputField.setText(totalPrice)
    }

    /**
     * For jewelry, the total sales price is rounded to a whole number and formatted with the
     * current locale, or Locale.US without one, so 1234.5 gives "1235". Other products use the
     * item's own unformatted total.
     */
    override fun getTotalOfferedPrice(): String {
        val totalPriceValue = if (isProductTypeJewelry) {
            val defaultLocale: Locale = LocaleUtils.instance?.currentLocale ?: Locale.US
            String.format(defaultLocale, "%d", mItem.getTotalSalesPrice().roundToInt())
        } else {
            mItem.getUnformattedTotalPriceValue(isProductTypeJewelry)
        }
        return totalPriceValue
    }

    /**
     * Shows progress while asking whether this item can be requested again. On success it stores
     * the reply, shows either the check-offer button or the place-offer views, and then runs the
     * callback. On failure it only hides the progress bar.
     */
    private fun checkCanRequestAgain(requestType: String, listener: RequestCallback) {
        mProgress.visibility = View.VISIBLE
        val activity = activity
        Api.getService().getCanRequestAgain(getItemId(), requestType, mPriceMode)
            .enqueue(object : VDBCallback<CanRequestAgainResult>(activity) {
                override fun onResponse(call: Call<CanRequestAgainResult>, response: Response<CanRequestAgainResult>) {
                    super.onResponse(call, response)
                    mProgress.visibility = View.GONE
                    if (response.isSuccessful) {
                        canRequestAgain = response.body()
                        // An earlier request for this item exists: let the user open it instead
                        if (canRequestAgain?.data?.stockItemRequest != null) {
                            checkOfferActionButton.visibility = View.VISIBLE
                            setCheckOfferListener()
                        } else {
                            setViewsForRequestNotPlaced()
                        }
                        listener.requestCall()
                    }
                }

                override fun onFailure(call: Call<CanRequestAgainResult>, t: Throwable) {
                    super.onFailure(call, t)
                    mProgress.visibility = View.GONE
                }
            })
    }

    /**
     * Clears and refills the tracking properties for one button click. Vendor details are added
     * only when a location is selected, and then mItem.locations must not be null.
     */
    fun setButtonTrackerMap(shortname: String, long_name: String?, description: String?, inputType: String?) {
        trackerPropertiesMap.clear()
        trackerPropertiesMap.put("button_name", shortname)
        trackerPropertiesMap.put("product_company_name", mItem.vendor_name)
        trackerPropertiesMap.put("product_company_id", mItem.vendor_id)
        trackerPropertiesMap.put("button_click_type", inputType)
        trackerPropertiesMap.put("button_location", "primary")
        trackerPropertiesMap.put("button_description", description)
        trackerPropertiesMap.put("button_long_name", long_name)

        val productType = TrackerUtils.getProductType(mProductTypeString)
        trackerPropertiesMap.put(
            "product_type_enum",
            AdvertisementEnumerations.getProductTypeEnum(productType)
        )

        trackerPropertiesMap.put("product_id", getItemId())
        trackerPropertiesMap.put("product_stock_num", mItem.onlyStockNumber)
        val productName = if (isProductTypeJewelry) mItem.getShortTitle(mPriceMode)
            else mItem.getTitle(isProductTypeGemStone, false, true, false, mPriceMode)
        trackerPropertiesMap.put("product_name", productName)

        if (mCurrentSelectedLocation != null) {
            val locations = mItem.locations!!
            if (locations.size > 0) {
                trackerPropertiesMap.put("vendor_location_name", mCurrentSelectedLocation?.locationName)
            }

            trackerPropertiesMap.put("vendor_contact", mCurrentSelectedLocation?.contactPerson)
            trackerPropertiesMap.put("vendor_address", mCurrentSelectedLocation?.streetAddress)
            trackerPropertiesMap.put("vendor_city", mCurrentSelectedLocation?.city)
            trackerPropertiesMap.put("vendor_state", mCurrentSelectedLocation?.state)
            trackerPropertiesMap.put("vendor_zip", mCurrentSelectedLocation?.zip)
            trackerPropertiesMap.put("vendor_country", mCurrentSelectedLocation?.country)
            trackerPropertiesMap.put("vendor_email", mCurrentSelectedLocation?.contactEmail)

            if (!TextUtils.isEmpty(mCurrentSelectedLocation?.getofficePhone())) {
                var phoneNumber = ""
                // The country code is prefixed as "+code ". For example, code "91" and number
                // "12345" give "+91 12345", and an empty office number records null.
                if (!TextUtils.isEmpty(mCurrentSelectedLocation?.contactPhoneCountryCode)) {
                    phoneNumber = "+" + mCurrentSelectedLocation?.contactPhoneCountryCode + " "
                }
                phoneNumber += mCurrentSelectedLocation?.getofficePhone()
                trackerPropertiesMap.put("vendor_office", phoneNumber)
            } else {
                trackerPropertiesMap.put("vendor_office", null)
            }

            if (!TextUtils.isEmpty(mCurrentSelectedLocation?.mobilePhone)) {
                var mobileNumber = ""
                if (!TextUtils.isEmpty(mCurrentSelectedLocation?.mobilePhoneCountryCode)) {
                    mobileNumber = "+" + mCurrentSelectedLocation?.mobilePhoneCountryCode + " "
                }
                mobileNumber += mCurrentSelectedLocation?.mobilePhone
                trackerPropertiesMap.put("vendor_mobile", mobileNumber)
            } else {
                trackerPropertiesMap.put("vendor_mobile", null)
            }
        }
    }

    /**
     * Uses the selected variant when its id is positive. Otherwise it uses the item's own id, so a
     * variant id of 0 falls back to mItem.id.
     */
    fun getItemId(): Int {
        return if (mItem.getSelectedVariantId() > 0) mItem.getSelectedVariantId() else mItem.id
    }

    /**
     * Wires the place-offer click, shows the form and the "place_offer" button, and hides the
     * already-placed layout and the check-offer button.
     */
    fun setViewsForRequestNotPlaced() {
        initializeListeners()

        placeOrderActionButton.visibility = View.VISIBLE
        placeOrderActionButton.setButtonText(getLocalizedString("place_offer"))

        custom_scroll_view.visibility = View.VISIBLE
        mAlreadyPlaceRequestLayout.visibility = View.GONE
        checkOfferActionButton.visibility = View.GONE
    }

    /**
     * Asks the server about one stock number. A null number sends an empty list, and a successful
     * body is stored and checked by checkAvailabilityStatus.
     */
    private fun checkAvailability(stockNumber: String?) {
        mProgress.visibility = View.VISIBLE
        val stockNumbers = ArrayList<String>()
        stockNumber?.let {
            stockNumbers.add(stockNumber)
        }

        val call = Api.getService().checkStockAvailablity(stockNumbers)
        val context = this.context
        call.enqueue(object : VDBCallback<CheckStockAvailablityResponse>(context) {
            override fun onResponse(call: Call<CheckStockAvailablityResponse>, response: Response<CheckStockAvailablityResponse>) {
                super.onResponse(call, response)
                mProgress.visibility = View.GONE
                if (response.isSuccessful) {
                    mProgress.visibility = View.GONE
                    val checkStockAvailabilityResponse = response.body()
                    if (checkStockAvailabilityResponse != null) {
                        stockAvailablity = checkStockAvailabilityResponse.stock_availablity
                        checkAvailabilityStatus(stockAvailablity)
                    }
                }
            }

            override fun onFailure(call: Call<CheckStockAvailablityResponse>, t: Throwable) {
                super.onFailure(call, t)
                Toast.makeText(this@BuyPDPFragment.context, getLocalizedString("error_request_buy"), Toast.LENGTH_LONG).show()
                mProgress.visibility = View.GONE
            }
        })
    }

    /**
     * Confirming the not-available dialog clicks mImageView, which runs whatever click action the
     * caller attached to that view.
     */
    private fun checkAvailabilityStatus(stockAvailablity: List<CheckStockAvailablityResponse.StockAvailablity>?) {
        if (!stockAvailablity.isNullOrEmpty()) {
            val activity = getActivity()
            // Only the first entry is checked; an empty list shows nothing. The dialog is
            // shown only while the activity is alive.
            if (!TextUtils.equals(stockAvailablity[0].Status, "Available") && activity != null && !activity.isDestroyed && !activity.isFinishing) {
                val errorDialog: MaterialDialog.Builder = MaterialDialog.Builder(requireActivity())
                errorDialog.content(getLocalizedString("single_available_item_check"))
                    .positiveText(getLocalizedString("ok"))
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        mImageView.performClick()
                    }
                errorDialog.show()
            }
        }
    }

    /**
     * Called after checkCanRequestAgain has updated the views for a successful reply.
     */
    interface RequestCallback {
        fun requestCall()
    }

    /**
     * Implemented by the host. onRequestPlaced gets the saved request after placeOrder succeeds,
     * and redirectToRequestScreen gets the earlier request chosen from the check-offer dialog.
     * Both receive "buy" as the type.
     */
    interface OnRequestPlacedListener {
        fun onRequestPlaced(
            type: String,
            stockItemRequest: StockRequest.StockItem,
            productType: String,
            pricemode: Int
        )

        fun redirectToRequestScreen(
            type: String,
            stockItemRequest: StockRequest.StockItem,
            productType: String,
            pricemode: Int
        )
    }

    /**
     * Sets the fragment's fields directly rather than through arguments. The bulk and modify flags
     * stay false unless the caller also attaches arguments.
     */
    companion object {
        fun newInstance(
            mItem: Item,
            mCurrentSelectedLocation: NewLocation?,
            jewelrySelectorParamObject: HashMap<String, Any?>,
            personalizationMap: HashMap<String, String>,
            isItemConfigurable: Boolean,
            mImageView: ImageView,
            mMenuItem: CustomMenu.MenuItem,
            clickName: String?,
            mListSize: Int,
            listener: OnRequestPlacedListener
        ): BuyPDPFragment {
            val singleUserFragment = BuyPDPFragment()
            singleUserFragment.mItem = mItem
            singleUserFragment.mListener = listener
            singleUserFragment.mCurrentSelectedLocation = mCurrentSelectedLocation
            singleUserFragment.jewelrySelectorParamObject = jewelrySelectorParamObject
            singleUserFragment.personalizationMap = personalizationMap
            singleUserFragment.isItemConfigurable = isItemConfigurable
            singleUserFragment.mImageView = mImageView
            singleUserFragment.mMenuItem = mMenuItem
            singleUserFragment.clickName = clickName
            singleUserFragment.mListSize = mListSize
            return singleUserFragment
        }
    }
}
