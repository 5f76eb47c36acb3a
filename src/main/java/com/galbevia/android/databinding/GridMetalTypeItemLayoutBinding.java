/*
 * Binds grid_metal_type_item_layout, a LinearLayout root with two text widgets for an item's name
 * and price. bind resolves both by id, returning the holder when both exist and otherwise throwing
 * with the missing id's resource name.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class GridMetalTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget itemName;

  @NonNull
  public final VdbTextWidget itemPrice;

  private GridMetalTypeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget itemName, @NonNull VdbTextWidget itemPrice) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMetalTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMetalTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView without an index appends the root after the parent's existing children. When attach
    // is false, placing the root is left to the caller.
    View root = inflater.inflate(R.layout.grid_metal_type_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMetalTypeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // item_name is checked first, so when neither child exists the error names item_name and
    // item_price is never searched for.
    missingId: {
      id = R.id.item_name;
      VdbTextWidget itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      VdbTextWidget itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // The holder is built only after both checks pass, so its itemName and itemPrice fields are
      // never null.
      return new GridMetalTypeItemLayoutBinding((LinearLayout) rootView, itemName, itemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
