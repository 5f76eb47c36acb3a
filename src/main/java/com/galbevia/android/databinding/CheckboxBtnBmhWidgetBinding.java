/*
 * Binds the checkbox_btn_bmh_widget layout, a FrameLayout holding one image. inflate builds the
 * tree and passes the root to bind. bind finds the image by id and reuses the root as the button
 * view. A missing image makes bind throw.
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

public final class CheckboxBtnBmhWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  /**
   * This is the same object as rootView; bind fills it with the root rather than a child.
   */
  @NonNull
  public final FrameLayout buttonView;

  private CheckboxBtnBmhWidgetBinding(@NonNull FrameLayout rootView,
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
  public static CheckboxBtnBmhWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxBtnBmhWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; this method adds it itself when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.checkbox_btn_bmh_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxBtnBmhWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // button_image is the only lookup, so a failure always reports that id.
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // This is a cast of the root, not a search, so it cannot be null. A non-FrameLayout root
      // throws a ClassCastException instead of the missing-view error.
      FrameLayout buttonView = (FrameLayout) rootView;

      return new CheckboxBtnBmhWidgetBinding((FrameLayout) rootView, buttonImage, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
