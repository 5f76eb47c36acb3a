/*
 * Binds interval_decimal_layout, a LinearLayout with two VdbInputField views and a VdbTextWidget.
 * inflate builds the tree and gives its root to bind. bind looks up from_carat_input_field,
 * to_carat_input_field and to_text_widget in that order and returns a binding, or throws naming
 * the first ID not found.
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

public final class IntervalDecimalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbInputField fromCaratInputField;

  @NonNull
  public final VdbInputField toCaratInputField;

  @NonNull
  public final VdbTextWidget toTextWidget;

  private IntervalDecimalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbInputField fromCaratInputField, @NonNull VdbInputField toCaratInputField,
      @NonNull VdbTextWidget toTextWidget) {
    this.rootView = rootView;
    this.fromCaratInputField = fromCaratInputField;
    this.toCaratInputField = toCaratInputField;
    this.toTextWidget = toTextWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntervalDecimalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntervalDecimalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false; the view is added to parent below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.interval_decimal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntervalDecimalLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // A null lookup breaks from this labelled block to the throw, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.from_carat_input_field;
      VdbInputField fromCaratInputField = ViewBindings.findChildViewById(rootView, id);
      if (fromCaratInputField == null) {
        break missingId;
      }

      id = R.id.to_carat_input_field;
      VdbInputField toCaratInputField = ViewBindings.findChildViewById(rootView, id);
      if (toCaratInputField == null) {
        break missingId;
      }

      id = R.id.to_text_widget;
      VdbTextWidget toTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (toTextWidget == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new IntervalDecimalLayoutBinding((LinearLayout) rootView, fromCaratInputField,
          toCaratInputField, toTextWidget);
    }
    // getResourceName yields the full name, e.g. com.galbevia.android:id/to_text_widget, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
