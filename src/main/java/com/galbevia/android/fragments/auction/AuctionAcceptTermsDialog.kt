/*
 * Shows an auction disclaimer in a bottom sheet that offers two buttons: read the terms of use, or
 * agree to continue. onCreateView inflates the layout, binds the views, fills in the text, wires
 * the clicks and applies the colors, in that order, because every later step needs the views bound
 * first. Tapping agree asks the API for the user's auction record and calls the registered
 * listener only when the server reports the terms as accepted. onCreateDialog hooks the show event
 * so the sheet opens expanded at a fixed height and cannot be dragged. Callers supply the colors,
 * text, action type and auction id through the constructor and set the listener before showing the
 * dialog.
 */
package com.galbevia.android.fragments.auction

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.text.HtmlCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylelia.android.data.UserAuctionResponse
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.TermsOfUseAuctionActivity
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCustomRelativeLayout
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.ViewUtils

import retrofit2.Call
import retrofit2.Response

/**
 * actionType and auctionId are only passed on, to the status request and back through the
 * listener. showCloseIcon picks VISIBLE or GONE for the close icon.
 */
class AuctionAcceptTermsDialog(
    var vdbColors: VdbColors,
    var mContext: Context?,
    var disclaimerText: String?,
    var actionType: String,
    var auctionId: Int,
    var showCloseIcon: Boolean
) :
    BottomSheetDialogFragment() {

    // Used by the system to rebuild the dialog (rotation, process restore); onCreate closes it.
    constructor() : this(VdbColors(), null, null, "", 0, false)

    /**
     * Each view is assigned in bindViews, so reading one before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    lateinit var mDisclaimerText: VdbTextWidget
    lateinit var mTitle: VdbTextWidget
    lateinit var titleContainer: VdbCustomRelativeLayout
    private lateinit var readTermsOfUse: VdbButtonWidget
    lateinit var agreeToContinue: VdbButtonWidget
    lateinit var mCloseIcon: ImageView

    /**
     * While this is null, tapping agree sends no request and does nothing.
     */
    private var agreeToContinueListener: AgreeToContinueListener? = null

    fun setAgreeToContinueListener(agreeToContinueListener: AgreeToContinueListener?) {
        this.agreeToContinueListener = agreeToContinueListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt dialog has no colors, text or listener, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.auction_accept_terms, container, false)
        bindViews(rootView)
        setData()
        setListeners()
        setCustomSettings()

        // The posted block runs after layout, so the size read from readTermsOfUse is taken once
        // that view has been laid out. agreeToContinue is given the same width and height before
        // create() is called on it.
        readTermsOfUse.post {
            val sameWidth = readTermsOfUse.buttonWidth
            agreeToContinue.setButtonSize(sameWidth, readTermsOfUse.buttonHeight)
            agreeToContinue.create()
        }
        return rootView
    }

    private fun setListeners() {
        readTermsOfUse.setOnClickListener(termsOfUseListener)
        // The listener is checked only at tap time. The callback below fires later, once the
        // request completes.
        agreeToContinue.setOnClickListener {
            if (agreeToContinueListener != null) fetchAuctionStatus(auctionId)
        }
        mCloseIcon.setOnClickListener { dismiss() }
    }

    /**
     * The request is enqueued and answered asynchronously. The listener fires only when the
     * response is successful, the body holds a userAuction, and termsAccepted is true. For
     * example, a successful reply with termsAccepted false leaves the dialog open and does nothing
     * else.
     */
    private fun fetchAuctionStatus(auctionId: Int) {
        val call = Api.getService().getUserAuction(auctionId, true)
        call.enqueue(object : VDBCallback<UserAuctionResponse>(mContext) {
            override fun onResponse(
                call: Call<UserAuctionResponse>,
                responseUser: Response<UserAuctionResponse>
            ) {
                super.onResponse(call, responseUser)
                if (responseUser.isSuccessful) {
                    if (responseUser.body()!!.userAuction != null && responseUser.body()!!.userAuction!!.termsAccepted) {
                        agreeToContinueListener!!.onClickAgree(actionType, auctionId)
                    }
                }
            }

            // Failure handling is left entirely to the VDBCallback base class.
            override fun onFailure(call: Call<UserAuctionResponse>, t: Throwable) {
                super.onFailure(call, t)
            }
        })
    }

    private fun bindViews(rootView: View) {
        mDisclaimerText = rootView.findViewById(R.id.disclaimer_text)
        mTitle = rootView.findViewById(R.id.title)
        titleContainer = rootView.findViewById(R.id.title_container)
        readTermsOfUse = rootView.findViewById(R.id.read_terms_of_use)
        agreeToContinue = rootView.findViewById(R.id.agree_to_continue)
        mCloseIcon = rootView.findViewById(R.id.close_icon)
    }

    private fun setCustomSettings() {
        rootView.setBackgroundColor(vdbColors.main_bg_color)
        titleContainer.setBackgroundColor(vdbColors.main_bg_highlight)
        // mutate() gives this icon its own drawable state, so the filter does not tint other views
        // that share the same drawable resource. MULTIPLY scales the icon's colors by
        // main_bg_icon_color.
        val drawable: Drawable = mCloseIcon.drawable.mutate()
        drawable.setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY)
        mCloseIcon.setImageDrawable(drawable)
    }

    /**
     * Opens TermsOfUseAuctionActivity on top of the host; the dialog itself stays as it is.
     */
    private val termsOfUseListener = View.OnClickListener {
        val intentTerms = Intent(mContext, TermsOfUseAuctionActivity::class.java)
        startActivity(intentTerms)
    }

    private fun setData() {
        // TextUtils.isEmpty treats both null and "" as empty, and in that case the view keeps its
        // layout text. Otherwise the string is parsed as HTML, and LinkMovementMethod makes any
        // links in it tappable.
        if (!TextUtils.isEmpty(disclaimerText)) {
            mDisclaimerText.text = HtmlCompat.fromHtml(disclaimerText!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            mDisclaimerText.movementMethod = LinkMovementMethod.getInstance()
        }
        mTitle.text = getString(R.string.disclaimer)
        readTermsOfUse.setButtonText(getString(R.string.read_terms_of_use))
        agreeToContinue.setButtonText(getString(R.string.agree_to_continue))
        if (showCloseIcon) mCloseIcon.visibility = View.VISIBLE
        else mCloseIcon.visibility = View.GONE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener runs once the sheet is attached, which is when design_bottom_sheet can
        // be found and resized.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            setupFullHeight(
                dialogInterface as BottomSheetDialog
            )
        }
        return dialog
    }

    /**
     * The sheet height is the window height minus 125 dp converted by ViewUtils. For example, a
     * 2000 px window where parseDpValues(125) returns 375 gives 1625 px. STATE_EXPANDED opens the
     * sheet fully, and isDraggable false keeps the user from dragging it.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight: Int = windowHeight
        if (layoutParams != null) layoutParams.height =
            windowHeight - ViewUtils.parseDpValues(125)
        bottomSheet.setLayoutParams(layoutParams)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
    }

    private val windowHeight: Int
        get() {
            // Calculate window height for fullscreen use
            val displayMetrics = DisplayMetrics()
            // From API 30 (R) on, getRealMetrics reports the full display size. Older versions use
            // getMetrics, which reports the application display area. Both branches cast context
            // to Activity, so the host must be an Activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context as Activity?)!!.display?.getRealMetrics(displayMetrics)
            } else {
                (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(
                    displayMetrics
                )
            }
            return displayMetrics.heightPixels
        }

    /**
     * Implemented by the host; it receives the same actionType and auctionId the dialog was built
     * with.
     */
    interface AgreeToContinueListener {
        fun onClickAgree(actionType: String, auctionId: Int)
    }
}
