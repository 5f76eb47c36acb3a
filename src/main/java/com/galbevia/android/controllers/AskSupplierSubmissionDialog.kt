/*
 * Shows a fixed-size confirmation dialog after a supplier submission and closes it when either the
 * close icon or the okay button is tapped. onCreateDialog runs first and prepares the window: no
 * title, fullscreen flag, no resize for the soft keyboard, and a background built from mColors.
 * onViewCreated then looks up the views, tints the container and the close icon, and fills in the
 * localized texts. onStart sets the final window size once the dialog exists.
 */
package com.galbevia.android.controllers

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sylelia.android.data.CustomSettings
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.utils.ViewUtils

class AskSupplierSubmissionDialog: VdbBaseDialogFragment() {
    private lateinit var mProgress: VdbProgressBar
    private lateinit var mToolbarTitle: VdbTextWidget
    private lateinit var mButtonOkay: VdbButtonWidget

    private lateinit var closeIcon: ImageView
    private lateinit var container: ConstraintLayout
    private lateinit var mSubmitTextSupplier: VdbTextWidget

    companion object{
        @JvmStatic
        fun newInstance(): AskSupplierSubmissionDialog {
            return AskSupplierSubmissionDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ask_supplier_submission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mProgress = view.findViewById(R.id.progress_bar)
        mToolbarTitle = view.findViewById(R.id.toolbar_title)
        closeIcon = view.findViewById(R.id.close)
        mButtonOkay = view.findViewById(R.id.button_okay)
        container = view.findViewById(R.id.container)
        mSubmitTextSupplier = view.findViewById(R.id.text_thanks_for_submission)


        var background = container.background
        // mutate() gives this view its own drawable state, so the color filter does not also tint
        // other views that load the same background resource.
        background = background.mutate()
        // MULTIPLY multiplies the background's pixels by main_bg_color, so white areas take that
        // color and transparent areas stay transparent.
        background = CustomSettings.setDrawableColorFilter(background, mColors.main_bg_color, PorterDuff.Mode.MULTIPLY)
        container.background = background

        closeIcon.setColorFilter(mColors.main_bg_font_label_color)
        closeIcon.layoutParams.height = ViewUtils.parseDpValues(32)
        closeIcon.layoutParams.width = ViewUtils.parseDpValues(32)
        // The layout params were changed in place instead of through setLayoutParams, so a new
        // layout pass has to be requested for the 32dp size to apply.
        closeIcon.requestLayout()
        setLocalizationDataForDialog()

        closeIcon.setOnClickListener {
            dismiss()
        }


        mButtonOkay.setOnClickListener(okaySubmitListener)
    }

    private fun setLocalizationDataForDialog() {
        // If the host activity is not a VdbBaseActivity, no text is set and the layout's own texts
        // stay.
        if (activity is VdbBaseActivity) {
            mToolbarTitle.setText((activity as VdbBaseActivity).getLocalizedString("thank_you_for_your_submission"))
            // The message uses the fragment's own getLocalizedString, while the title and the
            // button use the activity's.
            mSubmitTextSupplier.setText(this.getLocalizedString("submit_question_confirmation_message_supplier"))
            mButtonOkay.setBtnText((activity as VdbBaseActivity).getLocalizedString("okay"))
        }
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val displayMetrics = DisplayMetrics()
            // getRealMetrics measures the whole display, including system bar areas. If the
            // activity is null, the metrics stay at their zero defaults.
            activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
            // For example, if parseDpValues(32) returns 96 on a display 1080 pixels wide, the
            // window is 984 pixels wide.
            val width = displayMetrics.widthPixels - ViewUtils.parseDpValues(32)

            // This value is used as the window height, not as padding.
            val padding = ViewUtils.parseDpValues(330)
            dialog.window?.setLayout(width, padding)

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before content is added, which is why it is done
        // right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog.window?.setBackgroundDrawable(ViewUtils.getPopUpBackGround(mColors.main_bg_color))
        return dialog
    }


    /**
     * Being a property, this listener is created with the fragment, so it already exists when
     * onViewCreated attaches it.
     */
    private val okaySubmitListener = View.OnClickListener {
        dismiss()
    }
}
