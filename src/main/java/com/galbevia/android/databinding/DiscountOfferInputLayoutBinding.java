/*
 * Binds the discount_offer_input_layout layout, whose LinearLayout root holds an edit-text widget
 * and a prefix text widget. The inflate overloads build a detached tree, attach it to the parent
 * only on request, and hand it to bind. bind requires both children and returns a binding whose
 * getRoot and inputFieldLayout are the same LinearLayout.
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

public final class DiscountOfferInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  @NonNull
  public final LinearLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputPrefixTv;

  private DiscountOfferInputLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DiscountOfferInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountOfferInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, then added with addView. A
    // true flag with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.discount_offer_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountOfferInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      @NonNull VdbEditTextWidget inputFieldEditText=(VdbEditTextWidget)ViewBindings.findChildViewById(rootView, R.id.input_field_edit_text);
    if(inputFieldEditText==null) {
        id=R.id.input_field_edit_text;
        break missingId;
      }

      // The root doubles as this field through a cast, so only the two child lookups can report a
      // missing id. A root of another type fails with ClassCastException.
      @NonNull LinearLayout inputFieldLayout=(LinearLayout)rootView;

      @NonNull VdbTextWidget inputPrefixTv=(VdbTextWidget)ViewBindings.findChildViewById(rootView, R.id.input_prefix_tv);
    if(inputPrefixTv==null) {
        id=R.id.input_prefix_tv;
        break missingId;
      }

      return new DiscountOfferInputLayoutBinding((LinearLayout) rootView, inputFieldEditText,
          inputFieldLayout, inputPrefixTv);
    }
    // For example, if input_field_edit_text is absent, the message names it and the prefix lookup
    // is skipped, even if the prefix widget is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
