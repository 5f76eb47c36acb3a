/*
 * Binds an item layout that inflates directly into a caller-supplied parent. That parent becomes
 * the binding's root and is what getRoot returns. inflate adds R.layout.auction_info_vertical_item
 * to the parent and binds the parent, and bind requires an info_key text view somewhere beneath
 * it.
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

public final class AuctionInfoVerticalItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private AuctionInfoVerticalItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionInfoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both where the views go and the view that is bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the info_key lookup that follows searches within
    // parent.
    inflater.inflate(R.layout.auction_info_vertical_item, parent);
    // The parent is bound, not a separate inflated root, so getRoot returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static AuctionInfoVerticalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new AuctionInfoVerticalItemBinding(rootView, infoKey);
    }
    // A missing info_key is reported here by its resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
