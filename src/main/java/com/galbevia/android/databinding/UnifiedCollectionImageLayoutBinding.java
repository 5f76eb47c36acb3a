/*
 * Binds the unified_collection_image_layout resource, whose root is a VdbCustomRelativeLayout, by
 * resolving eight children: image views, a description text, two RelativeLayout containers, a
 * progress bar and a VdbButtonWidget. Both inflate overloads build the view tree and pass its root
 * to bind, which looks up each child by id in a fixed order, keeping the current id so a failure
 * can be reported by name. The root is exposed twice, through getRoot() and through parentLayout,
 * both pointing to one object. Any absent child stops binding with a NullPointerException; only a
 * complete set of children yields an instance.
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
import com.galbevia.android.controllers.VdbCustomRelativeLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class UnifiedCollectionImageLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbCustomRelativeLayout rootView;

  @NonNull
  public final ImageView availabilityDot;

  @NonNull
  public final VdbTextWidget collectionsDiamondDesc;

  @NonNull
  public final ImageView collectionsDiamondImage;

  @NonNull
  public final ImageView deleteFromCollectionButton;

  @NonNull
  public final RelativeLayout detailImageContainer;

  @NonNull
  public final RelativeLayout diamondItem;

  @NonNull
  public final VdbProgressBar imageProgress;

  @NonNull
  public final VdbButtonWidget lovedCheckBox;

  /**
   * Not a separate child: bind assigns the root view itself, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final VdbCustomRelativeLayout parentLayout;

  private UnifiedCollectionImageLayoutBinding(@NonNull VdbCustomRelativeLayout rootView,
      @NonNull ImageView availabilityDot, @NonNull VdbTextWidget collectionsDiamondDesc,
      @NonNull ImageView collectionsDiamondImage,
      @NonNull ImageView deleteFromCollectionButton,
      @NonNull RelativeLayout detailImageContainer, @NonNull RelativeLayout diamondItem,
      @NonNull VdbProgressBar imageProgress, @NonNull VdbButtonWidget lovedCheckBox,
      @NonNull VdbCustomRelativeLayout parentLayout) {
    this.rootView = rootView;
    this.availabilityDot = availabilityDot;
    this.collectionsDiamondDesc = collectionsDiamondDesc;
    this.collectionsDiamondImage = collectionsDiamondImage;
    this.deleteFromCollectionButton = deleteFromCollectionButton;
    this.detailImageContainer = detailImageContainer;
    this.diamondItem = diamondItem;
    this.imageProgress = imageProgress;
    this.lovedCheckBox = lovedCheckBox;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public VdbCustomRelativeLayout getRoot() {
    // Returns the root captured in bind, typed as VdbCustomRelativeLayout because bind casts it to
    // that type.
    return rootView;
  }

  @NonNull
  public static UnifiedCollectionImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and the returned tree is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCollectionImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added separately below, so
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.unified_collection_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCollectionImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups run in this order: availability dot, description, image, delete button, detail
    // container, diamond item, progress, loved button; the first null breaks out, so with both the
    // delete button and the progress bar absent, only delete_from_collection_button is named.
    missingId: {
      id = R.id.availability_dot;
      ImageView availabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDot == null) {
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

      id = R.id.delete_from_collection_button;
      ImageView deleteFromCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromCollectionButton == null) {
        break missingId;
      }

      // Both RelativeLayout children are required; a null from either lookup stops binding just as
      // any widget lookup does.
      id = R.id.detail_image_container;
      RelativeLayout detailImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailImageContainer == null) {
        break missingId;
      }

      id = R.id.diamond_item;
      RelativeLayout diamondItem = ViewBindings.findChildViewById(rootView, id);
      if (diamondItem == null) {
        break missingId;
      }

      id = R.id.image_progress;
      VdbProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.loved_check_box;
      VdbButtonWidget lovedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lovedCheckBox == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, after every lookup has passed; a root of another
      // type throws ClassCastException rather than the missing-view error.
      VdbCustomRelativeLayout parentLayout = (VdbCustomRelativeLayout) rootView;

      // The root is cast a second time for rootView, so rootView and parentLayout end up holding
      // the same view.
      return new UnifiedCollectionImageLayoutBinding((VdbCustomRelativeLayout) rootView,
          availabilityDot, collectionsDiamondDesc, collectionsDiamondImage,
          deleteFromCollectionButton, detailImageContainer, diamondItem, imageProgress,
          lovedCheckBox, parentLayout);
    }
    // id still names the lookup that returned null, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
