/*
 * Binds an item layout whose views are added straight into a caller-supplied parent. The parent
 * therefore becomes the binding's root and is what getRoot returns. inflate adds
 * R.layout.auction_info_horizontal_item to the parent and then binds the parent, where bind
 * requires an info_key text view among its descendants.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AuctionInfoHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private AuctionInfoHorizontalItemBinding(@NonNull View rootView,
      @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionInfoHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both the inflation target and the binding root.
    // With no parent there is nothing to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the inflated views to parent, so parent now contains
    // info_key.
    inflater.inflate(R.layout.auction_info_horizontal_item, parent);
    // Binding the parent rather than an inflated root means info_key is searched across all of
    // parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static AuctionInfoHorizontalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new AuctionInfoHorizontalItemBinding(rootView, infoKey);
    }
    // A missing info_key ends here with a NullPointerException naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
