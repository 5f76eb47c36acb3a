/*
 * Gives typed access to the views of the fragment_jewelry_configurator_details layout, so callers
 * need no lookups or casts of their own. The inflate overloads build the view tree from that
 * layout and hand its root to bind. bind looks up every listed id under that root in a fixed order
 * and, only when all are found, passes them to the private constructor. The first id that cannot
 * be found ends the lookup with a NullPointerException naming that id's resource name. The
 * included vendor info section is wrapped in its own nested binding rather than stored as a bare
 * view, and every field is final, so one object always reflects a single inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.FixedBottomSection;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.SeparatorView;
import com.galbevia.android.controllers.StoneDetailHorizontalSection;
import com.galbevia.android.controllers.StoneDetailVerticalSection;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances are only made through bind, since the constructor is private; anyone holding one can
 * read every view field without null checks, because bind refuses to build the object when any of
 * them is missing.
 */
public final class FragmentJewelryConfiguratorDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to RelativeLayout, so a
   * layout whose root is another view class fails at that cast rather than when this field is
   * read.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view fields are public and final: callers read them directly, and none can be reassigned
   * after bind has built the object.
   */
  @NonNull
  public final SeparatorView brandingLogoSeparator;

  @NonNull
  public final VdbTextWidget certificateDetail;

  @NonNull
  public final ImageView certificateSymbol;

  @NonNull
  public final LinearLayout commentMainContainer;

  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final VdbTextWidget commentValue;

  @NonNull
  public final LinearLayout configurationViewContainer;

  @NonNull
  public final SeparatorView configurationViewSeparator;

  @NonNull
  public final VdbCollapseMenu detailsCollapseMenu;

  @NonNull
  public final LinearLayout diamondDetailMainContainer;

  @NonNull
  public final VdbButtonWidget dropDown;

  @NonNull
  public final VdbTextWidget dropDownFooterText;

  @NonNull
  public final InfoWidget dynamicTotalPrice;

  @NonNull
  public final VdbTextWidget engraveFontErrorLabel;

  @NonNull
  public final VdbInputField engraveTextInputField;

  @NonNull
  public final LinearLayout engraveTextLayout;

  @NonNull
  public final FixedBottomSection fixedBottomSection;

  @NonNull
  public final FrameLayout frameLayoutPersonalSection;

  @NonNull
  public final VdbTextWidget graveFontLabel;

  @NonNull
  public final LinearLayout headerScsCertification;

  @NonNull
  public final SeparatorView headerSeparator;

  /**
   * Declared with the custom StoneDetailHorizontalSection class, so the view with id
   * horizontal_button_container must be that class or a subclass, or the lookup in bind throws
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
  public final JewelryDetailsCustomLayout jewelryDetailContainer;

  @NonNull
  public final LinearLayout linearLayoutLogin;

  @NonNull
  public final LinearLayout llBrandingLogo;

  @NonNull
  public final VdbTextWidget loginLabel;

  @NonNull
  public final SeparatorView loginSeparator;

  @NonNull
  public final FrameLayout mediaSliderContainer;

  @NonNull
  public final VdbTextWidget personalizationLabel;

  @NonNull
  public final ConstraintLayout personalizationSectionNonNotificationView;

  @NonNull
  public final SeparatorView personalizationSectionSeparator;

  @NonNull
  public final LinearLayout priceLinearLayout;

  @NonNull
  public final SeparatorView productDetailSeparator;

  @NonNull
  public final VdbProgressBar progressBar;

  /**
   * Declared as the platform ProgressBar, unlike progressBar, which uses VdbProgressBar; each
   * field's type must match the class the layout uses for that id.
   */
  @NonNull
  public final ProgressBar progressBarVerticalSection;

  @NonNull
  public final VdbInputField referenceInputField;

  @NonNull
  public final SeparatorView scsSeparator;

  @NonNull
  public final VdbInputField specialInstructionsInputField;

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
  public final SeparatorView titleSeparator;

  @NonNull
  public final VdbTextWidget titleTv;

  @NonNull
  public final SeparatorView vendorDetailsSeparator;

  /**
   * Holds a nested binding for the included section instead of a view; its views are reached
   * through that binding, which bind creates from the view with id vendor_info_container.
   */
  @NonNull
  public final StoneInfoContainerV1Binding vendorInfoContainer;

  @NonNull
  public final LinearLayout vendorMainContainer;

  @NonNull
  public final VdbCollapseMenu vendorMenu;

  /**
   * Like horizontalButtonContainer, typed with a custom section class, so the layout's view for
   * vertical_button_container must be of that class for bind to succeed.
   */
  @NonNull
  public final StoneDetailVerticalSection verticalButtonContainer;

  @NonNull
  public final SeparatorView verticalSectionSeparator;

  /**
   * Only stores references and does no lookup or validation, so it relies on bind having checked
   * every argument for null first. bind passes the arguments by position, so adding a view means
   * adding the field, a parameter, an assignment and an argument in that call at the same
   * position; two arguments of the same type swapped by mistake would still compile.
   */
  private FragmentJewelryConfiguratorDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull SeparatorView brandingLogoSeparator, @NonNull VdbTextWidget certificateDetail,
      @NonNull ImageView certificateSymbol, @NonNull LinearLayout commentMainContainer,
      @NonNull VdbCollapseMenu commentMenu, @NonNull VdbTextWidget commentValue,
      @NonNull LinearLayout configurationViewContainer,
      @NonNull SeparatorView configurationViewSeparator,
      @NonNull VdbCollapseMenu detailsCollapseMenu,
      @NonNull LinearLayout diamondDetailMainContainer, @NonNull VdbButtonWidget dropDown,
      @NonNull VdbTextWidget dropDownFooterText, @NonNull InfoWidget dynamicTotalPrice,
      @NonNull VdbTextWidget engraveFontErrorLabel,
      @NonNull VdbInputField engraveTextInputField, @NonNull LinearLayout engraveTextLayout,
      @NonNull FixedBottomSection fixedBottomSection,
      @NonNull FrameLayout frameLayoutPersonalSection, @NonNull VdbTextWidget graveFontLabel,
      @NonNull LinearLayout headerScsCertification, @NonNull SeparatorView headerSeparator,
      @NonNull StoneDetailHorizontalSection horizontalButtonContainer,
      @NonNull SeparatorView horizontalSectionSeparator, @NonNull ImageView imageViewLogo1,
      @NonNull ImageView imageViewLogo2, @NonNull SeparatorView itemCommentSeparator,
      @NonNull LinearLayout jbtContainer, @NonNull FrameLayout jbtInfoLayout,
      @NonNull SeparatorView jbtSeparator, @NonNull VdbTextWidget jbtTitle,
      @NonNull JewelryDetailsCustomLayout jewelryDetailContainer,
      @NonNull LinearLayout linearLayoutLogin, @NonNull LinearLayout llBrandingLogo,
      @NonNull VdbTextWidget loginLabel, @NonNull SeparatorView loginSeparator,
      @NonNull FrameLayout mediaSliderContainer, @NonNull VdbTextWidget personalizationLabel,
      @NonNull ConstraintLayout personalizationSectionNonNotificationView,
      @NonNull SeparatorView personalizationSectionSeparator,
      @NonNull LinearLayout priceLinearLayout, @NonNull SeparatorView productDetailSeparator,
      @NonNull VdbProgressBar progressBar, @NonNull ProgressBar progressBarVerticalSection,
      @NonNull VdbInputField referenceInputField, @NonNull SeparatorView scsSeparator,
      @NonNull VdbInputField specialInstructionsInputField, @NonNull InfoWidget stockWidget,
      @NonNull LinearLayout supplierCommentMainContainer,
      @NonNull VdbCollapseMenu supplierCommentMenu,
      @NonNull SeparatorView supplierCommentSeparator, @NonNull VdbTextWidget supplierCommentValue,
      @NonNull SeparatorView titleSeparator, @NonNull VdbTextWidget titleTv,
      @NonNull SeparatorView vendorDetailsSeparator,
      @NonNull StoneInfoContainerV1Binding vendorInfoContainer,
      @NonNull LinearLayout vendorMainContainer, @NonNull VdbCollapseMenu vendorMenu,
      @NonNull StoneDetailVerticalSection verticalButtonContainer,
      @NonNull SeparatorView verticalSectionSeparator) {
    // Each argument becomes a final field here, which is why the fields can be public yet never be
    // replaced by callers.
    this.rootView = rootView;
    this.brandingLogoSeparator = brandingLogoSeparator;
    this.certificateDetail = certificateDetail;
    this.certificateSymbol = certificateSymbol;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.commentValue = commentValue;
    this.configurationViewContainer = configurationViewContainer;
    this.configurationViewSeparator = configurationViewSeparator;
    this.detailsCollapseMenu = detailsCollapseMenu;
    this.diamondDetailMainContainer = diamondDetailMainContainer;
    this.dropDown = dropDown;
    this.dropDownFooterText = dropDownFooterText;
    this.dynamicTotalPrice = dynamicTotalPrice;
    this.engraveFontErrorLabel = engraveFontErrorLabel;
    this.engraveTextInputField = engraveTextInputField;
    this.engraveTextLayout = engraveTextLayout;
    this.fixedBottomSection = fixedBottomSection;
    this.frameLayoutPersonalSection = frameLayoutPersonalSection;
    this.graveFontLabel = graveFontLabel;
    this.headerScsCertification = headerScsCertification;
    this.headerSeparator = headerSeparator;
    this.horizontalButtonContainer = horizontalButtonContainer;
    this.horizontalSectionSeparator = horizontalSectionSeparator;
    this.imageViewLogo1 = imageViewLogo1;
    this.imageViewLogo2 = imageViewLogo2;
    this.itemCommentSeparator = itemCommentSeparator;
    this.jbtContainer = jbtContainer;
    this.jbtInfoLayout = jbtInfoLayout;
    this.jbtSeparator = jbtSeparator;
    this.jbtTitle = jbtTitle;
    this.jewelryDetailContainer = jewelryDetailContainer;
    this.linearLayoutLogin = linearLayoutLogin;
    this.llBrandingLogo = llBrandingLogo;
    this.loginLabel = loginLabel;
    this.loginSeparator = loginSeparator;
    this.mediaSliderContainer = mediaSliderContainer;
    this.personalizationLabel = personalizationLabel;
    this.personalizationSectionNonNotificationView = personalizationSectionNonNotificationView;
    this.personalizationSectionSeparator = personalizationSectionSeparator;
    this.priceLinearLayout = priceLinearLayout;
    this.productDetailSeparator = productDetailSeparator;
    this.progressBar = progressBar;
    this.progressBarVerticalSection = progressBarVerticalSection;
    this.referenceInputField = referenceInputField;
    this.scsSeparator = scsSeparator;
    this.specialInstructionsInputField = specialInstructionsInputField;
    this.stockWidget = stockWidget;
    this.supplierCommentMainContainer = supplierCommentMainContainer;
    this.supplierCommentMenu = supplierCommentMenu;
    this.supplierCommentSeparator = supplierCommentSeparator;
    this.supplierCommentValue = supplierCommentValue;
    this.titleSeparator = titleSeparator;
    this.titleTv = titleTv;
    this.vendorDetailsSeparator = vendorDetailsSeparator;
    // Stores the nested binding built in bind, not the raw included view found there.
    this.vendorInfoContainer = vendorInfoContainer;
    this.vendorMainContainer = vendorMainContainer;
    this.vendorMenu = vendorMenu;
    this.verticalButtonContainer = verticalButtonContainer;
    this.verticalSectionSeparator = verticalSectionSeparator;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, which Java allows as a
   * covariant override, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJewelryConfiguratorDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; that pair is the only one in which a null parent is
    // acceptable, since false skips the addView call.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentJewelryConfiguratorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false: giving the parent lets the root's layout
    // attributes be resolved against it, while attaching here would make inflate return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_jewelry_configurator_details, parent, false);
    // Attaching by hand adds the root as the last child of parent, giving the same tree as
    // attaching during inflate while keeping root as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and contains every listed id, not only one
   * made by inflate. Lookups run in the fixed order below, and the first that returns null decides
   * the error; for example, if both certificate_symbol and stock_widget are absent,
   * certificate_symbol is checked earlier and is the id named in the exception.
   */
  @NonNull
  public static FragmentJewelryConfiguratorDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block gives every failed lookup one shared error path; the block ends in a
    // return, so the code after it runs only when some break has fired.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the id that
      // failed.
      id = R.id.branding_logo_separator;
      // findChildViewById returns null when no view under rootView has this id; its generic return
      // type takes the declared type of the local, so a view of another class with this id throws
      // ClassCastException here instead of breaking.
      SeparatorView brandingLogoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (brandingLogoSeparator == null) {
        break missingId;
      }

      id = R.id.certificate_detail;
      VdbTextWidget certificateDetail = ViewBindings.findChildViewById(rootView, id);
      if (certificateDetail == null) {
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

      // This id is spelled commentMenu in camel case, unlike the snake_case ids around it, so the
      // R constant must keep that exact spelling.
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

      id = R.id.configuration_view_container;
      LinearLayout configurationViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (configurationViewContainer == null) {
        break missingId;
      }

      id = R.id.configuration_view_separator;
      SeparatorView configurationViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (configurationViewSeparator == null) {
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

      id = R.id.drop_down;
      // Typed as VdbButtonWidget; the field names follow the ids with underscores dropped and the
      // next letter capitalized, so drop_down becomes dropDown.
      VdbButtonWidget dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.drop_down_footer_text;
      VdbTextWidget dropDownFooterText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownFooterText == null) {
        break missingId;
      }

      id = R.id.dynamic_total_price;
      InfoWidget dynamicTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTotalPrice == null) {
        break missingId;
      }

      id = R.id.engrave_font_error_label;
      VdbTextWidget engraveFontErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (engraveFontErrorLabel == null) {
        break missingId;
      }

      id = R.id.engrave_text_input_field;
      VdbInputField engraveTextInputField = ViewBindings.findChildViewById(rootView, id);
      if (engraveTextInputField == null) {
        break missingId;
      }

      id = R.id.engrave_text_layout;
      LinearLayout engraveTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (engraveTextLayout == null) {
        break missingId;
      }

      id = R.id.fixed_bottom_section;
      FixedBottomSection fixedBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (fixedBottomSection == null) {
        break missingId;
      }

      id = R.id.frame_layout_personal_section;
      FrameLayout frameLayoutPersonalSection = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPersonalSection == null) {
        break missingId;
      }

      id = R.id.grave_font_label;
      VdbTextWidget graveFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (graveFontLabel == null) {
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

      // The same rule turns the mixed-case id imageView_logo_1 into the field imageViewLogo1.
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

      id = R.id.jewelry_detail_container;
      JewelryDetailsCustomLayout jewelryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (jewelryDetailContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_login;
      LinearLayout linearLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLogin == null) {
        break missingId;
      }

      id = R.id.ll_branding_logo;
      LinearLayout llBrandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (llBrandingLogo == null) {
        break missingId;
      }

      id = R.id.login_label;
      VdbTextWidget loginLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.login_separator;
      SeparatorView loginSeparator = ViewBindings.findChildViewById(rootView, id);
      if (loginSeparator == null) {
        break missingId;
      }

      id = R.id.media_slider_container;
      FrameLayout mediaSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSliderContainer == null) {
        break missingId;
      }

      id = R.id.personalization_label;
      VdbTextWidget personalizationLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalizationLabel == null) {
        break missingId;
      }

      id = R.id.personalization_section_non_notification_view;
      ConstraintLayout personalizationSectionNonNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (personalizationSectionNonNotificationView == null) {
        break missingId;
      }

      id = R.id.personalization_section_separator;
      SeparatorView personalizationSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (personalizationSectionSeparator == null) {
        break missingId;
      }

      id = R.id.price_linear_layout;
      LinearLayout priceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLinearLayout == null) {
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
      // Unlike the view for progress_bar just above, this one is declared as the platform
      // ProgressBar, so the layout's view for this id must be a ProgressBar or a subclass of it.
      ProgressBar progressBarVerticalSection = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVerticalSection == null) {
        break missingId;
      }

      id = R.id.reference_input_field;
      VdbInputField referenceInputField = ViewBindings.findChildViewById(rootView, id);
      if (referenceInputField == null) {
        break missingId;
      }

      id = R.id.scs_separator;
      SeparatorView scsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scsSeparator == null) {
        break missingId;
      }

      id = R.id.special_instructions_input_field;
      VdbInputField specialInstructionsInputField = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsInputField == null) {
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
      // The view with this id is handed to StoneInfoContainerV1Binding.bind as that binding's
      // root, so it is kept here as a plain View and not cast to a concrete class.
      View vendorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorInfoContainer == null) {
        break missingId;
      }
      // The nested section is bound before the remaining lookups, so any failure inside that bind
      // surfaces before vendor_main_container and the later ids are checked.
      StoneInfoContainerV1Binding binding_vendorInfoContainer = StoneInfoContainerV1Binding.bind(vendorInfoContainer);

      id = R.id.vendor_main_container;
      LinearLayout vendorMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorMainContainer == null) {
        break missingId;
      }

      // Another camel-case id, vendorMenu, whose R constant must keep that spelling just as
      // commentMenu does.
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

      // After this final check every local is non-null, which is what lets the constructor take
      // them all as @NonNull.
      id = R.id.vertical_section_separator;
      SeparatorView verticalSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSectionSeparator == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root's type; a tree with another root
      // class throws ClassCastException here, after all lookups have already succeeded.
      return new FragmentJewelryConfiguratorDetailsBinding((RelativeLayout) rootView,
          brandingLogoSeparator, certificateDetail, certificateSymbol, commentMainContainer,
          commentMenu, commentValue, configurationViewContainer, configurationViewSeparator,
          detailsCollapseMenu, diamondDetailMainContainer, dropDown, dropDownFooterText,
          dynamicTotalPrice, engraveFontErrorLabel, engraveTextInputField, engraveTextLayout,
          fixedBottomSection, frameLayoutPersonalSection, graveFontLabel, headerScsCertification,
          headerSeparator, horizontalButtonContainer, horizontalSectionSeparator, imageViewLogo1,
          imageViewLogo2, itemCommentSeparator, jbtContainer, jbtInfoLayout, jbtSeparator, jbtTitle,
          jewelryDetailContainer, linearLayoutLogin, llBrandingLogo, loginLabel, loginSeparator,
          mediaSliderContainer, personalizationLabel, personalizationSectionNonNotificationView,
          personalizationSectionSeparator, priceLinearLayout, productDetailSeparator, progressBar,
          progressBarVerticalSection, referenceInputField, scsSeparator,
          specialInstructionsInputField, stockWidget, supplierCommentMainContainer,
          supplierCommentMenu, supplierCommentSeparator, supplierCommentValue, titleSeparator,
          titleTv, vendorDetailsSeparator, binding_vendorInfoContainer, vendorMainContainer,
          vendorMenu, verticalButtonContainer, verticalSectionSeparator);
    }
    // Reached only through a break. The local named missingId does not clash with the label of the
    // same name, since Java keeps labels and variables in separate namespaces. getResourceName
    // turns the int id into a name of the form package:type/entry, so when the first check fails
    // the message ends in id/branding_logo_separator.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a missing view must catch
    // that type; no binding object is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
