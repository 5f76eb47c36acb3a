/*
 * Binds the auction info card. Its root is a CardView holding text, image, button and countdown
 * views. inflate builds it from R.layout.auction_info_layout and passes the root to bind. bind
 * resolves eight children by id and reuses the root as the cardView field, then stores them all in
 * final fields. The first child that cannot be found stops binding with a NullPointerException
 * naming its id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CountdownTimerController;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AuctionInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final VdbButtonWidget actionDetail;

  @NonNull
  public final VdbTextWidget auctionDate;

  @NonNull
  public final VdbTextWidget auctionDescription;

  @NonNull
  public final ImageView auctionIcon;

  @NonNull
  public final VdbTextWidget auctionTitle;

  @NonNull
  public final VdbButtonWidget bidAction;

  /**
   * Refers to the same CardView object as the private root field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CountdownTimerController countDownWidget;

  /**
   * Private, so every instance comes from bind with all nine views checked.
   */
  private AuctionInfoLayoutBinding(@NonNull CardView rootView,
      @NonNull VdbButtonWidget actionDetail, @NonNull VdbTextWidget auctionDate,
      @NonNull VdbTextWidget auctionDescription, @NonNull ImageView auctionIcon,
      @NonNull VdbTextWidget auctionTitle, @NonNull VdbButtonWidget bidAction,
      @NonNull CardView cardView, @NonNull ConstraintLayout container,
      @NonNull CountdownTimerController countDownWidget) {
    this.rootView = rootView;
    this.actionDetail = actionDetail;
    this.auctionDate = auctionDate;
    this.auctionDescription = auctionDescription;
    this.auctionIcon = auctionIcon;
    this.auctionTitle = auctionTitle;
    this.bidAction = bidAction;
    this.cardView = cardView;
    this.container = container;
    this.countDownWidget = countDownWidget;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is this layout's root. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.auction_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionInfoLayoutBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so after a break it names the missing view.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw. Checks run in declaration order, so with both bid_action and countDownWidget absent,
    // only bid_action is reported.
    missingId: {
      id = R.id.action_detail;
      VdbButtonWidget actionDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.auction_date;
      VdbTextWidget auctionDate = ViewBindings.findChildViewById(rootView, id);
      if (auctionDate == null) {
        break missingId;
      }

      id = R.id.auction_description;
      VdbTextWidget auctionDescription = ViewBindings.findChildViewById(rootView, id);
      if (auctionDescription == null) {
        break missingId;
      }

      id = R.id.auction_icon;
      ImageView auctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (auctionIcon == null) {
        break missingId;
      }

      id = R.id.auction_title;
      VdbTextWidget auctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (auctionTitle == null) {
        break missingId;
      }

      id = R.id.bid_action;
      VdbButtonWidget bidAction = ViewBindings.findChildViewById(rootView, id);
      if (bidAction == null) {
        break missingId;
      }

      // The root doubles as cardView. This cast runs before container and countDownWidget are
      // looked up, so a root that is not a CardView fails here with a ClassCastException even if
      // those views are also missing.
      CardView cardView = (CardView) rootView;

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countDownWidget;
      // A view with this id whose class is not CountdownTimerController fails on assignment with a
      // ClassCastException rather than being treated as missing.
      CountdownTimerController countDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (countDownWidget == null) {
        break missingId;
      }

      return new AuctionInfoLayoutBinding((CardView) rootView, actionDetail, auctionDate,
          auctionDescription, auctionIcon, auctionTitle, bidAction, cardView, container,
          countDownWidget);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
