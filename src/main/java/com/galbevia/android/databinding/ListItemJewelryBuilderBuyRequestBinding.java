/*
 * Wraps the list_item_jewelry_builder_buy_request resource, whose root view is itself a
 * VdbBmhBulkRequestInitiate, in a binding that does no child lookups. Both inflate paths pass the
 * inflated root to bind. Bind casts the root and stores the same object both as the root and as
 * bulkListItem.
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

public final class ListItemJewelryBuilderBuyRequestBinding implements ViewBinding {
  @NonNull
  private final VdbBmhBulkRequestInitiate rootView;

  @NonNull
  public final VdbBmhBulkRequestInitiate bulkListItem;

  private ListItemJewelryBuilderBuyRequestBinding(
      @NonNull VdbBmhBulkRequestInitiate rootView,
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
  public static ListItemJewelryBuilderBuyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJewelryBuilderBuyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_jewelry_builder_buy_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJewelryBuilderBuyRequestBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView even though the
    // parameter is annotated non-null, since such annotations are not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    VdbBmhBulkRequestInitiate bulkListItem = (VdbBmhBulkRequestInitiate) rootView;

    return new ListItemJewelryBuilderBuyRequestBinding((VdbBmhBulkRequestInitiate) rootView,
        bulkListItem);
  }
}
