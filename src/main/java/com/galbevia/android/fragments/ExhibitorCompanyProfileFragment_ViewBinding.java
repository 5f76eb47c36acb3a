/*
 * Puts two views of one layout into fields of the company profile fragment, then nulls them in
 * unbind. The fragment's views are usable only between these two calls.
 */
package com.galbevia.android.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Binds the company profile tab's views by id; a missing id or a view of another class throws.
 */
public class ExhibitorCompanyProfileFragment_ViewBinding implements Unbinder {
  private ExhibitorCompanyProfileFragment target;

  /**
   * The fields are written from this class, so they can't be private in the fragment. Every id is
   * searched under source.
   */
  public ExhibitorCompanyProfileFragment_ViewBinding(ExhibitorCompanyProfileFragment target, View source) {
    this.target = target;

    // The quoted field text is only used in the exception message when the lookup fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.companyProfileTextWidget = Utils.findRequiredViewAsType(source, R.id.company_profile_content, "field 'companyProfileTextWidget'", VdbTextWidget.class);
  }

  @Override
  public void unbind() {
    ExhibitorCompanyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind finds null and throws rather than clearing
    // twice.
    this.target = null;

    target.webView = null;
    target.companyProfileTextWidget = null;
  }
}
