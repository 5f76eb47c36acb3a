/*
 * Connects a SearchMainFragment to its layout. Five views are stored in its fields, and two
 * buttons get debounced click listeners that call onMoreButtonClicked and
 * onSearchActionButtonClicked. unbind clears the fields, then detaches both listeners and drops
 * the saved views, and it throws if called again.
 */
package com.galbevia.android.fragments.search;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CircleDial;
import com.galbevia.android.controllers.VdbButtonWidget;

public class SearchMainFragment_ViewBinding implements Unbinder {
  private SearchMainFragment target;

  /**
   * Retained only so unbind can detach the click listener from the more button.
   */
  private View view713;

  /**
   * Retained for the same reason, for the main search button.
   */
  private View view979;

  public SearchMainFragment_ViewBinding(final SearchMainFragment target, View source) {
    this.target = target;

    View view;
    target.mCircleDial = Utils.findRequiredViewAsType(source, R.id.circle_dial, "field 'mCircleDial'", CircleDial.class);
    target.mButtonsContainer = Utils.findRequiredViewAsType(source, R.id.search_buttons_container, "field 'mButtonsContainer'", RelativeLayout.class);
    // The view is first found without a type so it can both receive the listener and be cast to
    // VdbButtonWidget for the field. A view of the wrong class fails in castView.
    view = Utils.findRequiredView(source, R.id.more_button, "field 'moreButton' and method 'onMoreButtonClicked'");
    target.moreButton = Utils.castView(view, R.id.more_button, "field 'moreButton'", VdbButtonWidget.class);
    view713 = view;
    // The debounced listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap triggers one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_search_button, "field 'searchButton' and method 'onSearchActionButtonClicked'");
    target.searchButton = Utils.castView(view, R.id.main_search_button, "field 'searchButton'", VdbButtonWidget.class);
    view979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchActionButtonClicked();
      }
    });
    // Bound as plain View, so any view class with this id is accepted.
    target.mFragmentPager = Utils.findRequiredView(source, R.id.fragment_pager, "field 'mFragmentPager'");
  }

  @Override
  public void unbind() {
    SearchMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleDial = null;
    target.mButtonsContainer = null;
    target.moreButton = null;
    target.searchButton = null;
    target.mFragmentPager = null;

    // Detaching is needed because each listener captures the fragment; leaving it attached would
    // keep the fragment reachable through the button.
    view713.setOnClickListener(null);
    view713 = null;
    view979.setOnClickListener(null);
    view979 = null;
  }
}
