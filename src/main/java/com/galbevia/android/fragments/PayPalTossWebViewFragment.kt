/*
 * Hosts a web payment page and relays its results to a listener. getInstance stores the listener,
 * amount and currency on the instance, and puts the amount and currency in the arguments as well.
 * onCreateView configures the WebView and exposes WebAppInterface to the page's JavaScript as
 * "Android". It then loads URL with the amount, currency, the signed user's payment list as JSON,
 * the platform and the user id as query parameters. When the page calls onApprove or
 * onTossApprove, the call is forwarded to the listener. The listener lives only in a field, so a
 * fragment that the system recreates from its arguments has none, and those calls are dropped.
 */
package com.galbevia.android.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast
import butterknife.ButterKnife
import com.google.gson.Gson
import com.sylelia.android.data.SignedUser
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.DeepLinkManager
import com.galbevia.android.controllers.HomeWebViewClient
import org.json.JSONException
import java.net.URLDecoder

// ---- Fragment for PayPal Toss payment ----//
class PayPalTossWebViewFragment : VdbBaseFragment() {

    lateinit var mWebView: WebView
    lateinit var progressBar: ProgressBar

    private var payPalPaymentListener: PayPalPaymentListener? = null

    private var amount: String? = null
    private var currency: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment...
        val view = inflater.inflate(R.layout.fragment_home_page, container, false)
        // Arguments take priority, and the fields set by getInstance are the fallback.
        amount = arguments?.getString("amount") ?: amount
        currency = arguments?.getString("currency") ?: currency
        ButterKnife.bind(this, view) // attach the butter knife...
        // Bind the views ...
        bindViews(view)
        // set the settings...
        val webSettings = mWebView.settings
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        // Set the client ...
        mWebView.webViewClient = HomeWebViewClient(DeepLinkManager(), activity as VdbBaseActivity?, mCompositeDisposable, progressBar)
        // Only methods annotated @JavascriptInterface can be called from the page, as
        // window.Android.<method>.
        mWebView.addJavascriptInterface(WebAppInterface(requireContext()), "Android")
        // If any step here throws NullPointerException, the page is not loaded and the empty
        // WebView is returned.
        try {
            val gson = Gson()
            // Get the payment list for the user...
            val paymentList = SignedUser.paymentList()
            // A null payment list is serialized as a JSON string, so "s" carries a pair of quote
            // characters rather than nothing.
            val list = gson.toJson(paymentList ?: "")
            val uri = Uri.parse(URL).buildUpon()
                .appendQueryParameter("a", amount)
                .appendQueryParameter("c", currency)
                .appendQueryParameter("s", list)
                .appendQueryParameter("p", "android")
                .appendQueryParameter("u", SignedUser.getUserId().toString())
                .build()
            // uri.toString() yields the query with its values percent-encoded, and that encoded
            // string is what gets loaded.
            val decodedUrl = uri.toString()
            mWebView.loadUrl(decodedUrl)
        } catch (err: NullPointerException) {

        }
        return view
    }

    private fun bindViews(rootView: View) {
        mWebView = rootView.findViewById(R.id.web_view)
        progressBar = rootView.findViewById(R.id.progress_bar)
    }

    // Bridge exposed to the payment page's JavaScript as "Android"
    inner class WebAppInterface(var mContext: Context) {

        @JavascriptInterface
        fun showToast(toast: String?) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
        }

        /**
         * The WebView calls bridge methods on its own background thread, so the listener runs
         * there rather than on the main thread.
         */
        @JavascriptInterface
        fun onApprove(orderId: String?) {
            if (payPalPaymentListener != null) {
                payPalPaymentListener!!.onApprove(orderId)
            }
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun onTossApprove(tossData: String?) {
            if (payPalPaymentListener != null) {
                payPalPaymentListener!!.onTossApprove(tossData)
            }
        }
    }

    /**
     * Implemented by whoever opens the payment page. onApprove receives an order id, and
     * onTossApprove receives the data the page sends for that flow.
     */
    interface PayPalPaymentListener {
        fun onApprove(orderID: String?)

        @Throws(JSONException::class)
        fun onTossApprove(tossData: String?)
    }

    companion object {
        const val URL = "https://payment.example/v2/index.html"

        // Initialize the fragment,..
        fun getInstance(payPalPaymentListener: PayPalPaymentListener?, amount: String?, currency: String?): PayPalTossWebViewFragment {
            val args = Bundle()
            val fragment = PayPalTossWebViewFragment()
            fragment.payPalPaymentListener = payPalPaymentListener
            fragment.amount = amount
            fragment.currency = currency
            args.putString("amount", amount)
            args.putString("currency", currency)
            fragment.arguments = args
            return fragment
        }
    }
}
