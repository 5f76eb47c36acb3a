/*
 * Looks up the six views ShareCollectionActivity uses from its layout, stores them in its fields
 * and clears them on unbind. Binding from the activity alone searches its window's decor view. A
 * missing id throws at binding time with the field named in the message, as does a view that is
 * not the expected VdbTextWidget, VdbInputField or VdbButtonWidget.
 */
package com.galbevia.android;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public class ShareCollectionActivity_ViewBinding implements Unbinder {
  private ShareCollectionActivity target;

  public ShareCollectionActivity_ViewBinding(ShareCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareCollectionActivity_ViewBinding(ShareCollectionActivity target, View source) {
    this.target = target;

    target.mCollectionDescription = Utils.findRequiredViewAsType(source, R.id.collection_description, "field 'mCollectionDescription'", VdbTextWidget.class);
    target.mRecipient = Utils.findRequiredViewAsType(source, R.id.email_input_field, "field 'mRecipient'", VdbInputField.class);
    target.mCommentsInputField = Utils.findRequiredViewAsType(source, R.id.input_field_comments, "field 'mCommentsInputField'", VdbInputField.class);
    target.mInputEmailInstruction = Utils.findRequiredViewAsType(source, R.id.input_email_instruction, "field 'mInputEmailInstruction'", VdbTextWidget.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'mSend'", VdbButtonWidget.class);
    // progressBar is bound as a plain View, so any view type with this id is accepted.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    ShareCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail instead of nulling the fields twice.
    this.target = null;

    target.mCollectionDescription = null;
    target.mRecipient = null;
    target.mCommentsInputField = null;
    target.mInputEmailInstruction = null;
    target.mSend = null;
    target.progressBar = null;
  }
}
