/*
 * Shows the vendor contact details for an item passed in the fragment arguments, lets the user
 * dial or email the vendor, and lets them send a question. onCreateView binds the views, reads the
 * item, picks a vendor location through initVendorView and fills the header, location, email and
 * phone rows from it. For public users, setInputFields fills up to three contact slots from the
 * custom menu, and a shared text watcher turns the submit button on and off. The submit listener
 * checks the email slot and then asks the host ContactActivity to submit, while
 * getStockItemRequest reads the fields back by their view tags. The chosen location, receiverEmail
 * and the tracker map are shared by the display, share, email and tracking code, so initVendorView
 * has to run before any of them.
 */
package com.galbevia.android.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.DeepLinkResponse
import com.sylelia.android.data.Item
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockItemRequest
import com.galbevia.android.ContactActivity
import com.galbevia.android.R
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCustomInfoLayout
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.fragments.bmh.BMHBaseFragment
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils

import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Locale
import java.util.regex.Pattern

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

/**
 * Also acts as the click listener for the email, office and mobile rows, which onClick tells apart
 * by view id.
 */
class ContactFragment : BMHBaseFragment(), View.OnClickListener {
    lateinit var emailLayout: LinearLayout
    lateinit var officeCallLayout: LinearLayout
    lateinit var fieldsLayout: LinearLayout
    lateinit var diamondInfoBackground: View
    lateinit var contactPerson: InfoWidget
    lateinit var vendorWidget: InfoWidget
    lateinit var vendorLocationLayout: View
    lateinit var vendorChangeLocation: VdbButtonWidget
    lateinit var vendorAddress: InfoWidget
    lateinit var vendorCity: InfoWidget
    lateinit var vendorState: InfoWidget
    lateinit var vendorZip: InfoWidget
    lateinit var vendorCountry: InfoWidget
    lateinit var emailWidget: InfoWidget
    lateinit var officeNumberWidget: InfoWidget
    lateinit var mobileNumberWidget: InfoWidget
    lateinit var customInfoLayout: VdbCustomInfoLayout
    lateinit var inputFieldAskQuestion: VdbInputField
    lateinit var inputFieldName: VdbInputField
    lateinit var inputFieldEmail: VdbInputField
    lateinit var inputFieldPhoneNumber: VdbInputField
    lateinit var submitQuestion: VdbButtonWidget
    /**
     * Comes from the "diamond" argument in onCreateView, and nearly every method reads it, so
     * nothing that touches the vendor rows can run before that assignment.
     */
    lateinit var mItem: Item
    var searchParams: SearchParams? = null
    lateinit var rootView: View
    lateinit var phoneCallLayout: LinearLayout
    lateinit var mVendorInfoContainer: View
    /**
     * initVendorView sets this and mCurrentSelectedLocation to the same location each time it
     * runs; setLocation reports this one to the activity, while setTrackerMap reads the other.
     */
    private var currentLocation: NewLocation? = null
    private var mCurrentSelectedLocation: NewLocation? = null
    /**
     * Weak so the fragment does not keep the host alive; the submit and confirmation code
     * dereferences it with !! and expects the activity to still be there.
     */
    private var activityRef: WeakReference<ContactActivity>? = null
    /**
     * setTrackerMap clears and rebuilds this before each tracked event, so any extra key such as
     * button_click_type has to be added after that call.
     */
    private val trackerPropertiesMap = HashMap<String, Any?>()
    /**
     * Set only in initVendorView, when the email row is shown, from the raw ";" split of the
     * contact email; the entries keep their spaces because only the displayed copy is trimmed.
     */
    private var receiverEmail: Array<String>? = null

    /**
     * One instance is attached to the question field and to every contact slot that
     * configureEdittext sets up, so any edit rechecks all four fields.
     */
    private val inputFieldTextWatcher: TextWatcher = object : TextWatcher {
        private var isEditing = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Not needed.
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Not needed.
        }

