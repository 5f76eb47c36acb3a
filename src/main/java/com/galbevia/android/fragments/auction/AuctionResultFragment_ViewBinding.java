/*
 * Binds AuctionResultFragment's recycler view and progress view from the inflated layout, and
 * clears both on unbind, which throws if called twice.
 */
package com.galbevia.android.fragments.auction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class AuctionResultFragment_ViewBinding implements Unbinder {
  private AuctionResultFragment target;

  public AuctionResultFragment_ViewBinding(AuctionResultFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // mProgress is bound as a plain View, so any widget type with this id is accepted; only its
    // presence is checked.
    target.mProgress = Utils.findRequiredView(source, R.id.search_result_progress, "field 'mProgress'");
  }

  @Override
  public void unbind() {
    AuctionResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgress = null;
  }
}
