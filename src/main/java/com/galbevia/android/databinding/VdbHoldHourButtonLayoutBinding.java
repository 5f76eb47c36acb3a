/*
 * Binds the vdb_hold_hour_button_layout layout into one object with typed fields: a FrameLayout
 * root holding an ImageView, two VdbTextWidgets and a LinearLayout. Both inflate overloads end in
 * bind, the only caller of the private constructor, so every instance carries all five views. bind
 * looks the four children up by id in a fixed order and stops at the first one absent, reporting
 * it as a NullPointerException that names the resource.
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

public final class VdbHoldHourButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final VdbTextWidget secondaryButtonText;

  private VdbHoldHourButtonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonImage, @NonNull VdbTextWidget buttonText,
      @NonNull LinearLayout buttonView, @NonNull VdbTextWidget secondaryButtonText) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
    this.secondaryButtonText = secondaryButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdbHoldHourButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdbHoldHourButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. addView attaches
    // the root when attachToParent is true, and bind then runs on it.
    View root = inflater.inflate(R.layout.vdb_hold_hour_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdbHoldHourButtonLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the missing view's id.
    int id;
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.button_text;
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_view;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // Checked last, so a layout that has the first three children but lacks
      // secondary_button_text passes every earlier lookup and still fails here.
      id = R.id.secondary_button_text;
      VdbTextWidget secondaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonText == null) {
        break missingId;
      }

      return new VdbHoldHourButtonLayoutBinding((FrameLayout) rootView, buttonImage, buttonText,
          buttonView, secondaryButtonText);
    }
    // In that case id is still R.id.secondary_button_text, and the message ends in
    // id/secondary_button_text. When several views are missing, the earliest in lookup order is
    // the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
