package com.galbevia.android.fragments.bmh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.hbb20.CountryCodePicker
import com.sylelia.android.data.BuyerEmail
import com.sylelia.android.data.Item
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.Utils
import com.galbevia.android.BuyDiamondActivity
import com.galbevia.android.R
import com.galbevia.android.adapters.BulkListBuyInitiationAdapter
import com.galbevia.android.controllers.BulkRequestManager
import com.galbevia.android.controllers.EmailDialog
import com.galbevia.android.controllers.NameEmailDialog
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbDataInput
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import java.lang.ref.WeakReference

class BulkItemDetailsBuyOfferInitiationFragment : BuyOfferInitiationFragment(),
        BulkListBuyInitiationAdapter.OnItemEditClickListener,
        VdbCollapseMenu.onClickListener,View.OnFocusChangeListener, EmailDialog.onRequestPlaced,
        NameEmailDialog.NameListRequestInterface {

    lateinit var mCountryPicker: CountryCodePicker
    lateinit var mCountryCodeType: VdbDataInput
    lateinit var mRecipientEmailText: VdbTextWidget
    lateinit var mRecipientNumberText: VdbTextWidget
    lateinit var mRecipientNameText: VdbTextWidget
    var mRadioButtonShareEmail: VdbButtonWidget? = null
    var mRadioButtonShareWhatsapp: VdbButtonWidget? = null
    var mShareType: String = ""
    lateinit var mCommentsText: VdbTextWidget
    var mSelectedItem: BuyerEmail.Response.Body? = null
    lateinit var mTextEmailShare: VdbTextWidget
    lateinit var mTextWhatsAppShare : VdbTextWidget
    var mListenerSubmit: BMHBaseFragment.OnButtonUpdateListener? = null
    lateinit var mDiscountInputField : VdbInputField
    lateinit var mDiscountText : VdbTextWidget

    lateinit var mTotalPriceText : VdbTextWidget

    var isValidReceipentName = false
    var isValidReceipentEmail = false

    private var payWithinDays: String? = null
    private var paymentType: String? = null
    private var offeredPricePerCarat: String? = null
    private var offeredTotalPrice: String? = null
    private var comments: String? = null
    private var offeredDiscount: String? = null
    private var isModifiedRequest = false
    private var item: Item? = null
    private var isBulkItemRequest = false
    private var isQuoteRequest = false

    private val itemList = arrayListOf<Item>()
    private lateinit var activityRef: WeakReference<BuyDiamondActivity>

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
            // Quote mode is never enabled for a modified request. Otherwise it needs both the
            // product and price mode check and the signed user's quote feature.
            isQuoteRequest = !isModifiedRequest && (Utils.showQuoteButton(mProductTypeString, mPriceMode)) && SignedUser.enableQuoteFeature()
            // The items come from BulkRequestManager, not from the arguments bundle. This line
            // runs only when arguments exist, so a fragment with no arguments ends up with an
            // empty list.
            itemList.addAll(BulkRequestManager.getSelectedItems())
        }
        // An empty list shows a toast, logs to Crashlytics and finishes the host activity.
        // onCreate still runs to the end afterwards.
        if (itemList.isEmpty()) {
            Toast.makeText(context, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show()
            FirebaseCrashlytics.getInstance().log("Bulk Request Buy Fragment")
            FirebaseCrashlytics.getInstance().recordException(Exception("Items null"))
            activity?.finish()
        } else {
            // Only fields marked with @Expose are serialized, so the breadcrumb logs just those
            // item fields.
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(itemList)
            FirebaseCrashlytics.getInstance().log("Bulk Request Buy Fragment")
            FirebaseCrashlytics.getInstance().log(gson)
        }
        // The host must be a BuyDiamondActivity. Any other host, or no host, makes this cast
        // throw.
        activityRef = WeakReference(activity as BuyDiamondActivity)


    }


    /**
     * bindViews must run first because every later step reads the lateinit views it assigns.
     * Reading one before it is assigned throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view =inflater.inflate(R.layout.fragment_bulk_item_details_buy_offer_initiation,container,false)
        bindViews(view)
        hidePriceKeys()
        initializeListeners()
        initializeView(view)
        setLocalizationData()
        calculatePrices()
        setData()
        setPaymentData()
        setTypographyStyles()
        return view
    }

    private fun hidePriceKeys() {
        val hideTotalListedPriceKey = Utils.hideKey(mProductTypeString,
            "Hide Total Listed Price BR",mPriceMode)
        val hideTotalPriceKey       = Utils.hideKey(mProductTypeString,
            "Hide Total Price BR",mPriceMode)
        val hideTotalOfferPriceKey  = Utils.hideKey(mProductTypeString,
            "Hide Total Offer Price BR",mPriceMode)
        // Total price stays visible only when neither the listed price key nor the total price key
        // is hidden.
        totalPriceInfoWidget.visibility = if (hideTotalListedPriceKey || hideTotalPriceKey) View.GONE else View.VISIBLE
        totalOfferPriceInfoWidget.visibility = if(hideTotalOfferPriceKey) View.GONE else View.VISIBLE
    }

    private fun initializeListeners() {
        invoicePaymentButton.setOnClickListener {
            onPaymentButtonClicked("Invoice")
        }
        cashMemoPaymentButton.setOnClickListener {
            onPaymentButtonClicked("Cash Memo")
        }
        codPaymentButton.setOnClickListener {
            onPaymentButtonClicked("COD")
        }
        // The wrapper click listeners and the edit text touch listeners are both set, so either
        // path opens the name/email dialog.
        clickAndTouchListeners()
        mRadioButtonShareEmail?.setOnClickListener {
            mRadioButtonShareEmail?.setSelected(true)
            mRadioButtonShareWhatsapp?.setSelected(false)

            // Switching channel clears all three fields. An email or number typed for one channel
            // is never kept for the other.
            mRecipientEmailInputField.setText("")
            mRecipientPhoneNumberInputField.setText("")
            mRecipientNameInputField.setText("")
            mRecipientEmailInputField.visibility = View.VISIBLE
            mRecipientEmailText.visibility = View.VISIBLE
            mRecipientPhoneNumberInputField.visibility = View.GONE
            mCountryCodeType.visibility= View.GONE
            mRecipientNumberText.visibility= View.GONE
            mRecipientNameInputField.setFocused()
            mShareType = "share_via_email"

        }
        mRadioButtonShareWhatsapp?.setOnClickListener {
            mRadioButtonShareEmail?.setSelected(false)
            mRadioButtonShareWhatsapp?.setSelected(true)
            mRecipientEmailInputField.setText("")
            mRecipientPhoneNumberInputField.setText("")
            mRecipientNameInputField.setText("")
            mRecipientEmailInputField.visibility = View.GONE
            mRecipientEmailText.visibility = View.GONE
            mRecipientPhoneNumberInputField.visibility = View.VISIBLE
            mCountryCodeType.visibility= View.VISIBLE
            mRecipientNumberText.visibility= View.VISIBLE
            mRecipientNameInputField.setFocused()
            mShareType = "share_via_whatsapp"
        }

        // This selects email by default. It has to come after both listeners are set, so that
        // mShareType is set before any dialog can open.
        mRadioButtonShareEmail?.performClick()

    }

    private fun clickAndTouchListeners() {
        mRecipientEmailInputField.addOnClickListeners(View.OnClickListener {
            // The second argument is true when the dialog is opened from the email field and false
            // when it is opened from the name field. The current email and name values are passed
            // in.
            launchNameDialogView(mShareType,true,
                mRecipientEmailInputField.text.toString(),mRecipientNameInputField.text.toString())
        })

        mRecipientNameInputField.addOnClickListeners(View.OnClickListener {
            launchNameDialogView(mShareType,false,
                mRecipientEmailInputField.text.toString(),mRecipientNameInputField.text.toString())
        })


        // Consuming ACTION_DOWN stops the edit text from taking focus, so these fields are edited
        // only through the dialog.
        mRecipientEmailInputField.inputFieldEditText
            .setOnTouchListener(View.OnTouchListener { v, event ->
                // A touch down opens the dialog and consumes the event
                if (event.action == MotionEvent.ACTION_DOWN)
                {
                    launchNameDialogView(mShareType,true,
                        mRecipientEmailInputField.text.toString(),mRecipientNameInputField.text.toString())
                    return@OnTouchListener true
                }
                // Other actions fall through to the view's normal handling.
                return@OnTouchListener false
            })

        mRecipientNameInputField.inputFieldEditText
            .setOnTouchListener(View.OnTouchListener { v, event ->
                // A touch down opens the dialog and consumes the event
                if (event.action == MotionEvent.ACTION_DOWN)
                {
                    launchNameDialogView(mShareType,false,
                        mRecipientEmailInputField.text.toString(),mRecipientNameInputField.text.toString())
                    return@OnTouchListener true
                }
                return@OnTouchListener false
            })

    }

}
