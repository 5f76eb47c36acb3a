/*
 * Connects PayPalWebViewFragment to its inflated layout. The constructor looks up the web view and
 * the progress bar under the given root and stores them in the fragment's fields, and unbind
 * clears those fields so the fragment holds no views once its layout is gone.
 */
package com.galbevia.android.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class PayPalWebViewFragment_ViewBinding implements Unbinder {
    private PayPalWebViewFragment target;

    public PayPalWebViewFragment_ViewBinding(PayPalWebViewFragment target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PayPalWebViewFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mWebView = null;
            target.progressBar = null;
            return;
        }
        // A second unbind call lands here, because the first one already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
