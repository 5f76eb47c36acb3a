/*
 * Binds an options bottom sheet: a ConstraintLayout root, also exposed as
 * fragmentHistoryMenuBottom, holding three icon and text pairs for sharing, viewing details and
 * adding to a cart. Both inflate overloads end in bind, which checks six children by id in field
 * order and builds the binding only when all are found; the first absent one is named in the
 * thrown exception.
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
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view binding class for a {@link ViewBinding} layout resource. Used by <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> to access the views defined in the layout.
 */
@SuppressWarnings("all")
public final class OptionBottomSheetDialogBinding implements ViewBinding {
  /**
   * Same object as fragmentHistoryMenuBottom, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbTextWidget actionShare;

  @NonNull
  public final VdbTextWidget actionViewDetails;

  @NonNull
  public final ConstraintLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageViewAddToCart;

  @NonNull
  public final VdbTextWidget txtAddToCart;

  @NonNull
  public final ImageView viewDetails;

  private OptionBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbTextWidget actionShare, @NonNull VdbTextWidget actionViewDetails,
      @NonNull ConstraintLayout fragmentHistoryMenuBottom, @NonNull ImageView imageShare,
      @NonNull ImageView imageViewAddToCart, @NonNull VdbTextWidget txtAddToCart,
      @NonNull ImageView viewDetails) {
    this.rootView = rootView;
    this.actionShare = actionShare;
    this.actionViewDetails = actionViewDetails;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.imageShare = imageShare;
    this.imageViewAddToCart = imageViewAddToCart;
    this.txtAddToCart = txtAddToCart;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.option_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBottomSheetDialogBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent the message names the
      // earliest, for example action_share ahead of image_share.
      id = R.id.action_share;
      VdbTextWidget actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.action_view_details;
      VdbTextWidget actionViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (actionViewDetails == null) {
        break missingId;
      }

      // This cast runs after two lookups, so a root that is not a ConstraintLayout but lacks
      // action_share reports that id instead of a ClassCastException.
      ConstraintLayout fragmentHistoryMenuBottom = (ConstraintLayout) rootView;

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_view_add_to_cart;
      ImageView imageViewAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddToCart == null) {
        break missingId;
      }

      id = R.id.txt_add_to_cart;
      VdbTextWidget txtAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToCart == null) {
        break missingId;
      }

      id = R.id.view_details;
      ImageView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as fragmentHistoryMenuBottom.
      return new OptionBottomSheetDialogBinding((ConstraintLayout) rootView, actionShare,
          actionViewDetails, fragmentHistoryMenuBottom, imageShare, imageViewAddToCart,
          txtAddToCart, viewDetails);
    }
    // For example, if only view_details is missing, the five earlier lookups pass, id ends as
    // R.id.view_details and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
