/*
 * Binds itemview_layout_multiline_dropdown, whose root is a VdbTextWidget with no children to
 * find. The root is exposed both through getRoot() and as textviewSpinner, and bind only rejects
 * null and casts.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ItemviewLayoutMultilineDropdownBinding implements ViewBinding {
  @NonNull
  private final VdbTextWidget rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final VdbTextWidget textviewSpinner;

  private ItemviewLayoutMultilineDropdownBinding(@NonNull VdbTextWidget rootView,
      @NonNull VdbTextWidget textviewSpinner) {
    this.rootView = rootView;
    this.textviewSpinner = textviewSpinner;
  }

  @Override
  @NonNull
  public VdbTextWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewLayoutMultilineDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller adds getRoot() to its own view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewLayoutMultilineDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets up layout params, and attaching is left to addView so that bind gets the
    // new root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.itemview_layout_multiline_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewLayoutMultilineDropdownBinding bind(@NonNull View rootView) {
    // The casts below would accept null, so null is stopped here with a message naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a VdbTextWidget, or this cast throws a ClassCastException.
    VdbTextWidget textviewSpinner = (VdbTextWidget) rootView;

    return new ItemviewLayoutMultilineDropdownBinding((VdbTextWidget) rootView, textviewSpinner);
  }
}
