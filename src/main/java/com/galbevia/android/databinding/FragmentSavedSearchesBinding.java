/*
 * Holds typed references to four child views of R.layout.fragment_saved_searches under a
 * RelativeLayout root. Both inflate overloads lead into bind. bind looks up the two text widgets,
 * the RecyclerView and the progress bar in that order, and it constructs the binding only when all
 * four exist. A missing id ends binding with a NullPointerException carrying that id's resource
 * name, so every public field is non-null once an instance exists.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentSavedSearchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget emptySavedSearchDescription;

  @NonNull
  public final VdbTextWidget emptySavedSearchTitle;

  @NonNull
  public final RecyclerView savedSearchesRecyclerView;

  @NonNull
  public final VdbProgressBar searchResultProgress;

  private FragmentSavedSearchesBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbTextWidget emptySavedSearchDescription,
      @NonNull VdbTextWidget emptySavedSearchTitle, @NonNull RecyclerView savedSearchesRecyclerView,
      @NonNull VdbProgressBar searchResultProgress) {
    this.rootView = rootView;
    this.emptySavedSearchDescription = emptySavedSearchDescription;
    this.emptySavedSearchTitle = emptySavedSearchTitle;
    this.savedSearchesRecyclerView = savedSearchesRecyclerView;
    this.searchResultProgress = searchResultProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout root on every call.
    return rootView;
  }

  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build LayoutParams and attachment happens afterwards, so root is
    // always this layout's top view; attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_saved_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedSearchesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    // On break, id still holds the last id tried; for example, it is
    // R.id.saved_searches_recycler_view when the two text widgets are found but the RecyclerView
    // is absent.
    missingId: {
      id = R.id.empty_saved_search_description;
      VdbTextWidget emptySavedSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptySavedSearchDescription == null) {
        break missingId;
      }

      id = R.id.empty_saved_search_title;
      VdbTextWidget emptySavedSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySavedSearchTitle == null) {
        break missingId;
      }

      id = R.id.saved_searches_recycler_view;
      RecyclerView savedSearchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchesRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_result_progress;
      VdbProgressBar searchResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown,
      // and only after all four lookups have succeeded.
      return new FragmentSavedSearchesBinding((RelativeLayout) rootView,
          emptySavedSearchDescription, emptySavedSearchTitle, savedSearchesRecyclerView,
          searchResultProgress);
    }
    // getResourceName expands the failing id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
