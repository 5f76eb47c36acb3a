/*
 * Wires an AuctionFiltersFragment to its inflated layout. The constructor looks up each required
 * view by id in the source view and stores it in the fragment's fields. It also attaches debounced
 * click listeners that forward taps to viewResults, clearFilterSelection and selectAllSubtypes.
 * unbind reverses this by clearing the fields and detaching the listeners, and it may run only
 * once per binding.
 */
package com.galbevia.android.fragments.filters;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public class AuctionFiltersFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment. It is set to null on unbind, and that null is how a
   * second unbind call is detected.
   */
  private AuctionFiltersFragment target;

  /**
   * Kept so unbind can remove the listener from the view-results button. The other two view fields
   * serve the same purpose for the clear and select-all widgets.
   */
  private View view851;

  private View view950;

  private View view840;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong class. A layout
   * that lacks any of these views therefore fails here rather than later on a null field.
   */
  public AuctionFiltersFragment_ViewBinding(final AuctionFiltersFragment target, View source) {
    this.target = target;

    View view;
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'closeButton'", VdbButtonWidget.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'backButton'", VdbButtonWidget.class);
    // The description names both the field and the click method, so a failed lookup reports every
    // binding that depends on this view.
    view = Utils.findRequiredView(source, R.id.button_view_results, "field 'buttonViewResults' and method 'viewResults'");
    target.buttonViewResults = Utils.castView(view, R.id.button_view_results, "field 'buttonViewResults'", VdbButtonWidget.class);
    view851 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls viewResults once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewResults();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_clear, "field 'clearTextWidget' and method 'clearFilterSelection'");
    target.clearTextWidget = Utils.castView(view, R.id.filter_clear, "field 'clearTextWidget'", VdbTextWidget.class);
    view950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFilterSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_select_all, "field 'selectAllWidget' and method 'selectAllSubtypes'");
    target.selectAllWidget = Utils.castView(view, R.id.filter_select_all, "field 'selectAllWidget'", VdbTextWidget.class);
    view840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllSubtypes();
      }
    });
    target.filterTitleWidget = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitleWidget'", VdbTextWidget.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AuctionFiltersFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.backButton = null;
    target.buttonViewResults = null;
    target.clearTextWidget = null;
    target.selectAllWidget = null;
    target.filterTitleWidget = null;
    target.fragmentContainer = null;

    // The listeners are removed, not just the fields cleared, because each anonymous listener
    // captures the fragment and would keep it reachable through the view.
    view851.setOnClickListener(null);
    view851 = null;
    view950.setOnClickListener(null);
    view950 = null;
    view840.setOnClickListener(null);
    view840 = null;
  }
}
