/*
 * Binds the request_buttons_layout resource to seven typed button fields, looking up the same
 * seven ids as RequestButtonsJewelryLayoutBinding. Callers use inflate to add the layout under a
 * parent and bind it there, or call bind on a tree that is already inflated. Construction is all
 * or nothing: bind checks the ids one by one in alphabetical order and throws on the first one
 * that is absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class RequestButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbButtonWidget acceptOffer;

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

  private RequestButtonsLayoutBinding(@NonNull View rootView,
      @NonNull VdbButtonWidget acceptOffer, @NonNull VdbButtonWidget cancelOffer,
      @NonNull VdbButtonWidget declineOffer, @NonNull VdbButtonWidget goToMessages,
      @NonNull VdbButtonWidget messageCounter, @NonNull VdbButtonWidget modifyOffer,
      @NonNull VdbButtonWidget withdrawOffer) {
    this.rootView = rootView;
    this.acceptOffer = acceptOffer;
    this.cancelOffer = cancelOffer;
    this.declineOffer = declineOffer;
    this.goToMessages = goToMessages;
    this.messageCounter = messageCounter;
    this.modifyOffer = modifyOffer;
    this.withdrawOffer = withdrawOffer;
  }

  /**
   * After inflate this returns the parent that was passed in, which is already in the caller's
   * hierarchy, rather than a newly created view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views directly to parent, so bind(parent) searches the container that
    // now holds them.
    inflater.inflate(R.layout.request_buttons_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RequestButtonsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // A missing view breaks out to the error below with id still set; when both go_to_messages and
    // withdraw_offer are absent, only go_to_messages is reported because it is checked first.
    missingId: {
      id = R.id.accept_offer;
      VdbButtonWidget acceptOffer = ViewBindings.findChildViewById(rootView, id);
      if (acceptOffer == null) {
        break missingId;
      }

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
      // A view found under withdraw_offer that is not a VdbButtonWidget fails the implicit cast
      // with ClassCastException instead of producing the missing-view error.
      VdbButtonWidget withdrawOffer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawOffer == null) {
        break missingId;
      }

      return new RequestButtonsLayoutBinding(rootView, acceptOffer, cancelOffer, declineOffer,
          goToMessages, messageCounter, modifyOffer, withdrawOffer);
    }
    // getResourceName expands the int id into its full package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
