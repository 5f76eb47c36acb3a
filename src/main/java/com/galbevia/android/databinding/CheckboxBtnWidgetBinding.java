/*
 * Binds the checkbox_btn_widget layout. Its FrameLayout root holds one image. inflate builds the
 * tree and passes the root to bind. bind requires the button_image child and reuses the root as
 * buttonView. Without that child it throws rather than returning a holder.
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

public final class CheckboxBtnWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  /**
   * It always refers to the same object as rootView, since bind assigns it from the root.
   */
  @NonNull
  public final FrameLayout buttonView;

  private CheckboxBtnWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonImage,
      @NonNull FrameLayout buttonView) {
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
  public static CheckboxBtnWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxBtnWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment; if attachToParent is true, the next line adds the root,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.checkbox_btn_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxBtnWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // With a single lookup, the id in any exception is always button_image.
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // No null check is needed here because this reuses the root itself; the cast fails with a
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout buttonView = (FrameLayout) rootView;

      return new CheckboxBtnWidgetBinding((FrameLayout) rootView, buttonImage, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
