/*
 * Binds the shopping_cart_request_badge_layout tree, a FrameLayout root holding a badge text
 * widget and a cart icon button. inflate creates the tree and passes its root to bind. bind finds
 * shopping_cart_badge, then shopping_cart_icon, under the root, and throws a NullPointerException
 * with the resource name when either is absent.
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

public final class ShoppingCartRequestBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget shoppingCartBadge;

  @NonNull
  public final VdbButtonWidget shoppingCartIcon;

  private ShoppingCartRequestBadgeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull VdbTextWidget shoppingCartBadge, @NonNull VdbButtonWidget shoppingCartIcon) {
    this.rootView = rootView;
    this.shoppingCartBadge = shoppingCartBadge;
    this.shoppingCartIcon = shoppingCartIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartRequestBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartRequestBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent. Adding the root by hand afterwards needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_cart_request_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartRequestBadgeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shopping_cart_badge;
      // findChildViewById searches the root's descendants, not the root itself, so these ids must
      // sit below the FrameLayout.
      VdbTextWidget shoppingCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartBadge == null) {
        break missingId;
      }

      id = R.id.shopping_cart_icon;
      VdbButtonWidget shoppingCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartIcon == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a non-FrameLayout root with both views present
      // fails here with ClassCastException.
      return new ShoppingCartRequestBadgeLayoutBinding((FrameLayout) rootView, shoppingCartBadge,
          shoppingCartIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
