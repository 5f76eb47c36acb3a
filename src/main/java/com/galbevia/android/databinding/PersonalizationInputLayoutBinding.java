/*
 * Binds the personalization input layout to typed fields: a RelativeLayout root holding an edit
 * field, header and footer texts and a LinearLayout. The no-parent inflate delegates to the
 * three-argument inflate, which inflates the layout and passes its root to bind. bind looks up the
 * four children in a fixed order and either builds the instance or throws for the first one
 * absent.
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

public final class PersonalizationInputLayoutBinding implements ViewBinding {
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

  private PersonalizationInputLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static PersonalizationInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no layout params from a parent and
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizationInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, because attaching happens through
    // addView below; parent is still given so the layout params match it.
    View root = inflater.inflate(R.layout.personalization_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizationInputLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Children are checked edit text, footer, header, then layout; if two are missing, only the
      // first in this order is reported.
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

      // The RelativeLayout cast assumes the layout root type; a different root throws
      // ClassCastException rather than the missing-view error.
      return new PersonalizationInputLayoutBinding((RelativeLayout) rootView, inputFieldEditText,
          inputFieldFooterText, inputFieldHeaderText, inputFieldLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
