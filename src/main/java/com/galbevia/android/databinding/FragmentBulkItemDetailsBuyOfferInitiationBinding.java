/*
 * Wraps a bulk-item offer layout whose fields mix plain widgets with two nested bindings for
 * included sub-layouts. Callers reach the collapse menu, the item list and the two price widgets
 * directly, and the payment and quote sections through their own binding objects. bind resolves
 * six ids in order. For each included section it finds the section's root view, then builds the
 * nested binding from it. An exception thrown by a nested bind passes straight out of this method
 * instead of through its missing-id message.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;

public final class FragmentBulkItemDetailsBuyOfferInitiationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbCollapseMenu bulkRequestListMenu;

  @NonNull
  public final RecyclerView recyclerBulkItems;

  @NonNull
  public final InfoWidget totalListedPrice;

  @NonNull
  public final InfoWidget totalOfferPrice;

  /**
   * A nested binding, not a view; its root is the view found under R.id.view_bulk.
   */
  @NonNull
  public final FragmentBuyOfferInitiationPaymentBinding viewBulk;

  @NonNull
  public final FragmentQuoteGenerateBinding viewQuote;

  private FragmentBulkItemDetailsBuyOfferInitiationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbCollapseMenu bulkRequestListMenu, @NonNull RecyclerView recyclerBulkItems,
      @NonNull InfoWidget totalListedPrice, @NonNull InfoWidget totalOfferPrice,
      @NonNull FragmentBuyOfferInitiationPaymentBinding viewBulk,
      @NonNull FragmentQuoteGenerateBinding viewQuote) {
    this.rootView = rootView;
    this.bulkRequestListMenu = bulkRequestListMenu;
    this.recyclerBulkItems = recyclerBulkItems;
    this.totalListedPrice = totalListedPrice;
    this.totalOfferPrice = totalOfferPrice;
    this.viewBulk = viewBulk;
    this.viewQuote = viewQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkItemDetailsBuyOfferInitiationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkItemDetailsBuyOfferInitiationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bulk_item_details_buy_offer_initiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkItemDetailsBuyOfferInitiationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that the break leaves it pointing at the first view
    // that returned null.
    missingId: {
      id = R.id.bulk_request_list_menu;
      VdbCollapseMenu bulkRequestListMenu = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequestListMenu == null) {
        break missingId;
      }

      id = R.id.recycler_bulk_items;
      RecyclerView recyclerBulkItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBulkItems == null) {
        break missingId;
      }

      id = R.id.total_listed_price;
      InfoWidget totalListedPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalListedPrice == null) {
        break missingId;
      }

      id = R.id.total_offer_price;
      InfoWidget totalOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalOfferPrice == null) {
        break missingId;
      }

      // Only the included section's root is checked here; its inner views are handled by
      // FragmentBuyOfferInitiationPaymentBinding.bind on the next line.
      id = R.id.view_bulk;
      View viewBulk = ViewBindings.findChildViewById(rootView, id);
      if (viewBulk == null) {
        break missingId;
      }
      FragmentBuyOfferInitiationPaymentBinding binding_viewBulk = FragmentBuyOfferInitiationPaymentBinding.bind(viewBulk);

      // The quote section is bound only after the payment section's nested bind has returned.
      id = R.id.view_quote;
      View viewQuote = ViewBindings.findChildViewById(rootView, id);
      if (viewQuote == null) {
        break missingId;
      }
      FragmentQuoteGenerateBinding binding_viewQuote = FragmentQuoteGenerateBinding.bind(viewQuote);

      return new FragmentBulkItemDetailsBuyOfferInitiationBinding((ConstraintLayout) rootView,
          bulkRequestListMenu, recyclerBulkItems, totalListedPrice, totalOfferPrice,
          binding_viewBulk, binding_viewQuote);
    }
    // id holds the last value assigned before the break: if every earlier view was found but the
    // quote section is absent, it is R.id.view_quote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
