/*
 * Binds a layout with a RelativeLayout root holding a VdbTextWidget and a RecyclerView. Both
 * inflate overloads inflate the layout and pass it to bind, which finds the two children by id and
 * throws NullPointerException naming the first one absent.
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

public final class FragmentPreviousAuctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget noDataAvailable;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPreviousAuctionBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPreviousAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_previous_auction, parent, false);
    // Needs a non-null parent when true; the parent passed to inflate above only supplies layout
    // params, since attachToRoot is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousAuctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so a tree missing both children reports no_data_available; id
    // keeps the failing value after the break.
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentPreviousAuctionBinding((RelativeLayout) rootView, noDataAvailable,
          recyclerView);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
