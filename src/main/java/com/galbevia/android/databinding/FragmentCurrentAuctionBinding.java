/*
 * Binds the current-auction layout, whose RelativeLayout root holds a RecyclerView and a text
 * widget for the no-data case. Both inflate overloads end in bind, which requires both children
 * and throws a NullPointerException with the resource name of the first one missing; showing or
 * hiding either view is left to the caller, since nothing here touches visibility.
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

public final class FragmentCurrentAuctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget noDataAvailable;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind creates instances, and only after both children were found.
   */
  private FragmentCurrentAuctionBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentCurrentAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only lends layout params, and attaching happens by hand when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_current_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentAuctionBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    // no_data_available is checked first, so with both views absent the message names it and
    // recycler_view is never looked up.
    missingId: {
      VdbTextWidget noDataAvailable = ViewBindings.findChildViewById(rootView, R.id.no_data_available);
      if (noDataAvailable == null) {
        id = R.id.no_data_available;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      return new FragmentCurrentAuctionBinding((RelativeLayout) rootView, noDataAvailable,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
