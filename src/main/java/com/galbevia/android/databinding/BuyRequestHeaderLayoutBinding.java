/*
 * Binds the buy_request_header_layout views, whose top element is a LinearLayout. inflate builds
 * the tree and passes the root to bind. bind collects four InfoWidget rows and three
 * VdbCustomLinearLayout containers by id, in the order of the fields. The root view itself fills
 * the paymentData slot. A single missing child stops the binding with an exception, so a returned
 * holder always has every field filled.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbCustomLinearLayout;

public final class BuyRequestHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoWidget buyPricePerCarat;

  @NonNull
  public final InfoWidget payWithin;

  @NonNull
  public final VdbCustomLinearLayout payWithinContainer;

  /**
   * This field always refers to the same object as rootView, since bind uses the root here rather
   * than a looked-up child.
   */
  @NonNull
  public final LinearLayout paymentData;

  @NonNull
  public final VdbCustomLinearLayout pricePerCaratArea;

  @NonNull
  public final InfoWidget total;

  @NonNull
  public final VdbCustomLinearLayout totalArea;

  @NonNull
  public final InfoWidget type;

  private BuyRequestHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull InfoWidget buyPricePerCarat, @NonNull InfoWidget payWithin,
      @NonNull VdbCustomLinearLayout payWithinContainer, @NonNull LinearLayout paymentData,
      @NonNull VdbCustomLinearLayout pricePerCaratArea, @NonNull InfoWidget total,
      @NonNull VdbCustomLinearLayout totalArea, @NonNull InfoWidget type) {
    this.rootView = rootView;
    this.buyPricePerCarat = buyPricePerCarat;
    this.payWithin = payWithin;
    this.payWithinContainer = payWithinContainer;
    this.paymentData = paymentData;
    this.pricePerCaratArea = pricePerCaratArea;
    this.total = total;
    this.totalArea = totalArea;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRequestHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRequestHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params; attaching is deferred so the view is added
    // by hand, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.buy_request_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRequestHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // Lookups run top to bottom and stop at the first null. id keeps the value of the failed
    // lookup, so the message names exactly that child, for example pay_within_container when the
    // first two widgets were found.
    missingId: {
      id = R.id.buy_price_per_carat;
      InfoWidget buyPricePerCarat = ViewBindings.findChildViewById(rootView, id);
      if (buyPricePerCarat == null) {
        break missingId;
      }

      id = R.id.pay_within;
      InfoWidget payWithin = ViewBindings.findChildViewById(rootView, id);
      if (payWithin == null) {
        break missingId;
      }

      id = R.id.pay_within_container;
      VdbCustomLinearLayout payWithinContainer = ViewBindings.findChildViewById(rootView, id);
      if (payWithinContainer == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated; the root is cast and reused because the
      // payment_data element is the layout's own top view. A root that is not a LinearLayout fails
      // with a ClassCastException, not the missing-view error.
      LinearLayout paymentData = (LinearLayout) rootView;

      id = R.id.price_per_carat_area;
      VdbCustomLinearLayout pricePerCaratArea = ViewBindings.findChildViewById(rootView, id);
      if (pricePerCaratArea == null) {
        break missingId;
      }

      id = R.id.total;
      InfoWidget total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_area;
      VdbCustomLinearLayout totalArea = ViewBindings.findChildViewById(rootView, id);
      if (totalArea == null) {
        break missingId;
      }

      id = R.id.type;
      InfoWidget type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The same root object fills both the rootView and paymentData fields.
      return new BuyRequestHeaderLayoutBinding((LinearLayout) rootView, buyPricePerCarat, payWithin,
          payWithinContainer, paymentData, pricePerCaratArea, total, totalArea, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
