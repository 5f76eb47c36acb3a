/*
 * Wraps the edit_bid_input_layout view tree so callers get its edit widget, its prefix label and
 * its root row as typed fields instead of repeated findViewById calls. Both inflate overloads
 * build the tree and hand it to bind, which looks up each required child and calls the private
 * constructor only after every lookup succeeds. bind can also be used on its own with a tree that
 * was inflated elsewhere. A failed lookup ends bind with a NullPointerException that names the
 * missing ID.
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

public final class EditBidInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  @NonNull
  public final LinearLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputPrefixTv;

  private EditBidInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText, @NonNull LinearLayout inputFieldLayout,
      @NonNull VdbTextWidget inputPrefixTv) {
    this.rootView = rootView;
    this.inputFieldEditText = inputFieldEditText;
    // inputFieldLayout is the same object as rootView, because bind casts the root for both, so
    // this field and getRoot return one view.
    this.inputFieldLayout = inputFieldLayout;
    this.inputPrefixTv = inputPrefixTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBidInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBidInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root's layout parameters be resolved
    // against parent, while the attach step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.edit_bid_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBidInputLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // No search is made here because the root itself fills this role; a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      LinearLayout inputFieldLayout = (LinearLayout) rootView;

      id = R.id.input_prefix_tv;
      VdbTextWidget inputPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPrefixTv == null) {
        break missingId;
      }

      return new EditBidInputLayoutBinding((LinearLayout) rootView, inputFieldEditText,
          inputFieldLayout, inputPrefixTv);
    }
    // id holds the last ID tried, so the message names the first missing child, for example a name
    // of the form package:id/input_prefix_tv when only that view is absent; later children are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
