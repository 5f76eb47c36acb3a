/*
 * Keeps direct references to the thirteen child views of an auction bid layout with a
 * ConstraintLayout root, so screen code reads them as fields instead of searching the tree. Either
 * inflate overload builds the tree and hands it to bind. bind checks each child in a fixed order
 * and stops at the first one that is absent. Every field is final and is set once by the private
 * constructor, so a binding describes exactly one tree for its whole life.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AuctionBidLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget bidButton;

  @NonNull
  public final VdbButtonWidget bidLostIcon;

  @NonNull
  public final VdbTextWidget bidStatus;

  @NonNull
  public final VdbButtonWidget bidWonIcon;

  @NonNull
  public final InfoWidget currentBid;

  @NonNull
  public final VdbButtonWidget highestBidIcon;

  @NonNull
  public final VdbProgressBar imageProgress;

  @NonNull
  public final VdbTextWidget itemDetail;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final VdbButtonWidget outBidIcon;

  @NonNull
  public final VdbButtonWidget rightArrowIcon;

  @NonNull
  public final InfoWidget startingBid;

  @NonNull
  public final VdbButtonWidget withdrawBid;

  private AuctionBidLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget bidButton, @NonNull VdbButtonWidget bidLostIcon,
      @NonNull VdbTextWidget bidStatus, @NonNull VdbButtonWidget bidWonIcon,
      @NonNull InfoWidget currentBid, @NonNull VdbButtonWidget highestBidIcon,
      @NonNull VdbProgressBar imageProgress, @NonNull VdbTextWidget itemDetail,
      @NonNull ImageView itemImage, @NonNull VdbButtonWidget outBidIcon,
      @NonNull VdbButtonWidget rightArrowIcon, @NonNull InfoWidget startingBid,
      @NonNull VdbButtonWidget withdrawBid) {
    this.rootView = rootView;
    this.bidButton = bidButton;
    this.bidLostIcon = bidLostIcon;
    this.bidStatus = bidStatus;
    this.bidWonIcon = bidWonIcon;
    this.currentBid = currentBid;
    this.highestBidIcon = highestBidIcon;
    this.imageProgress = imageProgress;
    this.itemDetail = itemDetail;
    this.itemImage = itemImage;
    this.outBidIcon = outBidIcon;
    this.rightArrowIcon = rightArrowIcon;
    this.startingBid = startingBid;
    this.withdrawBid = withdrawBid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is ConstraintLayout rather than View, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static AuctionBidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionBidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here. The conditional below decides attachment, and a true flag
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.auction_bid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionBidLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is written before each search, a null
    // result that breaks out of the block leaves id naming exactly the view that was missing.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first null. For example, if bid_button and
      // bid_lost_icon resolve but bidStatus does not, id ends as R.id.bidStatus and the ten later
      // views are never searched.
      id = R.id.bid_button;
      VdbButtonWidget bidButton = ViewBindings.findChildViewById(rootView, id);
      if (bidButton == null) {
        break missingId;
      }

      id = R.id.bid_lost_icon;
      VdbButtonWidget bidLostIcon = ViewBindings.findChildViewById(rootView, id);
      if (bidLostIcon == null) {
        break missingId;
      }

      id = R.id.bidStatus;
      VdbTextWidget bidStatus = ViewBindings.findChildViewById(rootView, id);
      if (bidStatus == null) {
        break missingId;
      }

      id = R.id.bid_won_icon;
      VdbButtonWidget bidWonIcon = ViewBindings.findChildViewById(rootView, id);
      if (bidWonIcon == null) {
        break missingId;
      }

      id = R.id.currentBid;
      InfoWidget currentBid = ViewBindings.findChildViewById(rootView, id);
      if (currentBid == null) {
        break missingId;
      }

      id = R.id.highest_bid_icon;
      VdbButtonWidget highestBidIcon = ViewBindings.findChildViewById(rootView, id);
      if (highestBidIcon == null) {
        break missingId;
      }

      id = R.id.image_progress;
      VdbProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.itemDetail;
      VdbTextWidget itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.itemImage;
      // The result is cast to the declared type on assignment. A view that has this id but is of
      // another class throws a ClassCastException instead of taking the missing-view path.
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.out_bid_icon;
      VdbButtonWidget outBidIcon = ViewBindings.findChildViewById(rootView, id);
      if (outBidIcon == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      VdbButtonWidget rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.startingBid;
      InfoWidget startingBid = ViewBindings.findChildViewById(rootView, id);
      if (startingBid == null) {
        break missingId;
      }

      id = R.id.withdraw_bid;
      VdbButtonWidget withdrawBid = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBid == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast throws a
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new AuctionBidLayoutBinding((ConstraintLayout) rootView, bidButton, bidLostIcon,
          bidStatus, bidWonIcon, currentBid, highestBidIcon, imageProgress, itemDetail, itemImage,
          outBidIcon, rightArrowIcon, startingBid, withdrawBid);
    }
    // Only a break reaches this line, so id belongs to the missing view. It is turned into its
    // resource name so the exception message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
