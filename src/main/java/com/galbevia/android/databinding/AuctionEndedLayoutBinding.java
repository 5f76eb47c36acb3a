/*
 * Binds an auction-ended layout with a RelativeLayout root, exposing two text widgets, an inner
 * ConstraintLayout and a button. inflate produces the tree and bind looks up the four children in
 * a fixed order. bind throws a NullPointerException naming the first child it cannot find, so any
 * binding returned has every field set.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AuctionEndedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget auctionEndedTitle;

  @NonNull
  public final VdbTextWidget confirmationMessage;

  /**
   * This is a child ConstraintLayout found by id, not the root. The root is a separate
   * RelativeLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VdbButtonWidget okayButton;

  private AuctionEndedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbTextWidget auctionEndedTitle, @NonNull VdbTextWidget confirmationMessage,
      @NonNull ConstraintLayout container, @NonNull VdbButtonWidget okayButton) {
    this.rootView = rootView;
    this.auctionEndedTitle = auctionEndedTitle;
    this.confirmationMessage = confirmationMessage;
    this.container = container;
    this.okayButton = okayButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionEndedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionEndedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent is used only for layout
    // parameters. Attaching with a null parent throws a NullPointerException at addView below.
    View root = inflater.inflate(R.layout.auction_ended_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionEndedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its search, so whichever lookup first returns null leaves its own
      // id behind. For example, if confirmation_message is absent, the message names it and
      // container and okay_button are never looked up.
      id = R.id.auction_ended_title;
      VdbTextWidget auctionEndedTitle = ViewBindings.findChildViewById(rootView, id);
      if (auctionEndedTitle == null) {
        break missingId;
      }

      id = R.id.confirmation_message;
      VdbTextWidget confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.okay_button;
      VdbButtonWidget okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // All four children were found. The cast of the root throws a ClassCastException if it is
      // not a RelativeLayout.
      return new AuctionEndedLayoutBinding((RelativeLayout) rootView, auctionEndedTitle,
          confirmationMessage, container, okayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here during bind, and the message carries the resource name of the
    // absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
