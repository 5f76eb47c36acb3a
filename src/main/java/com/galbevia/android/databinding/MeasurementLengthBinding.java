/*
 * Binds the measurement_length layout to typed view references. `inflate` builds the view tree and
 * passes its root to `bind`, which finds two input fields and two text widgets by id and stores
 * them, together with the root, in one instance whose fields never change. Callers read the public
 * fields directly and put `getRoot()` on screen, or call `bind` alone on a tree inflated
 * elsewhere. If any required view is absent, `bind` throws instead of returning a partial binding.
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

public final class MeasurementLengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbInputField fromLengthInputField;

  @NonNull
  public final VdbTextWidget lengthTextview;

  @NonNull
  public final VdbInputField toLengthInputField;

  @NonNull
  public final VdbTextWidget toLengthTextWidget;

  private MeasurementLengthBinding(@NonNull LinearLayout rootView,
      @NonNull VdbInputField fromLengthInputField, @NonNull VdbTextWidget lengthTextview,
      @NonNull VdbInputField toLengthInputField, @NonNull VdbTextWidget toLengthTextWidget) {
    // The root stays private and is reached only through `getRoot()`; it is the layout's outer
    // LinearLayout.
    this.rootView = rootView;
    this.fromLengthInputField = fromLengthInputField;
    this.lengthTextview = lengthTextview;
    this.toLengthInputField = toLengthInputField;
    this.toLengthTextWidget = toLengthTextWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from the parent while still returning the layout's own root. With attach set to true it
    // would return the parent, which `bind` cannot use. When `attachToParent` is true, `parent`
    // must be non-null.
    View root = inflater.inflate(R.layout.measurement_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementLengthBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets `id` before its lookup, so after a null result breaks out, `id` still names
    // that view. For example, if `from_length_input_field` is found but `length_textview` is not,
    // the message reports `length_textview`. Lookups stop at the first missing view.
    missingId: {
      id = R.id.from_length_input_field;
      VdbInputField fromLengthInputField = ViewBindings.findChildViewById(rootView, id);
      if (fromLengthInputField == null) {
        break missingId;
      }

      id = R.id.length_textview;
      VdbTextWidget lengthTextview = ViewBindings.findChildViewById(rootView, id);
      if (lengthTextview == null) {
        break missingId;
      }

      id = R.id.to_length_input_field;
      VdbInputField toLengthInputField = ViewBindings.findChildViewById(rootView, id);
      if (toLengthInputField == null) {
        break missingId;
      }

      id = R.id.to_length_text_widget;
      VdbTextWidget toLengthTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (toLengthTextWidget == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MeasurementLengthBinding((LinearLayout) rootView, fromLengthInputField,
          lengthTextview, toLengthInputField, toLengthTextWidget);
    }
    // `getResourceName` turns the numeric id held in `id` into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
