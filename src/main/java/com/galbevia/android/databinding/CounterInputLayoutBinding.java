/*
 * Binds the counter_input_layout layout, whose FrameLayout root holds a single VdbEditTextWidget,
 * into a typed object; the inflate overloads create the root, and bind checks that the edit text
 * exists before wrapping it.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;

/**
 * A view Binding object can inflate references to the widgets and views that are
 * contained in the {@code res/layout/counter_input_layout.xml} root resource layout file.
 * <p>
 * To get an instance of CounterInputLayout for use in binding,
 * use the inflate(...) method.
 */
public final class CounterInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root; bind throws NullPointerException with the id's resource name if it
   * is absent.
   */
  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Same object as rootView, not a separate child; bind assigns it from the root itself.
   */
  @NonNull
  public final FrameLayout inputFieldLayout;

  private CounterInputLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText, @NonNull FrameLayout inputFieldLayout) {
    this.rootView = rootView;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here; attachment happens in the next
    // step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.counter_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterInputLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // With only one required child, a direct null check replaces the labeled block used where
    // several views must be found.
    VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, R.id.input_field_edit_text);
    if (inputFieldEditText == null) {
      missingId = rootView.getResources().getResourceName(R.id.input_field_edit_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    FrameLayout inputFieldLayout = (FrameLayout) rootView;

    return new CounterInputLayoutBinding((FrameLayout) rootView, inputFieldEditText,
        inputFieldLayout);
  }
}
