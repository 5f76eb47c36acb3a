/*
 * Binds email_dialog, a RelativeLayout that holds two ImageView and ProgressBar views, a
 * RecyclerView, three VdbTextWidget labels, a VdbInputField and a nested RelativeLayout, and
 * exposes them all as final fields. Callers either inflate the layout here or pass an existing
 * tree to bind, and both paths produce the binding only through bind. bind looks up eight children
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. As a
 * result, every field of a returned binding refers to a view inside that tree.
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

public final class EmailDialogBinding implements ViewBinding {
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
   * Unlike the root-backed layout fields in the other bindings here, relativeParent comes from its
   * own lookup, so it is a descendant of rootView and not the root itself.
   */
  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final VdbInputField searchEditText;

  @NonNull
  public final VdbTextWidget toolbarTitle;

  @NonNull
  public final VdbTextWidget txtDone;

  private EmailDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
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
  public static EmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created without a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; it receives the view through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The eight lookups run in this order, and each one reassigns id first, so a missing view is
      // reported by the ID that was tried last.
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

      // findChildViewById searches only below rootView, so relative_parent must be a nested view;
      // a root that carried this ID by itself would not satisfy the lookup.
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

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new EmailDialogBinding((RelativeLayout) rootView, close, listProgressBar,
          listRecyclerView, noResultsTextView, relativeParent, searchEditText, toolbarTitle,
          txtDone);
    }
    // For example, with only search_edit_text absent, the first five lookups pass, id is left at
    // R.id.search_edit_text, and toolbar_title and txt_done are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
