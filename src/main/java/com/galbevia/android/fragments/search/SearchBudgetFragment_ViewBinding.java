/*
 * Binds a SearchBudgetFragment's two VdbInputField fields, a FrameLayout and a BigSwitch from its
 * layout, and sets them to null on unbind, which may be called once.
 */
package com.galbevia.android.fragments.search;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.BigSwitch;
import com.galbevia.android.controllers.VdbInputField;

public class SearchBudgetFragment_ViewBinding implements Unbinder {
  private SearchBudgetFragment target;

  public SearchBudgetFragment_ViewBinding(SearchBudgetFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a VdbInputField. The same kind of check
    // applies to every lookup in this constructor, each with its own class.
    target.mFromBudgetInputField = Utils.findRequiredViewAsType(source, R.id.from_budget_input_field, "field 'mFromBudgetInputField'", VdbInputField.class);
    target.mTopBudgetInputField = Utils.findRequiredViewAsType(source, R.id.top_budget_input_field, "field 'mTopBudgetInputField'", VdbInputField.class);
    target.mBudgetSwitchFrame = Utils.findRequiredViewAsType(source, R.id.budget_switch_frame, "field 'mBudgetSwitchFrame'", FrameLayout.class);
    // The switch and its frame are looked up independently by id; this binding does not check that
    // one contains the other.
    target.mBudgetSwitch = Utils.findRequiredViewAsType(source, R.id.budget_switch, "field 'mBudgetSwitch'", BigSwitch.class);
  }

  @Override
  public void unbind() {
    SearchBudgetFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFromBudgetInputField = null;
    target.mTopBudgetInputField = null;
    target.mBudgetSwitchFrame = null;
    target.mBudgetSwitch = null;
  }
}
