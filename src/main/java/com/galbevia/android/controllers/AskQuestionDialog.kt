/*
 * Shows a dialog where the user asks a question about a stock item and sends it to the server. The
 * caller builds it with newInstance and passes in location, item id, configuration maps and the
 * review-page state through setters before the view exists. onViewCreated binds the views, styles
 * them and then does one of two things: for signed users it fills in location contact details, and
 * for public users it builds up to three contact inputs from a custom menu. A shared text watcher
 * enables the submit button only while the required fields hold text. The click listener first
 * checks the email for public users, then sends either a single stock-item request or a bulk
 * review request, and on success shows a confirmation whose OK button closes the dialog.
 */
package com.galbevia.android.controllers

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.RequestAdditionalAttributes
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockItemRequest
import com.sylelia.android.data.StockItemResponse
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.ViewUtils

import java.util.Arrays
import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

/**
 * Every input reaches this fragment through setters rather than an arguments bundle, so the fields
 * below hold the only copy of what the dialog was opened for.
 */
class AskQuestionDialog : VdbBaseDialogFragment() {

    /**
     * Read by setDataForDialog and getStockItemRequest; being lateinit, reading it before
     * setCurrentLocation throws.
     */
    private lateinit var mCurrentLocation: NewLocation
    private lateinit var mItem: Item
    /**
     * Maps configurator keys to chosen options; the caller's map is kept by reference, not copied,
     * so the caller's later changes still reach the request.
     */
    private var jewelrySelectorParamObject: HashMap<String, Any> = HashMap()
    /**
     * Maps personalization keys to text; entries with empty text are not sent.
     */
    private var personalizationMap: HashMap<String, String> = HashMap()
    /**
     * Sent as stock_item_id; stays 0 when setItemId is never called.
     */
    private var itemId: Int = 0
    private lateinit var mToolbarTitle: VdbTextWidget
    private lateinit var closeIcon: ImageView
    private lateinit var mOfficeNumber: InfoWidget
    private lateinit var mMobileNumber: InfoWidget
    private lateinit var mContactPerson: InfoWidget
    private lateinit var mSubmitQuestion: VdbButtonWidget
    private lateinit var inputFieldAskQuestion: VdbInputField
    private lateinit var container: ConstraintLayout
    lateinit var inputFieldName: VdbInputField
    lateinit var inputFieldEmail: VdbInputField
    lateinit var inputFieldPhoneNumber: VdbInputField
    /**
     * Decides in every submit branch whether the bulk review endpoint or the single stock-item
     * endpoint is used.
     */
    private var isReviewPage: Boolean = false
    /**
     * Stays null unless setAskQuestionReviewObject is called; the safe calls below then add
     * nothing.
     */
    private var askQuestionReviewObject: JsonObject? = null
    lateinit var fieldLayout: LinearLayout

    private lateinit var mProgress: VdbProgressBar

    companion object {
        @JvmStatic
        fun newInstance(): AskQuestionDialog {
            // No arguments are attached, so the setters must be called on the returned instance
            // before it is shown.
            return AskQuestionDialog()
        }
    }

    /**
     * For public users, checkEmailValidation both validates and submits on success, so a menu with
     * an email field never reaches the branches below it. Signed users submit at once.
     */
    private val submitQuestionListener = View.OnClickListener {
        if (SignedUser.isPublicUser()) {
            // Validation targets whichever widget was tagged as the email field, not
            // inputFieldEmail itself. A tag that was never set reads as null and matches
            // nothing. Without an email field in the menu, the question goes without the check.
            if (TextUtils.equals(inputFieldName.tag?.toString(), "label_input_field_email"))
                checkEmailValidation(inputFieldName)
            else if (TextUtils.equals(inputFieldEmail.tag?.toString(), "label_input_field_email"))
                checkEmailValidation(inputFieldEmail)
            else if (TextUtils.equals(inputFieldPhoneNumber.tag?.toString(), "label_input_field_email"))
                checkEmailValidation(inputFieldPhoneNumber)
            else if (isReviewPage) {
                // With no email field, only name and phone are copied into the review object;
                // configureFieldValue gives an empty string for a field the menu did not supply.
                askQuestionReviewObject?.addProperty("name", configureFieldValue("label_input_field_name"))
                askQuestionReviewObject?.addProperty("phone", configureFieldValue("label_input_field_phone"))
                submitQuestionFromReviewPage(askQuestionReviewObject)
            } else
                submitQuestion()
        } else {
            // Signed users send the review object as given; submitQuestionFromReviewPage still
            // adds the comments.
            if (isReviewPage)
                submitQuestionFromReviewPage(askQuestionReviewObject)
            else
                submitQuestion()
        }
    }

