/*
 * Binds the name list dialog layout: a close icon, title and done text widgets, a search input, a
 * recycler view with its progress bar, a no-results text widget and a nested RelativeLayout. bind
 * looks up all eight children by id, in the order the fields are declared, and stops at the first
 * one missing, throwing with that id's resource name. Both inflate overloads funnel into bind, so
 * an instance always holds every child non-null. The root RelativeLayout is kept private and
 * returned by getRoot.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class NameListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ProgressBar listProgressBar;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final VdbTextWidget noResultsTextView;

  /**
   * Held apart from rootView; bind obtains it through an id lookup, not from the root cast.
   */
  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final VdbInputField searchEditText;

  @NonNull
  public final VdbTextWidget toolbarTitle;

  @NonNull
  public final VdbTextWidget txtDone;

  private NameListDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ProgressBar listProgressBar, @NonNull RecyclerView listRecyclerView,
      @NonNull VdbTextWidget noResultsTextView, @NonNull RelativeLayout relativeParent,
      @NonNull VdbInputField searchEditText, @NonNull VdbTextWidget toolbarTitle,
      @NonNull VdbTextWidget txtDone) {
    this.rootView = rootView;
    this.close = close;
    this.listProgressBar = listProgressBar;
    this.listRecyclerView = listRecyclerView;
    this.noResultsTextView = noResultsTextView;
    this.relativeParent = relativeParent;
    this.searchEditText = searchEditText;
    this.toolbarTitle = toolbarTitle;
    this.txtDone = txtDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no container
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the layout params from parent but leaves attaching to the
    // addView below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.name_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameListDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in declaration order, so with both close and txt_done absent only close is
      // reported.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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
      VdbTextWidget noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.relative_parent;
      RelativeLayout relativeParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeParent == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      VdbInputField searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VdbTextWidget toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_done;
      VdbTextWidget txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of the wrong type surfaces as ClassCastException
      // only after all eight children were found.
      return new NameListDialogBinding((RelativeLayout) rootView, close, listProgressBar,
          listRecyclerView, noResultsTextView, relativeParent, searchEditText, toolbarTitle,
          txtDone);
    }
    // getResourceName turns the leftover id into its package:id/entry name for the message; the
    // exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
