/*
 * Binds messages_me_layout, a LinearLayout tree for a single message: an error image, a background
 * and a container, sender, text and timestamp widgets, a tip image and an inner LinearLayout.
 * `inflate` builds the tree and hands its root to `bind`. `bind` finds all eight children by id,
 * in declaration order, and passes them to the private constructor. If any child is absent, `bind`
 * throws at the first missing one, so a returned binding has every field populated.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Each public field is final and set once in the constructor, so a binding reflects exactly one
 * inflated tree.
 */
public final class MessagesMeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorSendMessage;

  @NonNull
  public final RelativeLayout messageBackground;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final VdbTextWidget messageSender;

  @NonNull
  public final VdbTextWidget messageText;

  @NonNull
  public final VdbTextWidget messageTimestamp;

  @NonNull
  public final ImageView messageTip;

  /**
   * Found as a child by id, so it is a different view from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout parentLinear;

  private MessagesMeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorSendMessage, @NonNull RelativeLayout messageBackground,
      @NonNull RelativeLayout messageContainer, @NonNull VdbTextWidget messageSender,
      @NonNull VdbTextWidget messageText, @NonNull VdbTextWidget messageTimestamp,
      @NonNull ImageView messageTip, @NonNull LinearLayout parentLinear) {
    this.rootView = rootView;
    this.errorSendMessage = errorSendMessage;
    this.messageBackground = messageBackground;
    this.messageContainer = messageContainer;
    this.messageSender = messageSender;
    this.messageText = messageText;
    this.messageTimestamp = messageTimestamp;
    this.messageTip = messageTip;
    this.parentLinear = parentLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false; `addView` then attaches it only on
    // request, and that path needs a non-null `parent`.
    View root = inflater.inflate(R.layout.messages_me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesMeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // `id` is reassigned before every lookup so a break leaves it pointing at the failed one. For
    // example, with `message_sender` missing, the first three lookups succeed, the fourth breaks,
    // and the message names `message_sender`; later views are never searched.
    missingId: {
      id = R.id.error_send_message;
      ImageView errorSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorSendMessage == null) {
        break missingId;
      }

      id = R.id.message_background;
      RelativeLayout messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.message_container;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_sender;
      VdbTextWidget messageSender = ViewBindings.findChildViewById(rootView, id);
      if (messageSender == null) {
        break missingId;
      }

      id = R.id.message_text;
      VdbTextWidget messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_timestamp;
      VdbTextWidget messageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestamp == null) {
        break missingId;
      }

      id = R.id.message_tip;
      ImageView messageTip = ViewBindings.findChildViewById(rootView, id);
      if (messageTip == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all eight ids resolved.
      id = R.id.parent_linear;
      LinearLayout parentLinear = ViewBindings.findChildViewById(rootView, id);
      if (parentLinear == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new MessagesMeLayoutBinding((LinearLayout) rootView, errorSendMessage,
          messageBackground, messageContainer, messageSender, messageText, messageTimestamp,
          messageTip, parentLinear);
    }
    // Runs only after a break, turning the stored id into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
