/*
 * Binds the layout_item_exhibitor layout, a ConstraintLayout row showing an arrow icon, a supplier
 * name and a location text, to typed fields. Callers inflate it, optionally into a parent, or bind
 * an existing view. bind finds the three descendants by id and uses the root itself as
 * supplierContainer, so that field and getRoot() are the same view.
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

public final class LayoutItemExhibitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  /**
   * Same object as rootView, so anything set on it, such as listeners or padding, applies to the
   * whole row.
   */
  @NonNull
  public final ConstraintLayout supplierContainer;

  @NonNull
  public final VdbTextWidget supplierName;

  @NonNull
  public final VdbTextWidget textWidgetLocation;

  private LayoutItemExhibitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewArrow, @NonNull ConstraintLayout supplierContainer,
      @NonNull VdbTextWidget supplierName, @NonNull VdbTextWidget textWidgetLocation) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.supplierContainer = supplierContainer;
    this.supplierName = supplierName;
    this.textWidgetLocation = textWidgetLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemExhibitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given, but is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_exhibitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemExhibitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_arrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, after the arrow lookup succeeds, so a
      // missing image_view_arrow is reported before this cast can fail.
      ConstraintLayout supplierContainer = (ConstraintLayout) rootView;

      id = R.id.supplier_name;
      VdbTextWidget supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.text_widget_location;
      VdbTextWidget textWidgetLocation = ViewBindings.findChildViewById(rootView, id);
      if (textWidgetLocation == null) {
        break missingId;
      }

      return new LayoutItemExhibitorBinding((ConstraintLayout) rootView, imageViewArrow,
          supplierContainer, supplierName, textWidgetLocation);
    }
    // Only reached through a break; id then holds image_view_arrow, supplier_name or
    // text_widget_location, whichever was first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
