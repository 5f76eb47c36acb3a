/*
 * Links VideoCallHistoryFragment's three view fields to views in the inflated layout; no click
 * listeners are set. unbind nulls the fields and may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.galbevia.android.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.EmptyVideoCallHistory;

public class VideoCallHistoryFragment_ViewBinding implements Unbinder {
  private VideoCallHistoryFragment target;

  public VideoCallHistoryFragment_ViewBinding(VideoCallHistoryFragment target, View source) {
    this.target = target;

    target.recyclerViewCallList = Utils.findRequiredViewAsType(source, R.id.recycler_view_call_logs, "field 'recyclerViewCallList'", RecyclerView.class);
    // The progress view is taken as a plain View, so no type cast is checked.
    target.mProgress = Utils.findRequiredView(source, R.id.search_result_progress, "field 'mProgress'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyVideoCallHistory.class);
  }

  @Override
  public void unbind() {
    VideoCallHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind fail at the check above.
    this.target = null;

    target.recyclerViewCallList = null;
    target.mProgress = null;
    target.mEmptyView = null;
  }
}
