/*
 * Binds the linked_pairs_layout resource to typed view references. Either inflate path produces a
 * root view and passes it to bind. Bind looks up an image, a text widget and a linear layout by
 * ID, then stores them with the root in a final instance. The root must be a FrameLayout because
 * bind casts it. All three children are required, and the first one missing ends binding with a
 * NullPointerException that names its resource.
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

public final class LinkedPairsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final LinearLayout buttonView;

  private LinkedPairsLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonImage,
      @NonNull VdbTextWidget buttonText, @NonNull LinearLayout buttonView) {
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
  public static LinkedPairsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedPairsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it without
    // attaching; attachment happens explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.linked_pairs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedPairsLayoutBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order: if button_text is absent, id still holds R.id.button_text when
    // the break fires, so the message names that resource.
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

      return new LinkedPairsLayoutBinding((FrameLayout) rootView, buttonImage, buttonText,
          buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
