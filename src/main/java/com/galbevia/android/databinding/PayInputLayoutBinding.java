/*
 * Binds an inflated pay_input_layout tree with a FrameLayout root and exposes four views: three
 * looked up by ID and the root itself as inputFieldLayout. inflate always ends in bind, which
 * either returns a full binding or throws a NullPointerException naming the first missing ID.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class PayInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout edittextLayout;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Same object as rootView, set by a cast in bind.
   */
  @NonNull
  public final FrameLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputPrefixTv;

  private PayInputLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout edittextLayout, @NonNull VdbEditTextWidget inputFieldEditText,
      @NonNull FrameLayout inputFieldLayout, @NonNull VdbTextWidget inputPrefixTv) {
    this.rootView = rootView;
    this.edittextLayout = edittextLayout;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
    this.inputPrefixTv = inputPrefixTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pay_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.edittextLayout;
      LinearLayout edittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // The root is cast only after two lookups, so a missing edittextLayout or
      // input_field_edit_text is reported before a wrong root type can throw ClassCastException.
      FrameLayout inputFieldLayout = (FrameLayout) rootView;

      id = R.id.input_prefix_tv;
      VdbTextWidget inputPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPrefixTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new PayInputLayoutBinding((FrameLayout) rootView, edittextLayout, inputFieldEditText,
          inputFieldLayout, inputPrefixTv);
    }
    // id names the first lookup that returned null; if edittextLayout is present but
    // input_prefix_tv is absent, the message names input_prefix_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
