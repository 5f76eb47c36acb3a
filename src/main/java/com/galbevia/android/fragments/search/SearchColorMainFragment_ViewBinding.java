/*
 * Binds the fragment's pager and its two tabs to the views with the matching ids in source,
 * failing if any is missing or of the wrong type. Each tab's click goes through a debouncing
 * listener to its handler on the fragment. unbind clears those fields and listeners and drops the
 * fragment.
 */
package com.galbevia.android.fragments.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CustomTabItem;
import com.galbevia.android.controllers.VdbCustomViewPager;

public class SearchColorMainFragment_ViewBinding implements Unbinder {
  private SearchColorMainFragment target;

  private View colorTabView;
  private View fancyColorTabView;

  public SearchColorMainFragment_ViewBinding(final SearchColorMainFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", VdbCustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.color_tab, "field 'colorTab' and method 'onColorTabClicked'");
    target.colorTab = Utils.castView(view, R.id.color_tab, "field 'colorTab'", CustomTabItem.class);
    colorTabView = view;
    // The debouncing listener drops extra clicks that come too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorTabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fancy_color_tab, "field 'fancyColorTab' and method 'onFancyColorTabClicked'");
    target.fancyColorTab = Utils.castView(view, R.id.fancy_color_tab, "field 'fancyColorTab'", CustomTabItem.class);
    fancyColorTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFancyColorTabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchColorMainFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.colorTab = null;
    target.fancyColorTab = null;

    // Removing the listeners drops their references to the fragment.
    colorTabView.setOnClickListener(null);
    colorTabView = null;
    fancyColorTabView.setOnClickListener(null);
    fancyColorTabView = null;
  }
}
