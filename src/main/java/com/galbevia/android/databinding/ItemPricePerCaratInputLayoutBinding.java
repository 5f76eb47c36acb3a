/*
 * Binds item_price_per_carat_input_layout to typed fields. Three children are looked up by ID
 * under a FrameLayout root, and the root itself is also exposed as inputFieldLayout. The inflate
 * overloads always finish in bind, which returns a binding holding every view or throws an
 * exception naming the first child that is missing.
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

public final class ItemPricePerCaratInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout edittextLayout;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Same object as rootView; bind never searches for it.
   */
  @NonNull
  public final FrameLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputPrefixTv;

  private ItemPricePerCaratInputLayoutBinding(@NonNull FrameLayout rootView,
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
  public static ItemPricePerCaratInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place getRoot() in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePerCaratInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is left to addView, so the value handed to
    // bind is the new root, not parent.
    View root = inflater.inflate(R.layout.item_price_per_carat_input_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePerCaratInputLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    // Before each search id is set to the ID being sought. A null result breaks out of this block,
    // so the exception below names exactly that ID. If edittextLayout and input_prefix_tv are both
    // absent, only edittextLayout is reported.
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

      // Taken from the root itself, so there is no null check and id is not updated. A root of
      // another class fails here with a ClassCastException.
      FrameLayout inputFieldLayout = (FrameLayout) rootView;

      id = R.id.input_prefix_tv;
      VdbTextWidget inputPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPrefixTv == null) {
        break missingId;
      }

      // Reached only when the three lookups succeeded.
      return new ItemPricePerCaratInputLayoutBinding((FrameLayout) rootView, edittextLayout,
          inputFieldEditText, inputFieldLayout, inputPrefixTv);
    }
    // getResourceName gives the full resource name for the message, such as one ending in
    // id/input_field_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
