/*
 * Binds the toolbar_main layout: a Toolbar root containing twelve required children, namely three
 * FrameLayouts, four icon buttons, three badge text widgets, a logo ImageView and a title text
 * widget. The inflate overloads inflate the layout and hand the resulting view to bind. bind looks
 * up the twelve children one after another, reuses the root as the toolbar field, and either
 * builds the instance or throws at the first missing child. After a successful bind all thirteen
 * public fields and the private root are non-null, with toolbar and the root being the same
 * object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBulkRequest;

  @NonNull
  public final FrameLayout actionFavorite;

  @NonNull
  public final FrameLayout actionShoppingCart;

  @NonNull
  public final VdbTextWidget bulkRequestBadge;

  @NonNull
  public final VdbButtonWidget bulkRequestIcon;

  @NonNull
  public final VdbTextWidget favoriteBadge;

  @NonNull
  public final VdbButtonWidget favoriteIcon;

  @NonNull
  public final VdbButtonWidget labgrownToolbarIcon;

  @NonNull
  public final VdbTextWidget shoppingCartBadge;

  @NonNull
  public final VdbButtonWidget shoppingCartIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final VdbTextWidget toolbarTitle;

  /**
   * Takes the root and toolbar as separate parameters, but bind always passes the same view for
   * both.
   */
  private ToolbarMainBinding(@NonNull Toolbar rootView,
      @NonNull FrameLayout actionBulkRequest, @NonNull FrameLayout actionFavorite,
      @NonNull FrameLayout actionShoppingCart, @NonNull VdbTextWidget bulkRequestBadge,
      @NonNull VdbButtonWidget bulkRequestIcon, @NonNull VdbTextWidget favoriteBadge,
      @NonNull VdbButtonWidget favoriteIcon, @NonNull VdbButtonWidget labgrownToolbarIcon,
      @NonNull VdbTextWidget shoppingCartBadge, @NonNull VdbButtonWidget shoppingCartIcon,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarLogo,
      @NonNull VdbTextWidget toolbarTitle) {
    this.rootView = rootView;
    this.actionBulkRequest = actionBulkRequest;
    this.actionFavorite = actionFavorite;
    this.actionShoppingCart = actionShoppingCart;
    this.bulkRequestBadge = bulkRequestBadge;
    this.bulkRequestIcon = bulkRequestIcon;
    this.favoriteBadge = favoriteBadge;
    this.favoriteIcon = favoriteIcon;
    this.labgrownToolbarIcon = labgrownToolbarIcon;
    this.shoppingCartBadge = shoppingCartBadge;
    this.shoppingCartIcon = shoppingCartIcon;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new Toolbar, not parent; attachToParent true then calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Twelve lookups follow in alphabetical order of field name, and each sets id first, so if
      // both favorite_icon and toolbar_title are absent, favorite_icon is the one reported.
      id = R.id.action_bulk_request;
      FrameLayout actionBulkRequest = ViewBindings.findChildViewById(rootView, id);
      if (actionBulkRequest == null) {
        break missingId;
      }

      id = R.id.action_favorite;
      FrameLayout actionFavorite = ViewBindings.findChildViewById(rootView, id);
      if (actionFavorite == null) {
        break missingId;
      }

      id = R.id.action_shopping_cart;
      FrameLayout actionShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (actionShoppingCart == null) {
        break missingId;
      }

      id = R.id.bulk_request_badge;
      VdbTextWidget bulkRequestBadge = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequestBadge == null) {
        break missingId;
      }

      id = R.id.bulk_request_icon;
      VdbButtonWidget bulkRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequestIcon == null) {
        break missingId;
      }

      id = R.id.favorite_badge;
      VdbTextWidget favoriteBadge = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBadge == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      VdbButtonWidget favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.labgrown_toolbar_icon;
      VdbButtonWidget labgrownToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (labgrownToolbarIcon == null) {
        break missingId;
      }

      id = R.id.shopping_cart_badge;
      VdbTextWidget shoppingCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartBadge == null) {
        break missingId;
      }

      id = R.id.shopping_cart_icon;
      VdbButtonWidget shoppingCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartIcon == null) {
        break missingId;
      }

      // Placed in alphabetical order too, but taken from the root by cast because the lookup
      // helper searches beneath rootView; a non-Toolbar root throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VdbTextWidget toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null views, so the constructor never
      // receives null.
      return new ToolbarMainBinding((Toolbar) rootView, actionBulkRequest, actionFavorite,
          actionShoppingCart, bulkRequestBadge, bulkRequestIcon, favoriteBadge, favoriteIcon,
          labgrownToolbarIcon, shoppingCartBadge, shoppingCartIcon, toolbar, toolbarLogo,
          toolbarTitle);
    }
    // For example, a missing shopping_cart_badge leaves id at R.id.shopping_cart_badge and the
    // message ends with its package:id/shopping_cart_badge name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
