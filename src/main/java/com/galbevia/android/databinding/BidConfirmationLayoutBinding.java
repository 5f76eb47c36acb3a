/*
 * Binds the bid confirmation layout: a ConstraintLayout root with a close button, a confirm
 * button, a go-back button and a message text widget. inflate creates the root and hands it to
 * bind, which finds each child by id in a fixed order and throws on the first one missing. The
 * container field is the root itself, not a separate child.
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

public final class BidConfirmationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget closeButton;

  @NonNull
  public final VdbButtonWidget confirmBid;

  @NonNull
  public final VdbTextWidget confirmationMessage;

  /**
   * Same object as the root; set by a cast in bind with no id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VdbButtonWidget goBack;

  private BidConfirmationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget closeButton, @NonNull VdbButtonWidget confirmBid,
      @NonNull VdbTextWidget confirmationMessage, @NonNull ConstraintLayout container,
      @NonNull VdbButtonWidget goBack) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmBid = confirmBid;
    this.confirmationMessage = confirmationMessage;
    this.container = container;
    this.goBack = goBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below; a non-null parent still gives the root
    // layout params, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.bid_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidConfirmationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.close_button;
      VdbButtonWidget closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_bid;
      VdbButtonWidget confirmBid = ViewBindings.findChildViewById(rootView, id);
      if (confirmBid == null) {
        break missingId;
      }

      id = R.id.confirmation_message;
      VdbTextWidget confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after close_button, confirm_bid and confirmation_message were all
      // found; if one of those is missing, the missing-view error comes first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // go_back is checked last; if it is the only absent child, id still names it when the break
      // fires.
      id = R.id.go_back;
      VdbButtonWidget goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      return new BidConfirmationLayoutBinding((ConstraintLayout) rootView, closeButton, confirmBid,
          confirmationMessage, container, goBack);
    }
    // getResourceName gives the readable resource name for the id left by the failed lookup, so
    // the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
