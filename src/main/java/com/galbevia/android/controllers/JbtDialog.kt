/*
 * Shows a full-screen dialog with a transparent background that loads a URL, passed in through its
 * arguments, into a WebView with JavaScript, DOM storage and zoom enabled. getInstance puts the
 * URL in the arguments bundle. onCreateDialog styles the window, onCreateView binds the views and
 * then sets up and loads the page, and onStart stretches the window to fill the screen. The page
 * talks back through a JavaScript object named Android, whose onJbtSuccess passes the message to
 * the listener set by setRequestPlacedListener with isRequestPlaced true.
 */
package com.galbevia.android.controllers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout

import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment

import kotlin.jvm.JvmStatic

class JbtDialog : VdbBaseDialogFragment() {

    var mListener: onRequestPlaced? = null
    var webView: WebView? = null
    var mProgress: VdbProgressBar? = null
    var closeIcon: ImageView? = null
    @get:JvmName("getActivity_2")
    var activity: Activity? = null
    var jbtUrl: String? = ""

    companion object {
        @JvmStatic
        fun getInstance(url: String?, activity: Activity): JbtDialog {
            val args = Bundle()
            args.putString("jbt_url", url)
            val dialog = JbtDialog()
            dialog.arguments = args
            dialog.activity = activity
            return dialog
        }
    }

    interface onRequestPlaced {
        fun onSendRequest(message: String?, isRequestPlaced : Boolean)
    }

    fun setRequestPlacedListener(listener: onRequestPlaced?) {
        mListener = listener
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // safety check
        if (dialog != null) {
            var width = LinearLayout.LayoutParams.MATCH_PARENT
            val height = LinearLayout.LayoutParams.MATCH_PARENT
            // This runs after super.onStart so the dialog window exists; setting both dimensions
            // to MATCH_PARENT makes the dialog cover the screen instead of wrapping its content.
            dialog.window!!.setLayout(width, height)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the dialog's content is set, so the title bar
        // is removed here rather than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // ADJUST_NOTHING keeps the layout from resizing when the keyboard opens over the web page.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.jbt_dialog, container)
        // This must run before webView, mProgress or closeIcon are used below, since each of them
        // is dereferenced with !!.
        bindViews(view)
        view.setBackgroundColor(mColors.main_bg_color_bottom)
        val args = arguments
        if (args != null) {
            jbtUrl = args.getString("jbt_url")
        }
        closeIcon!!.setOnClickListener(View.OnClickListener { dismiss() })
        // enable JavaScript support
        val webSettings = webView!!.settings
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // adding zoom controls
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(true)
        // The interface is registered before loadUrl so that the first page load can already see
        // window.Android; the page calls the annotated methods through that name.
        webView!!.addJavascriptInterface(WebAppInterface(requireContext()), "Android")
        // This throws if the arguments held no URL, because jbtUrl is then null.
        webView!!.loadUrl(jbtUrl!!)
        webView!!.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    mProgress!!.visibility = View.GONE
                }
            }
        })
        val deepLinkMgr = DeepLinkManager()
        webView!!.webViewClient = HomeWebViewClient(deepLinkMgr, activity as VdbBaseActivity?, mCompositeDisposable, null)
        setCustomSettings()
        return view
    }

    private fun bindViews(rootView: View) {
        webView = rootView.findViewById(R.id.web_view)
        mProgress = rootView.findViewById(R.id.progress_bar)
        closeIcon = rootView.findViewById(R.id.close)
    }

    //set images and icons
    private fun setCustomSettings() {
        //close button tint
        closeIcon!!.setColorFilter(Color.BLACK)
    }

    inner class WebAppInterface constructor(var mContext: Context) {

        @JavascriptInterface
        fun onJbtSuccess(message: String?) {
            if (mListener != null) {
                mListener?.onSendRequest(message, true)
            }
        }

        @JavascriptInterface
        fun onError(status: String?) {
            if (mListener != null) {
                // errors are not handled
            }
        }
    }
}
