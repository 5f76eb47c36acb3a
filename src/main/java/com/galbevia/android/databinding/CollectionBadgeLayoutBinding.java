/*
 * Holds typed references to the views of the collection_badge_layout resource: a RelativeLayout
 * root, a VdbTextWidget and an ImageView. Callers get an instance from inflate, which builds the
 * view tree and hands it to bind, or they call bind on a tree they already have. bind throws
 * NullPointerException if either child id cannot be found, so every public field is non-null once
 * an instance exists.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class CollectionBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget favoriteBadge;

  @NonNull
  public final ImageView favoriteMenuIcon;

  private CollectionBadgeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbTextWidget favoriteBadge, @NonNull ImageView favoriteMenuIcon) {
    this.rootView = rootView;
    this.favoriteBadge = favoriteBadge;
    this.favoriteMenuIcon = favoriteMenuIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params; the literal false
    // keeps the view unattached. Attaching happens separately below, and attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.collection_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionBadgeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.favorite_badge;
      // id is assigned before each lookup so that, on a break, it still holds the id that failed.
      // For example, a missing favorite_menu_icon leaves id at R.id.favorite_menu_icon, and the
      // message names that entry.
      VdbTextWidget favoriteBadge = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBadge == null) {
        break missingId;
      }

      id = R.id.favorite_menu_icon;
      ImageView favoriteMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteMenuIcon == null) {
        break missingId;
      }

      return new CollectionBadgeLayoutBinding((RelativeLayout) rootView, favoriteBadge,
          favoriteMenuIcon);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
