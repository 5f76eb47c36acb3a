/*
 * Binds the compare images layout, a RelativeLayout whose single required child is a RecyclerView
 * found by id. bind builds the binding when that view exists and otherwise throws a
 * NullPointerException naming its id.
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

public final class FragmentCompareImagesBinding implements ViewBinding {
  /**
   * Kept with its concrete type; bind casts the passed view to RelativeLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView compareRecyclerView;

  private FragmentCompareImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView compareRecyclerView) {
    this.rootView = rootView;
    this.compareRecyclerView = compareRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the returned view is the layout root, and attaching
    // happens below only when requested, with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_compare_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only ever report compare_recycler_view.
    missingId: {
      id = R.id.compare_recycler_view;
      RecyclerView compareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compareRecyclerView == null) {
        break missingId;
      }

      return new FragmentCompareImagesBinding((RelativeLayout) rootView, compareRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
