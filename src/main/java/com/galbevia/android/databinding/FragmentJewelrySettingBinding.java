/*
 * Wraps the jewelry-setting screen layout in an object that holds typed references to its views,
 * so callers reach each widget through a field instead of repeated id lookups. The inflate methods
 * build the view tree from R.layout.fragment_jewelry_setting, optionally add it to a parent, and
 * hand the root to bind. bind looks up all forty-three child ids under that root in a fixed order,
 * wraps the vendor info child in its own nested binding, and passes everything to the private
 * constructor. If any id is not found, no binding is created and a NullPointerException naming the
 * first missing id is thrown instead.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryCustomSelector;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.SeparatorView;
import com.galbevia.android.controllers.StoneDetailHorizontalSection;
import com.galbevia.android.controllers.StoneDetailVerticalSection;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances come only from bind, because the constructor is private, and bind reaches the
 * constructor only after every lookup returned a view. A binding that exists therefore has every
 * field set to a view found under the same root.
 */
public final class FragmentJewelrySettingBinding implements ViewBinding {
  /**
   * The layout root itself is not looked up by id; it is the view bind received, stored here and
   * exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field's declared type must match the class of the view with that id in the layout.
   * findChildViewById returns whatever type the receiving variable asks for, so a mismatch shows
   * up as a ClassCastException inside bind rather than as a missing view.
   */
  @NonNull
  public final SeparatorView brandingLogoSeparator;

  @NonNull
  public final SeparatorView caratSelectorSeparator;

  @NonNull
  public final LinearLayout commentMainContainer;

  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final VdbTextWidget commentValue;

  @NonNull
  public final VdbCollapseMenu detailsCollapseMenu;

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
  public final LinearLayout llBrandingLogo;

  @NonNull
  public final FrameLayout mediaSliderContainer;

  @NonNull
  public final JewelryCustomSelector metalSelector;

  @NonNull
  public final SeparatorView metalSelectorSeparator;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final SeparatorView productDetailSeparator;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final JewelryCustomSelector ringSizeSelector;

  @NonNull
  public final SeparatorView ringSizeSeparator;

  @NonNull
  public final SeparatorView shapeSelectorSeparator;

  @NonNull
  public final InfoWidget stockWidget;

  @NonNull
  public final JewelryCustomSelector stoneCaratSelector;

  @NonNull
  public final JewelryCustomSelector stoneShapeSelector;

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
  public final InfoWidget totalPrice;

  @NonNull
  public final SeparatorView totalPriceSeparator;

  @NonNull
  public final SeparatorView vendorDetailsSeparator;

