/*
 * Wraps the activity_my_bids layout. inflate builds it, and bind collects a RecyclerView, a text
 * widget, a progress bar and the included toolbar into final fields. The toolbar is held as a
 * nested ToolbarMainAuctionBinding made from the found toolbar view, not as a plain view. bind
 * throws a NullPointerException naming the first missing id, so a returned instance has every
 * field set.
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
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ActivityMyBidsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myBidsRecyclerView;

  @NonNull
  public final VdbTextWidget noDataPresent;

  @NonNull
  public final VdbProgressBar searchResultProgress;

  /**
   * Holds the binding built from the view with id toolbar, not that View itself.
   */
  @NonNull
  public final ToolbarMainAuctionBinding toolbar;

  private ActivityMyBidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView myBidsRecyclerView, @NonNull VdbTextWidget noDataPresent,
      @NonNull VdbProgressBar searchResultProgress, @NonNull ToolbarMainAuctionBinding toolbar) {
    this.rootView = rootView;
    this.myBidsRecyclerView = myBidsRecyclerView;
    this.noDataPresent = noDataPresent;
    this.searchResultProgress = searchResultProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_bids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBidsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.my_bids_recycler_view;
      RecyclerView myBidsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myBidsRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_data_present;
      VdbTextWidget noDataPresent = ViewBindings.findChildViewById(rootView, id);
      if (noDataPresent == null) {
        break missingId;
      }

      id = R.id.search_result_progress;
      VdbProgressBar searchResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View first, so a missing toolbar is reported here under its own id,
      // with the usual message, before any nested bind runs.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found. What this nested bind checks inside the
      // toolbar is up to ToolbarMainAuctionBinding.
      ToolbarMainAuctionBinding binding_toolbar = ToolbarMainAuctionBinding.bind(toolbar);

      return new ActivityMyBidsBinding((ConstraintLayout) rootView, myBidsRecyclerView,
          noDataPresent, searchResultProgress, binding_toolbar);
    }
    // Reached only through a break, with id holding the first missing view, for example
    // "com.galbevia.android:id/no_data_present".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
