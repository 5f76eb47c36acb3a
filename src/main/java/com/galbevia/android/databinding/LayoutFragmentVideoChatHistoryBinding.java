/*
 * Binds the layout_fragment_video_chat_history layout, a ConstraintLayout with an empty-state
 * view, a RecyclerView of call logs and a progress bar, to typed fields. inflate creates the
 * views, attaches them to the parent only on request and passes the root to bind. bind resolves
 * the three children by id in order and either builds the holder or throws, naming the missing id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.EmptyVideoCallHistory;
import com.galbevia.android.controllers.VdbProgressBar;

public final class LayoutFragmentVideoChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyVideoCallHistory emptyView;

  @NonNull
  public final RecyclerView recyclerViewCallLogs;

  /**
   * Uses the same id name, search_result_progress, as the exhibitors layout; each binding searches
   * only under its own root.
   */
  @NonNull
  public final VdbProgressBar searchResultProgress;

  private LayoutFragmentVideoChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyVideoCallHistory emptyView, @NonNull RecyclerView recyclerViewCallLogs,
      @NonNull VdbProgressBar searchResultProgress) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerViewCallLogs = recyclerViewCallLogs;
    this.searchResultProgress = searchResultProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVideoChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false keeps the inflater from adding the
    // view, so attachment is decided by attachToParent alone.
    View root = inflater.inflate(R.layout.layout_fragment_video_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoChatHistoryBinding bind(@NonNull View rootView) {
    int id;
    // empty_view is checked first, then recycler_view_call_logs, then search_result_progress; the
    // first null ends the block with id still set to that view's id.
    missingId: {
      id = R.id.empty_view;
      EmptyVideoCallHistory emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view_call_logs;
      RecyclerView recyclerViewCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCallLogs == null) {
        break missingId;
      }

      id = R.id.search_result_progress;
      VdbProgressBar searchResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProgress == null) {
        break missingId;
      }

      return new LayoutFragmentVideoChatHistoryBinding((ConstraintLayout) rootView, emptyView,
          recyclerViewCallLogs, searchResultProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
