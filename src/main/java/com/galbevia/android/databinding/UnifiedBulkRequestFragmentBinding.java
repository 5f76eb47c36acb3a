/*
 * Binds the unified_bulk_request_fragment resource, whose root is a ConstraintLayout, by resolving
 * six children: an image, a progress bar, a RecyclerView, a button and two text widgets. Either
 * inflate overload builds the view tree and hands its root to bind, which looks each child up by
 * id in a fixed order and sets id before every lookup. If any lookup returns null, control leaves
 * the labeled block with id still naming that child, and a NullPointerException carrying its
 * resource name is thrown. A binding is therefore only returned when all six children are present.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class UnifiedBulkRequestFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icEmptyState;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerUnifiedBulkItems;

  @NonNull
  public final VdbButtonWidget searchActionButton;

  @NonNull
  public final VdbTextWidget txtEmptyState;

  @NonNull
  public final VdbTextWidget txtEmptyStateHeading;

  private UnifiedBulkRequestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icEmptyState, @NonNull VdbProgressBar progressBar,
      @NonNull RecyclerView recyclerUnifiedBulkItems,
      @NonNull VdbButtonWidget searchActionButton, @NonNull VdbTextWidget txtEmptyState,
      @NonNull VdbTextWidget txtEmptyStateHeading) {
    this.rootView = rootView;
    this.icEmptyState = icEmptyState;
    this.progressBar = progressBar;
    this.recyclerUnifiedBulkItems = recyclerUnifiedBulkItems;
    this.searchActionButton = searchActionButton;
    this.txtEmptyState = txtEmptyState;
    this.txtEmptyStateHeading = txtEmptyStateHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured in bind, typed as ConstraintLayout because bind casts the root to
    // that type.
    return rootView;
  }

  @NonNull
  public static UnifiedBulkRequestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and attach false, so the root gets no parent-derived
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedBulkRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it generate layout params; attaching is done
    // afterwards with addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.unified_bulk_request_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedBulkRequestFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for error reporting: lookups go empty-state icon, progress bar, recycler,
    // search button, empty-state text, heading, and only the first absent one is named; for
    // example, if both the recycler and the heading are missing, the message names
    // recycler_unified_bulk_items.
    missingId: {
      id = R.id.ic_empty_state;
      ImageView icEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (icEmptyState == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_unified_bulk_items;
      RecyclerView recyclerUnifiedBulkItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUnifiedBulkItems == null) {
        break missingId;
      }

      id = R.id.search_action_button;
      VdbButtonWidget searchActionButton = ViewBindings.findChildViewById(rootView, id);
      if (searchActionButton == null) {
        break missingId;
      }

      id = R.id.txt_empty_state;
      VdbTextWidget txtEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyState == null) {
        break missingId;
      }

      id = R.id.txt_empty_state_heading;
      VdbTextWidget txtEmptyStateHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyStateHeading == null) {
        break missingId;
      }

      // All six lookups have passed here; the unchecked cast means a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new UnifiedBulkRequestFragmentBinding((ConstraintLayout) rootView, icEmptyState,
          progressBar, recyclerUnifiedBulkItems, searchActionButton, txtEmptyState,
          txtEmptyStateHeading);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
