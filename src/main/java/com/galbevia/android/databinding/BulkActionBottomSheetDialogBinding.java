/*
 * Maps the bulk_action_bottom_sheet_dialog resource onto typed fields: five text widgets and four
 * plain views. inflate produces the ConstraintLayout root and passes it to bind. bind looks up all
 * nine children by ID in declaration order and constructs the binding only when every one is
 * present. Otherwise it throws a NullPointerException that names the first ID it could not find.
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
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view binding implementation for `bulk_action_bottom_sheet_dialog.xml`.
 * <p>
 * You can use this object to access and use views programatically without needing to refer to them by their ID.
 */
public final class BulkActionBottomSheetDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts it to ConstraintLayout only at
   * construction time, after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbTextWidget txtAddToBulkRequest;

  @NonNull
  public final VdbTextWidget txtAddToFavorites;

  @NonNull
  public final VdbTextWidget txtEmailExcelPdf;

  @NonNull
  public final VdbTextWidget txtItemsSelected;

  @NonNull
  public final VdbTextWidget txtShare;

  /**
   * The view fields through view4 are typed only as View, so the binding gives no widget-specific
   * methods for them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private BulkActionBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbTextWidget txtAddToBulkRequest, @NonNull VdbTextWidget txtAddToFavorites,
      @NonNull VdbTextWidget txtEmailExcelPdf, @NonNull VdbTextWidget txtItemsSelected,
      @NonNull VdbTextWidget txtShare, @NonNull View view, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.txtAddToBulkRequest = txtAddToBulkRequest;
    this.txtAddToFavorites = txtAddToFavorites;
    this.txtEmailExcelPdf = txtEmailExcelPdf;
    this.txtItemsSelected = txtItemsSelected;
    this.txtShare = txtShare;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkActionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkActionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done separately, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bulk_action_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkActionBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is reassigned before each lookup, so a break leaves the failing ID in
    // place for the message after the block.
    missingId: {
      id = R.id.txt_add_to_bulk_request;
      VdbTextWidget txtAddToBulkRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToBulkRequest == null) {
        break missingId;
      }

      id = R.id.txt_add_to_favorites;
      VdbTextWidget txtAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToFavorites == null) {
        break missingId;
      }

      id = R.id.txt_email_excel_pdf;
      VdbTextWidget txtEmailExcelPdf = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailExcelPdf == null) {
        break missingId;
      }

      id = R.id.txt_items_selected;
      VdbTextWidget txtItemsSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtItemsSelected == null) {
        break missingId;
      }

      id = R.id.txt_share;
      VdbTextWidget txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // The view through view4 lookups accept any View subclass, because findChildViewById is
      // generic and these targets are declared as View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast comes last. A non-ConstraintLayout root therefore passes all nine lookups
      // first and then throws ClassCastException.
      return new BulkActionBottomSheetDialogBinding((ConstraintLayout) rootView, txtAddToBulkRequest,
          txtAddToFavorites, txtEmailExcelPdf, txtItemsSelected, txtShare, view, view2, view3, view4
          );
    }
    // Example: if only view3 is absent, the first seven lookups succeed, id holds R.id.view3, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
