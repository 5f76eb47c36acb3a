/*
 * Holds the views of the metal button layout: the FrameLayout root, also exposed as buttonView,
 * plus an ImageView and a VdbTextWidget. inflate builds the tree and passes it to bind. bind
 * checks for the image first and then the text view, throwing with the first missing id.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class VdbMetalBtnWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final FrameLayout buttonView;

  private VdbMetalBtnWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonImage,
      @NonNull VdbTextWidget buttonText, @NonNull FrameLayout buttonView) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdbMetalBtnWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding whose getRoot() is not yet part of any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdbMetalBtnWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vdb_metal_btn_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdbMetalBtnWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // Reached only when the image was found. If the text view is missing, id now holds
      // button_text's id and the message names it.
      id = R.id.button_text;
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      FrameLayout buttonView = (FrameLayout) rootView;

      return new VdbMetalBtnWidgetBinding((FrameLayout) rootView, buttonImage, buttonText,
          buttonView);
    }
    // Reached only after a break, when id holds the resource of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
