/*
 * Assigns the AuctionResultParentFragment's view fields from a source view tree and later clears
 * them through the Butter Knife Unbinder contract. The constructor looks up each field by ID in
 * order, checking the type where one is given, and unbind sets every assigned field back to null.
 * Each instance can be unbound exactly once.
 */
package com.galbevia.android.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.BigSwitch;
import com.galbevia.android.controllers.CountdownTimerController;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomViewPager;

public class AuctionResultParentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect a second call.
   */
  private AuctionResultParentFragment target;

  @UiThread
  public AuctionResultParentFragment_ViewBinding(AuctionResultParentFragment target, View source) {
    this.target = target;

    // The quoted label names the field in the exception that is thrown when the ID is missing or
    // the view has the wrong type.
    target.mAuctionSwitch = Utils.findRequiredViewAsType(source, R.id.auction_results_switch, "field 'mAuctionSwitch'", BigSwitch.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFilterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'mFilterButton'", VdbButtonWidget.class);
    target.mItemSortMessageTextView = Utils.findRequiredViewAsType(source, R.id.item_sort_message_text_view, "field 'mItemSortMessageTextView'", TextView.class);
    // findRequiredView does no type check, so this field receives whatever view carries that ID.
    target.filterContainer = Utils.findRequiredView(source, R.id.filter_container, "field 'filterContainer'");
    target.auctionSwitchContainer = Utils.findRequiredView(source, R.id.auction_results_switch_frame, "field 'auctionSwitchContainer'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", VdbCustomViewPager.class);
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'mMenuContainer'", RelativeLayout.class);
    // Lookups run in order, so if one throws, the fields assigned before it keep their values.
    target.countDownWidget = Utils.findRequiredViewAsType(source, R.id.countDownWidget, "field 'countDownWidget'", CountdownTimerController.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionResultParentFragment target = this.target;
    // A repeated unbind fails loudly instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields are reset, so this binding no longer holds the
    // fragment.
    this.target = null;

    // Nulls each view field so that the fragment no longer refers to views from the old tree.
    target.mAuctionSwitch = null;
    target.mRecyclerView = null;
    target.mFilterButton = null;
    target.mItemSortMessageTextView = null;
    target.filterContainer = null;
    target.auctionSwitchContainer = null;
    target.mViewPager = null;
    target.mMenuContainer = null;
    target.countDownWidget = null;
  }
}
