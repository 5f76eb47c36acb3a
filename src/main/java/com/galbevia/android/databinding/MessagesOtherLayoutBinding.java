/*
 * Binds messages_other_layout, a LinearLayout tree holding a message's background, container,
 * sender, text, timestamp and tip image. `inflate` creates the tree and calls `bind`. `bind`
 * resolves the six children by id one after another and wraps them with the root in a single
 * instance. The first id not found stops the sequence and produces a NullPointerException naming
 * it, so no partly filled binding is ever returned.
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
 * Created only through `bind`; the private constructor just stores the already verified views.
 */
public final class MessagesOtherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private MessagesOtherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageBackground, @NonNull RelativeLayout messageContainer,
      @NonNull VdbTextWidget messageSender, @NonNull VdbTextWidget messageText,
      @NonNull VdbTextWidget messageTimestamp, @NonNull ImageView messageTip) {
    this.rootView = rootView;
    this.messageBackground = messageBackground;
    this.messageContainer = messageContainer;
    this.messageSender = messageSender;
    this.messageText = messageText;
    this.messageTimestamp = messageTimestamp;
    this.messageTip = messageTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's root, which `bind` needs;
    // attaching happens through `addView` only when requested, so `parent` must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.messages_other_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesOtherLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its resource in `id` first; a null result jumps past the constructor
    // with that id kept. For example, a tree missing only `message_timestamp` passes four lookups
    // and reports `message_timestamp`.
    missingId: {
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

      // Final lookup; if it succeeds, all six views exist.
      id = R.id.message_tip;
      ImageView messageTip = ViewBindings.findChildViewById(rootView, id);
      if (messageTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new MessagesOtherLayoutBinding((LinearLayout) rootView, messageBackground,
          messageContainer, messageSender, messageText, messageTimestamp, messageTip);
    }
    // Converts the id of the failed lookup into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
