/*
 * Binds the info card layout to ten typed, final fields, one of which is the RelativeLayout root
 * itself. inflate builds the tree from the layout resource and passes it to bind, and bind can
 * also take a tree inflated elsewhere. bind checks nine children by id in a fixed order and throws
 * on the first one missing, and it casts the root partway through that sequence. Two children are
 * InfoWidget instances and others are VdbTextWidget, ImageView, RelativeLayout and FrameLayout.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BmhInfoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView availabilityDot;

  @NonNull
  public final VdbTextWidget infoText;

  /**
   * Same object as rootView; bind fills it by casting the root, not by id lookup.
   */
  @NonNull
  public final RelativeLayout jeweleryHeaderLayout;

  @NonNull
  public final RelativeLayout loginTextLayout;

  @NonNull
  public final VdbTextWidget loginTextTv;

  /**
   * Typed as FrameLayout, so the view with this id is a container, not a ProgressBar.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView searchResultImage;

  @NonNull
  public final InfoWidget stockHeader;

  @NonNull
  public final VdbTextWidget stockNumber;

  @NonNull
  public final InfoWidget totalOfferPrice;

  private BmhInfoCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView availabilityDot, @NonNull VdbTextWidget infoText,
      @NonNull RelativeLayout jeweleryHeaderLayout, @NonNull RelativeLayout loginTextLayout,
      @NonNull VdbTextWidget loginTextTv, @NonNull FrameLayout progressBar,
      @NonNull ImageView searchResultImage, @NonNull InfoWidget stockHeader,
      @NonNull VdbTextWidget stockNumber, @NonNull InfoWidget totalOfferPrice) {
    this.rootView = rootView;
    this.availabilityDot = availabilityDot;
    this.infoText = infoText;
    this.jeweleryHeaderLayout = jeweleryHeaderLayout;
    this.loginTextLayout = loginTextLayout;
    this.loginTextTv = loginTextTv;
    this.progressBar = progressBar;
    this.searchResultImage = searchResultImage;
    this.stockHeader = stockHeader;
    this.stockNumber = stockNumber;
    this.totalOfferPrice = totalOfferPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmhInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmhInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView below
    // attaches once if asked.
    View root = inflater.inflate(R.layout.bmh_info_card_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmhInfoCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.availability_dot;
      ImageView availabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDot == null) {
        break missingId;
      }

      // This id and the stock ids use camel case while others use underscores, and each must match
      // the layout's ids exactly.
      id = R.id.infoText;
      VdbTextWidget infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The header layout is the root view itself.
      RelativeLayout jeweleryHeaderLayout = (RelativeLayout) rootView;

      id = R.id.login_text_layout;
      RelativeLayout loginTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTextLayout == null) {
        break missingId;
      }

      id = R.id.login_text_tv;
      VdbTextWidget loginTextTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTextTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_result_image;
      ImageView searchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImage == null) {
        break missingId;
      }

      id = R.id.stockHeader;
      InfoWidget stockHeader = ViewBindings.findChildViewById(rootView, id);
      if (stockHeader == null) {
        break missingId;
      }

      id = R.id.stockNumber;
      VdbTextWidget stockNumber = ViewBindings.findChildViewById(rootView, id);
      if (stockNumber == null) {
        break missingId;
      }

      id = R.id.total_offer_price;
      InfoWidget totalOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalOfferPrice == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and as jeweleryHeaderLayout.
      return new BmhInfoCardLayoutBinding((RelativeLayout) rootView, availabilityDot, infoText,
          jeweleryHeaderLayout, loginTextLayout, loginTextTv, progressBar, searchResultImage,
          stockHeader, stockNumber, totalOfferPrice);
    }
    // If total_offer_price is the first missing child, id holds R.id.total_offer_price here and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
