/*
 * Inflates or wraps the filter card layout and exposes its RelativeLayout root together with the
 * add-filter button, the description text widget and a separator view. bind resolves the three
 * children in the order add_filter, filter_desc, separator. It constructs the binding only when
 * all three are present and otherwise throws a NullPointerException carrying the resource name of
 * the first one missing.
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

public final class FilterCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget addFilter;

  @NonNull
  public final VdbTextWidget filterDesc;

  /**
   * Typed as a plain View, so bind accepts a view of any class that carries the separator id.
   */
  @NonNull
  public final View separator;

  private FilterCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget addFilter, @NonNull VdbTextWidget filterDesc,
      @NonNull View separator) {
    this.rootView = rootView;
    this.addFilter = addFilter;
    this.filterDesc = filterDesc;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent shape the root's layout params without adding it; the add
    // below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCardLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The order of the lookups decides which id is reported when several are missing.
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

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FilterCardLayoutBinding((RelativeLayout) rootView, addFilter, filterDesc,
          separator);
    }
    // Example: if add_filter and separator are both absent, the block exits at the first check, so
    // the message names add_filter and separator is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
