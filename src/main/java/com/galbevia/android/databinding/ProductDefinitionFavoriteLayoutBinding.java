/*
 * Binds one favorite product row, a ConstraintLayout root with a button widget, an image, a name
 * text and a selection count text. Either inflate variant leads to bind, which resolves the four
 * children in order and builds the instance only when all are present. Otherwise it throws with
 * the name of the first child it could not find.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ProductDefinitionFavoriteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget checkBox;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final VdbTextWidget productName;

  @NonNull
  public final VdbTextWidget productSelectionCount;

  private ProductDefinitionFavoriteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget checkBox, @NonNull ImageView productImage,
      @NonNull VdbTextWidget productName, @NonNull VdbTextWidget productSelectionCount) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.productImage = productImage;
    this.productName = productName;
    this.productSelectionCount = productSelectionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDefinitionFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDefinitionFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false shapes the layout params for parent; attaching happens next
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.product_definition_favorite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDefinitionFavoriteLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of checks decides which ID is reported: check_box, product_image, product_name,
      // then product_selection_count.
      id = R.id.check_box;
      VdbButtonWidget checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      VdbTextWidget productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_selection_count;
      VdbTextWidget productSelectionCount = ViewBindings.findChildViewById(rootView, id);
      if (productSelectionCount == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ProductDefinitionFavoriteLayoutBinding((ConstraintLayout) rootView, checkBox,
          productImage, productName, productSelectionCount);
    }
    // id still holds the ID of the lookup that broke out, turned into its readable
    // package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
