/*
 * Holds the views of the custom search button layout: the FrameLayout root, reused as buttonView,
 * with an image, a LinearLayout item container and a text widget under it. bind looks up the three
 * children in the order image, item container, text. Only a complete set reaches the private
 * constructor, so every public field is non-null.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class VdbSearchCustomButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final LinearLayout buttonItemView;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final FrameLayout buttonView;

  /**
   * Private, so that bind, which verifies each view first, is the only way to create an instance.
   */
  private VdbSearchCustomButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonImage, @NonNull LinearLayout buttonItemView,
      @NonNull VdbTextWidget buttonText, @NonNull FrameLayout buttonView) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonItemView = buttonItemView;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdbSearchCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdbSearchCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout parameters of the XML root be read against it even when the
    // view is not attached.
    View root = inflater.inflate(R.layout.vdb_search_custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdbSearchCustomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.button_item_view;
      // The item container is searched from the root, not from the image, so its place in the tree
      // does not matter as long as it lies under the root.
      LinearLayout buttonItemView = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemView == null) {
        break missingId;
      }

      id = R.id.button_text;
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      FrameLayout buttonView = (FrameLayout) rootView;

      return new VdbSearchCustomButtonBinding((FrameLayout) rootView, buttonImage, buttonItemView,
          buttonText, buttonView);
    }
    // The message is built from the resource name of the last id set, which belongs to the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
