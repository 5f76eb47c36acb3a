/*
 * Binds the jbt_dialog layout: under a RelativeLayout root, bind looks up three views by ID and
 * keeps them in final fields. The inflate overloads inflate the layout and pass the new root to
 * bind, which either returns a binding or throws naming the first view it could not find.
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

public final class JbtDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private JbtDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull VdbProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JbtDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JbtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. Attaching is done by addView below, so bind receives the
    // new root and not parent.
    View root = inflater.inflate(R.layout.jbt_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JbtDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    // id is set before each search, and a null result breaks out of this block so the exception
    // names that ID. close is searched first, then progress_bar, then web_view, so the first
    // absent one in that order is reported.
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

      id = R.id.web_view;
      // The result takes the variable's type, so a view of another class under web_view throws a
      // ClassCastException here.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast needs a RelativeLayout root.
      return new JbtDialogBinding((RelativeLayout) rootView, close, progressBar, webView);
    }
    // The message carries the full resource name, such as one ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
