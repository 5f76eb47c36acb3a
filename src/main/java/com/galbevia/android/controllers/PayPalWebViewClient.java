/*
 * Controls navigation inside a WebView and shows a progress bar while each page loads. Each link
 * is handled in one of three ways. If login is required but no user is signed in, the login screen
 * opens. An ordinary web link reloads in the view with hbmenu=false added. A link with a "link"
 * parameter goes to DeepLinkManager, which either starts an in-app screen or falls back to
 * processLink. processLink opens an email composer or an external viewer. shouldOverrideUrlLoading
 * always returns true, so the WebView never follows a link on its own.
 */
package com.galbevia.android.controllers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.MainActivity;
import com.galbevia.android.VdbBaseActivity;

import io.reactivex.disposables.CompositeDisposable;

public class PayPalWebViewClient extends WebViewClient {
    DeepLinkManager deepLinkManager;
    VdbBaseActivity vdbBaseActivity;
    CompositeDisposable mCompositeDisposable;
    ProgressBar progressBar;
    /**
     * The disposable container is passed on to deep-link processing, so the owner can cancel
     * pending lookups. The progress bar is shown and hidden by the page callbacks.
     */
    public PayPalWebViewClient(DeepLinkManager deepLinkManager, VdbBaseActivity vdbBaseActivity, CompositeDisposable mCompositeDisposable, ProgressBar progressBar){
        this.deepLinkManager = deepLinkManager;
        this.vdbBaseActivity = vdbBaseActivity;
        this.mCompositeDisposable = mCompositeDisposable;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This check runs before any URL inspection, so no navigation passes while a required
        // login is missing.
        if(!SignedUser.userAvailable() && CustomSettings.getCustomApp().isPrivateLoginAndPublicHomePage()) {
            vdbBaseActivity.goToLoginActivity(false);
            return true;
        }
        Uri uri = null;
        // Opaque URIs such as mailto: have no query, and getQueryParameter throws on them. They
        // skip straight to processLink.
        if (request.getUrl().isHierarchical()) {
            Uri uriRequest = request.getUrl();
            String deepLink = uriRequest.getQueryParameter("link");
            if(TextUtils.isEmpty(deepLink) && !uriRequest.toString().contains("vpg_type=appexternal")) {
                // For example, a URL with query a=1 gets a=1&hbmenu=false. A URL that already
                // carries hbmenu, with any value, reloads unchanged.
                String url = uriRequest.getQueryParameter("hbmenu") != null ? uriRequest.toString()
                        : uriRequest.buildUpon().appendQueryParameter("hbmenu", "false").build().toString();
                view.loadUrl(url);
                return true;
            }
            if(!TextUtils.isEmpty(deepLink))
                uri = Uri.parse(deepLink);
        }

        if(uri != null && !uri.toString().isEmpty()) {
            // The callback may run after the activity has gone, hence the state check before
            // starting anything.
            deepLinkManager.processDeepLink(uri, vdbBaseActivity, (isInApp, intent) -> {
                if(vdbBaseActivity == null || vdbBaseActivity.isFinishing() || vdbBaseActivity.isDestroyed()) {
                    return;
                }
                if(isInApp) {
                    // A search intent gets this flag, which tells the target not to make its
                    // default menu selection.
                    if(intent.hasExtra("search"))
                        intent.putExtra("skip_default_menu_selection",true);
                    vdbBaseActivity.startActivity(intent);
                    if(vdbBaseActivity instanceof MainActivity) {
                        // When MainActivity opens a new MainActivity, the old one finishes, so the
                        // new instance replaces it instead of stacking.
                        if(intent.getComponent().getClassName().equals(MainActivity.class.getName()))
                            vdbBaseActivity.finish();
                    }
                }
                else
                    processLink(vdbBaseActivity, request.getUrl());
            }, mCompositeDisposable);
        }
        else
            processLink(vdbBaseActivity, request.getUrl());

        return true;
    }

    /**
     * Only mailto gets special handling. http, https and any other scheme go to an ACTION_VIEW
     * intent for whatever app handles the URI.
     */
    public void processLink(VdbBaseActivity vdbBaseActivity, Uri uri) {
        switch (uri.getScheme()) {
            case "mailto":
                MailTo mailTo = MailTo.parse(uri.toString());
                Intent i = newEmailIntent(mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc());
                vdbBaseActivity.startActivity(i);
                break;
            case "http":
            case "https":
            default:
                vdbBaseActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }

    /**
     * The message/rfc822 type limits the chooser to email apps. Cc is added only when the mailto
     * URI gave one.
     */
    private Intent newEmailIntent(String to, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (cc != null)
            intent.putExtra(Intent.EXTRA_CC, new String[] { cc });
        intent.setType("message/rfc822");
        return intent;
    }
}
