/*
 * A form that sends a bulk email action, covering either every search result or only the passed
 * item ids, with the recipient addresses, subject, comment and CC choices the user enters.
 * onCreate reads the search-parameters JSON and the id list from the arguments. onCreateView binds
 * the views, sets their text and chooses the default radio option from whether any ids were
 * passed. The click handlers only change selection state. sendMail validates the input in a fixed
 * order, builds a BulkAction, fills its cc through setCarbonCopyParameters and enqueues the API
 * call, and the callback hides the progress bar when it finishes.
 */
package com.galbevia.android.fragments

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.sylelia.android.data.BulkAction
import com.sylelia.android.data.BulkActionResult
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StringUtils
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.viewModels.SearchResultViewModel

import java.util.ArrayList
import java.util.regex.Pattern

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

class ShareExcelPdfFragment : VdbBaseFragment() {

    @BindView(R.id.input_field_email_address)
    lateinit var inputFieldEmailAddress: VdbInputField
    @BindView(R.id.input_field_email_subject)
    lateinit var inputFieldEmailSubject: VdbInputField
    @BindView(R.id.note_excel_pdf)
    lateinit var txtNoteExcelPdf: VdbTextWidget
    @BindView(R.id.radio_button_all_search_items)
    lateinit var vdbButtonAllSearchItems: VdbButtonWidget
    @BindView(R.id.instruction_email)
    lateinit var txtInstructionEmail: VdbTextWidget
    @BindView(R.id.radio_button_selected_items)
    lateinit var vdbButtonSelectedItems: VdbButtonWidget
    @BindView(R.id.txt_selected_items)
    lateinit var txtSelectedItems: VdbTextWidget
    @BindView(R.id.txt_all_searched_items)
    lateinit var txtAllSearchItems: VdbTextWidget
    @BindView(R.id.input_field_comments)
    lateinit var inputFieldComments: VdbInputField
    @BindView(R.id.checkbox_cc_sales_person)
    lateinit var vdbButtonCCSalesPerson: VdbButtonWidget
    @BindView(R.id.checkbox_cc_myself)
    lateinit var vdbButtonCCMyself: VdbButtonWidget
    @BindView(R.id.txt_cc_sales_person)
    lateinit var txtCCSalesPerson: VdbTextWidget
    @BindView(R.id.txt_cc_myself)
    lateinit var txtCcMyself: VdbTextWidget
    @BindView(R.id.send_button)
    lateinit var sendButton: VdbButtonWidget
    @BindView(R.id.progress_bar)
    lateinit var progressBar: VdbProgressBar
    @BindView(R.id.parent_view)
    lateinit var parentView: View

    lateinit var searchResultViewModel: SearchResultViewModel
    /**
     * Item ids from the "diamonds" argument; an empty list makes "all searched items" the only
     * choice the user can pick.
     */
    lateinit var diamondIds: ArrayList<Int>
    /**
     * JSON from the "search_param_json" argument, sent unchanged as BulkAction.searchParams
     * whichever radio option is chosen.
     */
    lateinit var searchParamsJsonString: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read only when arguments exist, yet onCreateView reads diamondIds
        // without a check, so the fragment must be created with both keys present.
        if (arguments != null) {
            searchParamsJsonString = requireArguments().getString("search_param_json")!!
            diamondIds = requireArguments().getIntegerArrayList("diamonds")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_share_excel_pdf, container, false)

        searchResultViewModel = ViewModelProvider(this).get(SearchResultViewModel::class.java)

        // Binding must come before setLocalizationData and before every access to the @BindView
        // fields below.
        ButterKnife.bind(this, view)
        setLocalizationData()

        // Without a salesperson, the CC-salesperson checkbox and its label are hidden, and the
        // CC-myself checkbox's left margin is set to zero so it moves to the start of its row.
        if (!SignedUser.companyHasSalesperson()) {
            val layoutParams: ViewGroup.LayoutParams = vdbButtonCCMyself.layoutParams
            val param = layoutParams as ConstraintLayout.LayoutParams
            param.leftMargin = 0
            vdbButtonCCMyself.layoutParams = param
            txtCCSalesPerson.visibility = View.GONE
            vdbButtonCCSalesPerson.visibility = View.GONE
        }

