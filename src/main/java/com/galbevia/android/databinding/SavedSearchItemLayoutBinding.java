/*
 * Holds direct references to the five named child views of one inflated saved_search_item_layout
 * tree, so callers do not repeat id lookups. Both inflate overloads end in bind. bind looks up
 * each child under the root in a fixed order, stops at the first one that is absent and throws
 * with its resource name. Otherwise it builds an immutable holder whose getRoot returns the same
 * root it was given.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomRelativeLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class SavedSearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbCustomRelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget optionsButton;

  @NonNull
  public final ImageView savedSearchIcon;

  @NonNull
  public final VdbTextWidget savedSearchTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout titleLayout;

  private SavedSearchItemLayoutBinding(@NonNull VdbCustomRelativeLayout rootView,
                                       @NonNull VdbButtonWidget optionsButton,
                                       @NonNull ImageView savedSearchIcon,
                                       @NonNull VdbTextWidget savedSearchTitle,
                                       @NonNull View separator, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.optionsButton = optionsButton;
    this.savedSearchIcon = savedSearchIcon;
    this.savedSearchTitle = savedSearchTitle;
    this.separator = separator;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public VdbCustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static SavedSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static SavedSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so root is always the layout's own root view.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.saved_search_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static SavedSearchItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.options_button;
      // findChildViewById searches the descendants of rootView's children, never rootView itself.
      // A view of another type under this id fails with ClassCastException at this assignment, not
      // through the missing-view path.
      VdbButtonWidget optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.saved_search_icon;
      ImageView savedSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchIcon == null) {
        break missingId;
      }

      id = R.id.saved_search_title;
      VdbTextWidget savedSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a VdbCustomRelativeLayout; any other root type
      // throws ClassCastException.
      return new SavedSearchItemLayoutBinding((VdbCustomRelativeLayout) rootView, optionsButton,
          savedSearchIcon, savedSearchTitle, separator, titleLayout);
    }
    // Only a break reaches this line, so id holds the first id that was missing in lookup order.
    // For example, if both the icon and the title are absent, the message names saved_search_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
