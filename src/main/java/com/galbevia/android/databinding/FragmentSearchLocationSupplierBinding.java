/*
 * Binds the location-and-supplier search layout: a FrameLayout root holding two LocationWidget
 * instances and a VdbProgressBar. Both inflate overloads inflate unattached, add the root to the
 * parent only on request, then call bind, which resolves the three children in a fixed order and
 * returns a binding only if all are present, else throws NullPointerException.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.LocationWidget;
import com.galbevia.android.controllers.VdbProgressBar;

public final class FragmentSearchLocationSupplierBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocationWidget locationWidget;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final LocationWidget supplierWidget;

  private FragmentSearchLocationSupplierBinding(@NonNull FrameLayout rootView,
      @NonNull LocationWidget locationWidget, @NonNull VdbProgressBar progressBar,
      @NonNull LocationWidget supplierWidget) {
    this.rootView = rootView;
    this.locationWidget = locationWidget;
    this.progressBar = progressBar;
    this.supplierWidget = supplierWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocationSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocationSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs to cast and search;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_search_location_supplier, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocationSupplierBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when the block is left early id names the view not
    // found, e.g. com.galbevia.android:id/progress_bar. With several views absent, only the first in
    // this order is reported.
    missingId: {
      id = R.id.location_widget;
      LocationWidget locationWidget = ViewBindings.findChildViewById(rootView, id);
      if (locationWidget == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.supplier_widget;
      // Same widget class as locationWidget, told apart only by its ID, so swapping the two IDs in
      // the layout would swap the fields without any error.
      LocationWidget supplierWidget = ViewBindings.findChildViewById(rootView, id);
      if (supplierWidget == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast needs the root to be a FrameLayout.
      return new FragmentSearchLocationSupplierBinding((FrameLayout) rootView, locationWidget,
          progressBar, supplierWidget);
    }
    // Reached only through a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
