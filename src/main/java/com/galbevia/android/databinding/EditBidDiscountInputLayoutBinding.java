/*
 * Binds the edit_bid_discount_input_layout layout, a LinearLayout root containing an edit field
 * and a prefix text view. The root is also exposed as inputFieldLayout. inflate builds the tree,
 * and bind finds the two children by id, casts the root for the layout field, and builds the
 * instance only if nothing is missing. A missing child produces a NullPointerException naming its
 * id.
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

public final class EditBidDiscountInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  @NonNull
  public final LinearLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputPrefixTv;

  /**
   * inputFieldLayout and rootView are the same object as passed from bind.
   */
  private EditBidDiscountInputLayoutBinding(@NonNull LinearLayout rootView,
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
  public static EditBidDiscountInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBidDiscountInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is done below. A true flag needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.edit_bid_discount_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Unlike the other bindings, that cast runs between the two
   * lookups, so a wrong root type throws ClassCastException before input_prefix_tv is checked.
   */
  @NonNull
  public static EditBidDiscountInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // The root is itself inputFieldLayout, so it is cast rather than looked up, and needs no id
      // or null check.
      LinearLayout inputFieldLayout = (LinearLayout) rootView;

      id = R.id.input_prefix_tv;
      VdbTextWidget inputPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPrefixTv == null) {
        break missingId;
      }

      return new EditBidDiscountInputLayoutBinding((LinearLayout) rootView, inputFieldEditText,
          inputFieldLayout, inputPrefixTv);
    }
    // Example: if input_prefix_tv is absent, id holds R.id.input_prefix_tv, and its full
    // package:id/input_prefix_tv name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
