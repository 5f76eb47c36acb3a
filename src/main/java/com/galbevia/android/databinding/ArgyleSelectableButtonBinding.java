/*
 * Binds the argyle_selectable_button resource: a FrameLayout root containing an ImageView, a
 * VdbTextWidget and a FrameLayout with id button_view. bind finds the three children by id in
 * order and, if any is absent, throws an exception naming the first missing id. The inflate
 * overloads inflate the layout, optionally attach it and defer to bind.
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

public final class ArgyleSelectableButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public rootView field, since bind passes
   * the cast root for both.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final FrameLayout buttonView;

  /**
   * Public alias of the root, set from the same cast as root in bind, so both fields refer to one
   * view.
   */
  @NonNull
  public final FrameLayout rootView;

  private ArgyleSelectableButtonBinding(@NonNull FrameLayout root, @NonNull ImageView buttonImage,
      @NonNull VdbTextWidget buttonText, @NonNull FrameLayout buttonView,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArgyleSelectableButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArgyleSelectableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent. addView runs
    // only on request, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.argyle_selectable_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArgyleSelectableButtonBinding bind(@NonNull View rootView) {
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
      FrameLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // The root is cast for this field; a root that is not a FrameLayout throws
      // ClassCastException here, after all three children were found.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new ArgyleSelectableButtonBinding((FrameLayout) rootView, buttonImage, buttonText,
          buttonView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