        /**
         * A "true" tag on an edit text marks a required field; the submit button stays
         * disabled while any required field is blank.
         * @param s the text after the change.
         */
        override fun afterTextChanged(s: Editable) {

            // Checked in a fixed order, and the first required field that is blank after trimming
            // disables the button. For example, a required name holding "  " disables submit even
            // when the question has text. A field whose edit-text tag is not "true" never blocks.
            if (inputFieldName.inputFieldEditText.tag == "true"
                    && inputFieldName.inputFieldEditText.text.toString().trim().isEmpty()) {
                setSubmitButtonEnabled(false)
            } else if (inputFieldEmail.inputFieldEditText.tag == "true"
                    && inputFieldEmail.inputFieldEditText.text.toString().trim().isEmpty()) {
                setSubmitButtonEnabled(false)
            } else if (inputFieldPhoneNumber.inputFieldEditText.tag == "true"
                    && inputFieldPhoneNumber.inputFieldEditText.text.toString().trim().isEmpty()) {
                setSubmitButtonEnabled(false)
            } else if (inputFieldAskQuestion.inputFieldEditText.tag == "true"
                    && inputFieldAskQuestion.inputFieldEditText.text.toString().trim().isEmpty()) {
                setSubmitButtonEnabled(false)
            } else {
                setSubmitButtonEnabled(true)
            }
        }
    }

    private fun setSubmitButtonEnabled(enable: Boolean) {
        submitQuestion.isEnabled = enable
    }

    fun isMailValid(emails: Array<String>): Boolean {
        //For Multiple email check
        //If email is empty
        if (emails.isEmpty()) {
            Toast.makeText(context, getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show()
            return false
        }
        if (emails.size == 1) {
            val emailString = emails[0]
            val matcher = Pattern.compile(Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE)
                    .matcher(emailString)
            val isFullEmailValid = matcher.matches()
            if (!isFullEmailValid) {
                if (TextUtils.isEmpty(emailString)) {
                    Toast.makeText(context, getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show()
                } else {
                    val formattedString = String.format(getLocalizedString("email_not_valid"), emailString)
                    Toast.makeText(context, formattedString, Toast.LENGTH_SHORT).show()
                }
                return false
            }
        } else {
            for (i in emails) {
                val matcher = Pattern.compile(Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE).matcher(i)
                val validater = matcher.matches()
                // Empty entries are skipped.
                if (!validater) {
                    if (!TextUtils.isEmpty(i)) {
                        val formattedString = String.format(getLocalizedString("email_not_valid"), i)
                        Toast.makeText(context, formattedString, Toast.LENGTH_SHORT).show()
                        return false
                    }
                }
            }
        }
        return true
    }

    fun CheckEmailValidation(inputFieldEmail: VdbInputField) {

        val strings = inputFieldEmail.text.toString().split("\\s+|, *|; *".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        Timber.d(Arrays.toString(strings))
        if (!isMailValid(strings)) {
            inputFieldEmail.setError(getLocalizedString("enter_valid_email"))
        } else {
            // The question is handed to the activity only after every address passes; otherwise
            // the field shows an inline error as well as the toast.
            activityRef!!.get()!!.submitQuestion()
        }
    }

    /**
     * For public users, the three contact slots are filled in menu order, so the email field can
     * be in any slot. The slot whose tag is the email menu name is validated before submitting. If
     * no slot carries that tag (the menu has no email field), the question goes without the check.
     * Other users submit without validation.
     */
    var submitQuestionListener: View.OnClickListener = View.OnClickListener { view ->
        if (checkPublicUser()) {
            if (TextUtils.equals("label_input_field_email", inputFieldName.tag?.toString())) {
                CheckEmailValidation(inputFieldName)
            } else if (TextUtils.equals("label_input_field_email", inputFieldEmail.tag?.toString())) {
                CheckEmailValidation(inputFieldEmail)
            } else if (TextUtils.equals("label_input_field_email", inputFieldPhoneNumber.tag?.toString())) {
                CheckEmailValidation(inputFieldPhoneNumber)
            } else {
                // Reached when none of the three slots carries the email menu name, for example
                // when the menu only asked for a name and a phone.
                activityRef!!.get()!!.submitQuestion()
            }
        } else {
            activityRef!!.get()!!.submitQuestion()

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a ContactActivity, because this cast throws for any other activity
        // type.
        activityRef = WeakReference<ContactActivity>(activity as ContactActivity?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The order below matters: bindViews fills the lateinit views that every later step uses,
        // and mItem has to be read before initVendorView and setData.
        rootView = inflater.inflate(R.layout.fragment_contact_diamond, container, false)
        bindViews()
        setListeners()
        setCustomSettings()
        setViewVisibility()
        // requireArguments throws when the fragment was created without arguments, so the caller
        // must always pass the "diamond" item.
        mItem = requireArguments().getParcelable<Parcelable>("diamond") as Item

        searchParams = requireArguments().getParcelable("search_param")
        currentLocation = mItem.newLocation
        // The item's own location is used first; only when it is null does initVendorView ask
        // ViewUtils to pick one from the item's location list and the search suppliers.
        initVendorView(false, null, currentLocation)
        setData()
        // initVendorView has just cleared and rebuilt the tracker map, so the click type is added
        // here, after that call, so that it reaches this event.
        trackerPropertiesMap["button_click_type"] = "link"
        TrackerUtils.trackEvent("Detail Contact Button Click", context, trackerPropertiesMap, mPriceMode, mProductTypeString)
        setTypographyStyles()
        setLocalizationData()
        //Detecting keyboardVisibility
        KeyboardVisibilityEvent.setEventListener(ViewUtils.getActivity(context), viewLifecycleOwner) {
            if (it) {
                if (inputFieldAskQuestion.hasFocus()) {
                    rootView.translationY = if (mOrangeMode) -200f else -550f
                    inputFieldAskQuestion.addEditFieldPadding(40)
                }
            } else {
                rootView.translationY = 0f
                inputFieldAskQuestion.addEditFieldPadding(0)
                inputFieldAskQuestion.clearFocus()
            }
        }

        //Text change listener for input field
        inputFieldAskQuestion.addTextWatchers(inputFieldTextWatcher)
        // This runs after setLocalizationData, so menu labels for the question header and the
        // submit button replace the localized texts set there. The button is disabled just below
        // and stays off until the watcher first runs on a text change.
        if (checkPublicUser()) {
            setInputFields()
        }
        //Disabling submit button.
        setSubmitButtonEnabled(false)

        // The vendor info block is shown only in white mode, whatever initVendorView decided for
        // the rows inside it.
        mVendorInfoContainer.visibility = if (mWhiteMode) View.VISIBLE else View.GONE

        return rootView
    }

    /**
     * Menu items are first filtered by price mode. The question-label and button-label items
     * relabel the existing widgets. Every other item goes into the first slot still GONE, in the
     * order name, email, phone. With the menu order [email, name], inputFieldName gets the email
     * setup and inputFieldEmail gets the name setup. Any item after the third slot is filled is
     * ignored.
     */
    private fun setInputFields() {
        val askQuestion = mCustomMenu.askQuestionPublicInput
        val editFields = mCustomMenu.getSearchItem(askQuestion, "ask_question_input_field", mProductTypeString)
        if (editFields != null) {
            val filteredItems = DataUtils.filteredMenuItemsOnPriceMode(
                    editFields.menuItems, mPriceMode)
            for (menuItem in filteredItems) {
                if (TextUtils.equals(
                                "label_input_field_question", menuItem.name.toString())
                        || TextUtils.equals(
                                "label_button_ask_question", menuItem.name.toString())) {
                    if (TextUtils.equals(
                                    "label_input_field_question", menuItem.name.toString())) {
                        inputFieldAskQuestion.setInputFieldHeaderText(menuItem.longName.toString())
                        // The widget tag and the edit-text tag both get the short name; the
                        // watcher reads the edit-text tag as the required flag.
                        inputFieldAskQuestion.tag = menuItem.shortName.toString()
                        inputFieldAskQuestion.inputFieldEditText.tag = menuItem.shortName.toString()
                    } else if (TextUtils.equals(
                                    "label_button_ask_question", menuItem.name.toString())) {
                        submitQuestion.setBtnText(menuItem.longName.toString())
                    }
                } else {
                    if (inputFieldName.visibility == View.GONE) {
                        configureEdittext(inputFieldName, menuItem)
                        inputFieldName.visibility = View.VISIBLE
                    } else if (inputFieldEmail.visibility == View.GONE) {
                        configureEdittext(inputFieldEmail, menuItem)
                        inputFieldEmail.visibility = View.VISIBLE
                    } else if (inputFieldPhoneNumber.visibility == View.GONE) {
                        configureEdittext(inputFieldPhoneNumber, menuItem)
                        inputFieldPhoneNumber.visibility = View.VISIBLE
                    }
                }
            }

        }
    }

    /**
     * Unknown menu names keep the layout's input type but still get the hint, the tags and the
     * watcher.
     */
    private fun configureEdittext(inputField: VdbInputField, menuItem: CustomMenu.MenuItem) {
        when (menuItem.name) {
            "label_input_field_phone" // Only digits and dots are allowed.

            -> {
                inputField.inputFieldEditText.inputType = InputType.TYPE_CLASS_PHONE
                inputField.inputFieldEditText.keyListener = DigitsKeyListener.getInstance("0123456789.")
            }
            "label_input_field_name"

            -> {
                inputField.inputFieldEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            }
            "label_input_field_email"

            -> {
                inputField.inputFieldEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
        // The widget tag holds the menu name, which submitQuestionListener and configureFieldValue
        // use to find a slot's purpose. The edit-text tag holds the short name, which the watcher
        // compares with "true".
        inputField.setHint(menuItem.longName)
        inputField.tag = menuItem.name
        inputField.inputFieldEditText.tag = menuItem.shortName
        inputField.inputFieldEditText.addTextChangedListener(inputFieldTextWatcher)
    }

    private fun setListeners() {
        emailLayout.setOnClickListener(this)
        phoneCallLayout.setOnClickListener(this)
        officeCallLayout.setOnClickListener(this)
        submitQuestion.setOnClickListener(submitQuestionListener)
    }

    private fun setViewVisibility() {
        // The question field and its submit button share one switch, so they are shown or hidden
        // together.
        inputFieldAskQuestion.visibility = (if (SignedUser.askQuestionEnabled()) View.VISIBLE else View.GONE)
        submitQuestion.visibility = (if (!SignedUser.askQuestionEnabled()) View.GONE else View.VISIBLE)
    }

    private fun setTypographyStyles() {
        inputFieldAskQuestion.setInputFieldHeaderTypographyStyle(Constants.BODY_14R)
        inputFieldAskQuestion.setSecondaryTextTypographyStyle(Constants.INPUT_TEXT_16R)
        inputFieldAskQuestion.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
    }

    private fun setLocalizationData() {
        inputFieldAskQuestion.setInputFieldHeaderText(getLocalizedString("help_query"))
        inputFieldAskQuestion.setSecondaryText("")
        if (checkPublicUser()) {
            // Gravity is forced left even for right-to-left locales, on the contact slots for
            // public users and on the question field for everyone.
            inputFieldName.getInputFieldEditText().setGravity(Gravity.LEFT)
            inputFieldEmail.getInputFieldEditText().setGravity(Gravity.LEFT)
            inputFieldPhoneNumber.getInputFieldEditText().setGravity(Gravity.LEFT)
        }
        inputFieldAskQuestion.getInputFieldEditText().setGravity(Gravity.LEFT)
        inputFieldAskQuestion.getInputFieldHeaderTextWidget().setGravity(Gravity.LEFT)
        submitQuestion.setBtnText(getLocalizedString("submit_question"))
    }

    private fun bindViews() {
        // Every view field is lateinit, so this must run before any other setup method touches a
        // widget.
        emailLayout = rootView.findViewById(R.id.emailLayout)
        officeCallLayout = rootView.findViewById(R.id.officeCallLayout)
        fieldsLayout = rootView.findViewById(R.id.fieldsLayout)
        phoneCallLayout = rootView.findViewById(R.id.phoneCallLayout)
        diamondInfoBackground = rootView.findViewById(R.id.headerInfoContainer)
        contactPerson = rootView.findViewById(R.id.vendor_name)
        vendorChangeLocation = rootView.findViewById(R.id.button_change_location)
        vendorWidget = rootView.findViewById(R.id.vendor_location)
        vendorLocationLayout = rootView.findViewById(R.id.vendor_location_layout)
        vendorAddress = rootView.findViewById(R.id.vendor_address)
        vendorCity = rootView.findViewById(R.id.vendor_city)
        vendorState = rootView.findViewById(R.id.vendor_state)
        vendorZip = rootView.findViewById(R.id.vendor_zip)
        vendorCountry = rootView.findViewById(R.id.vendor_country)
        emailWidget = rootView.findViewById(R.id.emailWidget)
        officeNumberWidget = rootView.findViewById(R.id.officeNumberWidget)
        mobileNumberWidget = rootView.findViewById(R.id.mobileNumberWidget)
        customInfoLayout = rootView.findViewById(R.id.headerInfo)
        inputFieldAskQuestion = rootView.findViewById(R.id.input_field_ask_question)
        inputFieldName = rootView.findViewById(R.id.input_field_name)
        inputFieldEmail = rootView.findViewById(R.id.input_field_email)
        inputFieldPhoneNumber = rootView.findViewById(R.id.input_field_phone_number)
        submitQuestion = rootView.findViewById(R.id.submit_question)
        mVendorInfoContainer = rootView.findViewById<View>(R.id.vendor_info_container)
    }

    private fun setCustomSettings() {
        val shapeDrawable = ResourcesCompat.getDrawable(resources, R.drawable.white_thin_rect_transparent_background, requireActivity().theme)!!
        val unwrappedDrawable = shapeDrawable.mutate()
        unwrappedDrawable.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY)
    }

    private fun initVendorView(isSelectedFromLocationDialog: Boolean, selectedLocation: String?,
                               receivedLocation: NewLocation?) {
        // Copies the item's locations into a list; its size decides whether the change-location
        // button and the location name row appear, and an empty list hides the whole location
        // layout.
        val list = ArrayList(mItem.locations)
        var newLocation: NewLocation? = null
        // A location passed in wins. Otherwise, for example after a dialog pick where the received
        // location is null, ViewUtils resolves one from the list, the selected name and the search
        // suppliers.
        newLocation = receivedLocation ?: ViewUtils.getStoneNewLocation(list, mItem,
                isSelectedFromLocationDialog, selectedLocation, searchParams?.suppliers)
        currentLocation = newLocation
        mCurrentSelectedLocation = newLocation
        // The tracker map is rebuilt for the new location before any row is filled, so later
        // events report the location now on screen.
        setTrackerMap()
        if (currentLocation != null) {
            val contact = newLocation!!.contactPerson
            if (!TextUtils.isEmpty(contact)) {
                contactPerson.setKeyText(getLocalizedString("contact"))
                contactPerson.setValueText(newLocation.contactPerson)
                contactPerson.visibility = (if (TextUtils.isEmpty(newLocation.contactPerson)) View.GONE else View.VISIBLE)
            } else {
                contactPerson.visibility = View.GONE
            }
        }
        vendorChangeLocation.setBtnText(getLocalizedString("change_location"))
        // Switching locations is offered only when the item has more than one location;
        // showLocations checks the same condition again.
        vendorChangeLocation.setVisibility(if (list.size > 1) View.VISIBLE else View.GONE)
        vendorChangeLocation.setOnClickListener { showLocations() }
        vendorLocationLayout.setVisibility(if (list.isEmpty()) View.GONE else View.VISIBLE)
        if (currentLocation != null) {

            vendorWidget.setKeyText(getLocalizedString("location_name"))
            // The location name row shows only when the name is non-empty and there is a choice of
            // locations, so a single-location item never shows its name here.
            vendorWidget.visibility = if (!TextUtils.isEmpty(newLocation!!.locationName) && list.size > 1) View.VISIBLE else View.GONE
            vendorWidget.setValueText(newLocation.locationName)
            vendorWidget.setMultiLine()

            val address = newLocation.streetAddress
            vendorAddress.setKeyText(getLocalizedString("address"))
            vendorAddress.setValueText(address)
            vendorAddress.visibility = (if (TextUtils.isEmpty(address)) View.GONE else View.VISIBLE)

            val city = newLocation.city
            vendorCity.setKeyText(getLocalizedString("city"))
            vendorCity.setValueText(city)
            vendorCity.visibility = (if (TextUtils.isEmpty(city)) View.GONE else View.VISIBLE)

            val state = newLocation.state
            vendorState.setKeyText(getLocalizedString("state"))
            vendorState.setValueText(state)
            vendorState.visibility = (if (TextUtils.isEmpty(state)) View.GONE else View.VISIBLE)

            val zip = newLocation.zip
            vendorZip.setKeyText(getLocalizedString("zip"))
            vendorZip.setValueText(zip)
            vendorZip.setVisibility(if (TextUtils.isEmpty(zip)) View.GONE else View.VISIBLE)

            val country = newLocation.country
            vendorCountry.setKeyText(getLocalizedString("country"))
            vendorCountry.setValueText(country)
            vendorCountry.setVisibility(if (TextUtils.isEmpty(country)) View.GONE else View.VISIBLE)
        }

        // The vendor email row appears only when asking questions is off, a location exists, the
        // location has a contact email, and white mode is on; every other path hides it.
        if (!SignedUser.askQuestionEnabled()) {
            if (currentLocation != null) {
                val contactEmail = newLocation!!.contactEmail
                if (!TextUtils.isEmpty(contactEmail) && mWhiteMode) {
                    emailWidget.setMultiLine()
                    emailWidget.setKeyText(getLocalizedString("email"))
                    val sb = StringBuilder()
                    val emails = contactEmail!!.split(";").toTypedArray()
                    for (email in emails) {
                        sb.append(email.trim({ it <= ' ' })).append("\n")
                    }
                    receiverEmail = emails
                    //hide supplier email check
                    val hideSupplierMessage = mCustomMenu.maskSupplierEmail
                    // When the mask item is visible for this price mode and has a long name, that
                    // text replaces the address list, the row becomes 50 dp high and the key label
                    // is hidden. receiverEmail is still set, so the email intent keeps the real
                    // recipients.
                    if (hideSupplierMessage != null) {
                        val s = ViewUtils.getItemVisibility(hideSupplierMessage, mPriceMode)
                        if (s) {
                            val longName = hideSupplierMessage.longName
                            if (!TextUtils.isEmpty(longName)) {
                                sb.setLength(0)
                                sb.append(longName)
                                val params = emailWidget.layoutParams
                                params.height = ViewUtils.parseDpValues(50)
                                emailWidget.layoutParams = params
                                emailWidget.keyTextView.visibility = View.GONE
                                emailWidget.setGravity(Gravity.CENTER_VERTICAL)
                            }
                        }
                    }
                    emailWidget.setValueText(sb.toString())
                    // Tapping the value text or the whole row both lead to fetchDeepLink, so
                    // either one starts the email flow.
                    emailWidget.valueView.setOnClickListener { v -> fetchDeepLink() }
                    emailLayout.setVisibility(View.VISIBLE)
                } else {
                    emailLayout.setVisibility(View.GONE)
                }
            } else {
                emailLayout.setVisibility(View.GONE)
            }
        } else {
            emailLayout.setVisibility(View.GONE)
        }
        if (currentLocation != null) {
            if (!TextUtils.isEmpty(newLocation!!.getofficePhone())) {
                officeNumberWidget.setKeyText(getLocalizedString("office"))

                // The country code is shown with a "+" and a trailing space only when present, so
                // the code "1" with the number "5551234" becomes "+1 5551234". The dial button
                // later reads this text back.
                val countryCodeVisibility = if (TextUtils.isEmpty(newLocation.contactPhoneCountryCode)) "" else "+" + newLocation.contactPhoneCountryCode!! + " "
                val number = countryCodeVisibility + newLocation.getofficePhone()


                officeNumberWidget.setTextToDial(number)
                // Even with a number, the office row is visible only in white mode.
                officeCallLayout.visibility = (if (mWhiteMode && !TextUtils.isEmpty(newLocation.getofficePhone())) View.VISIBLE else View.GONE)
            } else {
                officeCallLayout.visibility = View.GONE
            }
        } else {
            officeCallLayout.visibility = View.GONE
        }
        if (currentLocation != null) {
            if (!TextUtils.isEmpty(newLocation!!.mobilePhone)) {
                mobileNumberWidget.setKeyText(getLocalizedString("mobile"))

                val countryCode = if (TextUtils.isEmpty(newLocation.mobilePhoneCountryCode)) "" else "+" + newLocation.mobilePhoneCountryCode!! + " "
                val number = countryCode + newLocation.mobilePhone

                mobileNumberWidget.setTextToDial(number)

                phoneCallLayout.visibility = (if (mWhiteMode && !TextUtils.isEmpty(newLocation.mobilePhone)) View.VISIBLE else View.GONE)
            } else {
                phoneCallLayout.visibility = View.GONE
            }
        } else {
            phoneCallLayout.visibility = View.GONE
        }
        // Every location change, the first one and each dialog pick, overwrites the activity
        // result, so the caller receives the last selection.
        setLocation()

    }

    private fun setData() {
        // Header rows come from getHeaderData on the item and are laid out in one column, one row
        // per entry. With no entries the table turns INVISIBLE, which keeps its space in the
        // layout.
        val list = getHeaderData(mItem)
        customInfoLayout.setStretchAllColumns(true)
        customInfoLayout.enableKeyMarquee()
        if (list.size > 0) {
            customInfoLayout.setKeyTypographyStyle(Constants.BODY_R)
            customInfoLayout.setValueTypographyStyle(Constants.BODY_M)
            customInfoLayout.setKeyWidth(100)
            customInfoLayout.setTableMatrix(list.size, 1, 0)
            customInfoLayout.populateVertically(list)
        } else {
            customInfoLayout.visibility = View.INVISIBLE
        }
    }

    private fun showLocations() {
        val newLocationList = mItem.locations
        // Opens the picker only for more than one location, the same condition that shows the
        // button.
        if (newLocationList != null && newLocationList.size > 1) {
            showDialog(newLocationList)
        }
    }

    private fun showDialog(newLocationList: List<NewLocation?>) {
        // Names are trimmed and sorted alphabetically before display. The dialog hands back the
        // chosen text, not an index, so initVendorView has to resolve the location by name.
        var newLocationArr: Array<String> = newLocationList.map {
            it!!.locationName!!.trim({ it <= ' ' })
        }.toTypedArray()
        Arrays.sort(newLocationArr)
        val dialog = ItemSelectorDialog()
        dialog.setItems(newLocationArr)
        dialog.setDismissListener { }
        dialog.setItemsCallbackSingleChoice { dialog, view, which, text ->
            initVendorView(true, text.toString(), null)
            true
        }
        dialog.show(childFragmentManager, "TAG")
    }

    private fun setLocation() {
        if (activity != null) {
            val intent = Intent()
            // The location is put in the result under "selectedLocation" with RESULT_OK; a null
            // location is stored as null.
            intent.putExtra("selectedLocation", currentLocation as Parcelable?)
            requireActivity().setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Builds plain text as the vendor name, then a block of labelled location lines, then the
     * email, office and mobile lines. Each part is added only when its value is non-empty. The
     * location name appears only when the item has more than one location, the same rule the
     * screen uses.
     */
    private fun generateMessageToShare(mItem: Item?, currentLocation: NewLocation): String {
        //First fetching above Stock number and vendor info
        var message = ""
        if (mItem != null && !TextUtils.isEmpty(mItem.vendor_name)) {
            message = """
                ${mItem.vendor_name}
                
                
                """.trimIndent()
        }
        var location = ""
        if (mItem?.locations != null) {
            val locations = mItem.locations
            if (locations != null && locations.size > 1 && !TextUtils.isEmpty(currentLocation.locationName)) {
                location = location + """
                        Location Name: ${currentLocation.locationName}
                        
                        """.trimIndent()
            }
        }
        if (!TextUtils.isEmpty(currentLocation.contactPerson)) {
            location = location + """
                ${getLocalizedString("contact")}: ${currentLocation.contactPerson}
                
                """.trimIndent()
        }
        if (!TextUtils.isEmpty(currentLocation.streetAddress)) {
            location = location + """
                ${getLocalizedString("address")}: ${currentLocation.streetAddress}
                
                """.trimIndent()
        }
        if (!TextUtils.isEmpty(currentLocation.city)) {
            location = location + """
                ${getLocalizedString("city")}: ${currentLocation.city}
                
                """.trimIndent()
        }
        if (!TextUtils.isEmpty(currentLocation.state)) {
            location = location + """
                ${getLocalizedString("state")}: ${currentLocation.state}
                
                """.trimIndent()
        }
        if (!TextUtils.isEmpty(currentLocation.zip)) {
            location = location + """
                ${getLocalizedString("zip")}: ${currentLocation.zip}
                
                """.trimIndent()
        }
        if (!TextUtils.isEmpty(currentLocation.country)) {
            location = location + """
                ${getLocalizedString("country")}: ${currentLocation.country}
                
                """.trimIndent()
        }
        var contactDetails = ""
        if (!TextUtils.isEmpty(currentLocation.contactEmail)) {
            val builder = StringBuilder()
            // The email line lists receiverEmail one entry per line, the same untrimmed split that
            // initVendorView stored, rather than the contact email itself.
            for (email in receiverEmail!!) {
                builder.append(email).append("\n")
            }
            contactDetails = getLocalizedString("email") + ": " + builder
        }
        if (!TextUtils.isEmpty(currentLocation.getofficePhone())) {

            // Phone numbers get the same "+code " prefix as on screen, so the shared text matches
            // what the dial rows show.
            val countryCodeVisibility = if (TextUtils.isEmpty(currentLocation.contactPhoneCountryCode)) "" else "+" + currentLocation.contactPhoneCountryCode!! + " "
            val number = countryCodeVisibility + currentLocation.getofficePhone()!!

            contactDetails = contactDetails + """
                ${getLocalizedString("office")}: $number
                
                """.trimIndent()
        }
        if (!TextUtils.isEmpty(currentLocation.mobilePhone)) {

            val countryCode = if (TextUtils.isEmpty(currentLocation.mobilePhoneCountryCode)) "" else "+" + currentLocation.mobilePhoneCountryCode!! + " "
            val number = countryCode + currentLocation.mobilePhone!!

            contactDetails = contactDetails + """
                ${getLocalizedString("mobile")}: $number
                
                """.trimIndent()
        }
        if (!TextUtils.isEmpty(location)) {
            message = message + """
                $location
                
                
                """.trimIndent()
        }
        return message + contactDetails
    }

    fun shareMessage(mItem: Item, currentLocation: NewLocation?) {
        // Without a location there is nothing to share, so no chooser opens.
        if (currentLocation == null) {
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        val shareMessage = generateMessageToShare(mItem, currentLocation)
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(intent, getLocalizedString("share_link_using")))

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.emailLayout ->                 //Send Dynamic link
                fetchDeepLink()
            R.id.officeCallLayout -> {
                // Dials the value text of the widget that initVendorView filled through
                // setTextToDial, including any "+code " prefix.
                val number = officeNumberWidget.getValueText()
                callToClient(number!!)
            }
            R.id.phoneCallLayout -> {
                val number = mobileNumberWidget.getValueText()
                callToClient(number!!)
            }
        }
    }

    private fun callToClient(telephoneNumber: String) {
        if (TextUtils.isEmpty(telephoneNumber)) {
            return
        }
        // The number is wrapped as a "tel:" URI for ACTION_DIAL, which opens the dialer with the
        // number filled in but does not place the call. The tracker map is rebuilt first so that
        // the event carries the current location.
        val number = String.format(
                LocaleUtils.instance?.currentLocale ?: Locale.US, "tel:%s", telephoneNumber)
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse(number)
        setTrackerMap()
        TrackerUtils.trackEvent("Contact Vendor Through Call", context, trackerPropertiesMap, mPriceMode, mProductTypeString)
        startActivity(callIntent)
    }

    /**
     * Generate Dynamic Link and send
     */
    private fun fetchDeepLink() {
        // The request names the item detail screen together with the price mode, the product type
        // and the stock id. The call is asynchronous, so the email chooser opens only when the
        // reply arrives.
        val params = HashMap<String, Any?>()
        params["action_type"] = "item_detail"
        params["price_mode"] = mPriceMode
        params["product_type"] = mProductTypeString
        params["stock_id"] = mItem.id

        val call = Api.getService().generateDeeplink(params)

        call.enqueue(object : VDBCallback<DeepLinkResponse>(activity) {
            override fun onResponse(call: Call<DeepLinkResponse>, response: Response<DeepLinkResponse>) {
                super.onResponse(call, response)
                // The email is sent only for an HTTP success whose header status is 200 and whose
                // body has a non-empty link. Any other reply does nothing, and an exception while
                // reading the body is caught and printed.
                if (response.isSuccessful) {
                    try {
                        val deepLinkResponse = response.body()?.response
                        if (deepLinkResponse != null) {
                            val responseHeader = deepLinkResponse.responseHeader
                            if (responseHeader != null && responseHeader.status == 200) {
                                val deepLinkData = deepLinkResponse.responseBody
                                if (deepLinkData != null) {
                                    if (!TextUtils.isEmpty(deepLinkData.deepLinkUrl)) {
                                        val deepLinkUrl = deepLinkData.deepLinkUrl
                                        if (deepLinkUrl != null) {
                                            sendEmail(deepLinkUrl)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })

    }

    internal fun sendEmail(deepLinkUrl: String) {
        // Custom applications use their own subject template, which adds the organisation name and
        // a different description flag. The default template takes only the item description.
        val subject = if (CustomSettings.isCustomApplication(requireContext())) {
            String.format(getLocalizedString("customapp_contact_email_subject"),
                    mItem.getItemDescriptionForContactEmailSubject(false, false, true),
                    CustomSettings.customApp.getOrganisationName())
        } else {
            String.format(getLocalizedString("vdb_contact_email_subject"),
                    mItem.getItemDescriptionForContactEmailSubject(false, false, false))
        }
        // A "mailto:" URI with ACTION_SENDTO limits the chooser to email apps. The recipients are
        // receiverEmail, which is null when the email row was never filled.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        emailIntent.putExtra(Intent.EXTRA_EMAIL, receiverEmail)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, getMailInfo(mItem, deepLinkUrl))
        setTrackerMap()
        // setTrackerMap has just cleared the map, so the click type is put back before the event
        // is sent.
        trackerPropertiesMap["button_click_type"] = "link"
        TrackerUtils.trackEvent("Contact Vendor Through E-mail", context, trackerPropertiesMap, mPriceMode, mProductTypeString)
        startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    }

    private fun getMailInfo(item: Item?, deepLinkUrl: String): String {
        // The body is the stock label and full stock number, then the title, then the price, a
        // blank line, the prompt and finally the deep link on its own line.
        return (getLocalizedString("stock") + " " + item!!.getFullStockNumber(context) + "\n"
                + item.getCustomTitleForEmailBody(false, false, true) + "\n"
                + item.getCustomPriceForEmail(isProductTypeJewelry, mPriceMode) + "\n\n"
                + getLocalizedString("please_click_below_for_more_details") + "\n"
                + deepLinkUrl)
    }

    private fun setTrackerMap() {
        // The vendor name and id are always sent. Without a selected location the map stops there,
        // so events before any location is chosen carry only those two keys.
        trackerPropertiesMap.clear()
        trackerPropertiesMap["product_company_name"] = mItem.vendor_name
        trackerPropertiesMap["product_company_id"] = mItem.vendor_id
        val location = mCurrentSelectedLocation
                ?: return
        val newLocation = mItem.locations

        // The location name is added only when the item has at least one location.
        if (newLocation!!.size > 0) {
            trackerPropertiesMap["vendor_location_name"] = location.locationName
        }
        trackerPropertiesMap["vendor_contact"] = location.contactPerson
        trackerPropertiesMap["vendor_address"] = location.streetAddress
        trackerPropertiesMap["vendor_city"] = location.city
        trackerPropertiesMap["vendor_state"] = location.state
        trackerPropertiesMap["vendor_zip"] = location.zip
        trackerPropertiesMap["vendor_country"] = location.country
        trackerPropertiesMap["vendor_email"] = location.contactEmail
        trackerPropertiesMap["product_id"] = mItem.id
        trackerPropertiesMap["product_stock_num"] = mItem.onlyStockNumber
        trackerPropertiesMap["product_name"] = if (isProductTypeJewelry)
            mItem.getShortTitle(mPriceMode) else mItem.getTitle(isProductTypeGemStone,
                false, true, true, mPriceMode)

        val officePhoneEmpty = TextUtils.isEmpty(location.getofficePhone())

        // Phone values use the same "+code " format as the screen. An empty phone stores a null
        // value instead of leaving a stale number from an earlier location.
        if (!officePhoneEmpty) {

            val countryCodeVisibility = if (TextUtils.isEmpty(location.contactPhoneCountryCode)) "" else "+" + location.contactPhoneCountryCode!! + " "
            val number = countryCodeVisibility + location.getofficePhone()

            trackerPropertiesMap["vendor_office"] = number

        } else {
            trackerPropertiesMap["vendor_office"] = null
        }

        if (!TextUtils.isEmpty(location.mobilePhone)) {

            val countryCode = if (TextUtils.isEmpty(location.mobilePhoneCountryCode)) "" else "+" + location.mobilePhoneCountryCode!! + " "
            val number = countryCode + location.mobilePhone!!

            trackerPropertiesMap["vendor_mobile"] = number

        } else {
            trackerPropertiesMap["vendor_mobile"] = null
        }
    }

    fun showConfirmationDialog() {
        // Does nothing once the activity is finishing or destroyed, so no dialog is shown on a
        // dead window.
        if (requireActivity().isDestroyed || requireActivity().isFinishing) {
            return
        }
        val context = activityRef!!.get()!!
        val builder = MaterialDialog.Builder(context)
        builder.content(getLocalizedString("submit_question_confirmation_message"))
        builder.contentGravity(GravityEnum.CENTER)
        builder.positiveText(getLocalizedString("okay"))
        builder.onPositive { dialog, which ->
            activityRef!!.get()!!.finish()
            dialog.dismiss()
        }
        // The dialog cannot be cancelled, so pressing OK is the only way out, and that closes the
        // host activity as well.
        builder.cancelable(false)
        builder.positiveColorRes(R.color.default_purple_color)
        builder.show()
    }

    override fun getStockItemRequest(): StockItemRequest? {
        val stockItemRequest = StockItemRequest()
        // Contact values are read by menu name through configureFieldValue, so they land in the
        // right request fields whatever slot order setInputFields used. Non-public users send no
        // name, email or phone.
        if (checkPublicUser()) {
            stockItemRequest.email = configureFieldValue("label_input_field_email")
            stockItemRequest.phone = configureFieldValue("label_input_field_phone")
            stockItemRequest.name = configureFieldValue("label_input_field_name")
        }
        stockItemRequest.request_type = askRequestType
        stockItemRequest.stock_item_id = mItem.id
        stockItemRequest.comments = inputFieldAskQuestion.text.toString()
        stockItemRequest.price_mode = mPriceMode
        stockItemRequest.location_id = mItem.getNewLocationId()
        return stockItemRequest
    }

    /**
     * Compares the label with each slot's widget tag, in the order email, phone, name, and returns
     * the text of the first match. It returns "" when no slot has the label. With the menu order
     * [phone, email, name], asking for "label_input_field_phone" returns the text of
     * inputFieldName.
     */
    fun configureFieldValue(field_value: String): String {
        var fieldValueString = ""
        if (TextUtils.equals(field_value, inputFieldEmail.tag?.toString())) {
            fieldValueString = inputFieldEmail.text.toString()
        } else if (TextUtils.equals(field_value, inputFieldPhoneNumber.tag?.toString())) {
            fieldValueString = inputFieldPhoneNumber.text.toString()
        } else if (TextUtils.equals(field_value, inputFieldName.tag?.toString())) {
            fieldValueString = inputFieldName.text.toString()
        }
        return fieldValueString
    }
}
