/*
 * Holds typed references to the views of the single-item parcel buy offer form, whose root is a
 * RelativeLayout: three input fields, several text widgets, two button widgets, a progress bar, a
 * scroll view and several containers. Both inflate methods hand the inflated root to bind, which
 * looks up eighteen children in a fixed order and throws at the first absent one. The resulting
 * fields are final and non-null, so code using the binding can work with any of these views
 * without its own lookups or null checks.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Built only by bind through the private constructor; nothing here changes a field after
 * construction.
 */
public final class ParcelBuyOfferInitiationSingleItemBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; distinct from parentRelative, which is a child
   * found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget buttonCheckOffer;

  @NonNull
  public final ScrollView customScrollView;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final LinearLayout layoutInputFieldsContainer;

  @NonNull
  public final RelativeLayout layoutRequestPlaced;

  /**
   * Found among the root's descendants rather than being the root, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final VdbButtonWidget placeOrder;

  @NonNull
  public final VdbTextWidget pricePerCaratWidget;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final VdbTextWidget requestPlacedText;

  @NonNull
  public final VdbInputField requestedQuantityInputField;

  @NonNull
  public final VdbInputField requestedTotalCaratInputField;

  /**
   * Bound as a plain View, so a view of any type with ID temp_view satisfies the lookup.
   */
  @NonNull
  public final View tempView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final VdbTextWidget txtEstimatedTotalPrice;

  @NonNull
  public final VdbTextWidget txtPriceDisclaimer;

  @NonNull
  public final VdbTextWidget txtRequestedQuantity;

  @NonNull
  public final VdbTextWidget txtRequestedTotalCarat;

  /**
   * Stores views that bind has already found, without checks of its own.
   */
  private ParcelBuyOfferInitiationSingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget buttonCheckOffer, @NonNull ScrollView customScrollView,
      @NonNull VdbInputField inputFieldComments,
      @NonNull LinearLayout layoutInputFieldsContainer,
      @NonNull RelativeLayout layoutRequestPlaced, @NonNull RelativeLayout parentRelative,
      @NonNull VdbButtonWidget placeOrder, @NonNull VdbTextWidget pricePerCaratWidget,
      @NonNull VdbProgressBar progress, @NonNull VdbTextWidget requestPlacedText,
      @NonNull VdbInputField requestedQuantityInputField,
      @NonNull VdbInputField requestedTotalCaratInputField, @NonNull View tempView,
      @NonNull LinearLayout topLayout, @NonNull VdbTextWidget txtEstimatedTotalPrice,
      @NonNull VdbTextWidget txtPriceDisclaimer, @NonNull VdbTextWidget txtRequestedQuantity,
      @NonNull VdbTextWidget txtRequestedTotalCarat) {
    this.rootView = rootView;
    this.buttonCheckOffer = buttonCheckOffer;
    this.customScrollView = customScrollView;
    this.inputFieldComments = inputFieldComments;
    this.layoutInputFieldsContainer = layoutInputFieldsContainer;
    this.layoutRequestPlaced = layoutRequestPlaced;
    this.parentRelative = parentRelative;
    this.placeOrder = placeOrder;
    this.pricePerCaratWidget = pricePerCaratWidget;
    this.progress = progress;
    this.requestPlacedText = requestPlacedText;
    this.requestedQuantityInputField = requestedQuantityInputField;
    this.requestedTotalCaratInputField = requestedTotalCaratInputField;
    this.tempView = tempView;
    this.topLayout = topLayout;
    this.txtEstimatedTotalPrice = txtEstimatedTotalPrice;
    this.txtPriceDisclaimer = txtPriceDisclaimer;
    this.txtRequestedQuantity = txtRequestedQuantity;
    this.txtRequestedTotalCarat = txtRequestedTotalCarat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root's XML layout parameters are not applied.
   */
  @NonNull
  public static ParcelBuyOfferInitiationSingleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static ParcelBuyOfferInitiationSingleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the form's own RelativeLayout;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.parcel_buy_offer_initiation_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the eighteen lookups records its ID in id before searching, so a break out of
   * missingId leaves id at the view that was absent. For example, if the first eleven views are
   * present but requested_total_carat_input_field is missing, the twelfth check breaks and the
   * exception names that ID; later views such as txt_price_disclaimer are never searched.
   */
  @NonNull
  public static ParcelBuyOfferInitiationSingleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_check_offer;
      VdbButtonWidget buttonCheckOffer = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckOffer == null) {
        break missingId;
      }

      id = R.id.custom_scroll_view;
      ScrollView customScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customScrollView == null) {
        break missingId;
      }

      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      id = R.id.layout_input_fields_container;
      LinearLayout layoutInputFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputFieldsContainer == null) {
        break missingId;
      }

      id = R.id.layout_request_placed;
      RelativeLayout layoutRequestPlaced = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestPlaced == null) {
        break missingId;
      }

      // This resource ID is camel case, so it is referenced as R.id.parentRelative, and renaming
      // it in the layout means changing this line too.
      id = R.id.parentRelative;
      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      id = R.id.place_order;
      VdbButtonWidget placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.price_per_carat_widget;
      VdbTextWidget pricePerCaratWidget = ViewBindings.findChildViewById(rootView, id);
      if (pricePerCaratWidget == null) {
        break missingId;
      }

      id = R.id.progress;
      VdbProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.request_placed_text;
      VdbTextWidget requestPlacedText = ViewBindings.findChildViewById(rootView, id);
      if (requestPlacedText == null) {
        break missingId;
      }

      id = R.id.requested_quantity_input_field;
      VdbInputField requestedQuantityInputField = ViewBindings.findChildViewById(rootView, id);
      if (requestedQuantityInputField == null) {
        break missingId;
      }

      id = R.id.requested_total_carat_input_field;
      VdbInputField requestedTotalCaratInputField = ViewBindings.findChildViewById(rootView, id);
      if (requestedTotalCaratInputField == null) {
        break missingId;
      }

      id = R.id.temp_view;
      View tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txt_estimated_total_price;
      VdbTextWidget txtEstimatedTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedTotalPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_disclaimer;
      VdbTextWidget txtPriceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceDisclaimer == null) {
        break missingId;
      }

      id = R.id.txt_requested_quantity;
      VdbTextWidget txtRequestedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedQuantity == null) {
        break missingId;
      }

      id = R.id.txt_requested_total_carat;
      VdbTextWidget txtRequestedTotalCarat = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedTotalCarat == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of another
      // type fails with ClassCastException rather than the missing-view exception.
      return new ParcelBuyOfferInitiationSingleItemBinding((RelativeLayout) rootView,
          buttonCheckOffer, customScrollView, inputFieldComments, layoutInputFieldsContainer,
          layoutRequestPlaced, parentRelative, placeOrder, pricePerCaratWidget, progress,
          requestPlacedText, requestedQuantityInputField, requestedTotalCaratInputField, tempView,
          topLayout, txtEstimatedTotalPrice, txtPriceDisclaimer, txtRequestedQuantity,
          txtRequestedTotalCarat);
    }
    // Reached only through a break; getResourceName turns the failing numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view aborts binding entirely, so callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
