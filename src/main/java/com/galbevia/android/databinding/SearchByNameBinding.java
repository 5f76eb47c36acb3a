/*
 * Binds the search_by_name layout, exposing its two RecyclerViews, header text, progress bar,
 * input field and two containers as final fields that are set once. inflate always ends in bind,
 * which runs seven lookups in order under the root view and builds the holder only when every
 * lookup succeeds. The first view that is absent ends the lookups, and its resource name goes into
 * the NullPointerException, so one call reports one missing view at a time.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbCustomRelativeLayout;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class SearchByNameBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type matches the cast that bind applies to the
   * view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final VdbTextWidget headerName;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final RelativeLayout recyclerViewContainer;

  @NonNull
  public final VdbInputField searchInputField;

  @NonNull
  public final VdbCustomRelativeLayout selectedNamesContainer;

  @NonNull
  public final RecyclerView selectedRecyclerView;

  private SearchByNameBinding(@NonNull RelativeLayout rootView,
                              @NonNull RecyclerView filterRecyclerView,
                              @NonNull VdbTextWidget headerName, @NonNull VdbProgressBar progress,
                              @NonNull RelativeLayout recyclerViewContainer,
                              @NonNull VdbInputField searchInputField,
                              @NonNull VdbCustomRelativeLayout selectedNamesContainer,
                              @NonNull RecyclerView selectedRecyclerView) {
    this.rootView = rootView;
    this.filterRecyclerView = filterRecyclerView;
    this.headerName = headerName;
    this.progress = progress;
    this.recyclerViewContainer = recyclerViewContainer;
    this.searchInputField = searchInputField;
    this.selectedNamesContainer = selectedNamesContainer;
    this.selectedRecyclerView = selectedRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static SearchByNameBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent layout params and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static SearchByNameBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps root as the layout's own root, which
    // bind needs. Adding it to the parent afterwards has the same result as attaching, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_by_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static SearchByNameBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.filter_recycler_view;
      // The lookup searches below rootView's children only. If the found view is not a
      // RecyclerView, the assignment throws ClassCastException instead of taking the break.
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_name;
      VdbTextWidget headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.progress;
      VdbProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      // This container is a separate child of the root, found by id. It is not the root
      // RelativeLayout itself.
      RelativeLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.search_input_field;
      VdbInputField searchInputField = ViewBindings.findChildViewById(rootView, id);
      if (searchInputField == null) {
        break missingId;
      }

      id = R.id.selected_names_container;
      VdbCustomRelativeLayout selectedNamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedNamesContainer == null) {
        break missingId;
      }

      id = R.id.selected_recycler_view;
      RecyclerView selectedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedRecyclerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new SearchByNameBinding((RelativeLayout) rootView, filterRecyclerView, headerName,
          progress, recyclerViewContainer, searchInputField, selectedNamesContainer,
          selectedRecyclerView);
    }
    // id still holds the id of the lookup that failed. For example, if progress is missing, the
    // message names the progress resource, and the four lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
