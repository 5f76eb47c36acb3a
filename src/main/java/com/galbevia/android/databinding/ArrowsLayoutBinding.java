/*
 * Binds the arrows_layout resource, a RelativeLayout root with one required ImageView,
 * center_image. inflate creates the view tree, optionally attaches it to the parent and hands it
 * to bind. bind throws a NullPointerException naming center_image if that view is absent;
 * otherwise it wraps the root and the image.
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
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class ArrowsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImage;

  private ArrowsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView centerImage) {
    this.rootView = rootView;
    this.centerImage = centerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrowsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrowsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.arrows_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrowsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // RelativeLayout.
      return new ArrowsLayoutBinding((RelativeLayout) rootView, centerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
