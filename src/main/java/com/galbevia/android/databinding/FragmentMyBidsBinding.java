/*
 * Binds the fragment_my_bids layout, whose root is a CoordinatorLayout. The layout holds a
 * LinearLayout of three buttons, a bids RecyclerView, an empty-state text and a progress bar.
 * inflate turns the layout resource into a view tree and passes the root to bind. bind finds the
 * seven children by id, in declaration order, before constructing the binding. A missing child
 * produces a NullPointerException carrying that child's resource name, so callers either get every
 * view or none.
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

public final class FragmentMyBidsBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind received; getRoot returns it unchanged.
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
  public final RecyclerView myBidsRecyclerView;

  @NonNull
  public final VdbButtonWidget noBidsButton;

  @NonNull
  public final VdbTextWidget noDataPresent;

  @NonNull
  public final VdbProgressBar searchResultProgress;

  private FragmentMyBidsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttons, @NonNull VdbButtonWidget latestBidsButton,
      @NonNull VdbButtonWidget myBidsButton, @NonNull RecyclerView myBidsRecyclerView,
      @NonNull VdbButtonWidget noBidsButton, @NonNull VdbTextWidget noDataPresent,
      @NonNull VdbProgressBar searchResultProgress) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.latestBidsButton = latestBidsButton;
    this.myBidsButton = myBidsButton;
    this.myBidsRecyclerView = myBidsRecyclerView;
    this.noBidsButton = noBidsButton;
    this.noDataPresent = noDataPresent;
    this.searchResultProgress = searchResultProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false: the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only shapes the root's layout params here; attaching waits for the
    // next step so the inflater returns the root itself.
    View root = inflater.inflate(R.layout.fragment_my_bids, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBidsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any lookup that returns null leaves this block early, skipping the constructor call and
    // going to the exception below.
    missingId: {
      // The button row is checked first. If it is missing, the error names buttons even when other
      // children are missing too.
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

      id = R.id.my_bids_recycler_view;
      RecyclerView myBidsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myBidsRecyclerView == null) {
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

      // The root must be a CoordinatorLayout, otherwise this cast throws a ClassCastException
      // after all lookups have passed.
      return new FragmentMyBidsBinding((CoordinatorLayout) rootView, buttons, latestBidsButton,
          myBidsButton, myBidsRecyclerView, noBidsButton, noDataPresent, searchResultProgress);
    }
    // E.g. com.galbevia.android:id/no_data_present for a missing empty-state text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, even though the failure is a missing layout
    // child rather than a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
