/*
 * Binds itemview_layout_dropdown_v1. Under a LinearLayout root, bind looks up three children by ID
 * and returns a binding holding them, or throws naming the first one missing. The inflate
 * overloads inflate the layout and hand the new root to bind, so the checks run on every
 * inflation.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ItemviewLayoutDropdownV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final VdbTextWidget textviewSpinner;

  private ItemviewLayoutDropdownV1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout parentView,
      @NonNull VdbTextWidget textviewSpinner) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.parentView = parentView;
    this.textviewSpinner = textviewSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewLayoutDropdownV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewLayoutDropdownV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params. Attaching is done by addView, so bind gets the new root
    // rather than parent.
    View root = inflater.inflate(R.layout.itemview_layout_dropdown_v1, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewLayoutDropdownV1Binding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    // id always holds the ID of the last search. A null result breaks out of this block to the
    // exception, which names that view. Lookups run iv_selected, parentView, textview_spinner, so
    // the earliest missing view in that order is reported.
    missingId: {
      id = R.id.iv_selected;
      // The result takes the variable's type, so a view of another class under this ID throws a
      // ClassCastException.
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.parentView;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.textview_spinner;
      VdbTextWidget textviewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textviewSpinner == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemviewLayoutDropdownV1Binding((LinearLayout) rootView, ivSelected, parentView,
          textviewSpinner);
    }
    // The message carries the full resource name, for example one ending in id/textview_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
