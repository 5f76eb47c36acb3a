/*
 * Shows a confirmation dialog that asks for the user's password and then requests deletion of the
 * signed-in account. onCreateView inflates and binds the views, wires the buttons, and sizes both
 * buttons to the password field once layout has run. onCreateDialog and onStart give the window no
 * title and a fixed size. deleteAccount checks the password, shows progress and sends the network
 * call; a response with deleted true forces a logout, while false shows the server's message. The
 * activity field set by getInstance is preferred over the fragment's host when reaching the window
 * manager or the input service.
 */
package com.galbevia.android.controllers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sylelia.android.data.SignedUser
import com.galbevia.android.R
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.network.Api
import com.galbevia.android.network.NetworkUtils
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.ViewUtils

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteAccountDialog : VdbBaseDialogFragment() {
    lateinit var mProgress: VdbProgressBar
    lateinit var titleTextWidget: VdbTextWidget
    lateinit var confirmationMessage: VdbTextWidget
    lateinit var closeIcon: ImageView
    lateinit var deleteAccountButton: VdbButtonWidget
    lateinit var cancelButton: VdbButtonWidget
    lateinit var errorMessageTextWidget: VdbTextWidget
    lateinit var passwordDataInput: VdbDataInput
    /**
     * Set only by getInstance; a fragment the framework recreates through the no-argument
     * constructor has null here, so callers fall back to requireActivity().
     */
    var activity: Activity? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // ADJUST_NOTHING keeps the fixed-size window from resizing or panning when the keyboard
        // opens for the password field.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        window?.setBackgroundDrawable(
            ViewUtils.getPopUpBackGround(mColors.main_bg_color))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val realMetrics = DisplayMetrics()
            // getRealMetrics reports the whole display, including system bar areas, so the width
            // below is based on the full screen.
            val display = (activity ?: requireActivity()).windowManager?.defaultDisplay
            display?.getRealMetrics(realMetrics)
            // The width leaves 32 dp, as converted by ViewUtils.parseDpValues, off the real screen
            // width. For example, if that conversion gives 96 px on a 1080 px screen, the width is
            // 984 px. The height is a fixed 370 dp on every screen.
            val width: Int = realMetrics.widthPixels - ViewUtils.parseDpValues(32)
            val height = ViewUtils.parseDpValues(370)
            dialog.window?.setLayout(width, height)
        }
    }

    private fun deleteAccount() {
        // With an empty password, the localized required message is shown and no request is sent.
        if (!passwordDataInput.validateNotEmpty()) {
            errorMessageTextWidget.visibility = View.VISIBLE
            errorMessageTextWidget.text = getLocalizedString("password_required")
        } else {
            // INVISIBLE rather than GONE keeps the error text's space, so the dialog's layout does
            // not shift when the message comes and goes.
            errorMessageTextWidget.visibility = View.INVISIBLE
            mProgress.visibility = View.VISIBLE
            val call =
                Api.getService()
                    .deleteUserAccount(SignedUser.getUserId(), passwordDataInput.getValue())
            // The callback extends VDBCallback, and each override calls super first so
            // VDBCallback's own handling runs before the dialog's.
            call.enqueue(object : VDBCallback<JsonElement?>(context), Callback<JsonElement?> {
                override fun onResponse(
                    call: Call<JsonElement?>,
                    response: Response<JsonElement?>
                ) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        // Expects a JSON object whose data object holds a boolean deleted. When
                        // deleted is false, the message shown is read from the top-level message
                        // field instead.
                        val deletedStatus = ((response.body() as JsonObject).get("data")
                                as JsonObject)["deleted"].asBoolean
                        if (deletedStatus) {
                            // forceLogout receives the base fragment's menu, search preferences
                            // and price mode, together with the localized success text.
                            NetworkUtils.forceLogout(
                                requireActivity(),
                                mCustomMenu,
                                searchPreferences,
                                mPriceMode,
                                getLocalizedString("account_delete_success_message")
                            )
                        } else {
                            val errorMessage =
                                (response.body() as JsonObject)["message"].asString
                            errorMessageTextWidget.text = errorMessage
                            errorMessageTextWidget.visibility = View.VISIBLE
                        }
                        mProgress.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                    super.onFailure(call, t)
                    // The progress bar is touched only while the fragment is attached and the host
                    // activity is neither destroyed nor finishing.
                    if (isAdded && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                        mProgress.visibility = View.GONE
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.delete_account_dialog, container)
        bindViews(view)
        // The background color is applied after inflation, so it takes precedence over any
        // background set in the layout.
        view.setBackgroundColor(mColors.main_bg_color_bottom)
        passwordDataInput.setMandatory(true)
        passwordDataInput.setMustValidateField(true)
        passwordDataInput.suppressMandatoryFieldIcon()
        deleteAccountButton.setButtonText(getLocalizedString("delete_account"))
        deleteAccountButton.setOnClickListener { deleteAccount() }
        cancelButton.setOnClickListener { dismissDialog() }
        cancelButton.setButtonText(getLocalizedString("cancel"))
        titleTextWidget.text = getLocalizedString("delete_account")
        confirmationMessage.text = getLocalizedString("delete_account_confirmation_message")
        closeIcon.setOnClickListener { dismissDialog() }
        setCustomSettings()
        // post runs the block after layout, when passwordDataInput.width has been measured; before
        // layout it would be 0. Each button then takes the input's width, keeps its own height,
        // and create() is called only after that sizing.
        deleteAccountButton.post {
            deleteAccountButton.setButtonSize(
                passwordDataInput.width,
                deleteAccountButton.height
            )
            deleteAccountButton.create()
        }
        cancelButton.post {
            cancelButton.setButtonSize(
                passwordDataInput.width,
                cancelButton.height
            )
            cancelButton.create()
        }
        passwordDataInput.setHint(getLocalizedString("password"))
        return view
    }

    /**
     * Both the cancel button and the close icon call this. It hides the keyboard using the
     * password field's window token before dismissing.
     */
    fun dismissDialog() {
        // Uses the activity passed to getInstance, or the fragment's host when that is unset.
        val imm = (activity ?: requireActivity()).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(passwordDataInput.windowToken, 0) //hide keyboard
        dismiss()
    }

    /**
     * Must run before any other use of the lateinit views, or accessing them throws
     * UninitializedPropertyAccessException; onCreateView calls it first for that reason.
     */
    private fun bindViews(rootView: View) {
        mProgress = rootView.findViewById(R.id.progress_bar)
        titleTextWidget = rootView.findViewById(R.id.title_text_widget)
        confirmationMessage = rootView.findViewById(R.id.confirmation_message)
        closeIcon = rootView.findViewById(R.id.close)
        deleteAccountButton = rootView.findViewById(R.id.delete_account_button)
        errorMessageTextWidget = rootView.findViewById(R.id.error_message_text_widget)
        cancelButton = rootView.findViewById(R.id.cancel_button)
        passwordDataInput = rootView.findViewById(R.id.password_data_input)
    }

    private fun setCustomSettings() {
        closeIcon.setColorFilter(Color.BLACK)
    }

    companion object {
        /**
         * Stores htmlContent in the arguments under html_content and keeps the passed activity in
         * the field, which is used for the window size and for hiding the keyboard.
         */
        @JvmStatic
        fun getInstance(htmlContent: String?, activity: Activity): DeleteAccountDialog {
            val args = Bundle()
            args.putString("html_content", htmlContent)
            val fragment = DeleteAccountDialog()
            fragment.arguments = args
            fragment.activity = activity
            return fragment
        }
    }
}
