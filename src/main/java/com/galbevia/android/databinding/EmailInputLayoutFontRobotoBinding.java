/*
 * Binds email_input_layout_font_roboto, whose expected shape matches the one
 * EmailInputLayoutBinding expects: a FrameLayout root and one VdbEditTextWidget child, with the
 * root doubling as inputFieldLayout. Both inflate overloads end in bind. bind returns a binding
 * only when the edit widget is found, and otherwise throws a NullPointerException with the
 * widget's resource name.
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

public final class EmailInputLayoutFontRobotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved by the ID input_field_edit_text, the same ID that EmailInputLayoutBinding uses, and
   * searched for only below the root.
   */
  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  @NonNull
  public final FrameLayout inputFieldLayout;

  private EmailInputLayoutFontRobotoBinding(@NonNull FrameLayout rootView,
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
  public static EmailInputLayoutFontRobotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailInputLayoutFontRobotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater still uses parent for layout parameters, while the
    // addView call below does the actual attaching.
    View root = inflater.inflate(R.layout.email_input_layout_font_roboto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailInputLayoutFontRobotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // Taken from the root without a search; a root that is not a FrameLayout throws
      // ClassCastException here rather than the NullPointerException path.
      FrameLayout inputFieldLayout = (FrameLayout) rootView;

      return new EmailInputLayoutFontRobotoBinding((FrameLayout) rootView, inputFieldEditText,
          inputFieldLayout);
    }
    // id can only hold R.id.input_field_edit_text at this point, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
