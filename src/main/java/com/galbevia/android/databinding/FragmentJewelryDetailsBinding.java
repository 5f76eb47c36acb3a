/*
 * Collects typed references to the views of one inflated layout, so callers can use them without
 * searching by id each time. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up every required child by id in a fixed order and stops at the first that is absent,
 * throwing an exception that names it. Otherwise it hands all the views to the private
 * constructor, which stores them in final fields that never change afterwards. The vendor info
 * container is wrapped in its own nested binding, so its children are reached through that object
 * rather than through fields here.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.FixedBottomSection;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.SeparatorView;
import com.galbevia.android.controllers.StoneDetailHorizontalSection;
import com.galbevia.android.controllers.StoneDetailVerticalSection;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances come only from inflate or bind, because the constructor is private. Each holds one
 * root and one fixed set of child views for the life of that view tree.
 */
public final class FragmentJewelryDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to RelativeLayout, so a root of
   * any other class fails there with ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeparatorView brandingLogoSeparator;

  @NonNull
  public final VdbTextWidget certificateDetail;

  @NonNull
  public final ImageView certificateLogo;

  @NonNull
  public final ImageView certificateSymbol;

  @NonNull
  public final VdbTextWidget clickToShowStone;

  @NonNull
  public final RelativeLayout clickToShowStoneLayout;

  @NonNull
  public final ImageView clickToShowTextArrow;

  @NonNull
  public final LinearLayout commentMainContainer;

  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final VdbTextWidget commentValue;

  @NonNull
  public final VdbCollapseMenu detailsCollapseMenu;

  @NonNull
  public final LinearLayout diamondDetailMainContainer;

  @NonNull
  public final FixedBottomSection fixedBottomSection;

  @NonNull
  public final LinearLayout headerScsCertification;

  @NonNull
  public final SeparatorView headerSeparator;

  /**
   * The horizontal and vertical button containers have different custom classes. A view found
   * under either id must be of the declared class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final StoneDetailHorizontalSection horizontalButtonContainer;

  @NonNull
  public final SeparatorView horizontalSectionSeparator;

  @NonNull
  public final ImageView imageViewLogo1;

  @NonNull
  public final ImageView imageViewLogo2;

  @NonNull
  public final ImageView imgReportAnIssue;

  @NonNull
  public final SeparatorView itemCommentSeparator;

  @NonNull
  public final InfoWidget itemPrice;

  @NonNull
  public final SeparatorView itemStonesSeparator;

  @NonNull
  public final LinearLayout jbtContainer;

  @NonNull
  public final FrameLayout jbtInfoLayout;

  @NonNull
  public final SeparatorView jbtSeparator;

  @NonNull
  public final VdbTextWidget jbtTitle;

  @NonNull
  public final JewelryDetailsCustomLayout jewelryDetailContainer;

  @NonNull
  public final RelativeLayout linearLayoutReportIssue;

  @NonNull
  public final LinearLayout llBrandingLogo;

  @NonNull
  public final LinearLayout loginTextLayout;

  @NonNull
  public final FrameLayout mediaSliderContainer;

  @NonNull
  public final SeparatorView productDetailSeparator;

  /**
   * Unlike the two plain ProgressBar fields below, this one has the custom VdbProgressBar class.
   * The lookup for progress_bar only succeeds as long as the layout declares that class.
   */
  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarStoneSection;

  @NonNull
  public final ProgressBar progressBarVerticalSection;

  @NonNull
  public final RelativeLayout relativeLayoutHeaderContainer;

  @NonNull
  public final SeparatorView scsSeparator;

  @NonNull
  public final InfoWidget stockWidget;

  /**
   * Only the view reference is held here. Nothing in this class sets an adapter or a layout
   * manager, so the list stays empty until other code configures it.
   */
  @NonNull
  public final RecyclerView stoneRecyclerView;

  @NonNull
  public final LinearLayout stonesMainContainer;

  @NonNull
  public final VdbCollapseMenu stonesMenu;

  @NonNull
  public final LinearLayout supplierCommentMainContainer;

  @NonNull
  public final VdbCollapseMenu supplierCommentMenu;

  @NonNull
  public final SeparatorView supplierCommentSeparator;

  @NonNull
  public final VdbTextWidget supplierCommentValue;

  @NonNull
  public final VdbTextWidget textPleaseLogin;

  @NonNull
  public final VdbTextWidget textReportAnIssue;

  @NonNull
  public final SeparatorView titleSeparator;

  @NonNull
  public final VdbTextWidget titleTv;

  @NonNull
  public final SeparatorView vendorDetailsSeparator;

  /**
   * Holds a binding object, not a View. bind builds it from the view found under
   * vendor_info_container, so that container's children are reached through this field.
   */
  @NonNull
  public final StoneInfoContainerV1Binding vendorInfoContainer;

  @NonNull
  public final LinearLayout vendorMainContainer;

  @NonNull
  public final VdbCollapseMenu vendorMenu;

  @NonNull
  public final StoneDetailVerticalSection verticalButtonContainer;

  @NonNull
  public final SeparatorView verticalSectionSeparator;

  private FragmentJewelryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull SeparatorView brandingLogoSeparator, @NonNull VdbTextWidget certificateDetail,
      @NonNull ImageView certificateLogo, @NonNull ImageView certificateSymbol,
      @NonNull VdbTextWidget clickToShowStone, @NonNull RelativeLayout clickToShowStoneLayout,
      @NonNull ImageView clickToShowTextArrow, @NonNull LinearLayout commentMainContainer,
      @NonNull VdbCollapseMenu commentMenu, @NonNull VdbTextWidget commentValue,
      @NonNull VdbCollapseMenu detailsCollapseMenu, @NonNull LinearLayout diamondDetailMainContainer,
      @NonNull FixedBottomSection fixedBottomSection,
      @NonNull LinearLayout headerScsCertification, @NonNull SeparatorView headerSeparator,
      @NonNull StoneDetailHorizontalSection horizontalButtonContainer,
      @NonNull SeparatorView horizontalSectionSeparator, @NonNull ImageView imageViewLogo1,
      @NonNull ImageView imageViewLogo2, @NonNull ImageView imgReportAnIssue,
      @NonNull SeparatorView itemCommentSeparator, @NonNull InfoWidget itemPrice,
      @NonNull SeparatorView itemStonesSeparator, @NonNull LinearLayout jbtContainer,
      @NonNull FrameLayout jbtInfoLayout, @NonNull SeparatorView jbtSeparator,
      @NonNull VdbTextWidget jbtTitle, @NonNull JewelryDetailsCustomLayout jewelryDetailContainer,
      @NonNull RelativeLayout linearLayoutReportIssue, @NonNull LinearLayout llBrandingLogo,
      @NonNull LinearLayout loginTextLayout, @NonNull FrameLayout mediaSliderContainer,
      @NonNull SeparatorView productDetailSeparator, @NonNull VdbProgressBar progressBar,
      @NonNull ProgressBar progressBarStoneSection,
      @NonNull ProgressBar progressBarVerticalSection,
      @NonNull RelativeLayout relativeLayoutHeaderContainer, @NonNull SeparatorView scsSeparator,
      @NonNull InfoWidget stockWidget, @NonNull RecyclerView stoneRecyclerView,
      @NonNull LinearLayout stonesMainContainer, @NonNull VdbCollapseMenu stonesMenu,
      @NonNull LinearLayout supplierCommentMainContainer,
      @NonNull VdbCollapseMenu supplierCommentMenu, @NonNull SeparatorView supplierCommentSeparator,
      @NonNull VdbTextWidget supplierCommentValue, @NonNull VdbTextWidget textPleaseLogin,
      @NonNull VdbTextWidget textReportAnIssue, @NonNull SeparatorView titleSeparator,
      @NonNull VdbTextWidget titleTv, @NonNull SeparatorView vendorDetailsSeparator,
      @NonNull StoneInfoContainerV1Binding vendorInfoContainer,
      @NonNull LinearLayout vendorMainContainer, @NonNull VdbCollapseMenu vendorMenu,
      @NonNull StoneDetailVerticalSection verticalButtonContainer,
      @NonNull SeparatorView verticalSectionSeparator) {
    // Each field is assigned exactly once, here. The final modifier means no later code can point
    // a field at another view.
    this.rootView = rootView;
    this.brandingLogoSeparator = brandingLogoSeparator;
    this.certificateDetail = certificateDetail;
    this.certificateLogo = certificateLogo;
    this.certificateSymbol = certificateSymbol;
    this.clickToShowStone = clickToShowStone;
    this.clickToShowStoneLayout = clickToShowStoneLayout;
    this.clickToShowTextArrow = clickToShowTextArrow;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.commentValue = commentValue;
    this.detailsCollapseMenu = detailsCollapseMenu;
    this.diamondDetailMainContainer = diamondDetailMainContainer;
    this.fixedBottomSection = fixedBottomSection;
    this.headerScsCertification = headerScsCertification;
    this.headerSeparator = headerSeparator;
    this.horizontalButtonContainer = horizontalButtonContainer;
    this.horizontalSectionSeparator = horizontalSectionSeparator;
    this.imageViewLogo1 = imageViewLogo1;
    this.imageViewLogo2 = imageViewLogo2;
    this.imgReportAnIssue = imgReportAnIssue;
    this.itemCommentSeparator = itemCommentSeparator;
    this.itemPrice = itemPrice;
    this.itemStonesSeparator = itemStonesSeparator;
    this.jbtContainer = jbtContainer;
    this.jbtInfoLayout = jbtInfoLayout;
    this.jbtSeparator = jbtSeparator;
    this.jbtTitle = jbtTitle;
    this.jewelryDetailContainer = jewelryDetailContainer;
    this.linearLayoutReportIssue = linearLayoutReportIssue;
    this.llBrandingLogo = llBrandingLogo;
    this.loginTextLayout = loginTextLayout;
    this.mediaSliderContainer = mediaSliderContainer;
    this.productDetailSeparator = productDetailSeparator;
    this.progressBar = progressBar;
    this.progressBarStoneSection = progressBarStoneSection;
    this.progressBarVerticalSection = progressBarVerticalSection;
    this.relativeLayoutHeaderContainer = relativeLayoutHeaderContainer;
    this.scsSeparator = scsSeparator;
    this.stockWidget = stockWidget;
    this.stoneRecyclerView = stoneRecyclerView;
    this.stonesMainContainer = stonesMainContainer;
    this.stonesMenu = stonesMenu;
    this.supplierCommentMainContainer = supplierCommentMainContainer;
    this.supplierCommentMenu = supplierCommentMenu;
    this.supplierCommentSeparator = supplierCommentSeparator;
    this.supplierCommentValue = supplierCommentValue;
    this.textPleaseLogin = textPleaseLogin;
    this.textReportAnIssue = textReportAnIssue;
    this.titleSeparator = titleSeparator;
    this.titleTv = titleTv;
    this.vendorDetailsSeparator = vendorDetailsSeparator;
    this.vendorInfoContainer = vendorInfoContainer;
    this.vendorMainContainer = vendorMainContainer;
    this.vendorMenu = vendorMenu;
    this.verticalButtonContainer = verticalButtonContainer;
    this.verticalSectionSeparator = verticalSectionSeparator;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get RelativeLayout without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call. It is the view a fragment would hand back as its
    // content after inflate.
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes then have no parent to resolve
   * against, and LayoutInflater does not apply them.
   */
  @NonNull
  public static FragmentJewelryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. If attachToParent is true, parent must be non-null, because
   * parent.addView is called directly on it. With a null parent, attachToParent must be false.
   */
  @NonNull
  public static FragmentJewelryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater even when attaching is requested. Inflating with
    // attach set to true would return the parent instead of the layout root, and bind needs the
    // root. Passing the parent still lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.fragment_jewelry_details, parent, false);
    // Attaching is done by hand after inflating, so the root joins the parent while the variable
    // still refers to the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the root being bound is already in the parent's
    // hierarchy when the caller gets it.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that is already inflated, whichever way it was created.
   * Lookups run in a fixed order and stop at the first view that is absent. Views after that one
   * are not checked, so a tree missing several views reports only the earliest in this order.
   */
  @NonNull
  public static FragmentJewelryDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the id last looked up.
    int id;
    // The labelled block lets each failed lookup leave with a plain break. The only normal exit
    // from the block is the return at its end, so control reaches the code after the block only
    // through a break. The found views are local to the block and are dropped on failure, so no
    // partial binding is ever built.
    missingId: {
      // id is set before each lookup so that it still holds the failing id when the block breaks.
      // For example, if certificate_detail and certificate_logo both exist but certificate_symbol
      // does not, id equals R.id.certificate_symbol at the break, and the error names that view.
      id = R.id.branding_logo_separator;
      // findChildViewById searches rootView's descendants and returns null when nothing carries
      // the id, which sends control to the break below. Its result is generic and is cast to the
      // declared type on assignment. A view that has the id but a different class fails there with
      // ClassCastException, not the missing-view error.
      SeparatorView brandingLogoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (brandingLogoSeparator == null) {
        break missingId;
      }

      id = R.id.certificate_detail;
      VdbTextWidget certificateDetail = ViewBindings.findChildViewById(rootView, id);
      if (certificateDetail == null) {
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

      id = R.id.click_to_show_stone;
      VdbTextWidget clickToShowStone = ViewBindings.findChildViewById(rootView, id);
      if (clickToShowStone == null) {
        break missingId;
      }

      id = R.id.click_to_show_stone_layout;
      RelativeLayout clickToShowStoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickToShowStoneLayout == null) {
        break missingId;
      }

      id = R.id.click_to_show_text_arrow;
      ImageView clickToShowTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (clickToShowTextArrow == null) {
        break missingId;
      }

      id = R.id.comment_main_container;
      LinearLayout commentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentMainContainer == null) {
        break missingId;
      }

      // This id and the other camel-case ids, stonesMenu and vendorMenu, must match the layout's
      // ids exactly as written. Any renaming has to be done in both places, or the lookup returns
      // null and bind throws.
      id = R.id.commentMenu;
      VdbCollapseMenu commentMenu = ViewBindings.findChildViewById(rootView, id);
      if (commentMenu == null) {
        break missingId;
      }

      id = R.id.comment_value;
      VdbTextWidget commentValue = ViewBindings.findChildViewById(rootView, id);
      if (commentValue == null) {
        break missingId;
      }

      id = R.id.details_collapse_menu;
      VdbCollapseMenu detailsCollapseMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailsCollapseMenu == null) {
        break missingId;
      }

      id = R.id.diamond_detail_main_container;
      LinearLayout diamondDetailMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondDetailMainContainer == null) {
        break missingId;
      }

      id = R.id.fixed_bottom_section;
      FixedBottomSection fixedBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (fixedBottomSection == null) {
        break missingId;
      }

      id = R.id.header_scs_certification;
      LinearLayout headerScsCertification = ViewBindings.findChildViewById(rootView, id);
      if (headerScsCertification == null) {
        break missingId;
      }

      id = R.id.header_separator;
      SeparatorView headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.horizontal_button_container;
      StoneDetailHorizontalSection horizontalButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalButtonContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_section_separator;
      SeparatorView horizontalSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSectionSeparator == null) {
        break missingId;
      }

      // The two logo lookups are separate. If the layout ever held only one of them, bind would
      // fail on the absent one even though the other is present.
      id = R.id.imageView_logo_1;
      ImageView imageViewLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo1 == null) {
        break missingId;
      }

      id = R.id.imageView_logo_2;
      ImageView imageViewLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo2 == null) {
        break missingId;
      }

      id = R.id.img_report_an_issue;
      ImageView imgReportAnIssue = ViewBindings.findChildViewById(rootView, id);
      if (imgReportAnIssue == null) {
        break missingId;
      }

      id = R.id.item_comment_separator;
      SeparatorView itemCommentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentSeparator == null) {
        break missingId;
      }

      id = R.id.item_price;
      InfoWidget itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_stones_separator;
      SeparatorView itemStonesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemStonesSeparator == null) {
        break missingId;
      }

      id = R.id.jbt_container;
      LinearLayout jbtContainer = ViewBindings.findChildViewById(rootView, id);
      if (jbtContainer == null) {
        break missingId;
      }

      id = R.id.jbt_info_layout;
      FrameLayout jbtInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (jbtInfoLayout == null) {
        break missingId;
      }

      id = R.id.jbt_separator;
      SeparatorView jbtSeparator = ViewBindings.findChildViewById(rootView, id);
      if (jbtSeparator == null) {
        break missingId;
      }

      id = R.id.jbt_title;
      VdbTextWidget jbtTitle = ViewBindings.findChildViewById(rootView, id);
      if (jbtTitle == null) {
        break missingId;
      }

      id = R.id.jewelry_detail_container;
      JewelryDetailsCustomLayout jewelryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (jewelryDetailContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_report_issue;
      RelativeLayout linearLayoutReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReportIssue == null) {
        break missingId;
      }

      id = R.id.ll_branding_logo;
      LinearLayout llBrandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (llBrandingLogo == null) {
        break missingId;
      }

      id = R.id.login_text_layout;
      LinearLayout loginTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTextLayout == null) {
        break missingId;
      }

      id = R.id.media_slider_container;
      FrameLayout mediaSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSliderContainer == null) {
        break missingId;
      }

      id = R.id.product_detail_separator;
      SeparatorView productDetailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSeparator == null) {
        break missingId;
      }

      // A view with this id must be a VdbProgressBar. The next two lookups expect plain
      // ProgressBar views, and a custom subclass of ProgressBar would also pass their casts.
      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_stone_section;
      ProgressBar progressBarStoneSection = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStoneSection == null) {
        break missingId;
      }

      id = R.id.progress_bar_vertical_section;
      ProgressBar progressBarVerticalSection = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVerticalSection == null) {
        break missingId;
      }

      id = R.id.relative_layout_header_container;
      RelativeLayout relativeLayoutHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeaderContainer == null) {
        break missingId;
      }

      id = R.id.scs_separator;
      SeparatorView scsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scsSeparator == null) {
        break missingId;
      }

      id = R.id.stock_widget;
      InfoWidget stockWidget = ViewBindings.findChildViewById(rootView, id);
      if (stockWidget == null) {
        break missingId;
      }

      // Only the RecyclerView itself is found here. Its item views are created later by an adapter
      // and are not part of this binding.
      id = R.id.stone_recycler_view;
      RecyclerView stoneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stoneRecyclerView == null) {
        break missingId;
      }

      id = R.id.stones_main_container;
      LinearLayout stonesMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (stonesMainContainer == null) {
        break missingId;
      }

      id = R.id.stonesMenu;
      VdbCollapseMenu stonesMenu = ViewBindings.findChildViewById(rootView, id);
      if (stonesMenu == null) {
        break missingId;
      }

      id = R.id.supplier_comment_main_container;
      LinearLayout supplierCommentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplierCommentMainContainer == null) {
        break missingId;
      }

      id = R.id.supplier_comment_menu;
      VdbCollapseMenu supplierCommentMenu = ViewBindings.findChildViewById(rootView, id);
      if (supplierCommentMenu == null) {
        break missingId;
      }

      id = R.id.supplier_comment_separator;
      SeparatorView supplierCommentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (supplierCommentSeparator == null) {
        break missingId;
      }

      id = R.id.supplier_comment_value;
      VdbTextWidget supplierCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (supplierCommentValue == null) {
        break missingId;
      }

      id = R.id.text_please_login;
      VdbTextWidget textPleaseLogin = ViewBindings.findChildViewById(rootView, id);
      if (textPleaseLogin == null) {
        break missingId;
      }

      id = R.id.text_report_an_issue;
      VdbTextWidget textReportAnIssue = ViewBindings.findChildViewById(rootView, id);
      if (textReportAnIssue == null) {
        break missingId;
      }

      id = R.id.title_separator;
      SeparatorView titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      VdbTextWidget titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vendor_details_separator;
      SeparatorView vendorDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vendorDetailsSeparator == null) {
        break missingId;
      }

      // Looked up as a plain View, since this class does not use its concrete type and only passes
      // it to the nested binding below.
      id = R.id.vendor_info_container;
      View vendorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorInfoContainer == null) {
        break missingId;
      }
      // Runs only after the container was found, so it never receives null. id still holds
      // R.id.vendor_info_container during this call, and a later missing view overwrites it before
      // any break.
      StoneInfoContainerV1Binding binding_vendorInfoContainer = StoneInfoContainerV1Binding.bind(vendorInfoContainer);

      // Lookups continue after the nested binding. A missing view from here on still produces the
      // same error and discards the nested binding already built.
      id = R.id.vendor_main_container;
      LinearLayout vendorMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorMainContainer == null) {
        break missingId;
      }

      id = R.id.vendorMenu;
      VdbCollapseMenu vendorMenu = ViewBindings.findChildViewById(rootView, id);
      if (vendorMenu == null) {
        break missingId;
      }

      id = R.id.vertical_button_container;
      StoneDetailVerticalSection verticalButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (verticalButtonContainer == null) {
        break missingId;
      }

      id = R.id.vertical_section_separator;
      SeparatorView verticalSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSectionSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast here, not when it is
      // first received, so a non-RelativeLayout root passes all the lookups before failing at this
      // cast. Arguments must follow the constructor's parameter order exactly.
      return new FragmentJewelryDetailsBinding((RelativeLayout) rootView, brandingLogoSeparator,
          certificateDetail, certificateLogo, certificateSymbol, clickToShowStone,
          clickToShowStoneLayout, clickToShowTextArrow, commentMainContainer, commentMenu,
          commentValue, detailsCollapseMenu, diamondDetailMainContainer, fixedBottomSection,
          headerScsCertification, headerSeparator, horizontalButtonContainer,
          horizontalSectionSeparator, imageViewLogo1, imageViewLogo2, imgReportAnIssue,
          itemCommentSeparator, itemPrice, itemStonesSeparator, jbtContainer, jbtInfoLayout,
          jbtSeparator, jbtTitle, jewelryDetailContainer, linearLayoutReportIssue, llBrandingLogo,
          loginTextLayout, mediaSliderContainer, productDetailSeparator, progressBar,
          progressBarStoneSection, progressBarVerticalSection, relativeLayoutHeaderContainer,
          scsSeparator, stockWidget, stoneRecyclerView, stonesMainContainer, stonesMenu,
          supplierCommentMainContainer, supplierCommentMenu, supplierCommentSeparator,
          supplierCommentValue, textPleaseLogin, textReportAnIssue, titleSeparator, titleTv,
          vendorDetailsSeparator, binding_vendorInfoContainer, vendorMainContainer, vendorMenu,
          verticalButtonContainer, verticalSectionSeparator);
    }
    // Runs only after a break. getResourceName turns the id into its full resource name, in the
    // form package:type/entry, and throws Resources.NotFoundException instead if the id is unknown
    // to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view. The exception leaves
    // bind, and inflate when bind was called from it, with no binding returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
