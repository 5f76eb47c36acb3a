/*
 * Binds the edit_bid_params_layout tree, a ConstraintLayout that holds an ImageView, a
 * VdbButtonWidget, three VdbInputField views and three VdbTextWidget labels, and exposes all eight
 * as final fields. inflate builds the tree and always routes through bind. bind resolves the
 * children in a fixed order and constructs the binding only when every one of them was found. The
 * first absent child stops the lookup, and bind throws a NullPointerException carrying that
 * child's resource name, so a partly filled binding is never returned.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class EditBidParamsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ConstraintLayout type so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButtonClose;

  @NonNull
  public final VdbButtonWidget confirmBid;

  @NonNull
  public final VdbInputField inputFieldDiscount;

  @NonNull
  public final VdbInputField inputFieldPricePerCarat;

  @NonNull
  public final VdbInputField inputFieldTotalPrice;

  @NonNull
  public final VdbTextWidget txtDiscountLabel;

  @NonNull
  public final VdbTextWidget txtPricePerCaratLabel;

  @NonNull
  public final VdbTextWidget txtTotalPriceLabel;

  private EditBidParamsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButtonClose, @NonNull VdbButtonWidget confirmBid,
      @NonNull VdbInputField inputFieldDiscount, @NonNull VdbInputField inputFieldPricePerCarat,
      @NonNull VdbInputField inputFieldTotalPrice, @NonNull VdbTextWidget txtDiscountLabel,
      @NonNull VdbTextWidget txtPricePerCaratLabel, @NonNull VdbTextWidget txtTotalPriceLabel) {
    this.rootView = rootView;
    this.closeButtonClose = closeButtonClose;
    this.confirmBid = confirmBid;
    this.inputFieldDiscount = inputFieldDiscount;
    this.inputFieldPricePerCarat = inputFieldPricePerCarat;
    this.inputFieldTotalPrice = inputFieldTotalPrice;
    this.txtDiscountLabel = txtDiscountLabel;
    this.txtPricePerCaratLabel = txtPricePerCaratLabel;
    this.txtTotalPriceLabel = txtTotalPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBidParamsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout file are not
    // resolved against any container, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBidParamsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; the tree joins parent solely through the
    // addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_bid_params_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBidParamsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The lookups run top to bottom, and each one overwrites id before searching, which lets the
      // code after the block report exactly which child was missing.
      // ViewBindings.findChildViewById searches below rootView, never rootView itself.
      id = R.id.close_button_close;
      ImageView closeButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonClose == null) {
        break missingId;
      }

      id = R.id.confirm_bid;
      VdbButtonWidget confirmBid = ViewBindings.findChildViewById(rootView, id);
      if (confirmBid == null) {
        break missingId;
      }

      id = R.id.input_field_discount;
      VdbInputField inputFieldDiscount = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldDiscount == null) {
        break missingId;
      }

      id = R.id.input_field_price_per_carat;
      VdbInputField inputFieldPricePerCarat = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldPricePerCarat == null) {
        break missingId;
      }

      id = R.id.input_field_total_price;
      VdbInputField inputFieldTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldTotalPrice == null) {
        break missingId;
      }

      id = R.id.txt_discount_label;
      VdbTextWidget txtDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountLabel == null) {
        break missingId;
      }

      id = R.id.txt_price_per_carat_label;
      VdbTextWidget txtPricePerCaratLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePerCaratLabel == null) {
        break missingId;
      }

      id = R.id.txt_total_price_label;
      VdbTextWidget txtTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPriceLabel == null) {
        break missingId;
      }

      // This cast is reached only after all eight children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new EditBidParamsLayoutBinding((ConstraintLayout) rootView, closeButtonClose,
          confirmBid, inputFieldDiscount, inputFieldPricePerCarat, inputFieldTotalPrice,
          txtDiscountLabel, txtPricePerCaratLabel, txtTotalPriceLabel);
    }
    // Example: if confirm_bid is absent, id still holds R.id.confirm_bid when the block is left,
    // getResourceName turns it into a name of the form package:id/confirm_bid, and the six
    // remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
