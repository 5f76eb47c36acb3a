/*
 * Shows a report-an-issue sheet for one Item, loads the selectable issue types from Api into a
 * multi-selection spinner, and posts the chosen type ids with a free-text description.
 * onCreateView runs the setup in a fixed order, binding every lateinit view before anything else
 * reads them, and starts the issue-type request last. The spinner callback writes mIssueTypeId and
 * the text watcher writes mInputFieldText. Those two fields are the only state submitIssue checks
 * before it builds the request. The submit response either closes the sheet and shows a thank-you
 * dialog, or shows an error dialog whose OK also closes the sheet.
 */
package com.galbevia.android.controllers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sylelia.android.data.Item
import com.sylelia.android.data.ItemRequest
import com.sylelia.android.data.ReportIssueResponse
import com.sylelia.android.data.SubmitReportIssueResponse
import com.sylelia.android.data.VdbColors
import com.galbevia.android.MultiSelectionSpinner
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.ViewUtils

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Response

/**
 * Takes the item being reported and the color set used to tint the views. The no-arg constructor
 * below fills these with empty defaults.
 */
class ReportAnIssueDialog(mItem: Item, vdbColors: VdbColors, mContext: Context?) : VdbBaseDialogFragment(), View.OnClickListener {

    /**
     * Copied into mItemValue in onCreateView. The request is built from mItemValue, not from this
     * field.
     */
    var mItem: Item
    var vdbColors: VdbColors
    var mContext: Context?
    lateinit var rootView: View
    /**
     * Filled only by fetchIssueType, cleared before each successful fill, and handed to the
     * spinner as its item source.
     */
    var issueTypeList: ArrayList<ReportIssueResponse> = ArrayList()
    var gson = Gson()
    var spinner: PDPHoldSpinner? = null
    private lateinit var mCloseIcon: ImageView
    private lateinit var mTitleWidget: VdbTextWidget
    lateinit var mParentRelativeLayout: RelativeLayout
    private var multiSelectionSpinner: MultiSelectionSpinner? = null
    lateinit var mReportAnIssueTitle: VdbTextWidget
    lateinit var inputFieldComments: VdbInputField
    private lateinit var mSubmitIssue: VdbButtonWidget
    lateinit var mProgressBar: ProgressBar
    /**
     * Raw text from the description field as last seen by the watcher, reset to "" when the field
     * is emptied. It is sent untrimmed.
     */
    var mInputFieldText = ""
    /**
     * Replaced as a whole by the spinner's onSelectedItem callback. An empty list means no issue
     * type is selected.
     */
    var mIssueTypeId = ArrayList<Int>()
    lateinit var mItemValue: Item
    lateinit var mReportAnIssueError: VdbTextWidget
    lateinit var mReportAnIssueErrorDescription: VdbTextWidget


    init {
        this.mItem = mItem
        this.vdbColors = vdbColors
        this.mContext = mContext
    }

    // The system rebuilds a shown dialog (rotation, process restore) through this; onCreate then
    // closes it.
    constructor() : this(Item(), VdbColors(), null)

    private val submitIssueListener = View.OnClickListener {
        submitIssue()
    }

