/*
 * Binds an inflated pay_within_pdp_input_layout tree: a LinearLayout root plus one
 * VdbEditTextWidget found by ID. The root is returned by getRoot and is also exposed as
 * inputFieldLayout. Both inflate methods end in bind, which throws a NullPointerException naming
 * input_field_edit_text when that child is missing.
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
import com.galbevia.android.controllers.VdbEditTextWidget;

public final class PayWithinPdpInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final LinearLayout inputFieldLayout;

  private PayWithinPdpInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText, @NonNull LinearLayout inputFieldLayout) {
    this.rootView = rootView;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWithinPdpInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWithinPdpInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.pay_within_pdp_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWithinPdpInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // This cast runs only after the edit text was found, so a missing child is reported before a
      // wrong root type throws ClassCastException.
      LinearLayout inputFieldLayout = (LinearLayout) rootView;

      return new PayWithinPdpInputLayoutBinding((LinearLayout) rootView, inputFieldEditText,
          inputFieldLayout);
    }
    // Only one ID is checked, so a failure here always names input_field_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
