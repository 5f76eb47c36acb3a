/*
 * Binds three views of a SearchLocationSupplierFragment layout to its fields by id, each required
 * and type-checked through ButterKnife's Utils. unbind sets those fields back to null.
 */
package com.galbevia.android.fragments.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.LocationWidget;
import com.galbevia.android.controllers.VdbProgressBar;

public final class SearchLocationSupplierFragment_ViewBinding implements Unbinder {
  private SearchLocationSupplierFragment target;

  public SearchLocationSupplierFragment_ViewBinding(SearchLocationSupplierFragment target,
      View source) {
    this.target = target;

    target.mLocationWidget = Utils.findRequiredViewAsType(source, R.id.location_widget, "field 'mLocationWidget'", LocationWidget.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", VdbProgressBar.class);
    target.mSupplierWidget = Utils.findRequiredViewAsType(source, R.id.supplier_widget, "field 'mSupplierWidget'", LocationWidget.class);
  }

  @Override
  public void unbind() {
    SearchLocationSupplierFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationWidget = null;
    target.progressBar = null;
    target.mSupplierWidget = null;
  }
}
