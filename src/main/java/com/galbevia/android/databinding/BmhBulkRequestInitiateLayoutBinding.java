/*
 * Binds the bulk request initiate layout to eleven typed, final fields, one of which is the
 * ConstraintLayout root itself. inflate builds the tree from the layout resource and passes it to
 * bind, and bind can also take a tree inflated elsewhere. bind checks ten children by id in a
 * fixed order and throws on the first one missing, so an instance exists only when every child was
 * found. The private constructor sets all fields once.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class BmhBulkRequestInitiateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout bulkRequestItemView;

  @NonNull
  public final VdbCustomInfoLayout customInfoLayout;

  @NonNull
  public final VdbButtonWidget editButton;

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
  public final InfoWidget stockNumber;

  @NonNull
  public final VdbTextWidget subTitle;

  @NonNull
  public final VdbTextWidget title;

  private BmhBulkRequestInitiateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bulkRequestItemView, @NonNull VdbCustomInfoLayout customInfoLayout,
      @NonNull VdbButtonWidget editButton, @NonNull InfoWidget infoComments,
      @NonNull VdbTextWidget labelListed, @NonNull VdbTextWidget labelOffer,
      @NonNull LinearLayout linearStockNumber,
      @NonNull VdbCustomInfoLayout offerCustomInfoLayout, @NonNull InfoWidget stockNumber,
      @NonNull VdbTextWidget subTitle, @NonNull VdbTextWidget title) {
    this.rootView = rootView;
    this.bulkRequestItemView = bulkRequestItemView;
    this.customInfoLayout = customInfoLayout;
    this.editButton = editButton;
    this.infoComments = infoComments;
    this.labelListed = labelListed;
    this.labelOffer = labelOffer;
    this.linearStockNumber = linearStockNumber;
    this.offerCustomInfoLayout = offerCustomInfoLayout;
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
  public static BmhBulkRequestInitiateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmhBulkRequestInitiateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching happens at most once, below.
    View root = inflater.inflate(R.layout.bmh_bulk_request_initiate_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path even though it is marked nullable, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmhBulkRequestInitiateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout bulkRequestItemView = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several children are missing only the first of them in
      // this sequence is named in the exception.
      id = R.id.custom_info_layout;
      VdbCustomInfoLayout customInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customInfoLayout == null) {
        break missingId;
      }

      id = R.id.edit_button;
      VdbButtonWidget editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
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

      // The root is passed twice, as rootView and as bulkRequestItemView, so both fields refer to
      // one object.
      return new BmhBulkRequestInitiateLayoutBinding((ConstraintLayout) rootView,
          bulkRequestItemView, customInfoLayout, editButton, infoComments, labelListed, labelOffer,
          linearStockNumber, offerCustomInfoLayout, stockNumber, subTitle, title);
    }
    // If edit_button is missing, for example, id holds R.id.edit_button and getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
