/*
 * Wraps the jewelry_builder_request_layout layout: a ConstraintLayout root with three children
 * found by id, namely an info layout, an image and a text widget. Callers use inflate, which
 * builds the tree and passes the root to bind, or call bind on an existing root. bind looks the
 * three children up in order and returns the single instance. If one is absent, it throws naming
 * the first missing id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class JewelryBuilderRequestLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbCustomInfoLayout customInfoLayout;

  @NonNull
  public final ImageView redirectionIcon;

  @NonNull
  public final VdbTextWidget title;

  private JewelryBuilderRequestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbCustomInfoLayout customInfoLayout, @NonNull ImageView redirectionIcon,
      @NonNull VdbTextWidget title) {
    this.rootView = rootView;
    this.customInfoLayout = customInfoLayout;
    this.redirectionIcon = redirectionIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryBuilderRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryBuilderRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. When attachToParent is true, addView does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jewelry_builder_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryBuilderRequestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is recorded before its lookup, so the throw names the first gap. For example, if
    // custom_info_layout exists but redirection_icon does not, the message names redirection_icon
    // even when title is also missing.
    missingId: {
      id = R.id.custom_info_layout;
      VdbCustomInfoLayout customInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customInfoLayout == null) {
        break missingId;
      }

      id = R.id.redirection_icon;
      ImageView redirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (redirectionIcon == null) {
        break missingId;
      }

      id = R.id.title;
      VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new JewelryBuilderRequestLayoutBinding((ConstraintLayout) rootView, customInfoLayout,
          redirectionIcon, title);
    }
    // The resource name of the missing view makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
