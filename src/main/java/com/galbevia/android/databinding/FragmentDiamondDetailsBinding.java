/*
 * Wraps the view tree of the R.layout.fragment_diamond_details layout, holding one typed, final
 * reference for each of its identified child views so callers can reach them without their own
 * findViewById calls. The inflate methods build the tree and hand its root to bind. bind looks up
 * every required id under that root in a fixed sequence, binds two included sub-layouts through
 * their own binding classes, and passes all results to the private constructor. If any lookup
 * comes back null, bind stops at that point and throws with the resource name of the first missing
 * id, so a returned instance has every field set. getRoot exposes the root RelativeLayout for the
 * ViewBinding contract.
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
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.FixedBottomSection;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.SeparatorView;
import com.galbevia.android.controllers.StoneDetailHorizontalSection;
import com.galbevia.android.controllers.StoneDetailVerticalSection;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances come only from bind because the constructor is private, so every reference is taken
 * from a single inflated tree and stays fixed for the life of the object; the class holds no other
 * state and does no view logic of its own.
 */
public final class FragmentDiamondDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the given view to
   * RelativeLayout, so a layout whose root has another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and filled once by the constructor from the matching lookup
   * in bind; bind throws before construction when any lookup is null, so none of them is null on a
   * returned instance, which is what the NonNull markers promise.
   */
  @NonNull
  public final SeparatorView brandingLogoSeparator;

  @NonNull
  public final CardView cardViewPairImage;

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
   * Not a view but a nested binding, built by DiamondInfoDetailsContainerBinding.bind on the view
   * found under R.id.diamond_detail_container; that sub-layout's children are reached through this
   * object rather than through fields of this class.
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

  @NonNull
  public final InfoWidget lastDateWidget;

  /**
   * Typed as RelativeLayout: bind assigns the view under R.id.linear_layout_report_issue to a
   * RelativeLayout local, so the tree must hold that type at this id or the assignment fails.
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
  public final VdbTextWidget pairHeader;

  @NonNull
  public final ImageView pairImage;

  @NonNull
  public final RelativeLayout pairMainContainer;

  @NonNull
  public final InfoWidget pairPriceWidget;

  @NonNull
  public final SeparatorView pairSeparator;

  @NonNull
  public final VdbButtonWidget pairShapeButton;

  @NonNull
  public final InfoWidget pairStockWidget;

  @NonNull
  public final VdbTextWidget pairTitle;

  @NonNull
  public final VdbButtonWidget pairView;

  /**
   * Found under the root like the others; the root itself is the RelativeLayout, so this
   * ScrollView is a descendant and not the top of the tree.
   */
  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final SeparatorView productDetailSeparator;

  /**
   * Typed as the project's VdbProgressBar, unlike progressBarVerticalSection below, which is the
   * platform ProgressBar; the two come from different ids and are not interchangeable.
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
   * Nested binding for the view under R.id.vendor_info_container, produced by
   * StoneInfoContainerV1Binding.bind inside this class's bind, so any exception from that nested
   * bind surfaces from this class's bind call.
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
   * The parameter order matches the call in bind argument for argument. Adding or removing a view
   * means changing the field, this list, the assignments and that call together. Keep the
   * positions aligned: many adjacent parameters share a type, such as the run of SeparatorView and
   * VdbTextWidget values, and a swap would still compile while wiring the wrong view to a field.
   */
  private FragmentDiamondDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull SeparatorView brandingLogoSeparator, @NonNull CardView cardViewPairImage,
      @NonNull VdbTextWidget certificateDetail, @NonNull ImageView certificateLogo,
      @NonNull ImageView certificateSymbol, @NonNull LinearLayout commentMainContainer,
      @NonNull VdbCollapseMenu commentMenu, @NonNull VdbTextWidget commentValue,
      @NonNull VdbCollapseMenu detailsCollapseMenu,
      @NonNull DiamondInfoDetailsContainerBinding diamondDetailContainer,
      @NonNull LinearLayout diamondDetailMainContainer,
      @NonNull FixedBottomSection fixedBottomSection,
      @NonNull VdbCustomInfoLayout headerInfoLayout,
      @NonNull LinearLayout headerScsCertification, @NonNull SeparatorView headerSeparator,
      @NonNull StoneDetailHorizontalSection horizontalButtonContainer,
      @NonNull SeparatorView horizontalSectionSeparator, @NonNull ImageView imageViewLogo1,
      @NonNull ImageView imageViewLogo2, @NonNull ImageView imgReportAnIssue,
      @NonNull SeparatorView itemCommentSeparator, @NonNull LinearLayout jbtContainer,
      @NonNull FrameLayout jbtInfoLayout, @NonNull SeparatorView jbtSeparator,
      @NonNull VdbTextWidget jbtTitle, @NonNull InfoWidget lastDateWidget,
      @NonNull RelativeLayout linearLayoutReportIssue, @NonNull LinearLayout llBrandingLogo,
      @NonNull LinearLayout loginTextLayout, @NonNull FrameLayout mediaSliderContainer,
      @NonNull VdbTextWidget pairHeader, @NonNull ImageView pairImage,
      @NonNull RelativeLayout pairMainContainer, @NonNull InfoWidget pairPriceWidget,
      @NonNull SeparatorView pairSeparator, @NonNull VdbButtonWidget pairShapeButton,
      @NonNull InfoWidget pairStockWidget, @NonNull VdbTextWidget pairTitle,
      @NonNull VdbButtonWidget pairView, @NonNull ScrollView parentScrollView,
      @NonNull SeparatorView productDetailSeparator, @NonNull VdbProgressBar progressBar,
      @NonNull ProgressBar progressBarVerticalSection,
      @NonNull RelativeLayout relativeLayoutHeaderContainer, @NonNull SeparatorView scsSeparator,
      @NonNull InfoWidget stockWidget, @NonNull LinearLayout supplierCommentMainContainer,
      @NonNull VdbCollapseMenu supplierCommentMenu,
      @NonNull SeparatorView supplierCommentSeparator, @NonNull VdbTextWidget supplierCommentValue,
      @NonNull VdbTextWidget textPleaseLogin, @NonNull VdbTextWidget textReportAnIssue,
      @NonNull SeparatorView titleSeparator, @NonNull VdbTextWidget titleTv,
      @NonNull SeparatorView vendorDetailsSeparator,
      @NonNull StoneInfoContainerV1Binding vendorInfoContainer,
      @NonNull LinearLayout vendorMainContainer, @NonNull VdbCollapseMenu vendorMenu,
      @NonNull StoneDetailVerticalSection verticalButtonContainer,
      @NonNull SeparatorView verticalSectionSeparator) {
    // Plain stores with no checks; the non-null guarantee rests entirely on bind having rejected
    // any missing view before calling here.
    this.rootView = rootView;
    this.brandingLogoSeparator = brandingLogoSeparator;
    this.cardViewPairImage = cardViewPairImage;
    this.certificateDetail = certificateDetail;
    this.certificateLogo = certificateLogo;
    this.certificateSymbol = certificateSymbol;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.commentValue = commentValue;
    this.detailsCollapseMenu = detailsCollapseMenu;
    // Stores the nested binding object, not the included container view; the view bind found by id
    // is reachable only through this binding.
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
    this.lastDateWidget = lastDateWidget;
    this.linearLayoutReportIssue = linearLayoutReportIssue;
    this.llBrandingLogo = llBrandingLogo;
    this.loginTextLayout = loginTextLayout;
    this.mediaSliderContainer = mediaSliderContainer;
    this.pairHeader = pairHeader;
    this.pairImage = pairImage;
    this.pairMainContainer = pairMainContainer;
    this.pairPriceWidget = pairPriceWidget;
    this.pairSeparator = pairSeparator;
    this.pairShapeButton = pairShapeButton;
    this.pairStockWidget = pairStockWidget;
    this.pairTitle = pairTitle;
    this.pairView = pairView;
    this.parentScrollView = parentScrollView;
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
    // Same pattern as diamondDetailContainer: the nested binding is stored in place of the raw
    // included view.
    this.vendorInfoContainer = vendorInfoContainer;
    this.vendorMainContainer = vendorMainContainer;
    this.vendorMenu = vendorMenu;
    this.verticalButtonContainer = verticalButtonContainer;
    this.verticalSectionSeparator = verticalSectionSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received and cast, narrowed to RelativeLayout; when the binding
    // was inflated without attachment, this is the view the caller must add or return as its
    // content.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment. With a null parent the inflater builds no
   * LayoutParams from the root element's layout_ attributes, so the caller decides where and how
   * the returned root is placed.
   */
  @NonNull
  public static FragmentDiamondDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are split: the inflater never attaches, and this method adds the root
   * itself afterwards when asked.
   */
  @NonNull
  public static FragmentDiamondDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root; attachToRoot
    // false makes the inflater return the layout's own root rather than parent, which is the view
    // bind must receive and cast.
    View root = inflater.inflate(R.layout.fragment_diamond_details, parent, false);
    // A null parent together with attachToParent true reaches addView on null and throws
    // NullPointerException; the Nullable marker only allows null when attachToParent is false.
    if (attachToParent) {
      // The root is added with the LayoutParams the inflater generated from parent.
      parent.addView(root);
    }
    // Binding happens after any attachment, so if bind throws for a missing id, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Usable on a view tree inflated elsewhere, as long as it has these ids with these view types.
   * findChildViewById returns a generic type, so a view of another class at a known id fails with
   * ClassCastException when assigned to its typed local, not through the missing-id path.
   */
  @NonNull
  public static FragmentDiamondDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; each step assigns it just before searching.
    int id;
    // Labeled block used as an early exit: any break skips the remaining lookups and the return,
    // falling through to the throw below. Example: if R.id.certificate_logo is absent but the four
    // ids before it are present, id is left at R.id.certificate_logo and the exception names that
    // id, never any later missing one.
    missingId: {
      id = R.id.branding_logo_separator;
      // ViewBindings.findChildViewById searches under the children of rootView rather than
      // matching rootView itself, and returns null when rootView is not a ViewGroup.
      SeparatorView brandingLogoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (brandingLogoSeparator == null) {
        // Breaking here leaves id at R.id.branding_logo_separator, the first id tried, so a tree
        // that lacks this id reports it whatever else is missing.
        break missingId;
      }

      id = R.id.cardView_pair_image;
      CardView cardViewPairImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPairImage == null) {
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
      // Looked up as a plain View because this id marks an included layout; the typed wrapper is
      // made after the null check.
      View diamondDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondDetailContainer == null) {
        break missingId;
      }
      // Runs the nested binding's lookups against the included view. This method has no catch, so
      // an exception thrown by that bind propagates directly to the caller rather than through the
      // missingId path below.
      DiamondInfoDetailsContainerBinding binddiamondDetailContainer = DiamondInfoDetailsContainerBinding.bind(diamondDetailContainer);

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

      id = R.id.last_date_widget;
      InfoWidget lastDateWidget = ViewBindings.findChildViewById(rootView, id);
      if (lastDateWidget == null) {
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

      id = R.id.pair_header;
      VdbTextWidget pairHeader = ViewBindings.findChildViewById(rootView, id);
      if (pairHeader == null) {
        break missingId;
      }

      id = R.id.pair_image;
      ImageView pairImage = ViewBindings.findChildViewById(rootView, id);
      if (pairImage == null) {
        break missingId;
      }

      id = R.id.pair_main_container;
      RelativeLayout pairMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (pairMainContainer == null) {
        break missingId;
      }

      id = R.id.pair_price_widget;
      InfoWidget pairPriceWidget = ViewBindings.findChildViewById(rootView, id);
      if (pairPriceWidget == null) {
        break missingId;
      }

      id = R.id.pair_separator;
      SeparatorView pairSeparator = ViewBindings.findChildViewById(rootView, id);
      if (pairSeparator == null) {
        break missingId;
      }

      id = R.id.pair_shape_button;
      VdbButtonWidget pairShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (pairShapeButton == null) {
        break missingId;
      }

      id = R.id.pair_stock_widget;
      InfoWidget pairStockWidget = ViewBindings.findChildViewById(rootView, id);
      if (pairStockWidget == null) {
        break missingId;
      }

      id = R.id.pair_title;
      VdbTextWidget pairTitle = ViewBindings.findChildViewById(rootView, id);
      if (pairTitle == null) {
        break missingId;
      }

      id = R.id.pair_view;
      VdbButtonWidget pairView = ViewBindings.findChildViewById(rootView, id);
      if (pairView == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.product_detail_separator;
      SeparatorView productDetailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSeparator == null) {
        break missingId;
      }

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

      id = R.id.vendor_info_container;
      // Second included layout, handled the same way as the diamond detail container: found as a
      // View, checked for null, then wrapped by its own binding class.
      View vendorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorInfoContainer == null) {
        break missingId;
      }
      StoneInfoContainerV1Binding bindvendorInfoContainer = StoneInfoContainerV1Binding.bind(vendorInfoContainer);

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

      // Last lookup; getting past it to the return means every id, including both included
      // layouts, was found with a type its local accepted.
      id = R.id.vertical_section_separator;
      SeparatorView verticalSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSectionSeparator == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a tree with every id
      // but a different root type fails here rather than with the missing-id message; the two
      // nested bindings are passed in place of the raw included views.
      return new FragmentDiamondDetailsBinding((RelativeLayout) rootView, brandingLogoSeparator,
          cardViewPairImage, certificateDetail, certificateLogo, certificateSymbol,
          commentMainContainer, commentMenu, commentValue, detailsCollapseMenu,
          binddiamondDetailContainer, diamondDetailMainContainer, fixedBottomSection,
          headerInfoLayout, headerScsCertification, headerSeparator, horizontalButtonContainer,
          horizontalSectionSeparator, imageViewLogo1, imageViewLogo2, imgReportAnIssue,
          itemCommentSeparator, jbtContainer, jbtInfoLayout, jbtSeparator, jbtTitle, lastDateWidget,
          linearLayoutReportIssue, llBrandingLogo, loginTextLayout, mediaSliderContainer, pairHeader,
          pairImage, pairMainContainer, pairPriceWidget, pairSeparator, pairShapeButton,
          pairStockWidget, pairTitle, pairView, parentScrollView, productDetailSeparator,
          progressBar, progressBarVerticalSection, relativeLayoutHeaderContainer, scsSeparator,
          stockWidget, supplierCommentMainContainer, supplierCommentMenu, supplierCommentSeparator,
          supplierCommentValue, textPleaseLogin, textReportAnIssue, titleSeparator, titleTv,
          vendorDetailsSeparator, bindvendorInfoContainer, vendorMainContainer, vendorMenu,
          verticalButtonContainer, verticalSectionSeparator);
    }
    // Reached only by a break. The local String reuses the label's name, which Java allows because
    // labels and variables live in separate namespaces. getResourceName turns the int id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the locals found before the break are dropped with this frame,
    // and a later bind on another tree starts every lookup over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
