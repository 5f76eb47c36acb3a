/*
 * Binds edit_text_dialog, a LinearLayout whose one required child is an EditText, and exposes that
 * child as customEditText. Both inflate overloads end in bind, which either returns a complete
 * binding or throws a NullPointerException naming custom_edit_text.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class EditTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText customEditText;

  private EditTextDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText customEditText) {
    this.rootView = rootView;
    this.customEditText = customEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout parameters at this step; attaching happens
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.custom_edit_text;
      EditText customEditText = ViewBindings.findChildViewById(rootView, id);
      if (customEditText == null) {
        break missingId;
      }

      // Reached only when the EditText was found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new EditTextDialogBinding((LinearLayout) rootView, customEditText);
    }
    // Only one ID is ever assigned in the block, so this message can only name custom_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
