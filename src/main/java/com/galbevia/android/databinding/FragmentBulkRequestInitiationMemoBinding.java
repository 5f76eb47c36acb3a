/*
 * Binds the views of the fragment_bulk_request_initiation_memo layout to typed fields, with a
 * CustomScrollView as the root. inflate creates the view tree and delegates to bind. bind finds
 * seven child views by ID in a fixed order and throws a NullPointerException that names the first
 * one it cannot find. parentContainer is never searched for: bind takes it from the root, so
 * parentContainer and getRoot refer to the same view.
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

public final class FragmentBulkRequestInitiationMemoBinding implements ViewBinding {
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final VdbCollapseMenu bulkRequestListMenu;

  @NonNull
  public final VdbInputField inputFieldComments;

  /**
   * Set from the root view in bind, which is why it carries the root's CustomScrollView type.
   */
  @NonNull
  public final CustomScrollView parentContainer;

  @NonNull
  public final LinearLayout paymentInfoCollapsableView;

  @NonNull
  public final VdbCollapseMenu paymentInfoMenu;

  @NonNull
  public final VdbButtonWidget placeRequest;

  @NonNull
  public final RecyclerView recyclerBulkItems;

  @NonNull
  public final InfoWidget totalPrice;

  /**
   * Private; bind is its only caller and passes only views it has found non-null.
   */
  private FragmentBulkRequestInitiationMemoBinding(@NonNull CustomScrollView rootView,
      @NonNull VdbCollapseMenu bulkRequestListMenu, @NonNull VdbInputField inputFieldComments,
      @NonNull CustomScrollView parentContainer, @NonNull LinearLayout paymentInfoCollapsableView,
      @NonNull VdbCollapseMenu paymentInfoMenu, @NonNull VdbButtonWidget placeRequest,
      @NonNull RecyclerView recyclerBulkItems, @NonNull InfoWidget totalPrice) {
    this.rootView = rootView;
    this.bulkRequestListMenu = bulkRequestListMenu;
    this.inputFieldComments = inputFieldComments;
    this.parentContainer = parentContainer;
    this.paymentInfoCollapsableView = paymentInfoCollapsableView;
    this.paymentInfoMenu = paymentInfoMenu;
    this.placeRequest = placeRequest;
    this.recyclerBulkItems = recyclerBulkItems;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkRequestInitiationMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkRequestInitiationMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bulk_request_initiation_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkRequestInitiationMemoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can report the ID last attempted.
    int id;
    missingId: {
      id = R.id.bulk_request_list_menu;
      VdbCollapseMenu bulkRequestListMenu = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequestListMenu == null) {
        break missingId;
      }

      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      // Root cast instead of a lookup. It runs after the first two lookups, so once those succeed
      // a root of the wrong type throws ClassCastException before the remaining checks.
      CustomScrollView parentContainer = (CustomScrollView) rootView;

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

      id = R.id.total_price;
      InfoWidget totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Both cast results are the same object, passed once as the root and once as
      // parentContainer.
      return new FragmentBulkRequestInitiationMemoBinding((CustomScrollView) rootView,
          bulkRequestListMenu, inputFieldComments, parentContainer, paymentInfoCollapsableView,
          paymentInfoMenu, placeRequest, recyclerBulkItems, totalPrice);
    }
    // If, say, recycler_bulk_items is absent, id still equals R.id.recycler_bulk_items and the
    // message carries its full name, package:id/recycler_bulk_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
