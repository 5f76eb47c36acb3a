/*
 * Wraps the inflated jewelry_builder_request_notification layout so callers get typed references
 * to its views instead of repeated lookups. Both inflate overloads inflate the layout, optionally
 * add it to a parent, and hand the root to bind. bind looks up each required child by id in a
 * fixed order, stops at the first one it cannot find, and reports that id by name in a
 * NullPointerException. Only when all 22 lookups succeed does it build an instance, whose public
 * fields and getRoot then expose those views to the caller.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CustomScrollView;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class JewelryBuilderRequestNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this holds a nested binding for the action_buttons_container subtree
   * rather than the view itself, so that subtree's children are reached through this object's own
   * fields.
   */
  @NonNull
  public final JewelryBuilderRequestButtonsLayoutBinding actionButtonsContainer;

  @NonNull
  public final VdbCollapseMenu bulkRequestListMenu;

  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final VdbCustomInfoLayout customInfoLayoutSupplier;

  @NonNull
  public final VdbCustomInfoLayout customInfoLayoutTop;

  @NonNull
  public final VdbCustomInfoLayout customInfoPaymentLayout;

  @NonNull
  public final InfoWidget infoComments;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final VdbTextWidget productName;

  @NonNull
  public final ImageView productType;

  @NonNull
  public final RecyclerView recyclerBulkRequestItems;

  @NonNull
  public final LinearLayout requestDataLayout;

  @NonNull
  public final InfoWidget requestDateWidget;

  @NonNull
  public final InfoWidget requestIdWidget;

  @NonNull
  public final RelativeLayout requestStatusButton;

  @NonNull
  public final VdbTextWidget requestStatusDescription;

  @NonNull
  public final VdbTextWidget requestStatusHour;

  @NonNull
  public final ImageView requestStatusIcon;

  @NonNull
  public final CustomScrollView scrollview;

  @NonNull
  public final VdbCollapseMenu supplierMenu;

  @NonNull
  public final View viewDateSeparator;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor itself only stores the references.
   */
  private JewelryBuilderRequestNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull JewelryBuilderRequestButtonsLayoutBinding actionButtonsContainer,
      @NonNull VdbCollapseMenu bulkRequestListMenu, @NonNull ConstraintLayout childLayout,
      @NonNull VdbCustomInfoLayout customInfoLayoutSupplier,
      @NonNull VdbCustomInfoLayout customInfoLayoutTop,
      @NonNull VdbCustomInfoLayout customInfoPaymentLayout, @NonNull InfoWidget infoComments,
      @NonNull ConstraintLayout parentLayout, @NonNull VdbTextWidget productName,
      @NonNull ImageView productType, @NonNull RecyclerView recyclerBulkRequestItems,
      @NonNull LinearLayout requestDataLayout, @NonNull InfoWidget requestDateWidget,
      @NonNull InfoWidget requestIdWidget, @NonNull RelativeLayout requestStatusButton,
      @NonNull VdbTextWidget requestStatusDescription, @NonNull VdbTextWidget requestStatusHour,
      @NonNull ImageView requestStatusIcon, @NonNull CustomScrollView scrollview,
      @NonNull VdbCollapseMenu supplierMenu, @NonNull View viewDateSeparator,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.bulkRequestListMenu = bulkRequestListMenu;
    this.childLayout = childLayout;
    this.customInfoLayoutSupplier = customInfoLayoutSupplier;
    this.customInfoLayoutTop = customInfoLayoutTop;
    this.customInfoPaymentLayout = customInfoPaymentLayout;
    this.infoComments = infoComments;
    this.parentLayout = parentLayout;
    this.productName = productName;
    this.productType = productType;
    this.recyclerBulkRequestItems = recyclerBulkRequestItems;
    this.requestDataLayout = requestDataLayout;
    this.requestDateWidget = requestDateWidget;
    this.requestIdWidget = requestIdWidget;
    this.requestStatusButton = requestStatusButton;
    this.requestStatusDescription = requestStatusDescription;
    this.requestStatusHour = requestStatusHour;
    this.requestStatusIcon = requestStatusIcon;
    this.scrollview = scrollview;
    this.supplierMenu = supplierMenu;
    this.viewDateSeparator = viewDateSeparator;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryBuilderRequestNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryBuilderRequestNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size layout parameters
    // for the root from the parent without adding it; adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.jewelry_builder_request_notification, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required child is missing, the exception is thrown
    // after the root has already been placed in the parent.
    return bind(root);
  }

  @NonNull
  public static JewelryBuilderRequestNotificationBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming exactly the
    // view that was missing and skips all later lookups. For example, if child_layout is absent,
    // the two earlier lookups pass, id holds R.id.child_layout, and the exception names that
    // resource.
    missingId: {
      id = R.id.action_buttons_container;
      // findChildViewById searches beneath rootView. Its result is cast to the declared type on
      // assignment, so a view of another class under the same id fails with ClassCastException
      // rather than taking the break.
      View actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }
      // The found container is passed to the nested binding's own bind, and only that binding
      // object, not the raw view, is stored.
      JewelryBuilderRequestButtonsLayoutBinding binding_actionButtonsContainer = JewelryBuilderRequestButtonsLayoutBinding.bind(actionButtonsContainer);

      id = R.id.bulk_request_list_menu;
      VdbCollapseMenu bulkRequestListMenu = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequestListMenu == null) {
        break missingId;
      }

      id = R.id.child_layout;
      ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.custom_info_layout_supplier;
      VdbCustomInfoLayout customInfoLayoutSupplier = ViewBindings.findChildViewById(rootView, id);
      if (customInfoLayoutSupplier == null) {
        break missingId;
      }

      id = R.id.custom_info_layout_top;
      VdbCustomInfoLayout customInfoLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (customInfoLayoutTop == null) {
        break missingId;
      }

      id = R.id.custom_info_payment_layout;
      VdbCustomInfoLayout customInfoPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (customInfoPaymentLayout == null) {
        break missingId;
      }

      id = R.id.info_comments;
      InfoWidget infoComments = ViewBindings.findChildViewById(rootView, id);
      if (infoComments == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.product_name;
      VdbTextWidget productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_type;
      ImageView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.recycler_bulk_request_items;
      RecyclerView recyclerBulkRequestItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBulkRequestItems == null) {
        break missingId;
      }

      id = R.id.request_data_layout;
      LinearLayout requestDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestDataLayout == null) {
        break missingId;
      }

      id = R.id.request_date_widget;
      InfoWidget requestDateWidget = ViewBindings.findChildViewById(rootView, id);
      if (requestDateWidget == null) {
        break missingId;
      }

      id = R.id.request_id_widget;
      InfoWidget requestIdWidget = ViewBindings.findChildViewById(rootView, id);
      if (requestIdWidget == null) {
        break missingId;
      }

      id = R.id.request_status_button;
      RelativeLayout requestStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusButton == null) {
        break missingId;
      }

      id = R.id.request_status_description;
      VdbTextWidget requestStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusDescription == null) {
        break missingId;
      }

      id = R.id.request_status_hour;
      VdbTextWidget requestStatusHour = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusHour == null) {
        break missingId;
      }

      id = R.id.request_status_icon;
      ImageView requestStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusIcon == null) {
        break missingId;
      }

      id = R.id.scrollview;
      CustomScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.supplierMenu;
      VdbCollapseMenu supplierMenu = ViewBindings.findChildViewById(rootView, id);
      if (supplierMenu == null) {
        break missingId;
      }

      id = R.id.view_date_separator;
      View viewDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewDateSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new JewelryBuilderRequestNotificationBinding((ConstraintLayout) rootView,
          binding_actionButtonsContainer, bulkRequestListMenu, childLayout, customInfoLayoutSupplier,
          customInfoLayoutTop, customInfoPaymentLayout, infoComments, parentLayout, productName,
          productType, recyclerBulkRequestItems, requestDataLayout, requestDateWidget, requestIdWidget,
          requestStatusButton, requestStatusDescription, requestStatusHour, requestStatusIcon,
          scrollview, supplierMenu, viewDateSeparator, viewSeparator);
    }
    // Runs only after a break; getResourceName turns the integer id left by the failed lookup into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, so with the child_layout example above it ends in
    // id/child_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
