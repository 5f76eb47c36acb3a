/*
 * Wraps the rotary button layout: a RelativeLayout root with a button widget and an image view.
 * inflate builds the tree from the resource and bind checks both children by id, throwing with the
 * name of the first one missing.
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
import com.galbevia.android.controllers.VdbButtonWidget;

public final class RotaryButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget rotaryButton;

  @NonNull
  public final ImageView rotaryButtonImg;

  private RotaryButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget rotaryButton, @NonNull ImageView rotaryButtonImg) {
    this.rootView = rootView;
    this.rotaryButton = rotaryButton;
    this.rotaryButtonImg = rotaryButtonImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the returned root has no parent layout params until the
   * caller places it.
   */
  @NonNull
  public static RotaryButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only shapes the root's layout params, because inflation never attaches.
   * addView attaches the root when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static RotaryButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rotary_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rotary_button is looked up before rotary_button_img, so when both are absent the message names
   * rotary_button. The root must be a RelativeLayout or the cast on return fails.
   */
  @NonNull
  public static RotaryButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rotary_button;
      VdbButtonWidget rotaryButton = ViewBindings.findChildViewById(rootView, id);
      if (rotaryButton == null) {
        break missingId;
      }

      id = R.id.rotary_button_img;
      ImageView rotaryButtonImg = ViewBindings.findChildViewById(rootView, id);
      if (rotaryButtonImg == null) {
        break missingId;
      }

      return new RotaryButtonLayoutBinding((RelativeLayout) rootView, rotaryButton, rotaryButtonImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
