/*
 * Binds ResultFragment's view fields to views inside an inflated layout, wires two debounced click
 * handlers, and undoes both on unbind. The constructor looks up each view by id and assigns it to
 * the matching fragment field. It also keeps the two clickable views in private fields so that
 * unbind can detach their listeners. unbind may run only once per binding.
 */
package com.galbevia.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public class ResultFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already unbound.
   */
  private ResultFragment target;

  /**
   * Kept so that unbind can remove the listener installed on this view.
   */
  private View bulkActionButtonView;

  /**
   * The modify button has no fragment field, so this is the only reference to it here.
   */
  private View modifyActionButtonView;

  public ResultFragment_ViewBinding(final ResultFragment target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is absent, so a
    // layout missing any of these views fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.search_result_progress, "field 'mProgress'");
    target.mFilter = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'mFilter'", VdbButtonWidget.class);
    target.mMainModifyMenu = Utils.findRequiredView(source, R.id.menu_container, "field 'mMainModifyMenu'");
    target.gridRefineButton = Utils.findRequiredViewAsType(source, R.id.grid_button, "field 'gridRefineButton'", ImageView.class);
    target.listRefineButton = Utils.findRequiredViewAsType(source, R.id.list_button, "field 'listRefineButton'", ImageView.class);
    target.mToggleButtonContainer = Utils.findRequiredView(source, R.id.toggle_buttons, "field 'mToggleButtonContainer'");
    target.mItemSortMessageTextView = Utils.findRequiredViewAsType(source, R.id.item_sort_message_text_view, "field 'mItemSortMessageTextView'", TextView.class);
    target.filterDoneButton = Utils.findRequiredViewAsType(source, R.id.filter_done_button, "field 'filterDoneButton'", VdbTextWidget.class);
    target.filterContainer = Utils.findRequiredView(source, R.id.filter_container, "field 'filterContainer'");
    target.mSaveSearchButton = Utils.findRequiredViewAsType(source, R.id.save_search_button, "field 'mSaveSearchButton'", VdbButtonWidget.class);
    target.mInfoSection = Utils.findRequiredViewAsType(source, R.id.info_section, "field 'mInfoSection'", VdbCustomInfoLayout.class);
    target.bulkActionBadge = Utils.findRequiredViewAsType(source, R.id.bulk_action_badge, "field 'bulkActionBadge'", VdbTextWidget.class);
    View view = Utils.findRequiredView(source, R.id.bulk_action_button, "field 'bulkActionButton' and method 'onBulkActionButtonClicked'");
    // The same instance fills the typed field and receives the listener; a wrong widget class is
    // reported with the field name.
    target.bulkActionButton = Utils.castView(view, R.id.bulk_action_button, "field 'bulkActionButton'", VdbButtonWidget.class);
    bulkActionButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener field is read at click time, so the fragment may assign it after binding.
        target.bulkActionBtnClickListener.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_action_button, "method 'onModifyButtonClicked'");
    modifyActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyButtonClickListener.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgress = null;
    target.mFilter = null;
    target.mMainModifyMenu = null;
    target.gridRefineButton = null;
    target.listRefineButton = null;
    target.mToggleButtonContainer = null;
    target.mItemSortMessageTextView = null;
    target.filterDoneButton = null;
    target.filterContainer = null;
    target.mSaveSearchButton = null;
    target.mInfoSection = null;
    target.bulkActionBadge = null;
    target.bulkActionButton = null;

    // The anonymous listeners capture target, so detaching them drops the views' hold on the
    // fragment.
    bulkActionButtonView.setOnClickListener(null);
    bulkActionButtonView = null;
    modifyActionButtonView.setOnClickListener(null);
    modifyActionButtonView = null;
  }
}
