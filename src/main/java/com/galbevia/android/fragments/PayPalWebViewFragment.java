/*
 * Loads a web page into a WebView, adds amount and client ID as query parameters, and passes
 * approval calls from the page's JavaScript to a Java listener. getInstance stores the URL and
 * redirect flag in the arguments bundle, but it sets the listener, clientID and amount directly on
 * the instance. onCreate reads the arguments. onCreateView then binds the views, configures the
 * WebView, chooses the final URL and loads it. The page talks back through WebAppInterface, which
 * is exposed to scripts as "Android".
 */
package com.galbevia.android.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.CustomSettings;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.controllers.HomeWebViewClient;

public class PayPalWebViewFragment extends VdbBaseFragment {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Starts as the argument URL and may be replaced in onCreateView by a configured home page
     * URL.
     */
    private String redirectUrl;
    private String clientID;
    private String amount;
    /**
     * When true, onCreateView keeps redirectUrl instead of choosing a home page.
     */
    private boolean isRedirectTypeLink;
    /**
     * Receives the order ID when the page calls onApprove, and may be null.
     */
    private PayPalPaymentListener payPalPaymentListener;

    public static PayPalWebViewFragment getInstance(String url, PayPalPaymentListener payPalPaymentListener, String clientID, String amount) {
        Bundle bundle = new Bundle();
        bundle.putString("REDIRECT_URL", url);
        // Always true from this factory, so a fragment built here loads the URL it was given.
        bundle.putBoolean("action_redirect", true);
        PayPalWebViewFragment payPalWebViewFragment = new PayPalWebViewFragment();
        payPalWebViewFragment.payPalPaymentListener = payPalPaymentListener;
        payPalWebViewFragment.clientID = clientID;
        payPalWebViewFragment.amount = amount;
        payPalWebViewFragment.setArguments(bundle);
        return payPalWebViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to a null URL and a false flag, which lets onCreateView pick
            // a home page.
            redirectUrl = args.getString("REDIRECT_URL", null);
            isRedirectTypeLink = args.getBoolean("action_redirect", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Fills mWebView and progressBar; any use of them before this line would find them null.
        ButterKnife.bind(this, rootView);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        // Scripts must run for the page to reach the interface registered below.
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new HomeWebViewClient(new DeepLinkManager(), (VdbBaseActivity) getActivity(), mCompositeDisposable, progressBar));
        // Page scripts can call Android.showToast(...) and Android.onApprove(...).
        mWebView.addJavascriptInterface(new WebAppInterface(getContext()), "Android");
        // Public takes priority over private; if neither is enabled, the argument URL stays, and
        // it may be null.
        if (!isRedirectTypeLink) {
            if (CustomSettings.getCustomApp().showPublicHomePage()) {
                redirectUrl = CustomSettings.getCustomApp().getPublicHomePageUrl();
            } else if (CustomSettings.getCustomApp().showPrivateHomePage()) {
                redirectUrl = CustomSettings.getCustomApp().getPrivateHomePageUrl();
            }
        }
        // A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(redirectUrl)) {
            // With amount "10" and clientID "abc", a URL with no query gains
            // ?a=10&ci=abc&p=android.
            mWebView.loadUrl(Uri.parse(redirectUrl).buildUpon()
                    .appendQueryParameter("a", amount)
                    .appendQueryParameter("ci", clientID)
                    .appendQueryParameter("p", "android")
                    .build().toString());
        }

        return rootView;
    }

    /**
     * Implemented by the caller to react to an approved order.
     */
    public interface PayPalPaymentListener {
        void onApprove(String orderID);
    }

    class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Show a toast from the web page
         */
        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void onApprove(String orderID) {
            // Does nothing when no listener was given to getInstance.
            if (payPalPaymentListener != null) {
                payPalPaymentListener.onApprove(orderID);
            }
        }
    }
}
