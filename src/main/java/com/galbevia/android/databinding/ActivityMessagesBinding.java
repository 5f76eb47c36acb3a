/*
 * Binds the messages screen, whose root is a RelativeLayout, to six child views, one of which is
 * the toolbar wrapped in a nested ToolbarMainBinding. inflate creates R.layout.activity_messages
 * and passes the root to bind. bind searches the ids in field order and throws a
 * NullPointerException naming the first absent one.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbEditTextWidget messageEditText;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  /**
   * Typed as FrameLayout, so the view with this id is a container, not a progress widget.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RelativeLayout sendMessageLayout;

  @NonNull
  public final ImageView senderButton;

  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Private so every instance passes through bind's checks first; it only stores the references.
   */
  private ActivityMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbEditTextWidget messageEditText, @NonNull RecyclerView messagesRecyclerView,
      @NonNull FrameLayout progressBar, @NonNull RelativeLayout sendMessageLayout,
      @NonNull ImageView senderButton, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.messagesRecyclerView = messagesRecyclerView;
    this.progressBar = progressBar;
    this.sendMessageLayout = sendMessageLayout;
    this.senderButton = senderButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_edit_text;
      VdbEditTextWidget messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messages_recycler_view;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_message_layout;
      RelativeLayout sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      id = R.id.sender_button;
      ImageView senderButton = ViewBindings.findChildViewById(rootView, id);
      if (senderButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and typed by the nested binding; it is checked after the other five,
      // so a missing toolbar is reported only when all of them exist.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // The root is cast only here, after all lookups, so a root of the wrong type surfaces as
      // ClassCastException only once every id check has passed.
      return new ActivityMessagesBinding((RelativeLayout) rootView, messageEditText,
          messagesRecyclerView, progressBar, sendMessageLayout, senderButton, binding_toolbar);
    }
    // Reached only by break, with id holding the first missing view's id; the message carries its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
