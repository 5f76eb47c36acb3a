package com.galbevia.android.fragments.bmh

import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CountryCodePicker
import com.sylelia.android.data.BuyerEmail
import com.sylelia.android.data.Item
import com.galbevia.android.BuyDiamondActivity
import com.galbevia.android.adapters.BulkListBuyInitiationAdapter
import com.galbevia.android.controllers.CustomScrollView
import com.galbevia.android.controllers.EmailDialog
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.NameEmailDialog
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbDataInput
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * PrivatePropertyName silences the naming inspection for private properties such as
 * total_offer_price_applied and DiscountChanged; SameParameterValue silences warnings about a
 * parameter always receiving the same argument.
 */
@Suppress("PrivatePropertyName", "SameParameterValue")
class BulkItemDetailsBuyOfferInitiationFragment : BuyOfferInitiationFragment(),
    BulkListBuyInitiationAdapter.OnItemEditClickListener, VdbCollapseMenu.onClickListener,
    View.OnFocusChangeListener, EmailDialog.onRequestPlaced, NameEmailDialog.NameListRequestInterface {

    private val mShowCountryPicker = true
    private var mShareType: String? = null

    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var payWithinDaysTextWatcher: TextWatcher
    private lateinit var offeredTotalPriceTextWatcher: TextWatcher
    private lateinit var offeredPricePerCaratTextWatcher: TextWatcher
    private lateinit var offeredDiscountTextWatcher: TextWatcher
    private lateinit var recipientNumberTextWatcher: TextWatcher
    private lateinit var recipientNameTextWatcher: TextWatcher
    private lateinit var recipientEmailTextWatcher: TextWatcher
    private var showDiscountAlertWhenDiscountValueEmpty = false

    lateinit var mViewBulk: View
    lateinit var mViewQuote: View

    lateinit var paymentInfoCollapsableView: View
    lateinit var quoteInfoCollapsableView: View

    lateinit var paymentInfoCollapseMenu: VdbCollapseMenu
    lateinit var quoteInfoCollapseMenu: VdbCollapseMenu

    private var mListenerSubmit: BMHBaseFragment.OnButtonUpdateListener? = null

    lateinit var mCountryCodeType: VdbDataInput


    lateinit var mRecipientNumberText: VdbTextWidget
    lateinit var mRecipientNameText: VdbTextWidget
    lateinit var mRecipientEmailText: VdbTextWidget
    lateinit var mTotalPriceText: VdbTextWidget

    lateinit var mDiscountInputField: VdbInputField
    lateinit var mDiscountText: VdbTextWidget
    lateinit var mCommentsInputField: VdbInputField
    lateinit var commentsInputField: VdbInputField
    lateinit var mCommentsText: VdbTextWidget
    lateinit var mTextEmailShare: VdbTextWidget
    lateinit var mTextWhatsAppShare: VdbTextWidget

    lateinit var mTotalPriceInputField: VdbInputField
    lateinit var mRecipientPhoneNumberInputField: VdbInputField
    lateinit var mRecipientNameInputField: VdbInputField
    lateinit var mRecipientEmailInputField: VdbInputField
    lateinit var mCountryPicker: CountryCodePicker

    /**
     * Nullable rather than lateinit, so these must be null-checked before use.
     */
    private var mRadioButtonShareWhatsapp: VdbButtonWidget? = null
    private var mRadioButtonShareEmail: VdbButtonWidget? = null

    private var parentView: CustomScrollView? = null
    private var currentScrollPosition: Int = 0



    lateinit var totalPriceInfoWidget: InfoWidget
    lateinit var totalOfferPriceInfoWidget: InfoWidget

    lateinit var bulkItemsCollapseMenu: VdbCollapseMenu
    lateinit var bulkItemsRecyclerView: RecyclerView
    lateinit var bulkListBuyInitiationAdapter: BulkListBuyInitiationAdapter

    lateinit var totalPriceOfferTextView: VdbTextWidget
    lateinit var pricePerCaratOfferTextView: VdbTextWidget
    lateinit var discountOfferTextView: VdbTextWidget
    lateinit var offeredPricePerCaratInputField: VdbInputField
    lateinit var offeredTotalPriceInputField: VdbInputField
    lateinit var offeredDiscountInputField: VdbInputField


    private var isDiscountEditable: Boolean = false
    private var isDiscountFocus: Boolean = false
    private var isBulkItemRequest: Boolean = false
    private var isModifiedRequest: Boolean = false
    private var isQuoteRequest: Boolean = false

    lateinit var payWithinInputField: VdbInputField
    lateinit var payWithinDaysTextView: VdbTextWidget

    lateinit var paymentTermsTitle: VdbTextWidget

    lateinit var invoicePaymentButton: VdbButtonWidget
    lateinit var codPaymentButton: VdbButtonWidget
    lateinit var cashMemoPaymentButton: VdbButtonWidget

    private var paymentType: String? = null

    private var approximateRecyclerViewContentHeight: Int = 0
    private var availableContentHeight: Int = 0
    private var isValidReceipentName = false
    private var isValidReceipentEmail = false

    /**
     * A val set to 0, so it stays 0 for the fragment's lifetime.
     */
    private val editTextLength: Int = 0


    private var offeredPrice: Double = 0.0
    private var offeredDiscount: String? = null
    private var comments: String? = null
    private var offeredPricePerCarat: String? = null
    private var offeredTotalPrice: String? = null
    private var payWithinDays: String? = null


    lateinit var offerPriceKey: String
    lateinit var totalListedPriceKey: String
    lateinit var totalPriceKey: String

    /**
     * Starts as an empty list rather than null, but the nullable type still allows null to be
     * assigned later.
     */
    private var itemList: ArrayList<Item?>? = ArrayList()

    private var total_offer_price_applied: Boolean = false
    private var individualItemOfferPriceChanged: Boolean = false
    private var totalOfferPriceChanged: Boolean = false

    private var mSelectedItem: BuyerEmail.Response.Body? = null


    /**
     * Carat weight is a Float while the price fields are Double.
     */
    private var carat = 0f
    private var mOriginalofferedPrice = 0.0
    private var initialOfferedPrice: String? = null
    private var initialOfferedPPC: String? = null
    private var initialDiscountOnLoad: String? = null
    private var DiscountChanged: Boolean = false
    private var totalPrice = 0.0
    private var rapNetPrice = 0.0
    private var rapOriginalNetPrice = 0.0

    private var requestOfferedPrice: String? = null

    private var item: Item? = null

    /**
     * Held weakly so the fragment does not keep the activity alive; get() may return null once the
     * activity is gone, so every use must handle null.
     */
    private var activityRef: WeakReference<BuyDiamondActivity>? = null

    companion object {
        /**
         * JvmStatic lets Java callers write
         * BulkItemDetailsBuyOfferInitiationFragment.newInstance() without going through Companion.
         * No arguments are set, so every field starts at its declared default.
         */
        @JvmStatic
        fun newInstance(): BulkItemDetailsBuyOfferInitiationFragment {
            return BulkItemDetailsBuyOfferInitiationFragment()
        }
    }

}
