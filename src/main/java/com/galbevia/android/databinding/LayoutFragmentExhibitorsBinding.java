/*
 * Binds the layout_fragment_exhibitors layout, a ConstraintLayout holding a search input field, a
 * RecyclerView for the exhibitor list and a progress bar, to typed fields. Callers reach it
 * through inflate or, with an already inflated view, bind directly. Both paths check all three
 * children and either return a complete holder or throw, so no field of a returned binding is
 * null.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;

public final class LayoutFragmentExhibitorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbInputField inputFieldExhibitorsSearch;

  @NonNull
  public final RecyclerView recyclerViewExhibitorsList;

  @NonNull
  public final VdbProgressBar searchResultProgress;

  private LayoutFragmentExhibitorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbInputField inputFieldExhibitorsSearch,
      @NonNull RecyclerView recyclerViewExhibitorsList,
      @NonNull VdbProgressBar searchResultProgress) {
    this.rootView = rootView;
    this.inputFieldExhibitorsSearch = inputFieldExhibitorsSearch;
    this.recyclerViewExhibitorsList = recyclerViewExhibitorsList;
    this.searchResultProgress = searchResultProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentExhibitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentExhibitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_exhibitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentExhibitorsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run search field, list, progress bar; id keeps the last tried id, so the exception
    // after the block names the first one absent.
    missingId: {
      id = R.id.input_field_exhibitors_search;
      VdbInputField inputFieldExhibitorsSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldExhibitorsSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_exhibitors_list;
      RecyclerView recyclerViewExhibitorsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExhibitorsList == null) {
        break missingId;
      }

      id = R.id.search_result_progress;
      VdbProgressBar searchResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProgress == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new LayoutFragmentExhibitorsBinding((ConstraintLayout) rootView,
          inputFieldExhibitorsSearch, recyclerViewExhibitorsList, searchResultProgress);
    }
    // Converts the failing id to its resource name for the message; for example, a missing list
    // reports its recycler_view_exhibitors_list entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
