package com.galbevia.android.fragments.bmh

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.hbb20.CountryCodePicker
import com.sylelia.android.data.BuyerEmail
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.StringUtils
import com.galbevia.android.adapters.BulkListBuyInitiationAdapter
import com.galbevia.android.controllers.EmailDialog
import com.galbevia.android.controllers.NameEmailDialog
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.utils.ViewUtils
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

class BulkItemDetailsBuyOfferInitiationFragment : BuyOfferInitiationFragment(),
    BulkListBuyInitiationAdapter.OnItemEditClickListener, VdbCollapseMenu.onClickListener,View.OnFocusChangeListener,
    EmailDialog.onRequestPlaced, NameEmailDialog.NameListRequestInterface {

    private var itemList: ArrayList<Item>  =  arrayListOf()
    private var isBulkItemRequest: Boolean = false
    private var carat: Float = 0.0f
    private var rapNetPrice: Double = 0.0
    private var rapOriginalNetPrice: Double = 0.0
    private val editTextLength = 0
    private var mSelectedItem: BuyerEmail.Response.Body? = null
    private var isValidReceipentName: Boolean = false
    private var isValidReceipentEmail: Boolean = false
    private var mListenerSubmit: BMHBaseFragment.OnButtonUpdateListener? = null
    private var isQuoteRequest: Boolean = false
    lateinit var mCountryPicker: CountryCodePicker
    private var comments: String? = null
    private var initialDiscountOnLoad: String? = null
    private var initialOfferedPPC: String? = null
    private var initialOfferedPrice: String? = null
    private var isDiscountEditable: Boolean = false
    private var isModifiedRequest: Boolean = false
    private var item: Item? = null
    private var mRadioButtonShareWhatsapp: VdbButtonWidget? = null
    private var offeredDiscount: String? = null
    private var offeredPricePerCarat: String? = null
    private var offeredTotalPrice: String? = null
    private var payWithinDays: String? = null
    private var paymentType: String? = null

    /**
     * Commas and all whitespace are stripped so the text parses as a plain number, e.g. "12,500 "
     * becomes "12500".
     */
    fun offeredTotalPriceInputFieldText(): String =
            offeredTotalPriceInputField.text.toString().replace(",", "").replace("\\s".toRegex(), "")

    fun offeredQuoteTotalPriceInputFieldText(): String =
            mTotalPriceInputField.text.toString().replace(",", "").replace("\\s".toRegex(), "")

    fun payWithinInputFieldText(): String = payWithinInputField.text.toString()

    fun getPaymentType(): String = paymentType.toString()

    private fun setLocalizationData() {
        paymentTermsTitle.text = getLocalizedString("payment_terms")
        codPaymentButton.btnText = getLocalizedString("cod")
        invoicePaymentButton.btnText = getLocalizedString("invoice")
        cashMemoPaymentButton.btnText = getLocalizedString("cash_memo")

        // A list request uses the custom menu's names and falls back to localized strings when
        // they are absent.
        if (isBulkItemRequest) {
            /**
             * This is the case of list request
             */

            commentsInputField.inputFieldHeaderText = mCustomMenu.requestComments?.longName ?: getLocalizedString("request_comments")
            commentsInputField.secondaryText = mCustomMenu.tapToAddComment?.longName ?: getLocalizedString("tap_to_add_comment")

        } else {
            commentsInputField.inputFieldHeaderText = getLocalizedString("comments")
            commentsInputField.secondaryText = getLocalizedString("tap_to_add_comment")
        }
    }

    private fun setTypographyStyles() {
        payWithinInputField.setInputFieldTypographyStyle(103)

        offeredDiscountInputField.setInputFieldTypographyStyle(103)
        offeredDiscountInputField.setPrefixTypographyStyle(103)

        offeredPricePerCaratInputField.setInputFieldTypographyStyle(103)
        offeredPricePerCaratInputField.setPrefixTypographyStyle(103)

        offeredTotalPriceInputField.setInputFieldTypographyStyle(103)
        offeredTotalPriceInputField.setPrefixTypographyStyle(103)

        commentsInputField.setInputFieldHeaderTypographyStyle(104)
        commentsInputField.setSecondaryTextTypographyStyle(103)
        commentsInputField.setInputFieldTypographyStyle(103)
    }

    private fun setPaymentData() {
        item?.let {
            // When an item is set, its size must be non-null, or the !! throws.
            carat = it.size!!
        }

        // An offered discount takes priority over the item's own discount. Any value that parses
        // to zero becomes "0". A blank item discount stays "", which later marks the load as
        // "no_discount".
        val discount: String? = if (offeredDiscount.isNullOrEmpty()) {
            if (!item?.unformattedDiscountPercent.isNullOrEmpty()) {
                if (DoubleUtils.getDoubleValue(item?.unformattedDiscountPercent) != 0.0) {
                    item?.unformattedOfferedDiscountPercentWithSpace
                } else "0"
            } else ""
        } else {
            if (DoubleUtils.getDoubleValue(offeredDiscount) != 0.0) {
                StringUtils.getDoubleDecimalValueWithSpace(DoubleUtils.getDoubleValue(offeredDiscount))
            } else "0"
        }

        // An offered total overrides totalOfferedPrice and is reformatted through
        // getUnformattedPriceValue.
        val rapPrice: String? = if (offeredTotalPrice.isNullOrEmpty())
            totalOfferedPrice
        else StringUtils.getUnformattedPriceValue(DoubleUtils.getDoubleValue(offeredTotalPrice),isProductTypeJewelry)

        // The offered price per carat is rounded to a whole number, so "1234.6" shows as "1235".
        val ppc: String? = if (offeredPricePerCarat.isNullOrEmpty())
            item?.unformattedPricePerCaratValue
        else (FloatUtils.getFloatValue(offeredPricePerCarat!!)).roundToInt().toString()


        // This adds the standard price of every item in itemList to rapOriginalNetPrice on top of
        // whatever it already holds. It is not reset here.
        itemList.forEach {
            // Mirrors the discount rule above: blank stays "", zero becomes "0", and anything else
            // is passed through unchanged.
            val discountValue = if (it?.unformattedDiscountPercent.isNullOrEmpty()) {
                ""
            } else {
                if (DoubleUtils.getDoubleValue(it?.unformattedDiscountPercent) == 0.0) {
                    "0"
                } else it?.unformattedDiscountPercent
            }

            rapOriginalNetPrice += DoubleUtils.getStandardPrice(it.totalSalesPrice,
                DoubleUtils.getDoubleValue(discountValue))
        }

        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(discount)) {
            initialDiscountOnLoad = "no_discount"
        }

        // Both branches compute rapNetPrice the same way; they differ only in which discount field
        // gets text. When a discount is present and shown, the non-quote field is filled only for
        // a modified request with a non-zero discount.
        if(discount.isNullOrEmpty() || ViewUtils.hideDiscountForFancyColorDiamond(item)) {
            if (isQuoteRequest) {
                mDiscountInputField.text = discount
                // editTextLength is 0 and is passed as the minimum width, so the field sizes to
                // its text.
                mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
            }
            else {
                offeredDiscountInputField.text = discount
                offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.getText().toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
            }
            rapNetPrice = DoubleUtils.getStandardPrice(DoubleUtils.getDoubleValue(rapPrice), DoubleUtils.getDoubleValue(discount))
        } else {
            if (isQuoteRequest) {
                mDiscountInputField.text = discount
                mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
            }
            else if (isModifiedRequest && !TextUtils.equals(discount,"0")) {
                offeredDiscountInputField.text = discount
                offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.getText().toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
            }
            rapNetPrice = DoubleUtils.getStandardPrice(DoubleUtils.getDoubleValue(rapPrice), DoubleUtils.getDoubleValue(discount))
        }

        isDiscountEditable = true

        // Payment defaults to 30 days when no value was passed in.
        payWithinInputField.text = payWithinDays ?: "30"
        commentsInputField.text = comments ?: ""
        offeredPricePerCaratInputField.text = ppc
        offeredTotalPriceInputField.text = rapPrice

        // These keep the per-carat and total prices exactly as first shown.
        initialOfferedPPC = ppc
        initialOfferedPrice = rapPrice
        // This repeats the modified-request fill so the discount field holds the discount after
        // the other fields are set.
        if (isModifiedRequest && !TextUtils.equals(discount,"0")){
            offeredDiscountInputField.text = discount
            offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.getText().toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
        }

        // In a quote request the total and discount also go to the quote fields.
        if (isQuoteRequest) {
            mTotalPriceInputField.text = rapPrice
            mDiscountInputField.text = discount
            mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
        }

    }

    /**
     * The return is a fixed offset chosen by which groups are hidden. It is -183.33333 when every
     * price and payment control is gone, -275 when either the price group or the payment buttons
     * are gone, and -550 otherwise.
     */
    fun getYTranslation(): Float {

        return if(offeredTotalPriceInputField.visibility == View.GONE &&
                offeredTotalPriceInputField.visibility == View.GONE &&
                payWithinInputField.visibility == View.GONE &&
                codPaymentButton.visibility == View.GONE &&
                invoicePaymentButton.visibility == View.GONE &&
                cashMemoPaymentButton.visibility == View.GONE)
            -183.33333f
        else if((offeredTotalPriceInputField.visibility == View.GONE &&
                    offeredTotalPriceInputField.visibility == View.GONE &&
                    payWithinInputField.visibility == View.GONE) ||
                (codPaymentButton.visibility == View.GONE &&
                        invoicePaymentButton.visibility == View.GONE &&
                        cashMemoPaymentButton.visibility == View.GONE))
            -275f
        else
            -550f
    }

    /**
     * An empty Body replaces any earlier selection, so a typed email is not tied to a previous
     * pick.
     */
    override fun onSendRequestText(email: String, success: Boolean) {
        if (success && !TextUtils.isEmpty(email)) {
            mSelectedItem = BuyerEmail.Response.Body()
            mRecipientEmailInputField.text = email
            mCommentsInputField.setFocused()

        }
    }

    /**
     * The selection is kept only when its value, used as the email, is non-empty.
     */
    override fun onSendRequest(requestItem: BuyerEmail.Response.Body?, success: Boolean) {
        if (success && !TextUtils.isEmpty(requestItem?.value)) {
            mSelectedItem = requestItem
            mRecipientEmailInputField.text = requestItem?.value
            mCommentsInputField.setFocused()

        }
    }


    /**
     * Submit is enabled only with a valid name plus either WhatsApp selected or a valid email.
     */
    fun checkValidation() {

        if (isValidReceipentName &&
                (mRadioButtonShareWhatsapp?.isSelected == true || isValidReceipentEmail)) {
            mListenerSubmit?.onEnableButton(true)

        } else {
            mListenerSubmit?.onEnableButton(false)

        }
    }

    /**
     * The quote layout and the offer layout use different discount fields.
     */
    fun isDiscountFieldVisible(): Boolean {
        return  if(isQuoteRequest)
            mDiscountInputField.visibility == View.VISIBLE
        else
            offeredDiscountInputField.visibility == View.VISIBLE

    }


    companion object {
        @JvmStatic
        fun newInstance() = BulkItemDetailsBuyOfferInitiationFragment()
    }

    /**
     * A non-null selection with a non-empty search name fills the fields from that selection.
     * Otherwise the typed search text is used. For an email share from the name dialog, value
     * holds the name and email holds the address. In every other case name holds the name and
     * value holds the address.
     */
    override fun onSendNameDetails(searchName: String, mItemList: BuyerEmail.Response.Body?, success: Boolean, shareType: String, isEmailDialog: Boolean) {
        if (success) {
            if (mItemList != null && !TextUtils.isEmpty(searchName)) {
                mSelectedItem = mItemList
                if (TextUtils.equals(shareType, "share_via_email") && !isEmailDialog) {
                    if (!TextUtils.isEmpty(mItemList.value) && !TextUtils.isEmpty(mItemList.email)) {
                        mRecipientNameInputField.text = mItemList.value
                        mRecipientEmailInputField.text = mItemList.email
                        mCommentsInputField.setFocused()
                    } else if (!TextUtils.isEmpty(mItemList.value)) {
                        mRecipientNameInputField.text = mItemList.value
                        mRecipientEmailInputField.text = ""
                        mRecipientEmailInputField.setFocused()
                    } else if (!TextUtils.isEmpty(mItemList.email)) {
                        mRecipientEmailInputField.text = mItemList.email
                        mRecipientNameInputField.text = ""
                        mCommentsInputField.setFocused()
                    }

                } else {
                    if (!TextUtils.isEmpty(mItemList.name) && !TextUtils.isEmpty(mItemList.value)) {
                        mRecipientNameInputField.text = mItemList.name
                        mRecipientEmailInputField.text = mItemList.value
                        mCommentsInputField.setFocused()
                    } else if (!TextUtils.isEmpty( mItemList.name)) {
                        mRecipientNameInputField.text = mItemList.name
                        mRecipientEmailInputField.text = ""
                        mRecipientEmailInputField.setFocused()
                    } else if (!TextUtils.isEmpty(mItemList.value)) {
                        mRecipientEmailInputField.text = mItemList.value
                        mRecipientNameInputField.text = ""
                        mCommentsInputField.setFocused()
                    }

                    // This unbraced if governs only the if/else chain below it.
                    if (TextUtils.equals(shareType, "share_via_whatsapp"))
                        if (!TextUtils.isEmpty(mItemList.value) && !TextUtils.isEmpty(mItemList.phone_number)
                                && !TextUtils.isEmpty(mItemList.phone_number_country_code)) {
                            mRecipientNameInputField.text = mItemList.value
                            mRecipientPhoneNumberInputField.text = mItemList.phone_number
                            // The stored country code must be a numeric string, because toInt
                            // throws NumberFormatException on anything else.
                            mCountryPicker.setCountryForPhoneCode(mItemList.phone_number_country_code!!.toInt())

                        } else if (!TextUtils.isEmpty(mItemList.value) || !TextUtils.isEmpty(mItemList.phone_number)) {

                            mRecipientNameInputField.text = mItemList.value

                            mRecipientPhoneNumberInputField.text = mItemList.phone_number

                            if (!TextUtils.isEmpty(mItemList.phone_number_country_code)) {

                                mCountryPicker.setCountryForPhoneCode(mItemList.phone_number_country_code!!.toInt())

                            } else {

                                // With no country code, the phone number is cleared and the picker
                                // falls back to code 1.
                                mRecipientPhoneNumberInputField.text = ""
                                mCountryPicker.setCountryForPhoneCode(1)
                            }
                        }
                    // This runs for every share that is not an email share from the name dialog,
                    // so focus ends on comments even when a branch above focused the email field.
                    mCommentsInputField.setFocused()
                }
            } else {
                // With nothing selected, the email dialog's text goes to the email field and the
                // name dialog's text goes to the name field.
                if (isEmailDialog) {
                    if (!TextUtils.isEmpty(searchName)) {
                        mRecipientEmailInputField.text = searchName
                        mRecipientNameInputField.text = mRecipientNameInputField.getText().toString()
                    }
                } else {
                    mRecipientNameInputField.text = searchName
                    mRecipientEmailInputField.text = mRecipientEmailInputField.getText().toString()
                }

                // Focus moves to the first empty field, or to comments when both are filled.
                // Non-email shares go to the phone field.
                if (TextUtils.equals(shareType, "share_via_email")) {
                    if (!TextUtils.isEmpty(mRecipientNameInputField.getText().toString()) && !TextUtils.isEmpty(mRecipientEmailInputField.getText().toString())) {
                        mCommentsInputField.setFocused()
                } else if (!TextUtils.isEmpty(mRecipientNameInputField.getText().toString()) && TextUtils.isEmpty(mRecipientEmailInputField.getText().toString())) {
                        mRecipientEmailInputField.setFocused()
                    } else if (!TextUtils.isEmpty(mRecipientEmailInputField.getText().toString())) {
                    mCommentsInputField.setFocused()
                    }
                } else
                    mRecipientPhoneNumberInputField.setFocused()
            }
        }
    }

}
