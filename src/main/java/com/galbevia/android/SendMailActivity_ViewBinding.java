/*
 * Connects the views of SendMailActivity's layout to its fields and releases them again. The
 * one-argument constructor searches the window's decor view. Each lookup throws with the field
 * named in the message if the id is missing or the view has the wrong type. unbind nulls every
 * field and may run only once.
 */
package com.galbevia.android;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;

public class SendMailActivity_ViewBinding implements Unbinder {
  private SendMailActivity target;

  public SendMailActivity_ViewBinding(SendMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendMailActivity_ViewBinding(SendMailActivity target, View source) {
    this.target = target;

    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mRecipient = Utils.findRequiredViewAsType(source, R.id.email_input_field, "field 'mRecipient'", VdbInputField.class);
    target.mCommentsInputField = Utils.findRequiredViewAsType(source, R.id.input_field_comments, "field 'mCommentsInputField'", VdbInputField.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'mSend'", VdbButtonWidget.class);
  }

  @Override
  public void unbind() {
    SendMailActivity target = this.target;
    // A second call lands here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mRecipient = null;
    target.mCommentsInputField = null;
    target.mSend = null;
  }
}
