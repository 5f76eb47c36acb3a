/*
 * Binds the size_conversion_chart_dialog tree: a ConstraintLayout root with a close image and a
 * WebView. inflate builds the tree and passes its root to bind. bind finds close, casts the root
 * as the container, then finds web_view; any absent view ends in a NullPointerException naming its
 * resource. container and getRoot return the same root object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class SizeConversionChartDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView webView;

  private SizeConversionChartDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout container, @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeConversionChartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeConversionChartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by addView below, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.size_conversion_chart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeConversionChartDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Because this cast sits between the two lookups, a root that is not a ConstraintLayout
      // throws ClassCastException even when web_view is missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as container.
      return new SizeConversionChartDialogBinding((ConstraintLayout) rootView, close, container,
          webView);
    }
    // With web_view absent this names com.galbevia.android:id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
