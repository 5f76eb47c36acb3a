/*
 * Binds a RelativeLayout-rooted input layout, inflated from its jewelry product-page resource,
 * holding an edit field, header and footer texts and a LinearLayout. Its fields and lookup order
 * match PersonalizationInputLayoutBinding; only the layout resource differs. Inflation routes
 * through bind, which fills every field or throws naming the first absent child.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class PersonalizationInputLayoutJewelryPdpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  @NonNull
  public final VdbTextWidget inputFieldFooterText;

  @NonNull
  public final VdbTextWidget inputFieldHeaderText;

  @NonNull
  public final LinearLayout inputFieldLayout;

  private PersonalizationInputLayoutJewelryPdpBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText,
      @NonNull VdbTextWidget inputFieldFooterText, @NonNull VdbTextWidget inputFieldHeaderText,
      @NonNull LinearLayout inputFieldLayout) {
    this.rootView = rootView;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldFooterText = inputFieldFooterText;
    this.inputFieldHeaderText = inputFieldHeaderText;
    this.inputFieldLayout = inputFieldLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalizationInputLayoutJewelryPdpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent; the caller owns attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizationInputLayoutJewelryPdpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built by parent. If
    // attachToParent is true, parent must be non-null or addView below fails on null.
    View root = inflater.inflate(R.layout.personalization_input_layout_jewelry_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizationInputLayoutJewelryPdpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id so the shared throw after the block can name
      // whichever child failed.
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      id = R.id.input_field_footer_text;
      VdbTextWidget inputFieldFooterText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldFooterText == null) {
        break missingId;
      }

      id = R.id.input_field_header_text;
      VdbTextWidget inputFieldHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldHeaderText == null) {
        break missingId;
      }

      id = R.id.input_field_layout;
      LinearLayout inputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldLayout == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast needs the inflated root to be a RelativeLayout,
      // otherwise it throws ClassCastException.
      return new PersonalizationInputLayoutJewelryPdpBinding((RelativeLayout) rootView,
          inputFieldEditText, inputFieldFooterText, inputFieldHeaderText, inputFieldLayout);
    }
    // getResourceName turns the failed ID into its package:id/entry name; for example, an absent
    // input_field_layout ends the message with package:id/input_field_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
