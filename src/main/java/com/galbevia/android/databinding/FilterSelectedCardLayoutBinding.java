/*
 * Inflates or wraps the selected filter card layout and exposes its RelativeLayout root with five
 * children: three VdbButtonWidgets, a description text widget and a separator view. bind looks the
 * children up in the fixed order add_filter, filter_desc, move_handle, separator, toggle_order and
 * stops at the first one missing. A missing child surfaces as a NullPointerException naming that
 * id. A full match yields a binding whose fields all point into the given tree.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FilterSelectedCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget addFilter;

  @NonNull
  public final VdbTextWidget filterDesc;

  @NonNull
  public final VdbButtonWidget moveHandle;

  /**
   * A plain View type, so any view class with the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final VdbButtonWidget toggleOrder;

  /**
   * Three parameters share the VdbButtonWidget type, so swapping addFilter, moveHandle or
   * toggleOrder at a call site would still compile; the order matches bind's lookups.
   */
  private FilterSelectedCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget addFilter, @NonNull VdbTextWidget filterDesc,
      @NonNull VdbButtonWidget moveHandle, @NonNull View separator,
      @NonNull VdbButtonWidget toggleOrder) {
    this.rootView = rootView;
    this.addFilter = addFilter;
    this.filterDesc = filterDesc;
    this.moveHandle = moveHandle;
    this.separator = separator;
    this.toggleOrder = toggleOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSelectedCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSelectedCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; adding is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_selected_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSelectedCardLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.add_filter;
      VdbButtonWidget addFilter = ViewBindings.findChildViewById(rootView, id);
      if (addFilter == null) {
        break missingId;
      }

      id = R.id.filter_desc;
      VdbTextWidget filterDesc = ViewBindings.findChildViewById(rootView, id);
      if (filterDesc == null) {
        break missingId;
      }

      id = R.id.move_handle;
      VdbButtonWidget moveHandle = ViewBindings.findChildViewById(rootView, id);
      if (moveHandle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toggle_order;
      VdbButtonWidget toggleOrder = ViewBindings.findChildViewById(rootView, id);
      if (toggleOrder == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FilterSelectedCardLayoutBinding((RelativeLayout) rootView, addFilter, filterDesc,
          moveHandle, separator, toggleOrder);
    }
    // Example: if add_filter, filter_desc and move_handle are found but separator is missing, id
    // is R.id.separator, toggle_order is never checked, and the message carries separator's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
