/*
 * Binds multiple_currency_selection_dialog_fragment, whose ConstraintLayout root holds a close
 * image, a progress bar, a RecyclerView list, a no-results text and a toolbar title. `inflate`
 * builds the tree and passes the root to `bind`. `bind` finds the five children by id in a fixed
 * order and returns one instance holding them. The first child not found ends the search with a
 * NullPointerException that names its resource.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Every field is final and assigned once per bound tree; instances come only from `bind`.
 */
public final class MultipleCurrencySelectionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar listProgressBar;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final TextView noResultsTextView;

  @NonNull
  public final VdbTextWidget toolbarTitle;

  private MultipleCurrencySelectionDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ProgressBar listProgressBar,
      @NonNull RecyclerView listRecyclerView, @NonNull TextView noResultsTextView,
      @NonNull VdbTextWidget toolbarTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.listProgressBar = listProgressBar;
    this.listRecyclerView = listRecyclerView;
    this.noResultsTextView = noResultsTextView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleCurrencySelectionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleCurrencySelectionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the ConstraintLayout root is returned; attaching then goes through
    // `addView`, which needs a non-null `parent` when requested.
    View root = inflater.inflate(R.layout.multiple_currency_selection_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleCurrencySelectionDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // `id` is assigned before each lookup so that a null result leaves it naming the missing view.
    // For example, if `list_recycler_view` is absent, the close button and progress bar are found,
    // the third lookup breaks, and the title is never searched.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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
      TextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VdbTextWidget toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException; arguments
      // follow the lookup order.
      return new MultipleCurrencySelectionDialogFragmentBinding((ConstraintLayout) rootView,
          closeButton, listProgressBar, listRecyclerView, noResultsTextView, toolbarTitle);
    }
    // Turns the failed lookup's id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
