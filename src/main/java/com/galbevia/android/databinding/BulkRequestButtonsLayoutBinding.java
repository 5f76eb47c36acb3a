/*
 * Holds typed references to the bulk_request_buttons_layout resource, a RelativeLayout with seven
 * VdbButtonWidget children. Both inflate overloads create the tree and pass it to bind. bind finds
 * each child by ID in a fixed order and builds the instance only if none is absent. The private
 * constructor leaves bind as the only entry point, so every public field is non-null after it
 * returns. actionButtonsContainer is the root RelativeLayout itself, the same view getRoot
 * returns.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class BulkRequestButtonsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to actionButtonsContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget acceptOffer;

  @NonNull
  public final RelativeLayout actionButtonsContainer;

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
   * Called only from bind after every child has been found, so the fields are assigned unchecked.
   */
  private BulkRequestButtonsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget acceptOffer, @NonNull RelativeLayout actionButtonsContainer,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkRequestButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkRequestButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional parent only shapes layout params, and addView below
    // does the attaching. A true attachToParent with a null parent fails on that call.
    View root = inflater.inflate(R.layout.bulk_request_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkRequestButtonsLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its ID left in `id`.
    int id;
    // Every lookup that comes back null breaks out of this block, leaving its ID in id for the
    // error below.
    missingId: {
      id = R.id.accept_offer;
      VdbButtonWidget acceptOffer = ViewBindings.findChildViewById(rootView, id);
      if (acceptOffer == null) {
        break missingId;
      }

      // The container is the root itself, so rootView must be a RelativeLayout or this throws
      // ClassCastException. The cast runs after the accept_offer check, so an absent accept_offer
      // is reported first.
      RelativeLayout actionButtonsContainer = (RelativeLayout) rootView;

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

      return new BulkRequestButtonsLayoutBinding((RelativeLayout) rootView, acceptOffer,
          actionButtonsContainer, cancelOffer, declineOffer, goToMessages, messageCounter,
          modifyOffer, withdrawOffer);
    }
    // Converts the failing ID to its package:type/entry name. For example, if go_to_messages and
    // withdraw_offer are both absent, go_to_messages is named, as it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
