/*
 * Binds the views of the fragment_buy_offer_initiation layout, rooted at a RelativeLayout, to
 * typed fields. Both inflate methods end in bind. bind looks up nine child views by ID in
 * declaration order and gives up at the first missing one with a NullPointerException that names
 * it. Beyond getRoot, the binding only keeps final view references for callers.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CustomScrollView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentBuyOfferInitiationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout buyOfferInitiationTopView;

  @NonNull
  public final CustomScrollView customScrollView;

  @NonNull
  public final VdbButtonWidget placeOrder;

  @NonNull
  public final VdbButtonWidget quotePlaceOrder;

  /**
   * A RelativeLayout found beneath the root and distinct from the root RelativeLayout, which is
   * reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout relativeButtons;

  @NonNull
  public final VdbButtonWidget submitOffer;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final VdbTextWidget txtPriceDisclaimer;

  @NonNull
  public final VdbButtonWidget withdrawOffer;

  /**
   * Private, so instances come only from bind, once all nine views are found.
   */
  private FragmentBuyOfferInitiationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buyOfferInitiationTopView, @NonNull CustomScrollView customScrollView,
      @NonNull VdbButtonWidget placeOrder, @NonNull VdbButtonWidget quotePlaceOrder,
      @NonNull RelativeLayout relativeButtons, @NonNull VdbButtonWidget submitOffer,
      @NonNull LinearLayout topLayout, @NonNull VdbTextWidget txtPriceDisclaimer,
      @NonNull VdbButtonWidget withdrawOffer) {
    this.rootView = rootView;
    this.buyOfferInitiationTopView = buyOfferInitiationTopView;
    this.customScrollView = customScrollView;
    this.placeOrder = placeOrder;
    this.quotePlaceOrder = quotePlaceOrder;
    this.relativeButtons = relativeButtons;
    this.submitOffer = submitOffer;
    this.topLayout = topLayout;
    this.txtPriceDisclaimer = txtPriceDisclaimer;
    this.withdrawOffer = withdrawOffer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyOfferInitiationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view stays detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyOfferInitiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for building layout parameters only; the view is added below when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_buy_offer_initiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyOfferInitiationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that failed.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when more than one view is missing.
      id = R.id.buy_offer_initiation_top_view;
      FrameLayout buyOfferInitiationTopView = ViewBindings.findChildViewById(rootView, id);
      if (buyOfferInitiationTopView == null) {
        break missingId;
      }

      id = R.id.custom_scroll_view;
      CustomScrollView customScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customScrollView == null) {
        break missingId;
      }

      id = R.id.place_order;
      VdbButtonWidget placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.quote_place_order;
      VdbButtonWidget quotePlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (quotePlaceOrder == null) {
        break missingId;
      }

      id = R.id.relative_buttons;
      RelativeLayout relativeButtons = ViewBindings.findChildViewById(rootView, id);
      if (relativeButtons == null) {
        break missingId;
      }

      id = R.id.submit_offer;
      VdbButtonWidget submitOffer = ViewBindings.findChildViewById(rootView, id);
      if (submitOffer == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txt_price_disclaimer;
      VdbTextWidget txtPriceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceDisclaimer == null) {
        break missingId;
      }

      id = R.id.withdraw_offer;
      VdbButtonWidget withdrawOffer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawOffer == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentBuyOfferInitiationBinding((RelativeLayout) rootView,
          buyOfferInitiationTopView, customScrollView, placeOrder, quotePlaceOrder,
          relativeButtons, submitOffer, topLayout, txtPriceDisclaimer, withdrawOffer);
    }
    // For example, with withdraw_offer absent, id stays at R.id.withdraw_offer, and
    // getResourceName turns it into package:id/withdraw_offer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
