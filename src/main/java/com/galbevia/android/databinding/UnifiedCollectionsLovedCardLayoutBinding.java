/*
 * Wraps one inflated unified_collections_loved_card_layout tree and exposes seven child views as
 * final fields beside its VdbCustomLinearLayout root. Either inflate overload builds the tree from
 * the layout and hands it to bind. bind finds each child by id and throws naming the first one
 * absent; otherwise it passes them all to the private constructor. After that the binding only
 * holds references.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbTextWidget;

/** The view binding for unified_collections_loved_card_layout.xml. */
public final class UnifiedCollectionsLovedCardLayoutBinding implements ViewBinding {
  /**
   * The root view itself, cast in bind only after every lookup has succeeded; getRoot returns it.
   */
  @NonNull
  private final VdbCustomLinearLayout rootView;

  @NonNull
  public final ImageView availabilityDot;

  /**
   * Bound as a plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View collectionFooterPadding;

  @NonNull
  public final VdbTextWidget collectionsDiamondDesc;

  @NonNull
  public final ImageView collectionsDiamondImage;

  @NonNull
  public final VdbTextWidget collectionsDiamondPrice;

  @NonNull
  public final RelativeLayout diamondItem;

  @NonNull
  public final VdbButtonWidget lovedCheckBox;

  /**
   * Private; bind is its only caller and passes it views already checked for null.
   */
  private UnifiedCollectionsLovedCardLayoutBinding(@NonNull VdbCustomLinearLayout rootView,
      @NonNull ImageView availabilityDot, @NonNull View collectionFooterPadding,
      @NonNull VdbTextWidget collectionsDiamondDesc, @NonNull ImageView collectionsDiamondImage,
      @NonNull VdbTextWidget collectionsDiamondPrice, @NonNull RelativeLayout diamondItem,
      @NonNull VdbButtonWidget lovedCheckBox) {
    this.rootView = rootView;
    this.availabilityDot = availabilityDot;
    this.collectionFooterPadding = collectionFooterPadding;
    this.collectionsDiamondDesc = collectionsDiamondDesc;
    this.collectionsDiamondImage = collectionsDiamondImage;
    this.collectionsDiamondPrice = collectionsDiamondPrice;
    this.diamondItem = diamondItem;
    this.lovedCheckBox = lovedCheckBox;
  }

  @Override
  @NonNull
  public VdbCustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCollectionsLovedCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, using parent only for layout params, then adds the root when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static UnifiedCollectionsLovedCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_collections_loved_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order listed. With collections_diamond_image and loved_check_box both
   * missing, the break comes at collections_diamond_image, so only that name reaches the message
   * and loved_check_box is never looked up.
   */
  @NonNull
  public static UnifiedCollectionsLovedCardLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.availability_dot;
      ImageView availabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDot == null) {
        break missingId;
      }

      id = R.id.collection_footer_padding;
      View collectionFooterPadding = ViewBindings.findChildViewById(rootView, id);
      if (collectionFooterPadding == null) {
        break missingId;
      }

      id = R.id.collections_diamond_desc;
      VdbTextWidget collectionsDiamondDesc = ViewBindings.findChildViewById(rootView, id);
      if (collectionsDiamondDesc == null) {
        break missingId;
      }

      id = R.id.collections_diamond_image;
      ImageView collectionsDiamondImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionsDiamondImage == null) {
        break missingId;
      }

      id = R.id.collections_diamond_price;
      VdbTextWidget collectionsDiamondPrice = ViewBindings.findChildViewById(rootView, id);
      if (collectionsDiamondPrice == null) {
        break missingId;
      }

      id = R.id.diamond_item;
      RelativeLayout diamondItem = ViewBindings.findChildViewById(rootView, id);
      if (diamondItem == null) {
        break missingId;
      }

      id = R.id.loved_check_box;
      VdbButtonWidget lovedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lovedCheckBox == null) {
        break missingId;
      }

      // Cast only after all seven views are found, so a root of another type that has every child
      // fails with ClassCastException instead of the missing-view error.
      return new UnifiedCollectionsLovedCardLayoutBinding((VdbCustomLinearLayout) rootView,
          availabilityDot, collectionFooterPadding, collectionsDiamondDesc, collectionsDiamondImage,
          collectionsDiamondPrice, diamondItem, lovedCheckBox);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
