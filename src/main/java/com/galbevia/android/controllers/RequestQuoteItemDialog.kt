/*
 * Shows a bottom-sheet form for one Item where the user edits an offer (price per carat, total
 * price, discount percent) and comments, then hands the edited item and its list position back
 * through OnRequestPlacedListener. onCreateView binds the views and tints them.
 * ConfigureDialogData then decides from Utils checks which price rows are visible and prefills
 * them from the item. Three text watchers keep the price fields in step with each other, using the
 * item's carat size and a base price, rapNetPrice, that is worked out once in setPopUpData.
 * Tapping Save first rejects zero prices. It then either asks the hosting BuyDiamondActivity to
 * show a price-change alert, or dismisses the dialog and sends the modified item.
 */
package com.galbevia.android.controllers

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sylelia.android.data.Constants
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StringUtils
import com.sylelia.android.data.Utils
import com.sylelia.android.data.VdbColors
import com.galbevia.android.BuyDiamondActivity
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.utils.ViewUtils

import java.lang.ref.WeakReference

/**
 * Constructor values are kept as plain properties; onCreateView copies position, fromBuy and
 * totalOfferPriceChanged into the m-prefixed fields that the rest of the class reads.
 */
class RequestQuoteItemDialog(
    var vdbColors: VdbColors,
    var mItem: Item,
    var listener: OnRequestPlacedListener,
    var mActivity: Activity?,
    var position: Int,
    var totalOfferPriceChanged: Boolean,
    var fromBuy: Boolean,
) :
    VdbBaseDialogFragment(), View.OnClickListener, View.OnFocusChangeListener {
    // The system rebuilds a shown dialog (rotation, process restore) through this; onCreate then
    // closes it.
    constructor() : this(VdbColors(), Item(), object : OnRequestPlacedListener {
        // The listener placed by the no-argument constructor ignores the callback, so a dialog
        // built this way reports nothing on save.
        override fun onDoneQuoteClicked(item: Item, position: Int) {}
    }, null, 0, false, true)

    lateinit var mCloseIcon: ImageView
    lateinit var mParentRelativeLayout: RelativeLayout

    private var mCommentsText: VdbTextWidget? = null
    private var mDoneButton: VdbButtonWidget? = null

    /**
     * This position is passed back unchanged to the listener in sendModifiedDiamondData, so the
     * caller can find which row was edited.
     */
    private var mPosition: Int = 0
    private var mFromBuy = true
    /**
     * Carat size of the item, set in setPopUpData. The watchers multiply or divide by it. At 0
     * carat, Kotlin double division gives Infinity or NaN, and Math.round turns these into
     * Long.MAX_VALUE or 0.
     */
    private var carat = 0.0
    /**
     * Base price that the watchers convert to and from a discount percent through DoubleUtils. It
     * is computed from the item's total sales price and listed discount, with an empty discount
     * treated as 0.0.
     */
    private var rapNetPrice = 0.0
    /**
     * Only when this is true can a changed offer on Save go to the activity's price-change alert
     * instead of being sent directly.
     */
    private var isTotalOfferPriceChanged = false

    /**
     * True only when opened from buy and the item has a non-empty discount. The price watchers
     * rewrite the discount field only while this is set.
     */
    private var isDiscountEditable = false

    // Input Field Widgets
    private lateinit var mPricePerCaratInputField: VdbInputField
    private lateinit var mTotalInputField: VdbInputField
    private lateinit var mDiscountInputField: VdbInputField
    private lateinit var mComments: VdbInputField
    private var mDescription: VdbTextWidget? = null
    lateinit var rootView: View

    /**
     * Built by casting getActivity() in onCreateView, so hosting this dialog in any other activity
     * type throws ClassCastException there.
     */
    private lateinit var activityRef: WeakReference<BuyDiamondActivity>

    private val DIAMOND_POSITION = "diamond_position"
    /**
     * Chooses in ConfigureDialogData between the quote-specific and the regular
     * discount-visibility rule.
     */
    private var isQuoteRequest: Boolean

    //UI Updates
    private var pricePerCaratLabel: VdbTextWidget? = null
    private var totalPriceLabel: VdbTextWidget? = null
    private var discountLabel: VdbTextWidget? = null

    /**
     * These flags start false and are only set for diamond, lab-grown or gem items, so for other
     * product types the matching rows stay hidden.
     */
    private var showPricePerCaratField = false
    private var showPriceField = false
    private var showDiscountField = false

    /**
     * Evaluated once at construction from the base fragment's product type and price mode,
     * together with the signed user's quote setting.
     */
    init {
        isQuoteRequest = Utils.showQuoteButton(
            mProductTypeString,
            mPriceMode
        ) && SignedUser.enableQuoteFeature()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt dialog has lost the item, position and listener it was opened with, so it
        // closes before showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup order matters: bindViews fills the lateinit fields, and every step after it reads
        // them.
        rootView = inflater.inflate(R.layout.request_quote_item_dialog, container, false)
        // A weak reference, so holding the dialog does not keep the activity alive; onClick checks
        // it for null before use.
        activityRef = WeakReference<BuyDiamondActivity>(getActivity() as BuyDiamondActivity)
        mPosition = position
        mFromBuy = fromBuy
        isTotalOfferPriceChanged = totalOfferPriceChanged
        // When arguments exist, the parcelable under "diamond" replaces the constructor's item;
        // the !! throws if that key is missing.
        val args = arguments
        if (args != null) {
            mItem = args.getParcelable("diamond")!!
        }
        bindViews()
        setCustomSettings()
        setListeners()
        ConfigureDialogData()
        return rootView
    }

    /**
     * Sets row visibility and labels, attaches the watchers and prefills the fields; must run
     * after bindViews.
     */
    private fun ConfigureDialogData() {
        // The discount row only appears for diamond or lab-grown items that are not fancy, and
        // only if the Utils rule for the current mode allows it.
        if (mIsDiamond || mIsLabGrown) {
            // for quote feature
            showDiscountField = if (isQuoteRequest) {
                Utils.showQuoteDiscountField(mProductTypeString, mPriceMode) && !mItem.is_fancy
            } else {
                Utils.showDiscountField(mProductTypeString, mPriceMode) && !mItem.is_fancy
            }
        }

        if (mIsDiamond || mIsLabGrown || mIsGem) { // common for all
            showPricePerCaratField = Utils.showPricePerCaratField(mProductTypeString, mPriceMode)
            showPriceField = Utils.showPriceField(mProductTypeString, mPriceMode)
        }
        Utils.showStockItemField(mProductTypeString, mPriceMode)

        // Field configurations
        mPricePerCaratInputField.prefixTextWidget.text =
            SignedUser.getCurrencySymbol(mPriceMode)
        // Watchers are attached before setPopUpData fills the fields. The price watchers only
        // recompute while their own field has focus, and the discount watcher only acts when
        // focused, so the prefill does not cascade between fields.
        mPricePerCaratInputField.addTextWatchers(pricePerCaratTextWatcher)
        mTotalInputField.prefixTextWidget.text =
            SignedUser.getCurrencySymbol(mPriceMode)
        mTotalInputField.addTextWatchers(totalPriceTextWatcher)
        mDiscountInputField.addTextWatchers(discountTextWatcher)
        mDiscountInputField.setPrefixText(getLocalizedString("percent_sign"))
        mDiscountInputField.setPrefixTypographyStyle(Constants.INPUT_TEXT_16R)
        mTotalInputField.addEditTextFocusListener(this)
        mDiscountInputField.addEditTextFocusListener(this)
        // Round-off prices and jewelry accept whole numbers only; every other case also allows a
        // decimal point.
        mTotalInputField.setInputType(if (SignedUser.showRoundOffPrices() || mIsJew) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)

        // Bulk Request Configuration
        val pricetag = Utils.getBulkRequestCustomizedValue(
            mProductTypeString,
            "Item Price BR", mPriceMode
        )
        val pricePerCaratTag = Utils.getBulkRequestCustomizedValue(
            mProductTypeString,
            "Price Per Carat BR", mPriceMode
        )
        val discountTag = Utils.getBulkRequestCustomizedValue(
            mProductTypeString,
            "Discount BR", mPriceMode
        )
        Utils.getBulkRequestCustomizedValue(
            mProductTypeString,
            "Stock BR", mPriceMode
        )
        // These !! assume the layout contains all three header views; bindViews only casts them as
        // nullable.
        totalPriceLabel!!.text = pricetag
        pricePerCaratLabel!!.text = pricePerCaratTag
        discountLabel!!.text = discountTag

        // Row Visibility configurations
        discountLabel!!.visibility = if (showDiscountField) View.VISIBLE else View.GONE
        // Each label and its input share one flag, so a header is never shown without its field.
        mDiscountInputField.visibility =
            if (showDiscountField) View.VISIBLE else View.GONE
        pricePerCaratLabel!!.visibility = if (showPricePerCaratField) View.VISIBLE else View.GONE
        mPricePerCaratInputField.visibility =
            if (showPricePerCaratField) View.VISIBLE else View.GONE
        totalPriceLabel?.visibility = if (showPriceField) View.VISIBLE else View.GONE
        mTotalInputField.visibility = if (showPriceField) View.VISIBLE else View.GONE

        //===========================    To Configure Data    ========================================
        setPopUpData()

        disableOfferFields()
    }

    /**
     * Uses non-null casts for the close icon, parent layout and input fields, so a missing id
     * throws here rather than later.
     */
    private fun bindViews() {
        mCloseIcon = rootView.findViewById<View>(R.id.close_icon) as ImageView
        mCommentsText = rootView.findViewById<View>(R.id.input_field_header_text) as VdbTextWidget?
        mParentRelativeLayout = rootView.findViewById<View>(R.id.parent_relative) as RelativeLayout
        mDescription = rootView.findViewById<View>(R.id.title) as VdbTextWidget?
        mPricePerCaratInputField = rootView.findViewById<View>(R.id.price_input_field) as VdbInputField
        mDiscountInputField = rootView.findViewById<View>(R.id.discount_input_field) as VdbInputField
        mTotalInputField = rootView.findViewById<View>(R.id.total_price_input_field) as VdbInputField
        mComments = rootView.findViewById<View>(R.id.input_field_comments) as VdbInputField
        mDoneButton = rootView.findViewById<View>(R.id.action_done) as VdbButtonWidget?
        //Input Field Headers
        totalPriceLabel = rootView.findViewById<View>(R.id.total_price) as VdbTextWidget?
        discountLabel = rootView.findViewById<View>(R.id.discount) as VdbTextWidget?
        pricePerCaratLabel = rootView.findViewById<View>(R.id.price_per_carat) as VdbTextWidget?
        setLocalizationData()
        // Save clicks go to onClick, which matches on the action_done id.
        mDoneButton?.setOnClickListener(this)
    }

    /**
     * Each text prefers the custom menu's longName and falls back to the translation key when the
     * menu entry is null.
     */
    private fun setLocalizationData() {
        val requestComments =
            mCustomMenu.requestComments
        val requestCommentsFallback: String? =
            requestComments?.longName
                ?: LanguageTranslationManager.instance!!.getTranslatedValue("comments")
        val tapToAddComment =
            mCustomMenu.tapToAddComment
        val tapToAddCommentFallback: String? =
            tapToAddComment?.longName
                ?: LanguageTranslationManager.instance!!.getTranslatedValue("tap_to_add_comment")
        mCommentsText?.text = (requestCommentsFallback)
        mDoneButton?.setBtnText(LanguageTranslationManager.instance!!.getTranslatedValue("save"))
        mComments.setInputFieldHeaderText((requestCommentsFallback))
        mComments.setSecondaryText(tapToAddCommentFallback)
    }

    private fun setListeners() {
        // The close icon dismisses without calling the listener, so edits are dropped.
        mCloseIcon!!.setOnClickListener { view: View? -> dismiss() }
    }

    /**
     * When the base dialog is a BottomSheetDialog, it opens fully expanded and skips the collapsed
     * state. The window is fullscreen, the keyboard starts hidden, and the window background is
     * transparent so only the tinted parent layout shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(STYLE_NO_TITLE)

        if (dialog is BottomSheetDialog) {
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val window: Window? = dialog.getWindow()
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        //set background drawable to transparent
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Derives carat and rapNetPrice and fills the form. From buy, it prefills the item's offered
     * prices when both are non-zero, otherwise its listed prices.
     */
    private fun setPopUpData() {
        if (mItem == null) {
            return
        }
        carat = mItem.size.toDouble()
        rapNetPrice = DoubleUtils.getStandardPrice(
            mItem.getTotalSalesPrice(), if (TextUtils.isEmpty(
                    mItem.getUnformattedDiscountPercent()
                )
            ) 0.0 else DoubleUtils.getDoubleValue(mItem.getUnformattedDiscountPercent())
        )

        // jewelry
        if (mIsJew) {
            // Jewelry has no per-carat price: the field is removed while its header only turns
            // INVISIBLE and so keeps its space.
            mPricePerCaratInputField.visibility = View.GONE
            pricePerCaratLabel!!.visibility = View.INVISIBLE
        }
        if (mFromBuy) {
            val discountPercent = TextUtils.isEmpty(mItem.getUnformattedDiscountPercent())
            // With no discount on the item, the field is disabled and shows "-".
            // isDiscountEditable then stays false, so the watchers never write a discount.
            if (discountPercent) {
                isDiscountEditable = false
                mDiscountInputField.disableField()
                mDiscountInputField.setText("-")
            } else {
                isDiscountEditable = true
            }
            // Both offered values must be non-zero for the earlier offer to be shown; a single
            // zero falls back to all listed prices.
            if (mItem.getOfferedTotalSalesPrice() != 0.0 && mItem.getOfferedPricePerCarat() != 0.0) {
                mPricePerCaratInputField.setText(mItem.getUnformattedDiamondOfferedPricePerCarat())
                mTotalInputField.setText(mItem.getUnformattedOfferedTotalPriceValue(mIsJew))
                if (isDiscountEditable) {
                    mDiscountInputField.setPrefixTextVisibility(View.VISIBLE)
                    mDiscountInputField.setText(mItem.getUnformattedOfferedDiscountPercentWithSpace())
                }
            } else {
                mPricePerCaratInputField.setText(mItem.getUnformattedPricePerCaratValue())
                mTotalInputField.setText(mItem.getUnformattedTotalPriceValue(mIsJew))
                if (isDiscountEditable) {
                    mDiscountInputField.setPrefixTextVisibility(View.VISIBLE)
                    mDiscountInputField.setText(mItem.getUnformattedDiscountPercentWithSpaces())
                }
            }
        }
        mDescription?.text = Utils.getItemTitle(mItem, mProductTypeString)
        mComments.setText(mItem.user_comments)
        val totalPrice = mItem.getDiamondTotalPrice(mIsJew, mPriceMode)
        val pricePerCarat = mItem.getDiamondPricePerCarat(mPriceMode)
        val discountPercent = mItem.getDiscountPercent()
        // A "-" placeholder from the display formatters gets 8dp of right padding on its field.
        if (TextUtils.equals(totalPrice, "-"))
            mTotalInputField.setPadding(0, 0, ViewUtils.parseDpValues(8), 0)
        if (TextUtils.equals(pricePerCarat, "-"))
            mPricePerCaratInputField.setPadding(0, 0, ViewUtils.parseDpValues(8), 0)
        if (TextUtils.equals(discountPercent, "-"))
            mDiscountInputField.setPadding(0, 0, ViewUtils.parseDpValues(8), 0)
    }

    /**
     * mutate() gives each drawable its own state, so the MULTIPLY tint does not spread to other
     * users of the same resource.
     */
    private fun setCustomSettings() {
        val drawable = mCloseIcon!!.drawable.mutate()
        drawable.setColorFilter(vdbColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY)
        mCloseIcon.setImageDrawable(drawable)
        val backgroundDrawable = mParentRelativeLayout.background.mutate()
        backgroundDrawable.setColorFilter(vdbColors.main_bg_color, PorterDuff.Mode.MULTIPLY)
        mParentRelativeLayout.background = backgroundDrawable
    }

    /**
     * Makes the window full width, as tall as its content, and anchored to the bottom of the
     * screen.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog

        // safety check
        if (dialog != null) {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).getactionBarHeight()
            }
            val window = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.action_cancel -> if (dialog != null) {
                dialog!!.dismiss()
            }

            R.id.action_done -> if (dialog != null) {
                if (hasValidData()) {
                    // Only if the offer differs from the listed price and the caller asked for the
                    // check is the dialog hidden rather than dismissed. It stays attached while
                    // BuyDiamondActivity shows its alert, and nothing is sent from here on that
                    // path.
                    if (offerPriceChanged() && isTotalOfferPriceChanged) {
                        // If the activity is already gone, neither the alert nor the send happens
                        // and the dialog stays open.
                        if (activityRef.get() != null) {
                            dialog!!.hide()
                            val buyDiamondActivity = activityRef.get()!!
                            buyDiamondActivity.showPriceChangeAlert(
                                false,
                                false,
                                false,
                                buyDiamondActivity.isDiscountFieldVisible()
                            )
                        }
                    } else {
                        // On the direct path the dialog closes first, then the item is updated and
                        // passed to the listener.
                        dialog!!.dismiss()
                        sendModifiedDiamondData()
                    }
                }
            }
        }
    }

    /**
     * check if offered price is not matching with the actual price
     *
     * @return true, if different and false
     */
    private fun offerPriceChanged(): Boolean {
        // Always false when not from buy. Price per carat is compared after rounding both sides:
        // with a listed 1234.6 and an input of "1,235", both give 1235 and count as unchanged.
        var totalPriceChanged = false
        if (mFromBuy) {
            var strPricePerCarat = mPricePerCaratInputField.text.toString().replace(",", "")
            // set Price per Carat to 0 if it is blank or null
            strPricePerCarat = if (TextUtils.isEmpty(strPricePerCarat)) "0" else strPricePerCarat
            // Blank becomes "0". Other text is read as a decimal and rounded to a whole number,
            // and text that is not a number, such as ".", counts as 0.
            val pricePerCarat = Math.round(strPricePerCarat.toDoubleOrNull() ?: 0.0)
            val totalPrice = FloatUtils.formatPrice(
                mTotalInputField.text
                    .toString().replace(",", "")
            )
            // With round-off prices or jewelry the totals are compared as whole numbers, so 5000.4
            // listed and 5000 entered are equal. Otherwise the exact values are compared.
            val priceChanged = if (!SignedUser.showRoundOffPrices() && !mIsJew) mItem.getTotalSalesPrice() != totalPrice.toDouble() else Math.round(
                mItem.getTotalSalesPrice()
            ) != Math.round(totalPrice).toLong()
            // Jewelry only compares the total, because it has no per-carat field.
            totalPriceChanged = if (mIsJew) {
                priceChanged
            } else {

                // isTotalPriceChanged
                pricePerCarat != Math.round(mItem.getPricePerCarat()) || priceChanged
            }
        }
        return totalPriceChanged
    }

    /**
     * check for valid data not empty field
     *
     * @return true, if valid and false
     */
    private fun hasValidData(): Boolean {

        // check if From Buy Section of Dialog
        if (mFromBuy) {
            // Unlike offerPriceChanged, the price per carat is not rounded here, so an input of
            // 0.4 passes this check.
            var strPricePerCarat = mPricePerCaratInputField.text.toString().replace(",", "")
            // set Price per Carat to 0 is found blank or null
            strPricePerCarat = if (TextUtils.isEmpty(strPricePerCarat)) "0" else strPricePerCarat
            // Blank becomes "0". Other text is read as a decimal, and text that is not a number,
            // such as ".", counts as 0.
            val pricePerCarat = strPricePerCarat.toDoubleOrNull() ?: 0.0
            val totalPrice = FloatUtils.formatPrice(
                mTotalInputField.text
                    .toString().replace(",", "")
            )
            // The builder is created on every call but only shown when a value is zero.
            val builder: MaterialDialog.Builder = MaterialDialog.Builder(requireContext())
            val currencySymbol: String = SignedUser.getCurrencySymbol(mPriceMode)
            // Jewelry needs only a non-zero total; other items need both the total and the price
            // per carat to be non-zero.
            if (mIsJew) {
                if (totalPrice == 0f) {
                    builder.content(
                        getLocalizedString("please_enter_price_greater_than") + " " + currencySymbol + "0.00"
                    )
                        .positiveText(getLocalizedString("ok"))
                        .onPositive(object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(
                                dialog: MaterialDialog,
                                which: DialogAction
                            ) {
                                dialog.dismiss()
                            }
                        })

                    // The alert leaves the edit dialog open, and returning false stops onClick
                    // before anything is sent.
                    builder.show()
                    return false
                }
            } else if (pricePerCarat == 0.0 || totalPrice == 0f) {
                builder.content(
                    getLocalizedString("please_enter_price_greater_than") + " " + currencySymbol + "0.00"
                )
                    .positiveText(getLocalizedString("ok"))
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(
                            dialog: MaterialDialog,
                            which: DialogAction
                        ) {
                            dialog.dismiss()
                        }
                    })

                builder.show()
                return false
            }
        }
        return true
    }

    fun getInstance(item: Item, position: Int, fromBuy: Boolean): EditStockItemDialog {
        val bundle = Bundle()
        bundle.putParcelable("diamond", item)
        bundle.putInt(DIAMOND_POSITION, position)
        bundle.putBoolean("buy", fromBuy)
        val dialog = EditStockItemDialog()
        dialog.arguments = bundle
        return dialog
    }

    fun getInstance(
        item: Item,
        position: Int,
        fromBuy: Boolean,
        totalOfferPriceChanged: Boolean
    ): EditStockItemDialog {
        val bundle = Bundle()
        bundle.putParcelable("diamond", item)
        bundle.putInt(DIAMOND_POSITION, position)
        bundle.putBoolean("buy", fromBuy)
        bundle.putBoolean("Total Offer Price Changed", totalOfferPriceChanged)
        val dialog = EditStockItemDialog()
        dialog.arguments = bundle
        return dialog
    }

    /**
     * Comments are always copied into the item. Offer prices and discount are copied only from
     * buy, with commas removed before parsing. The same mItem object is changed and passed to the
     * listener.
     */
    fun sendModifiedDiamondData() {
        val comments = mComments.text.toString()
        mItem.setUserComments(comments)
        if (mFromBuy) {
            val pricePerCarat =
                FloatUtils.formatPrice(
                    mPricePerCaratInputField.text
                        .toString().replace(",", "")
                )
            val total = FloatUtils.formatPrice(
                mTotalInputField.text.toString()
                    .replace(",", "")
            )
            mItem.setOfferPricePerCarat(pricePerCarat.toDouble())
            mItem.setOfferTotalPrice(total.toDouble())
            // The discount text passes through StringUtils.updateHyphenFormattedValue first, so a
            // "-" placeholder goes through that helper too.
            mItem.setOfferDiscount(
                StringUtils.updateHyphenFormattedValue(mDiscountInputField.text.toString())
            )
        }
        listener.onDoneQuoteClicked(mItem, mPosition)
    }

    /**
     * Called when the focus state of a view has changed.
     *
     * @param v        The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
    }

    /**
     * Re-attaches a watcher that was detached during its own update.
     */
    private fun setTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.addTextWatchers(textWatcher)
    }

    /**
     * Used by the watchers to detach themselves while they compute and write to other fields.
     */
    private fun removeTextWatcher(
        inputField: VdbInputField,
        textWatcher: TextWatcher?
    ) {
        inputField.removeTextWatcher(textWatcher)
    }

    /**
     * When the user types a price per carat, this sets total = price × carat, for example 2000 ×
     * 1.5 = 3000. The total is formatted by StringUtils for jewelry or not, and the discount is
     * refreshed from rapNetPrice when editable.
     */
    private val pricePerCaratTextWatcher: TextWatcher = object : TextWatcher {
        private var isEditing = false

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            removeTextWatcher(mPricePerCaratInputField, this)
            var strPricePerCarat = charSequence.toString()
            // An empty field or a lone "." is read as 0, so clearing the field sets the total to
            // 0.
            strPricePerCarat = if (strPricePerCarat.isEmpty() || strPricePerCarat == ".") {
                "0"
            } else strPricePerCarat
            // The focus check means only the user's own typing drives the other fields. Text
            // written into this field by the other watchers is ignored.
            if (mPricePerCaratInputField.hasFocus()) {
                val pricePerCarat = DoubleUtils.getDoubleValue(
                    strPricePerCarat.replace(
                        ",",
                        ""
                    )
                )
                val total = pricePerCarat * carat
                mTotalInputField
                    .setText(StringUtils.getUnformattedPriceValue(total, mIsJew))
                if (isDiscountEditable) {
                    val discountPercent = DoubleUtils.getDiscountPercent(rapNetPrice, total)
                    mDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discountPercent))
                }
            }
            setTextWatcher(mPricePerCaratInputField, this)
        }

        // An empty field is refilled with "0", and a leading zero is dropped, so "05" becomes "5".
        // isEditing stops the replace from re-entering this branch.
        override fun afterTextChanged(editable: Editable) {
            if (editable.length == 0) editable.append("0") else if (!isEditing) {
                if (editable[0] == '0') {
                    isEditing = true
                    editable.replace(0, 1, "")
                    isEditing = false
                }
            }
        }
    }

    /**
     * When the user types a total, this sets price per carat = total ÷ carat, rounded to a whole
     * number: 3000 ÷ 1.5 gives 2000. The discount is refreshed the same way as in the per-carat
     * watcher.
     */
    private val totalPriceTextWatcher: TextWatcher = object : TextWatcher {
        private var isEditing = false

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            removeTextWatcher(mTotalInputField, this)
            var strTotal = charSequence.toString()
            strTotal = if (strTotal.isEmpty() || strTotal == ".") {
                "0"
            } else strTotal
            if (mTotalInputField.hasFocus()) {
                val totalPrice = FloatUtils.getFormattedFloatValue(
                    strTotal.replace(
                        ",",
                        ""
                    )
                )
                // Rounding means a total of 3001 at 1.5 carat writes 2001, not 2000.67.
                mPricePerCaratInputField.setText(Math.round((totalPrice / carat).toDouble())
                    .toString())
                if (isDiscountEditable) {
                    val discountPercent =
                        DoubleUtils.getDiscountPercent(rapNetPrice, totalPrice.toDouble())
                    mDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discountPercent))
                }
            }
            setTextWatcher(mTotalInputField, this)
        }

        override fun afterTextChanged(editable: Editable) {
            if (editable.length == 0) editable.append("0") else if (!isEditing) {
                if (editable[0] == '0') {
                    isEditing = true
                    editable.replace(0, 1, "")
                    isEditing = false
                }
            }
        }
    }

    /**
     * Runs in afterTextChanged and only while the discount field has focus. It turns the percent
     * into a total sales price against rapNetPrice, then writes the total and the rounded price
     * per carat (total ÷ carat).
     */
    private val discountTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (mDiscountInputField.hasFocus()) {
                removeTextWatcher(mDiscountInputField, this)
                var discount = s.toString()
                // The edit field's size is set to 13 when empty and to -2 after the first
                // character.
                if (TextUtils.isEmpty(s)) {
                    mDiscountInputField.setEditFieldDimensions(13)
                } else if (s.length == 1) {
                    mDiscountInputField.setEditFieldDimensions(-2)
                }
                // The text passes through the same hyphen helper as on save before it is parsed as
                // a number.
                discount = StringUtils.updateHyphenFormattedValue(discount)
                val percent = DoubleUtils.getDoubleValue(discount)
                val totalSalesPrice = DoubleUtils.getTotalSalesPrice(rapNetPrice, percent)
                mPricePerCaratInputField.setText(Math.round(totalSalesPrice / carat).toString())
                mTotalInputField
                    .setText(StringUtils.getUnformattedPriceValue(totalSalesPrice, mIsJew))
                setTextWatcher(mDiscountInputField, this)
            }
        }
    }

    private fun disableOfferFields() {}

    interface OnDoneButtonClicked {
        fun onDoneClicked(
            item: Item,
            position: Int
        )
    }

    /**
     * Receives the edited item and the position the dialog was created with, after the dialog has
     * been dismissed.
     */
    interface OnRequestPlacedListener {
        fun onDoneQuoteClicked(
            item: Item,
            position: Int
        )
    }
}
