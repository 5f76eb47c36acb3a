/*
 * Binds a product definition item, a ConstraintLayout root holding a button widget and a name
 * text. Unlike the snake_case IDs in neighbouring bindings, it looks up the camelCase IDs
 * productImageWidget and productName, which must both exist in the layout.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ProductDefinitionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget productImageWidget;

  @NonNull
  public final VdbTextWidget productName;

  private ProductDefinitionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget productImageWidget, @NonNull VdbTextWidget productName) {
    this.rootView = rootView;
    this.productImageWidget = productImageWidget;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDefinitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDefinitionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that addView below does the attaching. parent still shapes the
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_definition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDefinitionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The button widget is checked first, so a layout missing both children reports
      // productImageWidget.
      id = R.id.productImageWidget;
      VdbButtonWidget productImageWidget = ViewBindings.findChildViewById(rootView, id);
      if (productImageWidget == null) {
        break missingId;
      }

      id = R.id.productName;
      VdbTextWidget productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Both children were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ProductDefinitionLayoutBinding((ConstraintLayout) rootView, productImageWidget,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
