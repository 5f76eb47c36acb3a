/*
 * Binds the parcel buy-offer modify layout's ten named child views to typed public fields, so
 * callers reach them without their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks up every child by id in a fixed order and builds the object only when all of
 * them are found, so every public field is non-null once an instance exists. The root must be a
 * RelativeLayout, because bind casts it to that type when it builds the object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ParcelBuyOfferModifySingleItemBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final LinearLayout layoutInputFieldsContainer;

  @NonNull
  public final VdbTextWidget pricePerCaratWidget;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final VdbInputField requestedQuantityInputField;

  @NonNull
  public final VdbInputField requestedTotalCaratInputField;

  @NonNull
  public final VdbTextWidget txtEstimatedTotalPrice;

  @NonNull
  public final VdbTextWidget txtPriceDisclaimer;

  @NonNull
  public final VdbTextWidget txtRequestedQuantity;

  @NonNull
  public final VdbTextWidget txtRequestedTotalCarat;

  /**
   * Private, so the only way to build an instance is bind, which has found every argument before
   * calling it.
   */
  private ParcelBuyOfferModifySingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbInputField inputFieldComments, @NonNull LinearLayout layoutInputFieldsContainer,
      @NonNull VdbTextWidget pricePerCaratWidget, @NonNull VdbProgressBar progress,
      @NonNull VdbInputField requestedQuantityInputField,
      @NonNull VdbInputField requestedTotalCaratInputField,
      @NonNull VdbTextWidget txtEstimatedTotalPrice, @NonNull VdbTextWidget txtPriceDisclaimer,
      @NonNull VdbTextWidget txtRequestedQuantity, @NonNull VdbTextWidget txtRequestedTotalCarat) {
    this.rootView = rootView;
    this.inputFieldComments = inputFieldComments;
    this.layoutInputFieldsContainer = layoutInputFieldsContainer;
    this.pricePerCaratWidget = pricePerCaratWidget;
    this.progress = progress;
    this.requestedQuantityInputField = requestedQuantityInputField;
    this.requestedTotalCaratInputField = requestedTotalCaratInputField;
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

  @NonNull
  public static ParcelBuyOfferModifySingleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_
    // attributes on the layout file's root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParcelBuyOfferModifySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent. A non-null parent is still used to build the root's layout params, and
    // any attaching is done by hand below.
    View root = inflater.inflate(R.layout.parcel_buy_offer_modify_single_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ParcelBuyOfferModifySingleItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Lookups stop at the first view that is not found, so only one id is ever reported. For
    // example, if progress is absent, the first three lookups succeed, id is left as
    // R.id.progress, and the break skips the remaining six.
    missingId: {
      id = R.id.input_field_comments;
      // findChildViewById searches the views under rootView, not rootView itself. Its result is
      // cast to the declared variable type, so a view that has this id but an unrelated class
      // fails here with ClassCastException rather than coming back null.
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      id = R.id.layout_input_fields_container;
      LinearLayout layoutInputFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputFieldsContainer == null) {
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

      // The RelativeLayout cast comes only after all ten children were found, so a root of another
      // type passes every lookup and then fails here with ClassCastException.
      return new ParcelBuyOfferModifySingleItemBinding((RelativeLayout) rootView,
          inputFieldComments, layoutInputFieldsContainer, pricePerCaratWidget, progress,
          requestedQuantityInputField, requestedTotalCaratInputField, txtEstimatedTotalPrice,
          txtPriceDisclaimer, txtRequestedQuantity, txtRequestedTotalCarat);
    }
    // Reached only through a break. getResourceName turns the id into its "package:id/name" form,
    // for example "<package>:id/progress", and the exception message carries that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
