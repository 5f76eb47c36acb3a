package com.galbevia.android.fragments.bmh

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.sylelia.android.data.Item
import com.sylelia.android.data.SignedUser
import com.galbevia.android.BuyDiamondActivity
import com.galbevia.android.R
import com.galbevia.android.adapters.BulkListBuyInitiationAdapter
import com.galbevia.android.controllers.EmailDialog
import com.galbevia.android.controllers.NameEmailDialog
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.utils.Constants
import com.galbevia.android.utils.FormattingUtils
import com.galbevia.android.utils.ViewUtils
import java.lang.ref.WeakReference

class BulkItemDetailsBuyOfferInitiationFragment : BuyOfferInitiationFragment(), BulkListBuyInitiationAdapter.OnItemEditClickListener, VdbCollapseMenu.onClickListener, View.OnFocusChangeListener, EmailDialog.onRequestPlaced, NameEmailDialog.NameListRequestInterface {

	/**
	 * Every access below uses !!, so these paths throw NullPointerException once the activity has
	 * been collected.
	 */
	private lateinit var activityRef: WeakReference<BuyDiamondActivity>
	private var isBulkItemRequest = false
	private var isQuoteRequest = false
	private var item: Item? = null
	lateinit var payWithinInputField: VdbInputField
	private var paymentType: String? = null
	private var itemList = ArrayList<Item>()

	private fun onPaymentButtonClicked(cat: String) {
		paymentType = cat
		// All three buttons are cleared first so at most one stays selected. An unknown category
		// still stores paymentType but selects none.
		invoicePaymentButton.isSelected = false
		codPaymentButton.isSelected = false
		cashMemoPaymentButton.isSelected  = false
		when (cat) {
			"Invoice" -> {
				invoicePaymentButton.isSelected = true
				payWithinInputField.visibility = if (activityRef.get()!!.hideView("InputFieldPaywithin")) {
					View.GONE
				} else {
					View.VISIBLE
				}
				payWithinDaysTextView.visibility = payWithinInputField.visibility
				setPaymentTitleVisibility()
			}
			"COD" -> {
				codPaymentButton.isSelected = true
				payWithinInputField.visibility = View.GONE
				payWithinDaysTextView.visibility = View.GONE
				setPaymentTitleVisibility()
			}
			"Cash Memo" -> {
				cashMemoPaymentButton.isSelected = true
				payWithinInputField.visibility = View.GONE
				payWithinDaysTextView.visibility = View.GONE
				setPaymentTitleVisibility()
			}
		}
	}

	private fun setPaymentTitleVisibility() {
		// The payment title is shown only outside quote mode, and only when at least one payment
		// button is visible.
		if (!isQuoteRequest && (codPaymentButton.visibility == View.VISIBLE || invoicePaymentButton.visibility == View.VISIBLE || cashMemoPaymentButton.visibility == View.VISIBLE)) {
			paymentTermsTitle.visibility = View.VISIBLE
		} else {
			paymentTermsTitle.visibility = View.GONE
		}
	}

