/*
 * Holds typed references to the views of the bulk_quote_request_buttons_layout resource, a
 * LinearLayout with seven VdbButtonWidget children. Both inflate overloads build the view tree and
 * hand it to bind, which looks up every child by ID in a fixed order and creates an instance only
 * when all of them are found. The constructor is private, so bind is the only way to get an
 * instance, and every public field is non-null once it returns. The root layout also serves as
 * actionButtonsContainer, so those two references name the same view.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class BulkQuoteRequestButtonsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as actionButtonsContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget acceptOffer;

  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final VdbButtonWidget cancelOffer;

  @NonNull
  public final VdbButtonWidget declineOffer;

  @NonNull
  public final VdbButtonWidget goToMessages;

  @NonNull
  public final VdbButtonWidget messageCounter;

  @NonNull
  public final VdbButtonWidget modifyOffer;

  @NonNull
  public final VdbButtonWidget withdrawOffer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the fields are stored
   * without further checks.
   */
  private BulkQuoteRequestButtonsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget acceptOffer, @NonNull LinearLayout actionButtonsContainer,
      @NonNull VdbButtonWidget cancelOffer, @NonNull VdbButtonWidget declineOffer,
      @NonNull VdbButtonWidget goToMessages, @NonNull VdbButtonWidget messageCounter,
      @NonNull VdbButtonWidget modifyOffer, @NonNull VdbButtonWidget withdrawOffer) {
    this.rootView = rootView;
    this.acceptOffer = acceptOffer;
    this.actionButtonsContainer = actionButtonsContainer;
    this.cancelOffer = cancelOffer;
    this.declineOffer = declineOffer;
    this.goToMessages = goToMessages;
    this.messageCounter = messageCounter;
    this.modifyOffer = modifyOffer;
    this.withdrawOffer = withdrawOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkQuoteRequestButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkQuoteRequestButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the root is added
    // by hand below. If attachToParent is true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.bulk_quote_request_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkQuoteRequestButtonsLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its ID left in `id`.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it. Only a
    // complete set of children reaches the return.
    missingId: {
      id = R.id.accept_offer;
      VdbButtonWidget acceptOffer = ViewBindings.findChildViewById(rootView, id);
      if (acceptOffer == null) {
        break missingId;
      }

      // The root itself is the container, so rootView must be a LinearLayout or this cast throws
      // ClassCastException. Because the cast comes after the accept_offer check, a missing
      // accept_offer is reported first.
      LinearLayout actionButtonsContainer = (LinearLayout) rootView;

      id = R.id.cancel_offer;
      VdbButtonWidget cancelOffer = ViewBindings.findChildViewById(rootView, id);
      if (cancelOffer == null) {
        break missingId;
      }

      id = R.id.decline_offer;
      VdbButtonWidget declineOffer = ViewBindings.findChildViewById(rootView, id);
      if (declineOffer == null) {
        break missingId;
      }

      id = R.id.go_to_messages;
      VdbButtonWidget goToMessages = ViewBindings.findChildViewById(rootView, id);
      if (goToMessages == null) {
        break missingId;
      }

      id = R.id.message_counter;
      VdbButtonWidget messageCounter = ViewBindings.findChildViewById(rootView, id);
      if (messageCounter == null) {
        break missingId;
      }

      id = R.id.modify_offer;
      VdbButtonWidget modifyOffer = ViewBindings.findChildViewById(rootView, id);
      if (modifyOffer == null) {
        break missingId;
      }

      id = R.id.withdraw_offer;
      VdbButtonWidget withdrawOffer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawOffer == null) {
        break missingId;
      }

      return new BulkQuoteRequestButtonsLayoutBinding((LinearLayout) rootView, acceptOffer,
          actionButtonsContainer, cancelOffer, declineOffer, goToMessages, messageCounter,
          modifyOffer, withdrawOffer);
    }
    // Builds the message from the failing ID's package:type/entry name. For example, if
    // cancel_offer and modify_offer are both absent, the message names cancel_offer, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
