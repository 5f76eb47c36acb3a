/*
 * Connects a CustomUrlPickerFragment to its inflated view. The constructor fills the edit text
 * field and routes the cancel and done views to dismissDialog and saveCustomUrl; unbind undoes all
 * of it.
 */
package com.galbevia.android.controllers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class CustomUrlPickerFragment_ViewBinding implements Unbinder {
  private CustomUrlPickerFragment target;

  private View cancelActionView;
  private View doneActionView;

  public CustomUrlPickerFragment_ViewBinding(final CustomUrlPickerFragment target, View source) {
    this.target = target;

    // These lookups throw if the view is missing, with the quoted field or method name in the
    // message.
    target.editTextWidget = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editTextWidget'", VdbEditTextWidget.class);
    View view = Utils.findRequiredView(source, R.id.cancel_action, "method 'dismissDialog'");
    cancelActionView = view;
    // The debouncing listener ignores a click that follows too quickly after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_action, "method 'saveCustomUrl'");
    doneActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveCustomUrl();
      }
    });
  }

  @Override
  public void unbind() {
    CustomUrlPickerFragment target = this.target;
    // Bindings can be cleared once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextWidget = null;

    // Removing the listeners drops the views' hold on the fragment.
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    doneActionView.setOnClickListener(null);
    doneActionView = null;
  }
}
