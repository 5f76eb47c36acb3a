/*
 * Shows a web page in a full-screen dialog with a close button. onViewCreated loads the URL from
 * the arguments into the WebView and configures its settings. onCreateDialog removes the title,
 * sets the fullscreen flag and a plain rectangle background, and onStart stretches the window to
 * match the parent in both directions.
 */
package com.galbevia.android.controllers

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView

import com.galbevia.android.R
import com.galbevia.android.fragments.VdbBaseDialogFragment

/**
 * The URL arrives through the constructor, which also keeps it in the arguments bundle, so a dialog
 * rebuilt by the system shows the same page. webUrl holds it until onViewCreated.
 */
class SizeConversionChartDialog(url: String) : VdbBaseDialogFragment(),
    View.OnClickListener {

    /**
     * Set by init, then replaced in onViewCreated by the argument value; after a rebuild that is
     * the saved URL rather than the empty one passed by the no-arg constructor.
     */
    private var webUrl: String = ""

    // views
    private lateinit var imgCross: ImageView
    private lateinit var webView: WebView

    init {
        this.webUrl = url
        // This bundle is what a system-rebuilt dialog recovers its URL from, since the no-arg path
        // only passes an empty string here.
        arguments = Bundle().apply { putString("url", url) }
    }

    // The system rebuilds a shown dialog (rotation, process restore) through this, then sets the
    // saved arguments.
    constructor() : this("")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.size_conversion_chart_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // find views by id
        imgCross = view.findViewById(R.id.close)
        webView = view.findViewById(R.id.web_view)

        // webUrl is used only if the bundle lacks "url", and init always sets a bundle before this
        // runs.
        webUrl = requireArguments().getString("url", webUrl)
        webView.loadUrl(webUrl)

        val webSettings = webView.settings
        // The page is laid out at the view width rather than a wide viewport and zoomed out to
        // fit, with JavaScript enabled for it.
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true


        // set colors on views
        imgCross.drawable.mutate()
            .setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)

        // set on click listeners
        imgCross.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
            // Both dimensions match the parent, so the page fills the screen.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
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
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog.window?.setBackgroundDrawable(backgroundDrawable)
        return dialog
    }

    /**
     * A new drawable is built on each read: a rectangle filled with the colour parsed from the
     * string literal.
     */
    private val backgroundDrawable: GradientDrawable
        get() {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.setColor(Color.parseColor("#00000000"))
            return gradientDrawable
        }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> dismiss()
        }
    }

    companion object {

        /**
         * Equivalent to calling the URL constructor directly, so the URL also ends up in the
         * arguments.
         */
        fun newInstance(url: String): SizeConversionChartDialog = SizeConversionChartDialog(url)

    }
}
