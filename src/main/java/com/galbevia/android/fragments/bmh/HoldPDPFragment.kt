/*
 * Shows a hold-request form on a product page and sends the hold to the server. onCreate builds
 * the list of hold durations. If the custom menu has an entry for the product type, that entry's
 * comma-separated list is used; otherwise seven translated defaults from 6 to 72 hours are used.
 * onCreateView binds the views and fills the picker. For non-configurable items, onViewCreated
 * asks the server whether a new hold may be placed and shows either the form or an "already
 * placed" panel with a check-offer button. Placing a request goes through a confirm dialog, then
 * placeOrder, then OnRequestPlacedListener. newInstance sets the item, listener and selector maps
 * directly on the instance before the fragment is attached.
 */
package com.galbevia.android.fragments.bmh

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sylelia.android.data.CanRequestAgainResult
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.Item
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.RequestAdditionalAttributes
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockItemRequest
import com.sylelia.android.data.StockItemResponse
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.HoldSpinnerView
import com.galbevia.android.controllers.PDPHoldSpinner
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.AdvertisementEnumerations
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils
import retrofit2.Call
import retrofit2.Response
import java.util.Arrays

/**
 * Hold variant of BMHBaseFragment. Only the place-request button is routed through onClick by
 * setListener; the check-offer button gets its own lambda in setCheckOfferListener.
 */
class HoldPDPFragment : BMHBaseFragment(), View.OnClickListener {
    lateinit var mHoldHoursTitle: VdbTextWidget
    lateinit var mHoldHoursButton: HoldSpinnerView
    lateinit var mPlaceRequest: VdbButtonWidget
    lateinit var temp_view: View
    private lateinit var mAlreadyPlaceRequestLayout: RelativeLayout
    private lateinit var mParentPlaceRequestLayout: RelativeLayout
    private lateinit var top_layout: LinearLayout
    lateinit var mRequestPlaced: VdbTextWidget
    private var vdbColors: VdbColors? = null
    /**
     * In the default path this holds the seven formatted labels that back mSelectProductHourList.
     * In the custom-menu path it is only sized to the list and its entries stay null.
     */
    lateinit var holdHours: Array<String?>
    /**
     * Entries shown in the hold picker. onItemSelected indexes into this list by spinner position,
     * so it must match what populateSpinner was given.
     */
    var mSelectProductHourList: List<String> = ArrayList()
    val trackerPropertiesMap = HashMap<String?, Any?>()
    var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    /**
     * Read from the arguments in onCreate. newInstance passes an empty bundle, so it stays false
     * on that path.
     */
    private var requestModify = false
    /**
     * Optional comment text placed into the comments field in onCreateView, after the views are
     * bound.
     */
    private var requestComments: String? = null
    lateinit var inputFieldComments: VdbInputField
    private lateinit var custom_scroll_view: ScrollView
    var spinner: PDPHoldSpinner? = null
    private var imgArrowIcon: ImageView? = null
    lateinit var mProgress: VdbProgressBar
    lateinit var mItem: Item
    /**
     * Same entries as mSelectProductHourList. getHoursModifiedValue uses its first entry when
     * nothing is selected.
     */
    var hours: List<String>? = null
    /**
     * Number-only form of the picked entry, with the "hours" word removed. It stays null until the
     * picker reports a selection, and getStockItemRequest prefers it over the displayed text.
     */
    private var mSelectedHourValue: String? = null
    private lateinit var mCheckOffer: VdbButtonWidget
    /**
     * Set only when the server says a new request cannot be made. The check-offer dialog reads its
     * message and stored request.
     */
    var canRequestAgain: CanRequestAgainResult? = null
    var mListener: OnRequestPlacedListener? = null
    /**
     * True when the durations come from the custom menu. Those entries are bare numbers, so "
     * hours" is added for display.
     */
    var hoursCustomized = false
    var mCurrentSelectedLocation: NewLocation? = null
    /**
     * Configurator choices sent as additionalAttributes.config. ConfiguratorOptionValue entries
     * send their value; any other value sends an empty string under the same key.
     */
    var jewelrySelectorParamObject = HashMap<String?, Any?>()
    var personalizationMap = HashMap<String?, String?>()
    /**
     * When true, the server check is skipped and the form is shown at once.
     */
    var isItemConfigurable = false


