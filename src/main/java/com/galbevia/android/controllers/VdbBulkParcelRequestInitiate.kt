/*
 * A list row view for one item in a bulk parcel request: the user enters a requested quantity or
 * total carat, sees an estimated price, and can add a comment. Construction inflates the layout,
 * binds the child views, applies the configured labels, colours and visibility, and registers
 * focus and click listeners. setDataRequestInitiate then binds an Item taken from a shared list at
 * a position, fills the fields, and only then attaches the two text watchers. The watchers keep
 * the two numbers linked through the item's size (carats = quantity × size, quantity = carats ÷
 * size rounded) and price them as carats × price per carat. Every change is written back into the
 * bound item, stored at mPosition in diamondsList and reported to onItemEditListener.
 */
package com.galbevia.android.controllers

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.Utils
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.utils.ParcelUtils
import com.galbevia.android.utils.PriceUtils
import com.galbevia.android.utils.ViewUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

class VdbBulkParcelRequestInitiate : ConstraintLayout, View.OnFocusChangeListener {
    /**
     * Compared with the view tag that onFocusChange receives, to tell the comments field apart
     * from the total-carat field; any other tag is ignored.
     */
    val COMMENTS_FIELD = "comments_field"
    val TOTAL_CARAT = "total_carat"

    private var mItemTitle: VdbTextWidget? = null
    lateinit var vdbColors: VdbColors
    private var mCustomMenu: CustomMenu.Menu? = null
    var diamondsList: MutableList<Item>? = null
    var mPosition = 0
    var onItemEditListener: OnItemEditClickListener? = null
    var mVerticalTranslationListener: VerticalTranslationListener? = null
    private lateinit var mSubTitle: VdbTextWidget
    lateinit var mStockNumber: InfoWidget
    lateinit var mEstimatedPriceLabel: VdbTextWidget
    lateinit var mEstimatedPriceValue: VdbTextWidget
    private var mItem: Item? = null
    lateinit var commentsWidget: InfoWidget
    lateinit var addCommentButton: VdbButtonWidget
    lateinit var doneButton: VdbButtonWidget
    lateinit var commentsInputField: VdbInputField
    var redirectionView: ImageView? = null
    var linearImage: LinearLayout? = null
    var mFrameLayout: FrameLayout? = null
    lateinit var mTxtRequestedQuantity: VdbTextWidget
    lateinit var mTxtTotalCarat: VdbTextWidget
    private var productType: String? = null
    /**
     * Starts from the current locale's symbols; initialize then forces '.' as the decimal
     * separator, so parsed and formatted carat strings match the Locale.US strings built with
     * String.format.
     */
    var dfs = DecimalFormatSymbols(LocaleUtils.instance?.currentLocale)
    lateinit var requestedQuantityInputField: VdbInputField
    lateinit var requestedTotalCaratInputField: VdbInputField
    private var df: DecimalFormat? = null


    var mRootView: View? = null
    var mStockItemKey: String? = null
    var mDot: ImageView? = null
    /**
     * Set in setDataRequestInitiate to maximumRequestedQuantity × size; for example a size of 0.5
     * gives 9999 × 0.5 = 4999.5 carats. The carat watcher clamps input at this value.
     */
    var maximumRequestedTotalCarat = 0.0
    var maximumRequestedQuantity = 9999
    /**
     * Carats per unit, copied from the bound item. It is the factor between quantity and total
     * carat in both watchers and in onFocusChange.
     */
    private var size = 0f
    /**
     * Last price computed by any path; updatePriceViews shows "-" when it is 0.0.
     */
    var estimatedTotalPrice: Double = 0.0
    private var mPriceMode: Int = 0
    var hideAvailabilityIndicator = false
    var mSnackBarListener: ShowSnackBarListener? = null
    var stockItemVisibility =  true

    constructor(context: Context) : super(context) {
        initialize(context)
        setTypographyStyles()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs, R.styleable.VdbBulkParcelRequestInitiate, 0, 0
            )

