/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so that parent,
 * not a new view, becomes the binding's root. The only inflate overload requires the parent, and
 * bind needs one VdbCustomInfoLayout child before building the binding.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbCustomInfoLayout;

/**
 * A view binding class for a {@link ViewBinding} layout resource. Used by <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> to access the views defined in the layout.
 */
@SuppressWarnings("all")
public final class OneLineDiamondInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbCustomInfoLayout customRequestView;

  private OneLineDiamondInfoLayoutBinding(@NonNull View rootView,
      @NonNull VdbCustomInfoLayout customRequestView) {
    this.rootView = rootView;
    this.customRequestView = customRequestView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneLineDiamondInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front since a null parent would leave nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to it, so bind
    // must search the parent.
    inflater.inflate(R.layout.one_line_diamond_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OneLineDiamondInfoLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    missingId: {
      id = R.id.custom_request_view;
      VdbCustomInfoLayout customRequestView = ViewBindings.findChildViewById(rootView, id);
      if (customRequestView == null) {
        break missingId;
      }

      return new OneLineDiamondInfoLayoutBinding(rootView, customRequestView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
