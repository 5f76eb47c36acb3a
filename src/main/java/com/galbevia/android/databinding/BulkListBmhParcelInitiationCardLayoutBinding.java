/*
 * Wraps the bulk_list_bmh_parcel_initiation_card_layout resource, whose top view is a
 * VdbBulkParcelRequestInitiate. No child views are searched. bind guards against null, casts the
 * root to that type, and stores the one view as both the root and bulkListItem.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbBulkParcelRequestInitiate;

/**
 * A view binding implementation for `bulk_list_bmh_parcel_initiation_card_layout.xml`.
 * <p>
 * You can use this object to access and use views programatically without needing to refer to them by their ID.
 */
public final class BulkListBmhParcelInitiationCardLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbBulkParcelRequestInitiate rootView;

  /**
   * Same instance as rootView. bind assigns it from the root rather than finding it by ID.
   */
  @NonNull
  public final VdbBulkParcelRequestInitiate bulkListItem;

  private BulkListBmhParcelInitiationCardLayoutBinding(
      @NonNull VdbBulkParcelRequestInitiate rootView,
      @NonNull VdbBulkParcelRequestInitiate bulkListItem) {
    this.rootView = rootView;
    this.bulkListItem = bulkListItem;
  }

  @Override
  @NonNull
  public VdbBulkParcelRequestInitiate getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkListBmhParcelInitiationCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached card with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkListBmhParcelInitiationCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, parent must be
    // non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.bulk_list_bmh_parcel_initiation_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkListBmhParcelInitiationCardLayoutBinding bind(@NonNull View rootView) {
    // No lookup follows that would reject a null root, so this guard is the only null check in
    // bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated top view is not a
    // VdbBulkParcelRequestInitiate.
    VdbBulkParcelRequestInitiate bulkListItem = (VdbBulkParcelRequestInitiate) rootView;

    return new BulkListBmhParcelInitiationCardLayoutBinding((VdbBulkParcelRequestInitiate) rootView,
        bulkListItem);
  }
}
