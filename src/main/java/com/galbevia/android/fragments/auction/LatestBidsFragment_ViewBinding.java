/*
 * Binds LatestBidsFragment's list, progress indicator and empty-state text by id from the inflated
 * layout. unbind nulls the same three fields and throws if repeated.
 */
package com.galbevia.android.fragments.auction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public class LatestBidsFragment_ViewBinding implements Unbinder {
  private LatestBidsFragment target;

  public LatestBidsFragment_ViewBinding(LatestBidsFragment target, View source) {
    this.target = target;

    // Uses its own recycler id, but shares search_result_progress and no_data_present with the
    // other bid lists.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.latest_bids_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.search_result_progress, "field 'mProgress'");
    target.noDataPresent = Utils.findRequiredViewAsType(source, R.id.no_data_present, "field 'noDataPresent'", VdbTextWidget.class);
  }

  @Override
  public void unbind() {
    LatestBidsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are reset.
    this.target = null;

    target.mRecyclerView = null;
    target.mProgress = null;
    target.noDataPresent = null;
  }
}