        typedArray.recycle()
        initialize(context)
        // Every constructor calls this, so mStockItemKey is set before data is bound.
        setTypographyStyles();
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.VdbBulkParcelRequestInitiate, 0, 0
        )

        typedArray.recycle()
        initialize(context)
        setTypographyStyles();
    }

    fun setEditItemClickListener(mListener: OnItemEditClickListener) {
        onItemEditListener = mListener
    }

    fun setVerticalTranslationListener(mListener: VerticalTranslationListener) {
        mVerticalTranslationListener = mListener
    }

    fun setSnackBarListener(mListener: ShowSnackBarListener) {
        mSnackBarListener = mListener
    }


    private fun initialize(context: Context) {
        // Colours, menu, price mode and product type come from the hosting activity, and they must
        // be read first because the label lookups and the visibility rules below depend on
        // productType and mPriceMode.
        vdbColors = ViewUtils.getActivity(context).mColors
        mCustomMenu = (ViewUtils.getActivity(context)).mCustomMenu
        mPriceMode = (ViewUtils.getActivity(context)).mPriceMode

        productType = (ViewUtils.getActivity(context)).mProductTypeString


        // Inflated with attachToRoot true, so the findViewById calls below search this view's own
        // children.
        mRootView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.bulk_parcel_request_initiate_layout,
            this,
            true
        )

        // An empty label for a product type and price mode hides both the label and its field
        // further down.
        val lblRequestedQuantity =
            Utils.getBulkRequestCustomizedValue(productType, "Quantity BR", mPriceMode)
        val lblRequestedTotalCarat =
            Utils.getBulkRequestCustomizedValue(productType, "Total Carat BR", mPriceMode)

        val lblRequestedTotalEstimatedPrice =
            Utils.getBulkRequestCustomizedValue(productType, "Estimated Price BR", mPriceMode)





            mSubTitle = findViewById(R.id.sub_title)
            mStockNumber = findViewById(R.id.stock_number)
            mEstimatedPriceLabel = findViewById(R.id.label_estimated_total_price)
            mEstimatedPriceValue = findViewById(R.id.value_estimated_total_price)
            commentsWidget = findViewById(R.id.comments_widget)
            mItemTitle = findViewById(R.id.title)
            addCommentButton = findViewById(R.id.add_comment_btn)
            doneButton = findViewById(R.id.done_btn)
            commentsInputField = findViewById(R.id.info_comments)
            redirectionView = findViewById(R.id.redirection_icon)
            mDot = findViewById(R.id.availability_dot)
            linearImage = findViewById(R.id.linear_image)
            mFrameLayout = findViewById(R.id.frame_label)
            mTxtRequestedQuantity = findViewById(R.id.txt_requested_quantity)
            mTxtTotalCarat = findViewById(R.id.txt_requested_total_carat)
            requestedQuantityInputField = findViewById(R.id.requested_quantity_input_field)
            requestedTotalCaratInputField = findViewById(R.id.requested_total_carat_input_field)
            mTxtRequestedQuantity.text = lblRequestedQuantity
            mTxtTotalCarat.text = lblRequestedTotalCarat
            mEstimatedPriceLabel.text = lblRequestedTotalEstimatedPrice




        // The icon's drawable is mutated before tinting, so the MULTIPLY colour filter stays on
        // this instance and does not change other views that share the same drawable resource.
        if (redirectionView != null) {

                if (linearImage != null) {
                    linearImage!!.setBackgroundColor(vdbColors.main_bg_highlight)
                } else {
                    redirectionView!!.setBackgroundColor(vdbColors.main_bg_highlight)
                }
                var drawable: Drawable = redirectionView!!.drawable
                drawable = drawable.mutate()
                drawable.setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY)
                redirectionView!!.setImageDrawable(drawable)

        }


        setLocalizationData() //Set localization text for all fields
        setCustomSettings() //Set color to all fields
        requestedQuantityInputField.setInputFieldEditTextGravity(Gravity.END)


        // Only the comments and total-carat fields report focus to onFocusChange; the quantity
        // field does not.
        commentsInputField.addEditTextFocusListener(this)
        requestedTotalCaratInputField.addEditTextFocusListener(this)
        // Numeric input means the quantity watcher can parse the text as an Int directly.
        requestedQuantityInputField.setInputType(InputType.TYPE_CLASS_NUMBER)




        requestedTotalCaratInputField.visibility =
            if (TextUtils.isEmpty(lblRequestedTotalCarat)) View.GONE else View.VISIBLE
        requestedQuantityInputField.visibility =
            if (TextUtils.isEmpty(lblRequestedQuantity)) View.GONE else View.VISIBLE
        mEstimatedPriceLabel.visibility =
            if (TextUtils.isEmpty(lblRequestedTotalEstimatedPrice)) View.GONE else View.VISIBLE
        // Each caption copies the visibility of the field it labels, so a hidden field never
        // leaves a stray label behind.
        mTxtRequestedQuantity.visibility = requestedQuantityInputField.visibility
        mTxtTotalCarat.visibility = requestedTotalCaratInputField.visibility
        mEstimatedPriceValue.visibility = mEstimatedPriceLabel.visibility

        if (mItemTitle != null) {
            // Button sizing and the click listeners run only after the title view has been laid
            // out; until the posted block runs, the comment buttons have no click handlers.
            mItemTitle!!.post {
                addCommentButton.setButtonSize(ViewUtils.parseDpValues(120), ViewUtils.parseDpValues(20))
                addCommentButton.create()
                doneButton.setButtonSize(ViewUtils.parseDpValues(50), ViewUtils.parseDpValues(20))
                doneButton.create()
                addCommentButton.setOnClickListener(addCommentListener)
                doneButton.setOnClickListener(doneListener)
            }
        }

        commentsWidget.setMultiLine()
        val customSettings = CustomSettings.getCustomMenu(productType)
        hideAvailabilityIndicator = ViewUtils.getHideTypeItemVisibility(
            customSettings?.hideAvailabilityIndicator,
            mPriceMode
        )

        // checkParcel has already given df the symbols, but before the separator was forced to
        // '.'. The symbols are assigned again so that df sees the change.
        checkParcel()
        df?.isDecimalSeparatorAlwaysShown = true
        dfs.decimalSeparator = '.'
        df?.decimalFormatSymbols = dfs
    }

    /**
     * Returns true on every path, so callers always take the "%.3f" branch. Each call also
     * replaces df with a new DecimalFormat, which is given the shared dfs symbols again.
     */
    private fun checkParcel(): Boolean {
        val isDiamondParcel = productType?.let { ParcelUtils.getInstance(it).isDiamondParcel }
        val isLabgrownParcel = productType?.let { ParcelUtils.getInstance(it).isLabgrownParcel }
        // The "###.###" pattern is chosen only for a diamond parcel whose product type is
        // "diamond", or a lab-grown parcel whose type is "lab_grown_diamond", and only when the
        // menu's carat decimal place short name is "3". Every other case uses "###.##". For
        // example, "1.236" formats as "1.24" under "###.##".
        df = if ((isDiamondParcel == true && TextUtils.equals(productType, "diamond")) ||
            (isLabgrownParcel == true && TextUtils.equals(
                productType,
                "lab_grown_diamond"
            ))
        ) {
            if (mCustomMenu?.caratDecimalPlace != null) {
                if (TextUtils.equals(mCustomMenu?.caratDecimalPlace?.shortName, "3")
                ) {
                    DecimalFormat("###.###")
                } else {
                    DecimalFormat("###.##")
                }
            } else {
                DecimalFormat("###.##")
            }
        } else {
            DecimalFormat("###.##")
        }
        // With the separator always shown, a whole value such as 5 formats as "5." rather than
        // "5". The carat watcher relies on this when it pads the result with zeros.
        df?.isDecimalSeparatorAlwaysShown = true
        df?.decimalFormatSymbols = dfs
        return true
    }

    private fun addTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.addTextWatchers(textWatcher)
    }


    private fun removeTextWatcher(inputField: VdbInputField, textWatcher: TextWatcher) {
        inputField.removeTextWatcher(textWatcher)
    }

    /**
     * Parses the text with df and formats it again, which cuts the decimals down to df's pattern.
     * For example, "1.2346" becomes "1.235" under "###.###". Unparseable text returns "".
     */
    fun parseNumber(v: String): String {
        return try {
            val s = df?.format(df?.parse(v)).toString()
            if (TextUtils.isEmpty(s)) {
                ""
            } else s
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Closes comment editing. Blank text, after trimming, clears both the displayed comment and
     * the list item's comment. Otherwise the text is shown with a translated "comments:" key and
     * stored on the item at mPosition. The list write is skipped while diamondsList is still
     * unbound.
     */
    private val doneListener = OnClickListener {
        commentsInputField.visibility = View.GONE
        doneButton.visibility = View.GONE
        addCommentButton.visibility = View.VISIBLE
        if (TextUtils.isEmpty(commentsInputField.text.toString().trim())) {
            commentsWidget.visibility = View.GONE
            commentsWidget.valueText = ""
            addCommentButton.setButtonText(
                LanguageTranslationManager.instance?.getTranslatedValue("add_comment"))
            diamondsList?.get(mPosition)?.setUserComments("")
        } else {
            commentsWidget.visibility = View.VISIBLE
            commentsWidget.keyText =
                LanguageTranslationManager.instance?.getTranslatedValue("comments") + ":"
            commentsWidget.valueText = commentsInputField.text.toString()
            addCommentButton.setButtonText(
                LanguageTranslationManager.instance?.getTranslatedValue("edit_comment"))
            diamondsList?.get(mPosition)?.setUserComments(commentsInputField.text.toString())
        }
        // The listener receives the raw untrimmed text, even when the comment was treated as blank
        // above.
        onItemEditListener?.onCommentsChanged(commentsInputField.text.toString())
    }
    /**
     * Switches to edit mode. The input is prefilled with the current comment only when one exists;
     * otherwise whatever the input already holds stays.
     */
    private val addCommentListener = OnClickListener {
        commentsInputField.visibility = View.VISIBLE
        doneButton.visibility = View.VISIBLE
        addCommentButton.visibility = View.GONE
        commentsWidget.visibility = View.GONE
        if (!TextUtils.isEmpty(commentsWidget.valueText)) {
            commentsInputField.setText(commentsWidget.valueText)
        }
    }

    /**
     * Keeps total carat, quantity and price in step while the user types carats. afterTextChanged
     * also trims or clamps the text itself.
     */
    private val requestedTotalCaratTextWatcher: TextWatcher = object : TextWatcher {
        private var isEditing = false
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.tag("carat_watcher").d("initialize")
            var text: String = s.toString()
            if (s.length == 0 || text == ".") {
                text = ""
            }
            // Only user typing is acted on. When the quantity watcher or setDataRequestInitiate
            // sets this field, it does not have focus, so no quantity is recomputed from it.
            if (requestedTotalCaratInputField.hasFocus()) {
                if (!TextUtils.isEmpty(text) && !TextUtils.equals(text, "0")) {
                    // A trailing "." is dropped, so "1." becomes "1". Text with a decimal part is
                    // then normalised to three decimals, for example "1.2" becomes "1.200".
                    text = if (text.endsWith(".")) text.replace(".", "") else text
                    text = if (text.contains(".")) {
                        if (checkParcel()) String.format(
                            Locale.US,
                            "%.3f",
                            text.toDouble()
                        ) else String.format(Locale.US, "%.2f", text.toDouble())
                    } else {
                        text
                    }
                    // Quantity is the typed carats divided by size and rounded. With size 0.5,
                    // typing 1.2 gives 2.4, which rounds to 2. The price is taken from the typed
                    // carats, not from quantity × size.
                    val roundedValue: Int = (text.toDouble() / size).roundToInt()
                    requestedQuantityInputField.setText(roundedValue.toString())
                    estimatedTotalPrice = text.toDouble() * (mItem?.getPricePerCarat()!!)
                    updatePriceViews(estimatedTotalPrice)
                    updateItemData(
                        roundedValue.toString().toInt(),
                        text.toDouble(),
                        estimatedTotalPrice
                    )

                } else {
                    // Empty text, a lone "." or "0" clears the quantity field, resets the price to
                    // "-" and zeroes the item's quantity, carats and price.
                    requestedQuantityInputField.setText("")
                    estimatedTotalPrice = 0.0
                    updatePriceViews(estimatedTotalPrice)
                    updateItemData(0, 0.0, 0.0)

                }
            }
            Timber.tag("carat_watcher").d("end")


        }

        override fun afterTextChanged(s: Editable) {
            // The watcher detaches itself for the length of this method, so its own setText and
            // replace calls do not re-enter it. It is attached again at the end.
            requestedTotalCaratInputField.inputFieldEditText.removeTextChangedListener(this)

            if (s.length == 0) {
                s.append("")
            } else if (!isEditing && (s.toString().length == 1) && s[0] == '0') {
                isEditing = true
                s.replace(0, 1, "")
                isEditing = false
            } else {
                val enteredTotalCarat =
                    if (TextUtils.equals(s.toString(), ".")) 0.0 else DoubleUtils.getDoubleValue(s.toString())
                // Reaching or passing the maximum snaps the field to the maximum. With size 0.5,
                // typing 5000 becomes "4999.500", the quantity becomes 9999, and the price is
                // 4999.5 × price per carat.
                if (enteredTotalCarat >= maximumRequestedTotalCarat) {
                    val value = checkParcel()
                    if (value) {
                        val max = String.format(
                            Locale.US,
                            "%.3f",
                            maximumRequestedTotalCarat
                        )
                        requestedTotalCaratInputField.inputFieldEditText.setText(max)
                    } else {
                        val max = String.format(
                            Locale.US,
                            "%.2f",
                            maximumRequestedTotalCarat
                        )
                        requestedTotalCaratInputField.inputFieldEditText.setText(max)
                    }
                    requestedTotalCaratInputField.inputFieldEditText.setSelection(requestedTotalCaratInputField.inputFieldEditText.text?.length
                        ?: 1)
                    val roundedValue: Int =
                        ((maximumRequestedTotalCarat / size).roundToInt())
                    requestedQuantityInputField.setText(roundedValue.toString())
                    estimatedTotalPrice = maximumRequestedTotalCarat * (mItem?.getPricePerCarat()!!)
                    updatePriceViews(estimatedTotalPrice)
                    updateItemData(
                        roundedValue.toString().toInt(),
                        maximumRequestedTotalCarat,
                        estimatedTotalPrice
                    )
                } else
                    try {
                        // The cursor position and text length are saved before any trimming, so
                        // the cursor can be shifted by the change in length afterwards.
                        val originalLength =
                            requestedTotalCaratInputField.inputFieldEditText.text?.length
                                ?: 0
                        var inputStr = s.toString()

                        val selectionStart =
                            requestedTotalCaratInputField.inputFieldEditText.selectionStart
                        // The checks below find the decimal point by its distance from the end.
                        // With one, two or three decimals, text with a '0' among the checked
                        // digits is kept as typed, because df would drop such zeros, for example
                        // "1.0" would format as "1.". Any other text is reformatted through
                        // parseNumber.
                        if (inputStr.length >= 2 && inputStr[inputStr.length - 2] == '.') {
                            if (inputStr[inputStr.length - 1] == '0') {
                                requestedTotalCaratInputField.inputFieldEditText.setText(
                                    inputStr
                                )
                            } else {
                                inputStr = parseNumber(inputStr).toString()


                            }
                        }
                        try {
                            if (inputStr.length >= 3 && inputStr[inputStr.length - 3] == '.') {
                                if (inputStr[inputStr.length - 1] == '0' || inputStr[inputStr.length - 2] == '0') {
                                    requestedTotalCaratInputField.inputFieldEditText.setText(
                                        inputStr
                                    )
                                } else {
                                    inputStr = parseNumber(inputStr).toString()

                                }
                            }
                        } catch (e: StringIndexOutOfBoundsException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                        }

                        try {
                            if (inputStr.length >= 4 && inputStr[inputStr.length - 4] == '.') {

                                if (inputStr[inputStr.length - 1] == '0' || inputStr[inputStr.length - 2] == '0' || inputStr[inputStr.length - 3] == '0'
                                ) {
                                    requestedTotalCaratInputField.inputFieldEditText.setText(
                                        inputStr
                                    )
                                } else {
                                    inputStr = parseNumber(inputStr).toString()

                                }
                            }
                        } catch (e: StringIndexOutOfBoundsException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                        }
                        // Four decimals is one digit too many. If the last digit is non-zero, or
                        // the first three decimals are all non-zero, the value is reformatted
                        // through df and padded. For example, "1.0001" formats as "1." and becomes
                        // "1.00". Otherwise the last digit is dropped, so "1.2000" becomes
                        // "1.200".
                        if (inputStr.length >= 5 && inputStr[inputStr.length - 5] == '.') {
                            if ((inputStr[inputStr.length - 4] != '0' && inputStr[inputStr.length - 3] != '0' && inputStr[inputStr.length - 2] != '0') || inputStr[inputStr.length - 1] != '0') {
                                inputStr = parseNumber(inputStr).toString()

                                try {
                                    if (inputStr[inputStr.length - 1] == '.') {
                                        inputStr += "00"
                                    } else if (inputStr[inputStr.length - 2] == '.') {
                                        inputStr += "0"
                                    }
                                } catch (e: StringIndexOutOfBoundsException) {
                                }
                            } else {
                                // Drop the extra trailing digit
                                val stringBuilder = StringBuilder(inputStr)
                                stringBuilder.deleteCharAt(inputStr.length - 1)
                                inputStr = stringBuilder.toString()
                                requestedTotalCaratInputField.inputFieldEditText.setText(
                                    inputStr
                                )
                            }
                        }
                        // Whatever the branches above produced is written back to the field.
                        requestedTotalCaratInputField.inputFieldEditText.setText(inputStr)
                        val updatedLength =
                            requestedTotalCaratInputField.inputFieldEditText.text?.length
                                ?: 0
                        // The cursor moves by the change in length. For example, with the cursor
                        // at 6 in "1.0001", the shorter "1.00" puts it at 4. A position outside
                        // the text falls back to one before the end.
                        val newSelection = selectionStart + (updatedLength - originalLength)
                        if (newSelection > 0 && newSelection <= (requestedTotalCaratInputField.inputFieldEditText.text!!.length)) {
                            requestedTotalCaratInputField.inputFieldEditText.setSelection(
                                newSelection
                            )
                        } else if (requestedTotalCaratInputField.inputFieldEditText.text!!.length > 0) {
                            requestedTotalCaratInputField.inputFieldEditText.setSelection(
                                (requestedTotalCaratInputField.inputFieldEditText.text?.length
                                    ?: 1) - 1
                            )
                        }
                    } catch (e: NumberFormatException) {
                    }
            }
            // Attached again on every path, including after a NumberFormatException was caught
            // above.
            requestedTotalCaratInputField.inputFieldEditText.addTextChangedListener(this)

        }

    }
    /**
     * Mirror of the carat watcher: a typed quantity drives total carat and price, and
     * afterTextChanged strips a leading zero and clamps at the maximum.
     */
    private val requestedQuantityTextWatcher: TextWatcher = object : TextWatcher {
        private var isEditing = false
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.tag("quantity_watcher").d("init")
            var text: String = s.toString()
            if (s.length == 0 || text == ".") {
                text = ""
            }
            if (requestedQuantityInputField.hasFocus()) {
                if (!TextUtils.isEmpty(text) && !TextUtils.equals(text, "0")) {
                    // Only values up to the maximum are priced here. Larger values are clamped in
                    // afterTextChanged.
                    if (text.toInt() <= maximumRequestedQuantity) {
                        // Carats are quantity × size, formatted to three decimals. With size 0.25,
                        // a quantity of 3 gives 0.75, shown as "0.750" and stored as 0.75. The
                        // carat field has no focus at this point, so its onTextChanged does not
                        // feed back into quantity.
                        val finalRequestedTotalCaratF =
                            (text.toInt() * size).toString()
                        estimatedTotalPrice = finalRequestedTotalCaratF.toDouble() * (mItem?.getPricePerCarat()!!)
                        val value = checkParcel()
                        val modifiedRequestedTotalCaratF = if (value) {
                            String.format(Locale.US, "%.3f", finalRequestedTotalCaratF.toDouble())
                        } else String.format(Locale.US, "%.2f", finalRequestedTotalCaratF.toDouble())

                        updatePriceViews(estimatedTotalPrice)
                        requestedTotalCaratInputField.setText(modifiedRequestedTotalCaratF)
                        updateItemData(
                            text.toInt(),
                            modifiedRequestedTotalCaratF.toDouble(),
                            estimatedTotalPrice
                        )
                    }
                } else {
                    // Empty or "0" clears the carat field, hides its prefix and zeroes the item's
                    // quantity, carats and price.
                    estimatedTotalPrice = 0.0
                    updatePriceViews(estimatedTotalPrice)
                    requestedTotalCaratInputField.setText("")
                    requestedTotalCaratInputField.setPrefixTextVisibility(View.GONE)
                    updateItemData(0, 0.0, 0.0)
                }
            }
            Timber.tag("quantity_watcher").d("end")

        }

        override fun afterTextChanged(s: Editable) {
            requestedQuantityInputField.inputFieldEditText.removeTextChangedListener(this)
            if (s.length == 0) {
                s.append("")
            } else if (!isEditing && s[0] == '0') {
                isEditing = true
                s.replace(0, 1, "")
                isEditing = false
            } else {
                // A quantity above the maximum is replaced by the maximum, and carats and price
                // are recomputed. With size 0.5, that is 9999 and "4999.500".
                if (s.toString().toInt() > maximumRequestedQuantity) {
                    requestedQuantityInputField.inputFieldEditText.setText(maximumRequestedQuantity.toString())
                    requestedQuantityInputField.inputFieldEditText.setSelection(requestedQuantityInputField.inputFieldEditText.text?.length
                        ?: 1)
                    val requestedTotalCaratF =
                        (maximumRequestedQuantity * size).toString()
                    estimatedTotalPrice = requestedTotalCaratF.toDouble() * (mItem?.getPricePerCarat()!!)
                    val finalRequestedTotalCaratF = if (checkParcel()) {
                        String.format(Locale.US, "%.3f", requestedTotalCaratF.toDouble())
                    } else {
                        String.format(Locale.US, "%.2f", requestedTotalCaratF.toDouble())
                    }
                    updatePriceViews(estimatedTotalPrice)
                    requestedTotalCaratInputField.setText(finalRequestedTotalCaratF)
                    updateItemData(
                        maximumRequestedQuantity,
                        finalRequestedTotalCaratF.toDouble(),
                        estimatedTotalPrice
                    )
                }
            }
            requestedQuantityInputField.inputFieldEditText.addTextChangedListener(this)

        }

    }

    private fun updatePriceViews(price: Double) {
        // Zero is shown as "-". Any other value is formatted through PriceUtils according to the
        // price mode and product type.
        val data = if (price == 0.0) "-" else {
            PriceUtils.getRoundOffPrice(
                mPriceMode, FloatUtils.getFormattedFloatValue(price.toString()), productType, ""
            )
        }
        mEstimatedPriceValue.text = data
    }

    /**
     * Requires setDataRequestInitiate to have run, because mItem is dereferenced with !! when
     * storing into the list. The bound item is updated in place, put back at mPosition, and then
     * passed to onValueChanged.
     */
    fun updateItemData(quantity: Int, totalCarat: Double, estimatedTotalPrice: Double) {
        mItem?.quantity = quantity
        mItem?.offerSize = totalCarat
        mItem?.estimatedTotalPrice = estimatedTotalPrice
        diamondsList?.set(mPosition, mItem!!)
        mItem?.let { onItemEditListener?.onValueChanged(it) }
    }


    fun setTypographyStyles() {
        requestedQuantityInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        requestedQuantityInputField.setPrefixTypographyStyle(Constants.INPUT_TEXT_16R)
        requestedTotalCaratInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        requestedTotalCaratInputField.setPrefixTypographyStyle(Constants.INPUT_TEXT_16R)
        commentsInputField.setInputFieldHeaderTypographyStyle(Constants.BODY_14R)
        commentsInputField.setSecondaryTextTypographyStyle(Constants.INPUT_TEXT_16R)
        commentsInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
        mStockNumber.setKeyTypographyStyle(Constants.BODY_R)
        mStockNumber.setValueTypographyStyle(Constants.BODY_M)
        // The stock label and the stock field's visibility depend on productType and mPriceMode,
        // so this must run after initialize, which sets them.
        mStockItemKey = Utils.getBulkRequestCustomizedValue(
            productType,
            "Stock BR",
            mPriceMode
        )
        stockItemVisibility = Utils.showStockItemField(productType,mPriceMode)
        mStockNumber.visibility = if(stockItemVisibility) View.VISIBLE else View.GONE

    }

    private fun setLocalizationData() {
        addCommentButton.setButtonText(LanguageTranslationManager.instance
            ?.getTranslatedValue("add_comment"))
        doneButton.setButtonText(LanguageTranslationManager.instance?.getTranslatedValue("done"))
        commentsInputField.setInputFieldHeaderText(
            LanguageTranslationManager.instance?.getTranslatedValue("comments"))
    }

    fun setDataRequestInitiate(
        item: Item,
        diamondList: MutableList<Item>,
        position: Int,
        isModifiedRequest: Boolean
    ) {
        // The list, position and item are kept so that later edits and comments write back to the
        // same slot.
        diamondsList = diamondList
        mPosition = position
        mItem = item
        size = item.size
        // Computed in Float and then widened to Double. For size 0.5 this gives 4999.5.
        maximumRequestedTotalCarat =
            ((maximumRequestedQuantity.toFloat() * size).toDouble())
        mSubTitle.text = item.getSubTitleDescription()
        if (mItemTitle != null) {
            mItemTitle!!.text = Utils.getItemTitle(item, productType)
        }


        if (context != null) {
            mStockNumber.setKeyText(if (mStockItemKey == null) "" else mStockItemKey!!)
            mStockNumber.valueText = item.getFullStockNumber(context)
        }

        if (mDot != null) {
            // A missing item falls back to 0, which shows the red dot.
            setDot(mItem?.isAvailable() ?: 0)
        }

        // The watchers are detached during prefill, so filling the fields neither trims nor clamps
        // the stored values nor writes them back through updateItemData. Both branches reattach
        // them afterwards.
        if (isModifiedRequest) {
            removeTextWatcher(requestedQuantityInputField, requestedQuantityTextWatcher)
            removeTextWatcher(requestedTotalCaratInputField, requestedTotalCaratTextWatcher)
            if (diamondList[position].quantity > 0) {
                requestedQuantityInputField.setText(diamondList[position].quantity.toString())
            } else {
                requestedQuantityInputField.setText("")
            }
            // A modified request shows carats when the value is zero or more, so 0 appears as
            // "0.000". The new-request branch shows carats only when they are above zero.
            if (diamondList[position].offerSize >= 0) {
                val value = checkParcel()
                if (value) {
                    requestedTotalCaratInputField.setText(
                        String.format(Locale.US, "%.3f", diamondList[position].offerSize))
                } else requestedTotalCaratInputField.setText(String.format(
                    Locale.US,
                    "%.2f",
                    diamondList[position].offerSize
                ))
            } else {
                requestedTotalCaratInputField.setText("")
            }
            if (!TextUtils.isEmpty(diamondList[position].user_comments)) {
                commentsWidget.setValueText(diamondList[position].user_comments)
                addCommentButton.setButtonText(
                    LanguageTranslationManager.instance?.getTranslatedValue("edit_comment"))
                commentsWidget.keyText =
                    LanguageTranslationManager.instance?.getTranslatedValue("comments") + ":"
            } else {
                commentsWidget.valueText = ""
                commentsInputField.setText("")
                addCommentButton.setButtonText(
                    LanguageTranslationManager.instance?.getTranslatedValue("add_comment"))
            }
            // For a modified request the price comes from offered_total_sales_price. A negative
            // value leaves the price view as it was.
            if (diamondList[position].offered_total_sales_price >= 0) {
                estimatedTotalPrice = diamondList[position].offered_total_sales_price
                updatePriceViews(estimatedTotalPrice)
            }
            addTextWatcher(requestedQuantityInputField, requestedQuantityTextWatcher)
            addTextWatcher(requestedTotalCaratInputField, requestedTotalCaratTextWatcher)
        } else {
            removeTextWatcher(requestedTotalCaratInputField, requestedTotalCaratTextWatcher)
            removeTextWatcher(requestedQuantityInputField, requestedQuantityTextWatcher)
            if (diamondList[position].quantity > 0) {
                requestedQuantityInputField.setText(diamondList[position].quantity.toString())
            } else {
                requestedQuantityInputField.setText("")
            }
            if (diamondList[position].offerSize > 0) {
                val value = checkParcel()
                if (value) {
                    requestedTotalCaratInputField.setText(
                        String.format(Locale.US, "%.3f", diamondList[position].offerSize))
                } else requestedTotalCaratInputField.setText(String.format(
                    Locale.US,
                    "%.2f",
                    diamondList[position].offerSize
                ))
            } else {
                requestedTotalCaratInputField.setText("")
            }
            // For a new request the stored estimate is shown when positive; otherwise the price
            // resets to "-".
            if (diamondList[position].estimatedTotalPrice > 0) {
                estimatedTotalPrice = diamondList[position].estimatedTotalPrice
                updatePriceViews(estimatedTotalPrice)
            } else {
                estimatedTotalPrice = 0.0
                updatePriceViews(estimatedTotalPrice)
            }
            if (!TextUtils.isEmpty(diamondList[position].user_comments)) {
                commentsWidget.setValueText(diamondList[position].user_comments)
                addCommentButton.setButtonText(
                    LanguageTranslationManager.instance?.getTranslatedValue("edit_comment"))
                commentsWidget.keyText =
                    LanguageTranslationManager.instance?.getTranslatedValue("comments") + ":"
            } else {
                commentsWidget.valueText = ""
                commentsInputField.setText("")
                addCommentButton.setButtonText(
                    LanguageTranslationManager.instance?.getTranslatedValue("add_comment"))
            }
            addTextWatcher(requestedQuantityInputField, requestedQuantityTextWatcher)
            addTextWatcher(requestedTotalCaratInputField, requestedTotalCaratTextWatcher)
            requestedTotalCaratInputField.setPrefixTextVisibility(View.GONE)
        }
    }

    fun setDot(dotType: Int) {
        // 0 is red, 1 green and 2 amber. Any other value keeps the current image but still goes
        // through the visibility rule below.
        when (dotType) {
            0 -> if (mDot != null) {
                mDot!!.setImageResource(R.drawable.red_dot)
            }
            1 -> if (mDot != null) {
                mDot!!.setImageResource(R.drawable.green_dot)
            }
            2 -> if (mDot != null) {
                mDot!!.setImageResource(R.drawable.amber_dot)
            }
        }
        if(hideAvailabilityIndicator){
            mDot?.visibility = View.GONE

        }else{
            mDot?.visibility = View.VISIBLE
        }
    }

    private fun setCustomSettings() {
        commentsWidget.setKeyTextColor(vdbColors.main_bg_font_label_color)
    }
    /**
     * When the comments field gains or loses focus, vertical translation is requested or released.
     * When the total-carat field loses focus, the carats are snapped to a whole number of units.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val tag = view?.tag
        if (hasFocus) {
            if (tag != null && tag is String && TextUtils.equals(
                    tag as String?,
                    COMMENTS_FIELD
                )
            ) {
                if (mVerticalTranslationListener != null) {
                    mVerticalTranslationListener!!.onFocusChange(true)
                }
            }
        } else {
            if (tag != null && tag is String && TextUtils.equals(
                    tag as String?,
                    COMMENTS_FIELD
                )
            ) {
                if (mVerticalTranslationListener != null) {
                    mVerticalTranslationListener!!.onFocusChange(false)
                }
            } else if (tag != null && tag is String && TextUtils.equals(
                    tag as String?,
                    TOTAL_CARAT
                )
            ) {
                val quantity =
                    requestedQuantityInputField.text.toString()
                val totalCarat =
                    requestedTotalCaratInputField.text.toString()
                // Both fields must hold text. If either is empty, nothing is adjusted and no
                // snackbar is shown.
                if (!TextUtils.isEmpty(quantity) && !TextUtils.isEmpty(totalCarat)) {

                    var totalCaratDouble = totalCarat.toDouble()
                    val finalRequestedTotalCaratF =
                        (quantity.toInt() * size)
                    // Quantity × size is computed in Float and rounded half-up to three decimals
                    // before the comparison below.
                    val value = BigDecimal.valueOf(finalRequestedTotalCaratF.toDouble()).setScale(3, RoundingMode.HALF_UP)

                    val maxiumRequest = value.toDouble()
                    // The comparison uses three decimals, as the field shows. With size
                    // 0.5, typing 1.2 gives quantity 2 (2.4 rounded), and 1.00 < 1.2, so it
                    // becomes quantity 3 and 1.5 carats. Typing 1.3 gives quantity 3, and 1.5 >=
                    // 1.3 keeps 1.5.
                    if (maxiumRequest < totalCaratDouble) {
                        totalCaratDouble =
                            ((quantity.toInt() + 1) * size).toDouble()
                        adjustTotalCarat(totalCaratDouble, quantity.toInt() + 1)
                    } else {
                        totalCaratDouble = maxiumRequest
                        adjustTotalCarat(totalCaratDouble, quantity.toInt())
                    }

                }
            }
        }
    }

    /**
     * Both the quantity branch and the quantity-plus-one branch of onFocusChange end here. Price,
     * both fields and the bound item are rewritten, and the snackbar is requested even when the
     * value did not change. The carat text uses three decimals; the stored value keeps full
     * precision.
     */
    fun adjustTotalCarat(expectedTotalCarat: Double, requestedQuantity: Int) {
        estimatedTotalPrice = expectedTotalCarat * (mItem?.getPricePerCarat()!!)
        updatePriceViews(estimatedTotalPrice)
        val value = checkParcel()
        if (value) {
            requestedTotalCaratInputField.setText(String.format(Locale.US, "%.3f", expectedTotalCarat))
        } else requestedTotalCaratInputField.setText(String.format(Locale.US, "%.2f", expectedTotalCarat))
        requestedQuantityInputField.setText(requestedQuantity.toString())
        updateItemData(requestedQuantity, expectedTotalCarat, estimatedTotalPrice)
        mSnackBarListener?.showSnackBar()
    }

    /**
     * Told when the comments field gains (true) or loses (false) focus.
     */
    interface VerticalTranslationListener {
        fun onFocusChange(focus: Boolean)
    }

    /**
     * onCommentsChanged receives the untrimmed comment text from the done button. onValueChanged
     * receives the bound item after every quantity, carat or price update.
     */
    interface OnItemEditClickListener {
        fun onCommentsChanged(comments: String?)
        fun onValueChanged(item: Item)
    }

    /**
     * Called after each focus-driven carat adjustment.
     */
    interface ShowSnackBarListener {
        fun showSnackBar()
    }

    /**
     * Acts only while the total-carat field holds focus. Clearing it is what starts the focus-loss
     * path that adjusts the carats.
     */
    fun clearTotalCaratFocus() {
        if (requestedTotalCaratInputField.hasFocus()) {
            requestedTotalCaratInputField.clearFocus()
        }
    }

}
