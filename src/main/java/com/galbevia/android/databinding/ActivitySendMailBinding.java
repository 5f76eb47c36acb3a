/*
 * Binds the activity_send_mail layout, rooted at a LinearLayout, to eight fields: an info layout,
 * two input fields, an instruction text, a frame used as progress, a send button, the root itself
 * and the included toolbar wrapped in a ToolbarMainBinding. inflate creates the tree and calls
 * bind. bind looks up seven ids, one of them the toolbar, and takes the root for
 * llActivitySendMail. It throws a NullPointerException naming the first id it cannot find, so a
 * returned instance has every field set.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ActivitySendMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbCustomInfoLayout customizedShareMailView;

  @NonNull
  public final VdbInputField emailInputField;

  @NonNull
  public final VdbTextWidget inputEmailInstruction;

  @NonNull
  public final VdbInputField inputFieldComments;

  /**
   * Filled from the root, not by an id lookup, so it is the same LinearLayout that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llActivitySendMail;

  /**
   * Typed as a FrameLayout; bind requires only that the view with this id be a FrameLayout.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final VdbButtonWidget sendButton;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivitySendMailBinding(@NonNull LinearLayout rootView,
      @NonNull VdbCustomInfoLayout customizedShareMailView,
      @NonNull VdbInputField emailInputField, @NonNull VdbTextWidget inputEmailInstruction,
      @NonNull VdbInputField inputFieldComments, @NonNull LinearLayout llActivitySendMail,
      @NonNull FrameLayout progress, @NonNull VdbButtonWidget sendButton,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.customizedShareMailView = customizedShareMailView;
    this.emailInputField = emailInputField;
    this.inputEmailInstruction = inputEmailInstruction;
    this.inputFieldComments = inputFieldComments;
    this.llActivitySendMail = llActivitySendMail;
    this.progress = progress;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params. Attaching is done by addView below, and attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_send_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if email_input_field is absent, customized_share_mail_view is found first and id
      // becomes R.id.email_input_field. The break then skips the five later lookups and the nested
      // toolbar bind, and the message names that id.
      id = R.id.customized_share_mail_view;
      VdbCustomInfoLayout customizedShareMailView = ViewBindings.findChildViewById(rootView, id);
      if (customizedShareMailView == null) {
        break missingId;
      }

      id = R.id.email_input_field;
      VdbInputField emailInputField = ViewBindings.findChildViewById(rootView, id);
      if (emailInputField == null) {
        break missingId;
      }

      id = R.id.input_email_instruction;
      VdbTextWidget inputEmailInstruction = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailInstruction == null) {
        break missingId;
      }

      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      // This cast has no null check or break, so a root that is not a LinearLayout throws
      // ClassCastException here, before progress, send_button and toolbar are looked up.
      LinearLayout llActivitySendMail = (LinearLayout) rootView;

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.send_button;
      VdbButtonWidget sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only once the toolbar view exists; its nested checks belong to ToolbarMainBinding.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivitySendMailBinding((LinearLayout) rootView, customizedShareMailView,
          emailInputField, inputEmailInstruction, inputFieldComments, llActivitySendMail, progress,
          sendButton, binding_toolbar);
    }
    // For example, "com.galbevia.android:id/send_button" if that view is missing. Ids are checked in
    // field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
