/*
 * Binds the views of a pop-up whose root is a LinearLayout: two action buttons, four input fields,
 * an info widget, an inner container and nine text widgets. inflate creates the root from
 * bulk_pop_up and hands it to bind. bind resolves seventeen ids beneath the root in declaration
 * order and passes the results to the private constructor. Only rootView refers to the root, and
 * getRoot returns it. A failed lookup ends bind with a NullPointerException naming the missing id.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BulkPopUpBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; no other field points at it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget actionCancel;

  @NonNull
  public final VdbButtonWidget actionDone;

  @NonNull
  public final VdbTextWidget description;

  @NonNull
  public final VdbTextWidget discount;

  @NonNull
  public final VdbInputField discountInputField;

  @NonNull
  public final VdbTextWidget discountListed;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final VdbTextWidget labelListed;

  @NonNull
  public final VdbTextWidget labelOffer;

  /**
   * A LinearLayout found below the root by id, so it is a different view from rootView even though
   * both have the same class.
   */
  @NonNull
  public final LinearLayout offerContainer;

  @NonNull
  public final VdbTextWidget priceCaratListed;

  @NonNull
  public final VdbInputField priceInputField;

  @NonNull
  public final VdbTextWidget pricePerCarat;

  @NonNull
  public final InfoWidget stockItemWidget;

  @NonNull
  public final VdbTextWidget totalOfferPriceListed;

  @NonNull
  public final VdbTextWidget totalPrice;

  @NonNull
  public final VdbInputField totalPriceInputField;

  /**
   * Private: instances exist only through bind, so the root and all seventeen child fields are
   * non-null whenever a caller holds one.
   */
  private BulkPopUpBinding(@NonNull LinearLayout rootView, @NonNull VdbButtonWidget actionCancel,
      @NonNull VdbButtonWidget actionDone, @NonNull VdbTextWidget description,
      @NonNull VdbTextWidget discount, @NonNull VdbInputField discountInputField,
      @NonNull VdbTextWidget discountListed, @NonNull VdbInputField inputFieldComments,
      @NonNull VdbTextWidget labelListed, @NonNull VdbTextWidget labelOffer,
      @NonNull LinearLayout offerContainer, @NonNull VdbTextWidget priceCaratListed,
      @NonNull VdbInputField priceInputField, @NonNull VdbTextWidget pricePerCarat,
      @NonNull InfoWidget stockItemWidget, @NonNull VdbTextWidget totalOfferPriceListed,
      @NonNull VdbTextWidget totalPrice, @NonNull VdbInputField totalPriceInputField) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionDone = actionDone;
    this.description = description;
    this.discount = discount;
    this.discountInputField = discountInputField;
    this.discountListed = discountListed;
    this.inputFieldComments = inputFieldComments;
    this.labelListed = labelListed;
    this.labelOffer = labelOffer;
    this.offerContainer = offerContainer;
    this.priceCaratListed = priceCaratListed;
    this.priceInputField = priceInputField;
    this.pricePerCarat = pricePerCarat;
    this.stockItemWidget = stockItemWidget;
    this.totalOfferPriceListed = totalOfferPriceListed;
    this.totalPrice = totalPrice;
    this.totalPriceInputField = totalPriceInputField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no layout params come from a container and the returned root is
   * unattached.
   */
  @NonNull
  public static BulkPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Inflation itself never attaches, and
   * addView runs before bind, so a bind failure leaves the root already inside parent.
   */
  @NonNull
  public static BulkPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bulk_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is sought with ViewBindings.findChildViewById, which looks only beneath the root. A
   * found view whose class differs from the field type fails the assignment with
   * ClassCastException.
   */
  @NonNull
  public static BulkPopUpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: if both description and total_price are absent, id stops
      // at R.id.description and only that name is reported.
      id = R.id.action_cancel;
      VdbButtonWidget actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_done;
      VdbButtonWidget actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.description;
      VdbTextWidget description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      VdbTextWidget discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_input_field;
      VdbInputField discountInputField = ViewBindings.findChildViewById(rootView, id);
      if (discountInputField == null) {
        break missingId;
      }

      id = R.id.discount_listed;
      VdbTextWidget discountListed = ViewBindings.findChildViewById(rootView, id);
      if (discountListed == null) {
        break missingId;
      }

      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      id = R.id.label_listed;
      VdbTextWidget labelListed = ViewBindings.findChildViewById(rootView, id);
      if (labelListed == null) {
        break missingId;
      }

      id = R.id.label_offer;
      VdbTextWidget labelOffer = ViewBindings.findChildViewById(rootView, id);
      if (labelOffer == null) {
        break missingId;
      }

      id = R.id.offer_container;
      LinearLayout offerContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer == null) {
        break missingId;
      }

      id = R.id.price_carat_listed;
      VdbTextWidget priceCaratListed = ViewBindings.findChildViewById(rootView, id);
      if (priceCaratListed == null) {
        break missingId;
      }

      id = R.id.price_input_field;
      VdbInputField priceInputField = ViewBindings.findChildViewById(rootView, id);
      if (priceInputField == null) {
        break missingId;
      }

      id = R.id.price_per_carat;
      VdbTextWidget pricePerCarat = ViewBindings.findChildViewById(rootView, id);
      if (pricePerCarat == null) {
        break missingId;
      }

      id = R.id.stockItemWidget;
      InfoWidget stockItemWidget = ViewBindings.findChildViewById(rootView, id);
      if (stockItemWidget == null) {
        break missingId;
      }

      id = R.id.total_offer_price_listed;
      VdbTextWidget totalOfferPriceListed = ViewBindings.findChildViewById(rootView, id);
      if (totalOfferPriceListed == null) {
        break missingId;
      }

      id = R.id.total_price;
      VdbTextWidget totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_price_input_field;
      VdbInputField totalPriceInputField = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceInputField == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups passed. The only cast of the root happens here,
      // so a root that is not a LinearLayout fails after the lookups rather than before them.
      return new BulkPopUpBinding((LinearLayout) rootView, actionCancel, actionDone, description,
          discount, discountInputField, discountListed, inputFieldComments, labelListed, labelOffer,
          offerContainer, priceCaratListed, priceInputField, pricePerCarat, stockItemWidget,
          totalOfferPriceListed, totalPrice, totalPriceInputField);
    }
    // id holds the id whose lookup returned null; getResourceName converts it to package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
