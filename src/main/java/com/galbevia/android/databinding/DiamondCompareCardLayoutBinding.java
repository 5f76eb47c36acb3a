/*
 * Binds the compare-card layout so callers reach its eight child views as final fields. Both
 * inflate overloads turn the layout resource into a view tree and pass its root to bind, and bind
 * can also wrap a tree inflated elsewhere. bind looks each child up by id in a fixed order and
 * calls the private constructor only once all are found. A missing child ends in a
 * NullPointerException naming its id, and a root of the wrong type fails the cast.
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
import com.galbevia.android.controllers.VdbCustomRelativeLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class DiamondCompareCardLayoutBinding implements ViewBinding {
  /**
   * Private, and handed out through getRoot with the narrower VdbCustomRelativeLayout type instead
   * of plain View.
   */
  @NonNull
  private final VdbCustomRelativeLayout rootView;

  @NonNull
  public final ImageView availabilityDot;

  @NonNull
  public final VdbButtonWidget deleteFromCollectionButton;

  @NonNull
  public final VdbTextWidget description;

  @NonNull
  public final RelativeLayout detailImageContainer;

  @NonNull
  public final RelativeLayout extraInfoContainer;

  @NonNull
  public final HeartStyleImageView favoriteImage;

  @NonNull
  public final VdbProgressBar imageProgress;

  @NonNull
  public final ImageView searchResultImage;

  /**
   * Only bind calls this, after checking each argument for null, so every field holds a found
   * view.
   */
  private DiamondCompareCardLayoutBinding(@NonNull VdbCustomRelativeLayout rootView,
      @NonNull ImageView availabilityDot, @NonNull VdbButtonWidget deleteFromCollectionButton,
      @NonNull VdbTextWidget description, @NonNull RelativeLayout detailImageContainer,
      @NonNull RelativeLayout extraInfoContainer, @NonNull HeartStyleImageView favoriteImage,
      @NonNull VdbProgressBar imageProgress, @NonNull ImageView searchResultImage) {
    this.rootView = rootView;
    this.availabilityDot = availabilityDot;
    this.deleteFromCollectionButton = deleteFromCollectionButton;
    this.description = description;
    this.detailImageContainer = detailImageContainer;
    this.extraInfoContainer = extraInfoContainer;
    this.favoriteImage = favoriteImage;
    this.imageProgress = imageProgress;
    this.searchResultImage = searchResultImage;
  }

  @Override
  @NonNull
  public VdbCustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondCompareCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondCompareCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params, while adding
    // the view is left to the step below; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.diamond_compare_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondCompareCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if the first five lookups succeed but favorite_image is absent, id still holds
    // R.id.favorite_image when the break lands below. findChildViewById searches only the root's
    // children, so a root that is not a ViewGroup fails on the first id, availability_dot.
    missingId: {
      id = R.id.availability_dot;
      ImageView availabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDot == null) {
        break missingId;
      }

      id = R.id.delete_from_collection_button;
      VdbButtonWidget deleteFromCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromCollectionButton == null) {
        break missingId;
      }

      id = R.id.description;
      VdbTextWidget description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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
      HeartStyleImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.image_progress;
      VdbProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.search_result_image;
      ImageView searchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a VdbCustomRelativeLayout.
      return new DiamondCompareCardLayoutBinding((VdbCustomRelativeLayout) rootView,
          availabilityDot, deleteFromCollectionButton, description, detailImageContainer,
          extraInfoContainer, favoriteImage, imageProgress, searchResultImage);
    }
    // getResourceName gives a readable name of the form package:id/entry, so the message shows
    // which view the layout lacks rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
