/*
 * Runs the buy-offer screen that sits over a BuyDiamondActivity. onCreate reads the request flags,
 * the single item and the bulk selection from the arguments, and decides whether the request is a
 * loose parcel. onCreateView then puts one of four child fragments into the top area and wires the
 * action buttons to createBuyRequest. createBuyRequest collects prices from whichever child is
 * shown and hands them to the activity. The request-building overrides pass through to
 * topFragment, which is only set in onCreateView, so they must not run before the view exists.
 */
package com.galbevia.android.fragments.bmh

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.sylelia.android.data.BulkStockItemModifyRequest
import com.sylelia.android.data.BulkStockItemRequest
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.RequestAdditionalAttributes
import com.sylelia.android.data.StockItemRequest
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.StringUtils
import com.sylelia.android.data.Utils
import com.galbevia.android.BuyDiamondActivity
import com.galbevia.android.DiamondRequestActivity
import com.galbevia.android.R
import com.galbevia.android.controllers.BulkRequestManager
import com.galbevia.android.controllers.CustomScrollView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.utils.ViewUtils

import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.math.roundToInt
import kotlin.text.replace

/**
 * Implements OnButtonUpdateListener so that the bulk details child can turn the quote button on
 * and off through onEnableButton.
 */
open class BuyOfferInitiationFragment : BMHBaseFragment(), BMHBaseFragment.OnButtonUpdateListener {
    private var placeOrderActionButton: VdbButtonWidget? = null
    private var quotePlaceButton: VdbButtonWidget? = null
    /**
     * Assigned in onCreateView. Touching it earlier throws because it is lateinit.
     */
    lateinit var submitActionButton: VdbButtonWidget
    private var relativeLayoutButtons: RelativeLayout? = null
    private var priceDisclaimerTextWidget: VdbTextWidget? = null
    lateinit var withDrawActionButton: VdbButtonWidget
    lateinit var customScrollView: CustomScrollView
    /**
     * These four flags are set in onCreate from arguments (isLooseParcel also from item
     * categories). onCreateView reads them to choose the child, the button labels and the
     * visibility.
     */
    private var isBulkItemRequest = false
    private var isModifiedRequest = false
    private var isQuoteRequest = false
    private var isLooseParcel = false
    private var item: Item? = null
    /**
     * Filled only for bulk or quote requests. Elements are read by totalOfferPrice and, through
     * the first element's category, by the loose-parcel checks.
     */
    private var diamondsList = ArrayList<Item>()
    /**
     * Added as additionalAttributes.config by getStockItemRequest when it is non-empty.
     */
    private var configMap: HashMap<String, String> = HashMap()
    /**
     * Added as additionalAttributes.personalization by getStockItemRequest when it is non-empty.
     */
    private var personalizationMap: HashMap<String, String> = HashMap()
    /**
     * These four parcel values are copied into the ParcelBuyPDPFragment bundle once, in
     * onCreateView. Setting them later does not reach a child that already exists.
     */
    private var parcelQuantity = 0
    private var parcelOfferSize: String? = null
    private var parcelOfferedTotalSalesPrice: String? = null
    private var parcelComments: String? = null
    private var rootView: View? = null
    /**
     * Set in onCreate by casting the host activity, so this fragment must be hosted by a
     * BuyDiamondActivity or the cast throws. Most call sites use get()!!, which fails once the
     * activity has been collected.
     */
    private lateinit var activityRef: WeakReference<BuyDiamondActivity>

    //region Getter And Setters
    lateinit var topFragment: BMHBaseFragment

    fun getPlaceOrderActionButton(): VdbButtonWidget? {
        return placeOrderActionButton
    }

    fun setPlaceOrderActionButton(placeOrderActionButton: VdbButtonWidget?) {
        this.placeOrderActionButton = placeOrderActionButton
    }

    fun getQuotePlaceButton(): VdbButtonWidget? {
        return quotePlaceButton
    }

