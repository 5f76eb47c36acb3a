/*
 * Shows a dialog where the user types a question about a stock item and sends it to the supplier
 * through the API. Callers create it with newInstance, then pass the item, location, item id,
 * jewelry configuration, personalization and a listener through the setters before it is shown.
 * The view setup wires a text watcher that enables the send button only for non-blank input.
 * Pressing send builds a StockItemRequest from the typed text and the stored data and enqueues it.
 * A successful reply with a body closes the dialog and notifies the listener.
 */
package com.galbevia.android.controllers

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.JsonObject
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.RequestAdditionalAttributes
import com.sylelia.android.data.StockItemRequest
import com.sylelia.android.data.StockItemResponse
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.ViewUtils
import retrofit2.Call
import retrofit2.Response

class AskSupplierDialog : VdbBaseDialogFragment() {

    private lateinit var mToolbarTitle: VdbTextWidget
    private lateinit var closeIcon: ImageView
    private lateinit var inputFieldAskSupplier: VdbInputField
    /**
     * Used by the location check when the request is built and passed back to the listener after a
     * successful send.
     */
    private var mItem: Item? = null
    private var mCurrentLocation: NewLocation? = null
    private lateinit var container: ConstraintLayout
    private lateinit var mProgress: VdbProgressBar
    /**
     * Sent as stock_item_id; stays 0 if setItemId is never called.
     */
    private var itemId: Int = 0
    var onConfirmationListener: onConfirmation? = null
    /**
     * Keys become properties of additionalAttributes.config; replaced as a whole by
     * jewelryConfigData.
     */
    var jewelrySelectorParamObject = HashMap<String, Any>()
    /**
     * Keys and values are copied into additionalAttributes.personalization; replaced as a whole by
     * jewelryPersonalizationData.
     */
    var personalizationMap = HashMap<String, String>()
    private lateinit var mSendMail: VdbButtonWidget

    private val submitQuestionListener = View.OnClickListener {
        submitQuestion()
    }

    fun setConfirmationListener(onConfirmationListener: onConfirmation) {
        this.onConfirmationListener = onConfirmationListener
    }

    /**
     * Shows the progress bar, then builds the request once and sends it asynchronously; the
     * callbacks hide the progress bar again on every outcome.
     */
    private fun submitQuestion() {
        mProgress.visibility = View.VISIBLE
        val call = Api.getService().stockItemRequest(stockItemRequest)
        call.enqueue(object : VDBCallback<StockItemResponse?>(context) {
            override fun onResponse(
                call: Call<StockItemResponse?>,
                response: Response<StockItemResponse?>
            ) {
                super.onResponse(call, response)
                mProgress.visibility = View.GONE
                // A non-successful response or an empty body only hides the progress bar, so the
                // dialog stays open with the typed text and the user can retry.
                if (response.isSuccessful && response.body() != null) {
                    // Closing happens before the listener runs; onDismiss is not called on this
                    // path, only onConfirmationReceived.
                    dismiss()
                    showConfirmationDialog()
                }
            }

            override fun onFailure(call: Call<StockItemResponse?>, t: Throwable) {
                super.onFailure(call, t)
                mProgress.visibility = View.GONE
            }
        })
    }

    /**
     * Builds a new request on each read, so it reflects the input text and maps at the moment
     * submitQuestion reads it.
     */
    private val stockItemRequest: StockItemRequest get() {
        val stockItemRequest = StockItemRequest()
        stockItemRequest.request_type = askRequestType
        stockItemRequest.stock_item_id = itemId
        stockItemRequest.comments = inputFieldAskSupplier.text.toString()
        stockItemRequest.price_mode = mPriceMode
        // location_id is set only when the item reports a location. In that case
        // setCurrentLocation must have been called beforehand, because mCurrentLocation is
        // dereferenced with !!.
        if (mItem?.getLocation() != null) {
            stockItemRequest.location_id = mCurrentLocation!!.id
        }

        // additionalAttributes is created here only when configuration entries exist; otherwise it
        // stays unset unless personalization creates it below.
        if (jewelrySelectorParamObject.isNotEmpty()) {
            stockItemRequest.additionalAttributes = RequestAdditionalAttributes()
            stockItemRequest.additionalAttributes.config = JsonObject()
            var key: String
            for (entry in jewelrySelectorParamObject) {
                key = entry.key
                // Only ConfiguratorOptionValue entries contribute their value. An entry of any
                // other type still adds its key, but with an empty string, so every key in the map
                // appears in config.
                if (entry.value is ConfiguratorOptionValue) {
                    val configuratorOptionValue: ConfiguratorOptionValue =
                        entry.value as ConfiguratorOptionValue
                    stockItemRequest.additionalAttributes.config.addProperty(
                        key,
                        configuratorOptionValue.value
                    )
                } else {
                    stockItemRequest.additionalAttributes.config.addProperty(
                        key,
                        ""
                    )
                }
            }
        }

        if (personalizationMap.isNotEmpty()) {
            // Reuses the object created for config if there was one, so both config and
            // personalization travel in the same additionalAttributes.
            if(stockItemRequest.additionalAttributes == null){
                stockItemRequest.additionalAttributes = RequestAdditionalAttributes()
            }
            stockItemRequest.additionalAttributes.personalization = JsonObject()
            var key: String
            for (entry in personalizationMap) {
                key = entry.key
                stockItemRequest.additionalAttributes.personalization.addProperty(
                    key,
                    entry.value
                )
            }
        }
        return stockItemRequest
    }

