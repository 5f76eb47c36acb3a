/*
 * Shows a dialog where the user types one or more recipient emails and an optional comment, then
 * hands both to a share callback. The title comes from the arguments bundle in onCreate, views and
 * localized labels are bound in onViewCreated, and onStart sizes the window. A TextWatcher on the
 * recipients field keeps the share button enabled only while StringUtils.isMailValid accepts the
 * split list, and a keyboard listener hides the button while the keyboard is open. Clicking share
 * revalidates, dismisses the dialog and calls the listener, which must be set through
 * setShareCallbackListener beforehand.
 */
package com.galbevia.android.controllers

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import com.sylelia.android.data.StringUtils
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.listeners.OnShareCallBackListener
import com.galbevia.android.utils.ViewUtils

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class ShareEmailDialog : VdbBaseDialogFragment(),
    View.OnClickListener, KeyboardVisibilityEventListener {

    // To hold the title displayed on pop up
    private var popUpTitle: String = ""

    // Fields holding values
    var comments: String = ""

    // views
    private lateinit var imgCross: ImageView
    private lateinit var txtTitle: VdbTextWidget
    private lateinit var emailInstructions: VdbTextWidget
    private lateinit var shareActionButton: VdbButtonWidget
    private lateinit var recipientsInputField: VdbInputField
    private lateinit var commentsInputField: VdbInputField
    private lateinit var inputFieldRecipientLabel: VdbTextWidget
    private lateinit var inputFieldCommentLabel: VdbTextWidget

    // collect delimiters for email validations
    private val DELIMITER1 = ","
    private val DELIMITER2 = ";"
    private val DELIMITER3 = " "

    // callbacks
    private lateinit var onShareCallBackListener: OnShareCallBackListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // If the key is missing, the default keeps the title empty, and with no bundle at all
            // it also stays empty.
            popUpTitle = bundle.getString("share_pop_up_title", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_share_email_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // find views by id
        imgCross = view.findViewById(R.id.close)
        txtTitle = view.findViewById(R.id.pop_up_title)
        emailInstructions = view.findViewById(R.id.input_email_instruction)
        inputFieldCommentLabel = view.findViewById(R.id.comments_field_header)
        commentsInputField = view.findViewById(R.id.comments_input_field)
        inputFieldRecipientLabel = view.findViewById(R.id.email_header)
        recipientsInputField = view.findViewById(R.id.email_input_field)
        shareActionButton = view.findViewById(R.id.share_button)

        txtTitle.text = popUpTitle
        // The button starts disabled, and only the text watcher below turns it on, once the
        // recipients text passes validation.
        setInputFieldEnabled(false)
        recipientsInputField.addTextWatchers(inputFieldTextWatcher)

        // When the host is not a VdbBaseActivity, the labels keep whatever text the layout gives
        // them.
        if (activity is VdbBaseActivity) {
            inputFieldCommentLabel.text =
                (activity as VdbBaseActivity).getLocalizedString("your_comment_optional")
            shareActionButton.setBtnText((activity as VdbBaseActivity).getLocalizedString("share"))
            inputFieldRecipientLabel.text =
                (activity as VdbBaseActivity).getLocalizedString("recipient_email")
            emailInstructions.text =
                (activity as VdbBaseActivity).getLocalizedString("email_instruction")
        }

        // set colors on views
        imgCross.drawable.mutate()
            .setColorFilter(mColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY)

        // set on click listeners
        imgCross.setOnClickListener(this)
        shareActionButton.setOnClickListener(this)

        // Tied to viewLifecycleOwner so the listener ends with this dialog's view, and activity!!
        // requires the fragment to be attached.
        KeyboardVisibilityEvent.setEventListener(activity!!, viewLifecycleOwner, this)

        // Email keyboard and a single line, since all recipients are typed as one delimited
        // string.
        recipientsInputField.inputFieldEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        recipientsInputField.inputFieldEditText.maxLines = 1
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
            // The width is the real screen width minus 32 dp as converted by
            // ViewUtils.parseDpValues, so if that gives 84 px on a 1080 px display the dialog is
            // 996 px wide, while the height wraps the content.
            val dialogWidth = displayMetrics.widthPixels - ViewUtils.parseDpValues(32)
            dialog.window?.setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // request a window without the title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The window is neither resized nor panned for the keyboard; onVisibilityChanged hides the
        // share button instead.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog.window?.setBackgroundDrawable(
            ViewUtils.getPopUpBackGround(
                mColors.main_bg_color
            )
        )
        return dialog
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> dismiss()
            R.id.share_button -> sendMail()
        }
    }

    /**
     * Toggles only the share button's enabled state; the input fields stay editable.
     */
    private fun setInputFieldEnabled(enable: Boolean) {
        shareActionButton.isEnabled = enable
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        shareActionButton.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    private fun sendMail() {
        val comment = commentsInputField.text.toString()
        val emailTextArray =
            recipientsInputField.text.toString().split(DELIMITER1, DELIMITER2, DELIMITER3).toTypedArray<String?>()

        if (emailTextArray.isEmpty()) {
            Toast.makeText(context, (activity as VdbBaseActivity).getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show()
            return
        }

        if (!StringUtils.isMailValid(emailTextArray)) {
            recipientsInputField.setError((activity as VdbBaseActivity).getLocalizedString("email_invalid"))
            return
        }

        // The dialog is dismissed before the callback fires, and the listener receives the same
        // array that was just validated.
        dismiss()
        onShareCallBackListener.onShareClicked(emailTextArray, comment)
    }

    private val inputFieldTextWatcher = object : TextWatcher {
        // Set for the duration of one validation, so a nested afterTextChanged call made during it
        // skips revalidating.
        private var isEditing = false


        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Empty text disables the button directly, without splitting or validating.
            if (TextUtils.isEmpty(s.toString()))
                shareActionButton.isEnabled = false
            else if (!isEditing) {
                isEditing = true
                val emailArray =
                    s.toString().split(DELIMITER1, DELIMITER2, DELIMITER3).toTypedArray()
                // Uses the same delimiters as sendMail, so the button state agrees with the check
                // made when share is clicked.
                setInputFieldEnabled(StringUtils.isMailValid(emailArray))
                isEditing = false
            }
        }
    }

    //----------------------------------------//
    // region Callback etc
    //----------------------------------------//
    fun setShareCallbackListener(onShareCallBackListener: OnShareCallBackListener) {
        // Must run before share is clicked, because sendMail calls this lateinit listener.
        this.onShareCallBackListener = onShareCallBackListener
    }

    companion object {

        /**
         * Creates the dialog without arguments, so the title stays empty unless the caller sets
         * arguments before it is shown.
         */
        @JvmStatic
        fun newInstance() = ShareEmailDialog()
    }
}