    fun setQuotePlaceButton(quotePlaceButton: VdbButtonWidget?) {
        this.quotePlaceButton = quotePlaceButton
    }

    fun getRelativeLayoutButtons(): RelativeLayout? {
        return relativeLayoutButtons
    }

    fun setRelativeLayoutButtons(relativeLayoutButtons: RelativeLayout?) {
        this.relativeLayoutButtons = relativeLayoutButtons
    }

    fun getPriceDisclaimerTextWidget(): VdbTextWidget? {
        return priceDisclaimerTextWidget
    }

    fun setPriceDisclaimerTextWidget(priceDisclaimerTextWidget: VdbTextWidget?) {
        this.priceDisclaimerTextWidget = priceDisclaimerTextWidget
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter what getStockItemRequest
     * adds.
     */
    fun getConfigMap(): HashMap<String, String> {
        return configMap
    }

    fun setConfigMap(configMap: HashMap<String, String>) {
        this.configMap = configMap
    }

    fun getPersonalizationMap(): HashMap<String, String> {
        return personalizationMap
    }

    fun setPersonalizationMap(personalizationMap: HashMap<String, String>) {
        this.personalizationMap = personalizationMap
    }

    fun getParcelQuantity(): Int {
        return parcelQuantity
    }

    fun setParcelQuantity(parcelQuantity: Int) {
        this.parcelQuantity = parcelQuantity
    }

    fun getParcelOfferSize(): String? {
        return parcelOfferSize
    }

    fun setParcelOfferSize(parcelOfferSize: String?) {
        this.parcelOfferSize = parcelOfferSize
    }

    fun getParcelOfferedTotalSalesPrice(): String? {
        return parcelOfferedTotalSalesPrice
    }

    fun setParcelOfferedTotalSalesPrice(parcelOfferedTotalSalesPrice: String?) {
        this.parcelOfferedTotalSalesPrice = parcelOfferedTotalSalesPrice
    }

    fun getParcelComments(): String? {
        return parcelComments
    }

    fun setParcelComments(parcelComments: String?) {
        this.parcelComments = parcelComments
    }

    fun getRootView(): View? {
        return rootView
    }

    /**
     * showSnackBarMessage forces this value with !!, so a null here makes that method throw.
     */
    fun setRootView(rootView: View?) {
        this.rootView = rootView
    }

    fun isLooseParcel(): Boolean {
        return isLooseParcel
    }

    /**
     * Read by onCreateView and setLocalizationData only. createBuyRequest checks the item
     * categories again itself instead of reading this flag.
     */
    fun setLooseParcel(looseParcel: Boolean) {
        isLooseParcel = looseParcel
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null this whole block is skipped. All flags stay false and item stays
        // null, so onCreateView falls through to SingleItemBuyOfferInitiationFragment.
        arguments?.let {
            isBulkItemRequest = it.getBoolean("bulk_item_request", false)
            isModifiedRequest = it.getBoolean("com.galbevia.android.REQUEST_MODIFY", false)
            // A quote request needs REQUEST_VIEW_TYPE to equal "Quote" exactly. For example,
            // "quote" or a missing key gives false.
            isQuoteRequest = !it.getString("com.galbevia.android.REQUEST_VIEW_TYPE").isNullOrEmpty() && TextUtils.equals(it.getString("com.galbevia.android.REQUEST_VIEW_TYPE"), "Quote")
            item = it.getParcelable("diamond")
            // Bulk and quote requests copy the selection once, at creation. Later changes to
            // BulkRequestManager.getSelectedItems() are not seen here.
            if (isBulkItemRequest || isQuoteRequest) {
                diamondsList.addAll(BulkRequestManager.getSelectedItems())
            }
            if (arguments?.getSerializable("config_data") != null)
                // Unchecked cast. The serialized value must be a HashMap of strings or the cast
                // throws here or later, when entries are read.
                configMap = arguments?.getSerializable("config_data") as HashMap<String, String>
            if (arguments?.getSerializable("personalization_data") != null)
                personalizationMap = arguments?.getSerializable("personalization_data") as HashMap<String, String>
            // getInt already returns 0 for a missing key, so the parcel quantity defaults to 0.
            parcelQuantity = arguments?.getInt("parcel_quantity") ?: 0
            parcelOfferSize = arguments?.getString("parcel_offer_size")
            parcelOfferedTotalSalesPrice = arguments?.getString("com.galbevia.android.REQUEST_TOTAL_OFFERED_PRICE")
            parcelComments = arguments?.getString("com.galbevia.android.REQUEST_COMMENTS")
        }
        // && binds tighter than ||. The test is therefore (item present and loose_parcel) or (list
        // non-empty and first element loose_parcel). Only the first selected item's category
        // decides for the whole bulk list.
        if (item != null && TextUtils.equals(item?.diamondCategory, "loose_parcel") || (diamondsList.isNotEmpty() && TextUtils.equals(diamondsList[0].diamondCategory, "loose_parcel"))) {
            isLooseParcel = true
        }

        activityRef = WeakReference(activity as BuyDiamondActivity)

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // Every findViewById result below is cast without a null check, so the layout must contain
        // all seven ids.
        rootView = inflater.inflate(R.layout.fragment_buy_offer_initiation, container, false)
        placeOrderActionButton = rootView?.findViewById<View>(R.id.place_order) as VdbButtonWidget
        quotePlaceButton = rootView?.findViewById<View>(R.id.quote_place_order) as VdbButtonWidget
        submitActionButton = rootView?.findViewById<View>(R.id.submit_offer) as VdbButtonWidget
        withDrawActionButton = rootView?.findViewById<View>(R.id.withdraw_offer) as VdbButtonWidget
        customScrollView = rootView?.findViewById<View>(R.id.custom_scroll_view) as CustomScrollView
        relativeLayoutButtons = rootView?.findViewById<View>(R.id.relative_buttons) as RelativeLayout
        priceDisclaimerTextWidget = rootView?.findViewById<View>(R.id.txt_price_disclaimer) as VdbTextWidget
        initializeListeners()
        setLocalizationData()
        // Modify mode hides the place button and shows withdraw and submit instead. Both of those
        // call createBuyRequest, except withdraw, which calls the activity.
        if (isModifiedRequest) {
            placeOrderActionButton?.visibility = View.GONE
            withDrawActionButton.visibility = View.VISIBLE
            submitActionButton.visibility = View.VISIBLE
        }
        // The child is chosen from the flags. Single loose-parcel item gives ParcelBuyPDPFragment,
        // other single items give SingleItem, bulk or quote parcels give BulkItemDetailsParcel,
        // and other bulk or quote requests give BulkItemDetails.
        topFragment = if (!isBulkItemRequest && !isQuoteRequest) {
            if (item != null && TextUtils.equals(item?.diamondCategory, "loose_parcel")) {
                // This runs after setLocalizationData has shown the parcel disclaimer. So a single
                // parcel item ends with it hidden, while a bulk parcel keeps it.
                priceDisclaimerTextWidget?.visibility = View.GONE
                val dataBundle = Bundle()
                dataBundle.putInt("parcel_quantity", parcelQuantity)
                dataBundle.putString("parcel_offer_size", parcelOfferSize)
                dataBundle.putString("com.galbevia.android.REQUEST_TOTAL_OFFERED_PRICE", parcelOfferedTotalSalesPrice)
                dataBundle.putString("com.galbevia.android.REQUEST_COMMENTS", parcelComments)
                ParcelBuyPDPFragment.newInstance(item!!, isModifiedRequest, true, dataBundle, object : ParcelBuyPDPFragment.OnRequestPlacedListener {
                    override fun onRequestPlaced(type: String, stockItem: StockRequest.StockItem,  productType: String, priceMode: Int) {
                        // Both callbacks ignore their productType and priceMode parameters and
                        // open the request screen with this fragment's own mProductTypeString and
                        // mPriceMode.
                        val requestIntent = DiamondRequestActivity.createIntent(context, stockItem, mProductTypeString, mPriceMode)
                        startActivity(requestIntent)
                    }

                    override fun redirectToRequestScreen(type: String, stockItem: StockRequest.StockItem, productType: String, priceMode: Int) {
                        val requestIntent = DiamondRequestActivity.createIntent(context, stockItem, mProductTypeString, mPriceMode)
                        startActivity(requestIntent)
                    }
                })
            } else {
                SingleItemBuyOfferInitiationFragment.newInstance()
            }
        } else {
            if (isLooseParcel) {
                BulkItemDetailsParcelBuyOfferInitiationFragment.newInstance()
            } else {
                BulkItemDetailsBuyOfferInitiationFragment.newInstance()
            }
        }

        // The toolbar label depends on modify mode: ModifyBuyRequest when modifying, otherwise
        // Buy.
        if (topFragment is ParcelBuyPDPFragment) {
            val label: String = if (isLooseParcel) {
                if (isModifiedRequest) {
                    Utils.getParcelCustomizedValue(mProductTypeString, "ModifyBuyRequest", mPriceMode)
                } else {
                    Utils.getParcelCustomizedValue(mProductTypeString, "Buy", mPriceMode)
                }
            } else {
                ""
            }
            activityRef.get()?.setupToolbar(label);
            (topFragment as ParcelBuyPDPFragment).setUpdateButtonStateListener(object : ParcelBuyPDPFragment.UpdatePlaceOrderButtonStateListener {
                override fun updatePlaceOrderButtonState(enable: Boolean) {
                    if (enable) {
                        placeOrderActionButton?.setButtonEnabled()
                        placeOrderActionButton?.setOnClickListener { createBuyRequest() }
                        submitActionButton.setButtonEnabled()
                        submitActionButton.setOnClickListener { createBuyRequest() }
                    } else {
                        placeOrderActionButton?.setButtonDisabled()
                        placeOrderActionButton?.setOnClickListener(null)
                        submitActionButton.setButtonDisabled()
                        submitActionButton.setOnClickListener(null)
                    }
                }
            })
        }


        if (topFragment is BulkItemDetailsParcelBuyOfferInitiationFragment) {
            val label: String = if (isLooseParcel) {
                if (isModifiedRequest) {
                    Utils.getParcelCustomizedValue(mProductTypeString, "ModifyBuyRequest", mPriceMode)
                } else {
                    Utils.getParcelCustomizedValue(mProductTypeString, "Buy", mPriceMode)
                }
            } else {
                ""
            }
            activityRef.get()?.setupToolbar(label);
            (topFragment as BulkItemDetailsParcelBuyOfferInitiationFragment).setUpdateButtonStateListener(object : BulkItemDetailsParcelBuyOfferInitiationFragment.UpdatePlaceOrderButtonStateListener {
                override fun updatePlaceOrderButtonState(enable: Boolean) {
                    // For quotes only the enabled flag of the quote button changes. Its click
                    // listener from initializeListeners stays attached.
                    if (isQuoteRequest) quotePlaceButton?.isEnabled = enable
                    if (enable) {
                        placeOrderActionButton?.setButtonEnabled()
                        placeOrderActionButton?.setOnClickListener { createBuyRequest() }
                        submitActionButton.setButtonEnabled()
                        submitActionButton.setOnClickListener { createBuyRequest() }
                    } else {
                        placeOrderActionButton?.setButtonDisabled()
                        placeOrderActionButton?.setOnClickListener(null)
                        submitActionButton.setButtonDisabled()
                        submitActionButton.setOnClickListener(null)
                    }
                }
            })

            (topFragment as BulkItemDetailsParcelBuyOfferInitiationFragment).setSnackBarListener(object : BulkItemDetailsParcelBuyOfferInitiationFragment.ShowSnackBarListener {
                override fun showSnackBar() {
                    showSnackBarMessage()
                }
            })
        }

        // The quote button starts disabled. onEnableButton turns it on once the bulk child reports
        // a valid state through setButtonListener; the bulk parcel child enables it through its
        // button state listener.
        if (isQuoteRequest) {
            // Applied after the child listeners are set but before the child is attached, so the
            // child's first report decides the button's real state.
            quotePlaceButton?.isEnabled = false
        }
        // Lets the bulk details child call onEnableButton on this fragment.
        if (topFragment is BulkItemDetailsBuyOfferInitiationFragment) (topFragment as BulkItemDetailsBuyOfferInitiationFragment).setButtonListener(this)
        // The child reads the same argument keys this fragment was created with.
        topFragment.arguments = arguments
        // commit() only schedules the transaction, so topFragment is not yet attached when
        // onCreateView returns.
        childFragmentManager.beginTransaction().replace(R.id.buy_offer_initiation_top_view, topFragment).commit()
        // Delayed 100 ms so the scroll to the top happens after the new content has been laid out.
        customScrollView.postDelayed({ customScrollView.fullScroll(View.FOCUS_UP) }, 100)
        return rootView!!
    }

    fun showSnackBarMessage() {
        // Requires rootView, so it is only valid after onCreateView. The line limit is raised to
        // three so a longer localized alert can wrap.
        val snackbar = Snackbar.make(rootView!!, getLocalizedString("total_carat_modification_alert"), Snackbar.LENGTH_SHORT)
        val view = snackbar.view
        val snackBarMessage = view.findViewById<View>(R.id.snackbar_text) as TextView
        snackBarMessage.maxLines = 3
        snackbar.show()
    }

    private fun initializeListeners() {

        // Runs before topFragment exists, so place and submit start out clickable. The parcel
        // children's state listeners may later replace or clear these handlers.
        if (isQuoteRequest) {
            quotePlaceButton?.setOnClickListener { createBuyRequest() }
        }
        placeOrderActionButton?.setOnClickListener { createBuyRequest() }
        withDrawActionButton.setOnClickListener { activityRef.get()!!.withdrawOrder() }
        submitActionButton.setOnClickListener { createBuyRequest() }
    }

    private fun setLocalizationData() {
        // This place button text is overwritten below for non-quote requests and hidden for
        // quotes, so the later branch decides what is finally shown.
        placeOrderActionButton?.setBtnText(if (isLooseParcel) Utils.getParcelCustomizedValue(mProductTypeString, "PlaceOffer", mPriceMode) else getLocalizedString("place_offer"))
        withDrawActionButton.setBtnText(getLocalizedString("withdraw_offer"))
        submitActionButton.setBtnText(getLocalizedString("submit"))
        // Falls back to the place_request string when the activity gives no buttonLabel.
        val buttonTitle: String? = if (activityRef.get()!!.buttonLabel == null) {
            getLocalizedString("place_request")
        } else {
            activityRef.get()!!.buttonLabel
        }

        if (isQuoteRequest) {
            placeOrderActionButton?.visibility = View.GONE
            quotePlaceButton?.visibility = View.VISIBLE
            quotePlaceButton?.setBtnText(getLocalizedString("generate_quote_and_share"))
        } else {
            placeOrderActionButton?.setBtnText(
                    if (isLooseParcel) Utils.getParcelCustomizedValue(mProductTypeString, "PlaceOffer", mPriceMode) else buttonTitle
            )
        }
        if (isBulkItemRequest || isQuoteRequest) {
            // Bulk and quote screens widen the withdraw button to 140 dp and rename it
            // withdraw_all. create() runs after the resize and before the text is set.
            withDrawActionButton.setButtonSize(ViewUtils.parseDpValues(140), withDrawActionButton.getButtonHeight())
            withDrawActionButton.create()
            withDrawActionButton.setButtonText(getLocalizedString("withdraw_all"))
        }
        if (isLooseParcel) {
            priceDisclaimerTextWidget?.text = getLocalizedString("parcel_price_disclaimer")
            priceDisclaimerTextWidget?.visibility = View.VISIBLE
            priceDisclaimerTextWidget?.setTextColor(mColors.main_bg_font_label_color)
        }
    }

    private fun createBuyRequest() {
        val requestConfirmMessage: String
        var totalPrice: String
        var pricePerCaratPrice: String
        var buyWithIn = ""
        var paymentType = ""
        // The positive label also serves as the confirmation message. Modify mode swaps the other
        // two labels to modify and dismiss instead of yes and cancel.
        val positiveButton: String = if (isModifiedRequest) {
            if (isBulkItemRequest || isQuoteRequest) {
                getLocalizedString("confirm_modify_bulk_offer")
            } else {
                getLocalizedString("confirm_modify")
            }
        } else if (isQuoteRequest) {
            getLocalizedString("confirm_request_quote")
        } else {
            getLocalizedString("confirm_request")
        }
        requestConfirmMessage = positiveButton;
        val negativeButton: String = if (isModifiedRequest) getLocalizedString("modify") else getLocalizedString("yes")
        val positiveNegativeButton: String = if (isModifiedRequest) getLocalizedString("dismiss") else getLocalizedString("cancel")

        // Price collection depends on the child type. Only the single item child and the bulk
        // details child supply pay-within days and payment type; the others leave both empty.
        if (topFragment is SingleItemBuyOfferInitiationFragment) {
            pricePerCaratPrice = (topFragment as SingleItemBuyOfferInitiationFragment).offeredPricePerCaratInputFieldText()
            totalPrice = (topFragment as SingleItemBuyOfferInitiationFragment).offeredTotalPriceInputFieldText()
            buyWithIn = (topFragment as SingleItemBuyOfferInitiationFragment).payWithinInputFieldText()
            paymentType = (topFragment as SingleItemBuyOfferInitiationFragment).getPaymentType()
        } else if (topFragment is ParcelBuyPDPFragment) {

            // When the parcel total carat does not match, focus is cleared and nothing is sent.
            if ((topFragment as ParcelBuyPDPFragment).isTotalCaratMismatch()) {
                (topFragment as ParcelBuyPDPFragment).totalCaratFocusClear()
                return
            } else {
                pricePerCaratPrice = (topFragment as ParcelBuyPDPFragment).offeredPricePerCarat()
                totalPrice = (topFragment as ParcelBuyPDPFragment).offeredTotalPrice()
            }

        } else if (topFragment is BulkItemDetailsBuyOfferInitiationFragment) {
            pricePerCaratPrice = (topFragment as BulkItemDetailsBuyOfferInitiationFragment).offeredPricePerCaratInputFieldText()
            // Quotes read the quote total. Other bulk requests first dismiss the keyboard and then
            // read the offered total field.
            if (isQuoteRequest) {
                totalPrice = (topFragment as BulkItemDetailsBuyOfferInitiationFragment).offeredQuoteTotalPriceInputFieldText()
            } else {
                (topFragment as BulkItemDetailsBuyOfferInitiationFragment).dismissKeyBoard()
                totalPrice = (topFragment as BulkItemDetailsBuyOfferInitiationFragment).offeredTotalPriceInputFieldText()
            }
            buyWithIn = (topFragment as BulkItemDetailsBuyOfferInitiationFragment).payWithinInputFieldText()
            paymentType = (topFragment as BulkItemDetailsBuyOfferInitiationFragment).getPaymentType()
        } else if (topFragment is BulkItemDetailsParcelBuyOfferInitiationFragment) {
            pricePerCaratPrice = ""
            if ((topFragment as BulkItemDetailsParcelBuyOfferInitiationFragment).isTotalCaratMismatch()) {
                (topFragment as BulkItemDetailsParcelBuyOfferInitiationFragment).totalCaratFocusClear()
                return
            } else {
                totalPrice = (topFragment as BulkItemDetailsParcelBuyOfferInitiationFragment).offeredTotalPrice()
            }
        } else {
            pricePerCaratPrice = ""
            totalPrice = ""
        }
        // The empty branch lets non-parcel requests go on to the price checks. Loose parcels go
        // straight to placeParcelRequest, which receives only the three labels, after the carat
        // mismatch check above has passed.
        if ((item == null || !TextUtils.equals(item?.diamondCategory, "loose_parcel")) && (diamondsList.isNullOrEmpty() || !TextUtils.equals(diamondsList[0].diamondCategory, "loose_parcel"))) {

        } else {
            activityRef.get()!!.placeParcelRequest(requestConfirmMessage, negativeButton, positiveNegativeButton)
            return
        }
        // Both price strings must be non-empty. Otherwise the offer_price_cannot_be_empty toast is
        // shown and no request is made.
        if (pricePerCaratPrice.isNotEmpty()  && totalPrice.isEmpty().not()) {
            // Invoice payment needs a pay-within value other than empty or the exact string "0".
            // For example, "0" shows the toast, while "00" passes this test.
            if (TextUtils.equals(paymentType, "Invoice") && (TextUtils.isEmpty(buyWithIn) || TextUtils.equals(buyWithIn, "0"))) {
                Toast.makeText(context, getLocalizedString("pay_within_days_cannot_be_zero"), Toast.LENGTH_SHORT).show()
            } else {
                // Jewelry, bulk and quote requests send -1f as the per-carat price. Commas are
                // stripped before formatting, so "12,500" reaches FloatUtils.formatPrice as
                // "12500".
                activityRef.get()!!.placeRequest((if(isProductTypeJewelry || isBulkItemRequest || isQuoteRequest) -1f else FloatUtils.formatPrice(pricePerCaratPrice.replace(",",""))), FloatUtils.formatPrice(totalPrice.replace(",","")), requestConfirmMessage, negativeButton, positiveNegativeButton)
            }
        } else {
            Toast.makeText(context, getLocalizedString("offer_price_cannot_be_empty"), Toast.LENGTH_SHORT).show()
        }

    }

    fun getCustomView(): CustomScrollView {
        return customScrollView
    }

    override fun getStockItemRequest(): StockItemRequest {
        // Starts from the child's request. A non-empty configMap replaces any additionalAttributes
        // the child set, while an empty one leaves them as they are.
        val stockItemRequest = topFragment.stockItemRequest
        if (configMap.isNotEmpty()) {
            stockItemRequest.additionalAttributes = RequestAdditionalAttributes()
            stockItemRequest.additionalAttributes.config = JsonObject()
            for ((key, value) in configMap) {
                // Every config key is kept. An empty value is written as "" rather than dropped.
                if (value is String && !TextUtils.isEmpty(value)) {
                    stockItemRequest.additionalAttributes.config.addProperty(key, value)
                } else {
                    stockItemRequest.additionalAttributes.config.addProperty(key, "")
                }
            }
        }
        if (personalizationMap.isNotEmpty()) {
            // Reuses the attributes object created for config when there is one, so config and
            // personalization end up in the same object.
            if (stockItemRequest.additionalAttributes == null) {
                stockItemRequest.additionalAttributes = RequestAdditionalAttributes()
            }
            stockItemRequest.additionalAttributes.personalization = JsonObject()
            for ((key, value) in personalizationMap) {
                if (!TextUtils.isEmpty(value)) {
                    stockItemRequest.additionalAttributes.personalization.addProperty(key, value)
                } else {
                    stockItemRequest.additionalAttributes.personalization.addProperty(key, "")
                }
            }
        }
        return stockItemRequest
    }

    override fun onItemModified(item: Item?, position: Int) {
        topFragment.onItemModified(item, position)
    }

    override fun getBulkStockItemRequest(): HashMap<String, BulkStockItemRequest> {
        // The child's stock items are attached to the child's bulk request object. The result is
        // returned under the single key bulk_request, and a LinkedHashMap keeps insertion order.
        val stockItems = topFragment.stockItems
        val bulkRequest = topFragment.bulkStockItemRequestData
        bulkRequest.stock_item_request = stockItems
        val requestMap: HashMap<String, BulkStockItemRequest> = LinkedHashMap()
        requestMap["bulk_request"] = bulkRequest
        return requestMap
    }

    override fun getBulkStockModifyItemRequest(): HashMap<String, BulkStockItemModifyRequest> {
        // Same as getBulkStockItemRequest but built from the child's modified items and modify
        // request data.
        val stockItems = topFragment.modifiedStockItems
        val bulkRequest = topFragment.bulkStockItemModifyRequestData
        bulkRequest.stock_item_request = stockItems
        val requestMap: HashMap<String, BulkStockItemModifyRequest> = LinkedHashMap()
        requestMap["bulk_request"] = bulkRequest
        return requestMap

    }

    override fun modifyTotalOfferPrice() {
        // The child recomputes its total first. Per-item prices are then cleared only when the
        // child is the bulk details fragment.
        topFragment.modifyTotalOfferPrice()
        if (topFragment is BulkItemDetailsBuyOfferInitiationFragment) {
            (topFragment as BulkItemDetailsBuyOfferInitiationFragment).clearItemIndividualPrices()
        }
    }

    override fun getTotalOfferedPrice(): String? {
        // Bulk and quote totals come from summing diamondsList, unformatted by StringUtils. Single
        // items use the item's own total, which is null when item is null in the non-jewelry case.
        return if (isBulkItemRequest || isQuoteRequest) {
            StringUtils.getUnformattedPriceValue(totalOfferPrice, isProductTypeJewelry)
        } else {
            if (isProductTypeJewelry) {
                // Jewelry totals are rounded to a whole number and formatted with the current
                // locale, or Locale.US when there is none. For example, 1234.6 becomes "1235".
                String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%d",
                        (item?.getTotalSalesPrice()?.roundToInt())
                )
            } else {
                item?.getUnformattedTotalPriceValue(isProductTypeJewelry)
            }
        }

    }

