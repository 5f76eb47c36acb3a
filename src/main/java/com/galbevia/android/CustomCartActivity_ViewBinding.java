/*
 * Binds CustomCartActivity's progress bar and WebView fields from a source view and sets both back
 * to null on unbind. The one-argument constructor searches the window's decor view.
 */
package com.galbevia.android;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.VdbProgressBar;

public class CustomCartActivity_ViewBinding implements Unbinder {
    private CustomCartActivity target;

    public CustomCartActivity_ViewBinding(CustomCartActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public CustomCartActivity_ViewBinding(CustomCartActivity activity, View view) {
        this.target = activity;
        // Each lookup throws if its id is absent or the view is of another class.
        activity.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", VdbProgressBar.class);
        activity.mWebView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CustomCartActivity activity = this.target;
        // unbind works once; a repeat call finds target null and throws.
        if (activity != null) {
            this.target = null;
            activity.progress = null;
            activity.mWebView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