    private val inputFieldTextWatcher: TextWatcher = object : TextWatcher {
        private var isEditing: Boolean = false
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // The button stays disabled from onViewCreated until the first edit in a watched field
        // runs this check.
        override fun afterTextChanged(s: Editable) {
            if (SignedUser.isPublicUser()) {
                // A field counts as required when its edit-text tag equals "true". Those tags come
                // from the menu item's shortName (see configureEdittext and setInputFields), so
                // the menu decides which fields are required. The first required field found blank
                // disables the button and ends the check.
                if (inputFieldName.inputFieldEditText.tag != null && inputFieldName.inputFieldEditText.tag == "true") {
                    if (inputFieldName.inputFieldEditText.text.toString().trim().isEmpty()) {
                        setSubmitButtonEnabled(false)
                        return
                    }
                }
                if (inputFieldEmail.inputFieldEditText.tag != null && inputFieldEmail.inputFieldEditText.tag == "true") {
                    if (inputFieldEmail.inputFieldEditText.text.toString().trim().isEmpty()) {
                        setSubmitButtonEnabled(false)
                        return
                    }
                }
                if (inputFieldPhoneNumber.inputFieldEditText.tag != null && inputFieldPhoneNumber.inputFieldEditText.tag == "true") {
                    if (inputFieldPhoneNumber.inputFieldEditText.text.toString().trim().isEmpty()) {
                        setSubmitButtonEnabled(false)
                        return
                    }
                }
                if (inputFieldAskQuestion.inputFieldEditText.tag != null && inputFieldAskQuestion.inputFieldEditText.tag == "true") {
                    if (inputFieldAskQuestion.inputFieldEditText.text.toString().trim().isEmpty()) {
                        setSubmitButtonEnabled(false)
                        return
                    }
                }
                // Reached only when no required field is blank; with no required fields at all,
                // any edit enables the button, even with every field empty.
                setSubmitButtonEnabled(true)
            } else {
                // Signed users have no contact fields, so only the question matters; text made
                // only of spaces, e.g. "   ", trims to empty and keeps the button disabled.
                if (inputFieldAskQuestion.inputFieldEditText.text.toString().trim().isEmpty()) {
                    setSubmitButtonEnabled(false)
                    return
                }
                setSubmitButtonEnabled(true)
            }
        }
    }

    fun getJewelrySelectorParamObject(): HashMap<String, Any> {
        return jewelrySelectorParamObject
    }

    /**
     * Replaces the map reference, exactly as jewelryConfigData does.
     */
    fun setJewelrySelectorParamObject(jewelrySelectorParamObject: HashMap<String, Any>) {
        this.jewelrySelectorParamObject = jewelrySelectorParamObject
    }

    fun getPersonalizationMap(): HashMap<String, String> {
        return personalizationMap
    }

    fun setPersonalizationMap(personalizationMap: HashMap<String, String>) {
        this.personalizationMap = personalizationMap
    }

