/*
 * Binds the toolbar_main_auction layout, a Toolbar root holding an ImageView and a title text
 * widget. The inflate overloads turn the layout into a view and pass it to bind, which resolves
 * the two children, reuses the root as the toolbar field, and throws naming the first child it
 * cannot find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ToolbarMainAuctionBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView auctionLogoImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VdbTextWidget toolbarTitle;

  private ToolbarMainAuctionBinding(@NonNull Toolbar rootView,
      @NonNull ImageView auctionLogoImageView, @NonNull Toolbar toolbar,
      @NonNull VdbTextWidget toolbarTitle) {
    this.rootView = rootView;
    this.auctionLogoImageView = auctionLogoImageView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the Toolbar itself while still taking layout parameters from
    // parent; attaching then needs parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_main_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainAuctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before toolbar_title, so if both are missing the error names
      // auction_logo_image_view.
      id = R.id.auction_logo_image_view;
      ImageView auctionLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (auctionLogoImageView == null) {
        break missingId;
      }

      // Filled from the root by cast rather than looked up, so it needs no id check but throws
      // ClassCastException for a non-Toolbar root.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      VdbTextWidget toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarMainAuctionBinding((Toolbar) rootView, auctionLogoImageView, toolbar,
          toolbarTitle);
    }
    // id is the last identifier tried, so the message ends with the full resource name of that one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
