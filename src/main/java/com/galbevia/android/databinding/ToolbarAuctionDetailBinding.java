/*
 * Binds the toolbar_auction_detail layout, a Toolbar root holding two text widgets, a
 * RelativeLayout and an arrow button. The inflate overloads inflate the layout and pass the result
 * to bind. bind resolves the four children in a fixed order, takes the toolbar field from the root
 * itself, and throws a NullPointerException naming the first child it cannot find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ToolbarAuctionDetailBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final VdbTextWidget about;

  @NonNull
  public final VdbTextWidget back;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final VdbButtonWidget leftArrow;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarAuctionDetailBinding(@NonNull Toolbar rootView, @NonNull VdbTextWidget about,
      @NonNull VdbTextWidget back, @NonNull RelativeLayout backLayout,
      @NonNull VdbButtonWidget leftArrow, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.about = about;
    this.back = back;
    this.backLayout = backLayout;
    this.leftArrow = leftArrow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAuctionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated Toolbar rather than parent; attaching is
    // then done by hand, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.toolbar_auction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAuctionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is about, back, back_layout, left_arrow; with two views missing, only the earlier
      // one in this order appears in the error.
      id = R.id.about;
      VdbTextWidget about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.back;
      VdbTextWidget back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      VdbButtonWidget leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      // The root is reused as toolbar by cast, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarAuctionDetailBinding((Toolbar) rootView, about, back, backLayout, leftArrow,
          toolbar);
    }
    // id still holds the identifier of the failed lookup, which getResourceName expands for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
