/*
 * Binds the views of the fragment_bulk_request_initiation_hold layout, whose top-level view is a
 * CustomScrollView, to typed fields. The inflate overloads create the tree and hand it to bind.
 * bind finds ten child views by ID in order and stops at the first missing one with a
 * NullPointerException that names it. The scrollView field is never looked up: bind takes it from
 * the root view, so scrollView and getRoot return the same object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CustomScrollView;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentBulkRequestInitiationHoldBinding implements ViewBinding {
  /**
   * Same object as scrollView; getRoot narrows the return type to CustomScrollView.
   */
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final VdbCollapseMenu bulkRequestListMenu;

  @NonNull
  public final VdbButtonWidget holdDatePicker;

  @NonNull
  public final VdbTextWidget holdHoursTitle;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final LinearLayout paymentInfoCollapsableView;

  @NonNull
  public final VdbCollapseMenu paymentInfoMenu;

  @NonNull
  public final VdbButtonWidget placeRequest;

  @NonNull
  public final RecyclerView recyclerBulkItems;

  /**
   * Holds the root view itself rather than a descendant, because bind assigns it straight from
   * rootView.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final InfoWidget totalPrice;

  /**
   * Private, so the only source of instances is bind, after every view has been found.
   */
  private FragmentBulkRequestInitiationHoldBinding(@NonNull CustomScrollView rootView,
      @NonNull VdbCollapseMenu bulkRequestListMenu, @NonNull VdbButtonWidget holdDatePicker,
      @NonNull VdbTextWidget holdHoursTitle, @NonNull VdbInputField inputFieldComments,
      @NonNull LinearLayout parentContainer, @NonNull LinearLayout paymentInfoCollapsableView,
      @NonNull VdbCollapseMenu paymentInfoMenu, @NonNull VdbButtonWidget placeRequest,
      @NonNull RecyclerView recyclerBulkItems, @NonNull CustomScrollView scrollView,
      @NonNull InfoWidget totalPrice) {
    this.rootView = rootView;
    this.bulkRequestListMenu = bulkRequestListMenu;
    this.holdDatePicker = holdDatePicker;
    this.holdHoursTitle = holdHoursTitle;
    this.inputFieldComments = inputFieldComments;
    this.parentContainer = parentContainer;
    this.paymentInfoCollapsableView = paymentInfoCollapsableView;
    this.paymentInfoMenu = paymentInfoMenu;
    this.placeRequest = placeRequest;
    this.recyclerBulkItems = recyclerBulkItems;
    this.scrollView = scrollView;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkRequestInitiationHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for resolving the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkRequestInitiationHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters. The view is attached
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bulk_request_initiation_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkRequestInitiationHoldBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still names the lookup that
    // failed.
    int id;
    // Each failed lookup breaks out of this block, skips the return and reaches the error path
    // below.
    missingId: {
      id = R.id.bulk_request_list_menu;
      VdbCollapseMenu bulkRequestListMenu = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequestListMenu == null) {
        break missingId;
      }

      id = R.id.hold_date_picker;
      VdbButtonWidget holdDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (holdDatePicker == null) {
        break missingId;
      }

      id = R.id.hold_hours_title;
      VdbTextWidget holdHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (holdHoursTitle == null) {
        break missingId;
      }

      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.payment_info_collapsable_view;
      LinearLayout paymentInfoCollapsableView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoCollapsableView == null) {
        break missingId;
      }

      id = R.id.payment_info_menu;
      VdbCollapseMenu paymentInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoMenu == null) {
        break missingId;
      }

      id = R.id.place_request;
      VdbButtonWidget placeRequest = ViewBindings.findChildViewById(rootView, id);
      if (placeRequest == null) {
        break missingId;
      }

      id = R.id.recycler_bulk_items;
      RecyclerView recyclerBulkItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBulkItems == null) {
        break missingId;
      }

      // A cast rather than a lookup, since this view is rootView itself. It runs only after the
      // first nine lookups pass, so a root of another type throws ClassCastException here even if
      // total_price is also absent.
      CustomScrollView scrollView = (CustomScrollView) rootView;

      id = R.id.total_price;
      InfoWidget totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // This cast repeats the one above and cannot fail once that one has passed.
      return new FragmentBulkRequestInitiationHoldBinding((CustomScrollView) rootView,
          bulkRequestListMenu, holdDatePicker, holdHoursTitle, inputFieldComments, parentContainer,
          paymentInfoCollapsableView, paymentInfoMenu, placeRequest, recyclerBulkItems, scrollView,
          totalPrice);
    }
    // For example, a missing place_request leaves id at R.id.place_request, so the message names
    // that resource in the form package:id/place_request.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
