/*
 * Inflates the fragment_fancy_search_color layout and exposes its FrameLayout root and the single
 * RecyclerView inside it. inflate delegates to bind, which finds the RecyclerView by ID before the
 * private constructor is called.
 */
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

public final class FragmentFancySearchColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fancyColorsRecyclerView;

  /**
   * Only bind calls this, after the lookup succeeded, so the field is never null.
   */
  private FragmentFancySearchColorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fancyColorsRecyclerView) {
    this.rootView = rootView;
    this.fancyColorsRecyclerView = fancyColorsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFancySearchColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFancySearchColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while attachToRoot stays false so the
    // FrameLayout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_fancy_search_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFancySearchColorBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.fancy_colors_recycler_view;
      RecyclerView fancyColorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fancyColorsRecyclerView == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException.
      return new FragmentFancySearchColorBinding((FrameLayout) rootView, fancyColorsRecyclerView);
    }
    // Reached only when the lookup returned null; the message carries the ID's resource name, such
    // as package:id/fancy_colors_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
