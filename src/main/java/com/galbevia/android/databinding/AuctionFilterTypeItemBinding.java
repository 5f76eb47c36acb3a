/*
 * Binds one filter type row with a ConstraintLayout root, exposing an arrow button, the filter
 * name text, a separator and the selected value text. inflate builds the row and bind checks the
 * four children in sequence, throwing on the first one missing. The constructor is private and the
 * fields are final, so a binding is fixed to one row.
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

public final class AuctionFilterTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget arrowImage;

  @NonNull
  public final VdbTextWidget filterNameTextWidget;

  /**
   * Typed as plain View, so the separator can be any view class without causing a
   * ClassCastException.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final VdbTextWidget selectedValueTextWidget;

  private AuctionFilterTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget arrowImage, @NonNull VdbTextWidget filterNameTextWidget,
      @NonNull View lineSeparator, @NonNull VdbTextWidget selectedValueTextWidget) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.filterNameTextWidget = filterNameTextWidget;
    this.lineSeparator = lineSeparator;
    this.selectedValueTextWidget = selectedValueTextWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionFilterTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionFilterTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; only the conditional below does. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.auction_filter_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionFilterTypeItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the child that was not
    // found.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, a row with arrow_image and
      // filter_name_text_widget but no line_separator reports line_separator, and
      // selected_value_text_widget is left unchecked.
      id = R.id.arrow_image;
      // The found view is cast to VdbButtonWidget on assignment, so a view of another class with
      // this id throws a ClassCastException rather than a missing-view error.
      VdbButtonWidget arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.filter_name_text_widget;
      VdbTextWidget filterNameTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterNameTextWidget == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.selected_value_text_widget;
      VdbTextWidget selectedValueTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (selectedValueTextWidget == null) {
        break missingId;
      }

      return new AuctionFilterTypeItemBinding((ConstraintLayout) rootView, arrowImage,
          filterNameTextWidget, lineSeparator, selectedValueTextWidget);
    }
    // Reached only through a break, and getResourceName converts id into the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
