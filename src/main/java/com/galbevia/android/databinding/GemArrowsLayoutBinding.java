/*
 * Binds gem_arrows_layout, a RelativeLayout root with two image-and-title pairs and a nested
 * RelativeLayout named centralLayout. bind looks up the five children by id in declaration order
 * and stops at the first one that is absent. Only then does it cast the root and build the holder,
 * so an instance always carries non-null references to all five.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class GemArrowsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final VdbTextWidget centerTitle;

  @NonNull
  public final RelativeLayout centralLayout;

  @NonNull
  public final ImageView otherCenterImage;

  @NonNull
  public final VdbTextWidget otherCenterTitle;

  private GemArrowsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView centerImage,
      @NonNull VdbTextWidget centerTitle, @NonNull RelativeLayout centralLayout,
      @NonNull ImageView otherCenterImage, @NonNull VdbTextWidget otherCenterTitle) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.centerTitle = centerTitle;
    this.centralLayout = centralLayout;
    this.otherCenterImage = otherCenterImage;
    this.otherCenterTitle = otherCenterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GemArrowsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GemArrowsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater build layout parameters that fit
    // that parent without adding the view. The explicit addView below does the adding, and only
    // when it is requested.
    View root = inflater.inflate(R.layout.gem_arrows_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GemArrowsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing. With both
    // central_layout and other_center_title absent, the message names central_layout because it is
    // checked first.
    missingId: {
      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.center_title;
      VdbTextWidget centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.central_layout;
      RelativeLayout centralLayout = ViewBindings.findChildViewById(rootView, id);
      if (centralLayout == null) {
        break missingId;
      }

      id = R.id.other_center_image;
      ImageView otherCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (otherCenterImage == null) {
        break missingId;
      }

      id = R.id.other_center_title;
      VdbTextWidget otherCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherCenterTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrongly typed root is detected only once all five
      // children exist.
      return new GemArrowsLayoutBinding((RelativeLayout) rootView, centerImage, centerTitle,
          centralLayout, otherCenterImage, otherCenterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
