/*
 * Gives typed access to the two children of the fragment_upcoming_auction layout, a VdbTextWidget
 * and a RecyclerView, under a RelativeLayout root. Both inflate overloads end in bind, which
 * either returns a holder whose fields are all non-null or throws, so callers never need to
 * null-check these fields.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentUpcomingAuctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget noDataAvailable;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentUpcomingAuctionBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbTextWidget noDataAvailable, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDataAvailable = noDataAvailable;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the root is added by hand afterwards, so root is
    // always the layout's own top view. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_upcoming_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingAuctionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id holding the first
    // missing view. For example, if recycler_view is absent, the message ends with its resource
    // name.
    missingId: {
      id = R.id.no_data_available;
      VdbTextWidget noDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailable == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentUpcomingAuctionBinding((RelativeLayout) rootView, noDataAvailable,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
