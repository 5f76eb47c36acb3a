/*
 * A product-page fragment that lets a user place a memo request for one stock item, or revisit a
 * request already placed. newInstance assigns the item, optional location, selector and
 * personalization maps and the listener straight onto fields. onCreateView binds and styles the
 * views, then onViewCreated asks the server whether a new request is allowed, unless the item is
 * configurable. The answer decides the button's action: a confirm dialog that posts the body built
 * by getStockItemRequest, or a check-offer dialog that passes the earlier request to the listener.
 * mProgress is shown while each server call runs.
 */
package com.galbevia.android.fragments.bmh

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sylelia.android.data.CanRequestAgainResult
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.Constants
import com.sylelia.android.data.Item
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.RequestAdditionalAttributes
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockItemRequest
import com.sylelia.android.data.StockItemResponse
import com.sylelia.android.data.StockRequest
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.AdvertisementEnumerations
import com.galbevia.android.utils.TrackerUtils
import retrofit2.Call
import retrofit2.Response

/**
 * All inputs arrive through newInstance field assignments rather than arguments, so mItem must be
 * assigned before onCreateView runs or the lateinit access throws.
 */
class MemoPDPFragment : BMHBaseFragment() {
    /**
     * Receives both outcomes: a newly placed request and a redirect to an existing one. When null,
     * those results are dropped.
     */
    var mListener: OnRequestPlacedListener? = null
    lateinit var mItem: Item
    /**
     * Read only by setButtonTrackerMap, where it fills the vendor_* tracking properties.
     */
    var mCurrentSelectedLocation: NewLocation? = null

    lateinit var inputFieldComment: VdbInputField
    lateinit var placeRequestButton: VdbButtonWidget
    lateinit var mProgress: VdbProgressBar
    internal lateinit var mAlreadyPlaceRequestLayout: RelativeLayout;
    lateinit var mRequestPlaced: VdbTextWidget

    /**
     * Holds the server answer when a request already exists. The check-offer click reads its
     * message and data later.
     */
    var canRequestAgain: CanRequestAgainResult? = null

    lateinit var rootView: View

    /**
     * Each key becomes a config property on the request. Values that are not
     * ConfiguratorOptionValue are sent as empty strings.
     */
    var jewelrySelectorParamObject = HashMap<String, Any>()
    var personalizationMap = HashMap<String, String>()
    var isItemConfigurable: Boolean = false
    /**
     * Shared by every tracking call and cleared at the start of setButtonTrackerMap, so it only
     * ever holds the latest event's properties.
     */
    val trackerPropertiesMap = HashMap<String, Any?>()

    /**
     * bindViews must run first, because the localization, typography and custom-setting steps all
     * touch the lateinit views it assigns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_memo_pdp, container, false)

        bindViews()
        setLocalizationData()
        setTypographyStyles()
        setCustomSettings()

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configurable items skip the server check and get the place-request button immediately.
        if (!isItemConfigurable) {
            // The callback runs only when the check finds no blocking request, after the views
            // have been reset to the not-placed state.
            checkCanRequestAgain("diamond_memo", object : RequestCallback {
                override fun requestCall() {
                    if (mItem == null) {
                        Toast.makeText(context, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        } else {
            setViewsForRequestNotPlaced()
        }
    }

    private fun setCustomSettings() {
        inputFieldComment.setInputFieldHeaderTextColor(mColors.main_bg_font_label_color)
    }

    /**
     * Lets checkCanRequestAgain run caller-supplied work once the not-placed state is set.
     */
    internal interface RequestCallback {
        fun requestCall()
    }

    /**
     * Each listener setter replaces the button's click handler, so whichever of this and
     * setCheckOfferListener ran last decides what a tap does.
     */
    private fun setListeners() {
        placeRequestButton.setOnClickListener { showOfferDialog() }
    }

    /**
     * Installed only when the server reports an existing request. A public user is sent to login
     * instead of seeing the offer.
     */
    internal fun setCheckOfferListener() {
        placeRequestButton.setOnClickListener {
            if (checkPublicUser()) {
                activity?.let {
                    (it as VdbBaseActivity).goToLoginActivity(true)
                }
            } else {
                showCheckOfferDialog(canRequestAgain)
            }
        }
    }

