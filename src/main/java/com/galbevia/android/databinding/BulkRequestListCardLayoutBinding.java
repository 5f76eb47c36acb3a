/*
 * Binds the bulk_request_list_card_layout resource, a ConstraintLayout card with two
 * VdbButtonWidgets, a VdbCustomInfoLayout, a LinearLayout, an InfoWidget and two VdbTextWidgets.
 * inflate builds the view tree and hands it to bind. bind casts the root, then finds the seven
 * children by ID in a fixed order and throws on the first absent one. Because the constructor is
 * private, instances come only from bind, and every public field is non-null. getRoot and
 * bulkRequestItemView return the same ConstraintLayout.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BulkRequestListCardLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the same object is stored in bulkRequestItemView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bulkRequestItemView;

  @NonNull
  public final VdbButtonWidget checkboxButton;

  @NonNull
  public final VdbCustomInfoLayout customInfoLayoutBulkRequest;

  @NonNull
  public final VdbButtonWidget deleteButton;

  @NonNull
  public final LinearLayout linearStockNumber;

  @NonNull
  public final InfoWidget stockNumber;

  @NonNull
  public final VdbTextWidget subTitle;

  @NonNull
  public final VdbTextWidget title;

  /**
   * Only bind calls this, after all seven children are found, so no checks are repeated here.
   */
  private BulkRequestListCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bulkRequestItemView, @NonNull VdbButtonWidget checkboxButton,
      @NonNull VdbCustomInfoLayout customInfoLayoutBulkRequest,
      @NonNull VdbButtonWidget deleteButton, @NonNull LinearLayout linearStockNumber,
      @NonNull InfoWidget stockNumber, @NonNull VdbTextWidget subTitle,
      @NonNull VdbTextWidget title) {
    this.rootView = rootView;
    this.bulkRequestItemView = bulkRequestItemView;
    this.checkboxButton = checkboxButton;
    this.customInfoLayoutBulkRequest = customInfoLayoutBulkRequest;
    this.deleteButton = deleteButton;
    this.linearStockNumber = linearStockNumber;
    this.stockNumber = stockNumber;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkRequestListCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkRequestListCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params while inflating; addView below attaches
    // the root when asked, and then a null parent fails.
    View root = inflater.inflate(R.layout.bulk_request_list_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkRequestListCardLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its ID left in `id`.
    int id;
    // Each lookup that fails exits this block with its ID left in id, which the exception after
    // the block reports.
    missingId: {
      // The cast comes before every lookup, so a root of another type throws ClassCastException
      // before any absent child is reported.
      ConstraintLayout bulkRequestItemView = (ConstraintLayout) rootView;

      id = R.id.checkbox_button;
      VdbButtonWidget checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.custom_info_layout_bulk_request;
      VdbCustomInfoLayout customInfoLayoutBulkRequest = ViewBindings.findChildViewById(rootView, id);
      if (customInfoLayoutBulkRequest == null) {
        break missingId;
      }

      id = R.id.delete_button;
      VdbButtonWidget deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.linear_stock_number;
      LinearLayout linearStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearStockNumber == null) {
        break missingId;
      }

      // stock_number is searched from the root, not from linearStockNumber, so it is found at any
      // depth below the root.
      id = R.id.stock_number;
      InfoWidget stockNumber = ViewBindings.findChildViewById(rootView, id);
      if (stockNumber == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VdbTextWidget subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BulkRequestListCardLayoutBinding((ConstraintLayout) rootView, bulkRequestItemView,
          checkboxButton, customInfoLayoutBulkRequest, deleteButton, linearStockNumber, stockNumber,
          subTitle, title);
    }
    // Reports the first absent ID in package:type/entry form. For example, with checkbox_button
    // and delete_button both gone, checkbox_button is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
