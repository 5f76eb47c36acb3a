/*
 * Runs the offer screen for buying or quoting a set of selected stock items. It loads the items
 * and request arguments, lays out the bulk list, payment and quote sections, and turns what the
 * user enters into request objects. Text watchers keep the offer total, price per carat and
 * discount fields in step; each reacts only to the focused field and detaches itself while it
 * writes. An offer can be set per item through onItemModified or as one total:
 * individualItemOfferPriceChanged and totalOfferPriceChanged record which mode is active, and
 * onFocusChange raises a price-change alert when the user moves from one to the other. Price
 * changes travel as fragment results, and this fragment both sends and listens for the
 * "item_modified" key, so focus loss on a total field loops back into its own listener.
 */
package com.galbevia.android.fragments.bmh

import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CountryCodePicker
import com.sylelia.android.data.BuyerEmail
import com.sylelia.android.data.Constants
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
import android.text.Editable
import android.text.TextUtils
import android.view.ViewGroup
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.StringUtils
import com.galbevia.android.utils.ViewUtils
import kotlin.math.roundToInt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.Utils
import com.galbevia.android.R
import com.galbevia.android.controllers.BulkRequestManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.LanguageTranslationManager
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.sylelia.android.data.BulkStockItemModifyRequest
import com.sylelia.android.data.BulkStockItemRequest
import com.sylelia.android.data.LocaleUtils
import com.galbevia.android.VdbBaseActivity
import java.util.Locale
import android.text.InputType
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.galbevia.android.twilio.util.InputUtils
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import android.widget.LinearLayout
import com.sylelia.android.data.FloatUtils
import kotlin.jvm.JvmStatic

/**
 * Shows a list of items plus either the buy-offer form or the quote form, chosen once in onCreate
 * through isQuoteRequest. The quote form uses the m-prefixed total, discount and comments fields;
 * the buy form uses the offered* fields and commentsInputField. Many methods branch on
 * isQuoteRequest to pick the right field. The class listens to the item list adapter, its three
 * collapse menus and focus changes on the price fields, and receives results from the email and
 * name dialogs.
 */
