/*
 * Shows the delete-account screen: HTML passed in the fragment arguments under "html_content" is
 * rendered in a WebView, and a button opens a DeleteAccountDialog built from that same HTML.
 * onAttach keeps the host activity, and onCreateView sets the toolbar title, binds the views,
 * reads the arguments, configures and loads the WebView, and attaches the clients. The button is
 * sized only after layout, through a posted runnable, because view widths are still zero while
 * onCreateView runs.
 */
package com.galbevia.android.fragments

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.DeepLinkManager
import com.galbevia.android.controllers.DeleteAccountDialog
import com.galbevia.android.controllers.HomeWebViewClient
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.ViewUtils

/**
 * A fragment representing a WebView to display the delete account screen.
 */
class DeleteAccountFragment : VdbBaseFragment() {

    //Views
    lateinit var webView: WebView
    lateinit var mProgress: VdbProgressBar
    lateinit var deleteAccountButton: VdbButtonWidget

    //Variables
    var activity: Activity? = null
    /**
     * Starts empty and is replaced in onCreateView by the "html_content" argument. Both the
     * WebView and the dialog read it from here.
     */
    var htmlContent: String? = ""

    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fireBaseAnalyticsUtil = FireBaseAnalyticsUtil()
    }

    /**
     * bind the views here
     */
    private fun bindViews(rootView: View) {
        webView = rootView.findViewById(R.id.web_view)
        mProgress = rootView.findViewById(R.id.progress_bar)
        deleteAccountButton = rootView.findViewById(R.id.delete_account_button)
        // Posting defers the sizing until the views have been measured, so webView.width holds the
        // real on-screen width.
        deleteAccountButton.post {
            // The button spans the WebView's width less the value ViewUtils.parseDpValues gives
            // for 40, which leaves a margin around it.
            val viewWidth = webView.width - ViewUtils.parseDpValues(40)
            deleteAccountButton.setButtonSize(viewWidth, deleteAccountButton.height)
            deleteAccountButton.create()
        }
    }


    // ============ User Actions ==========//
    private fun deleteAccount() {
        // The dialog needs a VdbBaseActivity, so with any other host the click does nothing.
        val activity = requireActivity()
        if (activity is VdbBaseActivity) {
            val htmlDialog = DeleteAccountDialog.getInstance(htmlContent.toString(), requireActivity() as VdbBaseActivity)
            // A non-cancelable DialogFragment is not dismissed by the back key or by a touch
            // outside it.
            htmlDialog.isCancelable = false
            htmlDialog.show(parentFragmentManager, "HTML Dialog")
        }
    }

    //================ Lifecycle=====================//


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The toolbar lives in the host activity's layout, not in this fragment's, so that layout
        // must contain R.id.toolbar.
        val mToolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        val mToolbarTextView = mToolbar.findViewById<TextView>(R.id.toolbar_title)
        //toolbar title
        mToolbarTextView.text = getLocalizedString("delete_account")
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.delete_account_fragment, container, false)

        // Bind the view when fragment loads
        bindViews(view)
        // set background color here
        view.setBackgroundColor(mColors.main_bg_color_bottom)
        // set button text here
        deleteAccountButton.setButtonText(getLocalizedString("delete_account"))
        // The click handler reads htmlContent when it fires, so it sees the value the arguments
        // set further down.
        deleteAccountButton.setOnClickListener {
            deleteAccount()
        }

        // This must run before loadDataWithBaseURL below, because otherwise the WebView would
        // render the empty default.
        val args = arguments
        if (args != null) {
            htmlContent = args.getString("html_content")
        }
        val settings = webView.settings
        settings.useWideViewPort = false
        settings.loadWithOverviewMode = true
        // The supplied HTML may use scripts and DOM storage, so both are switched on.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.builtInZoomControls = true
        settings.setSupportZoom(true)
        // A null base URL makes the content load with an about:blank origin, with no site of its
        // own.
        webView.loadDataWithBaseURL(null, htmlContent!!, "text/html", "UTF-8", null)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is hidden once loading reaches 100 and is never shown again for this
                // view.
                if (newProgress == 100) {
                    mProgress.visibility = View.GONE
                }
            }
        }
        // The fourth argument is null here, where the PayPal screen passes its progress bar. This
        // screen's bar is hidden by the chrome client above instead.
        val mWebViewClient = HomeWebViewClient(
            DeepLinkManager(),
            activity as VdbBaseActivity?,
            mCompositeDisposable,
            null
        )
        webView.webViewClient = mWebViewClient
        return view
    }

    /**
     * Tints the toolbar's back icon with the theme icon color, but only while the activity is
     * neither finishing nor destroyed.
     */
    private fun setCustomColorOnBackIcon(toolbar: Toolbar) {
        val activity = this.activity
        activity?.let {
            // Check if the activity isn't finishing or destroyed
            if (!it.isFinishing && !it.isDestroyed) {
                // Safe call to get drawable and handle nullability
                val drawable = ResourcesCompat.getDrawable(it.resources, R.drawable.btn_back, it.theme)
                // MULTIPLY scales each pixel's color by the filter color, so white areas of the
                // icon take the icon color and transparent areas stay transparent.
                drawable?.let { drawableNonNull ->
                    // Create a copy of the drawable to prevent changing the color of other icons that might use the same drawable resource
                    val wrapDrawable = drawableNonNull.mutate()
                    // Apply the custom color filter
                    wrapDrawable.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY)
                    // Set the navigation icon with the colored drawable
                    toolbar.navigationIcon = wrapDrawable
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a context that is not an Activity leaves the field null.
        activity = context as? Activity
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


}
