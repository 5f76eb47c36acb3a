/*
 * Binds search_list_multiple_selection_dialog_item, a RelativeLayout root holding an image and a
 * TextView. Each inflate overload ends in bind. bind looks up the image and then the text under
 * the root, and it builds the holder only if both are present, otherwise throwing with the name of
 * the first one that is absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class SearchListMultipleSelectionDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemTextView;

  private SearchListMultipleSelectionDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImageView, @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static SearchListMultipleSelectionDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root has no parent and no parent layout params, and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static SearchListMultipleSelectionDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.search_list_multiple_selection_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static SearchListMultipleSelectionDialogItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labeled block is left early it already holds
    // the id that failed.
    int id;
    missingId: {
      id = R.id.item_image_view;
      // The lookup searches below the root's children. A view of the wrong type under this id
      // throws ClassCastException at the assignment.
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new SearchListMultipleSelectionDialogItemBinding((RelativeLayout) rootView,
          itemImageView, itemTextView);
    }
    // For example, if the image is absent, the message names item_image_view, and item_text_view
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
