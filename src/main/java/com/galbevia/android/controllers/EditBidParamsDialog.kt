/*
 * Shows a bottom-anchored dialog where the user edits a bid on an auction item as three linked
 * values: total price, price per carat and discount percent. onCreateView runs getData, bindViews
 * and bindData in that order. getData derives the starting values and the minimum bid from the
 * AuctionItem given to getInstance. bindViews attaches the TextWatchers, and bindData fills the
 * fields and installs the submit and close handlers. Each watcher recalculates the other fields
 * only while its own field has focus, so its programmatic updates do not set off the other
 * watchers. On submit the total is checked by showErrorMessage and either flagged on the total
 * field or passed to the listener.
 */
package com.galbevia.android.controllers

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StringUtils
import com.sylelia.android.data.Utils
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.utils.PriceUtils

import java.lang.ref.WeakReference

import kotlin.math.roundToLong

/**
 * All three watchers share this state: getData sets carat, rapNetPrice and the two null flags
 * once, and the watchers read them on every keystroke.
 */
class EditBidParamsDialog : VdbBaseDialogFragment() {
    private var totalPriceLabel: VdbTextWidget? = null
    private var pricePerCaratLabel: VdbTextWidget? = null
    private var discountLabel: VdbTextWidget? = null
    /**
     * Parsed from stock_item_size. It stays 0.0 when that string is empty, so per-carat divisions
     * can yield NaN, which the watchers replace with 0.
     */
    private var carat = 0.0
    /**
     * Null means the item has no price per carat, and isPctNull is set with it. Otherwise this is
     * the per-carat figure shown, and submit parses it back from the field.
     */
    private var pricePerCarat: Double? = 0.0
    /**
     * Null and empty both mean there is no discount. Null comes from the branch before the
     * starting bid is reached and empty from the branch after it. bindViews attaches the discount
     * watcher only when this is non-empty.
     */
    private var discountPercent: String? = null
    private var submitBidButton: VdbButtonWidget? = null
    private var imageCloseButton: ImageView? = null
    private var totalPriceField: VdbInputField? = null
    private var pricePerCaratField: VdbInputField? = null
    private var discountField: VdbInputField? = null
    private var editBidParamsDialogListener: EditBidParamsDialogListener? = null

    /**
     * Lowest total price a bid has to reach
     */
    private var priceToCheck: Long = 0
    private var auctionItem: AuctionItem? = null

    private var mActivityRef: WeakReference<VdbBaseActivity>? = null
    /**
     * Initial bid total, overwritten on submit with the parsed text of the total field.
     */
    private var totalPrice = 0.0
    /**
     * Reference price from DoubleUtils.getStandardPrice, built from a bid and the item's discount.
     * Every conversion between discount and total in the watchers is relative to it. It is 0.0
     * when the discount is missing.
     */
    private var rapNetPrice = 0.0
    /**
     * True when the item has no usable discount. The watchers then skip the discount field and
     * submit sends an empty discount.
     */
    private var isDiscountNull = false
    /**
     * Set only when the starting bid has not been reached and price_per_carat is empty. The
     * per-carat field then stays disabled and submit sends 0.0.
     */
    private var isPctNull = false
    /**
     * getData overwrites the value passed to getInstance with auctionItem.item_type.
     */
    private var itemType: String? = null

    /**
     * Receives the final bid from the submit button and the close event from the close icon.
     */
    interface EditBidParamsDialogListener {
        /**
         * price is the rounded total, pricePerCarat is a Double rendered as text (for example
         * "550.0"), and discount is either formatted text or empty.
         */
        fun onPlaceBidClicked(
            price: Long,
            pricePerCarat: String,
            discount: String,
            isDiscountNull: Boolean
        )

