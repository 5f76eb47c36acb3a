/*
 * Drives the home page WebView: it shows the progress bar while a page loads, and reopens a blank
 * PDF page through the Google Docs viewer. It takes over every navigation the page starts.
 * Depending on the URL, it reloads the home page with a PDF, opens WhatsApp, loads the page in
 * place with the menu hidden, runs a deep link, or hands the URL to another app. The activity,
 * disposable container and progress bar come from the constructor and are shared by these paths.
 */
package com.galbevia.android.controllers;

import android.content.ActivityNotFoundException;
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
import android.widget.Toast;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.LanguageTranslationManager;
import com.galbevia.android.MainActivity;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

public class HomeWebViewClient extends WebViewClient {

    DeepLinkManager deepLinkManager;
    VdbBaseActivity vdbBaseActivity;
    CompositeDisposable mCompositeDisposable;
    ProgressBar progressBar;

    public HomeWebViewClient(DeepLinkManager deepLinkManager, VdbBaseActivity vdbBaseActivity, CompositeDisposable mCompositeDisposable, ProgressBar progressBar) {
        this.deepLinkManager = deepLinkManager;
        this.vdbBaseActivity = vdbBaseActivity;
        this.mCompositeDisposable = mCompositeDisposable;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // The progress bar is optional; with null, loading shows no indicator.
        if(progressBar!=null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // A PDF that rendered blank is reopened through the Google Docs viewer
        if((url.contains("pdf") || url.endsWith("pdf")) && webView.getTitle().equals("") && webView.getContentHeight()==0){
            if(url.contains("https://docs.google.com/gview?embedded=true&url=") )
                webView.loadUrl(url);
            else
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+url);
        }
        else if(progressBar!=null)
            progressBar.setVisibility(View.GONE);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = null;
        // Only hierarchical URIs, such as https ones, are inspected; opaque ones like mailto leave
        // uri null and go straight to processLink.
        if (request.getUrl().isHierarchical()) {
            uri = request.getUrl();
            String link = uri.getQueryParameter("link");
            String linkUrl = uri.toString();
            // A "link" query parameter or the appexternal marker moves handling off the WebView.
            // uri becomes the parsed link, or null when only the marker is present, so that URL is
            // opened externally by processLink.
            if (!TextUtils.isEmpty(link) || linkUrl.contains("vpg_type=appexternal")) {
                uri = null;
                if (!TextUtils.isEmpty(link)) {
                    uri = Uri.parse(link);
                }
            }else{
                // Every other hierarchical URL is handled here and returns true without reaching
                // the deep-link step.
                if(linkUrl.contains("pdf") || linkUrl.endsWith("pdf")){
                    vdbBaseActivity.reloadHomePageWithPdfUrl(linkUrl);
                }else if(linkUrl.contains("api.whatsapp.com")){
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(linkUrl));
                        vdbBaseActivity.startActivity(i);
                    }catch (ActivityNotFoundException ex){
                        Toast.makeText(vdbBaseActivity,LanguageTranslationManager.getInstance().getTranslatedValue("whatsapp_not_found"),Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(linkUrl.contains("#")) {
                        view.loadUrl(Uri.parse(linkUrl).toString());
                    }else{
                        view.loadUrl(Uri.parse(linkUrl).toString()+(linkUrl.contains("?") ? "&" : "?")+"hbmenu=false");
                    }
                }

                return true;
            }
        }
        if (uri != null && !uri.toString().isEmpty()) {
            // When the check on ViewUtils returns true, the link is not processed and the login
            // screen opens instead.
            if (ViewUtils.privateLoginWithPublicHomePageAndNoToken()) {
                vdbBaseActivity.goToLoginActivity(false);
                return true;
            }
            // The callback may run after the activity has finished, so it first checks that the
            // activity is still alive before starting anything.
            deepLinkManager.processDeepLink(uri, vdbBaseActivity, ((success, intent) -> {
                if (vdbBaseActivity != null && !vdbBaseActivity.isFinishing() && !vdbBaseActivity.isDestroyed()) {
                    if (success) {

                        // Search deep links are marked as searches from the home page, and the
                        // current product type is passed along.
                        if(intent.hasExtra("search")){
                            intent.putExtra("skip_default_menu_selection",true);
                            intent.putExtra("previous_product_type", vdbBaseActivity.mProductTypeString);
                            intent.putExtra("home_page_product_search", true);
                            intent.putExtra("hamburger_menu_product_search", false);
                        }

                        // A link back into MainActivity from MainActivity starts a new instance
                        // and finishes the current one, replacing the screen.
                        if (vdbBaseActivity instanceof MainActivity && intent.getComponent().getClassName().equals(MainActivity.class.getName())) {

                            // With the jewelry builder enabled, the crumbs are cleared first, and
                            // the start and finish run only in that callback.
                            if(CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
                                ((MainActivity) vdbBaseActivity).clearCrumbsWithCallBack(() -> {
                                    vdbBaseActivity.startActivity(intent);
                                    vdbBaseActivity.finish();

                                });
                            } else {
                                intent.putExtra("previous_product_type", vdbBaseActivity.mProductTypeString);
                                vdbBaseActivity.startActivity(intent);
                                vdbBaseActivity.finish();
                            }
                        } else {
                            vdbBaseActivity.startActivity(intent);
                        }
                    } else {
                        // On failure, the original request URL is handed to processLink, not the
                        // extracted link.
                        processLink(vdbBaseActivity, request.getUrl());
                    }
                }
            }), mCompositeDisposable, request.getUrl(), true);
        } else  {
            processLink(vdbBaseActivity,request.getUrl());

        }

        // Always returns true, so the WebView never loads a URL on its own; every load above is
        // explicit.
        return true;
    }

    /**
     * mailto URIs become an email intent; any other scheme, http and https included, goes to an
     * ACTION_VIEW intent. When no app can handle the intent, the exception is printed and nothing
     * else happens.
     */
    public void processLink(VdbBaseActivity vdbBaseActivity,Uri uri){
        switch (uri.getScheme()) {
            case "mailto": {
                try {
                    MailTo mailto = MailTo.parse(uri.toString());
                    vdbBaseActivity.startActivity(newEmailIntent(mailto.getTo(), mailto.getSubject(), mailto.getBody(), mailto.getCc()));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            }
            case "http":
            case "https":
            default: {
                try {
                    vdbBaseActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            }

        }
    }
    /**
     * The message/rfc822 type asks for apps that send email. The single recipient is wrapped in an
     * array as EXTRA_EMAIL expects, and CC is added only when present.
     */
    private Intent newEmailIntent(String address, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (cc != null) {
            intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        }
        intent.setType("message/rfc822");
        return intent;
    }
}
