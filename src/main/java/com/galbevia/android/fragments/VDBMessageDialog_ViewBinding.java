/*
 * Links VDBMessageDialog's view fields to an inflated layout and routes okay-button clicks to
 * dismissDialog. unbind reverses both steps. It may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.galbevia.android.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class VDBMessageDialog_ViewBinding implements Unbinder {
  private VDBMessageDialog target;

  /**
   * Kept separately so unbind can detach the click listener after the dialog's own field has been
   * cleared.
   */
  private View okayButtonView;

  public VDBMessageDialog_ViewBinding(final VDBMessageDialog target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    // A missing view fails at once, and the description string names both the field and the method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.okay_button, "field 'okayButton' and method 'dismissDialog'");
    target.okayButton = Utils.castView(view, R.id.okay_button, "field 'okayButton'", Button.class);
    okayButtonView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a burst of taps calls
    // dismissDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  public void unbind() {
    VDBMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.okayButton = null;

    okayButtonView.setOnClickListener(null);
    okayButtonView = null;
  }
}