    /**
     * The message must be non-null or the !! throws before the dialog is built. Confirming goes to
     * the request screen, and the dialog is dismissed afterwards.
     */
    fun showCheckOfferDialog(canRequestAgainResult: CanRequestAgainResult?) {
        val context = context!!
        val builder = MaterialDialog.Builder(context)
            .content(canRequestAgainResult?.message!!)
            .positiveText(getLocalizedString("check_offer"))
            .negativeText(getLocalizedString("dismiss"))
            .positiveColorRes(R.color.default_purple_color)
            .negativeColorRes(R.color.default_purple_color)
            .onPositive { dialog, which ->
                goToRequestScreen(canRequestAgainResult)

                dialog.dismiss()
            }

        builder.show()
    }

    /**
     * The stored request is a JSON string that is parsed back into a StockItem. The location shown
     * is the counterpart's: "buyer_view" picks the seller location, any other view type picks the
     * buyer location. Either one must be present or the !! throws.
     */
    private fun goToRequestScreen(canRequestAgainResult: CanRequestAgainResult?) {
        val canRequestAgainResultData = canRequestAgainResult!!.data!!
        val stockItemRequestString = canRequestAgainResultData.stockItemRequest
        val stockItemRequest = Gson().fromJson<StockRequest.StockItem>(stockItemRequestString, StockRequest.StockItem::class.java)
        val stockItemRequestViewType = stockItemRequest.viewType
        var location = if (TextUtils.equals(stockItemRequestViewType, "buyer_view")) {
            stockItemRequest.sellerLocation!!
        } else {
            stockItemRequest.buyerLocation!!
        }

        val item = stockItemRequest.item
        // Sets the location on the parsed item, which is the object handed to the listener below.
        item?.newLocation = location

        // Tracking is recorded before the redirect, tagged as a popup click with the place-request
        // label.
        setButtonTrackerMap("memo", getLocalizedString("place_your_request"), "", "popup")
        TrackerUtils.trackEvent("button_click", context, trackerPropertiesMap, mPriceMode, mProductTypeString)

        if (mListener != null) {
            mListener!!.redirectToRequestScreen("memo", stockItemRequest, mProductTypeString, mPriceMode)
        }
    }

    private fun setTypographyStyles() {
        inputFieldComment.setInputFieldHeaderTypographyStyle(Constants.BODY_14R)
        inputFieldComment.setSecondaryTextTypographyStyle(Constants.INPUT_TEXT_16R)
        inputFieldComment.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
    }

    private fun setLocalizationData() {
        // Button params
        placeRequestButton.setButtonText(getLocalizedString("place_your_request"))
        inputFieldComment.setInputFieldHeaderText(getLocalizedString("your_comments_optional"))
    }

    /**
     * Each cast throws if the layout id resolves to a different view type.
     */
    private fun bindViews() {
        inputFieldComment = rootView.findViewById<View>(R.id.input_field_comments) as VdbInputField
        placeRequestButton = rootView.findViewById<View>(R.id.place_request) as VdbButtonWidget
        mProgress = rootView.findViewById<View>(R.id.progress) as VdbProgressBar
        mRequestPlaced = rootView.findViewById<View>(R.id.request_placed_text) as VdbTextWidget
        mAlreadyPlaceRequestLayout = rootView.findViewById<View>(R.id.layout_request_placed) as RelativeLayout
    }