@Suppress("PrivatePropertyName", "SameParameterValue")
class BulkItemDetailsBuyOfferInitiationFragment : BuyOfferInitiationFragment(),
    BulkListBuyInitiationAdapter.OnItemEditClickListener, VdbCollapseMenu.onClickListener,
    View.OnFocusChangeListener, EmailDialog.onRequestPlaced, NameEmailDialog.NameListRequestInterface {

    private val mShowCountryPicker = true

    /**
     * Share channel set by the email and share_via_whatsapp radio buttons and passed to the name
     * dialog. The email button is clicked during setup, so it starts as "share_via_email" before
     * any dialog can open.
     */
    var mShareType: String = ""

    /**
     * Cleared by modifyTotalOfferPrice after the user accepts the alert. From then on the
     * empty-discount alert in onFocusChange is no longer raised for this fragment instance.
     */
    private var showDiscountAlertWhenDiscountValueEmpty = true

    lateinit var mViewBulk: View
    lateinit var mViewQuote: View

    lateinit var paymentInfoCollapsableView: View
    lateinit var quoteInfoCollapsableView: View

    lateinit var paymentInfoCollapseMenu: VdbCollapseMenu
    lateinit var quoteInfoCollapseMenu: VdbCollapseMenu

    /**
     * Receives the enable or disable calls from checkValidation. It stays null until
     * setButtonListener runs, and calls made before that go nowhere because of the ?. call.
     */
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

    private var mRadioButtonShareWhatsapp: VdbButtonWidget? = null
    private var mRadioButtonShareEmail: VdbButtonWidget? = null

    /**
     * Scroll view that belongs to the parent fragment and is fetched in onViewCreated.
     * handleCustomScroll toggles its scrolling, and onItemModified scrolls it back to
     * currentScrollPosition.
     */
    private lateinit var parentView: CustomScrollView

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


    /**
     * Stays false until setPaymentData has filled the fields. Until then the total watcher does
     * not derive a discount from the values written during setup, and the per-carat watcher does
     * not either.
     */
    private var isDiscountEditable: Boolean = false
    /**
     * Records whether a discount field had focus when a price alert was raised.
     * modifyTotalOfferPrice reads it to decide whether to go back to the discount field or to the
     * total field.
     */
    private var isDiscountFocus: Boolean = false
    /**
     * Read from the "bulk_item_request" argument. It hides the per-carat field, shows the payment
     * menu, skips per-carat and discount derivation in the total watcher, and switches the comment
     * labels to list-request labels.
     */
    private var isBulkItemRequest: Boolean = false
    /**
     * True when the arguments ask to modify an existing request. It rules out the quote form and
     * controls whether a non-zero discount is prefilled in the buy form.
     */
    private var isModifiedRequest: Boolean = false
    private var isQuoteRequest: Boolean = false

    lateinit var payWithinInputField: VdbInputField
    lateinit var payWithinDaysTextView: VdbTextWidget

    lateinit var paymentTermsTitle: VdbTextWidget

    lateinit var invoicePaymentButton: VdbButtonWidget
    lateinit var codPaymentButton: VdbButtonWidget
    lateinit var cashMemoPaymentButton: VdbButtonWidget

    private var paymentType: String? = null

    /**
     * Both values stay 0 until the post in onViewCreated measures the layout. The collapse and
     * item callbacks compare them to decide whether the bulk list needs a fixed height and its own
     * scrolling.
     */
    private var approximateRecyclerViewContentHeight: Int = 0
    private var availableContentHeight: Int = 0
    /**
     * These flags only record whether the name and email fields are non-empty. checkValidation
     * combines them with the selected share option.
     */
    private var isValidReceipentName = false
    private var isValidReceipentEmail = false

    /**
     * Always 0, and passed as the minimum width to every setEditFieldDimensionsWithMinWidth call
     * on the discount fields.
     */
    private val editTextLength: Int = 0


    /**
     * Sum of the current offers shown in the offer widget. calculatePrices sets it first. It is
     * replaced by the sum of item offers when an item changes, and by the typed total when that
     * total comes back through the "item_modified" result.
     */
    private var offeredPrice: Double = 0.0
    /**
     * These five values come from the request arguments and are used by setPaymentData to prefill
     * the form. Each is null when the argument is missing, and setPaymentData then falls back to
     * item or default values.
     */
    private var offeredDiscount: String? = null
    private var comments: String? = null
    private var offeredPricePerCarat: String? = null
    private var offeredTotalPrice: String? = null
    private var payWithinDays: String? = null


    /**
     * Labels assigned in setData. showListedPriceWidget picks totalListedPriceKey or totalPriceKey
     * depending on whether the offer differs from the listed price. Because they are lateinit,
     * reading them before setData throws.
     */
    lateinit var offerPriceKey: String
    lateinit var totalListedPriceKey: String
    lateinit var totalPriceKey: String

    /**
     * Items copied from BulkRequestManager's selection in onCreate. Every total, every request
     * item and every per-item offer on this screen is computed from this list.
     */
    private val itemList = arrayListOf<Item>()

    /**
     * Sent to the server as total_offer_price_applied. The total watcher sets it whenever a typed
     * total differs from mOriginalofferedPrice.
     */
    private var total_offer_price_applied: Boolean = false
    /**
     * The two offer modes. individualItemOfferPriceChanged means at least one item carries its own
     * offer; totalOfferPriceChanged means the user set the total directly. The paths that set one
     * of them also clear the other, except the focus-loss path, which only touches
     * totalOfferPriceChanged.
     */
    private var individualItemOfferPriceChanged: Boolean = false
    private var totalOfferPriceChanged: Boolean = false

    /**
     * Contact picked in a name or email dialog. onViewCreated sets a blank one because both dialog
     * launchers dereference it with !!. The request builders take recipient_id from it.
     */
    private var mSelectedItem: BuyerEmail.Response.Body? = null


    /**
     * Carat weight of the single item argument, set in setPaymentData. When there is no item
     * argument it stays 0, and the per-carat arithmetic in the watchers then divides or multiplies
     * by 0.
     */
    private var carat = 0f
    /**
     * Offer total fixed by calculatePrices at load time. The total watcher compares typed totals
     * against it to set total_offer_price_applied.
     */
    private var mOriginalofferedPrice = 0.0
    /**
     * Per-carat and total texts written by setPaymentData. The discount watcher restores them when
     * a discount that was absent at load is cleared again.
     */
    private var initialOfferedPrice: String? = null
    private var initialOfferedPPC: String? = null
    /**
     * Set to "no_discount" by setPaymentData when no discount could be derived at load. Later it
     * decides whether a cleared discount field stays empty or is refilled with a formatted zero.
     */
    private var initialDiscountOnLoad: String? = null
    /**
     * Set by the discount watcher when a typed discount drives the total. The "item_modified"
     * listener spreads the discount to each item only while this is set, and
     * UpdateItemIndividualPrices clears it afterwards.
     */
    private var DiscountChanged: Boolean = false
    private var totalPrice = 0.0
    /**
     * Base from which a discount percent is derived when the user types a total or a per-carat
     * price. setPaymentData computes it from the initial offer total and discount.
     */
    private var rapNetPrice = 0.0
    /**
     * Sum over the items of getStandardPrice for each item's sales price and discount. The
     * discount watcher turns a typed percent into a new total from this base.
     */
    private var rapOriginalNetPrice = 0.0

    /**
     * Overrides the offer total in calculatePrices when it is non-empty; otherwise the per-item
     * sum from getTotalOfferPrice is used.
     */
    private var requestOfferedPrice: String? = null

    /**
     * Single item from the "diamond" argument, which may be null. The discount visibility checks
     * use it when present and otherwise check the whole item list.
     */
    private var item: Item? = null

    /**
     * Host activity held weakly. onItemClicked skips its call when the activity is gone, while the
     * configuration lookups use !! and need it to be present.
     */
    private lateinit var activityRef: WeakReference<BuyDiamondActivity>

    companion object {
        @JvmStatic
        fun newInstance(): BulkItemDetailsBuyOfferInitiationFragment {
            return BulkItemDetailsBuyOfferInitiationFragment()
        }

        // Value stored in initialDiscountOnLoad. onItemModified, onFocusChange and setPaymentData
        // compare against or assign the same text as a literal.
        private const val NO_DISCOUNT = "no_discount"
    }

    private val showCountryPicker = true
    private var shareType = ""

    /**
     * Shared by offeredTotalPriceInputField and mTotalPriceInputField, so it uses isQuoteRequest
     * to decide which one is active. When the user types a total, it rewrites the price per carat
     * and, once isDiscountEditable is set, the discount.
     */
    private val offeredTotalPriceTextWatcher = object : TextWatcher {
        var isEditing: Boolean = false
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        // Detaches from the active total field for the whole call and re-attaches at the end, so
        // the writes below cannot re-enter it. The per-carat and discount watchers ignore these
        // writes because they act only on a focused field.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Remove the listener while we're editing the input field
            if (isQuoteRequest) {
                removeTextWatcher(mTotalPriceInputField, this)
            } else {
                removeTextWatcher(offeredTotalPriceInputField, this)
            }

            var string = s.toString()

            // Empty text or a lone "." counts as 0, so the parser never sees a bare decimal point.
            if (string.isEmpty() || string == ".")
                string = "0"

            if (isQuoteRequest) {
                if (mTotalPriceInputField.hasFocus()) {
                    var value: Double = DoubleUtils.getDoubleValue(string)

                    // Per-carat and discount values are derived only for a single non-jewelry
                    // item. For example, a total of 10500 at 2.0 carats writes 5250 to the
                    // per-carat field after rounding.
                    if (!isProductTypeJewelry && !isBulkItemRequest) {
                        var singlevalue = value / carat
                        offeredPricePerCaratInputField.setText(singlevalue.roundToInt().toString())
                        if(isDiscountEditable) {
                            var discountPercent = DoubleUtils.getDiscountPercent(rapNetPrice, value)
                            mDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discountPercent))
                            mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                        }
                    }

                    // Compared exactly. Typing back the original 10500.0 when
                    // mOriginalofferedPrice is 10500.0 sets the flag to false again.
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
                            var discountPercent : Double = DoubleUtils.getDiscountPercent(rapNetPrice, value)
                            offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discountPercent))
                            offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                        }
                    }

                    total_offer_price_applied = value != mOriginalofferedPrice

                }
                addTextWatcher(offeredTotalPriceInputField, this)
            }
        }

        // When the field is emptied, "0" is appended. Otherwise one leading '0' is removed, so
        // typing 5 after a lone "0" leaves "5". isEditing keeps the nested callback that replace
        // fires from stripping a second character.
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

    /**
     * Keeps the buy-form total and, when discount is editable, the discount in line with a typed
     * price per carat. For example, 5250 per carat at 2.0 carats writes 10500, formatted by
     * getUnformattedPriceValue.
     */
    private val offeredPricePerCaratTextWatcher = object : TextWatcher {
        private var isEditing: Boolean = false
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Detaches itself while writing and re-attaches at the end. The total watcher does not
            // react to the resulting write because the total field is not focused.
            removeTextWatcher(offeredPricePerCaratInputField, this)
            var string: String = s.toString()

            if (string.isEmpty() || string == ".")
                string = "0"

            if (offeredPricePerCaratInputField.hasFocus()) {
                var value: Double = DoubleUtils.getDoubleValue(string)
                var offeredTotalPrice: Double = (value * carat)
                offeredTotalPriceInputField.setText(StringUtils.getUnformattedPriceValue(offeredTotalPrice, isProductTypeJewelry))
                // The derived discount goes to the discount field of whichever form is shown,
                // using rapNetPrice and the new total.
                if (isDiscountEditable) {
                    if (isQuoteRequest) {
                        var discountPercent: Double = DoubleUtils.getDiscountPercent(rapNetPrice, offeredTotalPrice)
                        mDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discountPercent))
                        mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                    } else {
                        var discountPercent: Double = DoubleUtils.getDiscountPercent(rapNetPrice, offeredTotalPrice)

                        offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discountPercent))
                        offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                    }
                }
            }
            addTextWatcher(offeredPricePerCaratInputField, this)
        }

        // Same zero handling as the total watcher: an empty field becomes "0" and one leading '0'
        // is removed.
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

    /**
     * Shared by both discount fields. The percent prefix is hidden while the active field is empty
     * and shown otherwise, even for text written by other handlers.
     */
    private val offeredDiscountTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

            val text = s.toString().trim()
            if (isQuoteRequest) {
                if (text.isEmpty()) mDiscountInputField.setPrefixTextVisibility(View.GONE)
                else mDiscountInputField.setPrefixTextVisibility(View.VISIBLE)
            } else {
                if (text.isEmpty()) offeredDiscountInputField.setPrefixTextVisibility(View.GONE)
                else offeredDiscountInputField.setPrefixTextVisibility(View.VISIBLE)
            }
            // Prices are recalculated only when a discount field is focused, so setText calls from
            // other handlers change only the prefix. The watcher detaches from both discount
            // fields while it writes, so resizing and the price writes cannot loop back here.
            if (offeredDiscountInputField.hasFocus() || mDiscountInputField.hasFocus()) {
                removeTextWatcher(offeredDiscountInputField, this)
                removeTextWatcher(mDiscountInputField, this)
                offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, ViewGroup.LayoutParams.WRAP_CONTENT, editTextLength)
                // The hyphen-formatted text is normalised before parsing. The new total is
                // computed from rapOriginalNetPrice and the typed percent.
                val string = StringUtils.updateHyphenFormattedValue(text)
                val value = DoubleUtils.getDoubleValue(string)
                var newPrice = DoubleUtils.getTotalSalesPrice(rapOriginalNetPrice, value)
                // Clearing a discount that was absent at load restores the per-carat and total
                // texts from load instead of pricing at 0 percent.
                if (text.isEmpty() && TextUtils.equals(initialDiscountOnLoad, NO_DISCOUNT)) {
                    offeredPricePerCaratInputField.setText(initialOfferedPPC)
                    offeredTotalPriceInputField.setText(initialOfferedPrice)
                } else {
                    // Marks that the discount now drives the total. The "item_modified" listener
                    // uses this to spread the discount to each item.
                    DiscountChanged = true
                    if (isQuoteRequest) {
                        mTotalPriceInputField.setText(StringUtils.getUnformattedPriceValue(newPrice, isProductTypeJewelry))
                    } else {
                        // The catch covers roundToInt, which throws for NaN, as with a 0.0 price
                        // over a carat of 0. The total below is still written.
                        try {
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

    /**
     * Revalidates the submit button whenever the phone number changes. The number's content is not
     * checked.
     */
    private val recipientNumberTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            checkValidation()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private val recipientNameTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Any non-empty name counts as valid.
            isValidReceipentName = s.isNotEmpty()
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
            // Any non-empty text counts as a valid email here; the format is not checked.
            if (s.isEmpty()) {
                isValidReceipentEmail = false
            } else isValidReceipentEmail = true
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

    /**
     * Reads the request arguments, decides between the quote and buy forms, and copies the
     * selected items. If no items are found, the activity is finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments, and BulkRequestManager's selection, are read only when arguments exist.
        // Without arguments itemList stays empty and the branch below finishes the activity.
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
            // A quote is offered only for a new request, when Utils.showQuoteButton allows it for
            // this product type and price mode, and when SignedUser.enableQuoteFeature() returns
            // true.
            isQuoteRequest = !isModifiedRequest && (Utils.showQuoteButton(mProductTypeString, mPriceMode)) && SignedUser.enableQuoteFeature()
            itemList.addAll(BulkRequestManager.getSelectedItems())
        }
        // With an empty selection the user gets a toast, Crashlytics records a non-fatal
        // exception, and the activity is asked to finish. Execution continues past this block.
        if (itemList.isEmpty()) {
            Toast.makeText(context, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show()
            FirebaseCrashlytics.getInstance().log("Bulk Request Buy Fragment")
            FirebaseCrashlytics.getInstance().recordException(Exception("Items null"))
            activity?.finish()
        } else {
            // Only fields marked with @Expose are serialised, and that JSON goes into the crash
            // log for this screen.
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(itemList)
            FirebaseCrashlytics.getInstance().log("Bulk Request Buy Fragment")
            FirebaseCrashlytics.getInstance().log(gson)
        }
        // The fragment must be hosted by BuyDiamondActivity; otherwise the cast throws here.
        activityRef = WeakReference(activity as BuyDiamondActivity)


    }


    /**
     * The setup order matters. bindViews must run before anything touches the lateinit views.
     * calculatePrices must run before setData, which shows the totals. setPaymentData runs after
     * initializeView has attached the watchers; with no field focused and isDiscountEditable still
     * false, its writes update prefixes but trigger no price recalculation.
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

    /**
     * Utils.hideKey decides per product type and price mode. The listed-price widget is hidden
     * when either of its two keys is hidden. showListedPriceWidget later sets the offer widget's
     * visibility directly.
     */
    private fun hidePriceKeys() {
        val hideTotalListedPriceKey = Utils.hideKey(mProductTypeString,
            "Hide Total Listed Price BR",mPriceMode)
        val hideTotalPriceKey       = Utils.hideKey(mProductTypeString,
            "Hide Total Price BR",mPriceMode)
        val hideTotalOfferPriceKey  = Utils.hideKey(mProductTypeString,
            "Hide Total Offer Price BR",mPriceMode)
        totalPriceInfoWidget.visibility = if (hideTotalListedPriceKey || hideTotalPriceKey) View.GONE else View.VISIBLE
        totalOfferPriceInfoWidget.visibility = if(hideTotalOfferPriceKey) View.GONE else View.VISIBLE
    }

    /**
     * Wires the three payment buttons to onPaymentButtonClicked with their type names, then the
     * recipient dialogs, then the two share radio buttons.
     */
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
        clickAndTouchListeners()
        // Email sharing: clears all recipient fields, shows the email row, hides the phone and
        // country rows, and focuses the name field.
        mRadioButtonShareEmail?.setOnClickListener {
            mRadioButtonShareEmail?.setSelected(true)
            mRadioButtonShareWhatsapp?.setSelected(false)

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
        // Same as the email case but shows the phone and country rows instead of the email row.
        // Clearing the fields makes the watchers revalidate the submit button.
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

        // Email is the default channel, so mShareType is set before any dialog can be launched.
        mRadioButtonShareEmail?.performClick()

    }

    /**
     * A click or a touch on either recipient field opens the name dialog. The boolean tells the
     * dialog whether it was opened from the email field, and the current name and email are passed
     * in.
     */
    private fun clickAndTouchListeners() {
        mRecipientEmailInputField.addOnClickListeners(View.OnClickListener {
            launchNameDialogView(mShareType,true,
                mRecipientEmailInputField.text.toString(),mRecipientNameInputField.text.toString())
        })

        mRecipientNameInputField.addOnClickListeners(View.OnClickListener {
            launchNameDialogView(mShareType,false,
                mRecipientEmailInputField.text.toString(),mRecipientNameInputField.text.toString())
        })


        // Consuming ACTION_DOWN means the EditText gets no further events from that gesture, so
        // the dialog is the only way to enter a value.
        mRecipientEmailInputField.inputFieldEditText
            .setOnTouchListener(View.OnTouchListener { v, event ->
                // A touch down opens the dialog and consumes the event
                if (event.action == MotionEvent.ACTION_DOWN)
                {
                    launchNameDialogView(mShareType,true,
                        mRecipientEmailInputField.text.toString(),mRecipientNameInputField.text.toString())
                    return@OnTouchListener true
                }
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


    /**
     * Looks up every view once and applies fixed setup: the country picker hides its flag, the
     * recipient fields are disabled, typography and arrows are set, and the quote comment labels
     * are chosen. isQuoteRequest is already known from onCreate.
     */
    private fun bindViews(rootView: View) {
        // Cache all view references

        totalPriceInfoWidget = rootView.findViewById(R.id.total_listed_price)
        totalOfferPriceInfoWidget = rootView.findViewById(R.id.total_offer_price)
        bulkItemsRecyclerView = rootView.findViewById(R.id.recycler_bulk_items)
        bulkItemsCollapseMenu = rootView.findViewById(R.id.bulk_request_list_menu)
        mCountryCodeType = rootView.findViewById(R.id.country_code)
        mRecipientEmailInputField = rootView.findViewById(R.id.recipient_email_input_field)
        mRecipientPhoneNumberInputField = rootView.findViewById(R.id.phone_number_input_field)
        mRecipientNameInputField = rootView.findViewById(R.id.recipient_name_input_field)
        mTotalPriceInputField = rootView.findViewById(R.id.total_price_input_field)
        mCommentsInputField = rootView.findViewById(R.id.input_field_quote_comments)
        mDiscountInputField = rootView.findViewById(R.id.discount_input_field)
        mTotalPriceText = rootView.findViewById(R.id.txt_total_price_label)
        mRecipientNameText = rootView.findViewById(R.id.txt_recipient_name)
        mRecipientEmailText = rootView.findViewById(R.id.txt_recipient_email)
        mRecipientNumberText = rootView.findViewById(R.id.txt_phone_number_label)
        mCommentsText = rootView.findViewById(R.id.input_field_header_text)
        mDiscountText = rootView.findViewById(R.id.txt_discount_label)
        mTextEmailShare = rootView.findViewById(R.id.text_email_share)
        mTextWhatsAppShare = rootView.findViewById(R.id.text_whatsapp_share)
        mRadioButtonShareEmail =rootView.findViewById(R.id.radio_email_option)
        mRadioButtonShareWhatsapp =rootView.findViewById(R.id.radio_whatsapp_option)
        codPaymentButton = rootView.findViewById(R.id.button_cod)
        invoicePaymentButton = rootView.findViewById(R.id.button_invoice)
        cashMemoPaymentButton = rootView.findViewById(R.id.button_cash_memo)
        offeredPricePerCaratInputField = rootView.findViewById(R.id.price_per_carat_offer_input_field)
        payWithinInputField = rootView.findViewById(R.id.pay_within_input_field)
        offeredTotalPriceInputField = rootView.findViewById(R.id.total_offer_input_field)
        offeredDiscountInputField = rootView.findViewById(R.id.discount_offer_input_field)
        commentsInputField = rootView.findViewById(R.id.input_field_comments)
        payWithinDaysTextView = rootView.findViewById(R.id.txt_pay_within_days)
        discountOfferTextView = rootView.findViewById(R.id.txt_discount_offer)
        pricePerCaratOfferTextView = rootView.findViewById(R.id.txt_price_per_carat_offer)
        totalPriceOfferTextView = rootView.findViewById(R.id.txt_total_price_offer)
        paymentTermsTitle = rootView.findViewById(R.id.payment_terms_title)
        paymentInfoCollapseMenu = rootView.findViewById(R.id.payment_info_menu)
        quoteInfoCollapseMenu = rootView.findViewById(R.id.quote_info_menu)
        paymentInfoCollapsableView = rootView.findViewById(R.id.payment_info_collapsable_view)
        quoteInfoCollapsableView = rootView.findViewById(R.id.quote_info_collapsable_view)
        mViewBulk = rootView.findViewById(R.id.view_bulk)
        mViewQuote = rootView.findViewById(R.id.view_quote)
        mCountryPicker = rootView.findViewById(R.id.country_code_picker)


        // The country code row starts hidden and stays hidden until the share_via_whatsapp option
        // is picked.
        mCountryPicker.showFlag(false)
        mCountryCodeType.hideMandatoryFieldIcon(true)
        mCountryCodeType.setVisibility(false)
        mCountryCodeType.setHint(getString(R.string.form_phone_type))

        //Disable name and email input fields
        mRecipientNameInputField.disableInput()
        mRecipientEmailInputField.disableInput()

        //Set Typography Styles
        totalPriceInfoWidget.setKeyTypographyStyle(Constants.BODY_R)
        totalPriceInfoWidget.setValueTypographyStyle(Constants.BODY_R)

        //Set Offer Price Typography Styles
        totalOfferPriceInfoWidget.setKeyTypographyStyle(Constants.BODY_R)
        totalOfferPriceInfoWidget.setValueTypographyStyle(Constants.BODY_R)

        bulkItemsCollapseMenu.setImageResources(R.drawable.down_arrow)

        paymentInfoCollapseMenu.setImageResources(R.drawable.down_arrow)


        if(isQuoteRequest) {
            quoteInfoCollapseMenu.setImageResources(R.drawable.down_arrow)

            // Names from the custom menu take precedence; the translated defaults are used when
            // those entries or their names are null. LanguageTranslationManager.instance must not
            // be null.
            val commentSearchItem: CustomMenu.SearchItem? = mCustomMenu.requestComments
            val commentsHeaderText: String = commentSearchItem?.longName
                ?: LanguageTranslationManager.instance!!.getTranslatedValue("comments")

            val addCommentSearchItem: CustomMenu.SearchItem? = mCustomMenu.tapToAddComment
            val addCommentValue: String = addCommentSearchItem?.longName
                ?: LanguageTranslationManager.instance!!.getTranslatedValue("tap_to_add_comment")

            mCommentsInputField.setInputFieldHeaderText(commentsHeaderText)
            mCommentsInputField.setSecondaryText(addCommentValue)
        }
    }

    /**
     * Sets up the parent scroll view, the listener for item modification results
     * and the height measurements used for scrolling.
     *
     * @param view Root view of the fragment.
     * @param savedInstanceState Saved instance state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment must be nested in a BuyOfferInitiationFragment; the cast throws otherwise.
        // That parent supplies the scroll view.
        parentView = (parentFragment as BuyOfferInitiationFragment).getCustomView()


        // Needs totalPrice and offeredPrice, which calculatePrices set during onCreateView.
        checkOfferedPriceType()

        // Gives the dialog launchers a non-null contact before the user picks one.
        mSelectedItem = BuyerEmail.Response.Body()

        // When the loaded items already carry their own offers, listeners of "item_data_modified"
        // receive the offer total right away.
        if(individualItemOfferPriceChanged) {
            setFragmentResult("item_data_modified", bundleOf("Total Offer Price" to offeredPrice))
        }

        //Fragment Result listener for item price modification
        setFragmentResultListener("item_modified") { key, bundle ->
            if (TextUtils.equals(key, "item_modified")) {
                // Bundles under this key come in two shapes. A collapsable_menu_clicked bundle
                // toggles the list and, when the measured content is taller than the space, fixes
                // its height. Otherwise the bundle carries "Total Offer Price"; onFocusChange
                // sends that shape itself when a total field loses focus, so the typed total comes
                // back here.
                if (bundle.getBoolean("collapsable_menu_clicked", false)) {
                    bulkItemsCollapseMenu.toggleExpansion()
                    if (approximateRecyclerViewContentHeight > availableContentHeight) {
                        handleCustomScroll()
                    }
                }
                else {
                    // A missing price reads as 0.0. The total becomes the offer shown in the
                    // widget and switches the screen into total-offer mode.
                    var offeredTotalPrice = bundle.getDouble("Total Offer Price", 0.0)
                    offeredPrice = offeredTotalPrice
                    totalOfferPriceChanged = true
                    showListedPriceWidget()
                    // totalOfferPriceChanged was just set, so in practice DiscountChanged decides
                    // whether the typed discount is pushed down to every item.
                    if (totalOfferPriceChanged && DiscountChanged) {
                        UpdateItemIndividualPrices()
                    }
                }
            }
        }

        // Heights are known only after layout, so they are measured in a posted runnable. For
        // example, a parent of 1800, a menu of 120 and a price widget of 60 leave 1800 − 240 − 60
        // = 1500 for the list. Ten items are estimated at 10 × 2 × 60 = 1200, which fits, so no
        // fixed height is needed.
        view.post(
            Runnable {
                val totalHeightTotalPrice: Int = totalPriceInfoWidget.getHeight()
                val totalHeightBulkCollapsableMenu: Int = bulkItemsCollapseMenu.getHeight()
                availableContentHeight = parentView.getHeight() - 2*totalHeightBulkCollapsableMenu - totalHeightTotalPrice
                approximateRecyclerViewContentHeight = itemList.size * 2 * totalHeightTotalPrice
            }
        )
    }

    /**
     * Opens the details of the clicked item.
     */
    override fun onItemClicked(position: Int) {
        // Positions outside the list are ignored. totalOfferPriceChanged tells the details screen
        // whether a total offer is active.
        if(position in 0 until itemList.size) {
            activityRef.get()?.moveToItemDetails(itemList.get(position), position, totalOfferPriceChanged)
        }
    }

    //Stores the modified item and recalculates the offer prices
    override fun onItemModified(item: Item?, position: Int) {
        // A null item throws here. The modified item replaces the entry at the same position, and
        // only that row is redrawn.
        itemList[position] = item!!
        bulkListBuyInitiationAdapter.notifyItemChanged(position)
        
        var isOfferPricesUpdated = false

        // Non-jewelry items count as changed when the offer total differs exactly or the rounded
        // per-carat prices differ. Jewelry compares rounded totals only, so an offer of 999.6
        // against a listed 1000.0 rounds to 1000 on both sides and is not treated as a change.
        if(!isProductTypeJewelry) {
            if(item.offered_total_sales_price != item.getTotalSalesPrice() || item.offered_price_per_carat.roundToInt() != item.getPricePerCarat().roundToInt()) {
                isOfferPricesUpdated = true
            }
        }
        else {
            if(item.offered_total_sales_price.roundToInt() != item.getTotalSalesPrice().roundToInt()) {
                isOfferPricesUpdated = true
            }
        }

        // A per-item offer switches to individual mode. The total is re-summed and shown, and it
        // is published with the mode flag under "item_data_modified".
        if(isOfferPricesUpdated) {
            individualItemOfferPriceChanged = true
            totalOfferPriceChanged = false
            offeredPrice = getTotalOfferPrice()
            showListedPriceWidget()
            setFragmentResult("item_data_modified", bundleOf("Total Offer Price" to offeredPrice, "individual_offer_price_changed" to individualItemOfferPriceChanged))

            // The total field gets the new sum. A non-empty discount no longer applies to a
            // per-item total, so it is cleared when there was no discount at load and otherwise
            // set to a formatted zero.
            if(isQuoteRequest) {
                mTotalPriceInputField.setText(StringUtils.getUnformattedValueInDoubleDecimal(offeredPrice))
                if (!TextUtils.isEmpty(mDiscountInputField.text.toString())) {
                    if(TextUtils.equals(initialDiscountOnLoad,"no_discount")){
                        mDiscountInputField.setText("")
                        mDiscountInputField.setPrefixTextVisibility(View.GONE)
                    }
                    else{
                        mDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(0.0))
                        mDiscountInputField.setPrefixTextVisibility(View.VISIBLE)
                    }
                    mDiscountInputField.setEditFieldDimensionsWithMinWidth(
                        mDiscountInputField.text.toString().length,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        editTextLength
                    )
                }
            }
            else{
                offeredTotalPriceInputField.setText(StringUtils.getUnformattedValueInDoubleDecimal(offeredPrice))
                if (!TextUtils.isEmpty(offeredDiscountInputField.text.toString().trim())) {
                    if(TextUtils.equals(initialDiscountOnLoad,"no_discount")){
                        offeredDiscountInputField.setText("")
                        offeredDiscountInputField.setPrefixTextVisibility(View.GONE)
                    }
                    else{
                        offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(0.0))
                        offeredDiscountInputField.setPrefixTextVisibility(View.VISIBLE)
                    }
                    offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(
                        offeredDiscountInputField.text.toString().length,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        editTextLength
                    )
                }
            }
        }

        else if(individualItemOfferPriceChanged) {
            // When this item matches its listed price but other items still carry offers, the
            // total is re-summed and published again without touching the discount.
            totalOfferPriceChanged = false
            offeredPrice = getTotalOfferPrice()
            showListedPriceWidget()
            setFragmentResult("item_data_modified", bundleOf("Total Offer Price" to offeredPrice, "individual_offer_price_changed" to individualItemOfferPriceChanged))
        }

        // When the measured list fits in the available space, the parent scroll view goes back to
        // currentScrollPosition.
        if(approximateRecyclerViewContentHeight < availableContentHeight) {
            parentView.smoothScrollTo(0, currentScrollPosition)
        }
    }

    /**
     * Builds one request item per selected item for a new request. Offers fall back to listed
     * values, so an item with no offer is sent at its listed price.
     */
    override fun getStockItems(): MutableList<BulkStockItemRequest.BulkItem> {
        val items = mutableListOf<BulkStockItemRequest.BulkItem>()
        itemList.forEach { item ->
            val requestItem = BulkStockItemRequest.BulkItem().apply {
                stock_item_id = item.id
                comments = item.user_comments
                stock_items_cart_id = item.cartId
                // An offer of 0.0 means no offer. For example, offered 0.0 and listed 5000.0 sends
                // "5000.0", the Double's own toString.
                offer_total_sales_price =
                    (if (item.getOfferedTotalSalesPrice() == 0.0) item.getTotalSalesPrice()
                    else item.getOfferedTotalSalesPrice()).toString()

                // Discount percent is sent only for diamond and lab-grown items, using the item's
                // own discount when no offered discount is set.
                if (misProductTypeDiamond || isProductTypeLabGrown) {
                    offer_discount_percent =
                        if (TextUtils.isEmpty(item.offered_discount_percent)) item.discount_percent
                        else item.offered_discount_percent
                }

                // Jewelry has no per-carat price. Other items send the offered or listed per-carat
                // price rounded to a whole number, so 5250.6 becomes "5251".
                if (!isProductTypeJewelry) {
                    offer_price_per_carat =
                        (if (item.getOfferedPricePerCarat() == 0.0) item.getPricePerCarat() else item.getOfferedPricePerCarat()).roundToInt().toString()
                }
                // The config and personalization maps are copied key by key into JSON objects. The
                // AdditionalAttributeConfig is created only when at least one of the two maps
                // exists.
                if (item.additionalAttributes != null) {
                    if (item.additionalAttributes?.configMap != null) {
                        val configJsonObject = JsonObject()
                        for ((key, value) in item.additionalAttributes!!
                            .configMap!!) {
                            configJsonObject.addProperty(key, value)
                        }
                        additionalAttributeConfig =
                            BulkStockItemRequest.AdditionalAttributeConfig()
                        additionalAttributeConfig?.config = configJsonObject
                    }
                    if (item.additionalAttributes
                            ?.personalizationMap != null
                    ) {
                        val personalizationJsonObject = JsonObject()
                        for ((key, value) in item.additionalAttributes!!
                            .personalizationMap!!) {
                            personalizationJsonObject.addProperty(key, value)
                        }
                        if (additionalAttributeConfig == null) additionalAttributeConfig =
                            BulkStockItemRequest.AdditionalAttributeConfig()
                        additionalAttributeConfig?.personalization = personalizationJsonObject
                    }
                }
            }
            items.add(requestItem)
        }
        return items
    }

    /**
     * Builds one request item per selected item for modifying an existing request. Values come
     * from the item's unformatted getters without the listed-price fallbacks used in
     * getStockItems, and the product-type rules for discount and per-carat price are the same.
     */
    override fun getModifiedStockItems(): MutableList<BulkStockItemModifyRequest.BulkItem> {
        val items: MutableList<BulkStockItemModifyRequest.BulkItem> = mutableListOf()
        itemList.forEach { item ->
            val requestItem = BulkStockItemModifyRequest.BulkItem().apply {
                stock_item_request_id = item.stock_item_request_id
                comments = item.user_comments
                stock_items_cart_id = item.cartId
                offer_total_sales_price = item.getUnformattedOfferedTotalPriceValue(isProductTypeJewelry)

                if (misProductTypeDiamond || isProductTypeLabGrown) {
                    offer_discount_percent = item.getUnformattedOfferedDiscountPercent()
                }

                if (!isProductTypeJewelry)
                    offer_price_per_carat = item.getUnformattedDiamondOfferedPricePerCarat()
            }
            items.add(requestItem)
        }
        return items
    }

    /**
     * The listed total is always shown. When the offer equals the listed total, the key becomes
     * totalPriceKey and the offer widget is hidden; otherwise the key becomes totalListedPriceKey
     * and the offer widget is shown. This overrides any visibility set by hidePriceKeys.
     */
    private fun showListedPriceWidget() {
        totalPriceInfoWidget.setValueText(StringUtils.getCurrencyFormattedValue(
            totalPrice,
            mPriceMode,
            mProductTypeString
        ))
        totalOfferPriceInfoWidget.setValueText(StringUtils.getOfferedPriceCurrencyFormattedValue(
            offeredPrice,
            mPriceMode,
            mProductTypeString
        ))

        if (totalPrice != offeredPrice) {
            totalPriceInfoWidget.setKeyText(totalListedPriceKey)
            totalOfferPriceInfoWidget.visibility = View.VISIBLE

        } else {
            totalPriceInfoWidget.setKeyText(totalPriceKey)
            totalOfferPriceInfoWidget.visibility = View.GONE
        }
    }

    /**
     * Fixes the listed total and the starting offer total. The starting offer is also stored as
     * mOriginalofferedPrice, the baseline for total_offer_price_applied.
     */
    private fun calculatePrices() {
        totalPrice = getTotalListedPrice()
        offeredPrice =
            if (requestOfferedPrice.isNullOrEmpty()) getTotalOfferPrice() else DoubleUtils.getDoubleValue(
                requestOfferedPrice
            )
        mOriginalofferedPrice = offeredPrice
    }

    /**
     * Builds the list and its menu, then loads the three labels before showListedPriceWidget,
     * which needs them.
     */
    private fun setData() {
        setUpCollapseMenu()
        setUpRecyclerView()
        totalListedPriceKey =
            Utils.getBulkRequestCustomizedValue(mProductTypeString, "Total Listed Price BR", mPriceMode)
        offerPriceKey =
            Utils.getBulkRequestCustomizedValue(mProductTypeString, "Total Offer Price BR", mPriceMode)
        totalPriceKey =
            Utils.getBulkRequestCustomizedValue(mProductTypeString, "Total Price BR", mPriceMode)
        totalOfferPriceInfoWidget.setKeyText(offerPriceKey)
        showListedPriceWidget()
    }

    /**
     * The item count is formatted into the localized "list_items" pattern, with Locale.US when
     * LocaleUtils has no instance. This fragment handles clicks on the menu.
     */
    private fun setUpCollapseMenu() {
        bulkItemsCollapseMenu.setCollapsableView(bulkItemsRecyclerView)
        val currentLocale = LocaleUtils.instance?.currentLocale ?: Locale.US
        bulkItemsCollapseMenu.setMenuTitle(String.format( currentLocale, getLocalizedString("list_items"), itemList.size))
        bulkItemsCollapseMenu.setClickListener(this)
        bulkItemsCollapseMenu.stopToggle()
    }

    /**
     * The adapter receives itemList, this fragment as its edit listener, and the quote flag.
     */
    private fun setUpRecyclerView() {
        bulkItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        bulkListBuyInitiationAdapter =
            BulkListBuyInitiationAdapter(
                context,
                itemList,
                this,
                mProductTypeString,
                mColors,
                mPriceMode,
                isQuoteRequest
            )
        bulkItemsRecyclerView.adapter = bulkListBuyInitiationAdapter
    }


    // Uses total_price only when the sales price is zero and a total price is set; values below 1 are rounded.
    private fun getTotalListedPrice(): Double {
        // Example: one item with a sales price of 1200.0, and one with a sales price of 0.0 and a
        // total price of 800.0, sum to 2000.0. An item worth 0.4 adds 0, because values below 1
        // are rounded before they are added.
        var listedPrice = 0.0
        itemList.forEach { item ->
            listedPrice += (if (item.getTotalSalesPrice() == 0.0) {
                if (item.getTotalPrice() != 0.0) item.total_price
                else item.getTotalSalesPrice()
            } else item.getTotalSalesPrice()).let {
                if (it < 1) it.roundToInt().toDouble() else it
            }
        }
        return listedPrice
    }

    /**
     * Uses each item's offered total, falling back to its sales price and then to total_price. A
     * value below 1 is rounded, as in getTotalListedPrice. Example: offers of 0.0 and 900.0 on
     * items listed at 1000.0 and 1100.0 sum to 1900.0.
     */
    private fun getTotalOfferPrice(): Double {
        var offeredPrice = 0.0
        itemList.forEach { item ->
            offeredPrice += (if (item.getOfferedTotalSalesPrice() == 0.0) {
                if (item.getTotalSalesPrice() == 0.0) {
                    if (item.getTotalPrice() != 0.0) item.total_price
                    else item.getTotalSalesPrice()
                } else item.getTotalSalesPrice()
            } else item.getOfferedTotalSalesPrice()).let {
                if (it < 1) it.roundToInt().toDouble() else it
            }
        }
        return offeredPrice
    }

    /**
     * Runs only when the starting offer differs from the listed total. Any item whose offer
     * differs from its sales price puts the screen in individual mode. If none does, the
     * difference is treated as a total offer.
     */
    private fun checkOfferedPriceType() {
        if (offeredPrice != totalPrice) {
            itemList.forEach { item ->
                val effectiveListedPrice = item.getTotalSalesPrice()
                if (item.getOfferedTotalSalesPrice() != effectiveListedPrice) {
                    individualItemOfferPriceChanged = true
                    totalOfferPriceChanged = false
                    // return@forEach ends only the current iteration; later items are still
                    // checked, but the flags are already set.
                    return@forEach
                }
            }

            if (!individualItemOfferPriceChanged) {
                totalOfferPriceChanged = true
            }
        }
    }

    /**
     * Resets every item to having no individual offer and redraws the whole list. The mode flags
     * are left unchanged.
     */
    fun clearItemIndividualPrices() {
        itemList.forEach { item ->
            item.offered_price_per_carat = 0.0
            item.offered_total_sales_price = 0.0
            item.offered_discount_percent = null
        }
        bulkListBuyInitiationAdapter.notifyDataSetChanged()

    }

    /**
     * Spreads the discount typed in the active discount field to every item. Each item's offer is
     * priced from its standard price and that percent, its per-carat offer is that price divided
     * by its size, and the percent is stored as its offered discount. Afterwards the screen is in
     * individual mode and DiscountChanged is cleared.
     */
    fun UpdateItemIndividualPrices() {
        itemList.forEach { item ->
            val discount = if (isQuoteRequest) StringUtils.updateHyphenFormattedValue(mDiscountInputField.text.toString())
                            else StringUtils.updateHyphenFormattedValue(offeredDiscountInputField.text.toString())
            val percentage = DoubleUtils.getDoubleValue(discount)
            // An item discount that parses to zero is normalised to "0", and a missing one to "".
            val itemDiscount = if (item.getUnformattedDiscountPercent().isNullOrEmpty()) ""
                    else if (DoubleUtils.getDoubleValue(item.getUnformattedDiscountPercent()) == 0.0) "0" else item.getUnformattedDiscountPercent()
            val itemListedPrice = DoubleUtils.getStandardPrice(item.getTotalSalesPrice(), DoubleUtils.getDoubleValue(itemDiscount))
            val offeredPrice = DoubleUtils.getTotalSalesPrice(itemListedPrice, percentage)
            item.offered_price_per_carat = offeredPrice/item.size
            item.offered_total_sales_price = offeredPrice
            item.offered_discount_percent = percentage.toString()
        }
        bulkListBuyInitiationAdapter.notifyDataSetChanged()

        individualItemOfferPriceChanged = true
        DiscountChanged = false
    }

    /**
     * Handles clicks from all three collapse menus. The work is posted so it runs after the
     * current click is processed. The quote or payment menu is told the bulk list's collapsed
     * state and toggled, then the bulk list is toggled. When the list does not fit, it gets a
     * fixed height. Other fragments are told through "item_data_modified".
     */
    override fun onClicked() {
        view?.post {
            if (bulkItemsCollapseMenu.isCollapsed) {
                if(isQuoteRequest) {
                    quoteInfoCollapseMenu.expandView(true)
                    quoteInfoCollapseMenu.toggleExpansion()
                } else {
                    paymentInfoCollapseMenu.expandView(true)
                    paymentInfoCollapseMenu.toggleExpansion()
                }
            } else {
                if(isQuoteRequest) {
                    quoteInfoCollapseMenu.expandView(false)
                    quoteInfoCollapseMenu.toggleExpansion()
                } else {
                    paymentInfoCollapseMenu.expandView(false)
                    paymentInfoCollapseMenu.toggleExpansion()
                }
            }
            bulkItemsCollapseMenu.toggleExpansion()
            if (approximateRecyclerViewContentHeight >= availableContentHeight
            ) handleCustomScroll()
            setFragmentResult("item_data_modified", bundleOf("collapsable_menu_clicked" to true))

        }
    }

    /**
     * Scrolling of the parent is passed the opposite of the bulk list's collapsed state. The list
     * is fixed to the measured available height so that it scrolls on its own. The scroll to the
     * first row is posted so it runs after the new height is laid out.
     */
    private fun handleCustomScroll() {
        parentView.setScrolling(!bulkItemsCollapseMenu.isCollapsed)
        val layoutParams: ViewGroup.LayoutParams =
            bulkItemsRecyclerView.getLayoutParams()
        layoutParams.height = availableContentHeight
        bulkItemsRecyclerView.setLayoutParams(layoutParams)
        bulkItemsRecyclerView.post {
            bulkItemsRecyclerView.smoothScrollToPosition(
                0
            )
        }
    }

    /**
     * Opens the name dialog only when the host is a VdbBaseActivity. mSelectedItem must be set,
     * which onViewCreated does; the !! on it throws otherwise. The dialog reports back through
     * onSendNameDetails and cannot be dismissed by the user.
     */
    private fun launchNameDialogView(shareType: String, isEmailDialog: Boolean, emailText: String?, nameText: String?) {
        if (activity is VdbBaseActivity) {
            val vdbBaseActivity: Activity? = activity
            val nameDialog = NameEmailDialog.getInstance(
                shareType, (vdbBaseActivity as VdbBaseActivity?)!!, mSelectedItem!!,
                isEmailDialog, emailText!!, nameText!!
            )
            nameDialog.setRequestPlacedListener(this)
            nameDialog.show(parentFragmentManager, "Jbt Dialog")
            nameDialog.setCancelable(false)
        }
    }

    /**
     * Same pattern as launchNameDialogView, using the profile URL from the base class. Results
     * arrive through onSendRequest or onSendRequestText.
     */
    fun launchEmailDialogView() {

        val profileJbtUrl = getProfileJbtUrl()
        if (activity is VdbBaseActivity) {
            val vdbBaseActivity: Activity? = activity
            val emailDialog = EmailDialog.getInstance(
                profileJbtUrl, (vdbBaseActivity as VdbBaseActivity?)!!, mSelectedItem!!
            )
            emailDialog.setRequestPlacedListener(this)
            emailDialog.show(parentFragmentManager, "Jbt Dialog")
            emailDialog.setCancelable(false)
        }
    }

	/**
	 * Stores the type, clears all three selections and selects the matching button. A name that
	 * matches none of the three is stored with nothing selected.
	 */
	private fun onPaymentButtonClicked(paymentTypeName: String) {
		paymentType = paymentTypeName
		invoicePaymentButton.isSelected = false
		codPaymentButton.isSelected = false
		cashMemoPaymentButton.isSelected  = false
		when (paymentTypeName) {
			"Invoice" -> {
				invoicePaymentButton.isSelected = true
				// Only invoice payment shows the pay-within field, and only when the host's
				// configuration does not hide it. Its label follows.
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

	/**
	 * The payment title is shown only on the buy form and only while at least one payment button
	 * is visible.
	 */
	private fun setPaymentTitleVisibility() {
		if (!isQuoteRequest && (codPaymentButton.visibility == View.VISIBLE || invoicePaymentButton.visibility == View.VISIBLE || cashMemoPaymentButton.visibility == View.VISIBLE)) {
			paymentTermsTitle.visibility = View.VISIBLE
		} else {
			paymentTermsTitle.visibility = View.GONE
		}
	}

	/**
	 * Applies prefixes, watchers, focus listeners and host configuration to the form, then chooses
	 * a default payment type and sets up the two info menus. The product-type rules further down
	 * run after the configuration lookups, so they take precedence.
	 */
	private fun initializeView(rootView: View) {
		offeredTotalPriceInputField.setPrefixText(SignedUser.getCurrencySymbol(mPriceMode))
		mTotalPriceInputField.setPrefixText(SignedUser.getCurrencySymbol(mPriceMode))
		offeredPricePerCaratInputField.setPrefixText(SignedUser.getCurrencySymbol(mPriceMode))
		offeredDiscountInputField.setPrefixText(getLocalizedString("percent_sign"))
		mDiscountInputField.setPrefixText(getLocalizedString("percent_sign"))

		// Each shared watcher is attached to both forms' fields, which is why the watchers branch
		// on isQuoteRequest and focus.
		payWithinInputField.addTextWatchers(payWithinDaysTextWatcher)
		offeredTotalPriceInputField.addTextWatchers(offeredTotalPriceTextWatcher)
		mTotalPriceInputField.addTextWatchers(offeredTotalPriceTextWatcher)
		offeredDiscountInputField.addTextWatchers(offeredDiscountTextWatcher)
		mDiscountInputField.addTextWatchers(offeredDiscountTextWatcher)
		offeredPricePerCaratInputField.addTextWatchers(offeredPricePerCaratTextWatcher)
		mRecipientNameInputField.addTextWatchers(recipientNameTextWatcher)
		mRecipientPhoneNumberInputField.addTextWatchers(recipientNumberTextWatcher)
		mRecipientEmailInputField.addTextWatchers(recipientEmailTextWatcher)

		offeredTotalPriceInputField.addEditTextFocusListener(this)
		mTotalPriceInputField.addEditTextFocusListener(this)
		offeredDiscountInputField.addEditTextFocusListener(this)
		mDiscountInputField.addEditTextFocusListener(this)

		// TYPE_CLASS_NUMBER accepts no decimal point, so rounded-price users and jewelry can enter
		// only whole totals.
		if (SignedUser.showRoundOffPrices() || isProductTypeJewelry) {
			offeredTotalPriceInputField.setInputType(InputType.TYPE_CLASS_NUMBER)
			mTotalPriceInputField.setInputType(InputType.TYPE_CLASS_NUMBER)
		}

		// requestFocus() on container layout so that focus is not on payWithinInputField by default
		rootView.requestFocus()
		payWithinInputField.clearFocus()

		// Each hideView lookup needs the host activity; the !! throws if it has been collected.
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
		// The discount is also hidden when the fancy-colour or null-check helpers say so. They
		// check the single item when one was passed and the whole list otherwise.
		offeredDiscountInputField.visibility = if (activityRef.get()!!.hideView("InputFieldDiscountTF")
				|| (item?.let { ViewUtils.hideDiscountForFancyColorDiamond(it) } ?: ViewUtils.hideDiscountForFancyColorDiamond(itemList))
				|| (item?.let { ViewUtils.hideDiscountForNullCheck(it) } ?: ViewUtils.hideDiscountForNullCheck(itemList))) {
			View.GONE
		} else {
			View.VISIBLE
		}

		// The quote fields use hideQuoteView, a separate configuration from the buy fields.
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

		// Each label copies its field's visibility, so hiding a field also hides its label.
		payWithinDaysTextView.visibility = payWithinInputField.visibility
		pricePerCaratOfferTextView.visibility = offeredPricePerCaratInputField.visibility
		totalPriceOfferTextView.visibility = offeredTotalPriceInputField.visibility

		mTotalPriceText.visibility = mTotalPriceInputField.visibility
		discountOfferTextView.visibility = offeredDiscountInputField.visibility
		mDiscountText.visibility = mDiscountInputField.visibility

		// Host-configured labels, with localized defaults.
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

		// Bulk lists and jewelry never show a per-carat price. Gemstones keep the per-carat field
		// but drop the buy-form discount.
		if (isBulkItemRequest || isProductTypeJewelry) {
			offeredPricePerCaratInputField.visibility = View.GONE
			pricePerCaratOfferTextView.visibility = View.GONE
		} else if (isProductTypeGemStone) {
			discountOfferTextView.visibility = View.GONE
			offeredDiscountInputField.visibility = View.GONE
		}

		// Jewelry and gemstones never show the quote discount.
		if (isProductTypeJewelry || isProductTypeGemStone) {
			mDiscountText.visibility = View.GONE
			mDiscountInputField.visibility = View.GONE
		}

		// A payment type restored from the arguments wins. Otherwise the first visible button
		// among invoice, COD and cash memo is clicked. When all three are hidden, invoice is
		// clicked anyway; callOnClick runs the listener even on a hidden button.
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
				paymentType = "Invoice"
				invoicePaymentButton.callOnClick()
			}
		}

		setUpCollapseMenu(getLocalizedString("place_request"))
		setUpQuoteCollapseMenu(getLocalizedString("generate_a_quote"))

		// Runs last so that disabling overrides the visibility and text set above.
		disableOfferFields()

	}

	/**
	 * Payment menu setup. The menu is shown only for bulk item requests.
	 */
	private fun setUpCollapseMenu(collapseMenuTitle: String) {
		paymentInfoCollapseMenu.setMenuTitle(collapseMenuTitle)
		paymentInfoCollapseMenu.setCollapsableView(paymentInfoCollapsableView)
		paymentInfoCollapseMenu.setClickListener(this)
		paymentInfoCollapseMenu.stopToggle()

		if (isBulkItemRequest) {
			paymentInfoCollapseMenu.visibility = View.VISIBLE
		} else {
			paymentInfoCollapseMenu.visibility = View.GONE
		}
	}

	/**
	 * The quote menu starts expanded and is shown only on the quote form.
	 */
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

    /**
     * Disables the offer fields when price negotiation is disabled for the item
     */
    private fun disableOfferFields() {
        var item = this.item
        // The first item of the list takes precedence over the single item argument, so a bulk
        // list is governed by its first entry.
        if (itemList.size > 0) {
            item = itemList.get(0)
        }
        if (item != null) {
            if (item.disablePriceNegotiation) {
                offeredPricePerCaratInputField!!.disableField()
                offeredTotalPriceInputField!!.disableField()
                offeredDiscountInputField!!.disableField()
            }
        }
    }

    /**
     * Both helpers just forward to the input field; the watchers use them to detach and re-attach
     * themselves around their own writes.
     */
    private fun removeTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.removeTextWatcher(textWatcher)
    }

    private fun addTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.addTextWatchers(textWatcher)
    }

    /**
     * Runs for the total and discount fields of both forms, and from dismissKeyBoard. On focus
     * gain it raises a price-change alert when the user would override per-item offers, or when an
     * empty discount meets a changed total. On focus loss it publishes a changed total and
     * reformats the field it left.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // In individual mode, any of these fields gaining focus raises the alert and gives up
            // focus, so nothing can be typed until the user answers. The host later calls
            // modifyTotalOfferPrice.
            if (individualItemOfferPriceChanged) {
                // True when the focused view's tag matches the total_price_offer string and a
                // discount field is visible.
                val editTextTotalPrice = v?.tag == getString(R.string.total_price_offer) && isDiscountFieldVisible()
                UIUtil.hideKeyboard(requireActivity())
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
                // Discount focus with an empty discount and a total that already differs from the
                // inherited totalOfferedPrice raises the alert, until modifyTotalOfferPrice turns
                // this check off.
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
            // Commas are stripped before parsing, so "12,500" reads as 12500.0. A difference from
            // totalOfferedPrice is sent as "item_modified", which this fragment's own listener
            // receives.
            val currentOfferTotalPrice = DoubleUtils.getDoubleValue(totalOfferedPrice)
            val changedTotalPrice = if (isQuoteRequest) DoubleUtils.getDoubleValue(mTotalPriceInputField!!.text.toString().replace(",", "")) else DoubleUtils.getDoubleValue(offeredTotalPriceInputField!!.text.toString().replace(",", ""))
            if (currentOfferTotalPrice != changedTotalPrice) {
                totalOfferPriceChanged = true
                val bundle: Bundle = bundleOf("Total Offer Price" to changedTotalPrice)
                setFragmentResult("item_modified", bundle)
            } else {
                totalOfferPriceChanged = false
            }
            // When leaving the discount field, the text is reformatted. An empty field whose load
            // had no discount stays empty without a prefix. Otherwise it is rewritten as a
            // formatted number, so an emptied field with a discount at load shows a formatted
            // zero.
            if (v?.getTag() == getLocalizedString("discount_offer")) {
                if (isQuoteRequest) {
                    val discountValue = DoubleUtils.getDoubleValue(StringUtils.updateHyphenFormattedValue(mDiscountInputField!!.text.toString()))
                    mDiscountInputField!!.setText(if (!TextUtils.isEmpty(mDiscountInputField!!.text.toString().trim()) || !TextUtils.equals(initialDiscountOnLoad, "no_discount")) StringUtils.getDoubleDecimalValueWithSpace(discountValue) else "")
                    if (TextUtils.isEmpty(mDiscountInputField!!.text.toString().trim())) {
                        mDiscountInputField!!.setPrefixTextVisibility(View.GONE)
                    } else {
                        mDiscountInputField!!.setPrefixTextVisibility(View.VISIBLE)
                    }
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
                // When leaving the total field, the text is normalised to the unformatted price
                // form.
                if (isQuoteRequest) {
                    val totalValue = DoubleUtils.getDoubleValue(mTotalPriceInputField!!.text.toString().replace(",", ""))
                    mTotalPriceInputField!!.setText(StringUtils.getUnformattedPriceValue(totalValue, isProductTypeJewelry))
                } else {
                    val totalValue = DoubleUtils.getDoubleValue(offeredTotalPriceInputField!!.text.toString().replace(",", ""))
                    offeredTotalPriceInputField!!.setText(StringUtils.getUnformattedPriceValue(totalValue, isProductTypeJewelry))
                }
            }
        }
    }

    /**
     * Called after the user accepts the price-change alert; it leaves individual mode. If a
     * discount field raised the alert, focus returns there, the empty-discount alert is turned off
     * and an empty discount resets the total. Otherwise the discount is cleared and focus moves to
     * the total field. The keyboard is then forced open.
     */
    override fun modifyTotalOfferPrice() {
        individualItemOfferPriceChanged = false
        if (isQuoteRequest) {
            if (isDiscountFocus) {
                showDiscountAlertWhenDiscountValueEmpty = false
                mDiscountInputField!!.getInputFieldEditText().requestFocus()
                if (TextUtils.isEmpty(mDiscountInputField!!.text.toString().trim())) {
                    // On the quote form the reset total is re-summed from the items. The buy form
                    // below uses the inherited totalOfferedPrice instead.
                    mTotalPriceInputField!!.setText(StringUtils.getUnformattedValueInDoubleDecimal(getTotalOfferPrice()))
                }
            } else {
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
        // Needs an attached context; the !! throws otherwise.
        val mgr: InputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Builds the header of a new request from the visible form. Payment type, discount and
     * pay-within are sent only for a buy request; comments come from the active form's comments
     * field.
     */
    override fun getBulkStockItemRequestData(): BulkStockItemRequest {
            val bulkStockItemRequest = BulkStockItemRequest()
            if (!isQuoteRequest) bulkStockItemRequest.payment_type = paymentType
            // A quote's request type is "bulk_quote_" followed by the product type string.
            if (isQuoteRequest) bulkStockItemRequest.request_type = "bulk_quote_$mProductTypeString" else bulkStockItemRequest.request_type = bulkBuyRequestType
            bulkStockItemRequest.price_mode = mPriceMode
            if (isQuoteRequest) {
                bulkStockItemRequest.offer_total_sales_price = mTotalPriceInputField!!.text.toString().replace(",", "")
            } else {
                // An empty discount, or one that is just "-", is left out of the request.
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

    /**
     * Collects the quote and recipient details sent with both request kinds. The quote total is
     * always read from the quote field, even on the buy form.
     */
    fun getBulkAdditionalAttributesRequestData(): BulkStockItemRequest.AdditionalAttributes {
        val additionalAttributes = BulkStockItemRequest.AdditionalAttributes()
        var shareOptions: String = ""
        // The share type follows the selected radio button; with neither selected it stays "".
        if (mRadioButtonShareEmail != null && mRadioButtonShareEmail!!.isSelected) {
            shareOptions = "share_via_email"
        } else if (mRadioButtonShareWhatsapp != null && mRadioButtonShareWhatsapp!!.isSelected) {
            shareOptions = "share_via_whatsapp"
        }
        additionalAttributes.quote_total_price_offer = mTotalPriceInputField!!.text.toString().replace(",", "")
        if (mRadioButtonShareEmail != null && mRadioButtonShareEmail!!.isSelected) {
            additionalAttributes.recipient_email = mRecipientEmailInputField!!.getText().toString()
            if (mSelectedItem != null) {
                // A contact's recipient_id is sent only when the email in the field still equals
                // that contact's email. A typed or edited email sends "" instead.
                if (!TextUtils.equals(additionalAttributes.recipient_email, mSelectedItem?.getEmail())) {
                    additionalAttributes.recipient_id = ""
                } else if (mSelectedItem?.getRecipient_id() != null) {
                    additionalAttributes.recipient_id = mSelectedItem?.getRecipient_id()
                } else {
                    additionalAttributes.recipient_id = ""
                }
            }
        } else {
            // The phone branch sends the number, country code and recipient_id only when a number
            // is entered.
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
        additionalAttributes.total_offer_price_applied = total_offer_price_applied
        additionalAttributes.share_type = shareOptions
        return additionalAttributes
    }

    /**
     * Builds the header for modifying an existing request. The request id, type and view type come
     * from the host activity, and the buy-form fields supply the offer, pay-within and comments.
     */
    override fun getBulkStockItemModifyRequestData(): BulkStockItemModifyRequest {
            val bulkStockItemModifyRequest = BulkStockItemModifyRequest()
            bulkStockItemModifyRequest.stock_item_request_id = activityRef.get()!!.requestId
            bulkStockItemModifyRequest.payment_type = paymentType
            bulkStockItemModifyRequest.request_type = activityRef.get()!!.mRequestType
            bulkStockItemModifyRequest.offer_total_sales_price = offeredTotalPriceInputField!!.text.toString().replace(",", "")
            bulkStockItemModifyRequest.pay_within = payWithinInputField!!.text.toString()
            bulkStockItemModifyRequest.comments = commentsInputField!!.text.toString()
            bulkStockItemModifyRequest.view_type = activityRef.get()!!.viewType
            // The same empty or "-" rule as for new requests decides whether a discount is sent.
            if (!TextUtils.isEmpty(offeredDiscountInputField!!.text.toString()) && !TextUtils.equals(offeredDiscountInputField!!.text.toString(), "-")) {
                bulkStockItemModifyRequest.offer_discount_percent = offeredDiscountInputField!!.text.toString().replace(",", "")
            }
            if (!TextUtils.isEmpty(offeredTotalPriceInputField!!.text.toString()) && !TextUtils.equals(offeredTotalPriceInputField!!.text.toString(), "-")) {
                bulkStockItemModifyRequest.offer_total_sales_price = offeredTotalPriceInputField!!.text.toString().replace(",", "")
            }
            bulkStockItemModifyRequest.additional_attributes = getBulkAdditionalAttributesRequestData()
            return bulkStockItemModifyRequest
        }

    /**
     * Runs the focus-loss handling for a focused buy-form discount field, so the discount is
     * reformatted and the total published before the keyboard closes.
     */
    fun dismissKeyBoard() {
        if (offeredDiscountInputField != null && offeredDiscountInputField!!.hasFocus()) {
            onFocusChange(offeredDiscountInputField, false)
            InputUtils.hideKeyboard(activity)
        }
    }

    fun setButtonListener(listner: BMHBaseFragment.OnButtonUpdateListener) {
        mListenerSubmit = listner
    }

    /**
     * These getters strip commas and whitespace, so "12,500 " becomes "12500".
     */
    fun offeredPricePerCaratInputFieldText(): String {
        return offeredPricePerCaratInputField!!.text.toString().replace(",", "").replace("\\s".toRegex(), "")
    }

    fun offeredTotalPriceInputFieldText(): String =
            offeredTotalPriceInputField.text.toString().replace(",", "").replace("\\s".toRegex(), "")

    fun offeredQuoteTotalPriceInputFieldText(): String =
            mTotalPriceInputField.text.toString().replace(",", "").replace("\\s".toRegex(), "")

    fun payWithinInputFieldText(): String = payWithinInputField.text.toString()

    /**
     * Returns the text "null" when no payment type has been set.
     */
    fun getPaymentType(): String = paymentType.toString()

    /**
     * The comment labels differ by request kind: custom menu names for list requests, with
     * translated fallbacks, and fixed translations otherwise.
     */
    private fun setLocalizationData() {
        paymentTermsTitle.text = getLocalizedString("payment_terms")
        codPaymentButton.setBtnText(getLocalizedString("cod"))
        invoicePaymentButton.setBtnText(getLocalizedString("invoice"))
        cashMemoPaymentButton.setBtnText(getLocalizedString("cash_memo"))

        if (isBulkItemRequest) {
            /**
             * This is the case of list request
             */

            commentsInputField.setInputFieldHeaderText(mCustomMenu.requestComments?.longName ?: getLocalizedString("request_comments"))
            commentsInputField.setSecondaryText(mCustomMenu.tapToAddComment?.longName ?: getLocalizedString("tap_to_add_comment"))

        } else {
            commentsInputField.setInputFieldHeaderText(getLocalizedString("comments"))
            commentsInputField.setSecondaryText(getLocalizedString("tap_to_add_comment"))
        }
    }

    private fun setTypographyStyles() {
        payWithinInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)

        offeredDiscountInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        offeredDiscountInputField.setPrefixTypographyStyle(Constants.INPUT_TEXT_16R)

        offeredPricePerCaratInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        offeredPricePerCaratInputField.setPrefixTypographyStyle(Constants.INPUT_TEXT_16R)

        offeredTotalPriceInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        offeredTotalPriceInputField.setPrefixTypographyStyle(Constants.INPUT_TEXT_16R)

        commentsInputField.setInputFieldHeaderTypographyStyle(Constants.BODY_14R)
        commentsInputField.setSecondaryTextTypographyStyle(Constants.INPUT_TEXT_16R)
        commentsInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
    }

    /**
     * Prefills the form from the arguments or the item, and derives rapOriginalNetPrice and
     * rapNetPrice, the bases the watchers use for discount arithmetic. It also records the initial
     * per-carat, total and discount values that are restored later. isDiscountEditable is set
     * here, after the discount has been written.
     */
    private fun setPaymentData() {
        // Only a single item argument gives a carat weight; the !! throws if that item has no
        // size.
        item?.let {
            carat = it.size!!
        }

        // A discount from the arguments wins. A zero discount becomes "0" and any other value is
        // formatted. Without an argument the item's discount is used, through its offered-discount
        // getter, and a missing one gives "".
        val discount: String? = if (offeredDiscount.isNullOrEmpty()) {
            if (!item?.getUnformattedDiscountPercent().isNullOrEmpty()) {
                if (DoubleUtils.getDoubleValue(item?.getUnformattedDiscountPercent()) != 0.0) {
                    item?.getUnformattedOfferedDiscountPercentWithSpace()
                } else "0"
            } else ""
        } else {
            if (DoubleUtils.getDoubleValue(offeredDiscount) != 0.0) {
                StringUtils.getDoubleDecimalValueWithSpace(DoubleUtils.getDoubleValue(offeredDiscount))
            } else "0"
        }

        // A total from the arguments is reformatted. Otherwise the inherited totalOfferedPrice is
        // used.
        val rapPrice: String? = if (offeredTotalPrice.isNullOrEmpty())
            totalOfferedPrice
        else StringUtils.getUnformattedPriceValue(DoubleUtils.getDoubleValue(offeredTotalPrice),isProductTypeJewelry)

        // A per-carat argument is rounded to a whole number, so "5250.6" becomes "5251". Otherwise
        // the item's own per-carat text is used.
        val ppc: String? = if (offeredPricePerCarat.isNullOrEmpty())
            item?.getUnformattedPricePerCaratValue()
        else (FloatUtils.getFloatValue(offeredPricePerCarat!!)).roundToInt().toString()


        // This sets rapOriginalNetPrice to the sum of the standard price of every item in itemList.
        rapOriginalNetPrice = 0.0
        // Sums every item's standard price from its sales price and discount. An item with no
        // discount or a zero discount is passed as "" or "0".
        itemList.forEach {
            val discountValue = if (it?.getUnformattedDiscountPercent().isNullOrEmpty()) {
                ""
            } else {
                if (DoubleUtils.getDoubleValue(it?.getUnformattedDiscountPercent()) == 0.0) {
                    "0"
                } else it?.getUnformattedDiscountPercent()
            }

            rapOriginalNetPrice += DoubleUtils.getStandardPrice(it.getTotalSalesPrice(),
                DoubleUtils.getDoubleValue(discountValue))
        }

        // TextUtils.isEmpty is true for both null and "", so either case marks the load as having
        // no discount.
        if (TextUtils.isEmpty(discount)) {
            initialDiscountOnLoad = "no_discount"
        }

        // With no discount, or a fancy-colour item, the active form's discount field always
        // receives the value. Otherwise the buy form gets it only for a modify request with a
        // non-zero discount. Both branches derive rapNetPrice the same way.
        if(discount.isNullOrEmpty() || ViewUtils.hideDiscountForFancyColorDiamond(item)) {
            if (isQuoteRequest) {
                mDiscountInputField.setText(discount)
                mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
            }
            else {
                offeredDiscountInputField.setText(discount)
                offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.getText().toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
            }
            rapNetPrice = DoubleUtils.getStandardPrice(DoubleUtils.getDoubleValue(rapPrice), DoubleUtils.getDoubleValue(discount))
        } else {
            if (isQuoteRequest) {
                mDiscountInputField.setText(discount)
                mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
            }
            else if (isModifiedRequest && !TextUtils.equals(discount,"0")) {
                offeredDiscountInputField.setText(discount)
                offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.getText().toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
            }
            rapNetPrice = DoubleUtils.getStandardPrice(DoubleUtils.getDoubleValue(rapPrice), DoubleUtils.getDoubleValue(discount))
        }

        isDiscountEditable = true

        // Pay-within defaults to 30 when the argument is missing.
        payWithinInputField.setText(payWithinDays ?: "30")
        commentsInputField.setText(comments ?: "")
        offeredPricePerCaratInputField.setText(ppc)
        offeredTotalPriceInputField.setText(rapPrice)

        // Snapshots that the discount watcher restores when a discount that was absent at load is
        // cleared.
        initialOfferedPPC = ppc
        initialOfferedPrice = rapPrice
        if (isModifiedRequest && !TextUtils.equals(discount,"0")){
            offeredDiscountInputField.setText(discount)
            offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(offeredDiscountInputField.getText().toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
        }

        // The quote form gets the same total and discount as the buy form.
        if (isQuoteRequest) {
            mTotalPriceInputField.setText(rapPrice)
            mDiscountInputField.setText(discount)
            mDiscountInputField.setEditFieldDimensionsWithMinWidth(mDiscountInputField.text.toString().length, LinearLayout.LayoutParams.WRAP_CONTENT, editTextLength)
        }

    }

    /**
     * Returns -183.33333f when the price fields, pay-within and all payment buttons are hidden,
     * and -275f when either the three input fields or the three payment buttons are all hidden.
     * Otherwise it returns -550f.
     */
    fun getYTranslation(): Float {

        return if(offeredTotalPriceInputField.visibility == View.GONE &&
                offeredPricePerCaratInputField.visibility == View.GONE &&
                payWithinInputField.visibility == View.GONE &&
                codPaymentButton.visibility == View.GONE &&
                invoicePaymentButton.visibility == View.GONE &&
                cashMemoPaymentButton.visibility == View.GONE)
            -183.33333f
        else if((offeredTotalPriceInputField.visibility == View.GONE &&
                    offeredPricePerCaratInputField.visibility == View.GONE &&
                    payWithinInputField.visibility == View.GONE) ||
                (codPaymentButton.visibility == View.GONE &&
                        invoicePaymentButton.visibility == View.GONE &&
                        cashMemoPaymentButton.visibility == View.GONE))
            -275f
        else
            -550f
    }

    /**
     * A typed email replaces any picked contact with a blank one, so the email no longer matches a
     * contact and recipient_id is sent as "". Focus moves on to comments.
     */
    override fun onSendRequestText(email: String?, success: Boolean) {
        if (success && !TextUtils.isEmpty(email)) {
            mSelectedItem = BuyerEmail.Response.Body()
            mRecipientEmailInputField.setText(email)
            mCommentsInputField.setFocused()

        }
    }

    /**
     * A picked contact is kept so that its recipient_id can be sent, and its value fills the email
     * field.
     */
    override fun onSendRequest(requestItem: BuyerEmail.Response.Body, success: Boolean) {
        if (success && !TextUtils.isEmpty(requestItem?.value)) {
            mSelectedItem = requestItem
            mRecipientEmailInputField.setText(requestItem?.value)
            mCommentsInputField.setFocused()

        }
    }


    /**
     * Enables submit when the name is non-empty and either the share_via_whatsapp option is
     * selected or the email is non-empty. The phone number is not required.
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
     * Reports the discount field of whichever form is shown.
     */
    fun isDiscountFieldVisible(): Boolean {
        return  if(isQuoteRequest)
            mDiscountInputField.visibility == View.VISIBLE
        else
            offeredDiscountInputField.visibility == View.VISIBLE

    }

    /**
     * Handles the name dialog's result. A picked contact fills the name, email or phone fields
     * from its entries and moves focus to the first field still missing. Free text goes into the
     * field the dialog was opened from. Nothing changes when success is false.
     */
    override fun onSendNameDetails(searchName: String, mItemList: BuyerEmail.Response.Body?, success: Boolean, shareType: String, isEmailDialog: Boolean) {
        if (success) {
            if (mItemList != null && !TextUtils.isEmpty(searchName)) {
                mSelectedItem = mItemList
                // For email sharing from the name field, value is the name and email is the
                // address; whatever is missing gets focus next.
                if (TextUtils.equals(shareType, "share_via_email") && !isEmailDialog) {
                    if (!TextUtils.isEmpty(mItemList.value) && !TextUtils.isEmpty(mItemList.email)) {
                        mRecipientNameInputField.setText(mItemList.value)
                        mRecipientEmailInputField.setText(mItemList.email)
                        mCommentsInputField.setFocused()
                    } else if (!TextUtils.isEmpty(mItemList.value)) {
                        mRecipientNameInputField.setText(mItemList.value)
                        mRecipientEmailInputField.setText("")
                        mRecipientEmailInputField.setFocused()
                    } else if (!TextUtils.isEmpty(mItemList.email)) {
                        mRecipientEmailInputField.setText(mItemList.email)
                        mRecipientNameInputField.setText("")
                        mCommentsInputField.setFocused()
                    }

                } else {
                    // Otherwise name is the name and value fills the email field.
                    if (!TextUtils.isEmpty(mItemList.name) && !TextUtils.isEmpty(mItemList.value)) {
                        mRecipientNameInputField.setText(mItemList.name)
                        mRecipientEmailInputField.setText(mItemList.value)
                        mCommentsInputField.setFocused()
                    } else if (!TextUtils.isEmpty( mItemList.name)) {
                        mRecipientNameInputField.setText(mItemList.name)
                        mRecipientEmailInputField.setText("")
                        mRecipientEmailInputField.setFocused()
                    } else if (!TextUtils.isEmpty(mItemList.value)) {
                        mRecipientEmailInputField.setText(mItemList.value)
                        mRecipientNameInputField.setText("")
                        mCommentsInputField.setFocused()
                    }

                    // For the share_via_whatsapp option, value becomes the name.
                    // phone_number_country_code must be numeric, because toInt throws otherwise.
                    if (TextUtils.equals(shareType, "share_via_whatsapp"))
                        if (!TextUtils.isEmpty(mItemList.value) && !TextUtils.isEmpty(mItemList.phone_number)
                                && !TextUtils.isEmpty(mItemList.phone_number_country_code)) {
                            mRecipientNameInputField.setText(mItemList.value)
                            mRecipientPhoneNumberInputField.setText(mItemList.phone_number)
                            mCountryPicker.setCountryForPhoneCode(mItemList.phone_number_country_code!!.toInt())

                        } else if (!TextUtils.isEmpty(mItemList.value) || !TextUtils.isEmpty(mItemList.phone_number)) {

                            mRecipientNameInputField.setText(mItemList.value)

                            mRecipientPhoneNumberInputField.setText(mItemList.phone_number)

                            // A number without a country code is dropped and the picker is set to
                            // code 1.
                            if (!TextUtils.isEmpty(mItemList.phone_number_country_code)) {

                                mCountryPicker.setCountryForPhoneCode(mItemList.phone_number_country_code!!.toInt())

                            } else {

                                mRecipientPhoneNumberInputField.setText("")
                                mCountryPicker.setCountryForPhoneCode(1)
                            }
                        }
                    mCommentsInputField.setFocused()
                }
            } else {
                // Free text from the email dialog fills the email, and the name field is rewritten
                // with its own current text. From the name dialog it fills the name, and the email
                // field is rewritten in the same way.
                if (isEmailDialog) {
                    if (!TextUtils.isEmpty(searchName)) {
                        mRecipientEmailInputField.setText(searchName)
                        mRecipientNameInputField.setText(mRecipientNameInputField.getText().toString())
                    }
                } else {
                    mRecipientNameInputField.setText(searchName)
                    mRecipientEmailInputField.setText(mRecipientEmailInputField.getText().toString())
                }

                // For email sharing, focus goes to comments when both fields are filled, and to
                // the email field when only the name is. Otherwise focus goes to the phone field.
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
