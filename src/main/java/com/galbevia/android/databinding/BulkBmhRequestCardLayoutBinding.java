/*
 * Wraps the bulk_bmh_request_card_layout resource, whose top view is itself a
 * VdbBmhBulkRequestInitiate. No child lookups take place. bind checks for null, casts the root,
 * and stores the same object as both rootView and bulkListItem.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbBmhBulkRequestInitiate;

/**
 * A view binding implementation for `bulk_bmh_request_card_layout.xml`.
 * <p>
 * You can use this object to access and use views programatically without needing to refer to them by their ID.
 */
public final class BulkBmhRequestCardLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbBmhBulkRequestInitiate rootView;

  @NonNull
  public final VdbBmhBulkRequestInitiate bulkListItem;

  private BulkBmhRequestCardLayoutBinding(@NonNull VdbBmhBulkRequestInitiate rootView,
      @NonNull VdbBmhBulkRequestInitiate bulkListItem) {
    this.rootView = rootView;
    this.bulkListItem = bulkListItem;
  }

  @Override
  @NonNull
  public VdbBmhBulkRequestInitiate getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkBmhRequestCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller adds getRoot to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkBmhRequestCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater builds matching layout params but does not attach. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.bulk_bmh_request_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkBmhRequestCardLayoutBinding bind(@NonNull View rootView) {
    // This is an explicit null check because there is no ID lookup that would fail first. The
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated top view is of a different type.
    VdbBmhBulkRequestInitiate bulkListItem = (VdbBmhBulkRequestInitiate) rootView;

    // Both constructor arguments are the same instance, so getRoot and bulkListItem return one
    // view.
    return new BulkBmhRequestCardLayoutBinding((VdbBmhBulkRequestInitiate) rootView, bulkListItem);
  }
}
