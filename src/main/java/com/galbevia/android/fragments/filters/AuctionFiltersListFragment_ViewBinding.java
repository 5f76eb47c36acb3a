/*
 * Binds the two RecyclerViews of an AuctionFiltersListFragment from its layout and clears them on
 * unbind, which may be called once.
 */
package com.galbevia.android.fragments.filters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class AuctionFiltersListFragment_ViewBinding implements Unbinder {
  private AuctionFiltersListFragment target;

  public AuctionFiltersListFragment_ViewBinding(AuctionFiltersListFragment target, View source) {
    this.target = target;

    // Throws if either id is absent or is not a RecyclerView, so after construction neither field
    // is null.
    target.filterTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_type_recycler_view, "field 'filterTypeRecyclerView'", RecyclerView.class);
    target.filterSubtypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_subtype_recycler_view, "field 'filterSubtypeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuctionFiltersListFragment target = this.target;
    // Detects a repeated unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTypeRecyclerView = null;
    target.filterSubtypeRecyclerView = null;
  }
}
