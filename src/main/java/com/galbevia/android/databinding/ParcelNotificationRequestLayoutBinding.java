/*
 * Binds the parcel notification request layout to typed public fields. The root is a
 * ConstraintLayout, and the layout has twenty-one named views: twenty are found by id, and the
 * root itself is exposed as bulkRequestItemView. Quantity, total carat and estimated price each
 * appear as a key widget and a value widget, alongside title, status, stock number, comments and
 * icon views. Callers either inflate through one of the two inflate methods, both of which end in
 * bind, or call bind on a root they already have. bind checks every id in a fixed order, so every
 * field is non-null once an instance exists.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ParcelNotificationRequestLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as bulkRequestItemView; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView availabilityDot;

  /**
   * This is the root itself, taken by a cast in bind rather than found by id. Anything set on it,
   * such as visibility or listeners, applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout bulkRequestItemView;

  @NonNull
  public final VdbButtonWidget checkboxButton;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout estimatedPriceLayout;

  @NonNull
  public final InfoWidget infoComments;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final ImageView redirectionIcon;

  @NonNull
  public final RelativeLayout relDataLayout;

  @NonNull
  public final VdbTextWidget requestStatus;

  @NonNull
  public final InfoWidget stockNumber;

  @NonNull
  public final VdbTextWidget subTitle;

  @NonNull
  public final VdbTextWidget title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final LinearLayout totalCaratLayout;

  /**
   * Each key widget has its own value widget, and the two are found separately, so a layout that
   * lacks either half of a pair fails bind.
   */
  @NonNull
  public final VdbTextWidget txtRequestedQuantityKey;

  @NonNull
  public final VdbTextWidget txtRequestedQuantityValue;

  @NonNull
  public final VdbTextWidget txtRequestedTotalCaratKey;

  @NonNull
  public final VdbTextWidget txtRequestedTotalCaratValue;

  @NonNull
  public final VdbTextWidget txtTotalEstimatedPriceKey;

  @NonNull
  public final VdbTextWidget txtTotalEstimatedPriceValue;

  /**
   * Private, so the only way to build an instance is bind, after all twenty lookups have
   * succeeded.
   */
  private ParcelNotificationRequestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView availabilityDot, @NonNull ConstraintLayout bulkRequestItemView,
      @NonNull VdbButtonWidget checkboxButton, @NonNull LinearLayout dataLayout,
      @NonNull LinearLayout estimatedPriceLayout, @NonNull InfoWidget infoComments,
      @NonNull LinearLayout quantityLayout, @NonNull ImageView redirectionIcon,
      @NonNull RelativeLayout relDataLayout, @NonNull VdbTextWidget requestStatus,
      @NonNull InfoWidget stockNumber, @NonNull VdbTextWidget subTitle, @NonNull VdbTextWidget title,
      @NonNull LinearLayout titleContainer, @NonNull LinearLayout totalCaratLayout,
      @NonNull VdbTextWidget txtRequestedQuantityKey,
      @NonNull VdbTextWidget txtRequestedQuantityValue,
      @NonNull VdbTextWidget txtRequestedTotalCaratKey,
      @NonNull VdbTextWidget txtRequestedTotalCaratValue,
      @NonNull VdbTextWidget txtTotalEstimatedPriceKey,
      @NonNull VdbTextWidget txtTotalEstimatedPriceValue) {
    this.rootView = rootView;
    this.availabilityDot = availabilityDot;
    this.bulkRequestItemView = bulkRequestItemView;
    this.checkboxButton = checkboxButton;
    this.dataLayout = dataLayout;
    this.estimatedPriceLayout = estimatedPriceLayout;
    this.infoComments = infoComments;
    this.quantityLayout = quantityLayout;
    this.redirectionIcon = redirectionIcon;
    this.relDataLayout = relDataLayout;
    this.requestStatus = requestStatus;
    this.stockNumber = stockNumber;
    this.subTitle = subTitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.totalCaratLayout = totalCaratLayout;
    this.txtRequestedQuantityKey = txtRequestedQuantityKey;
    this.txtRequestedQuantityValue = txtRequestedQuantityValue;
    this.txtRequestedTotalCaratKey = txtRequestedTotalCaratKey;
    this.txtRequestedTotalCaratValue = txtRequestedTotalCaratValue;
    this.txtTotalEstimatedPriceKey = txtTotalEstimatedPriceKey;
    this.txtTotalEstimatedPriceValue = txtTotalEstimatedPriceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParcelNotificationRequestLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_
    // attributes on the layout file's root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParcelNotificationRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than
    // parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.parcel_notification_request_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is attached before bind runs, so a failing lookup throws while the view is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ParcelNotificationRequestLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The lookup order fixes which failure is seen. If the root is not a ConstraintLayout,
    // availability_dot is found first and then the cast below throws ClassCastException, before
    // checkbox_button is ever looked up.
    missingId: {
      id = R.id.availability_dot;
      // findChildViewById searches only the views under rootView. Its result is cast to ImageView
      // here, so a view with this id but an unrelated class throws ClassCastException instead of
      // returning null.
      ImageView availabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDot == null) {
        break missingId;
      }

      // The root is taken by casting instead of a lookup, because findChildViewById never returns
      // rootView itself. No id is set for this step, since a failure here throws
      // ClassCastException rather than breaking out.
      ConstraintLayout bulkRequestItemView = (ConstraintLayout) rootView;

      id = R.id.checkbox_button;
      VdbButtonWidget checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.estimated_price_layout;
      LinearLayout estimatedPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPriceLayout == null) {
        break missingId;
      }

      id = R.id.info_comments;
      InfoWidget infoComments = ViewBindings.findChildViewById(rootView, id);
      if (infoComments == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.redirection_icon;
      ImageView redirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (redirectionIcon == null) {
        break missingId;
      }

      id = R.id.rel_data_layout;
      RelativeLayout relDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (relDataLayout == null) {
        break missingId;
      }

      id = R.id.request_status;
      VdbTextWidget requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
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

      id = R.id.total_carat_layout;
      LinearLayout totalCaratLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalCaratLayout == null) {
        break missingId;
      }

      id = R.id.txt_requested_quantity_key;
      VdbTextWidget txtRequestedQuantityKey = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedQuantityKey == null) {
        break missingId;
      }

      id = R.id.txt_requested_quantity_value;
      VdbTextWidget txtRequestedQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedQuantityValue == null) {
        break missingId;
      }

      id = R.id.txt_requested_total_carat_key;
      VdbTextWidget txtRequestedTotalCaratKey = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedTotalCaratKey == null) {
        break missingId;
      }

      id = R.id.txt_requested_total_carat_value;
      VdbTextWidget txtRequestedTotalCaratValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedTotalCaratValue == null) {
        break missingId;
      }

      id = R.id.txt_total_estimated_price_key;
      VdbTextWidget txtTotalEstimatedPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEstimatedPriceKey == null) {
        break missingId;
      }

      id = R.id.txt_total_estimated_price_value;
      VdbTextWidget txtTotalEstimatedPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEstimatedPriceValue == null) {
        break missingId;
      }

      // This cast repeats the earlier one and cannot fail at this point, because a root that is
      // not a ConstraintLayout has already thrown at that first cast.
      return new ParcelNotificationRequestLayoutBinding((ConstraintLayout) rootView,
          availabilityDot, bulkRequestItemView, checkboxButton, dataLayout, estimatedPriceLayout,
          infoComments, quantityLayout, redirectionIcon, relDataLayout, requestStatus, stockNumber,
          subTitle, title, titleContainer, totalCaratLayout, txtRequestedQuantityKey,
          txtRequestedQuantityValue, txtRequestedTotalCaratKey, txtRequestedTotalCaratValue,
          txtTotalEstimatedPriceKey, txtTotalEstimatedPriceValue);
    }
    // Example: if only txt_total_estimated_price_value is missing, the first nineteen lookups
    // succeed, id holds that last id, and the message names it in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
