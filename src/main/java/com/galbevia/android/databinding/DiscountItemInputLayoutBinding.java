/*
 * Binds the discount_item_input_layout layout: a FrameLayout root containing a LinearLayout, an
 * edit-text widget and a prefix text widget. Inflation produces a detached tree, which is
 * optionally added to the parent. bind then checks the tree for the three child ids in order
 * before constructing the binding. The root appears both as getRoot's value and as the
 * inputFieldLayout field, and both are the same FrameLayout object.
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

public final class DiscountItemInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout edittextLayout;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  @NonNull
  public final FrameLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputPrefixTv;

  private DiscountItemInputLayoutBinding(@NonNull FrameLayout rootView,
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
  public static DiscountItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload builds a standalone view tree: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type determine the root's layout
    // params without attaching it. addView below does the attaching, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.discount_item_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountItemInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      @NonNull LinearLayout edittextLayout=(LinearLayout)ViewBindings.findChildViewById(rootView, R.id.edittextLayout);
    if(edittextLayout==null) {
        id=R.id.edittextLayout;
        break missingId;
      }

      @NonNull VdbEditTextWidget inputFieldEditText=(VdbEditTextWidget)ViewBindings.findChildViewById(rootView, R.id.input_field_edit_text);
    if(inputFieldEditText==null) {
        id=R.id.input_field_edit_text;
        break missingId;
      }

      // This field is taken from the root by cast, not looked up, so it has no missing-id branch;
      // a root that is not a FrameLayout throws ClassCastException.
      @NonNull FrameLayout inputFieldLayout=(FrameLayout)rootView;

      @NonNull VdbTextWidget inputPrefixTv=(VdbTextWidget)ViewBindings.findChildViewById(rootView, R.id.input_prefix_tv);
    if(inputPrefixTv==null) {
        id=R.id.input_prefix_tv;
        break missingId;
      }

      return new DiscountItemInputLayoutBinding((FrameLayout) rootView, edittextLayout,
          inputFieldEditText, inputFieldLayout, inputPrefixTv);
    }
    // For example, with edittextLayout present and input_field_edit_text absent, id is
    // R.id.input_field_edit_text and input_prefix_tv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
