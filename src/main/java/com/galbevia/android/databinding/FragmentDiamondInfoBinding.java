/*
 * Wraps the fragment_diamond_info layout in an object with one final field per required child
 * view, so callers reach them without id lookups. There are 32 public fields, plus the private
 * root. Four of them are nested bindings for included layouts (add-to-cart, comment section,
 * details container and vendor info container), each built by passing the found view to that
 * binding's own bind. inflate creates the view tree and always finishes in bind. bind checks every
 * id in a fixed order and either returns a complete instance or throws, naming the first missing
 * id.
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
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentDiamondInfoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its RelativeLayout type is enforced only by the cast at the
   * end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a View: the add-to-cart layout's children are reached through this
   * object.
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
  public final VdbTextWidget certificateDetail;

  @NonNull
  public final LinearLayout certificateDetailLayout;

  @NonNull
  public final ImageView certificateLogo;

  @NonNull
  public final ImageView certificateSymbol;

  /**
   * A nested binding; the matching comment_main_container and commentMenu are separate fields
   * looked up on their own.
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

  /**
   * A nested binding for the included details layout, distinct from diamondDetailMainContainer,
   * which is a plain view field.
   */
  @NonNull
  public final DiamondInfoDetailsContainerBinding diamondDetailContainer;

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
  public final LinearLayout loginTextLayout;

  @NonNull
  public final VdbTextWidget loginTextTv;

  @NonNull
  public final VdbButtonWidget memoActionButton;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final VdbButtonWidget startVideoCall;

  @NonNull
  public final VdbTextWidget supplierOnlineTextWidget;

  @NonNull
  public final LinearLayout supplierOnlineWidget;

  /**
   * A nested binding for the included vendor layout, separate from vendorMainContainer and
   * vendorMenu.
   */
  @NonNull
  public final DiamondInfoContainerBinding vendorInfoContainer;

  @NonNull
  public final VdbCustomLinearLayout vendorMainContainer;

  @NonNull
  public final VdbCollapseMenu vendorMenu;

  @NonNull
  public final ImageView videoImageView;

  /**
   * Takes 33 positional arguments: the root plus one per field. Several share a type (six
   * VdbButtonWidget, three VdbCollapseMenu, three VdbCustomLinearLayout, three VdbTextWidget), so
   * swapping two of them still compiles and silently binds the wrong view. Any change here must
   * keep the same order as the call at the end of bind.
   */
  private FragmentDiamondInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AddToCartLayoutBinding addToCartLayout, @NonNull VdbButtonWidget bulkRequest,
      @NonNull VdbButtonWidget buyActionButton, @NonNull VdbButtonWidget callActionButton,
      @NonNull VdbTextWidget certificateDetail, @NonNull LinearLayout certificateDetailLayout,
      @NonNull ImageView certificateLogo, @NonNull ImageView certificateSymbol,
      @NonNull DiamondCommentSectionBinding commentContainer,
      @NonNull VdbCustomLinearLayout commentMainContainer, @NonNull VdbCollapseMenu commentMenu,
      @NonNull VdbCustomInfoLayout customHeaderLayout, @NonNull VdbCollapseMenu detailsMenu,
      @NonNull DiamondInfoDetailsContainerBinding diamondDetailContainer,
      @NonNull VdbCustomLinearLayout diamondDetailMainContainer,
      @NonNull LinearLayout diamondInfoLayout, @NonNull VdbButtonWidget holdActionButton,
      @NonNull LinearLayout infoButtonsContainer, @NonNull FrameLayout jbtInfoLayout,
      @NonNull LinearLayout loginTextLayout, @NonNull VdbTextWidget loginTextTv,
      @NonNull VdbButtonWidget memoActionButton, @NonNull LinearLayout priceLayout,
      @NonNull VdbProgressBar progressBar, @NonNull ScrollView scrollview,
      @NonNull VdbButtonWidget startVideoCall, @NonNull VdbTextWidget supplierOnlineTextWidget,
      @NonNull LinearLayout supplierOnlineWidget,
      @NonNull DiamondInfoContainerBinding vendorInfoContainer,
      @NonNull VdbCustomLinearLayout vendorMainContainer, @NonNull VdbCollapseMenu vendorMenu,
      @NonNull ImageView videoImageView) {
    this.rootView = rootView;
    this.addToCartLayout = addToCartLayout;
    this.bulkRequest = bulkRequest;
    this.buyActionButton = buyActionButton;
    this.callActionButton = callActionButton;
    this.certificateDetail = certificateDetail;
    this.certificateDetailLayout = certificateDetailLayout;
    this.certificateLogo = certificateLogo;
    this.certificateSymbol = certificateSymbol;
    this.commentContainer = commentContainer;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.customHeaderLayout = customHeaderLayout;
    this.detailsMenu = detailsMenu;
    this.diamondDetailContainer = diamondDetailContainer;
    this.diamondDetailMainContainer = diamondDetailMainContainer;
    this.diamondInfoLayout = diamondInfoLayout;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout params and is returned detached.
   */
  @NonNull
  public static FragmentDiamondInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. The parent, when present, only shapes layout
    // params. Attaching is done by addView below, so bind always receives the layout's own root.
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_diamond_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root inflated from fragment_diamond_info, or at least a
   * RelativeLayout holding every id below. Otherwise bind throws instead of returning a partial
   * binding.
   */
  @NonNull
  public static FragmentDiamondInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_to_cart_layout;
      View addToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartLayout == null) {
        break missingId;
      }
      // Built as soon as its view is found. If a later lookup fails, this child binding is simply
      // dropped along with everything else found so far.
      AddToCartLayoutBinding binding_addToCartLayout = AddToCartLayoutBinding.bind(addToCartLayout);

      // Lookups run in this fixed order, so only the first absent view is reported. If both
      // progress_bar and video_image_view were missing, the exception would name progress_bar,
      // because it is checked earlier.
      id = R.id.bulk_request;
      VdbButtonWidget bulkRequest = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequest == null) {
        break missingId;
      }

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

      id = R.id.certificate_detail;
      VdbTextWidget certificateDetail = ViewBindings.findChildViewById(rootView, id);
      if (certificateDetail == null) {
        break missingId;
      }

      id = R.id.certificate_detail_layout;
      LinearLayout certificateDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateDetailLayout == null) {
        break missingId;
      }

      id = R.id.certificate_logo;
      ImageView certificateLogo = ViewBindings.findChildViewById(rootView, id);
      if (certificateLogo == null) {
        break missingId;
      }

      id = R.id.certificate_symbol;
      ImageView certificateSymbol = ViewBindings.findChildViewById(rootView, id);
      if (certificateSymbol == null) {
        break missingId;
      }

      id = R.id.comment_container;
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      // The comment section binding is built from the found container before
      // comment_main_container and commentMenu are looked up.
      DiamondCommentSectionBinding binding_commentContainer = DiamondCommentSectionBinding.bind(commentContainer);

      id = R.id.comment_main_container;
      VdbCustomLinearLayout commentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentMainContainer == null) {
        break missingId;
      }

      // This id and detailsMenu and vendorMenu are spelled in camelCase, unlike the snake_case ids
      // around them. The lookup only works while the layout keeps that exact spelling.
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

      id = R.id.diamond_detail_container;
      View diamondDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondDetailContainer == null) {
        break missingId;
      }
      // The details container view is handed to its own binding here; only that binding object,
      // not the raw view, is stored in the field.
      DiamondInfoDetailsContainerBinding binding_diamondDetailContainer = DiamondInfoDetailsContainerBinding.bind(diamondDetailContainer);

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

      // Looked up as a FrameLayout; a view with this id of another class in the layout would not
      // match the declared type.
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
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id and the field share the single word scrollview, so a rename in the layout must be
      // mirrored here and in the field name.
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
      // The last of the four included layouts, wrapped the same way as the others before
      // vendor_main_container is checked.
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

      // The final check. If it passes, every one of the 32 lookups succeeded and control falls
      // through to the return instead of leaving the labelled block.
      id = R.id.video_image_view;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      // Argument order here must match the constructor parameters exactly, passing the nested
      // bindings rather than their raw views. The cast of rootView throws ClassCastException when
      // the root is not a RelativeLayout.
      return new FragmentDiamondInfoBinding((RelativeLayout) rootView, binding_addToCartLayout,
          bulkRequest, buyActionButton, callActionButton, certificateDetail,
          certificateDetailLayout, certificateLogo, certificateSymbol, binding_commentContainer,
          commentMainContainer, commentMenu, customHeaderLayout, detailsMenu,
          binding_diamondDetailContainer, diamondDetailMainContainer, diamondInfoLayout,
          holdActionButton, infoButtonsContainer, jbtInfoLayout, loginTextLayout, loginTextTv,
          memoActionButton, priceLayout, progressBar, scrollview, startVideoCall,
          supplierOnlineTextWidget, supplierOnlineWidget, binding_vendorInfoContainer,
          vendorMainContainer, vendorMenu, videoImageView);
    }
    // id still holds the last value assigned before the break, which is the first missing view.
    // Its resource name, for example com.galbevia.android:id/vendorMenu, is appended to the
    // message. An id unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
