/*
 * Asks for optional comments before placing a buy request and hands the typed text to a
 * caller-supplied OnItemSelectedListener. The caller must call setOnItemSelectedListener before
 * the place-request button is tapped. The window is set up in onCreateDialog and sized in onStart
 * to the display width minus 32dp, with its height wrapping the content. A keyboard-visibility
 * listener hides the button while the soft keyboard is open.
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

import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.utils.ViewUtils

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class BuyRequestDialog: VdbBaseDialogFragment(), View.OnClickListener, KeyboardVisibilityEventListener {
    private lateinit var imgCross: ImageView
    private lateinit var popUpTitle: VdbTextWidget
    private lateinit var inputFieldLabel: VdbTextWidget
    private lateinit var commentsInputField: VdbInputField
    private lateinit var placeRequestActionButton: VdbButtonWidget
    /**
     * Being lateinit, this throws UninitializedPropertyAccessException on a place-request tap if
     * setOnItemSelectedListener was never called.
     */
    private lateinit var onPlaceRequestListener: OnItemSelectedListener

    companion object {
        @JvmStatic
        fun newInstance(): BuyRequestDialog {
            return BuyRequestDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.buy_request_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imgCross = view.findViewById(R.id.iv_close)
        popUpTitle = view.findViewById(R.id.pop_up_title)
        inputFieldLabel = view.findViewById(R.id.comments_input_label)
        commentsInputField = view.findViewById(R.id.comments_input_field)
        placeRequestActionButton = view.findViewById(R.id.place_request)

        if (activity is VdbBaseActivity) {
            popUpTitle.text = (activity as VdbBaseActivity).getLocalizedString("buy_request")
            inputFieldLabel.text = (activity as VdbBaseActivity).getLocalizedString("your_comments_optional")
            placeRequestActionButton.setBtnText((activity as VdbBaseActivity).getLocalizedString("place_your_request"))
        }

        // mutate() keeps the MULTIPLY tint on this ImageView's drawable, so other users of the
        // same resource are not tinted.
        imgCross.drawable.mutate()
            .setColorFilter(mColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY)

        imgCross.setOnClickListener(this)
        placeRequestActionButton.setOnClickListener(this)

        // activity!! throws if the fragment is detached. Tying the listener to viewLifecycleOwner
        // removes it when this view is destroyed.
        KeyboardVisibilityEvent.setEventListener(activity!!, viewLifecycleOwner, this)
    }

    fun setOnItemSelectedListener(onPlaceRequestListener: OnItemSelectedListener){
        this.onPlaceRequestListener = onPlaceRequestListener
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
            val width = displayMetrics.widthPixels - ViewUtils.parseDpValues(32)
            // Unlike the fixed-height submission dialog, the height here follows the content.
            dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // With ADJUST_NOTHING the window does not resize for the keyboard, so onVisibilityChanged
        // is what reacts to the keyboard.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog.window?.setBackgroundDrawable(ViewUtils.getPopUpBackGround(mColors.main_bg_color))
        return dialog
    }

    override fun onClick(view: View?) {
        // A null view or an unknown id matches neither branch, so nothing happens.
        when(view?.id) {
            R.id.iv_close -> dismiss()
            R.id.place_request -> {
                // The dialog is dismissed before the listener runs. The comment text is still read
                // from the field, which stays referenced.
                dismiss()
                onPlaceRequestListener.onItemSelected(commentsInputField.text.toString())
            }
        }
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        // GONE frees the button's space while the keyboard is open. VISIBLE brings it back when
        // the keyboard closes.
        placeRequestActionButton.setVisibility(if (isOpen) View.GONE else View.VISIBLE)
    }
}
