/*
 * Binds the white rotary button layout: a RelativeLayout root holding a button widget and an image
 * view, both required. inflate creates the tree from the resource and hands it to bind, which
 * resolves the two views or throws.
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

public final class RotaryButtonWhiteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget rotaryButton;

  @NonNull
  public final ImageView rotaryButtonImg;

  private RotaryButtonWhiteLayoutBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static RotaryButtonWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the result is always the layout's root, then adds it to parent
   * by hand when asked. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static RotaryButtonWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rotary_button_white_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up rotary_button, then rotary_button_img. The first null found breaks out with id still
   * set to it, and the exception message carries that id's resource name.
   */
  @NonNull
  public static RotaryButtonWhiteLayoutBinding bind(@NonNull View rootView) {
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

      // Reached only when both views exist. The cast requires the root to be a RelativeLayout.
      return new RotaryButtonWhiteLayoutBinding((RelativeLayout) rootView, rotaryButton,
          rotaryButtonImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
