/*
 * Binds the collections_loved_card_layout resource: a VdbCustomLinearLayout root containing two
 * ImageViews, a plain View, two VdbTextWidget labels, a RelativeLayout and a VdbButtonWidget.
 * inflate turns the resource into views and calls bind. bind finds seven child ids in turn and
 * throws NullPointerException naming the first one that is absent. The result exposes every child
 * as a non-null public final field, so callers fill the card's text and images through the fields
 * rather than through findViewById.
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

public final class CollectionsLovedCardLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbCustomLinearLayout rootView;

  @NonNull
  public final ImageView availabilityDot;

  /**
   * This field is typed as plain View because bind looks it up as View, so a view of any class
   * with this id satisfies it.
   */
  @NonNull
  public final View collectionFooterPadding;

  @NonNull
  public final VdbTextWidget collectionsDiamondDesc;

  @NonNull
  public final ImageView collectionsDiamondImage;

  @NonNull
  public final VdbTextWidget collectionsDiamondPrice;

  /**
   * This RelativeLayout is found by id below the root, so it is a descendant container, not the
   * root itself.
   */
  @NonNull
  public final RelativeLayout diamondItem;

  @NonNull
  public final VdbButtonWidget lovedCheckBox;

  private CollectionsLovedCardLayoutBinding(@NonNull VdbCustomLinearLayout rootView,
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
  public static CollectionsLovedCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the returned card is unattached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsLovedCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching is left to the attachToParent branch, which
    // calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.collections_loved_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsLovedCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order. With availability_dot and collection_footer_padding
    // present but collections_diamond_desc absent, the break leaves id at
    // R.id.collections_diamond_desc.
    missingId: {
      id = R.id.availability_dot;
      ImageView availabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDot == null) {
        break missingId;
      }

      id = R.id.collection_footer_padding;
      // Because the requested type is View, this lookup can fail only by absence, never by a class
      // mismatch.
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

      // The constructor is private, so the returns in this class's bind and inflate methods are
      // the only way an instance is created.
      return new CollectionsLovedCardLayoutBinding((VdbCustomLinearLayout) rootView, availabilityDot,
          collectionFooterPadding, collectionsDiamondDesc, collectionsDiamondImage,
          collectionsDiamondPrice, diamondItem, lovedCheckBox);
    }
    // The message is built from whichever id was last assigned in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