    /**
     * Runs before any view exists, so only arguments, analytics and the duration list are prepared
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            requestModify = bundle.getBoolean("com.galbevia.android.REQUEST_MODIFY", false)
            requestComments = bundle.getString("com.galbevia.android.REQUEST_COMMENTS")
        }
        fireBaseAnalyticsUtil = FireBaseAnalyticsUtil()
        // mCustomMenu comes from the base fragment. A null productHoldHour or menuItems selects
        // the default durations.
        val productHoldHour = mCustomMenu.productHoldHour
        val menuItems = productHoldHour?.menuItems
        val hours = LanguageTranslationManager.instance?.getTranslatedValue("hours")
        if (menuItems != null) {
            hoursCustomized = true
            // Each menu item is matched against the "<product type> hh" key for the current
            // product type. If several items match, the last one wins; if none match, the list
            // stays empty.
            for (i in menuItems.indices) {
                val key = menuItems[i].name
                if (TextUtils.equals(mProductTypeString, "diamond") && TextUtils.equals(
                        key,
                        "diamond hh"
                    )
                ) {
                    // The description is split on commas, and only trailing empty pieces are
                    // dropped. For example, "6,12,24," gives ["6","12","24"], while spaces next to
                    // a comma are kept in the entries.
                    mSelectProductHourList =
                        menuItems[i].description!!.split((",").toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray().toList()
                } else if (TextUtils.equals(mProductTypeString, "gemstone") && TextUtils.equals(
                        key,
                        "gemstone hh"
                    )
                ) {
                    mSelectProductHourList =
                        menuItems[i].description!!.split((",").toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray().toList()
                } else if (TextUtils.equals(mProductTypeString, "jewelry") && TextUtils.equals(
                        key,
                        "jewelry hh"
                    )
                ) {
                    mSelectProductHourList =
                        menuItems[i].description!!.split((",").toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray().toList()
                } else if (TextUtils.equals(mProductTypeString, "lab_grown_diamond") && TextUtils.equals(
                        key,
                        "lab_grown_diamond hh"
                    )
                ) {
                    mSelectProductHourList =
                        menuItems[i].description!!.split((",").toRegex()).dropLastWhile it@{ it.isEmpty() }
                            .toTypedArray().toList()
                }
            }
            // Only sizes the array in this path; the picker uses mSelectProductHourList.
            holdHours = arrayOfNulls(mSelectProductHourList.size)
        } else {
            hoursCustomized = false
            // Each label is formatted as "<number> <translated hours>" in the current locale. With
            // a translation of "hours", the first label is "6 hours".
            holdHours =
                arrayOf<String?>(
                    java.lang.String.format(
                        LocaleUtils.instance?.currentLocale,
                        "%s %s",
                        6,
                        hours
                    ),
                    java.lang.String.format(
                        LocaleUtils.instance?.currentLocale,
                        "%s %s",
                        12,
                        hours
                    ),
                    java.lang.String.format(
                        LocaleUtils.instance?.currentLocale,
                        "%s %s",
                        24,
                        hours
                    ),
                    java.lang.String.format(
                        LocaleUtils.instance?.currentLocale,
                        "%s %s",
                        36,
                        hours
                    ),
                    java.lang.String.format(
                        LocaleUtils.instance?.currentLocale,
                        "%s %s",
                        48,
                        hours
                    ),
                    java.lang.String.format(
                        LocaleUtils.instance?.currentLocale,
                        "%s %s",
                        60,
                        hours
                    ),
                    java.lang.String.format(
                        LocaleUtils.instance?.currentLocale,
                        "%s %s",
                        72,
                        hours
                    )
                )
            // Every element is a non-null formatted string, so the cast to List<String> holds.
            // Arrays.asList returns a fixed-size list backed by holdHours.
            @Suppress("UNCHECKED_CAST")
            mSelectProductHourList = Arrays.asList(*holdHours) as List<String>
        }
        // The local hours above is the translated word; the field keeps the picker's entries.
        this.hours = mSelectProductHourList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // bindViews must run before setLocalizationData and the comment prefill, because both
        // touch lateinit views that bindViews assigns.
        val layout = inflater.inflate(R.layout.fragment_hold_pdp, container, false)
        bindViews(layout)
        setLocalizationData()
        if (requestComments != null) {
            inputFieldComments.setText(requestComments)
        }
        // Runs last, after the picker has been populated.
        setCustomSettings()
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configurable items go straight to the form. Other items first ask the server about
        // request type "hold_diamond", and the callback runs only when the form is shown.
        when (isItemConfigurable) {
            false -> {
                checkCanRequestAgain("hold_diamond", object : RequestCallback {
                    override fun requestCall() {
                        if (mItem == null) {
                            Toast.makeText(
                                context,
                                getLocalizedString("item_not_found"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
            }

            true -> {
                setViewsForRequestNotPlaced()
            }
        }

    }

    /**
     * Called from setViewsForRequestNotPlaced, so the place-request button responds only once the
     * form is visible.
     */
    private fun setListener() {
        mPlaceRequest.setOnClickListener(this)
    }