        fun onCloseButtonClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held here so that onCreateDialog and onStart can reach the activity theme. Both
        // dereference it with !!, so onCreate must run first.
        mActivityRef = WeakReference(activity as VdbBaseActivity?)
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog exists and replaces the background set in onCreateDialog with a
        // white-tinted copy that spans the width at the bottom.
        dialog?.let { dialog ->
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
            // Tint the rounded background drawable white
            val backgroundDrawable: Drawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.edit_bid_rounded_rectangular_background,
                mActivityRef!!.get()!!.theme
            )!!
            // mutate gives this drawable its own state, so the white filter does not leak into
            // other users of the same resource.
            backgroundDrawable.mutate()
                .setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
            dialog.window?.setBackgroundDrawable(backgroundDrawable)
        }
    }


    /**
     * Builds a full-screen, untitled dialog. SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from
     * resizing or panning the window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val backgroundDrawable: Drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.edit_bid_rounded_rectangular_background,
            mActivityRef!!.get()!!.theme
        )!!

        backgroundDrawable.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)
        dialog.window?.setBackgroundDrawable(backgroundDrawable)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: bindViews reads discountPercent from getData, bindData writes into
        // the views that bindViews found, and setCustomSettings needs imageCloseButton to be
        // non-null.
        val view = inflater.inflate(R.layout.edit_bid_params_layout, container)
        view.setBackgroundColor(Color.WHITE)
        getData()
        bindViews(view)
        bindData()
        setCustomSettings()
        return view
    }

    /**
     * Requires auctionItem to be non-null, and current_bid and starting_bid to be present and
     * numeric, because they are dereferenced and parsed without guards.
     */
    private fun getData() {
        auctionItem!!.let { item ->
            if (!TextUtils.isEmpty(item.stock_item_size)) {
                carat = item.stock_item_size!!.toDouble()
            }
            // The current bid has reached the starting bid
            if (StringUtils.removeCommaFromString(item.current_bid!!).toDouble() >=
                StringUtils.removeCommaFromString(item.starting_bid!!).toDouble()
            ) {
                // Example: current_bid "1000" and incremental_bid_amount "100" give totalPrice
                // 1100.0.
                totalPrice =
                    StringUtils.removeCommaFromString(item.current_bid!!).toDouble() + StringUtils.removeCommaFromString(item.incremental_bid_amount!!).toDouble()
                if (item.discount_percent != null) {
                    if (!TextUtils.isEmpty(item.discount_percent)) {
                        isDiscountNull = false
                        rapNetPrice = DoubleUtils.getStandardPrice(
                            DoubleUtils.getDoubleValue(StringUtils.removeCommaFromString(item.current_bid!!)),
                            DoubleUtils.getDoubleValue(StringUtils.removeCommaFromString(item.discount_percent!!))
                        )
                        // The discount shown is recomputed for the new total against rapNetPrice,
                        // not copied from discount_percent.
                        discountPercent = Utils.doubleDecimalFormatter().format(
                            DoubleUtils.getDiscountPercent(rapNetPrice, totalPrice)
                        ).toString()
                    } else {
                        isDiscountNull = true
                        rapNetPrice = 0.0
                        discountPercent = ""
                    }
                } else {
                    isDiscountNull = true
                    rapNetPrice = 0.0
                    discountPercent = ""
                }
                // With the example total 1100.0 and carat 2.0 this gives 550.0.
                pricePerCarat = totalPrice / carat
                // The minimum bid in this mode: 1000 + 100 = 1100 in the example.
                priceToCheck =
                    FloatUtils.getLongValue(StringUtils.removeCommaFromString(item.current_bid!!)) + FloatUtils.getLongValue(
                        StringUtils.removeCommaFromString(item.incremental_bid_amount!!)
                    )
            } else {
                if (item.discount_percent != null) {
                    if (!TextUtils.isEmpty(item.discount_percent)) {
                        isDiscountNull = false
                        rapNetPrice = DoubleUtils.getStandardPrice(
                            DoubleUtils.getDoubleValue(StringUtils.removeCommaFromString(item.starting_bid!!)),
                            DoubleUtils.getDoubleValue(StringUtils.removeCommaFromString(item.discount_percent!!))
                        )
                        // In this mode the item's own discount is shown, only normalised to a
                        // Double string.
                        discountPercent = StringUtils.removeCommaFromString(item.discount_percent!!).toDouble().toString()
                    } else {
                        isDiscountNull = true
                        discountPercent = null
                    }
                } else {
                    isDiscountNull = true
                    discountPercent = null
                }
                // In this mode the total and the per-carat price come straight from the item, not
                // from a division.
                totalPrice = StringUtils.removeCommaFromString(item.starting_bid!!).toDouble()
                if (!TextUtils.isEmpty(StringUtils.removeCommaFromString(item.price_per_carat!!))) {
                    pricePerCarat = StringUtils.removeCommaFromString(item.price_per_carat!!).toDouble()
                } else {
                    pricePerCarat = null
                    isPctNull = true
                }
                // The starting bid itself is the minimum acceptable total here.
                priceToCheck = FloatUtils.getLongValue(StringUtils.removeCommaFromString(item.starting_bid!!))
            }
        }
        itemType = auctionItem!!.item_type
    }

    private fun setCustomSettings() {
        // mutate keeps the tint on this icon only, so other users of the drawable keep their
        // colour.
        val drawableCloseImg: Drawable = imageCloseButton!!.drawable.mutate()
        drawableCloseImg.setColorFilter(
            mColors.main_bg_icon_color,
            PorterDuff.Mode.MULTIPLY
        )
        imageCloseButton!!.setImageDrawable(drawableCloseImg)
        val editableFieldTextColor = mColors.global_main_bg_font_color
        totalPriceField?.setEditTextColor(editableFieldTextColor)
        pricePerCaratField?.setEditTextColor(editableFieldTextColor)
        discountField?.setEditTextColor(editableFieldTextColor)
    }

    private fun bindData() {
        // Total Price Field
        totalPriceField?.setText(PriceUtils.getAuctionFormattedPrice(totalPrice.roundToLong().toString()))
        totalPriceField?.setPrefixText(SignedUser.getAuctionCurrencySymbol())
        // Price per Carat Field
        pricePerCarat?.let {
            pricePerCaratField?.setText(PriceUtils.getAuctionFormattedPrice(it.roundToLong().toString()))
            pricePerCaratField?.setPrefixText(SignedUser.getAuctionCurrencySymbol())
        } ?: run {
            pricePerCaratField?.setText("-")
            pricePerCaratField?.disableField()
        }
        // Discount Field
        if (discountPercent != null && !TextUtils.isEmpty(discountPercent)) {
            discountField?.setText(
                StringUtils.removeCommaFromString(Utils.doubleDecimalFormatter().format(discountPercent!!.toString().replace(",", "").toDouble()))
            )
            discountField?.setPrefixText(getLocalizedString("percent_sign"))
        } else {
            discountField?.setText("-")
            discountField?.disableField()
            // Both the discount field and its label are removed from layout, not only disabled.
            discountField?.visibility = View.GONE
            discountLabel?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(itemType)) {
            // Any item type other than these two hides the per-carat and discount labels. Their
            // fields are left as they are.
            if (!TextUtils.equals(itemType, "diamond")&& !TextUtils.equals(itemType, "lab_grown_diamond")) {
                pricePerCaratLabel?.visibility = View.GONE
                discountLabel?.visibility = View.GONE
            }
        }
        submitBidButton?.setOnClickListener {
            // Get and update the values
            totalPrice = StringUtils.removeCommaFromString(totalPriceField?.text.toString()).toDouble()
            // When isPctNull is set the field holds "-", which is why it is not parsed.
            pricePerCarat = if (isPctNull) 0.0 else StringUtils.removeCommaFromString(pricePerCaratField?.text.toString()).toDouble()
            discountPercent = if (!isDiscountNull && discountField?.text.toString().isNotEmpty()) {
                StringUtils.removeCommaFromString(
                    Utils.doubleDecimalFormatter()
                        .format(discountField?.text.toString().toDoubleOrNull() ?: 0.0)
                )
            } else {
                ""
            }
            // Show error if total price is less than price to check
            if (showErrorMessage(totalPrice.roundToLong())) {
                val minimumBid = String.format(
                    "%s%s",
                    SignedUser.getAuctionCurrencySymbol(),
                    PriceUtils.getAuctionFormattedPrice(priceToCheck.toString())
                )
                totalPriceField?.setError(getString(R.string.minimum_bid_higher, minimumBid))
                totalPriceField?.displayErrorDrawable()
            } else {
                // Only reached when the total is at least priceToCheck, or the bid status is
                // neither "outbid" nor "none".
                editBidParamsDialogListener?.onPlaceBidClicked(
                    totalPrice.roundToLong(),
                    pricePerCarat.toString(),
                    discountPercent!!,
                    isDiscountNull
                )
            }
        }
        imageCloseButton?.setOnClickListener {
            editBidParamsDialogListener?.onCloseButtonClicked()
        }
    }

    /**
     * Handles edits of the total field. While the total field has focus, it updates the per-carat
     * and discount fields, checks the minimum on each change, and formats the total field with
     * separators.
     */
    private val totalPriceTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        var isEditing: Boolean = false

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Remove the text watcher while updating the text to avoid an infinite loop
            removeTextWatcher(totalPriceField!!, this)
            // Empty text and a lone "." are treated as 0 so that parsing never sees them.
            val input = StringUtils.removeCommaFromString(charSequence.toString())!!.ifEmpty {
                "0"
            }.let {
                if (it == ".") "0" else it
            }
            // Recalculation runs only for edits the user makes in this field. setText from the
            // other watchers changes this field while it is unfocused and is ignored here.
            if (totalPriceField!!.hasFocus()) {
                val priceInTotal = DoubleUtils.getDoubleValue(input)
                if (!isPctNull) {
                    var ppc = priceInTotal / carat
                    // Example: a total of 0 with carat 0.0 gives 0/0 = NaN, which is shown as 0.
                    ppc = if (ppc.isNaN()) 0.0 else ppc
                    pricePerCaratField!!.setText(PriceUtils.getAuctionFormattedPrice(ppc.roundToLong().toString()))
                }
                if (!isDiscountNull) {
                    // Turns the new total back into a discount against rapNetPrice.
                    discountField!!.setText(StringUtils.removeCommaFromString(Utils.doubleDecimalFormatter().format(
                        DoubleUtils.getDiscountPercent(rapNetPrice, priceInTotal)
                    ).toString()))
                }
                if (showErrorMessage(priceInTotal.roundToLong())) {
                    val minimumBid = String.format(
                        "%s%s",
                        SignedUser.getAuctionCurrencySymbol(),
                        PriceUtils.getAuctionFormattedPrice(priceToCheck.toString())
                    )
                    totalPriceField?.setError(
                        getString(R.string.minimum_bid_higher, minimumBid))
                    totalPriceField?.displayErrorDrawable()
                } else {
                    // The error is cleared as soon as the total reaches the minimum again.
                    totalPriceField?.setError(null)
                }
            }
            // Add the TextWatcher back after updating the text
            addTextWatcher(totalPriceField!!, this)
        }

        // Keeps the field non-empty and removes a leading zero. isEditing keeps the edits made
        // here from being handled again by the nested callback that they trigger.
        override fun afterTextChanged(editable: Editable) {
            if (editable.isEmpty()) {
                // If the EditText is empty, set it to 0
                editable.append("0")
                return
            }
            if (!isEditing) {
                isEditing = true
                // Deleting the first character turns "05" into "5". Any other text is regrouped by
                // PriceUtils, and the cursor is moved to the end.
                if (editable[0] == '0') {
                    editable.replace(0, 1, "")
                } else {
                    val formattedString =
                        PriceUtils.getAuctionFormattedPrice(editable.toString().replace(",", ""))
                    totalPriceField!!.setText(formattedString)
                    totalPriceField!!.inputFieldEditText.setSelection(totalPriceField!!.text.length)
                }
                isEditing = false
            }
        }
    }

    /**
     * Same as the total watcher, but the user types a per-carat price and the total is derived
     * from it.
     */
    private val pricePerCaratTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        private var isEditing = false

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Remove the text watcher while updating the text to avoid an infinite loop
            removeTextWatcher(pricePerCaratField!!, this)
            val input = StringUtils.removeCommaFromString(charSequence.toString())!!.ifEmpty {
                "0"
            }.let {
                if (it == ".") "0" else it
            }
            if (pricePerCaratField!!.hasFocus()) {
                // Example: 550 per carat with carat 2.0 gives a total of 1100.0, which is what the
                // minimum check uses.
                val priceInTotal = DoubleUtils.getDoubleValue(input) * carat
                totalPriceField!!.setText(PriceUtils.getAuctionFormattedPrice(priceInTotal.roundToLong().toString()))
                if (!isDiscountNull) {
                    discountField!!.setText(StringUtils.removeCommaFromString(Utils.doubleDecimalFormatter().format(
                        DoubleUtils.getDiscountPercent(rapNetPrice, priceInTotal)
                    ).toString()))
                }

                if (showErrorMessage(priceInTotal.roundToLong())) {
                    val minimumBid = String.format(
                        "%s%s",
                        SignedUser.getAuctionCurrencySymbol(),
                        PriceUtils.getAuctionFormattedPrice(priceToCheck.toString())
                    )
                    totalPriceField?.setError(
                        getString(R.string.minimum_bid_higher, minimumBid))
                    totalPriceField?.displayErrorDrawable()
                } else {
                    totalPriceField?.setError(null)
                }
            }
            // Add the TextWatcher back after updating the text
            addTextWatcher(pricePerCaratField!!, this)
        }

        override fun afterTextChanged(editable: Editable) {
            if (editable.isEmpty()) {
                // If the EditText is empty, set it to 0
                editable.append("0")
                return
            }
            if (!isEditing) {
                isEditing = true
                if (editable[0] == '0') {
                    editable.replace(0, 1, "")
                } else {
                    val formattedString =
                        PriceUtils.getAuctionFormattedPrice(editable.toString().replace(",", ""))
                    pricePerCaratField!!.setText(formattedString)
                    pricePerCaratField!!.inputFieldEditText.setSelection(pricePerCaratField!!.text.length)
                }
                isEditing = false
            }
        }
    }

    /**
     * Attached only when a discount exists. All of its work runs after the text changes: it cleans
     * the typed discount and derives the total and per-carat price from it.
     */
    private val discountTextWatcher: TextWatcher = object : TextWatcher {
        private var isEditing = false
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable) {
            // Only user typing in the focused field triggers recalculation. Updates from the other
            // watchers only go through the empty and leading-zero handling below.
            if (discountField!!.hasFocus()) {
                removeTextWatcher(discountField!!, this)
                // Drops commas, extra points, any minus sign not at the start, and digits more
                // than two places past the point.
                val input = removeDuplicates(editable)
                val cursorPosition = discountField!!.inputFieldEditText.selectionStart
                discountField!!.setText(StringUtils.removeCommaFromString(input))
                // The saved cursor position is limited to the cleaned length, because the cleaned
                // text can be shorter than what was typed.
                discountField!!.inputFieldEditText.setSelection(
                    if (cursorPosition <= input.length) cursorPosition else input.length,
                )
                val priceInTotal = DoubleUtils.getDoubleValue(input)
                // Turns the discount into a total against rapNetPrice. The per-carat price is then
                // divided out of that total, with NaN shown as 0.
                val tp = DoubleUtils.getTotalSalesPrice(rapNetPrice, priceInTotal)
                var ppc = tp / carat
                ppc = if (ppc.isNaN()) 0.0 else ppc
                pricePerCaratField?.setText(PriceUtils.getAuctionFormattedPrice(ppc.roundToLong().toString()))
                totalPriceField?.setText(PriceUtils.getAuctionFormattedPrice(tp.roundToLong().toString()))

                if (showErrorMessage(tp.roundToLong())) {
                    val minimumBid = String.format(
                        "%s%s",
                        SignedUser.getAuctionCurrencySymbol(),
                        PriceUtils.getAuctionFormattedPrice(priceToCheck.toString())
                    )
                    totalPriceField?.setError(
                        getString(R.string.minimum_bid_higher, minimumBid))
                    totalPriceField?.displayErrorDrawable()
                } else {
                    totalPriceField?.setError(null)
                }
                addTextWatcher(discountField!!, this)
            }
            // An empty discount becomes "0" with the cursor after it. The return skips the
            // leading-zero handling.
            if (editable.isEmpty()) {
                discountField!!.setText("0")
                discountField!!.inputFieldEditText.setSelection(1)
                return
            }
            if (!isEditing) {
                if (editable[0] == '0') {
                    isEditing = true
                    // A two-character value that starts with 0 and is not followed by a point
                    // loses the zero, so "07" becomes "7" but "0." is kept for typing decimals.
                    if (editable.length == 2 && editable[0] == '0' && editable[1] != '.') {
                        editable.replace(0, 1, "")
                    }
                    isEditing = false
                }
            }
        }
    }

    /**
     * Looks up the views and attaches watchers. Focus is cleared from all three fields, so no
     * watcher recalculates until the user taps a field.
     */
    private fun bindViews(rootView: View) {
        totalPriceField = rootView.findViewById(R.id.input_field_total_price)
        pricePerCaratField = rootView.findViewById(R.id.input_field_price_per_carat)
        discountField = rootView.findViewById(R.id.input_field_discount)
        submitBidButton = rootView.findViewById(R.id.confirm_bid)
        imageCloseButton = rootView.findViewById(R.id.close_button_close)
        pricePerCaratLabel = rootView.findViewById(R.id.txt_price_per_carat_label)
        discountLabel = rootView.findViewById(R.id.txt_discount_label)
        totalPriceLabel = rootView.findViewById(R.id.txt_total_price_label)

        totalPriceField?.addTextWatchers(totalPriceTextWatcher)
        pricePerCaratField?.addTextWatchers(pricePerCaratTextWatcher)
        // A null or empty discount leaves the discount field without its watcher, so typing there
        // changes nothing else.
        discountPercent?.let {
            if (!TextUtils.isEmpty(discountPercent)) {
                discountField?.addTextWatchers(discountTextWatcher)
            }
        }
        pricePerCaratLabel?.setText(R.string.price_per_carat)
        discountLabel?.setText(R.string.discount)
        totalPriceLabel?.setText(R.string.total_price)

        totalPriceField?.clearFocus()
        pricePerCaratField?.clearFocus()
        discountField?.clearFocus()
        // Allows a sign and a decimal point, which removeDuplicates then limits to one leading
        // minus and one point.
        discountField?.inputFieldEditText!!.inputType =
            InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
    }

    private fun addTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.addTextWatchers(textWatcher)
    }

    private fun removeTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.removeTextWatcher(textWatcher)
    }

    /**
     * Returns true when price is below the minimum bid. This can happen only for the bid statuses
     * "outbid" and "none", and a price equal to the minimum is accepted.
     */
    private fun showErrorMessage(price: Long?): Boolean {
        // For "outbid" the priceToCheck computed in getData is used unchanged.
        if (TextUtils.equals(auctionItem!!.bid_status, "outbid")) {
            try {
                if (price != null) {
                    if (priceToCheck > price) {
                        return true
                    }
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        } else {
            if (TextUtils.equals(auctionItem!!.bid_status, "none")) {
                try {
                    if (price != null) {
                        var usesStartingBid = false
                        // For "none" the minimum is reset on each call: current bid plus increment
                        // when bids exist and the current bid is non-zero, otherwise the starting
                        // bid.
                        if (auctionItem!!.total_bids != 0 && FloatUtils.getLongValue(
                                StringUtils.removeCommaFromString(auctionItem!!.current_bid)
                            ) != 0L
                        ) {
                            // Example: total_bids 3, current bid 1000 and increment 100 give 1100,
                            // so a price of 1050 returns true and 1100 returns false.
                            priceToCheck =
                                FloatUtils.getLongValue(StringUtils.removeCommaFromString(auctionItem!!.current_bid)) +
                                    FloatUtils.getLongValue(StringUtils.removeCommaFromString(auctionItem!!.incremental_bid_amount))
                        } else {
                            priceToCheck = FloatUtils.getLongValue(auctionItem!!.starting_bid)
                            usesStartingBid = true
                        }
                        if (usesStartingBid) {
                            if (priceToCheck > price) {
                                return true
                            }
                        } else {
                            if (priceToCheck > price) {
                                return true
                            }
                        }
                    }
                } catch (e: NumberFormatException) {
                    // A NumberFormatException is printed, and the method then returns false, so
                    // the bid is not flagged.
                    e.printStackTrace()
                }
            }
        }
        // Any other status, or a null price, is never flagged.
        return false
    }

    companion object {

        /**
         * Stores the arguments directly in fields, not in an arguments Bundle. auctionItem must be
         * non-null before onCreateView, because getData dereferences it.
         */
        fun getInstance(
            auctionItem: AuctionItem?,
            itemType: String?,
            editBidParamsDialogListener: EditBidParamsDialogListener
        ): EditBidParamsDialog {
            val editBidParamsDialog = EditBidParamsDialog()
            editBidParamsDialog.editBidParamsDialogListener = editBidParamsDialogListener
            editBidParamsDialog.auctionItem = auctionItem
            editBidParamsDialog.itemType = itemType
            return editBidParamsDialog
        }
    }

    /**
     * Builds a cleaned discount string. A minus sign is kept only at index 0, only the first point
     * is kept, commas are dropped, and characters more than two places past the last point seen
     * are dropped. Example: "12.345" becomes "12.34", and "-1.2.3" becomes "-1.23", because the
     * second point is dropped yet still resets the two-place window.
     */
    fun removeDuplicates(s: Editable): String {
        val sb = StringBuilder()
        var decimalEncountered = false
        var minusEncountered = false
        var zeroEncountered = -1
        for (i in 0 until s.length) {
            // zeroEncountered holds the index of the last point, or -1 before one is seen.
            // Characters more than two positions after it are skipped entirely.
            if (zeroEncountered == -1 || i - zeroEncountered <= 2) {
                if (s[i] == '.') {
                    if (!decimalEncountered)
                        sb.append(s[i])
                    decimalEncountered = true
                    zeroEncountered = i
                } else if (s[i] == '-') {
                    if (!minusEncountered && i == 0)
                        sb.append(s[i])
                    minusEncountered = true
                } else if (s[i] != ',')
                    sb.append(s[i])

            }
        }
        return sb.toString()
    }
}
