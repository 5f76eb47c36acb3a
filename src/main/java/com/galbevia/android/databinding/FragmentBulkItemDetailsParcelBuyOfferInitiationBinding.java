/*
 * Holds typed views for a bulk parcel offer screen, including one included payment section exposed
 * as a nested binding. bind walks five ids in a fixed order and hands the included section's root
 * to FragmentBuyParcelPaymentBinding.bind. The first missing id ends the walk with a
 * NullPointerException carrying its resource name. Unlike the offer-initiation variant, there is a
 * single total price widget with a separately bound layout, and no quote section.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;

public final class FragmentBulkItemDetailsParcelBuyOfferInitiationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbCollapseMenu bulkRequestListMenu;

  @NonNull
  public final InfoWidget estimatedTotalPrice;

  /**
   * Looked up independently of estimatedTotalPrice, so a missing layout fails bind even when the
   * price widget itself is present.
   */
  @NonNull
  public final RelativeLayout estimatedTotalPriceLayout;

  @NonNull
  public final RecyclerView recyclerBulkItems;

  @NonNull
  public final FragmentBuyParcelPaymentBinding viewBulk;

  private FragmentBulkItemDetailsParcelBuyOfferInitiationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbCollapseMenu bulkRequestListMenu, @NonNull InfoWidget estimatedTotalPrice,
      @NonNull RelativeLayout estimatedTotalPriceLayout,
      @NonNull RecyclerView recyclerBulkItems,
      @NonNull FragmentBuyParcelPaymentBinding viewBulk) {
    this.rootView = rootView;
    this.bulkRequestListMenu = bulkRequestListMenu;
    this.estimatedTotalPrice = estimatedTotalPrice;
    this.estimatedTotalPriceLayout = estimatedTotalPriceLayout;
    this.recyclerBulkItems = recyclerBulkItems;
    this.viewBulk = viewBulk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkItemDetailsParcelBuyOfferInitiationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkItemDetailsParcelBuyOfferInitiationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bulk_item_details_parcel_buy_offer_initiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkItemDetailsParcelBuyOfferInitiationBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Recording the id before each lookup lets the code after the block report exactly which view
    // was absent.
    missingId: {
      id = R.id.bulk_request_list_menu;
      VdbCollapseMenu bulkRequestListMenu = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequestListMenu == null) {
        break missingId;
      }

      id = R.id.estimated_total_price;
      InfoWidget estimatedTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotalPrice == null) {
        break missingId;
      }

      id = R.id.estimated_total_price_layout;
      RelativeLayout estimatedTotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotalPriceLayout == null) {
        break missingId;
      }

      id = R.id.recycler_bulk_items;
      RecyclerView recyclerBulkItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBulkItems == null) {
        break missingId;
      }

      // Last lookup: the binding is constructed only after it succeeds and the nested bind
      // returns.
      id = R.id.view_bulk;
      View viewBulk = ViewBindings.findChildViewById(rootView, id);
      if (viewBulk == null) {
        break missingId;
      }
      FragmentBuyParcelPaymentBinding binding_viewBulk = FragmentBuyParcelPaymentBinding.bind(viewBulk);

      // The root cast requires the layout's root to be a ConstraintLayout; another type throws
      // ClassCastException here.
      return new FragmentBulkItemDetailsParcelBuyOfferInitiationBinding((ConstraintLayout) rootView,
          bulkRequestListMenu, estimatedTotalPrice, estimatedTotalPriceLayout, recyclerBulkItems,
          binding_viewBulk);
    }
    // After a break, id is the failed one: if the menu and price widget resolve but the price
    // layout does not, the message names R.id.estimated_total_price_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
