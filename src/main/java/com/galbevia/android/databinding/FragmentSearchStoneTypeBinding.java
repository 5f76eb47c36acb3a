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

/**
 * A view binding for FragmentSearchStoneTypeBinding.
 */
public final class FragmentSearchStoneTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final RecyclerView recyclerJewStone;

  /**
   * Reachable only from bind once both looked-up views exist, so every field is non-null.
   */
  private FragmentSearchStoneTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentRelative, @NonNull VdbProgressBar progress,
      @NonNull RecyclerView recyclerJewStone) {
    this.rootView = rootView;
    this.parentRelative = parentRelative;
    this.progress = progress;
    this.recyclerJewStone = recyclerJewStone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   */
  @NonNull
  public static FragmentSearchStoneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   * @param parent An optional parent view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent argument.
   */
  @NonNull
  public static FragmentSearchStoneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so bind receives the layout root even when a parent is
    // given.
    View view = inflater.inflate(R.layout.fragment_search_stone_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a view binding from an already inflated view.
   * 
   * @param rootView The root view of an already inflated layout file.
   */
  @NonNull
  public static FragmentSearchStoneTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    missingId: {
      // parentRelative is the root itself, cast rather than looked up. It can never cause a
      // missing-id error and is the same object getRoot returns. A non-RelativeLayout root throws
      // ClassCastException here, before any lookup.
      RelativeLayout parentRelative = (RelativeLayout) rootView;

      // Absent views are checked in this order, and only the first is reported.
      id = R.id.progress;
      VdbProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_jew_stone;
      RecyclerView recyclerJewStone = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJewStone == null) {
        break missingId;
      }

      return new FragmentSearchStoneTypeBinding((RelativeLayout) rootView, parentRelative, progress,
          recyclerJewStone);
    }
    // id names whichever of progress or recycler_jew_stone was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