    /**
     * Checks run in order and the first true flag wins. If both the diamond and the lab-grown flag
     * are set, the type is "diamond_ask". If no flag is set, it falls back to "jewelry_ask".
     */
    private val askRequestType: String get() = when{
        mIsDiamond -> "diamond_ask"
        mIsLabGrown -> "lab_grown_diamond_ask"
        mIsGem -> "gemstone_ask"
        else -> "jewelry_ask"
    }

    fun setItem(item: Item) {
        this.mItem = item
    }

    fun setCurrentLocation(currentLocation: NewLocation) {
        this.mCurrentLocation = currentLocation
    }

    fun jewelryConfigData(jewelrySelectorParamObject: HashMap<String, Any>) {
        this.jewelrySelectorParamObject = jewelrySelectorParamObject
    }

    fun jewelryPersonalizationData(personalizationMap: HashMap<String, String>) {
        this.personalizationMap = personalizationMap
    }

    fun setItemId(itemId: Int) {
        this.itemId = itemId
    }

    private fun showConfirmationDialog() {
        onConfirmationListener?.onConfirmationReceived(mItem)
    }

    /**
     * Only toggles the send button; the input field itself stays editable.
     */
    private fun setInputFieldEnabled(enable: Boolean) {
        mSendMail.isEnabled = enable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ask_supplier, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mProgress = view.findViewById(R.id.progress_bar)
        mToolbarTitle = view.findViewById(R.id.toolbar_title)
        closeIcon = view.findViewById(R.id.close)
        mSendMail = view.findViewById(R.id.send_email)
        inputFieldAskSupplier = view.findViewById(R.id.input_field_ask_supplier)
        // The watcher is attached before the button is disabled, so the button stays off until
        // non-blank text is typed.
        inputFieldAskSupplier.addTextWatchers(inputFieldTextWatcher)
        setInputFieldEnabled(false)
        container = view.findViewById(R.id.container)
        // mutate gives this view its own drawable state, so the colour filter does not tint other
        // views that share the same background resource.
        val background: Drawable = container.getBackground()
        val d: Drawable = background.mutate()
        val filtered = CustomSettings.setDrawableColorFilter(
            d,
            mColors.main_bg_color,
            PorterDuff.Mode.MULTIPLY
        )
        container.setBackground(filtered)
        closeIcon.setColorFilter(mColors.main_bg_font_label_color)
        closeIcon.layoutParams.height = ViewUtils.parseDpValues(32)
        closeIcon.layoutParams.width = ViewUtils.parseDpValues(32)
        closeIcon.requestLayout()
        // Both helpers need the views found above, so they must run after the findViewById calls.
        setTypographyStylesForDialog()
        setLocalizationDataForDialog()
        // The close icon reports onDismiss before closing; a successful send reports
        // onConfirmationReceived instead.
        closeIcon.setOnClickListener {
            onConfirmationListener?.onDismiss()
            dismiss()
        }
        mSendMail.setOnClickListener(submitQuestionListener)
    }

    private fun setTypographyStylesForDialog() {
        inputFieldAskSupplier.setInputFieldHeaderTypographyStyle(Constants.BODY_14R)
        inputFieldAskSupplier.setSecondaryTextTypographyStyle(Constants.INPUT_TEXT_16R)
        inputFieldAskSupplier.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
    }