    /**
     * Sums one price per selected item, starting from zero, so an empty list gives 0.0.
     */
    private val totalOfferPrice: Double
        get() {
            var price = 0.0
            for (item in diamondsList) {
                var offeredTotalPrice = item.offered_total_sales_price
                // Fallback order for each item is offered total, then total sales price when the
                // offered total is 0, then total price when that is also 0. For example, offered
                // 0, sales 1000 contributes 1000.
                if (offeredTotalPrice == 0.0) {
                    offeredTotalPrice =
                            item.getTotalSalesPrice()
                    if (offeredTotalPrice == 0.0 && item.getTotalPrice() != 0.0) {
                        offeredTotalPrice =
                                item.getTotalPrice()
                    }
                }
                // Values under 1.0 are rounded to the nearest whole number before being added. For
                // example, 0.4 adds 0 and 0.6 adds 1, while 250.5 is added unrounded.
                if (offeredTotalPrice < 1.0) {
                    offeredTotalPrice = offeredTotalPrice.roundToInt().toDouble()
                }
                price += offeredTotalPrice
            }
            return price
        }

    /**
     * Called by the bulk details child through setButtonListener. Only the quote button's enabled
     * flag changes; its click listener stays in place.
     */
    override fun onEnableButton(enable: Boolean) {
        if (quotePlaceButton != null) {
            if (quotePlaceButton != null) {
                quotePlaceButton?.isEnabled = enable
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): BuyOfferInitiationFragment {
            return BuyOfferInitiationFragment()
        }
    }
}
