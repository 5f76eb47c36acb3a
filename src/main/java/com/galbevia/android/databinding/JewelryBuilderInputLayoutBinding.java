/*
 * Wraps the jewelry_builder_input_layout layout: a LinearLayout root, one edit-text child found by
 * id, and inputFieldLayout, which is the root itself. inflate builds the tree and passes it to
 * bind. bind either returns the instance or throws naming the missing id.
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

public final class JewelryBuilderInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Holds the same view as rootView.
   */
  @NonNull
  public final LinearLayout inputFieldLayout;

  private JewelryBuilderInputLayoutBinding(@NonNull LinearLayout rootView,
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
  public static JewelryBuilderInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryBuilderInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.jewelry_builder_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryBuilderInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only the edit-text lookup can break out, so when the throw is reached, id is always
    // R.id.input_field_edit_text.
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it cannot be missing. A non-LinearLayout
      // root throws ClassCastException.
      LinearLayout inputFieldLayout = (LinearLayout) rootView;

      return new JewelryBuilderInputLayoutBinding((LinearLayout) rootView, inputFieldEditText,
          inputFieldLayout);
    }
    // Resolves the id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
