/*
 * Connects the shapes_arrows_layout layout to a binding that exposes its one ImageView,
 * centerImage, under a RelativeLayout root. Either inflate overload builds the tree and hands it
 * to bind, or a caller passes an existing root straight to bind. bind fails fast with a named ID
 * when the child is missing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;

public final class ShapesArrowsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImage;

  private ShapesArrowsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerImage) {
    this.rootView = rootView;
    this.centerImage = centerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapesArrowsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapesArrowsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the inflated root the parent's layout
    // parameters without adding it. Only attachToParent decides whether addView runs, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.shapes_arrows_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapesArrowsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id left at R.id.center_image, which feeds the
    // error message.
    missingId: {
      id = R.id.center_image;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      // Succeeds only when the root is a RelativeLayout, because of this cast.
      return new ShapesArrowsLayoutBinding((RelativeLayout) rootView, centerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
