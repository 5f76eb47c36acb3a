/*
 * Gives typed, non-null access to the seven button widgets of the request_buttons_jewelry_layout
 * resource. inflate adds the layout's views under a parent and then binds against that parent,
 * while bind works on any view tree that already holds them. bind looks up every button by id and
 * builds the object only when all seven are found; otherwise it throws naming the first missing
 * id, so a partly filled binding is never returned.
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

public final class RequestButtonsJewelryLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when built through inflate this is the caller's parent
   * container, not a view created from the layout.
   */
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

  private RequestButtonsJewelryLayoutBinding(@NonNull View rootView,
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestButtonsJewelryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here,
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflater attaches the new views to it, so bind(parent) can
    // then find them as its descendants.
    inflater.inflate(R.layout.request_buttons_jewelry_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RequestButtonsJewelryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // A break skips the return below and leaves id at the failed lookup: if accept_offer is found
    // but cancel_offer is not, id is R.id.cancel_offer when the error is built.
    missingId: {
      id = R.id.accept_offer;
      // The generic result is cast to VdbButtonWidget on assignment, so a view with this id but of
      // another class throws ClassCastException rather than reaching the null check.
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
      VdbButtonWidget withdrawOffer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawOffer == null) {
        break missingId;
      }

      return new RequestButtonsJewelryLayoutBinding(rootView, acceptOffer, cancelOffer,
          declineOffer, goToMessages, messageCounter, modifyOffer, withdrawOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
