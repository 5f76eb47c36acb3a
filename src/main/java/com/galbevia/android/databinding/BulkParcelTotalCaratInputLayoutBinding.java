/*
 * Holds a RelativeLayout-rooted input row made of an edit text and a prefix text widget, with bind
 * finding both children under the root. The inflate overloads create the view and delegate to
 * bind. A missing child makes bind throw with the resource name of its id instead of returning a
 * partial holder.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BulkParcelTotalCaratInputLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Refers to the root itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputPrefixTv;

  private BulkParcelTotalCaratInputLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText, @NonNull RelativeLayout inputFieldLayout,
      @NonNull VdbTextWidget inputPrefixTv) {
    this.rootView = rootView;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
    this.inputPrefixTv = inputPrefixTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkParcelTotalCaratInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is inflated unattached, added to
   * parent if asked, and only then bound.
   */
  @NonNull
  public static BulkParcelTotalCaratInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bulk_parcel_total_carat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkParcelTotalCaratInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // Cast of the root instead of a lookup; a root that is not a RelativeLayout fails here with
      // ClassCastException, after the edit text was already found.
      RelativeLayout inputFieldLayout = (RelativeLayout) rootView;

      id = R.id.input_prefix_tv;
      VdbTextWidget inputPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPrefixTv == null) {
        break missingId;
      }

      return new BulkParcelTotalCaratInputLayoutBinding((RelativeLayout) rootView,
          inputFieldEditText, inputFieldLayout, inputPrefixTv);
    }
    // If input_field_edit_text is missing, id is still R.id.input_field_edit_text here, so
    // input_prefix_tv is never checked and only the first absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
