/*
 * Binds an inflated pdp_price_input_layout tree: a LinearLayout root, an edit text and a prefix
 * VdbTextWidget found by ID, with the root also exposed as inputFieldLayout. Both inflate methods
 * end in bind, which checks the two IDs in order and throws a NullPointerException naming the
 * first one missing.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class PdpPriceInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final LinearLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputPrefixTv;

  private PdpPriceInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText, @NonNull LinearLayout inputFieldLayout,
      @NonNull VdbTextWidget inputPrefixTv) {
    this.rootView = rootView;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
    this.inputPrefixTv = inputPrefixTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpPriceInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpPriceInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.pdp_price_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpPriceInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // Cast after the first lookup, so a missing input_field_edit_text is reported before a wrong
      // root type throws ClassCastException.
      LinearLayout inputFieldLayout = (LinearLayout) rootView;

      id = R.id.input_prefix_tv;
      VdbTextWidget inputPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPrefixTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new PdpPriceInputLayoutBinding((LinearLayout) rootView, inputFieldEditText,
          inputFieldLayout, inputPrefixTv);
    }
    // id is the first missing ID: with the edit text present and input_prefix_tv absent, the
    // message names input_prefix_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
