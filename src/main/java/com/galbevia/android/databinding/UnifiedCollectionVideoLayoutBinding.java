/*
 * Wraps one inflated unified_collection_video_layout tree and exposes ten of its views as final
 * fields, so callers reach them without repeated id lookups. Either inflate overload builds the
 * tree from the layout resource and hands it to bind. bind finds each required child by id and
 * throws at the first one absent; otherwise it passes all of them to the private constructor. The
 * binding holds nothing beyond these references.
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
import com.galbevia.android.controllers.VdbTextWidget;

/** The view binding for unified_collection_video_layout.xml. */
public final class UnifiedCollectionVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbCustomRelativeLayout rootView;

  @NonNull
  public final ImageView availabilityDot;

  @NonNull
  public final VdbTextWidget collectionsDiamondDesc;

  @NonNull
  public final ImageView deleteFromCollectionButton;

  @NonNull
  public final RelativeLayout detailVideoContainer;

  @NonNull
  public final RelativeLayout diamondItem;

  @NonNull
  public final VdbButtonWidget lovedCheckBox;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final VdbCustomRelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout searchResultVideo;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout wrapperLayout;

  /**
   * Private so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private UnifiedCollectionVideoLayoutBinding(@NonNull VdbCustomRelativeLayout rootView,
      @NonNull ImageView availabilityDot, @NonNull VdbTextWidget collectionsDiamondDesc,
      @NonNull ImageView deleteFromCollectionButton, @NonNull RelativeLayout detailVideoContainer,
      @NonNull RelativeLayout diamondItem, @NonNull VdbButtonWidget lovedCheckBox,
      @NonNull VdbCustomRelativeLayout parentLayout, @NonNull RelativeLayout searchResultVideo,
      @NonNull View separator, @NonNull RelativeLayout wrapperLayout) {
    this.rootView = rootView;
    this.availabilityDot = availabilityDot;
    this.collectionsDiamondDesc = collectionsDiamondDesc;
    this.deleteFromCollectionButton = deleteFromCollectionButton;
    this.detailVideoContainer = detailVideoContainer;
    this.diamondItem = diamondItem;
    this.lovedCheckBox = lovedCheckBox;
    this.parentLayout = parentLayout;
    this.searchResultVideo = searchResultVideo;
    this.separator = separator;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public VdbCustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCollectionVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent only supplies layout params, then adds the root itself
   * when attachToParent is true; that case needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static UnifiedCollectionVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_collection_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the add, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in the order below. If both diamond_item and wrapper_layout are absent, the block
   * exits at diamond_item, so the message names diamond_item and wrapper_layout is never searched.
   */
  @NonNull
  public static UnifiedCollectionVideoLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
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

      id = R.id.delete_from_collection_button;
      ImageView deleteFromCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromCollectionButton == null) {
        break missingId;
      }

      id = R.id.detail_video_container;
      RelativeLayout detailVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailVideoContainer == null) {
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

      // This cast runs before the last three lookups, so a root that is not a
      // VdbCustomRelativeLayout throws ClassCastException here whether or not those children
      // exist.
      VdbCustomRelativeLayout parentLayout = (VdbCustomRelativeLayout) rootView;

      id = R.id.search_result_video;
      RelativeLayout searchResultVideo = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVideo == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.wrapper_layout;
      RelativeLayout wrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLayout == null) {
        break missingId;
      }

      // Second cast of the same root; it already passed the one above, so it cannot fail here.
      return new UnifiedCollectionVideoLayoutBinding((VdbCustomRelativeLayout) rootView,
          availabilityDot, collectionsDiamondDesc, deleteFromCollectionButton,
          detailVideoContainer, diamondItem, lovedCheckBox, parentLayout, searchResultVideo,
          separator, wrapperLayout);
    }
    // Only reached by a break; getResourceName turns the id it left into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
