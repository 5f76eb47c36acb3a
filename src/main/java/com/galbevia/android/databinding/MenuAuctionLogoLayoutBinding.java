/*
 * Binds menu_auction_logo_layout, a FrameLayout root holding one ImageView. `inflate` creates the
 * tree and `bind` finds the image by id, throwing a NullPointerException with the resource name if
 * it is absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class MenuAuctionLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView auctionLogoImageView;

  private MenuAuctionLogoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView auctionLogoImageView) {
    this.rootView = rootView;
    this.auctionLogoImageView = auctionLogoImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAuctionLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAuctionLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root comes back rather than the parent; when
    // `attachToParent` is true, `parent` must not be null.
    View root = inflater.inflate(R.layout.menu_auction_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAuctionLogoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup exists, so on failure `id` always names `auction_logo_image_view`.
      id = R.id.auction_logo_image_view;
      ImageView auctionLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (auctionLogoImageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new MenuAuctionLogoLayoutBinding((FrameLayout) rootView, auctionLogoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