    /**
     * Keeps mInputFieldText and the submit button in step with the description field.
     */
    private val inputFieldTextWatcher: TextWatcher = object : TextWatcher {
        private var isEditing = false
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Clearing the text disables submit only when no issue type is chosen. With types
            // selected, the button keeps whatever state it had.
            if (TextUtils.isEmpty(s.toString())) {
                if (mIssueTypeId.isEmpty()) {
                    mSubmitIssue.setEnabled(false)
                }
                mInputFieldText = ""
            } else {
                // isEditing skips an update if this method is re-entered while one is still
                // running.
                if (!isEditing) {
                    mReportAnIssueErrorDescription.setVisibility(View.GONE)
                    isEditing = true
                    // The button follows trimmed text, but mInputFieldText keeps the raw text.
                    // Whitespace-only input counts as missing in submitIssue.
                    setSubmitButtonEnabled(!s.toString().trim { it <= ' ' }.isEmpty())
                    mInputFieldText = s.toString()
                    isEditing = false
                }
            }
        }
    }

    /** This method is used to enabled or disabled button based on arguments */
    private fun setSubmitButtonEnabled(enable: Boolean) {
        mSubmitIssue.setEnabled(enable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt dialog has lost the item it was opened for, so it closes before showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * bindViews must run first because every later step uses its lateinit views. fetchIssueType
     * returns at once and fills the spinner asynchronously.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.report_an_issue_dialog, container, false)
        bindViews()
        mItemValue = mItem
        setListeners()
        setCustomizations()
        setCustomSettings()
        fetchIssueType()
        return rootView
    }

    /**
     * Attaches the text watcher as soon as the field is bound. The button starts disabled, so
     * nothing can be submitted before a type is chosen or text is typed.
     */
    private fun bindViews() {
        mCloseIcon = rootView.findViewById(R.id.close_icon)
        mTitleWidget = rootView.findViewById(R.id.title)
        mParentRelativeLayout = rootView.findViewById(R.id.parent_relative)
        mReportAnIssueTitle = rootView.findViewById(R.id.report_an_issue_title)
        inputFieldComments = rootView.findViewById(R.id.input_field_comments)
        mSubmitIssue = rootView.findViewById(R.id.button_submit)
        inputFieldComments.addTextWatchers(inputFieldTextWatcher)
        mProgressBar = rootView.findViewById(R.id.issue_type_progress)
        multiSelectionSpinner = rootView.findViewById(R.id.multi_Selection)
        multiSelectionSpinner?.setGravity(Gravity.CENTER_VERTICAL)
        multiSelectionSpinner?.setHint(getLocalizedString("select_issue_type"))
        mReportAnIssueError = rootView.findViewById(R.id.report_an_issue_error)
        mReportAnIssueErrorDescription = rootView.findViewById(R.id.report_an_issue_error_description)
        setSubmitButtonEnabled(false)
    }

    /**
     * mutate() gives each drawable its own state, so the MULTIPLY tint does not spread to other
     * views sharing the same resource.
     */
    private fun setCustomSettings() {
        val drawableCloseIcon = mCloseIcon.drawable.mutate()
        drawableCloseIcon.setColorFilter(vdbColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY)
        mCloseIcon.setImageDrawable(drawableCloseIcon)
        val drawable = mParentRelativeLayout.background.mutate()
        drawable.setColorFilter(vdbColors.main_bg_color, PorterDuff.Mode.MULTIPLY)
        mParentRelativeLayout.background = drawable
        mReportAnIssueError.setTextColor(Color.parseColor("#FFFFFF"))
        mReportAnIssueErrorDescription.setTextColor(Color.parseColor("#FFFFFF"))
        // Both gradient colors are the same, so the spinner gets a solid fill with a 2-pixel
        // stroke in the hyperlink color.
        val drawableSpinner = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(vdbColors.input_field_static_bg_color, vdbColors.input_field_static_bg_color))
        drawableSpinner.setStroke(2, vdbColors.hyperlink_font_color)
        drawableSpinner.setCornerRadius(2f)
        multiSelectionSpinner?.setBackground(drawableSpinner)
    }

    private fun setListeners() {
        mCloseIcon.setOnClickListener { dismiss() }
        mSubmitIssue.setOnClickListener(submitIssueListener)
    }

    private fun setCustomizations() {
        mTitleWidget.setText(getLocalizedString("report_an_issue"))
        mReportAnIssueTitle.setText(getLocalizedString("issue_type"))
        mSubmitIssue.setBtnText(getLocalizedString("submit"))
        inputFieldComments.setInputFieldHeaderText(getLocalizedString("issue_description"))
        inputFieldComments.setInputType(107)
    }

    /**
     * Returns without showing anything when there is no live activity, because the builder needs
     * one. The dialog cannot be cancelled, so OK is the only way out, and it closes this sheet
     * too.
     */
    fun showErrorDialog() {
        if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) return

        val vDialog = MaterialDialog.Builder(requireActivity())
                .content(getLocalizedString("issue_report_failed_to_submit"))
                .contentGravity(GravityEnum.CENTER)
                .positiveText(getLocalizedString("ok"))
                .onPositive { mvdDialog, _ ->
                    mvdDialog.dismiss()
                    dismiss()
                }
                .cancelable(false)
                .positiveColorRes(R.color.default_purple_color)
        vDialog.show()
    }

    /**
     * Same guard and button as showErrorDialog. It is shown after a report is accepted.
     */
    fun showConfirmationDialog() {
        if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) return

        val vDialog = MaterialDialog.Builder(requireActivity())
                .content(getLocalizedString("thank_you_for_your_feedback"))
                .contentGravity(GravityEnum.CENTER)
                .positiveText(getLocalizedString("ok"))
                .onPositive { mvdDialog, _ ->
                    mvdDialog.dismiss()
                    dismiss()
                }
                .cancelable(false)
                .positiveColorRes(R.color.default_purple_color)
        vDialog.show()
    }

    private fun getItemRequest(): ItemRequest {
        // Passes the selected-id list itself rather than a copy, together with the raw description
        // text.
        return ItemRequest(mItemValue, mItemValue.id, mIssueTypeId, mInputFieldText)
    }

    /**
     * Validates in order: both fields missing, then type missing, then description blank. For
     * example, with no type chosen and text "x", only the type error appears. With types [3] and
     * text "  ", the type error is hidden and the description error is shown.
     */
    private fun submitIssue() {
        if (mIssueTypeId.isEmpty() && mInputFieldText.isEmpty()) {
            mReportAnIssueError.setVisibility(View.VISIBLE)
            mReportAnIssueError.setText(getLocalizedString("this_is_a_mandatory_field"))
            mReportAnIssueErrorDescription.setVisibility(View.VISIBLE)
            mReportAnIssueErrorDescription.setText(getLocalizedString("this_is_a_mandatory_field"))
            return
        }
        if (mIssueTypeId.isEmpty()) {
            mReportAnIssueError.setVisibility(View.VISIBLE)
            mReportAnIssueError.setText(getLocalizedString("this_is_a_mandatory_field"))
            return
        } else if (mInputFieldText.isBlank()) {
            mReportAnIssueError.setVisibility(View.GONE)
            mReportAnIssueErrorDescription.setVisibility(View.VISIBLE)
            mReportAnIssueErrorDescription.setText(getLocalizedString("this_is_a_mandatory_field"))
            return
        }
        if (!mIssueTypeId.isEmpty() && mInputFieldText.isNotEmpty()) {
            // Showing progress and disabling the button before the call keeps a second tap from
            // sending a duplicate request.
            mProgressBar.setVisibility(View.VISIBLE)
            setSubmitButtonEnabled(false)
            val itemRequest = getItemRequest()
            val call = Api.getService().reportIssueSubmit(itemRequest)
            call.enqueue(object : VDBCallback<SubmitReportIssueResponse>(context) {
                override fun onResponse(call: Call<SubmitReportIssueResponse>, response: Response<SubmitReportIssueResponse>) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        val submitReportIssueResponse = response.body()
                        // A null body makes status null, which is not 200, so it is handled as a
                        // failure. Neither failure path hides the progress bar, but OK on the
                        // error dialog closes the whole sheet.
                        if (submitReportIssueResponse?.status == 200) {
                            // Running the close icon's listener dismisses this sheet before the
                            // confirmation appears.
                            mCloseIcon.performClick()
                            showConfirmationDialog()
                        } else {
                            showErrorDialog()
                        }
                    } else {
                        showErrorDialog()
                    }
                }

                // A transport failure hides the progress bar and re-enables submit; no dialog is shown.
                override fun onFailure(call: Call<SubmitReportIssueResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    mProgressBar.setVisibility(View.GONE)
                    setSubmitButtonEnabled(true)
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()

        // Sizes the window to the full real screen height minus a header allowance. For example,
        // if parseDpValues returned 150 on a 2400-pixel-tall screen, the sheet would be 2250
        // pixels tall.
        val d: Dialog? = dialog
        if (d != null) {
            val displayMetrics = DisplayMetrics()
            // From API level R onward the display comes from the activity. Older levels go through
            // the window manager's default display.
            val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.activity?.display
            } else {
                val display: Display? = this.activity?.windowManager?.defaultDisplay
                @Suppress("DEPRECATION")
                display
            }

            @Suppress("DEPRECATION")
            display?.getRealMetrics(displayMetrics)

            // 80 is the fallback passed to parseDpValues when the host is not a VdbBaseActivity.
            // Otherwise that activity's getactionBarHeight value is used.
            var possibleHeightInPixelsForPortrait: Int = 80
            if (activity is VdbBaseActivity) possibleHeightInPixelsForPortrait = (activity as VdbBaseActivity).getactionBarHeight()

            // Despite its name, this value is applied as the window height below. The width is
            // MATCH_PARENT.
            val fixedWidthInPixels: Int = displayMetrics.heightPixels - ViewUtils.parseDpValues(possibleHeightInPixelsForPortrait)
            val windowParams = d.window
            windowParams?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, fixedWidthInPixels)
            windowParams?.setGravity(Gravity.BOTTOM)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // When the base dialog is a bottom sheet, it opens fully expanded and skips the collapsed
        // state when swiped down.
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog
            bottomSheetDialog.behavior.setSkipCollapsed(true)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val window = dialog.window
        // Runs fullscreen with the keyboard hidden at start. The transparent window background
        // lets the tinted parent layout's background define the visible shape.
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }



    /**
     * Returns issueTypeList before the request completes, so the caller gets the list object that
     * is filled later. The response body must be a JSON array of objects that Gson can map to
     * ReportIssueResponse.
     */
    private fun fetchIssueType(): ArrayList<ReportIssueResponse> {
        mProgressBar.visibility = View.VISIBLE
        val call = Api.getService().reportAnIssue
        call.enqueue(object : VDBCallback<JsonElement>(context) {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                super.onResponse(call, response)
                mProgressBar.setVisibility(View.GONE)
                if (response.isSuccessful && response.body() != null) {
                    val array = response.body() as JsonArray
                    issueTypeList.clear()
                    val arrLength = array.size()
                    for (i in 0 until arrLength) {
                        val `object` = array[i] as JsonObject
                        val issueTypes = gson.fromJson(`object`.toString(), ReportIssueResponse::class.java)
                        issueTypeList.add(issueTypes)
                        multiSelectionSpinner?.setItems(issueTypeList)

                        multiSelectionSpinner?.setOnItemSelectedListener(object : MultiSelectionSpinner.OnItemSelectedListener {
                            override fun onItemSelected(view: View?, b: Boolean, position: Int) {

                            }

                            override fun onSelectionCleared() {

                            }

                            // Example: selecting types 3 and 5 gives [3, 5], enables submit and
                            // hides the type error. Clearing every type while the text is empty
                            // disables submit and hides both errors. Clearing them while text is
                            // present leaves the button as it was.
                            override fun onSelectedItem(issueId: ArrayList<Int>?) {
                                mIssueTypeId = issueId as ArrayList<Int>
                                if (mIssueTypeId.isNotEmpty()) {
                                    mSubmitIssue.setEnabled(true)
                                    mReportAnIssueError.setVisibility(View.GONE)
                                } else if (mIssueTypeId.isEmpty() && mInputFieldText.isEmpty()) {
                                    mSubmitIssue.setEnabled(false)
                                    mReportAnIssueError.setVisibility(View.GONE)
                                    mReportAnIssueErrorDescription.setVisibility(View.GONE)
                                }
                            }

                            // Shows the up arrow with 40 padding while the popup is open, and the
                            // down arrow when it closes.
                            override fun isShowPopup(b: Boolean) {
                                if (b) {
                                    multiSelectionSpinner?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0)
                                    multiSelectionSpinner?.setCompoundDrawablePadding(40)
                                } else multiSelectionSpinner?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_, 0)
                            }
                        })
                    }
                }
            }

            // Only hides the progress bar. The spinner stays without items, so no type can be
            // selected.
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                super.onFailure(call, t)
                mProgressBar.setVisibility(View.GONE)
            }
        })
        return issueTypeList
    }

    override fun onClick(p0: View?) {
    }

}
