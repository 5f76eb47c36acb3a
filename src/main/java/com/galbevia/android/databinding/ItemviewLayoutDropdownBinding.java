/*
 * Binds itemview_layout_dropdown, whose root is itself a VdbTextWidget, so there are no children
 * to look up. textviewSpinner and the root are the same object, and bind does only a null check
 * and a cast.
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

public final class ItemviewLayoutDropdownBinding implements ViewBinding {
  @NonNull
  private final VdbTextWidget rootView;

  /**
   * Same reference as rootView, so changes made through it change the root view.
   */
  @NonNull
  public final VdbTextWidget textviewSpinner;

  private ItemviewLayoutDropdownBinding(@NonNull VdbTextWidget rootView,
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
  public static ItemviewLayoutDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewLayoutDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches the new root so that bind receives it.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.itemview_layout_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewLayoutDropdownBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here, with a message naming the parameter, because the casts
    // below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a VdbTextWidget; no ID lookup takes place.
    VdbTextWidget textviewSpinner = (VdbTextWidget) rootView;

    return new ItemviewLayoutDropdownBinding((VdbTextWidget) rootView, textviewSpinner);
  }
}
