/*
 * Binds one search_email_list_selection_dialog_item row: an image, two text widgets, a separator,
 * and the root RelativeLayout. bind looks up the four child views in order and throws on the first
 * one that is absent. The root itself is exposed twice, as getRoot and as relativeParent, and both
 * refer to the same object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class SearchEmailListSelectionDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final VdbTextWidget itemTextDescription;

  @NonNull
  public final VdbTextWidget itemTextView;

  /**
   * Set from a cast of the root in bind, not from a lookup, so it is always identical to rootView.
   */
  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final View separator;

  private SearchEmailListSelectionDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImageView, @NonNull VdbTextWidget itemTextDescription,
      @NonNull VdbTextWidget itemTextView, @NonNull RelativeLayout relativeParent,
      @NonNull View separator) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemTextDescription = itemTextDescription;
    this.itemTextView = itemTextView;
    this.relativeParent = relativeParent;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static SearchEmailListSelectionDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static SearchEmailListSelectionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation so root is the layout's root view. The manual addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.search_email_list_selection_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static SearchEmailListSelectionDialogItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.item_image_view;
      // Only views below the root's children are searched, so the root's own id could never be
      // found this way.
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_text_description;
      VdbTextWidget itemTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemTextDescription == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      VdbTextWidget itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById does not search rootView itself. id
      // is left unchanged, so the next failure still reports the separator's id correctly. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new SearchEmailListSelectionDialogItemBinding((RelativeLayout) rootView, itemImageView,
          itemTextDescription, itemTextView, relativeParent, separator);
    }
    // The name is that of the first view missing in the order icon, description, text, separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
