/*
 * Binds highest_bidder_layout, a ConstraintLayout tree holding three button widgets and two text
 * widgets, to typed final fields. The inflate overloads create the tree from the layout resource
 * and hand it to bind; bind alone serves a tree created elsewhere. Every field is resolved once in
 * bind, and an instance keeps no other state.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class HighestBidderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget closeButton;

  /**
   * Not a child: the root view under a second name, identical to rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VdbButtonWidget continueButton;

  @NonNull
  public final VdbButtonWidget highestBidIcon;

  @NonNull
  public final VdbTextWidget messageForHighestBidder;

  @NonNull
  public final VdbTextWidget notifyMessage;

  private HighestBidderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget closeButton, @NonNull ConstraintLayout container,
      @NonNull VdbButtonWidget continueButton, @NonNull VdbButtonWidget highestBidIcon,
      @NonNull VdbTextWidget messageForHighestBidder, @NonNull VdbTextWidget notifyMessage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.continueButton = continueButton;
    this.highestBidIcon = highestBidIcon;
    this.messageForHighestBidder = messageForHighestBidder;
    this.notifyMessage = notifyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighestBidderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighestBidderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; a non-null parent only shapes its layout params. When
    // attachToParent is true the root is added explicitly below, which needs that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.highest_bidder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighestBidderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null the break leaves
    // id naming that view. For instance, a layout lacking continue_button fails with a message
    // ending in its resource name, in the package:id/continue_button form.
    missingId: {
      id = R.id.close_button;
      VdbButtonWidget closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // close_button is checked first, so its absence is reported even when the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.continue_button;
      VdbButtonWidget continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.highest_bid_icon;
      VdbButtonWidget highestBidIcon = ViewBindings.findChildViewById(rootView, id);
      if (highestBidIcon == null) {
        break missingId;
      }

      id = R.id.message_for_highest_bidder;
      VdbTextWidget messageForHighestBidder = ViewBindings.findChildViewById(rootView, id);
      if (messageForHighestBidder == null) {
        break missingId;
      }

      id = R.id.notify_message;
      VdbTextWidget notifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (notifyMessage == null) {
        break missingId;
      }

      return new HighestBidderLayoutBinding((ConstraintLayout) rootView, closeButton, container,
          continueButton, highestBidIcon, messageForHighestBidder, notifyMessage);
    }
    // Reached only through a break; getResourceName turns the stored integer id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