        // These localized values replace the raw keys that setLocalizationData sets on the same
        // field.
        inputFieldComments.setInputFieldHeaderText(getLocalizedString("comments"))
        inputFieldComments.setSecondaryText(getLocalizedString("tap_to_add_comment"))

        (activity as VdbBaseActivity).setupToolbar(getLocalizedString("email_items_excel_pdf"))

        // Default choice: an empty id list selects "all search items" and makes the selected-items
        // button unclickable; a list of three ids selects "selected items" instead.
        vdbButtonAllSearchItems!!.isSelected = diamondIds.size == 0
        vdbButtonSelectedItems!!.isSelected = diamondIds.size != 0

        if (diamondIds.size == 0) {
            vdbButtonSelectedItems!!.isClickable = false
        }

        KeyboardVisibilityEvent.setEventListener(
                activity as Activity, viewLifecycleOwner
        ) { isOpen ->
            // Lift the form while the keyboard covers the comments field
            if (isOpen) {
                if (inputFieldComments.hasFocus()) {
                    // translationY is in pixels, so the form moves up by a fixed 275 px whatever
                    // the screen density.
                    parentView.translationY = -275f
                    inputFieldComments.addEditFieldPadding(40)
                }
            } else {
                parentView.translationY = 0f
                inputFieldComments.addEditFieldPadding(0)
            }
        }

