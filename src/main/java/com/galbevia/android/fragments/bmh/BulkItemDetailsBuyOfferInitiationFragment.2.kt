package com.galbevia.android.fragments.bmh

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.StringUtils
import com.galbevia.android.adapters.BulkListBuyInitiationAdapter
import com.galbevia.android.controllers.EmailDialog
import com.galbevia.android.controllers.NameEmailDialog
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.utils.ViewUtils
import kotlin.math.roundToInt

// Fields and the text watchers that keep the offer price, price per carat, total and discount fields in step.
class BulkItemDetailsBuyOfferInitiationFragment : BuyOfferInitiationFragment(),
    BulkListBuyInitiationAdapter.OnItemEditClickListener,
    View.OnFocusChangeListener,
    EmailDialog.onRequestPlaced,
    VdbCollapseMenu.onClickListener,
    NameEmailDialog.NameListRequestInterface {

    companion object {
        @JvmStatic
        fun newInstance() = BulkItemDetailsBuyOfferInitiationFragment()

        private const val NO_DISCOUNT = "no_discount"
    }

    lateinit var offeredPricePerCaratInputField: VdbInputField
    lateinit var offeredDiscountInputField: VdbInputField
    private var carat: Float = 0f
    private var DiscountChanged  = false
    private var total_offer_price_applied  = false
    private val showCountryPicker = true
    private var shareType = ""
    private var initialOfferedPPC : String ?= null
    private var initialOfferedPrice : String ?= null
    private var initialDiscountOnLoad : String ?= null
    private var isQuoteRequest = false
    private var isBulkItemRequest = false
    private var rapNetPrice = 0.0
    private var rapOriginalNetPrice = 0.0
    private var mOriginalofferedPrice = 0.0
    private var showDiscountAlertWhenDiscountValueEmpty = true
    private var isDiscountEditable = false
    private val editTextLength = ViewUtils.parseDpValues(2)

    private val offeredTotalPriceTextWatcher = object : TextWatcher {
        var isEditing: Boolean = false
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        // Only the focused field pushes its value to the other fields. Fields filled by setText
        // are unfocused, so they do not echo back, and the cascade stops after one step.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Remove the listener while we're editing the input field
            if (isQuoteRequest) {
                // The watcher is re-added at the end of this method on both paths. Any early
                // return added here would leave the field unwatched.
                removeTextWatcher(mTotalPriceInputField, this)
            } else {
                removeTextWatcher(offeredTotalPriceInputField, this)
            }

            var string = s.toString()

            // An empty field or a lone "." counts as zero, so the derived fields show 0 rather
            // than failing to parse.
            if (string.isEmpty() || string == ".")
                string = "0"

            if (isQuoteRequest) {
                if (mTotalPriceInputField.hasFocus()) {
                    var value: Double = DoubleUtils.getDoubleValue(string)

                    // Per-carat and discount values are derived only for items that are neither
                    // jewelry nor bulk. Otherwise only the applied flag below changes.
                    if (!isProductTypeJewelry && !isBulkItemRequest) {
                        // For example, a total of 5000 over 2.5 carats gives 2000 per carat.
                        // Fractions are rounded, so 1234.6 shows as 1235.
                        var singlevalue = value / carat
                        offeredPricePerCaratInputField.setText(singlevalue.roundToInt().toString())
                        if(isDiscountEditable) {
                            var value2 = DoubleUtils.getDiscountPercent(rapNetPrice, value)
                            mDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(value2))
                            mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                        }
                    }

                    // This is set whenever the typed total differs from mOriginalofferedPrice, and
                    // cleared again when it matches.
                    total_offer_price_applied = value != mOriginalofferedPrice

                }
                addTextWatcher(mTotalPriceInputField, this)

            } else {
                if (offeredTotalPriceInputField.hasFocus()) {
                    var value: Double = DoubleUtils.getDoubleValue(string)

                    if (!isProductTypeJewelry && !isBulkItemRequest) {
                        var singlevalue = value / carat
                        offeredPricePerCaratInputField.setText(singlevalue.roundToInt().toString())
                        if(isDiscountEditable) {
                            var valu2 : Double = DoubleUtils.getDiscountPercent(rapNetPrice, value)
                            offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(valu2))
                            offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                        }
                    }

                    total_offer_price_applied = value != mOriginalofferedPrice

                }
                addTextWatcher(offeredTotalPriceInputField, this)
            }
        }

        override fun afterTextChanged(s: Editable) {

            // An emptied field is refilled with "0". A lone "0" loses its zero in the replace
            // below, the nested call inside the replace appends it back, and the field settles on
            // "0".
            if (s.length == 0) s.append("0")
            else if (!isEditing) {
                if (s[0] == '0') {
                    // This guards the replace, which fires this watcher again, so the leading-zero
                    // strip runs at most once per edit.
                    isEditing = true
                    s.replace(0, 1, "")
                    isEditing = false
                }

            }

        }
    }

    private val offeredPricePerCaratTextWatcher = object : TextWatcher {
        private var isEditing: Boolean = false
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The watcher is removed so that, for as long as it is off, edits to this field cannot
            // re-enter it.
            removeTextWatcher(offeredPricePerCaratInputField, this)
            var string: String = s.toString()

            if (string.isEmpty() || string == ".")
                string = "0"

            if (offeredPricePerCaratInputField.hasFocus()) {
                var value: Double = DoubleUtils.getDoubleValue(string)
                // For example, 2000 per carat at 2.5 carats gives a total of 5000.
                var offeredTotalPrice: Double = (value * carat)
                offeredTotalPriceInputField.setText(StringUtils.getUnformattedPriceValue(offeredTotalPrice, isProductTypeJewelry))
                if (isDiscountEditable) {
                    if (isQuoteRequest) {
                        // The discount is taken against rapNetPrice for both quote and offer
                        // fields. Only the target field differs.
                        var value2: Double = DoubleUtils.getDiscountPercent(rapNetPrice, offeredTotalPrice)
                        mDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(value2))
                        mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                    } else {
                        var value2: Double = DoubleUtils.getDiscountPercent(rapNetPrice, offeredTotalPrice)

                        offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(value2))
                        offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                    }
                }
            }
            addTextWatcher(offeredPricePerCaratInputField, this)
        }

        override fun afterTextChanged(s: Editable) {
            if (s.length == 0) s.append("0")
            else if (!isEditing) {
                if (s[0] == '0') {
                    isEditing = true
                    s.replace(0, 1, "")
                    isEditing = false
                }

            }

        }
    }

    private val offeredDiscountTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

            val text = s.toString().trim()
            // The prefix is shown only while the discount field has text.
            if (isQuoteRequest) {
                if (text.isEmpty()) mDiscountInputField.setPrefixTextVisibility(View.GONE)
                else mDiscountInputField.setPrefixTextVisibility(View.VISIBLE)
            } else {
                if (text.isEmpty()) offeredDiscountInputField.setPrefixTextVisibility(View.GONE)
                else offeredDiscountInputField.setPrefixTextVisibility(View.VISIBLE)
            }
            // This one watcher serves both discount fields, so it is taken off both before any
            // field is written.
            if (offeredDiscountInputField.hasFocus() || mDiscountInputField.hasFocus()) {
                removeTextWatcher(offeredDiscountInputField, this)
                removeTextWatcher(mDiscountInputField, this)
                offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                val string = StringUtils.updateHyphenFormattedValue(text)
                val value = DoubleUtils.getDoubleValue(string)
                // The new price is derived from rapOriginalNetPrice, whereas the price watchers
                // compute the discount from rapNetPrice.
                var newPrice = DoubleUtils.getTotalSalesPrice(rapOriginalNetPrice, value)
                // Clearing the discount when the item loaded with NO_DISCOUNT restores the initial
                // price per carat and total instead of pricing at zero discount. TextUtils.equals
                // also accepts a null initialDiscountOnLoad.
                if (text.isEmpty() && TextUtils.equals(initialDiscountOnLoad, NO_DISCOUNT)) {
                    offeredPricePerCaratInputField.setText(initialOfferedPPC)
                    offeredTotalPriceInputField.setText(initialOfferedPrice)
                } else {
                    DiscountChanged = true
                    if (isQuoteRequest) {
                        mTotalPriceInputField.setText(StringUtils.getUnformattedPriceValue(newPrice, isProductTypeJewelry))
                    } else {
                        try {
                            // roundToInt throws only for NaN, as with a zero price over a zero
                            // carat. The catch then leaves the per-carat field unchanged while the
                            // total is still updated.
                            offeredPricePerCaratInputField.setText(((newPrice / carat).roundToInt()).toString())
                        } catch (exception: Exception) {
                        }
                        offeredTotalPriceInputField.setText(StringUtils.getUnformattedPriceValue(newPrice, isProductTypeJewelry))
                    }
                }
                addTextWatcher(offeredDiscountInputField, this)
                addTextWatcher(mDiscountInputField, this)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private val recipientNumberTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Validation is rerun on every edit so the form state follows the field.
            checkValidation()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private val recipientNameTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The name counts as valid exactly when the field is not empty.
            setValidReceipentName(s.isNotEmpty())
            checkValidation()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //Not Used here, can use for validation
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //Not Used here, can use for validation
        }
    }

    private val recipientEmailTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                setValidReceipentEmail(false)
            } else setValidReceipentEmail(true)
            checkValidation()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //Not Used here, can use for validation
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //Not Used here, can use for validation
        }

    }

    private val payWithinDaysTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

}