  /**
   * Holds a nested binding rather than a plain View. bind finds the vendor_info_container child
   * and passes it to StoneInfoContainerV1Binding.bind, so the vendor section's own views are
   * reached through that object.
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
   * Stores references only and performs no checks of its own. It relies on bind having rejected
   * any missing view first, which is why nothing outside this class may call it.
   */
  private FragmentJewelrySettingBinding(@NonNull ScrollView rootView,
      @NonNull SeparatorView brandingLogoSeparator, @NonNull SeparatorView caratSelectorSeparator,
      @NonNull LinearLayout commentMainContainer, @NonNull VdbCollapseMenu commentMenu,
      @NonNull VdbTextWidget commentValue, @NonNull VdbCollapseMenu detailsCollapseMenu,
      @NonNull StoneDetailHorizontalSection horizontalButtonContainer,
      @NonNull SeparatorView horizontalSectionSeparator, @NonNull ImageView imageViewLogo1,
      @NonNull ImageView imageViewLogo2, @NonNull SeparatorView itemCommentSeparator,
      @NonNull LinearLayout jbtContainer, @NonNull FrameLayout jbtInfoLayout,
      @NonNull SeparatorView jbtSeparator, @NonNull VdbTextWidget jbtTitle,
      @NonNull JewelryDetailsCustomLayout jewelryDetailContainer,
      @NonNull LinearLayout llBrandingLogo, @NonNull FrameLayout mediaSliderContainer,
      @NonNull JewelryCustomSelector metalSelector, @NonNull SeparatorView metalSelectorSeparator,
      @NonNull LinearLayout parentContainer, @NonNull SeparatorView productDetailSeparator,
      @NonNull VdbProgressBar progressBar, @NonNull JewelryCustomSelector ringSizeSelector,
      @NonNull SeparatorView ringSizeSeparator, @NonNull SeparatorView shapeSelectorSeparator,
      @NonNull InfoWidget stockWidget, @NonNull JewelryCustomSelector stoneCaratSelector,
      @NonNull JewelryCustomSelector stoneShapeSelector,
      @NonNull LinearLayout supplierCommentMainContainer,
      @NonNull VdbCollapseMenu supplierCommentMenu,
      @NonNull SeparatorView supplierCommentSeparator,
      @NonNull VdbTextWidget supplierCommentValue, @NonNull SeparatorView titleSeparator,
      @NonNull VdbTextWidget titleTv, @NonNull InfoWidget totalPrice,
      @NonNull SeparatorView totalPriceSeparator, @NonNull SeparatorView vendorDetailsSeparator,
      @NonNull StoneInfoContainerV1Binding vendorInfoContainer,
      @NonNull LinearLayout vendorMainContainer, @NonNull VdbCollapseMenu vendorMenu,
      @NonNull StoneDetailVerticalSection verticalButtonContainer,
      @NonNull SeparatorView verticalSectionSeparator) {
    this.rootView = rootView;
    this.brandingLogoSeparator = brandingLogoSeparator;
    this.caratSelectorSeparator = caratSelectorSeparator;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.commentValue = commentValue;
    this.detailsCollapseMenu = detailsCollapseMenu;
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
    this.llBrandingLogo = llBrandingLogo;
    this.mediaSliderContainer = mediaSliderContainer;
    this.metalSelector = metalSelector;
    this.metalSelectorSeparator = metalSelectorSeparator;
    this.parentContainer = parentContainer;
    this.productDetailSeparator = productDetailSeparator;
    this.progressBar = progressBar;
    this.ringSizeSelector = ringSizeSelector;
    this.ringSizeSeparator = ringSizeSeparator;
    this.shapeSelectorSeparator = shapeSelectorSeparator;
    this.stockWidget = stockWidget;
    this.stoneCaratSelector = stoneCaratSelector;
    this.stoneShapeSelector = stoneShapeSelector;
    this.supplierCommentMainContainer = supplierCommentMainContainer;
    this.supplierCommentMenu = supplierCommentMenu;
    this.supplierCommentSeparator = supplierCommentSeparator;
    this.supplierCommentValue = supplierCommentValue;
    this.titleSeparator = titleSeparator;
    this.titleTv = titleTv;
    this.totalPrice = totalPrice;
    this.totalPriceSeparator = totalPriceSeparator;
    this.vendorDetailsSeparator = vendorDetailsSeparator;
    this.vendorInfoContainer = vendorInfoContainer;
    this.vendorMainContainer = vendorMainContainer;
    this.vendorMenu = vendorMenu;
    this.verticalButtonContainer = verticalButtonContainer;
    this.verticalSectionSeparator = verticalSectionSeparator;
  }