        return view
    }

    private fun setLocalizationData() {
        txtInstructionEmail.text = getLocalizedString("email_address_info")
        txtAllSearchItems.text = getLocalizedString("all_searched_items")
        txtSelectedItems.text = getLocalizedString("selected_items")
        txtNoteExcelPdf.text = getLocalizedString("excel_pdf_note")
        txtCCSalesPerson.text = getLocalizedString("cc_sales_person")
        txtCcMyself.text = getLocalizedString("cc_myself")
        inputFieldEmailAddress.setHint(getLocalizedString("recipient_email"))
        inputFieldEmailSubject.setHint(getLocalizedString("email__subject"))
        inputFieldComments.setInputFieldHeaderText("comments")
        inputFieldComments.setSecondaryText("tap_to_add_comment")
        sendButton.setButtonText(getLocalizedString("send"))
    }

    /**
     * The two buttons act as a radio pair: each handler sets one and clears the other, so exactly
     * one stays selected.
     */
    @OnClick(R.id.radio_button_all_search_items)
    fun onAllSearchItemClicked() {
        vdbButtonAllSearchItems!!.isSelected = true
        vdbButtonSelectedItems!!.isSelected = false
    }

    @OnClick(R.id.radio_button_selected_items)
    fun onSelectedItemClicked() {
        vdbButtonAllSearchItems!!.isSelected = false
        vdbButtonSelectedItems!!.isSelected = true
    }

    /**
     * Each CC checkbox toggles on its own, and setCarbonCopyParameters reads both states only when
     * Send is pressed.
     */
    @OnClick(R.id.checkbox_cc_myself)
    fun onCCMyselfClicked() {
        vdbButtonCCMyself.isSelected = !vdbButtonCCMyself.isSelected!!
    }

    @OnClick(R.id.checkbox_cc_sales_person)
    fun onCCSalesPersonClicked() {
        vdbButtonCCSalesPerson.isSelected = !vdbButtonCCSalesPerson.isSelected!!
    }

    @OnClick(R.id.send_button)
    fun onSendButtonClicked() {
        sendMail()
    }

    private fun sendMail() {
        // The raw field text is split into addresses by StringUtils.getEmails; this array is what
        // isMailValid checks.
        val array = StringUtils.getEmails(inputFieldEmailAddress.text.toString())

        Timber.d(array.toString())

        // Validation stops at the first failure: an empty address field, then invalid addresses,
        // then an empty subject. The request is built only when all three pass.
        if (TextUtils.isEmpty(inputFieldEmailAddress.text.toString())) {
            inputFieldEmailAddress.setError(getLocalizedString("email_required"))
            Toast.makeText(context, getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show()
        } else if (!isMailValid(array)) {
            inputFieldEmailAddress.setError(getLocalizedString("email_invalid"))
        } else if (TextUtils.isEmpty(inputFieldEmailSubject.text)) {
            inputFieldEmailSubject.setError(getLocalizedString("email_subject_required"))
        } else {
            progressBar.setVisibility(View.VISIBLE)
            val actionType = if (vdbButtonAllSearchItems!!.isSelected)
                "email_searched_items"
            else
                "email_selected_items"

            // The ids are copied so that clearing them leaves diamondIds intact; for
            // "email_searched_items" the request carries no ids, only searchParams.
            val itemIds = ArrayList(diamondIds)
            if (TextUtils.equals(actionType, "email_searched_items")) {
                itemIds.clear()
            }

            val bulkActionItems = BulkAction()
            bulkActionItems.actionType = actionType
            bulkActionItems.priceMode = mPriceMode
            bulkActionItems.stockType = mProductTypeString
            bulkActionItems.itemIds = itemIds
            bulkActionItems.searchParams = searchParamsJsonString

            setCarbonCopyParameters(bulkActionItems)

            setCarbonCopyParameters(bulkActionItems)
            // Empty fields become empty strings; sendTo carries the whole field text, not the
            // split address array.
            bulkActionItems.comment = if (TextUtils.isEmpty(inputFieldComments.text)) "" else inputFieldComments.text.toString()
            bulkActionItems.subject = if (TextUtils.isEmpty(inputFieldEmailSubject.text)) "" else inputFieldEmailSubject.text.toString()
            bulkActionItems.sendTo = if (TextUtils.isEmpty(inputFieldEmailAddress.text)) "" else inputFieldEmailAddress.text.toString()

            val bulkActionResultCall = Api.getService().bulkActionPerformed(bulkActionItems)
            bulkActionResultCall.enqueue(object : VDBCallback<BulkActionResult?>(context) {
                override fun onResponse(call: Call<BulkActionResult?>, response: Response<BulkActionResult?>) {
                    super.onResponse(call, response)
                    // Only a successful response with a body shows the header message and finishes
                    // the host activity; any other outcome just hides the progress bar after the
                    // VDBCallback base handling.
                    if (response.isSuccessful) {
                        val bulkActionResult = response.body()
                        if (bulkActionResult != null) {
                            Toast.makeText(context, bulkActionResult.response?.header?.message, Toast.LENGTH_SHORT).show()
                            activity?.finish()
                        }
                    }
                    progressBar.setVisibility(View.GONE)
                }

                override fun onFailure(call: Call<BulkActionResult?>, t: Throwable) {
                    super.onFailure(call, t)
                    // On a transport failure the form stays open with its input intact, so the
                    // user can press Send again.
                    progressBar.setVisibility(View.GONE)
                }
            })
        }
    }

    /**
     * cc always receives a new list: both boxes checked gives ["myself", "salesperson"], one box
     * gives only that value, and none gives an empty list. Because the field is replaced rather
     * than appended to, repeated calls produce the same result.
     */
    private fun setCarbonCopyParameters(bulkAction: BulkAction) {
        val carbonCopyValues: ArrayList<String> = ArrayList()

        if (vdbButtonCCMyself.isSelected && vdbButtonCCSalesPerson.isSelected) {
            carbonCopyValues.add("myself")
            carbonCopyValues.add("salesperson")
            bulkAction.cc = carbonCopyValues
        } else if (vdbButtonCCMyself.isSelected) {
            carbonCopyValues.add("myself")
            bulkAction.cc = carbonCopyValues
        } else if (vdbButtonCCSalesPerson.isSelected) {
            carbonCopyValues.add("salesperson")
            bulkAction.cc = carbonCopyValues
        } else {
            bulkAction.cc = carbonCopyValues
        }
    }

    private fun isMailValid(values: Array<String>): Boolean {
        if (values.size == 0) {
            Toast.makeText(context, getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show()
            return false
        } else if (values.size == 1) {
            val value = values[0]
            val pattern = Pattern.compile(Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE)
            if (!pattern.matcher(value).matches()) {
                if (TextUtils.isEmpty(value)) {
                    Toast.makeText(context, getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "$value is not a valid email", Toast.LENGTH_SHORT).show()
                }
                return false
            }
        } else {
            // The pattern is compiled again for every entry, and an empty entry among several is
            // allowed through instead of rejected.
            for (value in values) {
                val pattern = Pattern.compile(Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE)
                if (!pattern.matcher(value).matches() && !TextUtils.isEmpty(value)) {
                    Toast.makeText(context, "$value is not a valid email", Toast.LENGTH_SHORT).show()
                    return false
                }
            }
        }
        // This line is reached only after every check passes, and values is never empty here, so
        // it returns true.
        return values.isNotEmpty()
    }
}
