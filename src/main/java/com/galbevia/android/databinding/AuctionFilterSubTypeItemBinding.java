/*
 * Binds one filter sub-type row with a ConstraintLayout root: a value text, a selection image and
 * a separator. inflate creates the row and bind finds the three children in order, stopping at the
 * first one absent with a NullPointerException that carries its resource name.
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

public final class AuctionFilterSubTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbTextWidget filterValueTextWidget;

  @NonNull
  public final ImageView imageSelected;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View lineSeparator;

  private AuctionFilterSubTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbTextWidget filterValueTextWidget, @NonNull ImageView imageSelected,
      @NonNull View lineSeparator) {
    this.rootView = rootView;
    this.filterValueTextWidget = filterValueTextWidget;
    this.imageSelected = imageSelected;
    this.lineSeparator = lineSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionFilterSubTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionFilterSubTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.auction_filter_sub_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionFilterSubTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is written before each search, a break leaves it naming the first missing
      // child. For example, if image_selected is missing, line_separator is never searched and the
      // message names image_selected.
      id = R.id.filter_value_text_widget;
      VdbTextWidget filterValueTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterValueTextWidget == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
      return new AuctionFilterSubTypeItemBinding((ConstraintLayout) rootView,
          filterValueTextWidget, imageSelected, lineSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