	private val payWithinDaysTextWatcher: TextWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
		}

		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			// Pay-within days gets a check only for one to three characters with no decimal point,
			// e.g. "30" passes while "7.5" and "1000" do not.
			if (s.isEmpty() || s.endsWith(".") || s.contains(".") || s.length > 3) {
				payWithinInputField.setImageResource(0)
			} else {
				payWithinInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
			}
		}

		override fun afterTextChanged(s: Editable) {
		}
	}

	private val offeredTotalPriceTextWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

		}

		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			if (s.isEmpty()) {
				offeredTotalPriceInputField.setImageResource(0)
				mTotalPriceInputField.setImageResource(0)
			} else {
				// The range check applies only when the setting is on and the request is neither a
				// quote nor a bulk request. Otherwise any non-empty total gets a check.
				if (SignedUser.showTotalPriceRangePercentageDialog() && !(isQuoteRequest || isBulkItemRequest)) {
					val priceText = s.toString()
					val initialValue = activityRef.get()!!.initialValue
					val hintTotalPrice = offeredTotalPriceInputField.getHintTotalPrice(initialValue)

					// An empty hint or an exact match is accepted without a range check.
					if (hintTotalPrice.isEmpty() || FormattingUtils.parseDoubleFromString(priceText) == FormattingUtils.parseDoubleFromString(hintTotalPrice)) {
						offeredTotalPriceInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
					} else {
						val parsedDoubleFromString = FormattingUtils.parseDoubleFromString(priceText)
						val parsedDoubleFromStringHintPrice = FormattingUtils.parseDoubleFromString(hintTotalPrice)
						// Accepted band around the hint total, widened by one extra percent on
						// each side. With totalPxP = 10 and totalMxP = 10 the factors are 1.11 and
						// 0.89, so a hint of 1000 accepts any offer from 890 to 1110 inclusive.
						val totalPxP = 1 + (activityRef.get()!!.totalPxP.toDouble() / 100) + .01
						val totalMxP = 1 - (activityRef.get()!!.totalMxP.toDouble() / 100) - .01
						if (parsedDoubleFromString >= (totalMxP * parsedDoubleFromStringHintPrice) && parsedDoubleFromString <= (totalPxP * parsedDoubleFromStringHintPrice)) {
							offeredTotalPriceInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
						} else {
							offeredTotalPriceInputField.setImageResource(0)
						}
					}
				} else {
					offeredTotalPriceInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
				}
				// The quote total is only marked valid when the parsed value is at least 1.
				// Anything smaller is replaced with the natural price of the activity's initial
				// value.
				if (FormattingUtils.parseDoubleFromString(s.toString()) - 1 >= 0.0) {
					mTotalPriceInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
				} else {
					mTotalPriceInputField.setImageResource(0)

					var initialValue = ""
					// A null initial value falls back to an empty string before it is formatted.
					if (activityRef.get()!!.initialValue != null) {
						initialValue = activityRef.get()!!.initialValue
					}

					mTotalPriceInputField.setInputText(FormattingUtils.getNaturalPrice(initialValue, mPriceMode))
				}
			}
		}

		override fun afterTextChanged(s: Editable) {

		}
	}

	private val offeredPricePerCaratTextWatcher = object : TextWatcher {

		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
		}

		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			if (s.isEmpty()) {
				offeredPricePerCaratInputField.setImageResource(0)
			} else {
				// Same gating as the total price: the range check runs only when the setting is on
				// and the request is neither a quote nor a bulk request.
				if (SignedUser.showDiscountPercentageDialog() && !(isQuoteRequest || isBulkItemRequest)) {
					val offerPrice = s.toString()
					val initialPrice = activityRef.get()!!.initialValue
					val hintPricePerCarat = offeredPricePerCaratInputField.getHintPricePerCarat(initialPrice)
					if (hintPricePerCarat.isEmpty() || FormattingUtils.parseDoubleFromString(offerPrice) == FormattingUtils.parseDoubleFromString(hintPricePerCarat)
					) {
						offeredPricePerCaratInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
					} else {
						val parsedOfferPricePerCarat = FormattingUtils.parseDoubleFromString(offerPrice)
						val parsedInitialPricePerCarat = FormattingUtils.parseDoubleFromString(hintPricePerCarat)
						//Ignore roundings - added one percent
						val pxp = 1 + (activityRef.get()!!.pxp.toDouble() / 100) + .01
						// With pxp = 5 and mxp = 5 the factors are 1.06 and 0.94, so a hint of
						// 2000 per carat accepts 1880 to 2120 inclusive.
						val mxp = 1 - (activityRef.get()!!.mxp.toDouble() / 100) - .01
						if (parsedOfferPricePerCarat >= mxp * parsedInitialPricePerCarat && parsedOfferPricePerCarat <= pxp * parsedInitialPricePerCarat) {
							offeredPricePerCaratInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
						} else {
							offeredPricePerCaratInputField.setImageResource(0)
						}
					}
				} else {
					offeredPricePerCaratInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
				}
			}
		}

		override fun afterTextChanged(s: Editable) {

		}
	}

	private val offeredDiscountTextWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

		}

		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			if (s.isEmpty()) {
				offeredDiscountInputField.setImageResource(0)
				mDiscountInputField.setImageResource(0)
			} else {
				var isValid = true
				var ingoredDiscountFractionField = false
				var discountPercent: Int

                // A missing activity counts as "not hidden" here because of the safe call.
                if(activityRef.get()?.hideFractionFieldDiscount() == true) {
                    ingoredDiscountFractionField = true
                }

				try {
					// The item takes precedence over the list. When this branch applies, the
					// discount is forced to "0", unless the activity hides the fraction field.
					if (!ingoredDiscountFractionField && (item?.let { ViewUtils.hideDiscountForNullCheck(it) } ?: ViewUtils.hideDiscountForNullCheck(itemList))) {
						offeredDiscountInputField.setInputText("0")
						discountPercent = FormattingUtils.parseIntFromString(offeredDiscountInputField.inputTextValue)
						isValid = discountPercent in 0..100
					} else {
						discountPercent = FormattingUtils.parseIntFromString(offeredDiscountInputField.inputTextValue)
						// Both bounds are exclusive, so -9999 to 9999 passes. Outside that range
						// the quote discount is reset to "0".
						if (isValid && FormattingUtils.parseIntRoundUpFromString(offeredDiscountInputField.getInputTextValue()) > -10000
								&& FormattingUtils.parseIntRoundUpFromString(offeredDiscountInputField.getInputTextValue()) < 10000) {
							isValid = true
						} else {
							isValid = false
							mDiscountInputField.setInputText("0")
							discountPercent = FormattingUtils.parseIntFromString(mDiscountInputField.getInputTextValue())
						}
					}

					// Negative discounts are clamped to 0 before being copied into
					// mDiscountInputField, so that field never shows a negative value.
					if (discountPercent < 0) {
						discountPercent = 0
					}

					mDiscountInputField.setInputText(discountPercent.toString())

					if (discountPercent >= 0 && isValid) {
						offeredDiscountInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
						mDiscountInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
					} else {
						offeredDiscountInputField.setImageResource(0)
						mDiscountInputField.setImageResource(0)
					}

				} catch (e: NumberFormatException) {
					val value = offeredDiscountInputField.getInputTextValue()
					offeredDiscountInputField.setInputText(value.substring(0, value.length - 1))
					offeredDiscountInputField.setImageResource(0)

					mDiscountInputField.setInputText("0")
					mDiscountInputField.setImageResource(0)
				}

			}
		}

		override fun afterTextChanged(s: Editable) {

		}
	}

	private val recipientNameTextWatcher: TextWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
		}

		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			if (s.isEmpty()) {
				mRecipientNameInputField.setImageResource(0)
			} else {
				mRecipientNameInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
			}
		}

		override fun afterTextChanged(s: Editable) {

		}

	}

	private val recipientNumberTextWatcher: TextWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
		}

		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			// The whole text must be "+" followed by at least eight digits, e.g. "+12345678"
			// passes while "12345678" and "+1234 5678" do not.
			if (s.matches(Regex("^[+][0-9]{8,}"))) {
				mRecipientPhoneNumberInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
			} else {
				mRecipientPhoneNumberInputField.setImageResource(0)
			}
		}

		override fun afterTextChanged(s: Editable) {
		}
	}

	private val recipientEmailTextWatcher: TextWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
		}

		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			if (s.matches(Regex(Constants.VALIDATE_EMAIL_REGEX))) {
				mRecipientEmailInputField.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
			} else {
				mRecipientEmailInputField.setImageResource(0)
			}
		}

		override fun afterTextChanged(s: Editable) {
		}
	}

	private fun initializeView(rootView: View) {
		offeredTotalPriceInputField.setPrefixText(SignedUser.getCurrencySymbol(mPriceMode))
		mTotalPriceInputField.setPrefixText(SignedUser.getCurrencySymbol(mPriceMode))
		offeredPricePerCaratInputField.setPrefixText(SignedUser.getCurrencySymbol(mPriceMode))
		offeredDiscountInputField.setPrefixText(getLocalizedString("percent_sign"))
		mDiscountInputField.setPrefixText(getLocalizedString("percent_sign"))

		payWithinInputField.addTextWatchers(payWithinDaysTextWatcher)
		offeredTotalPriceInputField.addTextWatchers(offeredTotalPriceTextWatcher)
		// Both total price fields share this watcher, so typing in either one updates the icons of
		// both.
		mTotalPriceInputField.addTextWatchers(offeredTotalPriceTextWatcher)
		offeredDiscountInputField.addTextWatchers(offeredDiscountTextWatcher)
		// Both discount fields share this watcher, but it always reads the text of
		// offeredDiscountInputField, whichever field fired it.
		mDiscountInputField.addTextWatchers(offeredDiscountTextWatcher)
		offeredPricePerCaratInputField.addTextWatchers(offeredPricePerCaratTextWatcher)
		mRecipientNameInputField.addTextWatchers(recipientNameTextWatcher)
		mRecipientPhoneNumberInputField.addTextWatchers(recipientNumberTextWatcher)
		mRecipientEmailInputField.addTextWatchers(recipientEmailTextWatcher)

		offeredTotalPriceInputField.addEditTextFocusListener(this)
		mTotalPriceInputField.addEditTextFocusListener(this)
		offeredDiscountInputField.addEditTextFocusListener(this)
		mDiscountInputField.addEditTextFocusListener(this)

		// Rounded prices and jewelry allow only whole-number input in both total fields.
		if (SignedUser.showRoundOffPrices() || isProductTypeJewelry) {
			offeredTotalPriceInputField.setInputType(InputType.TYPE_CLASS_NUMBER)
			mTotalPriceInputField.setInputType(InputType.TYPE_CLASS_NUMBER)
		}

		// requestFocus() on container layout so that focus is not on payWithinInputField by default
		rootView.requestFocus()
		payWithinInputField.clearFocus()

		cashMemoPaymentButton.visibility = if (activityRef.get()!!.hideView("PaymentTypeCashmemo")) {
			View.GONE
		} else {
			View.VISIBLE
		}

		invoicePaymentButton.visibility = if (activityRef.get()!!.hideView("PaymentTypeInvoice")) {
			View.GONE
		} else {
			View.VISIBLE
		}

		codPaymentButton.visibility = if (activityRef.get()!!.hideView("PaymentTypeCod")) {
			View.GONE
		} else {
			View.VISIBLE
		}
		payWithinInputField.visibility = if (activityRef.get()!!.hideView("InputFieldPaywithin")) {
			View.GONE
		} else {
			View.VISIBLE
		}
		offeredTotalPriceInputField.visibility = if (activityRef.get()!!.hideView("InputFieldTotalPrice")) {
			View.GONE
		} else {
			View.VISIBLE
		}
		offeredPricePerCaratInputField.visibility = if (activityRef.get()!!.hideView("InputFieldPricePC")) {
			View.GONE
		} else {
			View.VISIBLE
		}
		// The discount field is hidden if configuration hides it, or if either the fancy-colour
		// check or the null check says so. Again the single item takes precedence over the list.
		offeredDiscountInputField.visibility = if (activityRef.get()!!.hideView("InputFieldDiscountTF")
				|| (item?.let { ViewUtils.hideDiscountForFancyColorDiamond(it) } ?: ViewUtils.hideDiscountForFancyColorDiamond(itemList))
				|| (item?.let { ViewUtils.hideDiscountForNullCheck(it) } ?: ViewUtils.hideDiscountForNullCheck(itemList))) {
			View.GONE
		} else {
			View.VISIBLE
		}

		mTotalPriceInputField.visibility = if (activityRef.get()!!.hideQuoteView("InputFieldTotalPrice")) {
			View.GONE
		} else {
			View.VISIBLE
		}
		mDiscountInputField.visibility = if (activityRef.get()!!.hideQuoteView("InputFieldDiscountTF")
				|| (item?.let { ViewUtils.hideDiscountForFancyColorDiamond(it) } ?: ViewUtils.hideDiscountForFancyColorDiamond(itemList))
				|| (item?.let { ViewUtils.hideDiscountForNullCheck(it) } ?: ViewUtils.hideDiscountForNullCheck(itemList))) {
			View.GONE
		} else {
			View.VISIBLE
		}

		// Labels copy their field's visibility here. The product-type rules below then hide label
		// and field together.
		payWithinDaysTextView.visibility = payWithinInputField.visibility
		pricePerCaratOfferTextView.visibility = offeredPricePerCaratInputField.visibility
		totalPriceOfferTextView.visibility = offeredTotalPriceInputField.visibility

		mTotalPriceText.visibility = mTotalPriceInputField.visibility
		discountOfferTextView.visibility = offeredDiscountInputField.visibility
		mDiscountText.visibility = mDiscountInputField.visibility

		payWithinDaysTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldPaywithin", getLocalizedString("pay_within_days"))
		pricePerCaratOfferTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldPricePC", getLocalizedString("price_per_carat_offer"))
		totalPriceOfferTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldTotalPrice", getLocalizedString("total_price_offer"))
		discountOfferTextView.text = activityRef.get()!!.getLabelValue("Label InputFieldDiscount", getLocalizedString("discount_offer"))


		mCommentsText.text = getLocalizedString("comments")
		mTextEmailShare.text = getLocalizedString("share_via_email")
		mTextWhatsAppShare.text = getLocalizedString("share_via_whatsapp")

		mTotalPriceText.text = activityRef.get()!!.getQuoteLabelValue("Label InputFieldTotalOfferPrice", getLocalizedString("total_price_offer"))
		mDiscountText.text = activityRef.get()!!.getQuoteLabelValue("Label InputFieldTotalDiscount", getLocalizedString("discount_offer"))
		mRecipientNameText.text = activityRef.get()!!.getQuoteLabelValue("Label InputFieldRecipientName", getLocalizedString("recipient_name"))
		mRecipientNumberText.text =   activityRef.get()!!.getQuoteLabelValue("Label InputFieldRecipientNumber", getLocalizedString("recipient_phone_number"))
		mRecipientEmailText.text = activityRef.get()!!.getQuoteLabelValue("Label InputFieldRecipientEmail", getLocalizedString("recipient_email"))

		if (isQuoteRequest) {
			mViewBulk.visibility = View.GONE
			mViewQuote.visibility = View.VISIBLE
		} else {
			mViewBulk.visibility = View.VISIBLE
			mViewQuote.visibility = View.GONE
		}

		// Because of the else-if, the gemstone rule applies only when the request is neither bulk
		// nor jewelry.
		if (isBulkItemRequest || isProductTypeJewelry) {
			offeredPricePerCaratInputField.visibility = View.GONE
			pricePerCaratOfferTextView.visibility = View.GONE
		} else if (isProductTypeGemStone) {
			discountOfferTextView.visibility = View.GONE
			offeredDiscountInputField.visibility = View.GONE
		}

		// Jewelry and gemstone never show the quote discount, whatever the configuration says.
		if (isProductTypeJewelry || isProductTypeGemStone) {
			mDiscountText.visibility = View.GONE
			mDiscountInputField.visibility = View.GONE
		}

		// A payment type already chosen is reapplied. Otherwise the first visible button is
		// clicked, in the order invoice, COD, cash memo.
		if (paymentType != null) {
			onPaymentButtonClicked(paymentType!!)
		} else {
			if (invoicePaymentButton.visibility == View.VISIBLE) {
				invoicePaymentButton.callOnClick()
			} else if (codPaymentButton.visibility == View.VISIBLE) {
				codPaymentButton.callOnClick()
			} else if (cashMemoPaymentButton.visibility == View.VISIBLE) {
				cashMemoPaymentButton.callOnClick()
			} else {
				// With every button hidden, "Invoice" is still set so paymentType is never left
				// null.
				paymentType = "Invoice"
				invoicePaymentButton.callOnClick()
			}
		}

		setUpCollapseMenu(getLocalizedString("place_request"))
		setUpQuoteCollapseMenu(getLocalizedString("generate_a_quote"))

		disableOfferFields()

	}

	private fun setUpCollapseMenu(collapseMenuTitle: String) {
		paymentInfoCollapseMenu.setMenuTitle(collapseMenuTitle)
		paymentInfoCollapseMenu.setCollapsableView(paymentInfoCollapsableView)
		paymentInfoCollapseMenu.setClickListener(this)
		paymentInfoCollapseMenu.stopToggle()

		// The payment menu is shown only for bulk requests. The quote menu below is shown only for
		// quote requests.
		if (isBulkItemRequest) {
			paymentInfoCollapseMenu.visibility = View.VISIBLE
		} else {
			paymentInfoCollapseMenu.visibility = View.GONE
		}
	}

	private fun setUpQuoteCollapseMenu(collapseMenuTitle: String) {
		quoteInfoCollapseMenu.setMenuTitle(collapseMenuTitle)
		quoteInfoCollapseMenu.setCollapsableView(quoteInfoCollapsableView)
		quoteInfoCollapseMenu.stopToggle()
		quoteInfoCollapseMenu.setClickListener(this)
		quoteInfoCollapseMenu.expandView(true)
		quoteInfoCollapseMenu.toggleExpansion()
		if (isQuoteRequest) {
			quoteInfoCollapseMenu.visibility = View.VISIBLE
		} else {
			quoteInfoCollapseMenu.visibility = View.GONE
		}
	}

}
