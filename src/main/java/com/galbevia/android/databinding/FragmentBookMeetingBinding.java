/*
 * Gives typed access to the views of a screen built around a WebView, with a toolbar and a
 * progress indicator. inflate builds the view tree and passes its root to bind. bind resolves five
 * required children in a fixed order, stops at the first missing one and reports its resource name
 * in a NullPointerException. The binding only stores references; loading content into the web view
 * is left to the caller.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentBookMeetingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final VdbProgressBar progressBar;

  /**
   * toolbar and toolbarTitle are each looked up from the root, not the title from inside the
   * toolbar.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final VdbTextWidget toolbarTitle;

  @NonNull
  public final WebView webView;

  private FragmentBookMeetingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull VdbProgressBar progressBar, @NonNull RelativeLayout toolbar,
      @NonNull VdbTextWidget toolbarTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent is honoured by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is recorded before every lookup, so the message names the view that was not found: if
    // close and progressBar resolve but toolbar does not, id is R.id.toolbar.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VdbTextWidget toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Built only after all five lookups succeed, so every field is non-null as annotated.
      return new FragmentBookMeetingBinding((RelativeLayout) rootView, close, progressBar, toolbar,
          toolbarTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
