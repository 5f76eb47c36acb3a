/*
 * Binds a single auction result item. A RelativeLayout root holds buttons, image views,
 * containers, a progress bar and two text views. inflate builds the tree from
 * R.layout.auction_result_item_layout and passes the root to bind. bind resolves ten required
 * children by id in a fixed order and stores them with the root in final fields. The first missing
 * child ends binding with a NullPointerException naming its id, so a returned binding never has a
 * null field.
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
import com.galbevia.android.controllers.HeartStyleImageView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AuctionResultItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts it to RelativeLayout, so another
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget addToBulkListButton;

  @NonNull
  public final ImageView availabilityDot;

  @NonNull
  public final ImageView deleteFromCollectionButton;

  @NonNull
  public final RelativeLayout detailImageContainer;

  @NonNull
  public final RelativeLayout extraInfoContainer;

  @NonNull
  public final HeartStyleImageView favoriteImage;

  @NonNull
  public final VdbProgressBar imageProgress;

  @NonNull
  public final VdbTextWidget itemDescription;

  @NonNull
  public final VdbTextWidget itemPriceTextview;

  @NonNull
  public final ImageView searchResultImage;

  /**
   * Private, so instances come only from bind, after all ten children have been found non-null.
   */
  private AuctionResultItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget addToBulkListButton, @NonNull ImageView availabilityDot,
      @NonNull ImageView deleteFromCollectionButton, @NonNull RelativeLayout detailImageContainer,
      @NonNull RelativeLayout extraInfoContainer, @NonNull HeartStyleImageView favoriteImage,
      @NonNull VdbProgressBar imageProgress, @NonNull VdbTextWidget itemDescription,
      @NonNull VdbTextWidget itemPriceTextview, @NonNull ImageView searchResultImage) {
    this.rootView = rootView;
    this.addToBulkListButton = addToBulkListButton;
    this.availabilityDot = availabilityDot;
    this.deleteFromCollectionButton = deleteFromCollectionButton;
    this.detailImageContainer = detailImageContainer;
    this.extraInfoContainer = extraInfoContainer;
    this.favoriteImage = favoriteImage;
    this.imageProgress = imageProgress;
    this.itemDescription = itemDescription;
    this.itemPriceTextview = itemPriceTextview;
    this.searchResultImage = searchResultImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns this layout's root instead of the parent. The parent is
    // still used to create the root's layout params.
    View root = inflater.inflate(R.layout.auction_result_item_layout, parent, false);
    // Attaching happens only after inflation, and requires a non-null parent, otherwise addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionResultItemLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds that view's id for the
    // error message.
    int id;
    // Every null lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. Because lookups run top to bottom, if both availability_dot and
    // item_description are absent, only availability_dot is reported and item_description is never
    // searched.
    missingId: {
      id = R.id.add_to_bulk_list_button;
      VdbButtonWidget addToBulkListButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBulkListButton == null) {
        break missingId;
      }

      id = R.id.availability_dot;
      ImageView availabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDot == null) {
        break missingId;
      }

      id = R.id.delete_from_collection_button;
      ImageView deleteFromCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromCollectionButton == null) {
        break missingId;
      }

      id = R.id.detail_image_container;
      RelativeLayout detailImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailImageContainer == null) {
        break missingId;
      }

      id = R.id.extra_info_container;
      RelativeLayout extraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoContainer == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      // findChildViewById returns the generic view type. A view with this id that is not a
      // HeartStyleImageView fails on assignment with a ClassCastException rather than being
      // reported as missing.
      HeartStyleImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.image_progress;
      // The same applies here: a view with image_progress that is not a VdbProgressBar throws a
      // ClassCastException.
      VdbProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.item_description;
      VdbTextWidget itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_price_textview;
      VdbTextWidget itemPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTextview == null) {
        break missingId;
      }

      id = R.id.search_result_image;
      ImageView searchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImage == null) {
        break missingId;
      }

      // This point is reached only after all ten lookups succeed. The root cast happens last, so
      // missing children are reported before a wrong root type is.
      return new AuctionResultItemLayoutBinding((RelativeLayout) rootView, addToBulkListButton,
          availabilityDot, deleteFromCollectionButton, detailImageContainer, extraInfoContainer,
          favoriteImage, imageProgress, itemDescription, itemPriceTextview, searchResultImage);
    }
    // Converts the failed numeric id into its resource name, e.g. a missing search_result_image
    // appears by name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view and a null root argument as
    // the same exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
