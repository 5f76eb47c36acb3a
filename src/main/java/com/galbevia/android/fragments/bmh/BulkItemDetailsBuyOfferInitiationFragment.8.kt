package com.galbevia.android.fragments.bmh

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.sylelia.android.data.BulkStockItemModifyRequest
import com.sylelia.android.data.BulkStockItemRequest
import com.sylelia.android.data.BuyerEmail
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.StringUtils
import com.galbevia.android.BuyDiamondActivity
import com.galbevia.android.R
import com.galbevia.android.adapters.BulkListBuyInitiationAdapter
import com.galbevia.android.controllers.EmailDialog
import com.galbevia.android.controllers.NameEmailDialog
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.twilio.util.InputUtils
import java.lang.ref.WeakReference
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class BulkItemDetailsBuyOfferInitiationFragment : BuyOfferInitiationFragment(), VdbCollapseMenu.onClickListener, View.OnFocusChangeListener, BulkListBuyInitiationAdapter.OnItemEditClickListener, EmailDialog.onRequestPlaced, NameEmailDialog.NameListRequestInterface {
    private lateinit var activityRef: WeakReference<BuyDiamondActivity>
    private var mListenerSubmit: BMHBaseFragment.OnButtonUpdateListener? = null
    private var individualItemOfferPriceChanged = false
    private var totalOfferPriceChanged = false
    private var showDiscountAlertWhenDiscountValueEmpty = false
    private var item: Item? = null
    private val itemList = ArrayList<Item>()
    private var paymentType: String? = null
    private var isQuoteRequest = false
    private var isDiscountFocus = false
    private var initialDiscountOnLoad: String? = null

    private var total_offer_price_applied: Boolean = false

    private val editTextLength = 0

    /*
        Variables to hold user input for sharing quote via email or whatsapp
     */
    private var mSelectedItem: BuyerEmail.Response.Body? = null
    private var mRadioButtonShareEmail: VdbButtonWidget? = null
    private var mRadioButtonShareWhatsapp: VdbButtonWidget? = null

    /**
     * Disables the offer fields when price negotiation is disabled for the item
     */
    private fun disableOfferFields() {
        var item = this.item
        // The first entry of itemList takes precedence over item when the list is non-empty.
        if (itemList.size > 0) {
            item = itemList.get(0)
        }
        if (item != null) {
            // All three offer fields are disabled together, so none can be edited when negotiation
            // is off.
            if (item.disablePriceNegotiation) {
                offeredPricePerCaratInputField!!.disableField()
                offeredTotalPriceInputField!!.disableField()
                offeredDiscountInputField!!.disableField()
            }
        }
    }

    private fun removeTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.removeTextWatcher(textWatcher)
    }

    private fun addTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.addTextWatchers(textWatcher)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // While individual item prices are marked changed, focusing any field hides the
            // keyboard, raises the price-change alert and drops focus. The user must answer the
            // alert before editing. modifyTotalOfferPrice clears the flag.
            if (individualItemOfferPriceChanged) {
                // This is true only when the focused view is the total price field and the
                // discount field is visible.
                val editTextTotalPrice = v?.tag == getString(R.string.total_price_offer) && isDiscountFieldVisible
                UIUtil.hideKeyboard(activity)
                isDiscountFocus = if (isQuoteRequest) mDiscountInputField!!.hasFocus() else offeredDiscountInputField!!.hasFocus()
                if (isQuoteRequest) {
                    activityRef.get()?.showPriceChangeAlert(true,editTextTotalPrice,isDiscountFocus,false)
                } else {
                    activityRef.get()?.showPriceChangeAlert(true,editTextTotalPrice,isDiscountFocus,false)
                }
                if (v != null) {
                    v.clearFocus()
                }
            } else {
                isDiscountFocus = if (isQuoteRequest) mDiscountInputField!!.hasFocus() else offeredDiscountInputField!!.hasFocus()
                // This alert fires only when the discount field took focus, the flag is set, the
                // discount is empty and the typed total differs from the offered total.
                if (isDiscountFocus && showDiscountAlertWhenDiscountValueEmpty) {
                    val totalOfferedPrice = DoubleUtils.getDoubleValue(this.totalOfferedPrice)
                    val totalInputPrice = if (isQuoteRequest) DoubleUtils.getDoubleValue(mTotalPriceInputField!!.text.toString().replace(",", "")) else DoubleUtils.getDoubleValue(offeredTotalPriceInputField!!.text.toString().replace(",", ""))
                    if (isQuoteRequest) {
                        if (TextUtils.isEmpty(mDiscountInputField!!.text.toString().trim()) && totalOfferedPrice != totalInputPrice) {
                            activityRef.get()?.showPriceChangeAlert(true, false, true,false)
                            if (v != null) {
                                v.clearFocus()
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(offeredDiscountInputField!!.text.toString().trim()) && totalOfferedPrice != totalInputPrice) {
                            activityRef.get()?.showPriceChangeAlert(true, false, true,false)
                            if (v != null) {
                                v.clearFocus()
                            }
                        }
                    }
                }
            }
        } else {
            // On focus loss the typed total is compared with the offered total after commas are
            // stripped: "1,250.50" reads as 1250.5. Only a difference sets totalOfferPriceChanged
            // and publishes "item_modified".
            val currentOfferTotalPrice = DoubleUtils.getDoubleValue(totalOfferedPrice)
            val changedTotalPrice = if (isQuoteRequest) DoubleUtils.getDoubleValue(mTotalPriceInputField!!.text.toString().replace(",", "")) else DoubleUtils.getDoubleValue(offeredTotalPriceInputField!!.text.toString().replace(",", ""))
            if (currentOfferTotalPrice != changedTotalPrice) {
                totalOfferPriceChanged = true
                // The bundle key is "Total Offer Price" and holds the parsed total as a Double.
                val bundle: Bundle = bundleOf("Total Offer Price" to changedTotalPrice)
                setFragmentResult("item_modified", bundle)
            } else {
                totalOfferPriceChanged = false
            }
            if (v?.getTag() == getLocalizedString("discount_offer")) {
                if (isQuoteRequest) {
                    val discountValue = DoubleUtils.getDoubleValue(StringUtils.updateHyphenFormattedValue(mDiscountInputField!!.text.toString()))
                    // The discount is reformatted on blur. It is left empty only when it was empty
                    // and the initial discount was "no_discount". Otherwise an empty field is
                    // refilled from the parsed value.
                    mDiscountInputField!!.setText(if (!TextUtils.isEmpty(mDiscountInputField!!.text.toString().trim()) || !TextUtils.equals(initialDiscountOnLoad, "no_discount")) StringUtils.getDoubleDecimalValueWithSpace(discountValue) else "")
                    if (TextUtils.isEmpty(mDiscountInputField!!.text.toString().trim())) {
                        mDiscountInputField!!.setPrefixTextVisibility(View.GONE)
                    } else {
                        mDiscountInputField!!.setPrefixTextVisibility(View.VISIBLE)
                    }
                    // The field width tracks the text length. editTextLength is 0, so there is no
                    // larger minimum.
                    mDiscountInputField!!.setEditFieldDimensionsWithMinWidth(mDiscountInputField!!.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                } else {
                    val discountValue = DoubleUtils.getDoubleValue(StringUtils.updateHyphenFormattedValue(offeredDiscountInputField!!.text.toString()))
                    offeredDiscountInputField!!.setText(if (!TextUtils.isEmpty(offeredDiscountInputField!!.text.toString().trim()) || !TextUtils.equals(initialDiscountOnLoad, "no_discount")) StringUtils.getDoubleDecimalValueWithSpace(discountValue) else "")
                    if (TextUtils.isEmpty(offeredDiscountInputField!!.text.toString().trim())) {
                        offeredDiscountInputField!!.setPrefixTextVisibility(View.GONE)
                    } else {
                        offeredDiscountInputField!!.setPrefixTextVisibility(View.VISIBLE)
                    }
                    offeredDiscountInputField!!.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField!!.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                }
            } else if (v?.getTag() == getLocalizedString("total_price_offer")) {
                if (isQuoteRequest) {
                    val totalValue = DoubleUtils.getDoubleValue(mTotalPriceInputField!!.text.toString().replace(",", ""))
                    // On blur the total is reparsed without commas and rewritten in unformatted
                    // form, which depends on whether the product is jewelry.
                    mTotalPriceInputField!!.setText(StringUtils.getUnformattedPriceValue(totalValue, isProductTypeJewelry))
                } else {
                    val totalValue = DoubleUtils.getDoubleValue(offeredTotalPriceInputField!!.text.toString().replace(",", ""))
                    offeredTotalPriceInputField!!.setText(StringUtils.getUnformattedPriceValue(totalValue, isProductTypeJewelry))
                }
            }
        }
    }

    override fun modifyTotalOfferPrice() {
        // Clearing this flag first stops the next focus event from raising the price-change alert
        // again.
        individualItemOfferPriceChanged = false
        if (isQuoteRequest) {
            // With the discount focused, the discount is kept and refocused. The total is reset to
            // the offered total only if the discount is empty.
            if (isDiscountFocus) {
                showDiscountAlertWhenDiscountValueEmpty = false
                mDiscountInputField!!.getInputFieldEditText().requestFocus()
                if (TextUtils.isEmpty(mDiscountInputField!!.text.toString().trim())) {
                    mTotalPriceInputField!!.setText(StringUtils.getUnformattedValueInDoubleDecimal(totalOfferPrice))
                }
            } else {
                // Otherwise the discount is cleared and hidden, and the total field is enabled and
                // focused for direct editing.
                mDiscountInputField!!.setText("")
                mDiscountInputField!!.setPrefixTextVisibility(View.GONE)
                mDiscountInputField!!.setEditFieldDimensionsWithMinWidth(mDiscountInputField!!.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                mTotalPriceInputField!!.getInputFieldEditText().setEnabled(true)
                mTotalPriceInputField!!.getInputFieldEditText().requestFocus()
            }
        } else {
            if (isDiscountFocus) {
                showDiscountAlertWhenDiscountValueEmpty = false
                offeredDiscountInputField!!.getInputFieldEditText().requestFocus()
                if (TextUtils.isEmpty(offeredDiscountInputField!!.text.toString().trim())) {
                    offeredTotalPriceInputField!!.setText(totalOfferedPrice)
                }
            } else {
                offeredDiscountInputField!!.setText("")
                offeredDiscountInputField!!.setPrefixTextVisibility(View.GONE)
                offeredDiscountInputField!!.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField!!.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                offeredTotalPriceInputField!!.getInputFieldEditText().setEnabled(true)
                offeredTotalPriceInputField!!.getInputFieldEditText().requestFocus()
            }
        }
        // The keyboard is forced open because onFocusChange hid it before the alert. context!!
        // throws if the fragment is detached.
        val mgr: InputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    protected override val bulkStockItemRequestData: BulkStockItemRequest
        protected get() {
            val bulkStockItemRequest = BulkStockItemRequest()
            // Payment type belongs only to a buy request. A quote request leaves it unset.
            if (!isQuoteRequest) bulkStockItemRequest.payment_type = paymentType
            // A quote request type is built from the product type, e.g. "bulk_quote_" followed by
            // mProductTypeString.
            if (isQuoteRequest) bulkStockItemRequest.request_type = "bulk_quote_$mProductTypeString" else bulkStockItemRequest.request_type = bulkBuyRequestType
            bulkStockItemRequest.price_mode = mPriceMode
            if (isQuoteRequest) {
                bulkStockItemRequest.offer_total_sales_price = mTotalPriceInputField!!.text.toString().replace(",", "")
            } else {
                // The discount is omitted when it is empty or only "-", so the request carries no
                // discount instead of an unparsable one.
                if (!TextUtils.isEmpty(offeredDiscountInputField!!.text.toString()) && !TextUtils.equals(offeredDiscountInputField!!.text.toString(), "-")) {
                    bulkStockItemRequest.offer_discount_percent = offeredDiscountInputField!!.text.toString().replace(",", "")
                }
                bulkStockItemRequest.offer_total_sales_price = offeredTotalPriceInputField!!.text.toString().replace(",", "")
                bulkStockItemRequest.pay_within = payWithinInputField!!.text.toString()
            }
            if (isQuoteRequest) bulkStockItemRequest.comments = mCommentsInputField!!.text.toString() else bulkStockItemRequest.comments = commentsInputField!!.text.toString()
            bulkStockItemRequest.additional_attributes = getBulkAdditionalAttributesRequestData()
            bulkStockItemRequest.stock_item_type = stockItemType
            return bulkStockItemRequest
        }

    fun getBulkAdditionalAttributesRequestData(): BulkStockItemRequest.AdditionalAttributes {
        val additionalAttributes = BulkStockItemRequest.AdditionalAttributes()
        var shareOptions: String = ""
        // If both options report selected, email wins. With neither selected, share_type stays an
        // empty string.
        if (mRadioButtonShareEmail != null && mRadioButtonShareEmail!!.isSelected) {
            shareOptions = "share_via_email"
        } else if (mRadioButtonShareWhatsapp != null && mRadioButtonShareWhatsapp!!.isSelected) {
            shareOptions = "share_via_whatsapp"
        }
        // This is read from the quote total field whatever the request type.
        additionalAttributes.quote_total_price_offer = mTotalPriceInputField!!.text.toString().replace(",", "")
        if (mRadioButtonShareEmail != null && mRadioButtonShareEmail!!.isSelected) {
            additionalAttributes.recipient_email = mRecipientEmailInputField!!.getText().toString()
            if (mSelectedItem != null) {
                // The selected contact's recipient_id is sent only when the typed email still
                // equals that contact's email. An edited address sends "" instead. With no
                // selected contact, recipient_id is not set.
                if (!TextUtils.equals(additionalAttributes.recipient_email, mSelectedItem?.getEmail())) {
                    additionalAttributes.recipient_id = ""
                } else if (mSelectedItem?.getRecipient_id() != null) {
                    additionalAttributes.recipient_id = mSelectedItem?.getRecipient_id()
                } else {
                    additionalAttributes.recipient_id = ""
                }
            }
        } else {
            // The phone branch also covers the case where neither share option is selected.
            // Recipient phone data is sent only when a number was typed.
            if (!TextUtils.isEmpty(mRecipientPhoneNumberInputField!!.getText().toString())) {
                additionalAttributes.recipient_phone_number = mRecipientPhoneNumberInputField!!.getText().toString()
                additionalAttributes.recipient_phone_country_code = mCountryCodeType!!.getCountryCode()
                if (mSelectedItem != null) {
                    if (mSelectedItem?.getRecipient_id() != null) {
                        additionalAttributes.recipient_id = mSelectedItem?.getRecipient_id()
                    } else {
                        additionalAttributes.recipient_id = ""
                    }
                }
            }
        }
        additionalAttributes.recipient_name = mRecipientNameInputField!!.getText().toString()
        // total_offer_price_applied is never reassigned here, so it is sent as false.
        additionalAttributes.total_offer_price_applied = total_offer_price_applied
        additionalAttributes.share_type = shareOptions
        return additionalAttributes
    }

    protected override val bulkStockItemModifyRequestData: BulkStockItemModifyRequest
        protected get() {
            val bulkStockItemModifyRequest = BulkStockItemModifyRequest()
            // activityRef.get()!! throws if the activity has been collected. The alert calls above
            // use ?. and are silently skipped in that case.
            bulkStockItemModifyRequest.stock_item_request_id = activityRef.get()!!.requestId
            bulkStockItemModifyRequest.payment_type = paymentType
            bulkStockItemModifyRequest.request_type = activityRef.get()!!.mRequestType
            bulkStockItemModifyRequest.offer_total_sales_price = offeredTotalPriceInputField!!.text.toString().replace(",", "")
            bulkStockItemModifyRequest.pay_within = payWithinInputField!!.text.toString()
            bulkStockItemModifyRequest.comments = commentsInputField!!.text.toString()
            bulkStockItemModifyRequest.view_type = activityRef.get()!!.viewType
            if (!TextUtils.isEmpty(offeredDiscountInputField!!.text.toString()) && !TextUtils.equals(offeredDiscountInputField!!.text.toString(), "-")) {
                bulkStockItemModifyRequest.offer_discount_percent = offeredDiscountInputField!!.text.toString().replace(",", "")
            }
            // The total was already assigned above. This rewrites it only when the field is
            // neither empty nor "-".
            if (!TextUtils.isEmpty(offeredTotalPriceInputField!!.text.toString()) && !TextUtils.equals(offeredTotalPriceInputField!!.text.toString(), "-")) {
                bulkStockItemModifyRequest.offer_total_sales_price = offeredTotalPriceInputField!!.text.toString().replace(",", "")
            }
            bulkStockItemModifyRequest.additional_attributes = getBulkAdditionalAttributesRequestData()
            return bulkStockItemModifyRequest
        }

    fun dismissKeyBoard() {
        // Calling onFocusChange with false runs the same blur handling, discount formatting and
        // total comparison, as a real focus loss would.
        if (offeredDiscountInputField != null && offeredDiscountInputField!!.hasFocus()) {
            onFocusChange(offeredDiscountInputField as View, false)
            InputUtils.hideKeyboard(activity)
        }
    }

    fun setButtonListener(listner: BMHBaseFragment.OnButtonUpdateListener) {
        mListenerSubmit = listner
    }

    fun offeredPricePerCaratInputFieldText(): String {
        // Commas and all whitespace are removed, so "1,234.5 " becomes "1234.5".
        return offeredPricePerCaratInputField!!.text.toString().replace(",", "").replace("\\s".toRegex(), "")
    }

}