    /**
     * A public user goes to login. Everyone else must confirm before placeOrder sends anything.
     */
    private fun showOfferDialog() {
        if (checkPublicUser()) {
            activity?.let {
                (it as VdbBaseActivity).goToLoginActivity(true)
            }
        } else {
            val context = context!!
            val builder = MaterialDialog.Builder(context)
                .content(getLocalizedString("confirm_request"))
                .positiveText(getLocalizedString("yes"))
                .negativeText(getLocalizedString("cancel"))
                .onPositive { dialog, which ->
                    placeOrder()

                    dialog.dismiss()
                }

            // Jewelry products also tint the content text. Other products only color the two
            // buttons.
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
     * Builds the POST body from the item, the comment text and the price mode.
     * additionalAttributes is created only when at least one map is non-empty. For example,
     * selector entries metal→option and size→plain string produce a config where metal holds the
     * option's value and size holds "".
     */
    override fun getStockItemRequest(): StockItemRequest {
        val request = StockItemRequest()
        request.request_type = singleMemoRequestType
        request.stock_item_id = getItemId()
        request.comments = inputFieldComment.getText().toString()
        request.price_mode = mPriceMode
        request.location_id = mItem.getNewLocationId()

        // Entries are copied in the map's iteration order, and each key is added once because map
        // keys are unique.
        if (!jewelrySelectorParamObject.isEmpty()) {
            request.additionalAttributes = RequestAdditionalAttributes()
            request.additionalAttributes.config = JsonObject()

            val keyIterator = jewelrySelectorParamObject.entries.iterator()
            while (keyIterator.hasNext()) {
                val pair = keyIterator.next()

                val key = pair.key
                if (pair.value is ConfiguratorOptionValue) {
                    val v = pair.value as ConfiguratorOptionValue
                    request.additionalAttributes.config.addProperty(key, v.value)
                } else {
                    request.additionalAttributes.config.addProperty(key, "")
                }
            }
        }

        if (!personalizationMap.isEmpty()) {
            // Reuses the object created for config when there is one, so both config and
            // personalization travel together.
            if (request.additionalAttributes == null) {
                request.additionalAttributes = RequestAdditionalAttributes()
            }

            request.additionalAttributes.personalization = JsonObject()

            // Personalization values are already strings and are copied unchanged.
            for ((key, value) in personalizationMap) {
                request.additionalAttributes.personalization.addProperty(key, value)
            }
        }

        return request
    }

    /**
     * Shows progress, sends the request and hides progress in both callbacks. On success the
     * response goes either to the orange-mode dialog or to the listener.
     */
    private fun placeOrder() {
        mProgress.visibility = View.VISIBLE

        // Property syntax here calls the getStockItemRequest override above, so the body reflects
        // the current comment text.
        val stockItemRequest = stockItemRequest

        val call = Api.getService().stockItemRequest(stockItemRequest)
        call.enqueue(object : VDBCallback<StockItemResponse>(activity) {
            override fun onResponse(call: Call<StockItemResponse>, response: Response<StockItemResponse>) {
                super.onResponse(call, response)
                mProgress.visibility = View.GONE

                // An error status already gets its popup from VDBCallback; an empty body gets none.
                if (response.isSuccessful && response.body() == null && context != null) {
                    Toast.makeText(context, getLocalizedString("error_request_buy"), Toast.LENGTH_LONG).show()
                }

                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        mProgress.visibility = View.GONE

                        // In orange mode only a confirmation dialog is shown instead of the request screen
                        if (SignedUser.suppressNotificationForVdbInOrangeMode(context)) {
                            showDialogForOrangeModeRequest()
                        } else {
                            val stockItemRequest = result.data.stockItemRequest

                            // Copies the seller location onto the returned item only when both are
                            // present, so the listener sees where the stock sits.
                            if (stockItemRequest.sellerLocation != null && stockItemRequest.item != null) {
                                stockItemRequest.item.newLocation = stockItemRequest.sellerLocation
                            }

                            if (mListener != null) {
                                mListener!!.onRequestPlaced("memo", stockItemRequest, mProductTypeString, mPriceMode)
                            }
                        }
                    }
                }
            }

            // Network failures get a toast only while the fragment still has a context, because
            // Toast needs one.
            override fun onFailure(call: Call<StockItemResponse>, t: Throwable) {
                super.onFailure(call, t)
                if (context != null) {
                    Toast.makeText(context, getLocalizedString("error_request_buy"), Toast.LENGTH_LONG).show()
                }
                mProgress.visibility = View.GONE
            }
        })
    }

