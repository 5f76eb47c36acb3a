/*
 * Gives typed access to the progress bar, recycler list, no-results text, search field and title
 * of the search-list dialog layout, whose root is a LinearLayout. inflate creates the view tree
 * from the layout resource and passes it to bind, and bind can also be used on a view inflated
 * elsewhere. bind finds the five children in a fixed order and constructs the binding only once
 * all are present, so no field of a live instance is null.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class LayoutSearchListDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar listProgressBar;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final VdbTextWidget noResultsTextView;

  @NonNull
  public final VdbEditTextWidget searchEditText;

  @NonNull
  public final VdbTextWidget titleTextWidget;

  private LayoutSearchListDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar listProgressBar, @NonNull RecyclerView listRecyclerView,
      @NonNull VdbTextWidget noResultsTextView, @NonNull VdbEditTextWidget searchEditText,
      @NonNull VdbTextWidget titleTextWidget) {
    this.rootView = rootView;
    this.listProgressBar = listProgressBar;
    this.listRecyclerView = listRecyclerView;
    this.noResultsTextView = noResultsTextView;
    this.searchEditText = searchEditText;
    this.titleTextWidget = titleTextWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, giving a detached root without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; the explicit addView below does the
    // attaching, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_search_list_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchListDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing child makes the break jump past the return to the throw, with id still set to that
    // child's ID; for example, if list_recycler_view is absent, the progress bar lookup has
    // already passed and the message names list_recycler_view.
    missingId: {
      id = R.id.list_progress_bar;
      ProgressBar listProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listProgressBar == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_results_text_view;
      VdbTextWidget noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      VdbEditTextWidget searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.title_text_widget;
      VdbTextWidget titleTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (titleTextWidget == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutSearchListDialogFragmentBinding((LinearLayout) rootView, listProgressBar,
          listRecyclerView, noResultsTextView, searchEditText, titleTextWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
