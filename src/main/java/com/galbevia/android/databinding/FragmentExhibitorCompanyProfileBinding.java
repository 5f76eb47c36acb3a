/*
 * Binds the exhibitor company profile layout: a RelativeLayout root with a VdbTextWidget and a
 * WebView, both required. inflate creates the tree and defers to bind, which looks up
 * company_profile_content and then web_view, and builds the binding only if both exist. A missing
 * view stops binding with a NullPointerException naming its resource.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentExhibitorCompanyProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget companyProfileContent;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind supplies both views only after checking that neither is null.
   */
  private FragmentExhibitorCompanyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbTextWidget companyProfileContent, @NonNull WebView webView) {
    this.rootView = rootView;
    this.companyProfileContent = companyProfileContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorCompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_exhibitor_company_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitorCompanyProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both views are absent the error names company_profile_content.
      id = R.id.company_profile_content;
      VdbTextWidget companyProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (companyProfileContent == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The result is cast to WebView on assignment, so a view of another class under web_view
      // throws ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root.
      return new FragmentExhibitorCompanyProfileBinding((RelativeLayout) rootView,
          companyProfileContent, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
