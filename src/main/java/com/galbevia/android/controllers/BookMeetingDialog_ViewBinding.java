/*
 * Butter Knife binding for BookMeetingDialog. The constructor looks up four views in source by id
 * and puts them in the dialog's fields, and unbind sets those fields back to null.
 */
package com.galbevia.android.controllers;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class BookMeetingDialog_ViewBinding implements Unbinder {
  private BookMeetingDialog target;

  public BookMeetingDialog_ViewBinding(BookMeetingDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", VdbProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeIcon'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BookMeetingDialog target = this.target;
    // Clearing target first makes a second unbind fail here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.toolbar = null;
    target.closeIcon = null;
    target.webView = null;
  }
}