    /**
     * A plain acknowledgement with no follow-up action. It is skipped entirely when the fragment
     * is detached.
     */
    fun showDialogForOrangeModeRequest() {
        if (context != null) {
            val context = context!!

            val builder = MaterialDialog.Builder(context)
                .content(getLocalizedString("request_submitted_successfully"))
                .positiveText(getLocalizedString("ok"))
                .onPositive { dialog, which -> dialog.dismiss() }

            if (isProductTypeJewelry) {
                builder.contentColorRes(R.color.dialog_text_color_jewelry)
                builder.positiveColorRes(R.color.dialog_text_color_jewelry)
            } else {
                builder.positiveColorRes(R.color.default_purple_color)
            }

            builder.show()
        }
    }

    /**
     * Asks the server whether another request of this type may be placed for the current item or
     * variant and price mode. The answer switches the views between the already-placed and
     * not-placed states.
     */
    private fun checkCanRequestAgain(requestType: String, listener: RequestCallback?) {
        mProgress.visibility = View.VISIBLE
        val canRequestAgain = Api.getService().getCanRequestAgain(getItemId(), requestType, mPriceMode)
        canRequestAgain.enqueue(object : VDBCallback<CanRequestAgainResult>(activity) {
            override fun onResponse(call: Call<CanRequestAgainResult>, response: Response<CanRequestAgainResult>) {
                super.onResponse(call, response)
                // View updates happen only while the hosting activity is alive and not finishing.
                // Otherwise the response is ignored.
                if (activity != null && !activity!!.isDestroyed && activity != null && !activity!!.isFinishing) {
                    var result: CanRequestAgainResult? = null
                    if (response.isSuccessful) {
                        result = response.body()
                    }

                    val data = result?.data

                    // A false canRequestAgain() with a valid body means a request already exists.
                    // The comment field is then hidden and the server message shown.
                    if (result != null && data != null && !data.canRequestAgain()) {
                        // A request was already placed: show it and offer to check the offer
                        mRequestPlaced.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics), 0.3f)
                        // Saves the full body for the later check-offer tap, which reads message
                        // and data from it.
                        this@MemoPDPFragment.canRequestAgain = response.body()

                        inputFieldComment.visibility = View.GONE
                        mAlreadyPlaceRequestLayout.visibility = View.VISIBLE
                        mRequestPlaced.text = response.body()?.message
                        placeRequestButton.setButtonText(getLocalizedString("check_offer"))
                        setCheckOfferListener()
                    } else {
                        // Covers both an allowed new request and an unsuccessful or empty
                        // response; both fall back to the place-request state.
                        setViewsForRequestNotPlaced()
                        if (activity != null) {
                            // A new request may be placed, or the check gave no result
                            listener!!.requestCall()
                        }
                    }

                    mProgress.visibility = View.GONE
                }
            }

            // A failed check also leaves the user able to place a request, but the callback is not
            // run.
            override fun onFailure(call: Call<CanRequestAgainResult>, t: Throwable) {
                super.onFailure(call, t)
                setViewsForRequestNotPlaced()
                mProgress.visibility = View.GONE
            }
        })
    }

    /**
     * Rebuilds the tracking map from scratch. The product name uses the short title for jewelry
     * and the full title otherwise. Vendor fields are added only when a location was chosen.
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
        trackerPropertiesMap.put("product_type_enum", AdvertisementEnumerations.getProductTypeEnum(TrackerUtils.getProductType(mProductTypeString)))
        trackerPropertiesMap.put("product_id", getItemId())
        trackerPropertiesMap.put("product_stock_num", mItem.onlyStockNumber)
        trackerPropertiesMap.put("product_name", if (isProductTypeJewelry) mItem.getShortTitle(mPriceMode) else mItem.getTitle(isProductTypeGemStone, false, true, false, mPriceMode))

        if (mCurrentSelectedLocation != null) {
            // The !! throws if the item's location list is null. The location name is added only
            // when the list has at least one entry.
            val location = mItem.locations!!
            val locationSize = location.size

            if (locationSize > 0) {
                trackerPropertiesMap.put("vendor_location_name", mCurrentSelectedLocation!!.locationName)
            }

            trackerPropertiesMap.put("vendor_contact", mCurrentSelectedLocation!!.contactPerson)
            trackerPropertiesMap.put("vendor_address", mCurrentSelectedLocation!!.streetAddress)
            trackerPropertiesMap.put("vendor_city", mCurrentSelectedLocation!!.city)
            trackerPropertiesMap.put("vendor_state", mCurrentSelectedLocation!!.state)
            trackerPropertiesMap.put("vendor_zip", mCurrentSelectedLocation!!.zip)
            trackerPropertiesMap.put("vendor_country", mCurrentSelectedLocation!!.country)
            trackerPropertiesMap.put("vendor_email", mCurrentSelectedLocation!!.contactEmail)

            // Office and mobile numbers are formatted the same way. Code "44" with number "12345"
            // gives "+44 12345", an empty code gives "12345", and an empty number stores null.
            if (!TextUtils.isEmpty(mCurrentSelectedLocation!!.getofficePhone())) {
                var countryCode: String? = null
                if (TextUtils.isEmpty(mCurrentSelectedLocation!!.contactPhoneCountryCode)) {
                    countryCode = ""
                } else {
                    countryCode = "+" + mCurrentSelectedLocation!!.contactPhoneCountryCode + " "
                }

                val office = countryCode + mCurrentSelectedLocation!!.getofficePhone()
                trackerPropertiesMap.put("vendor_office", office)
            } else {
                trackerPropertiesMap.put("vendor_office", null)
            }

            if (!TextUtils.isEmpty(mCurrentSelectedLocation!!.mobilePhone)) {
                var countryCode: String? = null
                if (TextUtils.isEmpty(mCurrentSelectedLocation!!.mobilePhoneCountryCode)) {
                    countryCode = ""
                } else {
                    countryCode = "+" + mCurrentSelectedLocation!!.mobilePhoneCountryCode + " "
                }

                val mobile = countryCode + mCurrentSelectedLocation!!.mobilePhone
                trackerPropertiesMap.put("vendor_mobile", mobile)
            } else {
                trackerPropertiesMap.put("vendor_mobile", null)
            }
        }
    }

    /**
     * Prefers the selected variant when its id is positive. For example, variant 0 falls back to
     * the item's own id, and variant 17 returns 17.
     */
    fun getItemId(): Int {
        return if (mItem.getSelectedVariantId() > 0) {
            mItem.getSelectedVariantId()
        } else {
            mItem.id;
        };
    }

    /**
     * Restores the place-request state. The click handler goes back to the confirm dialog and the
     * comment field reappears.
     */
    fun setViewsForRequestNotPlaced() {
        setListeners()

        placeRequestButton.setButtonText(getLocalizedString("place_your_request"))

        inputFieldComment.visibility = View.VISIBLE

        mAlreadyPlaceRequestLayout.visibility = View.GONE
    }

    /**
     * Both methods receive the same request type, stock item, product type and price mode.
     * onRequestPlaced follows a new request, and redirectToRequestScreen follows the check-offer
     * tap.
     */
    interface OnRequestPlacedListener {
        fun onRequestPlaced(type: String, stockItem: StockRequest.StockItem, productType: String, priceMode: Int)
        fun redirectToRequestScreen(type: String, stockItem: StockRequest.StockItem, productType: String, priceMode: Int)
    }

    companion object {

        /**
         * The maps are assigned by reference, not copied. Later changes by the caller therefore
         * show up in the next request body.
         */
        fun newInstance(item: Item, currentSelectedLocation: NewLocation?, jewelrySelectorParamObject: HashMap<String, Any>, personalizationMap: HashMap<String, String>, isItemConfigurable: Boolean, listener: OnRequestPlacedListener): MemoPDPFragment {
            val fragment = MemoPDPFragment()
            fragment.mItem = item
            fragment.mListener = listener
            fragment.mCurrentSelectedLocation = currentSelectedLocation
            fragment.jewelrySelectorParamObject = jewelrySelectorParamObject
            fragment.personalizationMap = personalizationMap
            fragment.isItemConfigurable = isItemConfigurable

            return fragment
        }
    }
}
