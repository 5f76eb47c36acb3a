/*
 * Wraps one inflated unified_collections_card_layout tree with a VdbCustomLinearLayout root and
 * exposes five of its child views as final fields. Inflation always ends in bind, which looks up
 * each child by id in a fixed order and throws on the first one missing. Otherwise bind builds the
 * binding through the private constructor, and the binding keeps nothing beyond these references.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbTextWidget;

/** The view binding for unified_collections_card_layout.xml. */
public final class UnifiedCollectionsCardLayoutBinding implements ViewBinding {
  /**
   * The view bind was given, cast to VdbCustomLinearLayout rather than searched for by id; getRoot
   * returns it.
   */
  @NonNull
  private final VdbCustomLinearLayout rootView;

  @NonNull
  public final VdbButtonWidget collectionDeleteButton;

  @NonNull
  public final VdbButtonWidget collectionEyeButton;

  @NonNull
  public final VdbButtonWidget collectionOptions;

  @NonNull
  public final VdbTextWidget collectionsDiamondDesc;

  @NonNull
  public final VdbTextWidget collectionsDiamondQuantity;

  private UnifiedCollectionsCardLayoutBinding(@NonNull VdbCustomLinearLayout rootView,
      @NonNull VdbButtonWidget collectionDeleteButton,
      @NonNull VdbButtonWidget collectionEyeButton, @NonNull VdbButtonWidget collectionOptions,
      @NonNull VdbTextWidget collectionsDiamondDesc,
      @NonNull VdbTextWidget collectionsDiamondQuantity) {
    this.rootView = rootView;
    this.collectionDeleteButton = collectionDeleteButton;
    this.collectionEyeButton = collectionEyeButton;
    this.collectionOptions = collectionOptions;
    this.collectionsDiamondDesc = collectionsDiamondDesc;
    this.collectionsDiamondQuantity = collectionsDiamondQuantity;
  }

  @Override
  @NonNull
  public VdbCustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCollectionsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attachToParent is true, so parent only supplies layout
   * params; the root is then added by hand, which needs parent to be non-null.
   */
  @NonNull
  public static UnifiedCollectionsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_collections_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches children in the order delete button, eye button, options, description, quantity. If
   * the eye button and quantity are both absent, id stops at collection_eye_button, and that is
   * the name reported.
   */
  @NonNull
  public static UnifiedCollectionsCardLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.collection_delete_button;
      VdbButtonWidget collectionDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionDeleteButton == null) {
        break missingId;
      }

      id = R.id.collection_eye_button;
      VdbButtonWidget collectionEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionEyeButton == null) {
        break missingId;
      }

      id = R.id.collection_options;
      VdbButtonWidget collectionOptions = ViewBindings.findChildViewById(rootView, id);
      if (collectionOptions == null) {
        break missingId;
      }

      id = R.id.collections_diamond_desc;
      VdbTextWidget collectionsDiamondDesc = ViewBindings.findChildViewById(rootView, id);
      if (collectionsDiamondDesc == null) {
        break missingId;
      }

      id = R.id.collections_diamond_quantity;
      VdbTextWidget collectionsDiamondQuantity = ViewBindings.findChildViewById(rootView, id);
      if (collectionsDiamondQuantity == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a wrong root type with a missing
      // child reports the missing id rather than a ClassCastException.
      return new UnifiedCollectionsCardLayoutBinding((VdbCustomLinearLayout) rootView,
          collectionDeleteButton, collectionEyeButton, collectionOptions, collectionsDiamondDesc,
          collectionsDiamondQuantity);
    }
    // getResourceName gives the package:type/entry form of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
