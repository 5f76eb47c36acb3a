/*
 * Binds the collections tab layout, rooted in a RelativeLayout, and exposes five views: a recycler
 * view, a FrameLayout under the id collections_result_progress, text widgets for an empty
 * collection's title and description, and a progress bar. The inflate overloads end in bind, which
 * resolves all five by id and throws a NullPointerException naming the first absent id. A returned
 * binding therefore has every field non-null.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentCollectionsTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView collectionsRecyclerView;

  /**
   * Typed as FrameLayout rather than a progress widget, while resultProgress below is the
   * VdbProgressBar; the two come from different ids.
   */
  @NonNull
  public final FrameLayout collectionsResultProgress;

  @NonNull
  public final VdbTextWidget emptyCollectionDescription;

  @NonNull
  public final VdbTextWidget emptyCollectionTitle;

  /**
   * The same id name, result_progress, is also used by the collection detail parent binding; each
   * lookup is scoped to its own root, so the two do not interfere.
   */
  @NonNull
  public final VdbProgressBar resultProgress;

  private FragmentCollectionsTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView collectionsRecyclerView,
      @NonNull FrameLayout collectionsResultProgress,
      @NonNull VdbTextWidget emptyCollectionDescription,
      @NonNull VdbTextWidget emptyCollectionTitle, @NonNull VdbProgressBar resultProgress) {
    this.rootView = rootView;
    this.collectionsRecyclerView = collectionsRecyclerView;
    this.collectionsResultProgress = collectionsResultProgress;
    this.emptyCollectionDescription = emptyCollectionDescription;
    this.emptyCollectionTitle = emptyCollectionTitle;
    this.resultProgress = resultProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params but returns the layout
    // root itself, which bind needs. Attaching is done below only on request, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_collections_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionsTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.collections_recycler_view;
      RecyclerView collectionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.collections_result_progress;
      FrameLayout collectionsResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (collectionsResultProgress == null) {
        break missingId;
      }

      id = R.id.empty_collection_description;
      VdbTextWidget emptyCollectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyCollectionDescription == null) {
        break missingId;
      }

      id = R.id.empty_collection_title;
      VdbTextWidget emptyCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyCollectionTitle == null) {
        break missingId;
      }

      id = R.id.result_progress;
      VdbProgressBar resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }

      return new FragmentCollectionsTabBinding((RelativeLayout) rootView, collectionsRecyclerView,
          collectionsResultProgress, emptyCollectionDescription, emptyCollectionTitle,
          resultProgress);
    }
    // Example: with empty_collection_title missing, the first three lookups succeed, id equals
    // R.id.empty_collection_title, and result_progress is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
