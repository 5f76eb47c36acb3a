/*
 * Exposes the list and progress views of the auction result layout as typed fields. Both inflate
 * overloads end in bind, which looks up the list before the progress view. It either builds the
 * binding or throws a NullPointerException naming the first missing id.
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
import com.galbevia.android.controllers.VdbProgressBar;

public final class FragmentAuctionResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final VdbProgressBar searchResultProgress;

  private FragmentAuctionResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView resultRecyclerView,
      @NonNull VdbProgressBar searchResultProgress) {
    this.rootView = rootView;
    this.resultRecyclerView = resultRecyclerView;
    this.searchResultProgress = searchResultProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auction_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is set before each lookup so that, after a break, it names the view that was
      // absent.
      id = R.id.result_recycler_view;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_result_progress;
      VdbProgressBar searchResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProgress == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentAuctionResultBinding((RelativeLayout) rootView, resultRecyclerView,
          searchResultProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
