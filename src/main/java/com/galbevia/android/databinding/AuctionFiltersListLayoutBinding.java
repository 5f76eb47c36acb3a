/*
 * Binds the auction filters list layout. It holds two RecyclerViews found under a ConstraintLayout
 * root. inflate creates the tree from R.layout.auction_filters_list_layout and hands the root to
 * bind, which resolves both children or throws a NullPointerException naming the first id that is
 * missing.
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

public final class AuctionFiltersListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterSubtypeRecyclerView;

  @NonNull
  public final RecyclerView filterTypeRecyclerView;

  /**
   * Private, so a binding only exists once bind has found both lists.
   */
  private AuctionFiltersListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterSubtypeRecyclerView,
      @NonNull RecyclerView filterTypeRecyclerView) {
    this.rootView = rootView;
    this.filterSubtypeRecyclerView = filterSubtypeRecyclerView;
    this.filterTypeRecyclerView = filterTypeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionFiltersListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionFiltersListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root. Attaching
    // happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.auction_filters_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionFiltersListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below. The subtype list is checked
    // first, so when both lists are missing only filter_subtype_recycler_view is named.
    missingId: {
      id = R.id.filter_subtype_recycler_view;
      RecyclerView filterSubtypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterSubtypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_type_recycler_view;
      RecyclerView filterTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new AuctionFiltersListLayoutBinding((ConstraintLayout) rootView,
          filterSubtypeRecyclerView, filterTypeRecyclerView);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