    /**
     * Texts are set only when the host is a VdbBaseActivity; otherwise the layout's own texts
     * remain.
     */
    private fun setLocalizationDataForDialog() {
        if(activity is VdbBaseActivity) {
            mToolbarTitle.setText(
                (activity as VdbBaseActivity).getLocalizedString("ask_supplier")
            )
            val helpQuerySupplier: String =
                (activity as VdbBaseActivity)
                    .getLocalizedString("help_query_supplier")
            val pleaseEmailThemBelow: String =
                (activity as VdbBaseActivity)
                    .getLocalizedString("please_email_them_below")
            // Joins the two localized lines with a newline into a single header, for example "Need
            // help?" and "Email below" become two lines.
            val message = String.format("%s\n%s", helpQuerySupplier, pleaseEmailThemBelow)
            inputFieldAskSupplier.setInputFieldHeaderText(message)
            mSendMail.setBtnText((activity as VdbBaseActivity).getLocalizedString("send_email"))
        }
    }

    /**
     * The size is applied in onStart because the dialog window exists by then. Width is the real
     * screen width minus parseDpValues(32), and height is parseDpValues(500). For example, if
     * parseDpValues(32) returns 96 on a 1080-pixel screen, the width is 984.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val outMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getRealMetrics(outMetrics)
            val width = outMetrics.widthPixels - ViewUtils.parseDpValues(32)
            val height = ViewUtils.parseDpValues(500)
            dialog.window?.setLayout(width, height)
        }
    }

    private val inputFieldTextWatcher: TextWatcher = object : TextWatcher {
        // Guards against re-entry while the trim check runs; the check itself never edits s.
        private var isEditing = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}


        /**
         * This method is called to notify you that, somewhere within
         * `s`, the text has been changed.
         * It is legitimate to make further changes to `s` from
         * this callback, but be careful not to get yourself into an infinite
         * loop, because any changes you make will cause this method to be
         * called again recursively.
         * (You are not told where the change took place because other
         * afterTextChanged() methods may already have made other changes
         * and invalidated the offsets.  But if you need to know here,
         * you can use [Spanned.setSpan] in [.onTextChanged]
         * to mark your place and then look up from here where the span
         * ended up.
         */
        override fun afterTextChanged(s: Editable) {
            // Empty text disables sending at once without running the trim scan.
            if (TextUtils.isEmpty(s.toString())) {
                mSendMail.setEnabled(false)
            } else {
                if (!isEditing) {
                    isEditing = true
                    val text = s.toString()
                    // The scan trims the text in place with two indices instead of allocating a
                    // trimmed copy. Any character at or below the space character counts as blank,
                    // so control characters are treated as blank too.
                    var startTrim = 0
                    var endTrim = text.length - 1
                    var startChecking = true

                    // Skip whitespace at both ends of the text
                    while (startTrim <= endTrim) {
                        // Phase one advances startTrim past leading blanks. Once a non-blank
                        // character is found, phase two moves endTrim back past trailing blanks.
                        val checkChar = if (startChecking) text[startTrim] <= ' ' else text[endTrim] <= ' '

                        if (startChecking) {
                            if (!checkChar) startChecking = false else startTrim++
                        } else {
                            if (!checkChar) {
                                break
                            } else {
                                endTrim--
                            }
                        }
                    }

                    // For "  hi ", startTrim stops at 2, endTrim drops from 4 to 3, and "hi"
                    // enables the button. For "   ", startTrim passes endTrim at 3 > 2, so
                    // subSequence(3,3) is empty and the button is disabled.
                    setInputFieldEnabled(!TextUtils.isEmpty(text.subSequence(startTrim, endTrim + 1).toString()))
                    isEditing = false
                }
            }
        }
    }

    /**
     * Callback for the host: onConfirmationReceived gets the stored item (possibly null) after a
     * successful send, and onDismiss fires only from the close icon.
     */
    interface onConfirmation {
        fun onConfirmationReceived(item: Item?)
        fun onDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before the dialog's content is set, which is why it
        // is done here and not in onViewCreated.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // SOFT_INPUT_ADJUST_NOTHING keeps the fixed-size window from resizing or panning when the
        // keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        window?.setBackgroundDrawable(ViewUtils.getPopUpBackGround(mColors.main_bg_color))
        return dialog
    }

    companion object {

        @JvmStatic
        fun newInstance(): AskSupplierDialog {
            return AskSupplierDialog()
        }
    }

}
