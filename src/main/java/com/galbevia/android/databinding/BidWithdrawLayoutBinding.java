/*
 * Binds the bid withdraw layout: a ConstraintLayout root with a close button, a message text
 * widget and two buttons, keep and withdraw. inflate builds the root and passes it to bind, which
 * finds each child by id in a fixed order and throws with the name of the first one missing.
 * container is the root itself, so container and getRoot refer to one view.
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

public final class BidWithdrawLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget closeButton;

  @NonNull
  public final VdbTextWidget confirmationMessage;

  /**
   * Set by casting the root in bind; no id lookup backs it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VdbButtonWidget keepMyBid;

  @NonNull
  public final VdbButtonWidget withdrawMyBid;

  private BidWithdrawLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget closeButton, @NonNull VdbTextWidget confirmationMessage,
      @NonNull ConstraintLayout container, @NonNull VdbButtonWidget keepMyBid,
      @NonNull VdbButtonWidget withdrawMyBid) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmationMessage = confirmationMessage;
    this.container = container;
    this.keepMyBid = keepMyBid;
    this.withdrawMyBid = withdrawMyBid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below, which runs only when attachToParent is true and
    // then needs a non-null parent; a non-null parent still supplies layout params to the root.
    View root = inflater.inflate(R.layout.bid_withdraw_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidWithdrawLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.close_button;
      VdbButtonWidget closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmation_message;
      VdbTextWidget confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      // The cast falls between lookups: a root of another type throws ClassCastException only
      // after close_button and confirmation_message were found, and before keep_my_bid or
      // withdraw_my_bid are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.keep_my_bid;
      VdbButtonWidget keepMyBid = ViewBindings.findChildViewById(rootView, id);
      if (keepMyBid == null) {
        break missingId;
      }

      // Checked last; if both keep_my_bid and withdraw_my_bid are absent, only keep_my_bid is
      // reported, since its break fires first.
      id = R.id.withdraw_my_bid;
      VdbButtonWidget withdrawMyBid = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMyBid == null) {
        break missingId;
      }

      return new BidWithdrawLayoutBinding((ConstraintLayout) rootView, closeButton,
          confirmationMessage, container, keepMyBid, withdrawMyBid);
    }
    // Only reached by a break, with id holding the failed lookup's value; the thrown message
    // carries its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
