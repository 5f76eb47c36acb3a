/*
 * Wraps the inflated request-notification layout and holds typed references to 25 of its child
 * views plus one nested binding, so callers look each id up only once. Both inflate overloads
 * build the tree from R.layout.fragment_request_notification and pass the root to bind. bind
 * resolves all 26 ids in a fixed order and calls the private constructor only when every lookup
 * succeeds. The first id that cannot be found stops binding with a NullPointerException naming
 * that resource, so no instance ever holds a null field.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Implements ViewBinding only through getRoot; all other state is public final references, each
 * set once in the constructor and never reassigned.
 */
public final class FragmentRequestNotificationBinding implements ViewBinding {
  /**
   * The inflated root itself; it stays private and is reached only through getRoot, unlike the
   * public child references.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the view found under action_buttons_container, not the raw view, so
   * that part's children are reached through this object.
   */
  @NonNull
  public final BulkRequestButtonsLayoutBinding actionButtonsContainer;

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
  public final FrameLayout jbtInfoLayout;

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
  public final InfoWidget requestPayWidget;

  @NonNull
  public final RelativeLayout requestStatusButton;

  @NonNull
  public final VdbTextWidget requestStatusDescription;

  @NonNull
  public final VdbTextWidget requestStatusHour;

  @NonNull
  public final ImageView requestStatusIcon;

  @NonNull
  public final InfoWidget requestTypeWidget;

  @NonNull
  public final CustomScrollView scrollview;

  @NonNull
  public final VdbCollapseMenu supplierMenu;

  @NonNull
  public final VdbTextWidget txtPriceDisclaimer;

  /**
   * Both separators are typed only as View, so only base View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewDateSeparator;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind after every reference has been checked non-null; it
   * stores each argument with no further checks.
   */
  private FragmentRequestNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BulkRequestButtonsLayoutBinding actionButtonsContainer,
      @NonNull VdbCollapseMenu bulkRequestListMenu, @NonNull ConstraintLayout childLayout,
      @NonNull VdbCustomInfoLayout customInfoLayoutSupplier,
      @NonNull VdbCustomInfoLayout customInfoLayoutTop,
      @NonNull VdbCustomInfoLayout customInfoPaymentLayout, @NonNull InfoWidget infoComments,
      @NonNull FrameLayout jbtInfoLayout, @NonNull ConstraintLayout parentLayout,
      @NonNull VdbTextWidget productName, @NonNull ImageView productType,
      @NonNull RecyclerView recyclerBulkRequestItems, @NonNull LinearLayout requestDataLayout,
      @NonNull InfoWidget requestDateWidget, @NonNull InfoWidget requestIdWidget,
      @NonNull InfoWidget requestPayWidget, @NonNull RelativeLayout requestStatusButton,
      @NonNull VdbTextWidget requestStatusDescription, @NonNull VdbTextWidget requestStatusHour,
      @NonNull ImageView requestStatusIcon, @NonNull InfoWidget requestTypeWidget,
      @NonNull CustomScrollView scrollview, @NonNull VdbCollapseMenu supplierMenu,
      @NonNull VdbTextWidget txtPriceDisclaimer, @NonNull View viewDateSeparator,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.bulkRequestListMenu = bulkRequestListMenu;
    this.childLayout = childLayout;
    this.customInfoLayoutSupplier = customInfoLayoutSupplier;
    this.customInfoLayoutTop = customInfoLayoutTop;
    this.customInfoPaymentLayout = customInfoPaymentLayout;
    this.infoComments = infoComments;
    this.jbtInfoLayout = jbtInfoLayout;
    this.parentLayout = parentLayout;
    this.productName = productName;
    this.productType = productType;
    this.recyclerBulkRequestItems = recyclerBulkRequestItems;
    this.requestDataLayout = requestDataLayout;
    this.requestDateWidget = requestDateWidget;
    this.requestIdWidget = requestIdWidget;
    this.requestPayWidget = requestPayWidget;
    this.requestStatusButton = requestStatusButton;
    this.requestStatusDescription = requestStatusDescription;
    this.requestStatusHour = requestStatusHour;
    this.requestStatusIcon = requestStatusIcon;
    this.requestTypeWidget = requestTypeWidget;
    this.scrollview = scrollview;
    this.supplierMenu = supplierMenu;
    this.txtPriceDisclaimer = txtPriceDisclaimer;
    this.viewDateSeparator = viewDateSeparator;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the same root instance on every call, narrowed to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For use when no parent is known: with a null parent the root's layout_ attributes have no
   * parent to produce LayoutParams from, and the view stays unattached.
   */
  @NonNull
  public static FragmentRequestNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentRequestNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns this
    // layout's own root rather than parent and uses parent only to build its LayoutParams; that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_request_notification, parent, false);
    // Attaching by hand after inflation keeps root pointing at the new view; addView places it
    // after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the exception from bind, which runs after the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it contains every id below and is a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentRequestNotificationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    // id is reassigned before each lookup, so on break it still holds the id that failed; for
    // example, if product_type is absent, the lookups through product_name pass and id equals
    // R.id.product_type when control leaves the block.
    missingId: {
      id = R.id.action_buttons_container;
      // findChildViewById searches the views under rootView and returns null when the id is not
      // there, which is what each check below tests.
      View actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }
      // Wraps the found view in its nested binding at once; only this wrapper, not the raw view,
      // is passed to the constructor.
      BulkRequestButtonsLayoutBinding binding_actionButtonsContainer = BulkRequestButtonsLayoutBinding.bind(actionButtonsContainer);

      // Lookups run in this fixed sequence, so when several ids are absent only the first one in
      // the sequence is reported.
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

      id = R.id.jbt_info_layout;
      FrameLayout jbtInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (jbtInfoLayout == null) {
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

      id = R.id.request_pay_widget;
      InfoWidget requestPayWidget = ViewBindings.findChildViewById(rootView, id);
      if (requestPayWidget == null) {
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

      id = R.id.request_type_widget;
      InfoWidget requestTypeWidget = ViewBindings.findChildViewById(rootView, id);
      if (requestTypeWidget == null) {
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

      id = R.id.txt_price_disclaimer;
      VdbTextWidget txtPriceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceDisclaimer == null) {
        break missingId;
      }

      id = R.id.view_date_separator;
      View viewDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewDateSeparator == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all 26 references are available.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments follow the constructor's
      // parameter order, and the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new FragmentRequestNotificationBinding((ConstraintLayout) rootView,
          binding_actionButtonsContainer, bulkRequestListMenu, childLayout, customInfoLayoutSupplier,
          customInfoLayoutTop, customInfoPaymentLayout, infoComments, jbtInfoLayout, parentLayout,
          productName, productType, recyclerBulkRequestItems, requestDataLayout, requestDateWidget,
          requestIdWidget, requestPayWidget, requestStatusButton, requestStatusDescription,
          requestStatusHour, requestStatusIcon, requestTypeWidget, scrollview, supplierMenu,
          txtPriceDisclaimer, viewDateSeparator, viewSeparator);
    }
    // Runs only after a break; getResourceName expands the numeric id into its full package, type
    // and entry name, so the message names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially bound result is ever returned; the absence of a required view is reported as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
