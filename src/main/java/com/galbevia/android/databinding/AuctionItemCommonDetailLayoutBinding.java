/*
 * Binds a layout whose root is itself a VdbAuctionItemLayout with no children looked up. inflate
 * builds it from R.layout.auction_item_common_detail_layout. bind only casts the root and stores
 * it twice, once as the private root and once as the public auctionItemLayout field.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbAuctionItemLayout;

public final class AuctionItemCommonDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbAuctionItemLayout rootView;

  @NonNull
  public final VdbAuctionItemLayout auctionItemLayout;

  private AuctionItemCommonDetailLayoutBinding(@NonNull VdbAuctionItemLayout rootView,
      @NonNull VdbAuctionItemLayout auctionItemLayout) {
    this.rootView = rootView;
    this.auctionItemLayout = auctionItemLayout;
  }

  @Override
  @NonNull
  public VdbAuctionItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionItemCommonDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionItemCommonDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.auction_item_common_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionItemCommonDetailLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java. Without this check, a null root would produce
    // a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException. Both fields end up referring
    // to the same object.
    VdbAuctionItemLayout auctionItemLayout = (VdbAuctionItemLayout) rootView;

    return new AuctionItemCommonDetailLayoutBinding((VdbAuctionItemLayout) rootView,
        auctionItemLayout);
  }
}
