/*
 * Binds a RelativeLayout that holds offer action buttons, a frame and a label, exposing each child
 * as a final field. inflate delegates to bind. bind finds the nine children beneath the root in
 * field order and reuses the root itself as actionButtonsContainer. Instances come only from bind,
 * so a caller holding one has every view. A missing child instead raises a NullPointerException
 * that names the id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BulkQuoteButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget acceptOffer;

  /**
   * Not a child: bind assigns the root here, so this and getRoot() are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout actionButtonsContainer;

  @NonNull
  public final VdbButtonWidget cancelOffer;

  @NonNull
  public final VdbButtonWidget declineOffer;

  @NonNull
  public final FrameLayout frameButton;

  @NonNull
  public final VdbButtonWidget goToMessages;

  @NonNull
  public final VdbButtonWidget messageCounter;

  @NonNull
  public final VdbButtonWidget modifyOffer;

  @NonNull
  public final VdbTextWidget unregisterLabel;

  @NonNull
  public final VdbButtonWidget withdrawOffer;

  private BulkQuoteButtonsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget acceptOffer, @NonNull RelativeLayout actionButtonsContainer,
      @NonNull VdbButtonWidget cancelOffer, @NonNull VdbButtonWidget declineOffer,
      @NonNull FrameLayout frameButton, @NonNull VdbButtonWidget goToMessages,
      @NonNull VdbButtonWidget messageCounter, @NonNull VdbButtonWidget modifyOffer,
      @NonNull VdbTextWidget unregisterLabel, @NonNull VdbButtonWidget withdrawOffer) {
    this.rootView = rootView;
    this.acceptOffer = acceptOffer;
    this.actionButtonsContainer = actionButtonsContainer;
    this.cancelOffer = cancelOffer;
    this.declineOffer = declineOffer;
    this.frameButton = frameButton;
    this.goToMessages = goToMessages;
    this.messageCounter = messageCounter;
    this.modifyOffer = modifyOffer;
    this.unregisterLabel = unregisterLabel;
    this.withdrawOffer = withdrawOffer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached for the caller to place.
   */
  @NonNull
  public static BulkQuoteButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The root is attached by addView before
   * bind checks its children, so it stays attached if bind throws.
   */
  @NonNull
  public static BulkQuoteButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bulk_quote_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkQuoteButtonsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accept_offer;
      VdbButtonWidget acceptOffer = ViewBindings.findChildViewById(rootView, id);
      if (acceptOffer == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only beneath it. This cast runs
      // after the accept_offer lookup, so a wrong root class fails here only when accept_offer was
      // found; otherwise the missing-id exception comes first.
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

      // The view with id frame_button must be a FrameLayout or a subclass, else this assignment
      // throws ClassCastException.
      id = R.id.frame_button;
      FrameLayout frameButton = ViewBindings.findChildViewById(rootView, id);
      if (frameButton == null) {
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

      id = R.id.unregister_label;
      VdbTextWidget unregisterLabel = ViewBindings.findChildViewById(rootView, id);
      if (unregisterLabel == null) {
        break missingId;
      }

      id = R.id.withdraw_offer;
      VdbButtonWidget withdrawOffer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawOffer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root is cast again and passed
      // twice, as rootView and as actionButtonsContainer.
      return new BulkQuoteButtonsLayoutBinding((RelativeLayout) rootView, acceptOffer,
          actionButtonsContainer, cancelOffer, declineOffer, frameButton, goToMessages,
          messageCounter, modifyOffer, unregisterLabel, withdrawOffer);
    }
    // Example: with withdraw_offer absent and all others present, id ends as R.id.withdraw_offer
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
