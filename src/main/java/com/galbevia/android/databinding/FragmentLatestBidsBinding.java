/*
 * Wraps the latest-bids screen layout in an object with typed fields for its seven child views
 * under a CoordinatorLayout root. inflate builds the tree from R.layout.fragment_latest_bids and
 * passes the root to bind. bind looks up each child id in turn and, on the first one not found,
 * throws a NullPointerException naming it; otherwise it calls the private constructor with all the
 * views.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentLatestBidsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final VdbButtonWidget latestBidsButton;

  @NonNull
  public final RecyclerView latestBidsRecyclerView;

  @NonNull
  public final VdbButtonWidget myBidsButton;

  @NonNull
  public final VdbButtonWidget noBidsButton;

  @NonNull
  public final VdbTextWidget noDataPresent;

  @NonNull
  public final VdbProgressBar searchResultProgress;

  private FragmentLatestBidsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttons, @NonNull VdbButtonWidget latestBidsButton,
      @NonNull RecyclerView latestBidsRecyclerView, @NonNull VdbButtonWidget myBidsButton,
      @NonNull VdbButtonWidget noBidsButton, @NonNull VdbTextWidget noDataPresent,
      @NonNull VdbProgressBar searchResultProgress) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.latestBidsButton = latestBidsButton;
    this.latestBidsRecyclerView = latestBidsRecyclerView;
    this.myBidsButton = myBidsButton;
    this.noBidsButton = noBidsButton;
    this.noDataPresent = noDataPresent;
    this.searchResultProgress = searchResultProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no container supplies layout parameters for the root and nothing is attached.
   */
  @NonNull
  public static FragmentLatestBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent;
    // parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_latest_bids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestBidsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    // The lookup order decides which id is reported. For example, if both buttons and
    // no_data_present were absent, the message would name buttons.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.latest_bids_button;
      VdbButtonWidget latestBidsButton = ViewBindings.findChildViewById(rootView, id);
      if (latestBidsButton == null) {
        break missingId;
      }

      id = R.id.latest_bids_recycler_view;
      RecyclerView latestBidsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (latestBidsRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_bids_button;
      VdbButtonWidget myBidsButton = ViewBindings.findChildViewById(rootView, id);
      if (myBidsButton == null) {
        break missingId;
      }

      id = R.id.no_bids_button;
      VdbButtonWidget noBidsButton = ViewBindings.findChildViewById(rootView, id);
      if (noBidsButton == null) {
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

      // The cast requires the layout root to be a CoordinatorLayout; otherwise it throws
      // ClassCastException.
      return new FragmentLatestBidsBinding((CoordinatorLayout) rootView, buttons, latestBidsButton,
          latestBidsRecyclerView, myBidsButton, noBidsButton, noDataPresent, searchResultProgress);
    }
    // Resolves the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
