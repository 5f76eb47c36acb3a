/*
 * Wraps the bulk_quote_request_card_layout resource, whose root view is itself a
 * VdbBmhBulkRequestInitiate, so there are no children to look up. inflate creates the view and
 * passes it to bind, which casts it and stores it as both rootView and bulkListItem.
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

public final class BulkQuoteRequestCardLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbBmhBulkRequestInitiate rootView;

  @NonNull
  public final VdbBmhBulkRequestInitiate bulkListItem;

  private BulkQuoteRequestCardLayoutBinding(@NonNull VdbBmhBulkRequestInitiate rootView,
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
  public static BulkQuoteRequestCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkQuoteRequestCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only when attachToParent is true.
    // That case needs a non-null parent.
    View root = inflater.inflate(R.layout.bulk_quote_request_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkQuoteRequestCardLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView". A root of
    // any other type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VdbBmhBulkRequestInitiate bulkListItem = (VdbBmhBulkRequestInitiate) rootView;

    return new BulkQuoteRequestCardLayoutBinding((VdbBmhBulkRequestInitiate) rootView, bulkListItem);
  }
}
