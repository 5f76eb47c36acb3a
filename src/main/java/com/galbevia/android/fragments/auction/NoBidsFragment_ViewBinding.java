/*
 * Binds NoBidsFragment's recycler view, progress view and empty-state text by id from the inflated
 * layout. It clears them on unbind, which may run only once.
 */
package com.galbevia.android.fragments.auction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public class NoBidsFragment_ViewBinding implements Unbinder {
  private NoBidsFragment target;

  public NoBidsFragment_ViewBinding(NoBidsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.no_bids_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.search_result_progress, "field 'mProgress'");
    // noDataPresent must be a VdbTextWidget; any other widget with this id fails the typed lookup.
    target.noDataPresent = Utils.findRequiredViewAsType(source, R.id.no_data_present, "field 'noDataPresent'", VdbTextWidget.class);
  }

  @Override
  public void unbind() {
    NoBidsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the layout's views.
    target.mRecyclerView = null;
    target.mProgress = null;
    target.noDataPresent = null;
  }
}
