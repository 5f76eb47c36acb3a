/*
 * Binds gem_type_layout, a LinearLayout root with an ImageView and a text widget for a gem's name.
 * inflate builds the tree and bind resolves the two children, returning a holder only when both
 * exist and otherwise throwing a NullPointerException that names the missing id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class GemTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gemImageContainer;

  @NonNull
  public final VdbTextWidget gemName;

  private GemTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gemImageContainer, @NonNull VdbTextWidget gemName) {
    this.rootView = rootView;
    this.gemImageContainer = gemImageContainer;
    this.gemName = gemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a container itself for it to
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gem_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GemTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If gem_image_container is missing, the search stops there and gem_name is never looked up,
    // so each call reports at most one missing id.
    missingId: {
      id = R.id.gem_image_container;
      ImageView gemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (gemImageContainer == null) {
        break missingId;
      }

      id = R.id.gem_name;
      VdbTextWidget gemName = ViewBindings.findChildViewById(rootView, id);
      if (gemName == null) {
        break missingId;
      }

      return new GemTypeLayoutBinding((LinearLayout) rootView, gemImageContainer, gemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