  /**
   * Returns the ScrollView that bind received; every view held in the public fields was found
   * somewhere beneath it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root and nothing
   * is attached. This suits callers that add the returned root to a container themselves.
   */
  @NonNull
  public static FragmentJewelrySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false as attachToRoot so that LayoutInflater returns the layout's own root rather than
   * the parent, which is the view bind needs. The parent, when given, still supplies layout
   * parameters for that root. Because attaching is then done with addView, parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentJewelrySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jewelry_setting, parent, false);
    // addView runs before bind, so the tree is already inside the parent even if bind then throws
    // for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, whether that view came from inflate
   * or was built elsewhere; nothing is cached between calls.
   */
  @NonNull
  public static FragmentJewelrySettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    // id is declared outside the labelled block so it stays in scope after break and still names
    // the lookup that failed. The label and the String missingId further down share a name without
    // clashing, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // commentMenu and title_tv were absent, only commentMenu would be reported.
      // findChildViewById returns null when no view under rootView carries the id.
      id = R.id.branding_logo_separator;
      SeparatorView brandingLogoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (brandingLogoSeparator == null) {
        break missingId;
      }

      id = R.id.carat_selector_separator;
      SeparatorView caratSelectorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (caratSelectorSeparator == null) {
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

      id = R.id.ll_branding_logo;
      LinearLayout llBrandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (llBrandingLogo == null) {
        break missingId;
      }

      id = R.id.media_slider_container;
      FrameLayout mediaSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSliderContainer == null) {
        break missingId;
      }

      id = R.id.metal_selector;
      JewelryCustomSelector metalSelector = ViewBindings.findChildViewById(rootView, id);
      if (metalSelector == null) {
        break missingId;
      }

      id = R.id.metal_selector_separator;
      SeparatorView metalSelectorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (metalSelectorSeparator == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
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

      id = R.id.ring_size_selector;
      JewelryCustomSelector ringSizeSelector = ViewBindings.findChildViewById(rootView, id);
      if (ringSizeSelector == null) {
        break missingId;
      }

      id = R.id.ring_size_separator;
      SeparatorView ringSizeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ringSizeSeparator == null) {
        break missingId;
      }

      id = R.id.shape_selector_separator;
      SeparatorView shapeSelectorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (shapeSelectorSeparator == null) {
        break missingId;
      }

      id = R.id.stock_widget;
      InfoWidget stockWidget = ViewBindings.findChildViewById(rootView, id);
      if (stockWidget == null) {
        break missingId;
      }

      id = R.id.stone_carat_selector;
      JewelryCustomSelector stoneCaratSelector = ViewBindings.findChildViewById(rootView, id);
      if (stoneCaratSelector == null) {
        break missingId;
      }

      id = R.id.stone_shape_selector;
      JewelryCustomSelector stoneShapeSelector = ViewBindings.findChildViewById(rootView, id);
      if (stoneShapeSelector == null) {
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

      id = R.id.total_price;
      InfoWidget totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_price_separator;
      SeparatorView totalPriceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceSeparator == null) {
        break missingId;
      }

      id = R.id.vendor_details_separator;
      SeparatorView vendorDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vendorDetailsSeparator == null) {
        break missingId;
      }

      id = R.id.vendor_info_container;
      // Only the presence of this container is checked here, so it is held as a plain View; its
      // inner views are handled by the nested binding on the next step.
      View vendorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorInfoContainer == null) {
        break missingId;
      }
      // The nested bind runs before the vendor_main_container, vendorMenu and vertical lookups.
      // The constructor receives this binding object, not the raw container view.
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

      id = R.id.vertical_section_separator;
      SeparatorView verticalSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSectionSeparator == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so no argument is null. The cast requires the
      // layout's top element to be a ScrollView; otherwise it fails with ClassCastException.
      return new FragmentJewelrySettingBinding((ScrollView) rootView, brandingLogoSeparator,
          caratSelectorSeparator, commentMainContainer, commentMenu, commentValue,
          detailsCollapseMenu, horizontalButtonContainer, horizontalSectionSeparator, imageViewLogo1,
          imageViewLogo2, itemCommentSeparator, jbtContainer, jbtInfoLayout, jbtSeparator, jbtTitle,
          jewelryDetailContainer, llBrandingLogo, mediaSliderContainer, metalSelector,
          metalSelectorSeparator, parentContainer, productDetailSeparator, progressBar,
          ringSizeSelector, ringSizeSeparator, shapeSelectorSeparator, stockWidget,
          stoneCaratSelector, stoneShapeSelector, supplierCommentMainContainer, supplierCommentMenu,
          supplierCommentSeparator, supplierCommentValue, titleSeparator, titleTv, totalPrice,
          totalPriceSeparator, vendorDetailsSeparator, binding_vendorInfoContainer,
          vendorMainContainer, vendorMenu, verticalButtonContainer, verticalSectionSeparator);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry. For
    // example, when the commentMenu lookup fails, the name ends in id/commentMenu. The call throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
