/*
 * Wraps the bulk_list_bmh_initiation_card_layout resource, whose top view is a
 * VdbBmhBulkRequestInitiate. No child lookups take place. bind checks for null, casts the root
 * once, and exposes that single view both as rootView and as bulkListItem.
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
 * A view binding implementation for `bulk_list_bmh_initiation_card_layout.xml`.
 * <p>
 * You can use this object to access and use views programatically without needing to refer to them by their ID.
 */
public final class BulkListBmhInitiationCardLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbBmhBulkRequestInitiate rootView;

  @NonNull
  public final VdbBmhBulkRequestInitiate bulkListItem;

  private BulkListBmhInitiationCardLayoutBinding(@NonNull VdbBmhBulkRequestInitiate rootView,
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
  public static BulkListBmhInitiationCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The card is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkListBmhInitiationCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given only shapes layout params. With attachToParent true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.bulk_list_bmh_initiation_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkListBmhInitiationCardLayoutBinding bind(@NonNull View rootView) {
    // This explicit null guard matters because no lookup follows that would reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A top view of any other type fails here with ClassCastException.
    VdbBmhBulkRequestInitiate bulkListItem = (VdbBmhBulkRequestInitiate) rootView;

    // The same instance is passed twice, so the two fields always refer to one view.
    return new BulkListBmhInitiationCardLayoutBinding((VdbBmhBulkRequestInitiate) rootView, bulkListItem);
  }
}
