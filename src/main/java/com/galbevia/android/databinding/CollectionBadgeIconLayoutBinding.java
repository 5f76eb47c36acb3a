/*
 * Binds the collection_badge_icon_layout views: a FrameLayout holding a badge text widget and a
 * menu icon button. inflate builds the tree and passes the root to bind. bind looks up the badge
 * first and the icon second. It throws on the first one it cannot find, so the holder is built
 * only when both are present.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class CollectionBadgeIconLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget favoriteBadge;

  @NonNull
  public final VdbButtonWidget favoriteMenuIcon;

  private CollectionBadgeIconLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull VdbTextWidget favoriteBadge, @NonNull VdbButtonWidget favoriteMenuIcon) {
    this.rootView = rootView;
    this.favoriteBadge = favoriteBadge;
    this.favoriteMenuIcon = favoriteMenuIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionBadgeIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionBadgeIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added on the
    // next line, so parent must be non-null then.
    View root = inflater.inflate(R.layout.collection_badge_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionBadgeIconLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // Because the badge is checked first, a layout lacking both children reports favorite_badge,
    // and favorite_menu_icon is never searched.
    missingId: {
      id = R.id.favorite_badge;
      VdbTextWidget favoriteBadge = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBadge == null) {
        break missingId;
      }

      id = R.id.favorite_menu_icon;
      VdbButtonWidget favoriteMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteMenuIcon == null) {
        break missingId;
      }

      return new CollectionBadgeIconLayoutBinding((FrameLayout) rootView, favoriteBadge,
          favoriteMenuIcon);
    }
    // This runs only after a break. It converts the numeric id into its package:id/entry name so
    // the exception text says which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
