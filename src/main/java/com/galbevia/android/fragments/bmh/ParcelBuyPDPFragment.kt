/*
 * Lets a user request to buy part of a parcel item by entering a piece count and a total carat,
 * and shows an estimated total price for it. Two text watchers keep the two fields in step, using
 * the item's per-piece size and its price per carat, and onFocusChange snaps the carat to a whole
 * number of pieces. For a new request, a server check either shows this form or a panel to check
 * the existing request; a modified request is prefilled from arguments. Confirming builds a
 * StockItemRequest, posts it with Retrofit and passes the result to OnRequestPlacedListener. The
 * field estimatedTotalPrice drives the price text, the button state and its click listener.
 */
package com.galbevia.android.fragments.bmh

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.setFragmentResultListener

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.sylelia.android.data.CanRequestAgainResult
import com.sylelia.android.data.Constants
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockItemRequest
import com.sylelia.android.data.StockItemResponse
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.Utils
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbEditTextWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.AdvertisementEnumerations
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.ParcelUtils
import com.galbevia.android.utils.PriceUtils
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.util.ArrayList
import java.util.HashMap

import kotlin.math.roundToInt

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import retrofit2.Call
import retrofit2.Response

open class ParcelBuyPDPFragment : BMHBaseFragment(), View.OnClickListener,
    View.OnFocusChangeListener {
    /**
     * The item being requested, set only through newInstance. itemId, the price calculations and
     * the tracker map read it, several of them with !!.
     */
    private var mItem: Item? = null
    /**
     * True when editing an existing request. The fields are then prefilled from arguments, the
     * can-request-again check is skipped and the confirmation dialog uses the modify texts.
     */
    private var isModifiedRequest = false
    /**
     * Picks which layout onCreateView inflates.
     */
    private var fromBuyOfferInitiation = false
    /**
     * Receives the placed request, or the redirect to an existing one.
     */
    var mListener: OnRequestPlacedListener? = null
    var mAlreadyPlaceRequestLayout: RelativeLayout? = null
    var mRequestPlaced: VdbTextWidget? = null
    var customScrollView: ScrollView? = null
    var topLayout: LinearLayout? = null
    lateinit var requestedQuantityInputField: VdbInputField
    lateinit var requestedTotalCaratInputField: VdbInputField
    lateinit var commentsInputField: VdbInputField
    var placeOrderActionButton: VdbButtonWidget? = null
    var checkOfferActionButton: VdbButtonWidget? = null
    /**
     * Made visible while the comments or carat field has focus and hidden again on blur.
     */
    var tempView: View? = null
    var buttonLabel: String? = null
    var rootView: View? = null
    lateinit var requestedQuantityTextView: VdbTextWidget
    lateinit var requestedTotalCaratTextView: VdbTextWidget
    lateinit var pricePerCaratWidget: VdbTextWidget
    lateinit var estimatedTotalPriceTextView: VdbTextWidget
    lateinit var priceDisclaimerTextView: VdbTextWidget
    /**
     * Set only by the second newInstance. When it is non-null, setButtonTrackerMap adds the vendor
     * entries.
     */
    var mCurrentSelectedLocation: NewLocation? = null
    lateinit var mProgress: VdbProgressBar
    /**
     * Rebuilt on every checkParcel call and used by parseNumber. It stays null until onCreate runs
     * checkParcel.
     */
    private var df: DecimalFormat? = null
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    /**
     * Carats per piece, taken from the item in setData. Quantity is converted to carat by
     * multiplying by it, and carat back to quantity by dividing by it.
     */
    private var size = 0f

    /**
     * Names of the ParcelBuyInit menu items for the current price mode. showView checks this list
     * to decide whether each input field is shown.
     */
    private val parcelBuyInitMenuItemsList =
        ArrayList<String>()
    /**
     * Maps a menu item name to its long name; getLabelValue reads it for the field captions.
     */
    private var parcelBuyInitiationLabelsMenuItemsMap =
        HashMap<String, String>()
    /**
     * Equals the total carat times the item's price per carat, and 0.0 means there is no usable
     * input. It decides the price text, whether the place button is enabled and clickable, and
     * what updateBtnState reports.
     */
    var estimatedTotalPrice = 0.0
    /**
     * Cleared and refilled by setButtonTrackerMap, then passed to TrackerUtils.trackEvent.
     */
    var trackerPropertiesMap =
        HashMap<String, Any?>()
    /**
     * Told after every price update whether ordering is possible, through updateBtnState.
     */
    var updateBtnStateListener: UpdatePlaceOrderButtonStateListener? = null
    var jewelrySelectorParamObject =
        HashMap<String, Any?>()
    var personalizationMap =
        HashMap<String, String>()
    var isItemConfigurable = false
    /**
     * The last can-request-again result. The check-offer button reads it to build its dialog.
     */
    var canRequestAgain: CanRequestAgainResult? = null

    /**
     * Starts from the current locale's symbols. checkParcel forces '.' as the decimal separator,
     * so parseNumber reads and writes '.' in any locale.
     */
    var dfs = DecimalFormatSymbols(LocaleUtils.instance?.currentLocale)
    /**
     * Upper bound for the piece count. maximumRequestedTotalCarat is derived from it in setData:
     * with size 0.25 the cap is 9999 × 0.25 = 2499.75 ct.
     */
    var maximumRequestedQuantity = 9999

    var maximumRequestedTotalCarat = 0.0

    /**
     * This field and the next three come from arguments only for a modified request, and
     * initializeView uses them to prefill the form.
     */
    var parcelQuantity = 0
    var parcelOfferSize: String? = null
    var parcelOfferedTotalSalesPrice: String? = null
    var parcelComments: String? = null

    /**
     * Keeps quantity and price in step with the typed total carat. onTextChanged does the
     * cross-update, and afterTextChanged clamps the value and normalises its decimals.
     */
    private val requestedTotalCaratTextWatcher = object : TextWatcher {
        // Guards the removal of a leading zero against re-entrant edits
        private var isEditing = false

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Detached while this step runs and re-attached at its end, so the updates made here
            // are not handled again by this watcher.
            removeTextWatcher(requestedTotalCaratInputField, this)
            var value = s.toString()
            if (value.isEmpty() || value == ".") {
                value = ""
            }
            // Works only while the carat field is focused. When the quantity watcher writes into
            // this field, the field is not focused, so the two watchers do not drive each other in
            // a loop.
            if (requestedTotalCaratInputField.hasFocus()) {
                if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, "0")) {
                    // A trailing dot is dropped before parsing, so "1." becomes "1".
                    if (value.endsWith(".")) {
                        value = value.replace(".", "")
                    }
                    // A fractional value is padded or rounded by String.format; checkParcel
                    // returns true here, so "1.2" becomes "1.200".
                    if (value.contains(".")) {
                        value = if (checkParcel()) String.format("%.3f", value.toDouble())
                        else String.format("%.2f", value.toDouble())
                    }
                    // Quantity is the carat divided by size, rounded to the nearest whole piece.
                    // With size 0.5, 1.6 ct gives 3.2, which rounds to 3.
                    requestedQuantityInputField.setText((value.toDouble() / size).roundToInt().toString())
                    requestedTotalCaratInputField.setEditFieldDimensions(ViewGroup.LayoutParams.WRAP_CONTENT)
                    requestedTotalCaratInputField.setPrefixTextVisibility(View.VISIBLE)
                    // With a price per carat of 1000, 1.6 ct gives an estimated total of 1600.0.
                    estimatedTotalPrice = value.toDouble() * mItem?.getPricePerCarat()!!
                    updatePriceViews(estimatedTotalPrice)
                } else {
                    // An empty field or "0" shrinks the carat field, hides its unit prefix, clears
                    // the quantity and sets the price to zero, which disables the place button
                    // through updatePriceViews.
                    requestedTotalCaratInputField.setEditFieldDimensions(15)
                    requestedTotalCaratInputField.setPrefixTextVisibility(View.GONE)
                    requestedQuantityInputField.setText("")
                    estimatedTotalPrice = 0.0
                    updatePriceViews(estimatedTotalPrice)
                }
            }
            addTextWatcher(requestedTotalCaratInputField, this)
        }

        // The branches are tried in order: empty text, a lone zero, a value at or above the cap,
        // and otherwise decimal clean-up with the cursor kept in place.
        override fun afterTextChanged(s: Editable) {
            val inputFieldEditText: VdbEditTextWidget = requestedTotalCaratInputField.inputFieldEditText
            inputFieldEditText.removeTextChangedListener(this)
            if (s.isEmpty()) {
                s.append("")
            } else if (!isEditing && s.toString().length == 1 && s[0] == '0') {
                isEditing = true
                s.replace(0, 1, "")
                isEditing = false
            } else if ((if (TextUtils.equals(s.toString(), ".")) 0.0
                else DoubleUtils.getDoubleValue(s.toString())) >= maximumRequestedTotalCarat
            ) {
                // Reached when the value is greater than or equal to the cap, with "." counting as
                // 0. With size 0.5 the cap is 4999.5, so typing 5000 shows "4999.500" and sets the
                // quantity to 9999. Typing exactly the cap also rewrites the text in this format.
                val maxTotalCarat =
                    if (checkParcel()) String.format("%.3f", maximumRequestedTotalCarat)
                    else String.format("%.2f", maximumRequestedTotalCarat)
                inputFieldEditText.setText(maxTotalCarat)
                inputFieldEditText.setSelection(inputFieldEditText.text?.length ?: 1)
                requestedQuantityInputField.setText((maximumRequestedTotalCarat / size).roundToInt().toString())
                estimatedTotalPrice = maximumRequestedTotalCarat * mItem?.getPricePerCarat()!!
                updatePriceViews(estimatedTotalPrice)
            } else {
                // Looks for the dot one, two, three or four characters from the end, which means
                // one to four typed decimals. Each case either keeps the text as typed or passes
                // it through parseNumber. A NumberFormatException leaves the field as it stands.
                try {
                    val previousLength = inputFieldEditText.text?.length ?: 0
                    var value = s.toString()
                    val selectionStart = inputFieldEditText.selectionStart
                    // One decimal: "2.0" keeps its zero, while "2.5" goes through parseNumber and
                    // stays "2.5".
                    if (value.length >= 2 && value[value.length - 2] == '.') {
                        if (value[value.length - 1] == '0') {
                            inputFieldEditText.setText(value)
                        } else {
                            value = parseNumber(value)
                        }
                    }
                    // Any other exception here is recorded with Crashlytics, and value stays as it
                    // was before this step.
                    try {
                        // Two decimals: parseNumber runs only when neither decimal is '0', so
                        // "1.25" is reformatted while "1.20" and "1.05" keep their zeros, which
                        // DecimalFormat would otherwise strip.
                        if (value.length >= 3 && value[value.length - 3] == '.') {
                            if (value[value.length - 1] != '0' && value[value.length - 2] != '0') {
                                value = parseNumber(value)
                            } else {
                                inputFieldEditText.setText(value)
                            }
                        }
                    } catch (e: StringIndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                    try {
                        // Three decimals follow the same rule: "1.234" is reformatted and "1.230"
                        // is kept as typed.
                        if (value.length >= 4 && value[value.length - 4] == '.') {
                            if (value[value.length - 1] != '0' && value[value.length - 2] != '0'
                                && value[value.length - 3] != '0'
                            ) {
                                value = parseNumber(value)
                            } else {
                                inputFieldEditText.setText(value)
                            }
                        }
                    } catch (e: StringIndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                    // Four decimals means one digit past the three allowed. Because && binds
                    // tighter than ||, parseNumber runs when the first three decimals are all
                    // non-zero or the last digit is non-zero: "1.2341" becomes "1.234". Otherwise,
                    // for example "1.2300", the last character is deleted.
                    if (value.length >= 5 && value[value.length - 5] == '.') {
                        if (value[value.length - 4] != '0' && value[value.length - 3] != '0'
                            && value[value.length - 2] != '0' || value[value.length - 1] != '0'
                        ) {
                            value = parseNumber(value)
                            try {
                                // parseNumber can return a bare dot or a single decimal, so both
                                // are padded to two places. "1.0001" formats as "1." and becomes
                                // "1.00"; "1.1001" formats as "1.1" and becomes "1.10".
                                if (value[value.length - 1] == '.') {
                                    value += "00"
                                } else if (value[value.length - 2] == '.') {
                                    value += "0"
                                }
                            } catch (e: StringIndexOutOfBoundsException) {
                            }
                        } else {
                            // Drop the extra trailing digit
                            val builder = StringBuilder(value)
                            builder.deleteCharAt(value.length - 1)
                            value = builder.toString()
                            inputFieldEditText.setText(value)
                        }
                    }
                    // Written back while the watcher is detached, so this setText does not run the
                    // watcher again.
                    inputFieldEditText.setText(value)
                    // The old cursor position is shifted by the change in length. When "1.2341"
                    // with the cursor at 6 becomes "1.234", the cursor moves to 6 + (5 − 6) = 5.
                    val newSelection =
                        selectionStart + ((inputFieldEditText.text?.length ?: 0) - previousLength)
                    // A shifted position of 0 or past the end falls back to one before the end of
                    // a non-empty text.
                    if (newSelection > 0 && newSelection <= inputFieldEditText.text?.length!!) {
                        inputFieldEditText.setSelection(newSelection)
                    } else if (inputFieldEditText.text?.length!! > 0) {
                        inputFieldEditText.setSelection((inputFieldEditText.text?.length ?: 1) - 1)
                    }
                } catch (e: NumberFormatException) {
                }
            }
            // Re-attached only after all edits to s and to the field are done.
            inputFieldEditText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }

    /**
     * Mirrors the carat watcher in the other direction: the typed piece count sets the total carat
     * and the price.
     */
    private val requestedQuantityTextWatcher = object : TextWatcher {
        // Guards the removal of a leading zero against re-entrant edits
        private var isEditing = false

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Detached for the duration, the same as in the carat watcher.
            removeTextWatcher(requestedQuantityInputField, this)
            var value = s.toString()
            if (value.isEmpty() || value == ".") {
                value = ""
            }
            // The focus check keeps the carat watcher's writes into this field from coming back
            // into this code.
            if (requestedQuantityInputField.hasFocus()) {
                if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, "0")) {
                    // Values above the maximum make no update here; afterTextChanged clamps them.
                    if (value.toInt() <= maximumRequestedQuantity) {
                        // The carat is the quantity times size as a Float. With 3 pieces of 0.5
                        // the carat is "1.5", the field shows "1.500" and the price is 1.5 times
                        // the price per carat.
                        val totalCarat = (value.toInt() * size).toString()
                        estimatedTotalPrice = totalCarat.toDouble() * mItem?.getPricePerCarat()!!
                        val formattedTotalCarat =
                            if (checkParcel()) String.format("%.3f", totalCarat.toDouble())
                            else String.format("%.2f", totalCarat.toDouble())
                        updatePriceViews(estimatedTotalPrice)
                        requestedTotalCaratInputField.setText(formattedTotalCarat)
                        requestedTotalCaratInputField.setEditFieldDimensions(ViewGroup.LayoutParams.WRAP_CONTENT)
                        requestedTotalCaratInputField.setPrefixTextVisibility(View.VISIBLE)
                    }
                } else {
                    // An empty count or "0" sets the price to zero and clears and shrinks the
                    // carat field.
                    estimatedTotalPrice = 0.0
                    updatePriceViews(estimatedTotalPrice)
                    requestedTotalCaratInputField.setText("")
                    requestedTotalCaratInputField.setEditFieldDimensions(15)
                    requestedTotalCaratInputField.setPrefixTextVisibility(View.GONE)
                }
            }
            addTextWatcher(requestedQuantityInputField, this)
        }

        override fun afterTextChanged(s: Editable) {
            val inputFieldEditText: VdbEditTextWidget = requestedQuantityInputField.inputFieldEditText
            inputFieldEditText.removeTextChangedListener(this)
            if (s.isEmpty()) {
                s.append("")
            } else if (!isEditing && s[0] == '0') {
                isEditing = true
                s.replace(0, 1, "")
                isEditing = false
            } else if (s.toString().toInt() > maximumRequestedQuantity) {
                inputFieldEditText.setText(maximumRequestedQuantity.toString())
                inputFieldEditText.setSelection(inputFieldEditText.text?.length ?: 1)
                val totalCarat = (maximumRequestedQuantity * size).toString()
                estimatedTotalPrice = totalCarat.toDouble() * mItem?.getPricePerCarat()!!
                val formattedTotalCarat =
                    if (checkParcel()) String.format("%.3f", totalCarat.toDouble())
                    else String.format("%.2f", totalCarat.toDouble())
                updatePriceViews(estimatedTotalPrice)
                requestedTotalCaratInputField.setText(formattedTotalCarat)
            }
            inputFieldEditText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }

    /**
     * A host registers here to receive the enabled flag that updateBtnState sends.
     */
    fun setUpdateButtonStateListener(updateBtnStateListener: UpdatePlaceOrderButtonStateListener) {
        this.updateBtnStateListener = updateBtnStateListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fireBaseAnalyticsUtil = FireBaseAnalyticsUtil()

        // Called for its side effect of creating df before any parseNumber call; the returned
        // Boolean is ignored.
        this.checkParcel()
        df?.isDecimalSeparatorAlwaysShown = true
        dfs.decimalSeparator = '.'
        df?.decimalFormatSymbols = dfs
    }

    /**
     * The setup order matters. The menu list and label map must be filled before initializeView
     * calls showView and getLabelValue, and bindViews must set the lateinit views before anything
     * touches them. setData runs after the watchers are attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // fromBuyOfferInitiation chooses between the modify layout and the initiation layout.
        val resID =
            if (fromBuyOfferInitiation) R.layout.parcel_buy_offer_modify_single_item else R.layout.parcel_buy_offer_initiation_single_item
        rootView = inflater.inflate(resID, container, false)
        // These argument keys are read only for a modified request; a new request ignores the
        // bundle.
        if (isModifiedRequest && arguments != null) {
            parcelQuantity = requireArguments().getInt("parcel_quantity")
            parcelOfferSize = requireArguments().getString("parcel_offer_size")
            parcelOfferedTotalSalesPrice =
                requireArguments().getString("com.galbevia.android.REQUEST_TOTAL_OFFERED_PRICE")
            parcelComments = requireArguments().getString("com.galbevia.android.REQUEST_COMMENTS")
        }
        setCustomMenu()
        filterLabelValues()
        bindViews(rootView!!)
        initializeView(rootView!!)
        setLocalizationData()
        setData()
        setTypographyStyles()
        // A result under "item_data_modified" either hides the keyboard, when
        // collapsable_menu_clicked is set, or clears the carat field.
        setFragmentResultListener("item_data_modified")
        { requestKey: String, bundle: Bundle ->
            if (TextUtils.equals(requestKey, "item_data_modified")) {
                if (bundle.getBoolean("collapsable_menu_clicked", false)) {
                    UIUtil.hideKeyboard(requireActivity())
                } else {
                    requestedTotalCaratInputField.setText("")
                }
            }
        }
        return rootView!!
    }

    /**
     * A new request first asks the server whether a request can be made again, and the form is
     * shown or replaced by the check-offer panel from its answer. A modified request shows the
     * form at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isModifiedRequest) {
            checkCanRequestAgain("buy_diamond", object : RequestCallback {
                override fun requestCall() {
                    // The callback runs after success or failure, and a toast appears only when no
                    // item is set.
                    if (mItem == null) {
                        Toast.makeText(
                            context, getLocalizedString("item_not_found"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        } else {
            setViewsForRequestNotPlaced()
        }
    }

    fun setTypographyStyles() {
        requestedQuantityInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        requestedQuantityInputField.setPrefixTypographyStyle(Constants.INPUT_TEXT_16R)
        requestedTotalCaratInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        requestedTotalCaratInputField.setPrefixTypographyStyle(Constants.INPUT_TEXT_16R)
        commentsInputField.setInputFieldHeaderTypographyStyle(Constants.BODY_14R)
        commentsInputField.setSecondaryTextTypographyStyle(Constants.INPUT_TEXT_16R)
        commentsInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
    }

    /**
     * Collects the ParcelBuyInit menu item names allowed under mPriceMode. When parcelBuyInit is
     * null the list stays empty, so showView returns false and both input fields are hidden.
     * mCustomMenu must already be set.
     */
    open fun setCustomMenu() {
        if( mCustomMenu!!.parcelBuyInit != null) {
            val items = DataUtils.filteredMenuItemsOnPriceMode(
                mCustomMenu!!.parcelBuyInit!!.menuItems, mPriceMode
            )
            for (menu in items) {
                parcelBuyInitMenuItemsList.add(menu.name!!)
            }
        }
    }

    /**
     * Assigns every lateinit view used by the rest of the class, so it must run before
     * initializeView and before any watcher or focus callback.
     */
    private fun bindViews(rootView: View) {
        placeOrderActionButton = rootView.findViewById(R.id.place_order)
        checkOfferActionButton = rootView.findViewById(R.id.button_check_offer)
        topLayout = rootView.findViewById(R.id.top_layout)
        mAlreadyPlaceRequestLayout = rootView.findViewById(R.id.layout_request_placed)
        mRequestPlaced = rootView.findViewById(R.id.request_placed_text)
        customScrollView = rootView.findViewById(R.id.custom_scroll_view)
        tempView = rootView.findViewById(R.id.temp_view)
        requestedQuantityInputField = rootView.findViewById(R.id.requested_quantity_input_field)
        requestedTotalCaratInputField =
            rootView.findViewById(R.id.requested_total_carat_input_field)
        commentsInputField = rootView.findViewById(R.id.input_field_comments)
        requestedQuantityTextView = rootView.findViewById(R.id.txt_requested_quantity)
        requestedTotalCaratTextView = rootView.findViewById(R.id.txt_requested_total_carat)
        pricePerCaratWidget = rootView.findViewById(R.id.price_per_carat_widget)
        estimatedTotalPriceTextView = rootView.findViewById(R.id.txt_estimated_total_price)
        priceDisclaimerTextView = rootView.findViewById(R.id.txt_price_disclaimer)
        mProgress = rootView.findViewById(R.id.progress)
    }

    /**
     * For a modified request the texts are set before the watchers are attached, so the prefill
     * starts no recalculation. The price is taken from the stored offered total, not recomputed
     * from the carat.
     */
    private fun initializeView(rootView: View) {
        if (isModifiedRequest) {
            requestedQuantityInputField.setText(parcelQuantity.toString())
            val value =
                if (this.checkParcel()) String.format("%.3f", parcelOfferSize?.toDouble())
                else String.format("%.2f", parcelOfferSize?.toDouble())
            requestedTotalCaratInputField.setText(value)
            requestedTotalCaratInputField.setEditFieldDimensions(ViewGroup.LayoutParams.WRAP_CONTENT)
            val parseDouble = parcelOfferedTotalSalesPrice?.toDouble() ?: 0.0
            estimatedTotalPrice = parseDouble
            updatePriceViews(parseDouble)
            commentsInputField.setText(parcelComments)
        }
        requestedQuantityInputField.addTextWatchers(requestedQuantityTextWatcher)
        requestedTotalCaratInputField.addTextWatchers(requestedTotalCaratTextWatcher)
        requestedTotalCaratInputField.addEditTextFocusListener(this)
        requestedQuantityInputField.setInputType(InputType.TYPE_CLASS_NUMBER)
        rootView.requestFocus()
        // Each field is shown only when its menu item name is in parcelBuyInitMenuItemsList, and
        // each caption takes its field's visibility.
        requestedTotalCaratInputField.visibility =
            if (showView("InputFieldRequestedTotalCarat")) View.VISIBLE else View.GONE
        requestedQuantityInputField.visibility =
            if (showView("InputFieldRequestedTotalQuantity")) View.VISIBLE else View.GONE
        requestedQuantityTextView.visibility = requestedQuantityInputField.visibility
        requestedTotalCaratTextView.visibility = requestedTotalCaratInputField.visibility
        requestedTotalCaratInputField.setPrefixText(getLocalizedString("carat_unit"))
        // A new request starts with a compact carat field without its unit and a price shown as
        // "-".
        if (!isModifiedRequest) {
            requestedTotalCaratInputField.setEditFieldDimensions(15)
            requestedTotalCaratInputField.setPrefixTextVisibility(View.GONE)
            estimatedTotalPrice = 0.0
            updatePriceViews(estimatedTotalPrice)
        } else {
            requestedTotalCaratInputField.setPrefixText(getLocalizedString("carat_unit"))
            requestedTotalCaratInputField.setPrefixTextVisibility(View.VISIBLE)
        }
        requestedQuantityTextView.text = getLabelValue("InputFieldRequestedTotalQuantity", "")
        requestedTotalCaratTextView.text = getLabelValue("InputFieldRequestedTotalCarat", "")
        pricePerCaratWidget.setText(if (mItem?.getSubTitleDescription() != null) mItem?.getSubTitleDescription() else "")
        priceDisclaimerTextView.text = getLocalizedString("parcel_price_disclaimer")
        // While comments has focus, tempView is shown and the scroll view is scrolled to its
        // bottom edge after 200 ms. On blur, tempView is hidden in a posted runnable.
        commentsInputField.addEditTextFocusListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                tempView?.visibility = View.VISIBLE
                topLayout?.postDelayed(Runnable {
                    customScrollView?.scrollTo(0, customScrollView?.bottom!!)
                }, 200)
            } else {
                topLayout?.post { tempView?.visibility = View.GONE }
            }
        }
        // Focusing the carat field shows tempView and, after 200 ms, scrolls to 50 dp below the
        // field's bottom edge.
        requestedTotalCaratInputField.addEditTextFocusListener { view: View?, hasFocus ->
            if (hasFocus) {
                tempView?.visibility = View.VISIBLE
                topLayout?.postDelayed(Runnable {
                    customScrollView?.scrollTo(
                        0,
                        requestedTotalCaratInputField.bottom
                                + ViewUtils.parseDpValues(50)
                    )
                }, 200)
            } else {
                tempView?.visibility = View.GONE
            }
        }
        // Focusing the quantity field scrolls to 70 dp below its bottom edge and leaves tempView
        // as it is; blur hides it.
        requestedQuantityInputField.addEditTextFocusListener { view: View?, hasFocus ->
            if (hasFocus) {
                topLayout?.postDelayed(Runnable {
                    customScrollView?.scrollTo(
                        0,
                        requestedQuantityInputField.bottom + ViewUtils.parseDpValues(70)
                    )
                }, 200)
            } else {
                tempView?.visibility = View.GONE
            }
        }
    }

    /**
     * A price of 0.0 is shown as "-", and any other price is formatted by PriceUtils for the price
     * mode and product type and placed into the localized template. The three update calls at the
     * end read the field estimatedTotalPrice, not the parameter, so each caller assigns the field
     * first.
     */
    private fun updatePriceViews(price: Double) {
        val pricePerCarat =
            if (price == 0.0) "-"
            else PriceUtils.getRoundOffPrice(
                mPriceMode,
                FloatUtils.getFormattedFloatValue(price.toString()), mProductTypeString, ""
            )
        estimatedTotalPriceTextView.setText(
            String.format(
                getLocalizedString("estimated_total_price"),
                pricePerCarat
            )
        )
        updatePlaceOrderButtonState()
        updatePlaceRequestListener()
        updateBtnState()
    }

    /**
     * With no listener, a zero-price button cannot place a request even if it is tapped.
     */
    private fun updatePlaceRequestListener() {
        if (estimatedTotalPrice == 0.0) {
            placeOrderActionButton?.setOnClickListener(null)
        } else {
            placeOrderActionButton?.setOnClickListener { view: View? -> placeRequest() }
        }
    }

    /**
     * A public user is sent to login instead of seeing the confirmation.
     */
    fun placeRequest() {
        if (checkPublicUser()) {
            if (activity != null) {
                (activity as VdbBaseActivity?)?.goToLoginActivity(true)
            }
        } else {
            createBuyRequest()
        }
    }

    /**
     * Sets up the button shown when a request already exists. It opens the dialog built from the
     * stored canRequestAgain result.
     */
    fun setCheckOfferListener() {
        checkOfferActionButton?.setOnClickListener { view: View? ->
            if (checkPublicUser()) {
                if (activity != null) {
                    (activity as VdbBaseActivity?)?.goToLoginActivity(true)
                }
            } else {
                showCheckOfferDialog(canRequestAgain)
            }
        }
    }

    /**
     * The dialog text is the server message, which must be non-null. The positive button opens the
     * existing request.
     */
    fun showCheckOfferDialog(canRequestAgainResult: CanRequestAgainResult?) {
        if (checkPublicUser()) {
            if (activity != null) {
                (activity as VdbBaseActivity?)?.goToLoginActivity(true)
            }
        } else {
            MaterialDialog.Builder(requireContext())
                .content(canRequestAgainResult?.message!!)
                .positiveText(getLocalizedString("check_offer"))
                .negativeText(getLocalizedString("dismiss"))
                .positiveColorRes(R.color.default_purple_color)
                .negativeColorRes(R.color.default_purple_color)
                .onPositive { materialDialog: MaterialDialog, dialogAction: DialogAction? ->
                    goToRequestScreen(canRequestAgainResult)
                    materialDialog.dismiss()
                }.show()
        }
    }

    /**
     * The server sends the existing request as JSON, which Gson turns into a StockItem. A
     * "buyer_view" request takes the seller's location, and any other view type takes the buyer's.
     * The location is attached to the item, a tracking event is sent and the listener is asked to
     * redirect.
     */
    private fun goToRequestScreen(canRequestAgainResult: CanRequestAgainResult?) {
        val stockItemRequest = canRequestAgainResult!!.data!!.stockItemRequest
        val data = Gson().fromJson(
            stockItemRequest,
            StockRequest.StockItem::class.java
        )
        val location: NewLocation =
            if (TextUtils.equals(data.viewType, "buyer_view")) data.sellerLocation!! else data.buyerLocation!!
        val item = data.item
        item?.newLocation = location
        setButtonTrackerMap(
            "buy",
            getLocalizedString("check_offer"),
            "",
            "popup"
        )
        TrackerUtils.trackEvent(
            "button_click",
            context,
            trackerPropertiesMap,
            mPriceMode,
            mProductTypeString
        )
        mListener?.redirectToRequestScreen(
            "buy",
            data,
            mProductTypeString!!,
            mPriceMode
        )
    }

    /**
     * Both the quantity and the total carat must be non-empty before the confirmation is shown;
     * otherwise a toast appears. The dialog texts depend on isModifiedRequest.
     */
    private fun createBuyRequest() {
        val infoMsg =
            if (isModifiedRequest) getLocalizedString("confirm_modify") else getLocalizedString("confirm_request")
        val positiveTxt =
            if (isModifiedRequest) getLocalizedString("modify") else getLocalizedString("yes")
        val negativeTxt =
            if (isModifiedRequest) getLocalizedString("dismiss") else getLocalizedString("cancel")
        val quantityValue = requestedQuantityInputField.getText().toString()
        val totalCaratValue = requestedTotalCaratInputField.getText().toString()
        if (quantityValue.isNotEmpty() && totalCaratValue.isNotEmpty()) {
            placeRequest(infoMsg!!, positiveTxt!!, negativeTxt!!)
        } else {
            Toast.makeText(
                context, getLocalizedString("offer_price_cannot_be_empty"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Records an analytics action only when fireBaseAnalyticsUtil exists, then shows the
     * confirmation.
     */
    open fun placeRequest(message: String, positiveButtonText: String, negativeButtonText: String) {
        if (fireBaseAnalyticsUtil != null) {
            fireBaseAnalyticsUtil!!.setAction(
                "request_buy", itemId.toString(),
                "place_request"
            )
        }
        showOfferDialog(message, positiveButtonText, negativeButtonText)
    }

    /**
     * Only the positive button calls placeOrder; the negative button just closes the dialog.
     */
    fun showOfferDialog(message: String, positiveButtonText: String, negativeButtonText: String) {
        val build =
            MaterialDialog.Builder(requireContext()).content(message)
                .positiveText(positiveButtonText)
                .negativeText(negativeButtonText).onPositive { materialDialog: MaterialDialog, dialogAction: DialogAction? ->
                    placeOrder()
                    materialDialog.dismiss()
                }
        build.negativeColorRes(R.color.default_purple_color)
        build.positiveColorRes(R.color.default_purple_color)
        build.show()
    }

    /**
     * Shows the progress bar, builds the payload from the current fields and posts it. The
     * progress bar is hidden on every response and on failure. On a successful response with a
     * body, only the success dialog is shown if SignedUser.suppressNotificationForVdbInOrangeMode
     * is true for this context. Otherwise the listener receives the stored request.
     */
    open fun placeOrder() {
        mProgress.visibility = View.VISIBLE
        val stockRequestData: StockItemRequest = getStockItemRequest()
        val service = Api.getService()
            .stockItemRequest(stockRequestData)
        service.enqueue(object : VDBCallback<StockItemResponse?>(context) {
            override fun onResponse(
                call: Call<StockItemResponse?>,
                response: Response<StockItemResponse?>
            ) {
                super.onResponse(call, response)
                mProgress.visibility = View.GONE
                if (response.isSuccessful) {
                    val responseUser = response.body()
                    if (responseUser != null) {
                        if (SignedUser.suppressNotificationForVdbInOrangeMode(this@ParcelBuyPDPFragment.context)) {
                            showDialogForOrangeModeRequest()
                        } else {
                            val data =
                                responseUser.getData().stockItemRequest
                            // The seller location becomes the item's location only when both are
                            // present.
                            if (data.sellerLocation != null && data.item != null) {
                                data.item!!.newLocation = data.sellerLocation
                            }
                            if (mListener != null) mListener?.onRequestPlaced(
                                "buy",
                                data,
                                mProductTypeString!!,
                                mPriceMode
                            )
                        }
                    }
                }
            }

            // A failed call shows a long error toast.
            override fun onFailure(call: Call<StockItemResponse?>, t: Throwable) {
                super.onFailure(call, t)
                Toast.makeText(
                    this@ParcelBuyPDPFragment.context, getLocalizedString("error_request_buy"),
                    Toast.LENGTH_LONG
                ).show()
                mProgress.visibility = View.GONE
            }
        })
    }

    /**
     * A plain confirmation with a single OK button; nothing else follows from it.
     */
    open fun showDialogForOrangeModeRequest() {
        val infoMsg = getLocalizedString("request_submitted_successfully")
        val builder =
            MaterialDialog.Builder(requireContext()).content(infoMsg)
                .positiveText(getLocalizedString("ok"))
                .onPositive { materialDialog: MaterialDialog, dialogAction: DialogAction? ->
                    materialDialog.dismiss()
                }
        builder.positiveColorRes(R.color.default_purple_color)
        builder.show()
    }

    /**
     * Builds the payload from the field texts, so both fields must hold numbers; createBuyRequest
     * checks that they are non-empty. The payment type is always "COD", the total comes from
     * estimatedTotalPrice and the location id falls back to 0.
     */
    override fun getStockItemRequest(): StockItemRequest
    {
        val stockItemRequest = StockItemRequest()
        stockItemRequest.payment_type = "COD"
        stockItemRequest.comments = commentsInputField.getText().toString()
        stockItemRequest.quantity =
            requestedQuantityInputField.getText().toString().toInt()
        stockItemRequest.offer_size =
            requestedTotalCaratInputField.getText().toString().toDouble()
        stockItemRequest.offer_total_sales_price = estimatedTotalPrice.toString()
        stockItemRequest.offer_price_per_carat = mItem?.getUnformattedPricePerCaratValue()
        stockItemRequest.request_type = singleBuyRequestType
        stockItemRequest.price_mode = mPriceMode
        stockItemRequest.stock_item_id = itemId
        stockItemRequest.location_id = mItem?.getNewLocationId() ?: 0
        return stockItemRequest
    }

    private fun setLocalizationData() {
        commentsInputField.setInputFieldHeaderText(getLocalizedString("your_comment_optional"))
    }

    private fun addTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.addTextWatchers(textWatcher)
    }

    private fun removeTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.removeTextWatcher(textWatcher)
    }

    /**
     * Sends the text through df. parse and format cap the fraction at df's number of digits and
     * strip trailing zeros, and the separator is always shown: with "###.###", "1.2341" gives
     * "1.234" and "1.0001" gives "1.". A ParseException gives "", and df must already exist.
     */
    open fun parseNumber(v: String): String {
        try {
            val output = df!!.format(df!!.parse(v))
            return if (TextUtils.isEmpty(output)) "" else output
        } catch (e: ParseException) {
        }
        return ""
    }

    /**
     * Shows a view only when its menu item name was collected by setCustomMenu.
     */
    open fun showView(menuItem: String?): Boolean {
        return parcelBuyInitMenuItemsList.contains(menuItem)
    }

    /**
     * When the total-carat field loses focus, the carat is snapped to a whole number of pieces.
     * The computed value qty × size is rounded to the carat decimal places. If the typed carat exceeds it, the
     * quantity is bumped by one. Example with size 0.5 and qty 3: 1.6 becomes qty 4 and 2.0 ct,
     * while 1.3 becomes qty 3 and 1.5 ct.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val quantity = requestedQuantityInputField.getText().toString()
            val totalCarat = requestedTotalCaratInputField.getText().toString()
            // Snaps only when both fields hold text, so clearing one field leaves the other alone.
            if (!TextUtils.isEmpty(quantity) && !TextUtils.isEmpty(totalCarat)) {
                val parseTotalCarat = totalCarat.toDouble()
                // The Float product is widened to Double before rounding, which removes float
                // noise: 3 × 0.1f widens to 0.30000001192092896, and setScale turns it into 0.3.
                val offeredTotalCarat = BigDecimal.valueOf((quantity.toInt() * size).toDouble())
                    .setScale(if (checkParcel()) 3 else 2, RoundingMode.HALF_UP).toDouble()
                if (offeredTotalCarat < parseTotalCarat) {
                    adjustTotalCarat(((quantity.toInt() + 1) * size).toDouble(), quantity.toInt() + 1)
                } else {
                    adjustTotalCarat(offeredTotalCarat, quantity.toInt())
                }
            }
        }
    }

    /**
     * Sets the price first, because updatePriceViews reads the field. It then rewrites both fields
     * while neither has focus, so only the watchers' afterTextChanged steps run. onFocusChange
     * calls it on each blur with both fields filled, so the snackbar appears then even when the
     * values are already whole pieces.
     */
    fun adjustTotalCarat(expectedTotalCarat: Double, requestedQuantity: Int) {
        estimatedTotalPrice = mItem?.getPricePerCarat()!! * expectedTotalCarat
        updatePriceViews(estimatedTotalPrice)
        if (this.checkParcel()) requestedTotalCaratInputField.setText(
            String.format(
                "%.3f",
                expectedTotalCarat
            )
        ) else requestedTotalCaratInputField.setText(
            String.format(
                "%.2f",
                expectedTotalCarat
            )
        )
        requestedQuantityInputField.setText("" + requestedQuantity)
        showSnackBar()
    }

    /**
     * A missing or empty label falls back to the default, which is "" in initializeView.
     */
    open fun getLabelValue(key: String?, defaultLabelValue: String?): String? {
        val value = parcelBuyInitiationLabelsMenuItemsMap[key]
        return if (!TextUtils.isEmpty(value)) value!! else defaultLabelValue
    }

    /**
     * Finds the ParcelBuyInit search item for the product type and maps each name to its long name
     * for the current price mode. Both name and longName must be non-null.
     */
    open fun filterLabelValues() {
        val searchItem = mCustomMenu!!.getSearchItem(
            mCustomMenu!!.parcelBuyInit,
            "ParcelBuyInit", mProductTypeString
        )
        if (searchItem != null) {
            val items = DataUtils.filteredMenuItemsOnPriceMode(
                searchItem.menuItems, mPriceMode
            )
            for (menu in items) {
                parcelBuyInitiationLabelsMenuItemsMap[menu.name!!] = menu.longName!!
            }
        }
    }

    /**
     * Without an item, size stays 0 and the carat cap stays 0.0.
     */
    private fun setData() {
        if (mItem != null) {
            size = if (mItem != null) mItem!!.size else 1.0f
            // The carat cap is the piece cap times size: 9999 × 0.5 = 4999.5.
            maximumRequestedTotalCarat = (maximumRequestedQuantity * size).toDouble()
        }
        // New requests start with empty comments, quantity and total carat fields
        if (!isModifiedRequest) {
            commentsInputField.setText("")
            requestedQuantityInputField.setText("")
            requestedTotalCaratInputField.setText("")
        }
        // Sends the starting enabled state to the host; for a new request the price is 0.0, so the
        // flag is false.
        updateBtnState()
    }

    /**
     * The item's unformatted total price.
     */
    override fun getTotalOfferedPrice(): String? {
        return mItem?.getUnformattedTotalPriceValue(false)
    }

    /**
     * Shows the progress bar and asks the server whether the item can be requested again for this
     * type and price mode. The result is stored for the check-offer dialog. If it holds no
     * stockItemRequest, the form is shown; otherwise the form is swapped for the existing-request
     * panel. An unsuccessful response changes no layout, and the listener runs after success and
     * after failure.
     */
    private fun checkCanRequestAgain(requestType: String, listener: RequestCallback) {
        mProgress.visibility = View.VISIBLE
        val canRequestAgainCall = Api.getService()
            .getCanRequestAgain(itemId, requestType, mPriceMode)
        canRequestAgainCall.enqueue(object : VDBCallback<CanRequestAgainResult?>(activity) {
            override fun onResponse(
                call: Call<CanRequestAgainResult?>,
                response: Response<CanRequestAgainResult?>
            ) {
                super.onResponse(call, response)
                mProgress.visibility = View.GONE
                if (response.isSuccessful) {
                    val result = response.body()
                    this@ParcelBuyPDPFragment.canRequestAgain = result
                    if (result?.data?.stockItemRequest == null) {
                        setViewsForRequestNotPlaced()
                    } else {
                        // A request already exists: offer to check it instead of placing a new one
                        placeOrderActionButton?.visibility = View.GONE
                        customScrollView?.visibility = View.GONE
                        mAlreadyPlaceRequestLayout?.visibility = View.VISIBLE
                        mRequestPlaced?.text = result?.message
                        checkOfferActionButton?.visibility = View.VISIBLE
                        setCheckOfferListener()
                    }
                }
                listener.requestCall()
            }

            override fun onFailure(call: Call<CanRequestAgainResult?>, t: Throwable) {
                super.onFailure(call, t)
                mProgress.visibility = View.GONE
                listener.requestCall()
            }
        })
    }

    override fun onClick(v: View) {}
    /**
     * The map is cleared first, so entries from an earlier call do not carry over. The vendor
     * entries are added only when a location is selected, and vendor_location_name only when the
     * item has locations. The phone entries are written as "+code number", so code "91" and number
     * "12345" give "+91 12345", or null when the number is empty.
     */
    fun setButtonTrackerMap(
        shortname: String,
        long_name: String?,
        description: String?,
        inputType: String?
    ) {
        trackerPropertiesMap.clear()
        trackerPropertiesMap["button_name"] = shortname
        trackerPropertiesMap["product_company_name"] = mItem?.vendor_name
        trackerPropertiesMap["product_company_id"] = mItem?.vendor_id
        trackerPropertiesMap["button_click_type"] = inputType
        trackerPropertiesMap["button_location"] = "primary"
        trackerPropertiesMap["button_description"] = description
        trackerPropertiesMap["button_long_name"] = long_name
        val typeName = TrackerUtils.getProductType(mProductTypeString)
        trackerPropertiesMap["product_type_enum"] =
            AdvertisementEnumerations.getProductTypeEnum(typeName)
        trackerPropertiesMap["product_id"] = itemId
        trackerPropertiesMap["product_stock_num"] = mItem?.onlyStockNumber
        trackerPropertiesMap["product_name"] = mItem?.getTitle(
            false,
            false,
            true,
            false,
            mPriceMode
        )
        if (mCurrentSelectedLocation != null) {
            if (mItem?.locations?.isNotEmpty() == true) {
                trackerPropertiesMap["vendor_location_name"] =
                    mCurrentSelectedLocation?.locationName
            }
            trackerPropertiesMap["vendor_contact"] =
                mCurrentSelectedLocation?.contactPerson
            trackerPropertiesMap["vendor_address"] =
                mCurrentSelectedLocation?.streetAddress
            trackerPropertiesMap["vendor_city"] =
                mCurrentSelectedLocation?.city
            trackerPropertiesMap["vendor_state"] =
                mCurrentSelectedLocation?.state
            trackerPropertiesMap["vendor_zip"] =
                mCurrentSelectedLocation?.zip
            trackerPropertiesMap["vendor_country"] =
                mCurrentSelectedLocation?.country
            trackerPropertiesMap["vendor_email"] =
                mCurrentSelectedLocation?.contactEmail
            if (!TextUtils.isEmpty(mCurrentSelectedLocation?.getofficePhone())) {
                val officeValue = StringBuilder()
                if (!TextUtils.isEmpty(mCurrentSelectedLocation?.contactPhoneCountryCode)) {
                    officeValue.append("+")
                    officeValue.append(mCurrentSelectedLocation?.contactPhoneCountryCode)
                    officeValue.append(" ")
                }
                officeValue.append(mCurrentSelectedLocation?.getofficePhone())
                trackerPropertiesMap["vendor_office"] = officeValue.toString()
            } else {
                trackerPropertiesMap["vendor_office"] = null
            }
            if (!TextUtils.isEmpty(mCurrentSelectedLocation?.mobilePhone)) {
                val mobileValue = StringBuilder()
                if (!TextUtils.isEmpty(mCurrentSelectedLocation?.mobilePhoneCountryCode)) {
                    mobileValue.append("+")
                    mobileValue.append(mCurrentSelectedLocation?.mobilePhoneCountryCode)
                    mobileValue.append(" ")
                }
                mobileValue.append(mCurrentSelectedLocation?.mobilePhone)
                trackerPropertiesMap["vendor_mobile"] = mobileValue.toString()
            } else {
                trackerPropertiesMap["vendor_mobile"] = null
            }
        }
    }

    /**
     * Throws if no item is set, so every caller needs an item.
     */
    val itemId: Int
        get() = mItem!!.id

    /**
     * onRequestPlaced follows a successful order. redirectToRequestScreen follows the check-offer
     * dialog.
     */
    interface OnRequestPlacedListener {
        fun onRequestPlaced(
            type: String,
            stockItem: StockRequest.StockItem,
            productType: String,
            priceMode: Int
        )

        fun redirectToRequestScreen(
            type: String,
            stockItem: StockRequest.StockItem,
            productType: String,
            priceMode: Int
        )
    }

    /**
     * Shows the form and the place button, whose text is the product type's "PlaceOffer" value.
     * The click listener follows the current price, so a zero price leaves the button without one.
     */
    fun setViewsForRequestNotPlaced() {
        updatePlaceRequestListener()
        placeOrderActionButton?.setVisibility(View.VISIBLE)
        placeOrderActionButton?.setButtonText(
            Utils.getParcelCustomizedValue(
                mProductTypeString,
                "PlaceOffer",
                mPriceMode
            )
        )
        customScrollView?.setVisibility(View.VISIBLE)
        mAlreadyPlaceRequestLayout?.setVisibility(View.GONE)
        checkOfferActionButton?.setVisibility(View.GONE)
    }

    /**
     * Enabled only when the estimated price is non-zero.
     */
    fun updatePlaceOrderButtonState() {
        if (estimatedTotalPrice == 0.0) {
            placeOrderActionButton?.setButtonDisabled()
        } else {
            placeOrderActionButton?.setButtonEnabled()
        }
    }

    /**
     * Reports true only for a positive price, and does nothing when no listener is registered.
     */
    fun updateBtnState() {
        var enableBtn = false
        enableBtn = estimatedTotalPrice > 0.0
        if (updateBtnStateListener != null) {
            updateBtnStateListener!!.updatePlaceOrderButtonState(enableBtn)
        }
    }

    /**
     * Returns "0.0" without an item; otherwise returns the item's price per carat as text.
     */
    fun offeredPricePerCarat(): String
    {
        return if (mItem != null) mItem?.getPricePerCarat().toString() else "0.0"
    }

    fun offeredTotalPrice(): String
    {
        return estimatedTotalPrice.toString()
    }

    /**
     * Clearing focus fires onFocusChange, which snaps the carat to whole pieces and updates the
     * price.
     */
    fun totalCaratFocusClear()
    {
        if (requestedTotalCaratInputField.hasFocus()) {
            requestedTotalCaratInputField.clearFocus()
        }
    }

    /**
     * Returns false while either field is empty. Otherwise it compares qty × size, rounded to the carat
     * decimal places, with the typed carat. With size 0.5, qty 3 and 1.6 ct this gives 1.5 ≠ 1.6, so true.
     */
    fun isTotalCaratMismatch(): Boolean
    {
        val qty = requestedQuantityInputField.getText().toString()
        val totalCarat = requestedTotalCaratInputField.getText().toString()
        if (TextUtils.isEmpty(qty) || TextUtils.isEmpty(totalCarat)) return false
        val calculatedTotalCarat = BigDecimal.valueOf((qty.toInt() * size).toDouble())
            .setScale(if (checkParcel()) 3 else 2, RoundingMode.HALF_UP).toDouble()
        return calculatedTotalCarat != totalCarat.toDouble()
    }

    /**
     * Anchored to rootView, which onCreateView must already have set. Up to three lines of the
     * localized alert are shown.
     */
    fun showSnackBar() {
        val snackbar = Snackbar.make(
            rootView!!,
            getLocalizedString("total_carat_modification_alert"), Snackbar.LENGTH_SHORT
        )
        val snackbarView = snackbar.view
        val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        textView.maxLines = 3
        snackbar.show()
    }

    /**
     * Returns true in every case. Its real work is the side effect of assigning a new df on each
     * call. That df caps fractions at three digits ("###.###") only for a diamond or lab-grown
     * parcel whose caratDecimalPlace shortName is "3", and at two ("###.##") otherwise. Each new
     * df always shows the decimal separator and uses '.' as that separator.
     */
    private fun checkParcel(): Boolean {
        val isDiamondParcel: Boolean? = mProductTypeString?.let {
            ParcelUtils.getInstance(it)?.isDiamondParcel
        }
        val isLabParcel: Boolean? = mProductTypeString?.let {
            ParcelUtils.getInstance(it)?.isLabgrownParcel
        }
        // Three decimals need both the parcel flag and the matching product type string. A
        // "diamond" product whose isDiamondParcel is false still gets "###.##".
        df = if (isDiamondParcel == true && TextUtils.equals(
                mProductTypeString,
                "diamond"
            ) || isLabParcel == true && TextUtils.equals(
                mProductTypeString,
                "lab_grown_diamond"
            )
        ) {
            if (mCustomMenu?.caratDecimalPlace != null && mCustomMenu?.caratDecimalPlace!= null &&
                TextUtils.equals(mCustomMenu!!.caratDecimalPlace!!.shortName, "3")
            ) DecimalFormat("###.###") else DecimalFormat("###.##")
        } else {
            DecimalFormat("###.##")
        }
        df?.isDecimalSeparatorAlwaysShown = true
        dfs.decimalSeparator = '.'
        df?.decimalFormatSymbols = dfs
        return true
    }

    companion object {
        /**
         * Used when creating or modifying an offer. The bundle becomes the arguments that
         * onCreateView reads for a modified request.
         */
        fun newInstance(
            item: Item,
            isModify: Boolean,
            fromBuyOfferInitiation: Boolean,
            bundle: Bundle,
            listener: OnRequestPlacedListener
        ): ParcelBuyPDPFragment {
            val fragment = ParcelBuyPDPFragment()

            fragment.mItem = item
            fragment.isModifiedRequest = isModify
            fragment.fromBuyOfferInitiation = fromBuyOfferInitiation
            fragment.mListener = listener
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Used for a new request: isModifiedRequest stays false, no arguments are set, and a
         * selected location is stored for tracking.
         */
        fun newInstance(
            item: Item,
            currentSelectedLocation: NewLocation?,
            jewelrySelectorParamObject: HashMap<String, Any?>,
            personalizationMap: HashMap<String, String>,
            isItemConfigurable: Boolean,
            listener: OnRequestPlacedListener
        ): ParcelBuyPDPFragment {
            val fragment = ParcelBuyPDPFragment()
            fragment.mItem = item
            fragment.mListener = listener
            fragment.mCurrentSelectedLocation = currentSelectedLocation
            fragment.jewelrySelectorParamObject = jewelrySelectorParamObject
            fragment.personalizationMap = personalizationMap
            fragment.isItemConfigurable = isItemConfigurable
            return fragment
        }
    }

    /**
     * Called once the can-request-again call finishes, whether it succeeded or failed.
     */
    interface RequestCallback {
        fun requestCall()
    }

    /**
     * Receives true when the estimated price is positive.
     */
    interface UpdatePlaceOrderButtonStateListener {
        fun updatePlaceOrderButtonState(enable: Boolean)
    }
}