    /**
     * The widget passed in is whichever one carries the email menu tag, which may be
     * inputFieldName or inputFieldPhoneNumber rather than inputFieldEmail.
     */
    fun checkEmailValidation(inputFieldEmail: VdbInputField) {
        val mailString = inputFieldEmail.text.toString()
        val emails = mailString.split("\\s+|, *|; *".toRegex()).toTypedArray()
        Timber.d(Arrays.toString(emails))
        val isMailValid = isMailValid(emails)
        if (!isMailValid)
            // An invalid address only sets an error on the field and sends nothing; the user must
            // press submit again.
            inputFieldEmail.setError(getLocalizedString("enter_valid_email"))
        else {
            // On a review page the three contact values and the question text are copied into the
            // review object before the bulk request is sent.
            if (isReviewPage) {
                askQuestionReviewObject?.addProperty("name", configureFieldValue("label_input_field_name"))
                askQuestionReviewObject?.addProperty("email", configureFieldValue("label_input_field_email"))
                askQuestionReviewObject?.addProperty("phone", configureFieldValue("label_input_field_phone"))
                askQuestionReviewObject?.addProperty("comments", inputFieldAskQuestion.text.toString())
                submitQuestionFromReviewPage(askQuestionReviewObject)
            } else
                submitQuestion()
        }
    }

