/*
 * Binds email_input_layout, a FrameLayout root that wraps one VdbEditTextWidget. inflate builds
 * the tree and passes it to bind, which finds the edit widget and reuses the root as
 * inputFieldLayout. If the widget is missing, bind throws a NullPointerException naming
 * input_field_edit_text.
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

public final class EmailInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Always the same object as rootView, since bind assigns it from a cast of the root, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final FrameLayout inputFieldLayout;

  private EmailInputLayoutBinding(@NonNull FrameLayout rootView,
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
  public static EmailInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only resolves layout parameters; attaching, when requested, is done by
    // the addView call after it.
    View root = inflater.inflate(R.layout.email_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailInputLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // The root serves as this field, so no search is made; a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view exception.
      FrameLayout inputFieldLayout = (FrameLayout) rootView;

      return new EmailInputLayoutBinding((FrameLayout) rootView, inputFieldEditText,
          inputFieldLayout);
    }
    // Reached only when input_field_edit_text is absent, since that is the only lookup in the
    // block that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
