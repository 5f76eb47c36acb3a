/*
 * Binds the unified_bulk_request_product_item resource: a ConstraintLayout root with two
 * ImageViews, two InfoWidgets and a VdbTextWidget, each resolved by id and stored in a final
 * field. The inflate overloads create the view tree and delegate to bind, which does the lookups
 * one after another and builds the instance only when none of them comes back null. The first
 * absent child ends binding with a NullPointerException naming its resource id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class UnifiedBulkRequestProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProductType;

  @NonNull
  public final ImageView imgRedirect;

  @NonNull
  public final InfoWidget infoItems;

  @NonNull
  public final InfoWidget infoTotalPrice;

  @NonNull
  public final VdbTextWidget txtProductType;

  private UnifiedBulkRequestProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProductType, @NonNull ImageView imgRedirect,
      @NonNull InfoWidget infoItems, @NonNull InfoWidget infoTotalPrice,
      @NonNull VdbTextWidget txtProductType) {
    this.rootView = rootView;
    this.imgProductType = imgProductType;
    this.imgRedirect = imgRedirect;
    this.infoItems = infoItems;
    this.infoTotalPrice = infoTotalPrice;
    this.txtProductType = txtProductType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static UnifiedBulkRequestProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation cannot turn the root's layout attributes into layout params, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedBulkRequestProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given; the parent only shapes layout params, and
    // the addView below runs only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.unified_bulk_request_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedBulkRequestProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go product-type image, redirect image, item count info, total price info,
    // product-type text; a break leaves id on the failed one, so if only info_total_price is
    // absent the message names it after the first three lookups have succeeded.
    missingId: {
      id = R.id.img_product_type;
      ImageView imgProductType = ViewBindings.findChildViewById(rootView, id);
      if (imgProductType == null) {
        break missingId;
      }

      id = R.id.img_redirect;
      ImageView imgRedirect = ViewBindings.findChildViewById(rootView, id);
      if (imgRedirect == null) {
        break missingId;
      }

      id = R.id.info_items;
      InfoWidget infoItems = ViewBindings.findChildViewById(rootView, id);
      if (infoItems == null) {
        break missingId;
      }

      id = R.id.info_total_price;
      InfoWidget infoTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (infoTotalPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_type;
      VdbTextWidget txtProductType = ViewBindings.findChildViewById(rootView, id);
      if (txtProductType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new UnifiedBulkRequestProductItemBinding((ConstraintLayout) rootView, imgProductType,
          imgRedirect, infoItems, infoTotalPrice, txtProductType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
