/*
 * Binds the gemstone details layout to one typed reference per required view, so callers reach its
 * widgets through fields rather than repeated id lookups. Both inflate overloads inflate
 * R.layout.fragment_gemstone_details and hand the root to bind. bind looks up every required
 * descendant by id and turns two of them into nested binding objects. It then passes everything
 * positionally to the private constructor, which stores them in final fields. If any one view is
 * absent, no binding is built and bind throws a NullPointerException naming the resource of the
 * first id that failed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.FixedBottomSection;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.SeparatorView;
import com.galbevia.android.controllers.StoneDetailHorizontalSection;
import com.galbevia.android.controllers.StoneDetailVerticalSection;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. Each public field is set once and never reassigned, so a binding stays tied to the view
 * tree it was built from. Two fields hold nested bindings instead of views, and the root is kept
 * private and reached through getRoot.
 */
public final class FragmentGemstoneDetailsBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to RelativeLayout. It is returned
   * unchanged by getRoot.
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
  public final LinearLayout commentMainContainer;

  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final VdbTextWidget commentValue;

  @NonNull
  public final VdbCollapseMenu detailsCollapseMenu;

  /**
   * Not a View but the binding built by DiamondInfoDetailsContainerBinding.bind on the included
   * container view. Views inside that container are reached through this object's own fields.
   */
  @NonNull
  public final DiamondInfoDetailsContainerBinding diamondDetailContainer;

  @NonNull
  public final LinearLayout diamondDetailMainContainer;

  @NonNull
  public final FixedBottomSection fixedBottomSection;

  @NonNull
  public final VdbCustomInfoLayout headerInfoLayout;

  @NonNull
  public final LinearLayout headerScsCertification;

  @NonNull
  public final SeparatorView headerSeparator;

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
  public final LinearLayout jbtContainer;

  @NonNull
  public final FrameLayout jbtInfoLayout;

  @NonNull
  public final SeparatorView jbtSeparator;

  @NonNull
  public final VdbTextWidget jbtTitle;

  /**
   * The field type follows the element class found in the layout, which is a RelativeLayout here.
   * Changing the element's class in the XML without changing this type makes the lookup in bind
   * fail with a ClassCastException.
   */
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
   * This is the project's VdbProgressBar, while the next field is the platform ProgressBar. The
   * two are looked up under different ids and are not interchangeable.
   */
  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarVerticalSection;

  @NonNull
  public final RelativeLayout relativeLayoutHeaderContainer;

  @NonNull
  public final SeparatorView scsSeparator;

  @NonNull
  public final InfoWidget stockWidget;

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
   * Like diamondDetailContainer, this is a nested binding produced by
   * StoneInfoContainerV1Binding.bind from the included view, not the view itself.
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

  /**
   * Parameters arrive in the same order as the field declarations, and bind passes them
   * positionally. Many share a type, such as the twelve SeparatorView arguments, so a swapped
   * argument would still compile. Adding or removing a view means changing the field, this
   * parameter list, the assignment and the call in bind together.
   */
  private FragmentGemstoneDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull SeparatorView brandingLogoSeparator, @NonNull VdbTextWidget certificateDetail,
      @NonNull ImageView certificateLogo, @NonNull ImageView certificateSymbol,
      @NonNull LinearLayout commentMainContainer, @NonNull VdbCollapseMenu commentMenu,
      @NonNull VdbTextWidget commentValue, @NonNull VdbCollapseMenu detailsCollapseMenu,
      @NonNull DiamondInfoDetailsContainerBinding diamondDetailContainer,
      @NonNull LinearLayout diamondDetailMainContainer, @NonNull FixedBottomSection fixedBottomSection,
      @NonNull VdbCustomInfoLayout headerInfoLayout, @NonNull LinearLayout headerScsCertification,
      @NonNull SeparatorView headerSeparator,
      @NonNull StoneDetailHorizontalSection horizontalButtonContainer,
      @NonNull SeparatorView horizontalSectionSeparator, @NonNull ImageView imageViewLogo1,
      @NonNull ImageView imageViewLogo2, @NonNull ImageView imgReportAnIssue,
      @NonNull SeparatorView itemCommentSeparator, @NonNull LinearLayout jbtContainer,
      @NonNull FrameLayout jbtInfoLayout, @NonNull SeparatorView jbtSeparator,
      @NonNull VdbTextWidget jbtTitle, @NonNull RelativeLayout linearLayoutReportIssue,
      @NonNull LinearLayout llBrandingLogo, @NonNull LinearLayout loginTextLayout,
      @NonNull FrameLayout mediaSliderContainer, @NonNull SeparatorView productDetailSeparator,
      @NonNull VdbProgressBar progressBar, @NonNull ProgressBar progressBarVerticalSection,
      @NonNull RelativeLayout relativeLayoutHeaderContainer, @NonNull SeparatorView scsSeparator,
      @NonNull InfoWidget stockWidget, @NonNull LinearLayout supplierCommentMainContainer,
      @NonNull VdbCollapseMenu supplierCommentMenu, @NonNull SeparatorView supplierCommentSeparator,
      @NonNull VdbTextWidget supplierCommentValue, @NonNull VdbTextWidget textPleaseLogin,
      @NonNull VdbTextWidget textReportAnIssue, @NonNull SeparatorView titleSeparator,
      @NonNull VdbTextWidget titleTv, @NonNull SeparatorView vendorDetailsSeparator,
      @NonNull StoneInfoContainerV1Binding vendorInfoContainer,
      @NonNull LinearLayout vendorMainContainer, @NonNull VdbCollapseMenu vendorMenu,
      @NonNull StoneDetailVerticalSection verticalButtonContainer,
      @NonNull SeparatorView verticalSectionSeparator) {
    // No null checks are made here. The non-null guarantee on every field comes from bind, which
    // refuses to reach this constructor while any lookup has returned null.
    this.rootView = rootView;
    this.brandingLogoSeparator = brandingLogoSeparator;
    this.certificateDetail = certificateDetail;
    this.certificateLogo = certificateLogo;
    this.certificateSymbol = certificateSymbol;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.commentValue = commentValue;
    this.detailsCollapseMenu = detailsCollapseMenu;
    this.diamondDetailContainer = diamondDetailContainer;
    this.diamondDetailMainContainer = diamondDetailMainContainer;
    this.fixedBottomSection = fixedBottomSection;
    this.headerInfoLayout = headerInfoLayout;
    this.headerScsCertification = headerScsCertification;
    this.headerSeparator = headerSeparator;
    this.horizontalButtonContainer = horizontalButtonContainer;
    this.horizontalSectionSeparator = horizontalSectionSeparator;
    this.imageViewLogo1 = imageViewLogo1;
    this.imageViewLogo2 = imageViewLogo2;
    this.imgReportAnIssue = imgReportAnIssue;
    this.itemCommentSeparator = itemCommentSeparator;
    this.jbtContainer = jbtContainer;
    this.jbtInfoLayout = jbtInfoLayout;
    this.jbtSeparator = jbtSeparator;
    this.jbtTitle = jbtTitle;
    this.linearLayoutReportIssue = linearLayoutReportIssue;
    this.llBrandingLogo = llBrandingLogo;
    this.loginTextLayout = loginTextLayout;
    this.mediaSliderContainer = mediaSliderContainer;
    this.productDetailSeparator = productDetailSeparator;
    this.progressBar = progressBar;
    this.progressBarVerticalSection = progressBarVerticalSection;
    this.relativeLayoutHeaderContainer = relativeLayoutHeaderContainer;
    this.scsSeparator = scsSeparator;
    this.stockWidget = stockWidget;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGemstoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root element's layout_ attributes therefore have no parent to
    // build LayoutParams from, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGemstoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true. Inflating with attachment
    // on would make inflate return the parent instead of the layout root, and bind needs the
    // layout root. Passing parent still lets the inflater create suitable LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.fragment_gemstone_details, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails with a
    // NullPointerException at addView. Attachment happens before bind runs, so a bind failure
    // leaves the inflated root already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind propagates out of both inflate overloads unchanged.
    return bind(root);
  }

  @NonNull
  public static FragmentGemstoneDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for the failure path. Any break skips the return below
    // and lands on the error-reporting code after the block, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.branding_logo_separator;
      // findChildViewById is generic, so its result is cast to the declared variable type at this
      // assignment. A view of another class under this id throws ClassCastException here, not the
      // missing-view NullPointerException.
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

      id = R.id.diamond_detail_container;
      // Fetched as a plain View because only its presence is checked here. Its children are
      // resolved by the nested binding's own bind on the next step.
      View diamondDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondDetailContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and may throw its own
      // NullPointerException for an id inside the included layout. Such a failure is reported even
      // if a view later in this list is also missing.
      DiamondInfoDetailsContainerBinding binding_diamondDetailContainer = DiamondInfoDetailsContainerBinding.bind(diamondDetailContainer);

      // Lookups continue in a fixed order, the same order as the fields, so when several views are
      // missing the error names whichever id comes first in this sequence.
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

      id = R.id.header_info_layout;
      VdbCustomInfoLayout headerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoLayout == null) {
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

      // progress_bar and progress_bar_vertical_section are checked separately with different
      // types. Both must exist for the binding to be built.
      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Checked as a plain View for the same reason as diamond_detail_container. Its contents are
      // validated by StoneInfoContainerV1Binding.bind.
      id = R.id.vendor_info_container;
      View vendorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorInfoContainer == null) {
        break missingId;
      }
      // As with the first nested binding, a failure inside the included layout throws from here
      // before the last four lookups run.
      StoneInfoContainerV1Binding binding_vendorInfoContainer = StoneInfoContainerV1Binding.bind(vendorInfoContainer);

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

      // This is the last lookup. Reaching the return below means every one of the required ids was
      // found under rootView.
      id = R.id.vertical_section_separator;
      SeparatorView verticalSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSectionSeparator == null) {
        break missingId;
      }

      // This is the only normal exit. The two nested bindings are passed in place of their
      // container views, and the cast of rootView here is the only place its type is checked.
      return new FragmentGemstoneDetailsBinding((RelativeLayout) rootView, brandingLogoSeparator,
          certificateDetail, certificateLogo, certificateSymbol, commentMainContainer, commentMenu,
          commentValue, detailsCollapseMenu, binding_diamondDetailContainer,
          diamondDetailMainContainer, fixedBottomSection, headerInfoLayout, headerScsCertification,
          headerSeparator, horizontalButtonContainer, horizontalSectionSeparator, imageViewLogo1,
          imageViewLogo2, imgReportAnIssue, itemCommentSeparator, jbtContainer, jbtInfoLayout,
          jbtSeparator, jbtTitle, linearLayoutReportIssue, llBrandingLogo, loginTextLayout,
          mediaSliderContainer, productDetailSeparator, progressBar, progressBarVerticalSection,
          relativeLayoutHeaderContainer, scsSeparator, stockWidget, supplierCommentMainContainer,
          supplierCommentMenu, supplierCommentSeparator, supplierCommentValue, textPleaseLogin,
          textReportAnIssue, titleSeparator, titleTv, vendorDetailsSeparator,
          binding_vendorInfoContainer, vendorMainContainer, vendorMenu, verticalButtonContainer,
          verticalSectionSeparator);
    }
    // Reached only through a break, so id holds the value assigned just before the failing lookup.
    // getResourceName turns it into a package:type/entry string. For example, a missing branding
    // logo separator gives a name ending in id/branding_logo_separator. An id not known to these
    // resources would instead throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through inflate to the caller without any
    // declaration. Its message is the fixed prefix followed by the full resource name produced on
    // the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
