/*
 * Binds an UpdateDialog to its layout: the message TextView goes into a dialog field, and a click
 * on get_it_on_gp_button calls onGooglePlayButtonClicked. Both ids are required, and unbind, which
 * may run only once, nulls the field and removes the listener.
 */
package com.galbevia.android.fragments.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * Used only by unbind, to detach the click listener that captures the dialog.
   */
  private View getItOnGpButtonView;

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    target.update_message_text_widget = Utils.findRequiredViewAsType(source, R.id.update_message_text_widget, "field 'update_message_text_widget'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.get_it_on_gp_button, "method 'onGooglePlayButtonClicked'");
    getItOnGpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGooglePlayButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update_message_text_widget = null;

    getItOnGpButtonView.setOnClickListener(null);
    getItOnGpButtonView = null;
  }
}
