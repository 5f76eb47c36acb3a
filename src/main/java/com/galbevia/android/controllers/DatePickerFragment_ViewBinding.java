/*
 * Binds DatePickerFragment's time-picker list and cancel button against a view that the fragment
 * passes in; no constructor here finds its own root. unbind releases the list, detaches the cancel
 * listener and may be called once.
 */
package com.galbevia.android.controllers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;

/**
 * Binds mRecycler and routes taps on cancel_action to dismiss.
 */
public class DatePickerFragment_ViewBinding implements Unbinder {
  private DatePickerFragment target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the fragment.
   */
  private View cancelActionView;

  public DatePickerFragment_ViewBinding(final DatePickerFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_time_picker, "field 'mRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'dismiss'");
    cancelActionView = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap calls
    // dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    DatePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    // Removing the listener drops the button's hold on the fragment after unbinding.
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
