/*
 * Fills the five view fields of SearchFancyColorMainFragment from its inflated layout by id, and
 * unbind sets them back to null.
 */
package com.galbevia.android.fragments.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomViewPager;

public class SearchFancyColorMainFragment_ViewBinding implements Unbinder {
  private SearchFancyColorMainFragment target;

  /**
   * Each lookup throws if the id is absent from the layout or, for the typed lookups, if the view
   * has another class; the quoted field name appears in that error.
   */
  public SearchFancyColorMainFragment_ViewBinding(SearchFancyColorMainFragment target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", VdbCustomViewPager.class);
    target.mFancyColorButton = Utils.findRequiredViewAsType(source, R.id.inner_fancy_button, "field 'mFancyColorButton'", VdbButtonWidget.class);
    target.mOvertoneButton = Utils.findRequiredViewAsType(source, R.id.inner_overtone_button, "field 'mOvertoneButton'", VdbButtonWidget.class);
    target.mIntensityButton = Utils.findRequiredViewAsType(source, R.id.inner_intensity_button, "field 'mIntensityButton'", VdbButtonWidget.class);
    target.mButtonContainer = Utils.findRequiredView(source, R.id.buttons, "field 'mButtonContainer'");
  }

  @Override
  public void unbind() {
    SearchFancyColorMainFragment target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mFancyColorButton = null;
    target.mOvertoneButton = null;
    target.mIntensityButton = null;
    target.mButtonContainer = null;
  }
}
