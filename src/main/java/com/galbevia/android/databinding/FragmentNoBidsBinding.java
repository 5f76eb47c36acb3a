/*
 * Binds the fragment_no_bids layout, a CoordinatorLayout root with seven required children, to
 * public final fields. It uses six of the same child ids as FragmentMyBidsBinding; only its list
 * is found under no_bids_recycler_view instead of my_bids_recycler_view. Each id is resolved
 * inside this layout's own tree. inflate builds the tree and passes the root to bind, which checks
 * each child in turn and throws a NullPointerException naming the first missing one.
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

public final class FragmentNoBidsBinding implements ViewBinding {
  /**
   * Private, so callers reach the top-level view only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final VdbButtonWidget latestBidsButton;

  @NonNull
  public final VdbButtonWidget myBidsButton;

  @NonNull
  public final VdbButtonWidget noBidsButton;

  @NonNull
  public final RecyclerView noBidsRecyclerView;

  @NonNull
  public final VdbTextWidget noDataPresent;

  @NonNull
  public final VdbProgressBar searchResultProgress;

  /**
   * Used only by bind after every lookup succeeded. The argument order must match the field order,
   * since several parameters share the VdbButtonWidget type and a swap would still compile.
   */
  private FragmentNoBidsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttons, @NonNull VdbButtonWidget latestBidsButton,
      @NonNull VdbButtonWidget myBidsButton, @NonNull VdbButtonWidget noBidsButton,
      @NonNull RecyclerView noBidsRecyclerView, @NonNull VdbTextWidget noDataPresent,
      @NonNull VdbProgressBar searchResultProgress) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.latestBidsButton = latestBidsButton;
    this.myBidsButton = myBidsButton;
    this.noBidsButton = noBidsButton;
    this.noBidsRecyclerView = noBidsRecyclerView;
    this.noDataPresent = noDataPresent;
    this.searchResultProgress = searchResultProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoBidsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the returned view is the layout
    // root. Passing true would return the parent and hand the wrong view to bind.
    View root = inflater.inflate(R.layout.fragment_no_bids, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoBidsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: id holds the current lookup's id, so a break carries the missing view's id
    // to the code below.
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

      // The list view is looked up fifth, so a layout lacking both it and no_data_present reports
      // only no_bids_recycler_view.
      id = R.id.no_bids_recycler_view;
      RecyclerView noBidsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noBidsRecyclerView == null) {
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

      // Casting to CoordinatorLayout throws a ClassCastException if the layout root has a
      // different type.
      return new FragmentNoBidsBinding((CoordinatorLayout) rootView, buttons, latestBidsButton,
          myBidsButton, noBidsButton, noBidsRecyclerView, noDataPresent, searchResultProgress);
    }
    // getResourceName turns the int id back into package:type/entry form, for example
    // com.galbevia.android:id/no_bids_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
