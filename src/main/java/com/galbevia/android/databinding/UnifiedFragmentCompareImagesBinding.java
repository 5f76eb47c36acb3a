/*
 * Wraps one inflated unified_fragment_compare_images tree with a RelativeLayout root and exposes
 * its RecyclerView and VdbProgressBar as final fields. The inflate overloads build the tree and
 * pass it to bind, which resolves both children by id and throws if either is absent.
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

/** The view binding for unified_fragment_compare_images.xml. */
public final class UnifiedFragmentCompareImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView compareRecyclerView;

  @NonNull
  public final VdbProgressBar resultProgress;

  private UnifiedFragmentCompareImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView compareRecyclerView, @NonNull VdbProgressBar resultProgress) {
    this.rootView = rootView;
    this.compareRecyclerView = compareRecyclerView;
    this.resultProgress = resultProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedFragmentCompareImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent only shapes the layout params, then adds the root
   * itself on request; true requires a non-null parent.
   */
  @NonNull
  public static UnifiedFragmentCompareImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_fragment_compare_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * compare_recycler_view is checked first, so when both children are missing the message names
   * it, not result_progress.
   */
  @NonNull
  public static UnifiedFragmentCompareImagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.compare_recycler_view;
      RecyclerView compareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compareRecyclerView == null) {
        break missingId;
      }

      id = R.id.result_progress;
      VdbProgressBar resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed.
      return new UnifiedFragmentCompareImagesBinding((RelativeLayout) rootView, compareRecyclerView,
          resultProgress);
    }
    // Turns the id left by the break into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
