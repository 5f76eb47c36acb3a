/*
 * Binds the bulk request list layout to thirteen typed, final fields, one of which is the
 * ConstraintLayout root itself. inflate builds the tree from the layout resource and passes it to
 * bind, and bind can also take a tree inflated elsewhere. bind checks twelve children by id in a
 * fixed order and throws on the first one missing, so an instance exists only when all of them
 * were found. Compared with the initiate layout it binds a checkbox button, a redirection icon and
 * a request status text in place of an edit button.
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
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BmhBulkRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout bulkRequestItemView;

  @NonNull
  public final VdbButtonWidget checkboxButton;

  @NonNull
  public final VdbCustomInfoLayout customInfoLayout;

  @NonNull
  public final InfoWidget infoComments;

  @NonNull
  public final VdbTextWidget labelListed;

  @NonNull
  public final VdbTextWidget labelOffer;

  @NonNull
  public final LinearLayout linearStockNumber;

  @NonNull
  public final VdbCustomInfoLayout offerCustomInfoLayout;

  @NonNull
  public final ImageView redirectionIcon;

  @NonNull
  public final VdbTextWidget requestStatus;

  @NonNull
  public final InfoWidget stockNumber;

  @NonNull
  public final VdbTextWidget subTitle;

  @NonNull
  public final VdbTextWidget title;

  private BmhBulkRequestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bulkRequestItemView, @NonNull VdbButtonWidget checkboxButton,
      @NonNull VdbCustomInfoLayout customInfoLayout, @NonNull InfoWidget infoComments,
      @NonNull VdbTextWidget labelListed, @NonNull VdbTextWidget labelOffer,
      @NonNull LinearLayout linearStockNumber,
      @NonNull VdbCustomInfoLayout offerCustomInfoLayout, @NonNull ImageView redirectionIcon,
      @NonNull VdbTextWidget requestStatus, @NonNull InfoWidget stockNumber,
      @NonNull VdbTextWidget subTitle, @NonNull VdbTextWidget title) {
    this.rootView = rootView;
    this.bulkRequestItemView = bulkRequestItemView;
    this.checkboxButton = checkboxButton;
    this.customInfoLayout = customInfoLayout;
    this.infoComments = infoComments;
    this.labelListed = labelListed;
    this.labelOffer = labelOffer;
    this.linearStockNumber = linearStockNumber;
    this.offerCustomInfoLayout = offerCustomInfoLayout;
    this.redirectionIcon = redirectionIcon;
    this.requestStatus = requestStatus;
    this.stockNumber = stockNumber;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmhBulkRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmhBulkRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the tree; parent is passed only so it can build layout params
    // for the root, and attaching is done once below when asked.
    View root = inflater.inflate(R.layout.bmh_bulk_request_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmhBulkRequestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any child
      // is looked up.
      ConstraintLayout bulkRequestItemView = (ConstraintLayout) rootView;

      // The order of these lookups decides which id the exception names when more than one child
      // is missing.
      id = R.id.checkbox_button;
      VdbButtonWidget checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.custom_info_layout;
      VdbCustomInfoLayout customInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customInfoLayout == null) {
        break missingId;
      }

      id = R.id.info_comments;
      InfoWidget infoComments = ViewBindings.findChildViewById(rootView, id);
      if (infoComments == null) {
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

      id = R.id.linear_stock_number;
      LinearLayout linearStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearStockNumber == null) {
        break missingId;
      }

      id = R.id.offer_custom_info_layout;
      VdbCustomInfoLayout offerCustomInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerCustomInfoLayout == null) {
        break missingId;
      }

      // Plain ImageView, unlike the custom widgets around it.
      id = R.id.redirection_icon;
      ImageView redirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (redirectionIcon == null) {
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

      // rootView and bulkRequestItemView receive the same object, so either field reaches the
      // root.
      return new BmhBulkRequestLayoutBinding((ConstraintLayout) rootView, bulkRequestItemView,
          checkboxButton, customInfoLayout, infoComments, labelListed, labelOffer,
          linearStockNumber, offerCustomInfoLayout, redirectionIcon, requestStatus, stockNumber,
          subTitle, title);
    }
    // For example, if request_status is absent, id still equals R.id.request_status on leaving the
    // block, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
