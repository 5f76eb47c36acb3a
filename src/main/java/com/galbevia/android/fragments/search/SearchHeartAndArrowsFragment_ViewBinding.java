/*
 * Binds the fragment's hearts-and-arrows switch by view id into its field and clears the field on
 * unbind. A second unbind throws.
 */
package com.galbevia.android.fragments.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEnhancementWidget;

public class SearchHeartAndArrowsFragment_ViewBinding implements Unbinder {
  private SearchHeartAndArrowsFragment target;

  public SearchHeartAndArrowsFragment_ViewBinding(SearchHeartAndArrowsFragment target,
      View source) {
    this.target = target;

    // Fails if the layout has no view with this id, or if the view is not a VdbEnhancementWidget.
    target.mHeartArrowSwitch = Utils.findRequiredViewAsType(source, R.id.heart_and_arrow_switch, "field 'mHeartArrowSwitch'", VdbEnhancementWidget.class);
  }

  @Override
  public void unbind() {
    SearchHeartAndArrowsFragment target = this.target;
    // The target is cleared on the first unbind, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeartArrowSwitch = null;
  }
}
