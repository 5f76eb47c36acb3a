/*
 * Drives a WebView that keeps all navigation in place, shows a progress bar while pages load, and
 * retries blank PDF pages through the Google Docs viewer.
 */
package com.galbevia.android.controllers;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import io.reactivex.disposables.CompositeDisposable;

public class AuctionHomeWebViewClient extends WebViewClient {

  DeepLinkManager deepLinkManager;
  CompositeDisposable mCompositeDisposable;
  ProgressBar progressBar;

  public AuctionHomeWebViewClient(DeepLinkManager deepLinkManager, CompositeDisposable mCompositeDisposable, ProgressBar progressBar) {
    this.deepLinkManager = deepLinkManager;
    this.mCompositeDisposable = mCompositeDisposable;
    this.progressBar = progressBar;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    if (progressBar != null)
      progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // A blank PDF page is reloaded through the Google Docs viewer
    if ((url.contains("pdf") || url.endsWith("pdf")) && (view.getTitle().equals("") && (view.getContentHeight() == 0))) {
      // A URL that already goes through the viewer is loaded again as is rather than wrapped
      // twice.
      if (url.contains("https://docs.google.com/gview?embedded=true&url=")) {
        view.loadUrl(url);
      } else {
        String pdfUrl = "https://docs.google.com/gview?embedded=true&url=" + url;
        view.loadUrl(pdfUrl);
      }
      // Returning here leaves the progress bar visible while the reload runs.
      return;
    }
    if (progressBar != null)
      progressBar.setVisibility(View.GONE);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {

    // Every link loads in this same WebView; returning true tells the WebView the navigation has
    // been handled here.
    view.loadUrl(url);
    return true;

  }

}
