/*
 * Binds one locale selection dialog row, exposing its image, its title and label text widgets and
 * its separator as non-null fields. inflate always ends in bind. bind checks the four ids in a
 * fixed order (item image, label, separator, title), so a layout lacking several of them reports
 * only the first in that order. getRoot returns the ConstraintLayout root.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class MultipleLocaleSelectionDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final VdbTextWidget labelTv;

  @NonNull
  public final View separator;

  @NonNull
  public final VdbTextWidget titleTv;

  private MultipleLocaleSelectionDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImageView, @NonNull VdbTextWidget labelTv, @NonNull View separator,
      @NonNull VdbTextWidget titleTv) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.labelTv = labelTv;
    this.separator = separator;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleLocaleSelectionDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes wait for whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleLocaleSelectionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only here through addView, never by the inflater, so passing true
    // with a null parent fails on that call.
    View root = inflater.inflate(R.layout.multiple_locale_selection_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleLocaleSelectionDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.label_tv;
      VdbTextWidget labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      VdbTextWidget titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Each field is assigned once here, and the constructor is private, so bind is the only way
      // to obtain an instance and every field is non-null.
      return new MultipleLocaleSelectionDialogItemBinding((ConstraintLayout) rootView, itemImageView,
          labelTv, separator, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