    fun isMailValid(emails: Array<String>): Boolean {
        // Kotlin's split keeps empty pieces, so an empty field gives one empty entry rather than
        // none and is handled by the single-entry branch, which shows the empty-email message.
        if (emails.size == 0) {
            Toast.makeText(context, getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show()
            return false
        } else if (emails.size == 1) {
            val emailId: String = emails[0]
            // A single entry must match the platform email pattern in full, ignoring case; an
            // empty entry gets the empty message and a malformed one is named in the toast.
            if (!Pattern.compile(android.util.Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE).matcher(emailId).matches()) {
                if (TextUtils.isEmpty(emailId)){
                    Toast.makeText(context, getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(context, String.format(getLocalizedString("email_not_valid"), emailId), Toast.LENGTH_SHORT).show()
                }
                return false
            }
        } else {
            for (emailId in emails) {
                if (!Pattern.compile(android.util.Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE).matcher(emailId).matches() && !TextUtils.isEmpty(emailId)) {
                    Toast.makeText(context, String.format(getLocalizedString("email_not_valid"), emailId), Toast.LENGTH_SHORT).show()
                    return false
                }
            }
        }
        return true
    }

    private fun submitQuestion() {
        // Shown here and hidden again in both callback branches.
        mProgress.visibility = View.VISIBLE
        val call = Api.getService().stockItemRequest(getStockItemRequest())
        // The super calls let VDBCallback run its own handling before the progress bar is hidden.
        call.enqueue(object : VDBCallback<StockItemResponse?>(activity) {
            override fun onResponse(call: Call<StockItemResponse?>, response: Response<StockItemResponse?>) {
                super.onResponse(call, response)
                // The progress bar is hidden on every response. The confirmation is shown only when the response succeeds and has a body.
                mProgress.visibility = View.GONE
                if (response.isSuccessful && response.body() != null) {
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
     * Contact fields are sent only for public users. They are looked up by menu name through
     * configureFieldValue, so a field the menu left out is sent as an empty string.
     */
    private fun getStockItemRequest(): StockItemRequest {
        val stockItemRequest = StockItemRequest()
        if (SignedUser.isPublicUser()) {
            stockItemRequest.email = configureFieldValue("label_input_field_email")
            stockItemRequest.phone = configureFieldValue("label_input_field_phone")
            stockItemRequest.name = configureFieldValue("label_input_field_name")
        }
        // The type comes from the base-class flags checked in getAskRequestType.
        stockItemRequest.request_type = getAskRequestType()
        stockItemRequest.stock_item_id = itemId
        stockItemRequest.comments = inputFieldAskQuestion.text.toString()
        stockItemRequest.price_mode = mPriceMode
        stockItemRequest.location_id = mCurrentLocation.id
        // additionalAttributes is not created here when both maps are empty.
        if (jewelrySelectorParamObject.isNotEmpty()) {
            stockItemRequest.additionalAttributes = RequestAdditionalAttributes()
            stockItemRequest.additionalAttributes.config = JsonObject()
            val entries = jewelrySelectorParamObject.entries
            for ((key, option) in entries) {
                // Only ConfiguratorOptionValue entries send their value; any other object, e.g. a
                // plain String, is still sent under its key, but as an empty string.
                if (option is ConfiguratorOptionValue)
                    stockItemRequest.additionalAttributes.config.addProperty(key, (option).value)
                else
                    stockItemRequest.additionalAttributes.config.addProperty(key, "")
            }
        }
        // additionalAttributes is created again only when the config block above did not already
        // create it, so both blocks share one object.
        if (personalizationMap.isNotEmpty()) {
            if (stockItemRequest.additionalAttributes == null)
                stockItemRequest.additionalAttributes = RequestAdditionalAttributes()
            stockItemRequest.additionalAttributes.personalization = JsonObject()
            val entries = personalizationMap.entries
            for ((key, personalization) in entries) {
                // Blank values are left out, so a map whose values are all empty still sends an
                // empty personalization object.
                if (!TextUtils.isEmpty(personalization))
                    stockItemRequest.additionalAttributes.personalization.addProperty(key, personalization)
            }
        }
        return stockItemRequest
    }

    /**
     * Finds the widget whose tag equals the given menu name and returns its text. For example, if
     * setInputFields put the email item into inputFieldName, asking for "label_input_field_email"
     * returns inputFieldName's text. Returns an empty string when no widget carries that name.
     */
    fun configureFieldValue(field_value: String): String {
        return if (TextUtils.equals(field_value, inputFieldEmail.tag?.toString())) {
            inputFieldEmail.text.toString()
        } else if (TextUtils.equals(field_value, inputFieldPhoneNumber.tag?.toString())) {
            inputFieldPhoneNumber.text.toString()
        } else if (TextUtils.equals(field_value, inputFieldName.tag?.toString())) {
            inputFieldName.text.toString()
        } else
            ""
    }

    private fun getAskRequestType(): String {
        return when {
            // Checked in this order, so an item flagged as both diamond and lab-grown is sent as
            // "diamond_ask".
            mIsDiamond -> "diamond_ask"
            mIsLabGrown -> "lab_grown_diamond_ask"
            mIsGem -> "gemstone_ask"
            else -> "jewelry_ask"
        }
    }


    fun setItem(item: Item) {
        mItem = item
    }

    /**
     * setCurrentLocation must be called before the view is created for non-public users, because
     * setDataForDialog reads it, and before submitting, because the request carries its id.
     */
    fun setCurrentLocation(currentLocation: NewLocation) {
        mCurrentLocation = currentLocation
    }

    /**
     * Same effect as setJewelrySelectorParamObject; the map is kept by reference.
     */
    fun jewelryConfigData(jewelrySelectorParamObject: HashMap<String, Any>) {
        this.jewelrySelectorParamObject = jewelrySelectorParamObject
    }

    fun jewelryPersonalizationData(personalizationMap: HashMap<String, String>) {
        this.personalizationMap = personalizationMap
    }

    fun setItemId(itemId: Int) {
        this.itemId = itemId
    }

    /**
     * Set this together with setAskQuestionReviewObject; with a null review object, Gson stores
     * JSON null under bulk_request.
     */
    fun isReviewPage(isReviewPage: Boolean) {
        this.isReviewPage = isReviewPage
    }

    fun setAskQuestionReviewObject(askQuestionReviewObject: JsonObject) {
        this.askQuestionReviewObject = askQuestionReviewObject
    }

    /**
     * The review object is changed in place, so the caller's object also ends up holding the
     * comments added here.
     */
    private fun submitQuestionFromReviewPage(reviewObject: JsonObject?) {
        val bulkRequest = JsonObject()
        reviewObject?.addProperty("comments", inputFieldAskQuestion.text.toString())
        // The server receives the review object wrapped as {"bulk_request": {...}}.
        bulkRequest.add("bulk_request", reviewObject)
        mProgress.visibility = View.VISIBLE
        val call = Api.getService().checkOutJewelryBuilder(bulkRequest)
        // Unlike submitQuestion, requireActivity throws if the fragment is detached when the
        // request starts.
        call.enqueue(object : VDBCallback<StockItemResponse?>(requireActivity()){
            override fun onResponse(call: Call<StockItemResponse?>, response: Response<StockItemResponse?>) {
                super.onResponse(call, response)
                mProgress.visibility = View.GONE
                // Success here needs only a successful status; unlike submitQuestion, the body is
                // not checked.
                if (response.isSuccessful) {
                    showConfirmationDialog()
                }
            }

            override fun onFailure(call: Call<StockItemResponse?>, t: Throwable) {
                super.onFailure(call, t)
                mProgress.visibility = View.GONE
            }
        })
    }

    fun showConfirmationDialog() {
        // Returns quietly when the fragment is no longer attached, for example when the response
        // arrives after the dialog was closed.
        val activity = activity ?: return
        if (!activity.isDestroyed && !activity.isFinishing) {
            val builder = MaterialDialog.Builder(activity)
            builder.content(getLocalizedString("submit_question_confirmation_message"))
            builder.contentGravity(GravityEnum.CENTER)
            builder.positiveText(getLocalizedString("okay"))
            // OK closes the confirmation and then this fragment, which ends the flow.
            builder.onPositive { dialog, _ ->
                dialog.dismiss()
                dismiss()
            }
            // Back press and outside touch cannot close the confirmation, so the OK handler is the
            // only way it closes, and it also closes this dialog.
            builder.cancelable(false)
            builder.positiveColorRes(R.color.default_purple_color)
            builder.show()
        }
    }

    private fun setSubmitButtonEnabled(enable: Boolean) {
        mSubmitQuestion.isEnabled = enable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt dialog has lost the item and location it was opened for, so it closes before
        // showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_ask_question, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because every later step uses the lateinit views it assigns.
        bindViews(view)
        inputFieldAskQuestion.addTextWatchers(inputFieldTextWatcher)
        // Disabled before any text is entered; only the text watcher enables it.
        setSubmitButtonEnabled(false)
        // The background is mutated before tinting, so the color filter does not change the shared
        // drawable used by other views.
        container.background = CustomSettings.setDrawableColorFilter(container.background.mutate(), mColors.main_bg_color, PorterDuff.Mode.MULTIPLY)
        closeIcon.setColorFilter(mColors.main_bg_icon_color)
        closeIcon.layoutParams.height = ViewUtils.parseDpValues(32)
        closeIcon.layoutParams.width = ViewUtils.parseDpValues(32)
        closeIcon.requestLayout()
        setTypographyStylesForDialog()
        setLocalizationDataForDialog()
        setDataForDialog()
        closeIcon.setOnClickListener { dismiss() }
        mSubmitQuestion.setOnClickListener(submitQuestionListener)
        // Runs last, so menu text replaces defaults set above, such as the question header set in
        // setLocalizationDataForDialog.
        if (SignedUser.isPublicUser()) {
            setInputFields()
        }
    }

    private fun setInputFields() {
        // With no matching menu, no contact fields appear, the question stays optional for public
        // users, and the button keeps the text the layout gives it.
        val customMenu = mCustomMenu.getSearchItem(mCustomMenu.askQuestionPublicInput, "ask_question_input_field", mProductTypeString)
        if (customMenu != null) {
            val menuObject = DataUtils.filteredMenuItemsOnPriceMode(customMenu.menuItems,mPriceMode)
            for (objCustomMenu in menuObject) {
                // The question field and the button are set up in place; every other menu item
                // takes the next free contact widget.
                if (TextUtils.equals("label_input_field_question", objCustomMenu.name.toString()) ||
                        TextUtils.equals("label_button_ask_question", objCustomMenu.name.toString())) {
                    val isQuestionField = TextUtils.equals("label_input_field_question", objCustomMenu.name.toString())
                    if (isQuestionField) {
                        inputFieldAskQuestion.setInputFieldHeaderText(objCustomMenu.longName.toString())
                        // The edit-text tag set to shortName is what the text watcher reads as the
                        // required flag.
                        inputFieldAskQuestion.tag = objCustomMenu.shortName.toString()
                        inputFieldAskQuestion.inputFieldEditText.tag = objCustomMenu.shortName.toString()
                    } else if (TextUtils.equals("label_button_ask_question", objCustomMenu.name.toString())) {
                        mSubmitQuestion.setBtnText(objCustomMenu.longName.toString())
                    }
                } else {
                    var isAvailable = false

                    // Widgets are filled in the fixed order name, email, phone, whatever the item
                    // is. For example, a menu listing email first puts the email field into
                    // inputFieldName, and later lookups find it by tag. Once all three are
                    // visible, any further item gets no widget and is dropped.
                    if (inputFieldName.visibility == View.GONE) {
                        configureEdittext(inputFieldName, objCustomMenu)
                        inputFieldName.visibility = View.VISIBLE
                        isAvailable = true
                    } else if (inputFieldEmail.visibility == View.GONE) {
                        configureEdittext(inputFieldEmail, objCustomMenu)
                        inputFieldEmail.visibility = View.VISIBLE
                        isAvailable = true
                    } else if (inputFieldPhoneNumber.visibility == View.GONE) {
                        configureEdittext(inputFieldPhoneNumber, objCustomMenu)
                        inputFieldPhoneNumber.visibility = View.VISIBLE
                        isAvailable = true
                    }
                    if (isAvailable) {
                        fieldLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun configureEdittext(inputField: VdbInputField, obj_customMenu: CustomMenu.MenuItem) {
        // Names other than these three keep the default input type but still get the hint, tags
        // and watcher.
        when (obj_customMenu.name) {
            "label_input_field_name" -> {
                inputField.inputFieldEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            }
            "label_input_field_phone" -> {
                inputField.inputFieldEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_CLASS_PHONE
                // Only digits and a dot can be typed, so characters such as "+" or spaces are
                // rejected.
                inputField.inputFieldEditText.keyListener = DigitsKeyListener.getInstance("0123456789.")
            }
            "label_input_field_email" -> {
                inputField.inputFieldEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
        inputField.setHint(obj_customMenu.longName)
        // The widget tag holds the menu name, which configureFieldValue and the submit listener
        // match; the edit-text tag holds shortName, which the watcher reads.
        inputField.tag = obj_customMenu.name
        inputField.inputFieldEditText.tag = obj_customMenu.shortName
        // All configured fields share one watcher, so an edit to any of them rechecks every
        // required field.
        inputField.inputFieldEditText.addTextChangedListener(inputFieldTextWatcher)
    }

    private fun bindViews(view: View) {
        mProgress = view.findViewById(R.id.progress_bar) as VdbProgressBar
        mToolbarTitle = view.findViewById(R.id.toolbar_title) as VdbTextWidget
        closeIcon = view.findViewById(R.id.close) as ImageView
        mOfficeNumber = view.findViewById(R.id.office) as InfoWidget
        mMobileNumber = view.findViewById(R.id.mobile) as InfoWidget
        mContactPerson = view.findViewById(R.id.contact_person) as InfoWidget
        mSubmitQuestion = view.findViewById(R.id.submit_question) as VdbButtonWidget
        inputFieldAskQuestion = view.findViewById(R.id.input_field_ask_question) as VdbInputField
        container = view.findViewById(R.id.container) as ConstraintLayout
        inputFieldName = view.findViewById(R.id.input_field_name) as VdbInputField
        inputFieldEmail = view.findViewById(R.id.input_field_email) as VdbInputField
        inputFieldPhoneNumber = view.findViewById(R.id.input_field_phone_number) as VdbInputField
        fieldLayout = view.findViewById(R.id.fieldsLayout) as LinearLayout
    }

    private fun setTypographyStylesForDialog() {
        inputFieldAskQuestion.setInputFieldHeaderTypographyStyle(Constants.BODY_14R)
        inputFieldAskQuestion.setSecondaryTextTypographyStyle(Constants.INPUT_TEXT_16R)
        inputFieldAskQuestion.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
    }

    private fun setLocalizationDataForDialog() {
        // When the host is not a VdbBaseActivity, nothing in this method runs and the views keep
        // their layout text.
        val activity = activity
        if (activity is VdbBaseActivity) {
            mToolbarTitle.text = activity.getLocalizedString("ask_a_question")
            mContactPerson.keyText = (activity.getLocalizedString("contact"))
            mOfficeNumber.keyText = (activity.getLocalizedString("office"))
            mMobileNumber.keyText = (activity.getLocalizedString("mobile"))
            inputFieldAskQuestion.setInputFieldHeaderText((activity.getLocalizedString("help_query")))
            // Public users get their button text from the menu in setInputFields, so only signed
            // users get the localized text here.
            if (SignedUser.isPublicUser()) {
                inputFieldName.inputFieldEditText.gravity = Gravity.LEFT
                inputFieldEmail.inputFieldEditText.gravity = Gravity.LEFT
                inputFieldPhoneNumber.inputFieldEditText.gravity = Gravity.LEFT
            } else {
                mSubmitQuestion.setBtnText((activity.getLocalizedString("submit_question")))
            }
        }
    }

    private fun setDataForDialog() {
        if (!SignedUser.isPublicUser()) {
            // The contact row is only ever made visible here; with an empty name it keeps its
            // layout visibility.
            if (!TextUtils.isEmpty(mCurrentLocation.contactPerson)) {
                mContactPerson.valueText = mCurrentLocation.contactPerson
                mContactPerson.visibility = View.VISIBLE
            }


            val officePhone = StringBuilder()
            // The country code gets a "+" prefix only when present, e.g. code "44" and phone
            // "2071234567" give "+442071234567"; with no code the phone is used as is.
            officePhone.append(if (TextUtils.isEmpty(mCurrentLocation.contactPhoneCountryCode)) "" else ("+" + mCurrentLocation.contactPhoneCountryCode))
            officePhone.append(mCurrentLocation.getofficePhone())
            mOfficeNumber.setTextToDial(officePhone.toString())

            val mobilePhone = StringBuilder()
            mobilePhone.append(if (TextUtils.isEmpty(mCurrentLocation.mobilePhoneCountryCode)) "" else ("+" + mCurrentLocation.mobilePhoneCountryCode))
            mobilePhone.append(mCurrentLocation.mobilePhone)
            mMobileNumber.valueText = mobilePhone.toString()

            // The office row is hidden in green mode or when the location has no office phone.
            if (mGreenMode || TextUtils.isEmpty(mCurrentLocation.getofficePhone())) {
                mOfficeNumber.visibility = View.GONE
            } else {
                mOfficeNumber.visibility = View.VISIBLE
            }
            // The mobile row shows only in white mode with a non-empty mobile number; the early
            // return skips the hide below, and every other case ends hidden.
            if (mWhiteMode) {
                if (!TextUtils.isEmpty(mCurrentLocation.mobilePhone)) {
                    mMobileNumber.visibility = View.VISIBLE
                    return
                }
            }

            mMobileNumber.visibility = View.GONE
        }
    }


    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
            // The real metrics include system bars, so this is the full screen width; if there is
            // no activity, the metrics keep their zero default.
            val mWidth : Int = metrics.widthPixels
            // calculate window width by subtracting padding
            val mDialogWidth = mWidth - ViewUtils.parseDpValues(32)

            // For example, with a 1080-pixel screen and parseDpValues(32) returning 96, the window
            // is set to 984 pixels wide, and its height wraps the content.
            dialog.window?.setLayout(mDialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = super.onCreateDialog(savedInstanceState)
        // Must be requested before the dialog's content is shown, so it is done while the dialog
        // is being created.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The keyboard neither resizes nor pans the window, so it may cover the lower fields.
        mDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        mDialog.window?.setBackgroundDrawable(ViewUtils.getPopUpBackGround(mColors.main_bg_color))
        return mDialog
    }
}
