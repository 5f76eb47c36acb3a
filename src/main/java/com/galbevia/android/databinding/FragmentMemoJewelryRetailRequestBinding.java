/*
 * Binds the fragment_memo_jewelry_retail_request layout under a RelativeLayout root. It has the
 * same detail menu, comment menu and request-status views as the non-retail request screen. It
 * adds a supplier menu, a supplier container and a nested supplier info section, and its
 * ScrollView is looked up by the id scrollview. bind walks fourteen child lookups in fixed order.
 * For comment_container and supplier_info_container it builds and stores nested bindings instead
 * of the raw views. Any missing id stops the walk and throws with that id's name. inflate produces
 * the view tree and delegates to bind.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentMemoJewelryRetailRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionButtonsContainer;

  /**
   * A nested binding for the comment section; its views are reached through this object rather
   * than found again.
   */
  @NonNull
  public final DiamondCommentSectionBinding commentContainer;

  @NonNull
  public final LinearLayout commentMainContainer;

  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final JewelryDetailsCustomLayout detailContainer;

  @NonNull
  public final VdbCollapseMenu detailsMenu;

  @NonNull
  public final LinearLayout jewelryDetailContainer;

  @NonNull
  public final RelativeLayout requestStatusButton;

  @NonNull
  public final VdbTextWidget requestStatusDescription;

  @NonNull
  public final ImageView requestStatusIcon;

  /**
   * Found under the id scrollview, not native_scrollview, so code shared with the other jewelry
   * request binding cannot assume one field name.
   */
  @NonNull
  public final ScrollView scrollview;

  /**
   * A nested binding for the supplier info section, built in bind from the view with id
   * supplier_info_container.
   */
  @NonNull
  public final SupplierRetailInfoContainerBinding supplierInfoContainer;

  @NonNull
  public final LinearLayout supplierMainContainer;

  /**
   * This is one of three VdbCollapseMenu fields, alongside commentMenu and detailsMenu, told apart
   * only by their ids.
   */
  @NonNull
  public final VdbCollapseMenu supplierMenu;

  /**
   * Fifteen arguments in field order, matching the single call in bind. Several share a type, such
   * as the three VdbCollapseMenu values and the two LinearLayout containers, so a misordered call
   * would still compile.
   */
  private FragmentMemoJewelryRetailRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionButtonsContainer,
      @NonNull DiamondCommentSectionBinding commentContainer,
      @NonNull LinearLayout commentMainContainer, @NonNull VdbCollapseMenu commentMenu,
      @NonNull JewelryDetailsCustomLayout detailContainer,
      @NonNull VdbCollapseMenu detailsMenu, @NonNull LinearLayout jewelryDetailContainer,
      @NonNull RelativeLayout requestStatusButton, @NonNull VdbTextWidget requestStatusDescription,
      @NonNull ImageView requestStatusIcon, @NonNull ScrollView scrollview,
      @NonNull SupplierRetailInfoContainerBinding supplierInfoContainer,
      @NonNull LinearLayout supplierMainContainer, @NonNull VdbCollapseMenu supplierMenu) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.commentContainer = commentContainer;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.detailContainer = detailContainer;
    this.detailsMenu = detailsMenu;
    this.jewelryDetailContainer = jewelryDetailContainer;
    this.requestStatusButton = requestStatusButton;
    this.requestStatusDescription = requestStatusDescription;
    this.requestStatusIcon = requestStatusIcon;
    this.scrollview = scrollview;
    this.supplierInfoContainer = supplierInfoContainer;
    this.supplierMainContainer = supplierMainContainer;
    this.supplierMenu = supplierMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoJewelryRetailRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoJewelryRetailRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the check below; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_memo_jewelry_retail_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoJewelryRetailRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block is left by the first null lookup with id still set to it; the fourteen
    // lookups run in this order, so with several views missing only the earliest is reported.
    // Example: if both scrollview and supplierMenu are absent, the walk stops at scrollview and
    // the message names only that id.
    missingId: {
      id = R.id.action_buttons_container;
      RelativeLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.comment_container;
      // Kept as a plain View only long enough to null-check it before building its nested binding.
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, and before the remaining lookups; the resulting
      // binding is what the holder keeps.
      DiamondCommentSectionBinding binding_commentContainer = DiamondCommentSectionBinding.bind(commentContainer);

      id = R.id.comment_main_container;
      LinearLayout commentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentMainContainer == null) {
        break missingId;
      }

      id = R.id.commentMenu;
      VdbCollapseMenu commentMenu = ViewBindings.findChildViewById(rootView, id);
      if (commentMenu == null) {
        break missingId;
      }

      id = R.id.detail_container;
      JewelryDetailsCustomLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detailsMenu;
      VdbCollapseMenu detailsMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailsMenu == null) {
        break missingId;
      }

      id = R.id.jewelry_detail_container;
      LinearLayout jewelryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (jewelryDetailContainer == null) {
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

      id = R.id.request_status_icon;
      ImageView requestStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusIcon == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.supplier_info_container;
      // Checked for null first, like comment_container, so a missing supplier section is reported
      // under supplier_info_container before any nested binding is attempted.
      View supplierInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplierInfoContainer == null) {
        break missingId;
      }
      // The nested binding replaces the raw view in the holder; the supplier section's own
      // children are resolved inside that binding.
      SupplierRetailInfoContainerBinding binding_supplierInfoContainer = SupplierRetailInfoContainerBinding.bind(supplierInfoContainer);

      id = R.id.supplier_main_container;
      LinearLayout supplierMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplierMainContainer == null) {
        break missingId;
      }

      id = R.id.supplierMenu;
      VdbCollapseMenu supplierMenu = ViewBindings.findChildViewById(rootView, id);
      if (supplierMenu == null) {
        break missingId;
      }

      // The cast fixes the root to RelativeLayout; a root of another type throws
      // ClassCastException even after every child was found.
      return new FragmentMemoJewelryRetailRequestBinding((RelativeLayout) rootView,
          actionButtonsContainer, binding_commentContainer, commentMainContainer, commentMenu,
          detailContainer, detailsMenu, jewelryDetailContainer, requestStatusButton,
          requestStatusDescription, requestStatusIcon, scrollview, binding_supplierInfoContainer,
          supplierMainContainer, supplierMenu);
    }
    // getResourceName turns the id into text such as com.galbevia.android:id/supplierMenu for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
