/*
 * Binds the vdb_favorite_button_layout layout, whose FrameLayout root is itself the button and
 * holds one ImageView. Both inflate overloads end in bind, the only caller of the private
 * constructor. bind requires button_image below the root and throws a NullPointerException naming
 * it when absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class VdbFavoriteButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final FrameLayout buttonView;

  private VdbFavoriteButtonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonImage, @NonNull FrameLayout buttonView) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdbFavoriteButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdbFavoriteButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, addView below attaches the root
    // instead.
    View root = inflater.inflate(R.layout.vdb_favorite_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdbFavoriteButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants, so the root, which serves as the button, is
      // cast directly instead of looked up. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout buttonView = (FrameLayout) rootView;

      return new VdbFavoriteButtonLayoutBinding((FrameLayout) rootView, buttonImage, buttonView);
    }
    // Only button_image is checked, so a failed bind always names button_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
