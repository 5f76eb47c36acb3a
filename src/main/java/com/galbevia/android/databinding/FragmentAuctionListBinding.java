/*
 * Holds typed references to the auction list layout: its progress view, plus a nested binding for
 * the included tab view. Both inflate overloads hand the new root to bind. bind finds both views
 * by id and wraps the tab view in its own binding class, throwing with the resource name of the
 * first missing id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbProgressBar;

public final class FragmentAuctionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbProgressBar searchResultProgress;

  /**
   * A binding object rather than a view, so the tab view's children are reached through it.
   */
  @NonNull
  public final TabviewCustomAuctionBinding tabview;

  private FragmentAuctionListBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbProgressBar searchResultProgress, @NonNull TabviewCustomAuctionBinding tabview) {
    this.rootView = rootView;
    this.searchResultProgress = searchResultProgress;
    this.tabview = tabview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.search_result_progress;
      VdbProgressBar searchResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProgress == null) {
        break missingId;
      }

      id = R.id.tabview;
      // Typed as plain View because it is only the root passed to TabviewCustomAuctionBinding.bind
      // to build the nested binding; an exception from that call passes straight out of this
      // method.
      View tabview = ViewBindings.findChildViewById(rootView, id);
      if (tabview == null) {
        break missingId;
      }
      TabviewCustomAuctionBinding binding_tabview = TabviewCustomAuctionBinding.bind(tabview);

      return new FragmentAuctionListBinding((RelativeLayout) rootView, searchResultProgress,
          binding_tabview);
    }
    // Reached only through a break, with id still holding the lookup that failed: if the progress
    // view was found but the tab view was not, id is R.id.tabview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
