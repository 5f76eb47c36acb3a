/*
 * Wraps the jewelry_builder_request_buttons_layout layout: a RelativeLayout root, seven button
 * widgets found by id, and actionButtonsContainer, which is the root itself. The inflate overloads
 * build the tree and pass the root to bind, which can also take a root inflated elsewhere. bind
 * checks the buttons in a fixed order, builds the one instance through the private constructor, or
 * throws naming the first missing id.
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

public final class JewelryBuilderRequestButtonsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is bind's argument cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget acceptOffer;

  /**
   * The same object as rootView, assigned by bind without any lookup.
   */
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

  private JewelryBuilderRequestButtonsLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static JewelryBuilderRequestButtonsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryBuilderRequestButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView handles attaching when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.jewelry_builder_request_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryBuilderRequestButtonsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so the break carries the failing view's id. For example, with
    // accept_offer and cancel_offer present but decline_offer absent, id is R.id.decline_offer at
    // the throw.
    missingId: {
      id = R.id.accept_offer;
      VdbButtonWidget acceptOffer = ViewBindings.findChildViewById(rootView, id);
      if (acceptOffer == null) {
        break missingId;
      }

      // This step neither changes id nor breaks out. A root of any type other than RelativeLayout
      // throws ClassCastException here.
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

      // Reached once all seven buttons are found.
      return new JewelryBuilderRequestButtonsLayoutBinding((RelativeLayout) rootView, acceptOffer,
          actionButtonsContainer, cancelOffer, declineOffer, goToMessages, messageCounter,
          modifyOffer, withdrawOffer);
    }
    // The package:id/entry name of the missing view goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
