/*
 * Binds the measurment_width layout. `inflate` creates the tree, then `bind` resolves two
 * VdbInputField views and two VdbTextWidget views by id and keeps them with the root LinearLayout.
 * The result is built once per tree and exposes plain final fields. If any of the four views
 * cannot be found, `bind` throws a NullPointerException naming it, so a returned binding always
 * holds every field set.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Only `bind` creates instances, because the constructor is private; each field is assigned once
 * per bound tree.
 */
public final class MeasurmentWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbInputField fromWidthInputField;

  @NonNull
  public final VdbInputField toWidthInputField;

  @NonNull
  public final VdbTextWidget toWidthTextWidget;

  @NonNull
  public final VdbTextWidget widthTextview;

  private MeasurmentWidthBinding(@NonNull LinearLayout rootView,
      @NonNull VdbInputField fromWidthInputField, @NonNull VdbInputField toWidthInputField,
      @NonNull VdbTextWidget toWidthTextWidget, @NonNull VdbTextWidget widthTextview) {
    this.rootView = rootView;
    this.fromWidthInputField = fromWidthInputField;
    this.toWidthInputField = toWidthInputField;
    this.toWidthTextWidget = toWidthTextWidget;
    this.widthTextview = widthTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurmentWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurmentWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the call returns the layout's root rather than the
    // parent; attaching is then done by `addView`, which needs a non-null parent.
    View root = inflater.inflate(R.layout.measurment_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurmentWidthBinding bind(@NonNull View rootView) {
    int id;
    // `id` is updated before each lookup so that the code after this block can report which view
    // was missing. For example, a tree lacking `to_width_text_widget` breaks out with `id` equal
    // to that resource, after both input fields were already found.
    missingId: {
      id = R.id.from_width_input_field;
      VdbInputField fromWidthInputField = ViewBindings.findChildViewById(rootView, id);
      if (fromWidthInputField == null) {
        break missingId;
      }

      id = R.id.to_width_input_field;
      VdbInputField toWidthInputField = ViewBindings.findChildViewById(rootView, id);
      if (toWidthInputField == null) {
        break missingId;
      }

      id = R.id.to_width_text_widget;
      VdbTextWidget toWidthTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (toWidthTextWidget == null) {
        break missingId;
      }

      id = R.id.width_textview;
      VdbTextWidget widthTextview = ViewBindings.findChildViewById(rootView, id);
      if (widthTextview == null) {
        break missingId;
      }

      // Argument order must match the constructor: from-input, to-input, to-text, width text. The
      // cast fails if the root is not a LinearLayout.
      return new MeasurmentWidthBinding((LinearLayout) rootView, fromWidthInputField,
          toWidthInputField, toWidthTextWidget, widthTextview);
    }
    // Reached only through a break, so `id` holds the failed lookup's resource, and
    // `getResourceName` renders it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
