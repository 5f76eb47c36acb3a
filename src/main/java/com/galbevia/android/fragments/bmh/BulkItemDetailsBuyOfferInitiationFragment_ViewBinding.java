/*
 * Looks up the four views of the bulk buy-offer item screen under a root view and stores them in
 * the fragment's fields, then nulls those fields again when unbind is called. No click listeners
 * are attached, so binding and unbinding are plain field assignments.
 */
package com.galbevia.android.fragments.bmh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;

public final class BulkItemDetailsBuyOfferInitiationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private BulkItemDetailsBuyOfferInitiationFragment target;

  public BulkItemDetailsBuyOfferInitiationFragment_ViewBinding(
      BulkItemDetailsBuyOfferInitiationFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text in its message, if the id
    // is absent under source or the view is not of the requested type. A layout missing any of
    // these four ids therefore fails at bind time rather than later.
    target.totalPriceInfoWidget = Utils.findRequiredViewAsType(source, R.id.total_listed_price, "field 'totalPriceInfoWidget'", InfoWidget.class);
    target.totalOfferPriceInfoWidget = Utils.findRequiredViewAsType(source, R.id.total_offer_price, "field 'totalOfferPriceInfoWidget'", InfoWidget.class);
    target.bulkItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_bulk_items, "field 'bulkItemsRecyclerView'", RecyclerView.class);
    target.bulkItemsCollapseMenu = Utils.findRequiredViewAsType(source, R.id.bulk_request_list_menu, "field 'bulkItemsCollapseMenu'", VdbCollapseMenu.class);
  }

  @Override
  public void unbind() {
    BulkItemDetailsBuyOfferInitiationFragment target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call throws instead
    // of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPriceInfoWidget = null;
    target.totalOfferPriceInfoWidget = null;
    target.bulkItemsRecyclerView = null;
    target.bulkItemsCollapseMenu = null;
  }
}
