/*
 * Binds the fragment_memo_jewelry_request layout under a RelativeLayout root. The layout holds
 * collapsible detail and comment menus, their containers, a native ScrollView, a request status
 * button with its icon and text, and an action-button container. bind resolves each child by id in
 * a fixed order. For comment_container it keeps a nested DiamondCommentSectionBinding rather than
 * the raw view, so the comment section's own views are reached through that object. Any missing id
 * ends the lookups and throws with that id's resource name. Both inflate overloads funnel into
 * bind.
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

public final class FragmentMemoJewelryRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionButtonsContainer;

  /**
   * Holds the binding for the included comment section rather than a View, so code reaches those
   * views as commentContainer's fields.
   */
  @NonNull
  public final DiamondCommentSectionBinding commentContainer;

  @NonNull
  public final LinearLayout commentMainContainer;

  /**
   * This menu and detailsMenu share the type VdbCollapseMenu; they differ only in the id each was
   * found by.
   */
  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final JewelryDetailsCustomLayout detailContainer;

  @NonNull
  public final VdbCollapseMenu detailsMenu;

  @NonNull
  public final LinearLayout jewelryDetailContainer;

  @NonNull
  public final ScrollView nativeScrollview;

  @NonNull
  public final RelativeLayout requestStatusButton;

  @NonNull
  public final VdbTextWidget requestStatusDescription;

  @NonNull
  public final ImageView requestStatusIcon;

  /**
   * The argument order must match the call in bind. Two pairs share a type, commentMenu with
   * detailsMenu and the two RelativeLayouts after the root, so swapped arguments would still
   * compile.
   */
  private FragmentMemoJewelryRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionButtonsContainer,
      @NonNull DiamondCommentSectionBinding commentContainer,
      @NonNull LinearLayout commentMainContainer, @NonNull VdbCollapseMenu commentMenu,
      @NonNull JewelryDetailsCustomLayout detailContainer,
      @NonNull VdbCollapseMenu detailsMenu, @NonNull LinearLayout jewelryDetailContainer,
      @NonNull ScrollView nativeScrollview, @NonNull RelativeLayout requestStatusButton,
      @NonNull VdbTextWidget requestStatusDescription, @NonNull ImageView requestStatusIcon) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.commentContainer = commentContainer;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.detailContainer = detailContainer;
    this.detailsMenu = detailsMenu;
    this.jewelryDetailContainer = jewelryDetailContainer;
    this.nativeScrollview = nativeScrollview;
    this.requestStatusButton = requestStatusButton;
    this.requestStatusDescription = requestStatusDescription;
    this.requestStatusIcon = requestStatusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoJewelryRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoJewelryRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null because the root is then added to it directly.
    View root = inflater.inflate(R.layout.fragment_memo_jewelry_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoJewelryRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each check breaks out with id left on the failing lookup, so only the first missing view is
    // named, in this order. Example: if comment_container is absent, the break happens before the
    // nested binding is built, and the message names comment_container.
    missingId: {
      id = R.id.action_buttons_container;
      RelativeLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.comment_container;
      // Looked up as a plain View because only its id is checked here; the typed access comes from
      // the nested binding built next.
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      // Built right after the null check, so the nested bind only ever receives a non-null view;
      // the binding, not the raw view, is what the constructor stores.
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

      id = R.id.native_scrollview;
      ScrollView nativeScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nativeScrollview == null) {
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

      // Casting to RelativeLayout ties the root to getRoot's type; a differently typed root throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentMemoJewelryRequestBinding((RelativeLayout) rootView, actionButtonsContainer,
          binding_commentContainer, commentMainContainer, commentMenu, detailContainer, detailsMenu,
          jewelryDetailContainer, nativeScrollview, requestStatusButton, requestStatusDescription,
          requestStatusIcon);
    }
    // Converts the id to a readable name, e.g. com.galbevia.android:id/request_status_icon, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
