/*
 * Wraps the bulk_list_quote_initiation_card_layout resource, whose top view is a
 * VdbBmhBulkRequestInitiate. No child lookups take place. bind rejects null, casts the root, and
 * passes that same view as both rootView and bulkListItem, so the binding holds one view under two
 * names.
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
 * A view binding implementation for `bulk_list_quote_initiation_card_layout.xml`.
 * <p>
 * You can use this object to access and use views programatically without needing to refer to them by their ID.
 */
public final class BulkListQuoteInitiationCardLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbBmhBulkRequestInitiate rootView;

  /**
   * Same object as rootView. The field is filled from the root cast, not from an ID lookup.
   */
  @NonNull
  public final VdbBmhBulkRequestInitiate bulkListItem;

  private BulkListQuoteInitiationCardLayoutBinding(@NonNull VdbBmhBulkRequestInitiate rootView,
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
  public static BulkListQuoteInitiationCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The card is attached to nothing until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkListQuoteInitiationCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach forced to false, only the branch below adds the view. That branch needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bulk_list_quote_initiation_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkListQuoteInitiationCardLayoutBinding bind(@NonNull View rootView) {
    // This explicit check is needed because a null root would otherwise reach the cast without any
    // lookup rejecting it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A top view of any other type makes this cast throw ClassCastException.
    VdbBmhBulkRequestInitiate bulkListItem = (VdbBmhBulkRequestInitiate) rootView;

    return new BulkListQuoteInitiationCardLayoutBinding((VdbBmhBulkRequestInitiate) rootView,
        bulkListItem);
  }
}
