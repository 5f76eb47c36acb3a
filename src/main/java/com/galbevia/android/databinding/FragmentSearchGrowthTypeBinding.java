package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

/**
 * A view binding class for the fragment_search_growth_type layout file.
 */
public final class FragmentSearchGrowthTypeBinding implements ViewBinding {
  /**
   * Built only by bind, which fails unless growth_type_recycler_view is found under the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView growthTypeRecyclerView;

  private FragmentSearchGrowthTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView growthTypeRecyclerView) {
    this.rootView = rootView;
    this.growthTypeRecyclerView = growthTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static FragmentSearchGrowthTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater} as a child of the
   * given {@link ViewGroup}.
   */
  @NonNull
  public static FragmentSearchGrowthTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_search_growth_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGrowthTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The single lookup either returns the binding or falls out of the block with id set for the
    // message.
    missingId: {
      id = R.id.growth_type_recycler_view;
      RecyclerView growthTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (growthTypeRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentSearchGrowthTypeBinding((FrameLayout) rootView, growthTypeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID:
    // <package>:id/growth_type_recycler_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
