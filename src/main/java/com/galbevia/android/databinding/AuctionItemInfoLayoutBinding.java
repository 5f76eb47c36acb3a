/*
 * Binds a layout in which a RelativeLayout root holds a single AuctionInfoWidget. inflate builds
 * it from R.layout.auction_item_info_layout and hands the root to bind. bind finds the widget by
 * id and returns the binding, or throws a NullPointerException naming auction_info_widget if the
 * widget is absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.AuctionInfoWidget;

public final class AuctionItemInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AuctionInfoWidget auctionInfoWidget;

  /**
   * Private, so a binding only exists once bind has found the widget.
   */
  private AuctionItemInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AuctionInfoWidget auctionInfoWidget) {
    this.rootView = rootView;
    this.auctionInfoWidget = auctionInfoWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionItemInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionItemInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root. When
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.auction_item_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionItemInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw that reports the missing id.
    missingId: {
      id = R.id.auction_info_widget;
      // A view with this id that is not an AuctionInfoWidget fails on assignment with a
      // ClassCastException.
      AuctionInfoWidget auctionInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (auctionInfoWidget == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new AuctionItemInfoLayoutBinding((RelativeLayout) rootView, auctionInfoWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