    private fun setLocalizationData() {
        inputFieldComments.setInputFieldHeaderText(getLocalizedString("your_comments_optional"))
        // The title key is chosen with gemstone first, then jewelry, then the general key.
        mHoldHoursTitle.text = getLocalizedString(
            if (isProductTypeGemStone) "pick_a_date_to_hold_gem" else if (this.isProductTypeJewelry) "pick_a_date_to_hold_jew" else "pick_a_date_to_hold"
        )
        // Resets the spinner to its first entry without animation before the list is attached.
        spinner?.setSelection(0, false)
        mHoldHoursButton.populateSpinner(
                mSelectProductHourList, object : AdapterView.OnItemSelectedListener {
                // Works out the number of hours for the picked entry and sets the text shown on
                // the picker.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    var value = mSelectProductHourList[position]
                    if (value.contains(getLocalizedString("hours"))) {
                        // The translated "hours" word is removed so that only the number remains.
                        // For example, "24 hours" gives "24".
                        value = value.replace(getLocalizedString("hours"), "").trim { it <= ' ' }
                    }
                    // Each entry must reduce to integer text here; toInt throws
                    // NumberFormatException otherwise.
                    val count = value.toInt()
                    // This stored number, not the displayed label, is what the request sends, so a
                    // "days" label never reaches the server.
                    mSelectedHourValue = value
                    // Durations over 72 hours are shown in whole days using integer division. For
                    // example, 96 gives "4 days" and 100 also gives "4 days".
                    if (count > 72) {
                        val days = count / 24
                        mHoldHoursButton.setCurrentSelectedValue(
                            days.toString() + " " + getLocalizedString(
                                "days"
                            )
                        )
                    } else {
                        var value1: String? = null
                        // Custom-menu entries are bare numbers, so "24" is shown as "24 hours".
                        // Default entries already contain the word and are shown as they are.
                        value1 =
                            if (hoursCustomized) mSelectProductHourList[position] + " " + getLocalizedString(
                                "hours"
                            ) else mSelectProductHourList[position]
                        mHoldHoursButton.setCurrentSelectedValue(value1)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }, spinner)
    }

    private fun bindViews(rootView: View) {
        // Colours are read from the hosting activity, so the fragment must be attached when views
        // are bound.
        vdbColors = ViewUtils.getActivity(requireContext()).mColors
        mHoldHoursButton = rootView.findViewById(R.id.hold_date_picker)
        mPlaceRequest = rootView.findViewById(R.id.place_request)
        mHoldHoursTitle = rootView.findViewById(R.id.hold_hours_title)
        top_layout = rootView.findViewById(R.id.top_layout)
        inputFieldComments = rootView.findViewById(R.id.input_field_comments)
        temp_view = rootView.findViewById(R.id.temp_view)
        custom_scroll_view = rootView.findViewById(R.id.custom_scroll_view)
        // The spinner and arrow are looked up inside the hold picker view, not the fragment root.
        spinner = mHoldHoursButton.findViewById(R.id.spinner)
        imgArrowIcon = mHoldHoursButton.findViewById(R.id.arrow_icon)
        mProgress = rootView.findViewById(R.id.progress)
        mRequestPlaced = rootView.findViewById(R.id.request_placed_text)
        mAlreadyPlaceRequestLayout = rootView.findViewById(R.id.layout_request_placed)
        mCheckOffer = rootView.findViewById(R.id.check_offer_)
        mParentPlaceRequestLayout = rootView.findViewById(R.id.parentRelative)


        // When the comments field gains focus, a spacer view is shown and the scroll view jumps to
        // its bottom after 200 ms, so the layout with the spacer is in place first. On focus loss
        // the spacer is hidden in a posted runnable.
        inputFieldComments.addEditTextFocusListener { selected, v ->
            if (v) {
                temp_view.setVisibility(View.VISIBLE)
                custom_scroll_view.postDelayed(Runnable {
                    custom_scroll_view.scrollTo(
                        0,
                        custom_scroll_view.bottom
                    )
                }, 200)
            } else {
                top_layout.post(Runnable { temp_view.setVisibility(View.GONE) })
            }
        }
    }

    private fun setCustomSettings() {
        // Marks the hold picker as selected. This is its only custom setting.
        mHoldHoursButton.setSelected(true)
    }

    /**
     * Builds the hold request from the current form state. hold_hours comes from the picker's
     * selected entry with the "hours" word removed.
     */
    override fun getStockItemRequest(): StockItemRequest {
        // Fields are filled from the form, the item, and the selector maps passed to newInstance.
        val stockItemRequest = StockItemRequest()
        // setting static type as Hold
        stockItemRequest.request_type = singleHoldRequestType
        // user comments
        stockItemRequest.comments = inputFieldComments.text.toString()
        stockItemRequest.stock_item_id = getItemId()
        stockItemRequest.price_mode = mPriceMode
        // The stored number from the picker is used when present; otherwise the picker's displayed
        // text is used and cleaned up by getHoursModifiedValue.
        val value = mSelectedHourValue ?: mHoldHoursButton.currentSelectedValue
        stockItemRequest.hold_hours = getHoursModifiedValue(value)
        // The location id comes from the item passed in, not from mCurrentSelectedLocation.
        stockItemRequest.location_id = mItem.getNewLocationId()
        // additionalAttributes is created only when there is something to send. Every config key
        // is sent, with an empty string when the value is not a ConfiguratorOptionValue.
        if (jewelrySelectorParamObject.isNotEmpty()) {
            stockItemRequest.additionalAttributes = RequestAdditionalAttributes()
            stockItemRequest.additionalAttributes.config = JsonObject()
            for ((key, value1) in jewelrySelectorParamObject) {
                if (value1 is ConfiguratorOptionValue) {
                    stockItemRequest.additionalAttributes.config.addProperty(key, value1.value)
                } else {
                    stockItemRequest.additionalAttributes.config.addProperty(key, "")
                }
            }

        }
        if (personalizationMap.isNotEmpty()) {
            // If the config block already created additionalAttributes, it is reused, so both maps
            // end up in one object.
            if (stockItemRequest.additionalAttributes == null) {
                stockItemRequest.additionalAttributes = RequestAdditionalAttributes()
            }
            stockItemRequest.additionalAttributes.personalization = JsonObject()
            for ((key, value1) in personalizationMap) {
                stockItemRequest.additionalAttributes.personalization.addProperty(key, value1)
            }
        }


        return stockItemRequest
    }

    /**
     * Removes the localized "hours" word from the displayed value, e.g. "24 hours" becomes "24".
     * Nothing picked reads the picker's first entry; an empty picker sends no hours.
     */
    fun getHoursModifiedValue(value: String): String {
        // Shadows the parameter so it can be replaced by the fallback entry.
        var value = value
        if (TextUtils.isEmpty(value)) {
            // hours is set at the end of onCreate, so it is non-null here. If the list is empty,
            // the value stays empty.
            value = hours!!.firstOrNull() ?: value
        }
        // A value that is already numeric, such as "12", is returned unchanged apart from
        // trimming.
        return value.replace(getLocalizedString("hours"), "").trim()
    }

    override fun onClick(v: View?) {
        // Routes clicks by view id. Ids other than the two listed are ignored.
        when (v?.id) {
            R.id.place_request -> {
                fireBaseAnalyticsUtil?.setAction(
                    "request_hold",
                    getItemId().toString(),
                    "place_request"
                )
                showOfferDialog()
            }

            // Users for whom checkPublicUser is true are sent to login instead of seeing the offer
            // dialog.
            R.id.check_offer_ -> if (checkPublicUser()) {
                (activity as VdbBaseActivity?)?.goToLoginActivity(true)
            } else {
                showCheckOfferDialog(canRequestAgain)
            }
        }
    }

    /**
     * Public users are sent to login. Everyone else must confirm in a dialog, and placeOrder runs
     * only from its positive button.
     */
    private fun showOfferDialog() {
        if (checkPublicUser()) {
            (activity as VdbBaseActivity?)?.goToLoginActivity(true)
        } else {
            val builder = MaterialDialog.Builder(
                requireContext()
            )
            builder.content(getLocalizedString("confirm_request"))
                .positiveText(getLocalizedString("yes")).negativeText(
                    getLocalizedString("cancel")
                ).onPositive { dialog, which ->
                    placeOrder()
                    dialog.dismiss()
                }
            // Jewelry uses its own colour for the text and both buttons; other products colour
            // only the buttons.
            if (isProductTypeJewelry) {
                builder.contentColorRes(R.color.dialog_text_color_jewelry)
                builder.positiveColorRes(R.color.dialog_text_color_jewelry)
                builder.negativeColorRes(R.color.dialog_text_color_jewelry)
            } else {
                builder.positiveColorRes(R.color.default_purple_color)
                builder.negativeColorRes(R.color.default_purple_color)
            }
            builder.show()
        }
    }

    /**
     * Sends the hold request built by getStockItemRequest. The progress bar is hidden once a
     * response or a failure arrives.
     */
    fun placeOrder() {
        // The progress bar is shown before the call and hidden in both callbacks.
        mProgress.setVisibility(View.VISIBLE)
        // Kotlin property syntax here calls getStockItemRequest(), which builds the request from
        // the current form state.
        val request = stockItemRequest
        val editRequest = Api.getService().stockItemRequest(request)
        // VDBCallback is created with the activity, and each override calls super first so the
        // base handling runs before this code.
        editRequest.enqueue(object : VDBCallback<StockItemResponse?>(activity) {
            override fun onResponse(call: Call<StockItemResponse?>, response: Response<StockItemResponse?>) {
                super.onResponse(call, response)
                mProgress.setVisibility(View.GONE)
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        mProgress.setVisibility(View.GONE)
                        // In orange mode only a success dialog is shown, and the listener is not
                        // told about the request.
                        if (SignedUser.suppressNotificationForVdbInOrangeMode(getContext())) {
                            showDialogForOrangeModeRequest()
                        } else {
                            val stockItem = result.data.stockItemRequest
                            // The seller location is copied onto the returned item, so the
                            // listener receives the item with that location set.
                            if (stockItem.sellerLocation != null) {
                                if (stockItem.item != null) {
                                    stockItem.item.newLocation = stockItem.sellerLocation
                                }
                            }
                            // Tracking and the onRequestPlaced callback run only when a listener
                            // was supplied through newInstance.
                            if (mListener != null) {
                                setButtonTrackerMap(
                                    "hold",
                                    getLocalizedString("place_your_request"),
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
                                mListener?.onRequestPlaced(
                                    "hold",
                                    stockItem,
                                    mProductTypeString,
                                    mPriceMode
                                )
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<StockItemResponse?>, t: Throwable) {
                super.onFailure(call, t)
                // The toast is shown only while the fragment still has a context.
                if (context != null) {
                    Toast.makeText(
                        context,
                        getLocalizedString("error_request_buy"),
                        Toast.LENGTH_LONG
                    ).show()
                }
                mProgress.setVisibility(View.GONE)
            }
        })
    }

    /**
     * Confirmation shown instead of the listener callback in orange mode; it only closes on OK.
     */
    fun showDialogForOrangeModeRequest() {
        val builder = MaterialDialog.Builder(
            requireContext()
        )
        builder.content(getLocalizedString("request_submitted_successfully"))
            .positiveText(getLocalizedString("ok")).onPositive { dialog, which ->
                dialog.dismiss()
            }
        if (isProductTypeJewelry) {
            builder.contentColorRes(R.color.dialog_text_color_jewelry)
            builder.positiveColorRes(R.color.dialog_text_color_jewelry)
        } else {
            builder.positiveColorRes(R.color.default_purple_color)
        }
        builder.show()
    }


    /**
     * Asks the server whether a request of this type may be placed for this item and price mode.
     * It then shows either the form or the already-placed panel.
     */
    private fun checkCanRequestAgain(requestType: String?, listener: RequestCallback) {
        mProgress.setVisibility(View.VISIBLE)
        val checkOfferApi = Api.getService().getCanRequestAgain(
            getItemId(), requestType, mPriceMode
        )
        checkOfferApi.enqueue(object : VDBCallback<CanRequestAgainResult?>(activity) {
            override fun onResponse(call: Call<CanRequestAgainResult?>, response: Response<CanRequestAgainResult?>) {
                super.onResponse(call, response)
                // The response is handled only while the activity exists and is not finishing,
                // because the branches below change views and read resources.
                if (activity != null && !activity!!.isDestroyed && activity != null && !requireActivity().isFinishing) {
                    if (response.isSuccessful) {
                        val results: CanRequestAgainResult? = response.body()
                        // Missing data, or data that allows another request, shows the form and
                        // runs the callback. Otherwise the already-placed panel is shown.
                        if (results?.data == null || results.data!!.canRequestAgain()) {
                            setViewsForRequestNotPlaced()
                            listener.requestCall()
                        } else {
                            // Adds 20 dp of line spacing, converted to pixels for the screen, with
                            // a multiplier of 0.3 for the placed-request message.
                            mRequestPlaced.setLineSpacing(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 20F,
                                    requireContext().resources.displayMetrics
                                ), 0.3f
                            )
                            // Saved so the check-offer dialog can show its message and open the
                            // stored request.
                            canRequestAgain = response.body()
                            inputFieldComments.setVisibility(View.GONE)
                            mHoldHoursTitle.setVisibility(View.GONE)
                            mHoldHoursButton.setVisibility(View.GONE)
                            custom_scroll_view.setVisibility(View.GONE)
                            mAlreadyPlaceRequestLayout.setVisibility(View.VISIBLE)
                            mRequestPlaced.text = response.body()?.message
                            mCheckOffer.setButtonText(getLocalizedString("check_offer"))
                            setCheckOfferListener()
                        }
                    } else {
                        // An unsuccessful HTTP response is treated like "may request again", so
                        // the form is shown.
                        setViewsForRequestNotPlaced()
                        listener.requestCall()
                    }
                    mProgress.setVisibility(View.GONE)
                }
            }

            override fun onFailure(call: Call<CanRequestAgainResult?>, t: Throwable) {
                super.onFailure(call, t)
                // On failure only the progress bar is hidden; no form or panel is switched on.
                mProgress.setVisibility(View.GONE)
            }
        })
    }


    internal fun setCheckOfferListener() {
        // Uses the result saved in checkCanRequestAgain at the moment of the click.
        mCheckOffer.setOnClickListener { showCheckOfferDialog(canRequestAgain) }
    }

    /**
     * The server returns the existing request as a JSON string, which Gson parses into a
     * StockItem. The location attached to its item depends on which side is viewing.
     */
    private fun goToRequestScreen(canRequestAgainResult: CanRequestAgainResult) {
        val stockItemRequestString = canRequestAgainResult.data?.stockItemRequest
        val stockItem =
            Gson().fromJson<StockRequest.StockItem>(stockItemRequestString, StockRequest.StockItem::class.java)
        var selectedLocation: NewLocation? = null
        // A "buyer_view" request shows the seller's location; any other view type shows the
        // buyer's. The chosen location must be present, or the non-null assertion throws.
        selectedLocation = if (TextUtils.equals(stockItem.viewType, "buyer_view")) {
            stockItem.sellerLocation!!
        } else {
            stockItem.buyerLocation!!
        }
        stockItem.getItem()?.newLocation = selectedLocation

        // Tracker properties are rebuilt just before the event is sent, so values from an earlier
        // event are not reused.
        setButtonTrackerMap("hold", getLocalizedString("place_your_request"), "", "popup")
        TrackerUtils.trackEvent(
            "button_click",
            context,
            trackerPropertiesMap,
            mPriceMode,
            mProductTypeString
        )
        if (mListener != null) {
            mListener?.redirectToRequestScreen(
                "hold",
                stockItem,
                mProductTypeString,
                mPriceMode
            )
        }
    }


    /**
     * Implemented by the host. onRequestPlaced receives a newly created request;
     * redirectToRequestScreen receives an existing request parsed from the can-request-again
     * result.
     */
    interface OnRequestPlacedListener {
        fun onRequestPlaced(type: String, stockItem: StockRequest.StockItem, productType: String, priceMode: Int)
        fun redirectToRequestScreen(type: String, stockItem: StockRequest.StockItem, productType: String, priceMode: Int)
    }

    /**
     * Called after the form has been shown in response to the can-request-again check.
     */
    internal interface RequestCallback {
        fun requestCall()
    }

    fun setButtonTrackerMap(
        shortname: String,
        long_name: String?,
        description: String?,
        inputType: String?,
    ) {
        // Clearing first makes sure no vendor keys from an earlier call remain when no location is
        // set now.
        trackerPropertiesMap.clear()
        trackerPropertiesMap["button_name"] = shortname
        trackerPropertiesMap["product_company_name"] = mItem.vendor_name
        trackerPropertiesMap["product_company_id"] = mItem.vendor_id
        trackerPropertiesMap["button_click_type"] = inputType
        trackerPropertiesMap["button_location"] = "primary"
        trackerPropertiesMap["button_description"] = description
        trackerPropertiesMap["button_long_name"] = long_name
        trackerPropertiesMap["product_type_enum"] =
            AdvertisementEnumerations.getProductTypeEnum(
                TrackerUtils.getProductType(
                    mProductTypeString
                )
            )
        trackerPropertiesMap["product_id"] = getItemId()
        trackerPropertiesMap["product_stock_num"] = mItem.onlyStockNumber
        trackerPropertiesMap["product_name"] = if (isProductTypeJewelry) mItem.getShortTitle(
            mPriceMode
        ) else mItem.getTitle(isProductTypeGemStone, false, true, false, mPriceMode)
        // Vendor fields are added only when a location was passed in. The location name is also
        // added only when the item lists any locations.
        if (mCurrentSelectedLocation != null) {
            if (mItem.locations != null && mItem.locations!!.isNotEmpty()) {
                trackerPropertiesMap["vendor_location_name"] =
                    mCurrentSelectedLocation!!.locationName
            }
            trackerPropertiesMap["vendor_contact"] = mCurrentSelectedLocation!!.contactPerson
            trackerPropertiesMap["vendor_address"] = mCurrentSelectedLocation!!.streetAddress
            trackerPropertiesMap["vendor_city"] = mCurrentSelectedLocation!!.city
            trackerPropertiesMap["vendor_state"] = mCurrentSelectedLocation!!.state
            trackerPropertiesMap["vendor_zip"] = mCurrentSelectedLocation!!.zip
            trackerPropertiesMap["vendor_country"] = mCurrentSelectedLocation!!.country
            trackerPropertiesMap["vendor_email"] = mCurrentSelectedLocation!!.contactEmail
            // Phone numbers are formatted as "+<country code> <number>", or just the number when
            // the code is empty. An empty number is stored as null.
            if (!TextUtils.isEmpty(mCurrentSelectedLocation!!.getofficePhone())) {
                var officePhone: String? = ""
                if (!TextUtils.isEmpty(mCurrentSelectedLocation!!.contactPhoneCountryCode)) {
                    officePhone =
                        "+" + mCurrentSelectedLocation!!.contactPhoneCountryCode + " "
                }
                officePhone += mCurrentSelectedLocation!!.getofficePhone()
                trackerPropertiesMap["vendor_office"] = officePhone
            } else {
                trackerPropertiesMap["vendor_office"] = null
            }
            if (!TextUtils.isEmpty(mCurrentSelectedLocation!!.mobilePhone)) {
                var mobilePhone: String? = ""
                if (!TextUtils.isEmpty(mCurrentSelectedLocation!!.mobilePhoneCountryCode)) {
                    mobilePhone =
                        "+" + mCurrentSelectedLocation!!.mobilePhoneCountryCode + " "
                }
                mobilePhone += mCurrentSelectedLocation!!.mobilePhone
                trackerPropertiesMap["vendor_mobile"] = mobilePhone
            } else {
                trackerPropertiesMap["vendor_mobile"] = null
            }
        }
    }

    fun getItemId(): Int {
        // A positive selected-variant id is used; otherwise the item's own id is used. For
        // example, a variant id of 0 falls back to the item id.
        return if (mItem.getSelectedVariantId() > 0) mItem.getSelectedVariantId() else mItem.id
    }

    fun showCheckOfferDialog(canRequestAgainResult: CanRequestAgainResult?) {
        val builder = MaterialDialog.Builder(
            requireContext()
        )
        // The result and its message must be non-null. Check offer opens the existing request
        // through goToRequestScreen.
        builder.content(canRequestAgainResult!!.message!!)
            .positiveText(getLocalizedString("check_offer"))
            .negativeText(getLocalizedString("dismiss"))
            .positiveColorRes(R.color.default_purple_color)
            .negativeColorRes(R.color.default_purple_color)
            .onPositive { dialog, which ->
                goToRequestScreen(
                    canRequestAgainResult
                )
                dialog.dismiss()
            }.show()
    }

    /**
     * Shows the form, hides the already-placed panel, and registers the place-request click. This
     * is used both after the server check and directly for configurable items.
     */
    fun setViewsForRequestNotPlaced() {
        setListener()
        mPlaceRequest.setButtonText(getLocalizedString("place_your_request"))
        inputFieldComments.setVisibility(View.VISIBLE)
        mHoldHoursTitle.setVisibility(View.VISIBLE)
        mHoldHoursButton.setVisibility(View.VISIBLE)
        mAlreadyPlaceRequestLayout.setVisibility(View.GONE)
        mParentPlaceRequestLayout.setVisibility(View.VISIBLE)
        custom_scroll_view.setVisibility(View.VISIBLE)
    }

    companion object {
        /**
         * Assigns the item, listener, location and selector maps as fields on the new fragment.
         * The arguments bundle is left empty, so onCreate finds no modify flag or comments.
         */
        fun newInstance(
            item: Item,
            currentSelectedLocation: NewLocation?,
            jewelrySelectorParamObject: HashMap<String?, Any?>,
            personalizationMap: HashMap<String?, String?>,
            isItemConfigurable: Boolean,
            listener: OnRequestPlacedListener,
        ): HoldPDPFragment {
            val bundle = Bundle()
            val fragment = HoldPDPFragment()
            fragment.mItem = item
            fragment.mListener = listener
            fragment.arguments = bundle
            fragment.mCurrentSelectedLocation = currentSelectedLocation
            fragment.jewelrySelectorParamObject = jewelrySelectorParamObject
            fragment.personalizationMap = personalizationMap
            fragment.isItemConfigurable = isItemConfigurable
            return fragment
        }
    }
}
