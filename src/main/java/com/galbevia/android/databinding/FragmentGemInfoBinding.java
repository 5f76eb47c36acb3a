/*
 * Binds the views of the fragment_gem_info layout to typed fields. The inflate methods inflate the
 * layout and hand its root to bind, and bind can also be called directly on a root view that was
 * inflated some other way. bind looks up every required child by id and wraps four included
 * sub-layouts in their own binding classes. It then passes everything to the private constructor,
 * which stores each view in a final field. If any child is missing, no binding is created and a
 * NullPointerException names the first id that was not found.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * An instance exists only after bind has found every child, so callers can use any public field
 * without a null check, as long as they keep to the view tree this binding was built from.
 */
public final class FragmentGemInfoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout, so the layout's root element must be of
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for an included layout rather than the view itself; its own fields give
   * access to the children inside that include.
   */
  @NonNull
  public final AddToCartLayoutBinding addToCartLayout;

  @NonNull
  public final VdbButtonWidget bulkRequest;

  @NonNull
  public final VdbButtonWidget buyActionButton;

  @NonNull
  public final VdbButtonWidget callActionButton;

  /**
   * Also a nested binding, like the other three fields typed as a binding class.
   */
  @NonNull
  public final DiamondCommentSectionBinding commentContainer;

  @NonNull
  public final VdbCustomLinearLayout commentMainContainer;

  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final VdbCustomInfoLayout customHeaderLayout;

  @NonNull
  public final VdbCollapseMenu detailsMenu;

  @NonNull
  public final LinearLayout diamondInfoLayout;

  @NonNull
  public final GemstoneInfoDetailsContainerBinding gemstoneDetailContainer;

  @NonNull
  public final VdbButtonWidget holdActionButton;

  @NonNull
  public final LinearLayout infoButtonsContainer;

  @NonNull
  public final FrameLayout jbtInfoLayout;

  @NonNull
  public final LinearLayout loginTextLayout;

  @NonNull
  public final VdbTextWidget loginTextTv;

  @NonNull
  public final VdbButtonWidget memoActionButton;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final FrameLayout progressBar;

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

  /**
   * Private so that bind is the only way to create an instance, which keeps every field filled
   * from a successful lookup.
   */
  private FragmentGemInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AddToCartLayoutBinding addToCartLayout, @NonNull VdbButtonWidget bulkRequest,
      @NonNull VdbButtonWidget buyActionButton, @NonNull VdbButtonWidget callActionButton,
      @NonNull DiamondCommentSectionBinding commentContainer,
      @NonNull VdbCustomLinearLayout commentMainContainer, @NonNull VdbCollapseMenu commentMenu,
      @NonNull VdbCustomInfoLayout customHeaderLayout, @NonNull VdbCollapseMenu detailsMenu,
      @NonNull LinearLayout diamondInfoLayout,
      @NonNull GemstoneInfoDetailsContainerBinding gemstoneDetailContainer,
      @NonNull VdbButtonWidget holdActionButton, @NonNull LinearLayout infoButtonsContainer,
      @NonNull FrameLayout jbtInfoLayout, @NonNull LinearLayout loginTextLayout,
      @NonNull VdbTextWidget loginTextTv, @NonNull VdbButtonWidget memoActionButton,
      @NonNull LinearLayout priceLayout, @NonNull FrameLayout progressBar,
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
    this.customHeaderLayout = customHeaderLayout;
    this.detailsMenu = detailsMenu;
    this.diamondInfoLayout = diamondInfoLayout;
    this.gemstoneDetailContainer = gemstoneDetailContainer;
    this.holdActionButton = holdActionButton;
    this.infoButtonsContainer = infoButtonsContainer;
    this.jbtInfoLayout = jbtInfoLayout;
    this.loginTextLayout = loginTextLayout;
    this.loginTextTv = loginTextTv;
    this.memoActionButton = memoActionButton;
    this.priceLayout = priceLayout;
    this.progressBar = progressBar;
    this.scrollview = scrollview;
    this.startVideoCall = startVideoCall;
    this.supplierOnlineTextWidget = supplierOnlineTextWidget;
    this.supplierOnlineWidget = supplierOnlineWidget;
    this.vendorInfoContainer = vendorInfoContainer;
    this.vendorMainContainer = vendorMainContainer;
    this.vendorMenu = vendorMenu;
    this.videoImageView = videoImageView;
  }

  /**
   * Returns the same RelativeLayout given to bind, which is the view a fragment or dialog should
   * attach or return as its content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_* attributes have no parent to be resolved
   * against, so the caller must set layout parameters if they matter.
   */
  @NonNull
  public static FragmentGemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentGemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false still builds layout parameters from the parent without
    // attaching. Adding the view separately keeps root pointing at the inflated view instead of
    // the parent that LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.fragment_gem_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An exception from bind propagates out of inflate. If attachToParent was true, the view has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, not a parent that contains it. The lookups search
   * only below rootView, and the cast at the end needs the root itself to be a RelativeLayout.
   */
  @NonNull
  public static FragmentGemInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id that
    // failed, and the code after the block can report it.
    missingId: {
      id = R.id.add_to_cart_layout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // but never rootView itself. It returns null when rootView is not a ViewGroup.
      View addToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartLayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks right away. A child missing inside the include throws
      // from there, before any later id in this method is looked up.
      AddToCartLayoutBinding binding_addToCartLayout = AddToCartLayoutBinding.bind(addToCartLayout);

      id = R.id.bulk_request;
      // The generic return type makes the result take the variable's type without an explicit
      // cast. A view with this id but of a different class fails with ClassCastException here, not
      // with the missing-view error.
      VdbButtonWidget bulkRequest = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequest == null) {
        break missingId;
      }

      // Lookups follow a fixed order, so only the first missing id is reported. For example, if
      // both bulk_request and scrollview are absent, the message names bulk_request.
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
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      // Like the include at add_to_cart_layout, the comment section gets its own binding, checked
      // before comment_main_container is searched.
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

      id = R.id.custom_header_layout;
      VdbCustomInfoLayout customHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (customHeaderLayout == null) {
        break missingId;
      }

      id = R.id.detailsMenu;
      VdbCollapseMenu detailsMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailsMenu == null) {
        break missingId;
      }

      id = R.id.diamond_info_layout;
      LinearLayout diamondInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (diamondInfoLayout == null) {
        break missingId;
      }

      id = R.id.gemstone_detail_container;
      View gemstoneDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (gemstoneDetailContainer == null) {
        break missingId;
      }
      // The gemstone details include is bound at this point in the order. A failure inside it
      // stops the lookup before hold_action_button is reached.
      GemstoneInfoDetailsContainerBinding binding_gemstoneDetailContainer = GemstoneInfoDetailsContainerBinding.bind(gemstoneDetailContainer);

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

      id = R.id.login_text_layout;
      LinearLayout loginTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTextLayout == null) {
        break missingId;
      }

      id = R.id.login_text_tv;
      VdbTextWidget loginTextTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTextTv == null) {
        break missingId;
      }

      id = R.id.memo_action_button;
      VdbButtonWidget memoActionButton = ViewBindings.findChildViewById(rootView, id);
      if (memoActionButton == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollview;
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
      View vendorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorInfoContainer == null) {
        break missingId;
      }
      // This is the last nested binding. Once it succeeds, only the three plain views that follow
      // remain to be found.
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
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed. A root of another class
      // therefore throws ClassCastException here, not the missing-view exception.
      return new FragmentGemInfoBinding((RelativeLayout) rootView, binding_addToCartLayout,
          bulkRequest, buyActionButton, callActionButton, binding_commentContainer,
          commentMainContainer, commentMenu, customHeaderLayout, detailsMenu, diamondInfoLayout,
          binding_gemstoneDetailContainer, holdActionButton, infoButtonsContainer, jbtInfoLayout,
          loginTextLayout, loginTextTv, memoActionButton, priceLayout, progressBar, scrollview,
          startVideoCall, supplierOnlineTextWidget, supplierOnlineWidget, binding_vendorInfoContainer,
          vendorMainContainer, vendorMenu, videoImageView);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.galbevia.android:id/bulk_request". An id with no resource name would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, because the block's last statement returns. A
    // missing view ends as, for example, "Missing required view with ID:
    // com.galbevia.android:id/scrollview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
