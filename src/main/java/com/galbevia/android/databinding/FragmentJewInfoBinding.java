/*
 * Wraps the inflated fragment_jew_info layout in one object whose public final fields give direct
 * typed access to its views and to three nested bindings. A caller either inflates the layout
 * through one of the two inflate methods or passes an existing root view to bind. bind looks up
 * every required child id in a fixed sequence and builds the instance only when all of them are
 * found. Otherwise it throws, naming the first id it could not find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentJewInfoBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout, and the one getRoot hands back.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind finds the child with this id and passes it to
   * AddToCartLayoutBinding.bind, as it does for commentContainer and vendorInfoContainer.
   */
  @NonNull
  public final AddToCartLayoutBinding addToCartLayout;

  @NonNull
  public final VdbButtonWidget bulkRequest;

  @NonNull
  public final VdbButtonWidget buyActionButton;

  @NonNull
  public final VdbButtonWidget callActionButton;

  @NonNull
  public final DiamondCommentSectionBinding commentContainer;

  @NonNull
  public final VdbCustomLinearLayout commentMainContainer;

  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final VdbCollapseMenu detailsMenu;

  @NonNull
  public final VdbCustomLinearLayout diamondDetailMainContainer;

  @NonNull
  public final LinearLayout diamondInfoLayout;

  @NonNull
  public final VdbButtonWidget holdActionButton;

  @NonNull
  public final LinearLayout infoButtonsContainer;

  @NonNull
  public final FrameLayout jbtInfoLayout;

  @NonNull
  public final JewelryDetailsCustomLayout jewelryDetailContainer;

  @NonNull
  public final VdbButtonWidget memoActionButton;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final VdbButtonWidget startVideoCall;

  @NonNull
  public final VdbTextWidget supplierOnlineTextWidget;

  @NonNull
  public final LinearLayout supplierOnlineWidget;

  @NonNull
  public final DiamondInfoContainerBinding vendorInfoContainer;

  @NonNull
  public final VdbCustomLinearLayout vendorMainContainer;

  @NonNull
  public final VdbCollapseMenu vendorMenu;

  @NonNull
  public final ImageView videoImageView;

  private FragmentJewInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AddToCartLayoutBinding addToCartLayout, @NonNull VdbButtonWidget bulkRequest,
      @NonNull VdbButtonWidget buyActionButton, @NonNull VdbButtonWidget callActionButton,
      @NonNull DiamondCommentSectionBinding commentContainer,
      @NonNull VdbCustomLinearLayout commentMainContainer, @NonNull VdbCollapseMenu commentMenu,
      @NonNull VdbCollapseMenu detailsMenu,
      @NonNull VdbCustomLinearLayout diamondDetailMainContainer,
      @NonNull LinearLayout diamondInfoLayout, @NonNull VdbButtonWidget holdActionButton,
      @NonNull LinearLayout infoButtonsContainer, @NonNull FrameLayout jbtInfoLayout,
      @NonNull JewelryDetailsCustomLayout jewelryDetailContainer,
      @NonNull VdbButtonWidget memoActionButton, @NonNull VdbProgressBar progress,
      @NonNull ScrollView scrollview, @NonNull VdbButtonWidget startVideoCall,
      @NonNull VdbTextWidget supplierOnlineTextWidget, @NonNull LinearLayout supplierOnlineWidget,
      @NonNull DiamondInfoContainerBinding vendorInfoContainer,
      @NonNull VdbCustomLinearLayout vendorMainContainer, @NonNull VdbCollapseMenu vendorMenu,
      @NonNull ImageView videoImageView) {
    this.rootView = rootView;
    this.addToCartLayout = addToCartLayout;
    this.bulkRequest = bulkRequest;
    this.buyActionButton = buyActionButton;
    this.callActionButton = callActionButton;
    this.commentContainer = commentContainer;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.detailsMenu = detailsMenu;
    this.diamondDetailMainContainer = diamondDetailMainContainer;
    this.diamondInfoLayout = diamondInfoLayout;
    this.holdActionButton = holdActionButton;
    this.infoButtonsContainer = infoButtonsContainer;
    this.jbtInfoLayout = jbtInfoLayout;
    this.jewelryDetailContainer = jewelryDetailContainer;
    this.memoActionButton = memoActionButton;
    this.progress = progress;
    this.scrollview = scrollview;
    this.startVideoCall = startVideoCall;
    this.supplierOnlineTextWidget = supplierOnlineTextWidget;
    this.supplierOnlineWidget = supplierOnlineWidget;
    this.vendorInfoContainer = vendorInfoContainer;
    this.vendorMainContainer = vendorMainContainer;
    this.vendorMenu = vendorMenu;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call, so callers can pass it to a fragment or container
    // as the view this binding controls.
    return rootView;
  }

  @NonNull
  public static FragmentJewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // parent while still returning the inflated root itself. Inflating with attach set to true
    // would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_jew_info, parent, false);
    if (attachToParent) {
      // Attaching happens as a separate step after inflation, so the layout params made for parent
      // still apply and root stays the value handed to bind.
      parent.addView(root);
    }
    // Any missing view in the freshly inflated layout surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static FragmentJewInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after any break, it still holds the id whose
    // lookup failed, which the message at the end reports.
    int id;
    // Any break jumps past the return at the end of this block straight to the throw. All lookups
    // must succeed for an instance to be returned.
    missingId: {
      // Each step stores the id before searching, which is what lets the failure path name the
      // exact missing view.
      id = R.id.add_to_cart_layout;
      // Looks up the view carrying this id under rootView, giving null when none is found. A null
      // result stops the whole bind.
      View addToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartLayout == null) {
        break missingId;
      }
      AddToCartLayoutBinding binding_addToCartLayout = AddToCartLayoutBinding.bind(addToCartLayout);

      id = R.id.bulk_request;
      // The result type is inferred from the variable. A view with this id but of another class
      // fails the assignment with ClassCastException rather than with a null.
      VdbButtonWidget bulkRequest = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequest == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the field names. When several views are missing,
      // only the first one in that order is reported.
      id = R.id.buy_action_button;
      VdbButtonWidget buyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (buyActionButton == null) {
        break missingId;
      }

      id = R.id.call_action_button;
      VdbButtonWidget callActionButton = ViewBindings.findChildViewById(rootView, id);
      if (callActionButton == null) {
        break missingId;
      }

      id = R.id.comment_container;
      // Fetched as a plain View because it is only handed on to DiamondCommentSectionBinding.bind,
      // and the nested binding, not the view, is stored.
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      DiamondCommentSectionBinding binding_commentContainer = DiamondCommentSectionBinding.bind(commentContainer);

      id = R.id.comment_main_container;
      VdbCustomLinearLayout commentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentMainContainer == null) {
        break missingId;
      }

      id = R.id.commentMenu;
      VdbCollapseMenu commentMenu = ViewBindings.findChildViewById(rootView, id);
      if (commentMenu == null) {
        break missingId;
      }

      id = R.id.detailsMenu;
      VdbCollapseMenu detailsMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailsMenu == null) {
        break missingId;
      }

      id = R.id.diamond_detail_main_container;
      VdbCustomLinearLayout diamondDetailMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondDetailMainContainer == null) {
        break missingId;
      }

      id = R.id.diamond_info_layout;
      LinearLayout diamondInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (diamondInfoLayout == null) {
        break missingId;
      }

      id = R.id.hold_action_button;
      VdbButtonWidget holdActionButton = ViewBindings.findChildViewById(rootView, id);
      if (holdActionButton == null) {
        break missingId;
      }

      id = R.id.info_buttons_container;
      LinearLayout infoButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonsContainer == null) {
        break missingId;
      }

      id = R.id.jbt_info_layout;
      FrameLayout jbtInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (jbtInfoLayout == null) {
        break missingId;
      }

      id = R.id.jewelry_detail_container;
      JewelryDetailsCustomLayout jewelryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (jewelryDetailContainer == null) {
        break missingId;
      }

      id = R.id.memo_action_button;
      VdbButtonWidget memoActionButton = ViewBindings.findChildViewById(rootView, id);
      if (memoActionButton == null) {
        break missingId;
      }

      id = R.id.progress;
      VdbProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // A ScrollView with this id must be present even if it wraps other views looked up here.
      // Each id is looked up separately from rootView.
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.start_video_call;
      VdbButtonWidget startVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (startVideoCall == null) {
        break missingId;
      }

      id = R.id.supplier_online_text_widget;
      VdbTextWidget supplierOnlineTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (supplierOnlineTextWidget == null) {
        break missingId;
      }

      id = R.id.supplier_online_widget;
      LinearLayout supplierOnlineWidget = ViewBindings.findChildViewById(rootView, id);
      if (supplierOnlineWidget == null) {
        break missingId;
      }

      id = R.id.vendor_info_container;
      // Like the other two included sections, checked for null before its nested binding is built,
      // so the nested bind never receives null from here.
      View vendorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorInfoContainer == null) {
        break missingId;
      }
      DiamondInfoContainerBinding binding_vendorInfoContainer = DiamondInfoContainerBinding.bind(vendorInfoContainer);

      id = R.id.vendor_main_container;
      VdbCustomLinearLayout vendorMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorMainContainer == null) {
        break missingId;
      }

      id = R.id.vendorMenu;
      VdbCollapseMenu vendorMenu = ViewBindings.findChildViewById(rootView, id);
      if (vendorMenu == null) {
        break missingId;
      }

      id = R.id.video_image_view;
      // Last of the 24 required lookups. Getting past this check means every field of the
      // constructor has a value.
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all child lookups have already passed.
      return new FragmentJewInfoBinding((RelativeLayout) rootView, binding_addToCartLayout,
          bulkRequest, buyActionButton, callActionButton, binding_commentContainer,
          commentMainContainer, commentMenu, detailsMenu, diamondDetailMainContainer,
          diamondInfoLayout, holdActionButton, infoButtonsContainer, jbtInfoLayout,
          jewelryDetailContainer, memoActionButton, progress, scrollview, startVideoCall,
          supplierOnlineTextWidget, supplierOnlineWidget, binding_vendorInfoContainer,
          vendorMainContainer, vendorMenu, videoImageView);
    }
    // Turns the numeric id into its resource name in package:type/entry form. For example, if
    // comment_container is absent, the first four lookups pass, id still holds
    // R.id.comment_container, and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing view, so callers expecting a resource or cast
    // error will not catch it under those types.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
