/*
 * Looks up six views of a FilterListFragment (two RecyclerViews, two title views, a container and
 * a NativeSwitch) and stores them in its fields. unbind sets the same fields back to null and may
 * run only once.
 */
package com.galbevia.android.fragments.filters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.NativeSwitch;

public class FilterListFragment_ViewBinding implements Unbinder {
  private FilterListFragment target;

  public FilterListFragment_ViewBinding(FilterListFragment target, View source) {
    this.target = target;

    target.mFilterSelectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.selected_filter_recycler, "field 'mFilterSelectedRecyclerView'", RecyclerView.class);
    target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_recycler, "field 'filterRecyclerView'", RecyclerView.class);
    // These three are bound as plain View with no type check, so any view class under these ids
    // satisfies the binding; only the id must exist.
    target.selectedTitle = Utils.findRequiredView(source, R.id.selected_title, "field 'selectedTitle'");
    target.filtersTitle = Utils.findRequiredView(source, R.id.filter_title, "field 'filtersTitle'");
    target.imageSwitchContainerView = Utils.findRequiredView(source, R.id.image_switch_container, "field 'imageSwitchContainerView'");
    // Unlike the three plain views above, this one must be a NativeSwitch, or the lookup throws.
    target.showImageOnlySwitch = Utils.findRequiredViewAsType(source, R.id.show_image_only_switch, "field 'showImageOnlySwitch'", NativeSwitch.class);
  }

  @Override
  public void unbind() {
    FilterListFragment target = this.target;
    // A null target means this binding was already unbound, so a second call throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterSelectedRecyclerView = null;
    target.filterRecyclerView = null;
    target.selectedTitle = null;
    target.filtersTitle = null;
    target.imageSwitchContainerView = null;
    target.showImageOnlySwitch = null;
  }
}
