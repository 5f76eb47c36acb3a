package com.galbevia.android.fragments.bmh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;

public final class SingleItemBuyOfferInitiationFragment_ViewBinding implements Unbinder {
  private SingleItemBuyOfferInitiationFragment target;

  public SingleItemBuyOfferInitiationFragment_ViewBinding(SingleItemBuyOfferInitiationFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type.
    target.buyImageView = Utils.findRequiredViewAsType(source, R.id.buy_image, "field 'buyImageView'", ImageView.class);
    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.stock_number, "field 'stockNumber'", InfoWidget.class);
    target.itemDetailsView = Utils.findRequiredViewAsType(source, R.id.custom_item_details_view, "field 'itemDetailsView'", VdbCustomInfoLayout.class);
  }

  @Override
  public void unbind() {
    SingleItemBuyOfferInitiationFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyImageView = null;
    target.stockNumber = null;
    target.itemDetailsView = null;
  }
}
