/*
 * Wraps one inflated request form whose root is a ConstraintLayout, exposing its buttons, input
 * fields, text widgets and containers as final fields so callers reach each child without their
 * own findViewById calls. Both inflate overloads lead into bind. bind looks up every child beneath
 * the root in a fixed order. It then either builds the holder through the private constructor or
 * throws, naming the first id it could not find. Because the constructor is private, every
 * instance comes from bind, so every field refers to a view that was found. The root is held
 * twice, as rootView and as bulkRequestItemView.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BulkParcelRequestInitiateLayoutBinding implements ViewBinding {
  /**
   * The inflated or bound root that getRoot returns; bulkRequestItemView points at the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget addCommentBtn;

  @NonNull
  public final ImageView availabilityDot;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bulkRequestItemView;

  @NonNull
  public final InfoWidget commentsWidget;

  @NonNull
  public final VdbButtonWidget doneBtn;

  @NonNull
  public final VdbInputField infoComments;

  @NonNull
  public final LinearLayout inputFieldsContainer;

  @NonNull
  public final VdbTextWidget labelEstimatedTotalPrice;

  @NonNull
  public final VdbInputField requestedQuantityInputField;

  @NonNull
  public final VdbInputField requestedTotalCaratInputField;

  @NonNull
  public final InfoWidget stockNumber;

  @NonNull
  public final VdbTextWidget subTitle;

  @NonNull
  public final VdbTextWidget title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final VdbTextWidget txtRequestedQuantity;

  @NonNull
  public final VdbTextWidget txtRequestedTotalCarat;

  @NonNull
  public final VdbTextWidget valueEstimatedTotalPrice;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded; it only
   * stores references and checks nothing itself.
   */
  private BulkParcelRequestInitiateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget addCommentBtn, @NonNull ImageView availabilityDot,
      @NonNull ConstraintLayout bulkRequestItemView, @NonNull InfoWidget commentsWidget,
      @NonNull VdbButtonWidget doneBtn, @NonNull VdbInputField infoComments,
      @NonNull LinearLayout inputFieldsContainer, @NonNull VdbTextWidget labelEstimatedTotalPrice,
      @NonNull VdbInputField requestedQuantityInputField,
      @NonNull VdbInputField requestedTotalCaratInputField, @NonNull InfoWidget stockNumber,
      @NonNull VdbTextWidget subTitle, @NonNull VdbTextWidget title,
      @NonNull LinearLayout titleContainer, @NonNull VdbTextWidget txtRequestedQuantity,
      @NonNull VdbTextWidget txtRequestedTotalCarat,
      @NonNull VdbTextWidget valueEstimatedTotalPrice) {
    this.rootView = rootView;
    this.addCommentBtn = addCommentBtn;
    this.availabilityDot = availabilityDot;
    this.bulkRequestItemView = bulkRequestItemView;
    this.commentsWidget = commentsWidget;
    this.doneBtn = doneBtn;
    this.infoComments = infoComments;
    this.inputFieldsContainer = inputFieldsContainer;
    this.labelEstimatedTotalPrice = labelEstimatedTotalPrice;
    this.requestedQuantityInputField = requestedQuantityInputField;
    this.requestedTotalCaratInputField = requestedTotalCaratInputField;
    this.stockNumber = stockNumber;
    this.subTitle = subTitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.txtRequestedQuantity = txtRequestedQuantity;
    this.txtRequestedTotalCarat = txtRequestedTotalCarat;
    this.valueEstimatedTotalPrice = valueEstimatedTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BulkParcelRequestInitiateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, then adds the root by hand when attachToParent
   * is true, so parent must be non-null in that case or addView throws NullPointerException. A
   * non-null parent is still passed to inflate so the root's layout parameters are built for that
   * parent's type.
   */
  @NonNull
  public static BulkParcelRequestInitiateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bulk_parcel_request_initiate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Expects rootView to be the ConstraintLayout inflated from bulk_parcel_request_initiate_layout;
   * any other root class fails the casts with ClassCastException. ViewBindings.findChildViewById
   * searches only beneath the root, so all sixteen ids must be present below it. A found view
   * whose class differs from the field type also fails on assignment with ClassCastException.
   */
  @NonNull
  public static BulkParcelRequestInitiateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if only done_btn is absent, the first three lookups succeed, id is set to
      // R.id.done_btn, the null check breaks out, and the message names done_btn; later ids are
      // never tried.
      id = R.id.add_comment_btn;
      VdbButtonWidget addCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCommentBtn == null) {
        break missingId;
      }

      id = R.id.availability_dot;
      ImageView availabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDot == null) {
        break missingId;
      }

      // Taken as the root itself instead of a lookup, because findChildViewById only searches
      // beneath the root and does not match the root's own id.
      ConstraintLayout bulkRequestItemView = (ConstraintLayout) rootView;

      id = R.id.comments_widget;
      InfoWidget commentsWidget = ViewBindings.findChildViewById(rootView, id);
      if (commentsWidget == null) {
        break missingId;
      }

      id = R.id.done_btn;
      VdbButtonWidget doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.info_comments;
      VdbInputField infoComments = ViewBindings.findChildViewById(rootView, id);
      if (infoComments == null) {
        break missingId;
      }

      id = R.id.input_fields_container;
      LinearLayout inputFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldsContainer == null) {
        break missingId;
      }

      id = R.id.label_estimated_total_price;
      VdbTextWidget labelEstimatedTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelEstimatedTotalPrice == null) {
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

      id = R.id.stock_number;
      InfoWidget stockNumber = ViewBindings.findChildViewById(rootView, id);
      if (stockNumber == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VdbTextWidget subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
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

      id = R.id.value_estimated_total_price;
      VdbTextWidget valueEstimatedTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (valueEstimatedTotalPrice == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again here,
      // giving the same object as bulkRequestItemView.
      return new BulkParcelRequestInitiateLayoutBinding((ConstraintLayout) rootView, addCommentBtn,
          availabilityDot, bulkRequestItemView, commentsWidget, doneBtn, infoComments,
          inputFieldsContainer, labelEstimatedTotalPrice, requestedQuantityInputField,
          requestedTotalCaratInputField, stockNumber, subTitle, title, titleContainer,
          txtRequestedQuantity, txtRequestedTotalCarat, valueEstimatedTotalPrice);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
