/*
 * Holds typed references to the views with ids in R.layout.fragment_matching_pair, so callers read
 * fields instead of calling findViewById again and again. An instance comes from one of the
 * inflate overloads, which inflate the layout and pass its root to bind, or from calling bind on a
 * root the caller already has. bind looks up each required id under that root in a fixed order. If
 * every lookup succeeds it builds the binding; otherwise it throws a NullPointerException naming
 * the first id it could not find. Besides plain views it holds a nested
 * MatchingPairStoneInfoContainerBinding for the vendor info container, and every field is final,
 * so a binding stays tied to the one view tree it was bound from.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blure.complexview.ComplexView;
import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.SeparatorView;
import com.galbevia.android.controllers.SquareImageView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances come only from bind, because the constructor is private; no method reassigns a field
 * afterwards, so references stay valid for as long as the bound view tree is in use.
 */
public final class FragmentMatchingPairBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed as ConstraintLayout because bind casts the root to that
   * type; it is private and reached only through getRoot, while the views beneath it are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * NonNull here is a lint annotation and is not checked at run time; the guarantee comes from
   * bind, which refuses to construct a binding while any of these lookups returned null. Bound to
   * R.id.add_to_earrings.
   */
  @NonNull
  public final VdbButtonWidget addToEarrings;

  @NonNull
  public final VdbButtonWidget btnMatchingPairLabel;

  /**
   * This CardView and cardViewMatchingStoneImage use ids spelled cardView_chosen_image and
   * cardView_matching_stone_image, mixing case in the id itself, so search the XML with that exact
   * spelling.
   */
  @NonNull
  public final CardView cardViewChosenImage;

  @NonNull
  public final CardView cardViewMatchingStoneImage;

  @NonNull
  public final VdbButtonWidget changeBtn;

  @NonNull
  public final LinearLayout commentMainContainer;

  /**
   * Bound to R.id.commentMenu, an id written in camel case, unlike most ids here, which use
   * underscores; vendorMenu follows the same camel-case spelling.
   */
  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final VdbTextWidget commentValue;

  @NonNull
  public final VdbCustomInfoLayout customInfoChosenStone;

  @NonNull
  public final VdbCustomInfoLayout customInfoMatchingStone;

  @NonNull
  public final VdbButtonWidget gotoProductDetailBtn;

  /**
   * headerInfoLayout and headerMatchingInfoLayout share the VdbCustomInfoLayout type, as do
   * customInfoChosenStone and customInfoMatchingStone, so swapping the two members of a pair
   * compiles without complaint; only the ids tell them apart.
   */
  @NonNull
  public final VdbCustomInfoLayout headerInfoLayout;

  @NonNull
  public final VdbCustomInfoLayout headerMatchingInfoLayout;

  @NonNull
  public final ImageView imageViewDecreaseCount;

  @NonNull
  public final ImageView imageViewIncreaseCount;

  @NonNull
  public final SquareImageView imageViewMatchingStone;

  @NonNull
  public final SquareImageView imageViewPrimaryStone;

  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final LinearLayout llCustomInfo;

  @NonNull
  public final LinearLayout llLabel1;

  @NonNull
  public final LinearLayout llLabel2;

  /**
   * Typed RelativeLayout, unlike llLabel1 and llLabel2, which are LinearLayouts; code that casts
   * its layout params must use RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout llLabel3;

  @NonNull
  public final LinearLayout llRedirection;

  @NonNull
  public final LinearLayout llVendorInfoContainer;

  @NonNull
  public final VdbButtonWidget matchGotoProductDetailBtn;

  @NonNull
  public final VdbProgressBar matchPairProgress;

  @NonNull
  public final ComplexView matchingPairComplexView;

  @NonNull
  public final FrameLayout mediaMatchParent;

  @NonNull
  public final FrameLayout mediaMatchSliderContainer;

  @NonNull
  public final FrameLayout mediaParent;

  @NonNull
  public final FrameLayout mediaSliderContainer;

  /**
   * A separate view with id parent_constraint_layout, not the same object as rootView, even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final VdbCollapseMenu productDetailsLabel;

  @NonNull
  public final RelativeLayout relativeLayoutChange;

  @NonNull
  public final SeparatorView separatorCommentBox;

  @NonNull
  public final SeparatorView separatorDetails;

  @NonNull
  public final SeparatorView separatorSupplierInfo;

  @NonNull
  public final VdbTextWidget similarCommentValue;

  /**
   * statusMatchPairItem, statusPrimaryItem, txtMatchingStockNumber and txtStockNumber are
   * InfoWidgets rather than VdbTextWidgets, so text-setting calls written for VdbTextWidget may
   * not apply to them.
   */
  @NonNull
  public final InfoWidget statusMatchPairItem;

  @NonNull
  public final InfoWidget statusPrimaryItem;

  @NonNull
  public final LinearLayout stoneAvailableLayout;

  @NonNull
  public final LinearLayout stoneImageViewLayout;

  @NonNull
  public final LinearLayout stonePriceLayout;

  @NonNull
  public final LinearLayout stoneStockNumLayout;

  @NonNull
  public final LinearLayout stoneTitleLayout;

  @NonNull
  public final VdbButtonWidget switchStone;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final FrameLayout toolbarMatchingLayout;

  @NonNull
  public final VdbTextWidget txtCurrentSimilarNumber;

  @NonNull
  public final InfoWidget txtMatchingStockNumber;

  @NonNull
  public final VdbTextWidget txtMatchingStonePrice;

  @NonNull
  public final VdbTextWidget txtMatchingStoneTitle;

  @NonNull
  public final InfoWidget txtStockNumber;

  @NonNull
  public final VdbTextWidget txtStonePrice;

  @NonNull
  public final VdbTextWidget txtStoneTitle;

  @NonNull
  public final VdbTextWidget txtYourChoice;

  /**
   * A binding object, not a View: bind wraps the view found at R.id.vendor_info_container in
   * MatchingPairStoneInfoContainerBinding. That view is reached through the nested binding's
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  public final MatchingPairStoneInfoContainerBinding vendorInfoContainer;

  @NonNull
  public final LinearLayout vendorMainContainer;

  @NonNull
  public final VdbCollapseMenu vendorMenu;

  /**
   * Called only from bind, with arguments in the same order as the field declarations; because
   * every parameter has the same declared type as its field, passing two of the same type in the
   * wrong order would compile and silently swap them.
   */
  private FragmentMatchingPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget addToEarrings, @NonNull VdbButtonWidget btnMatchingPairLabel,
      @NonNull CardView cardViewChosenImage, @NonNull CardView cardViewMatchingStoneImage,
      @NonNull VdbButtonWidget changeBtn, @NonNull LinearLayout commentMainContainer,
      @NonNull VdbCollapseMenu commentMenu, @NonNull VdbTextWidget commentValue,
      @NonNull VdbCustomInfoLayout customInfoChosenStone,
      @NonNull VdbCustomInfoLayout customInfoMatchingStone,
      @NonNull VdbButtonWidget gotoProductDetailBtn, @NonNull VdbCustomInfoLayout headerInfoLayout,
      @NonNull VdbCustomInfoLayout headerMatchingInfoLayout,
      @NonNull ImageView imageViewDecreaseCount, @NonNull ImageView imageViewIncreaseCount,
      @NonNull SquareImageView imageViewMatchingStone,
      @NonNull SquareImageView imageViewPrimaryStone, @NonNull LinearLayout llCommentContainer,
      @NonNull LinearLayout llCustomInfo, @NonNull LinearLayout llLabel1,
      @NonNull LinearLayout llLabel2, @NonNull RelativeLayout llLabel3,
      @NonNull LinearLayout llRedirection, @NonNull LinearLayout llVendorInfoContainer,
      @NonNull VdbButtonWidget matchGotoProductDetailBtn,
      @NonNull VdbProgressBar matchPairProgress, @NonNull ComplexView matchingPairComplexView,
      @NonNull FrameLayout mediaMatchParent, @NonNull FrameLayout mediaMatchSliderContainer,
      @NonNull FrameLayout mediaParent, @NonNull FrameLayout mediaSliderContainer,
      @NonNull ConstraintLayout parentConstraintLayout,
      @NonNull VdbCollapseMenu productDetailsLabel, @NonNull RelativeLayout relativeLayoutChange,
      @NonNull SeparatorView separatorCommentBox, @NonNull SeparatorView separatorDetails,
      @NonNull SeparatorView separatorSupplierInfo, @NonNull VdbTextWidget similarCommentValue,
      @NonNull InfoWidget statusMatchPairItem, @NonNull InfoWidget statusPrimaryItem,
      @NonNull LinearLayout stoneAvailableLayout, @NonNull LinearLayout stoneImageViewLayout,
      @NonNull LinearLayout stonePriceLayout, @NonNull LinearLayout stoneStockNumLayout,
      @NonNull LinearLayout stoneTitleLayout, @NonNull VdbButtonWidget switchStone,
      @NonNull FrameLayout toolbarLayout, @NonNull FrameLayout toolbarMatchingLayout,
      @NonNull VdbTextWidget txtCurrentSimilarNumber, @NonNull InfoWidget txtMatchingStockNumber,
      @NonNull VdbTextWidget txtMatchingStonePrice, @NonNull VdbTextWidget txtMatchingStoneTitle,
      @NonNull InfoWidget txtStockNumber, @NonNull VdbTextWidget txtStonePrice,
      @NonNull VdbTextWidget txtStoneTitle, @NonNull VdbTextWidget txtYourChoice,
      @NonNull MatchingPairStoneInfoContainerBinding vendorInfoContainer,
      @NonNull LinearLayout vendorMainContainer, @NonNull VdbCollapseMenu vendorMenu) {
    // Stores each reference as given, without checking it; bind has already rejected null for
    // every view before reaching this call.
    this.rootView = rootView;
    this.addToEarrings = addToEarrings;
    this.btnMatchingPairLabel = btnMatchingPairLabel;
    this.cardViewChosenImage = cardViewChosenImage;
    this.cardViewMatchingStoneImage = cardViewMatchingStoneImage;
    this.changeBtn = changeBtn;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.commentValue = commentValue;
    this.customInfoChosenStone = customInfoChosenStone;
    this.customInfoMatchingStone = customInfoMatchingStone;
    this.gotoProductDetailBtn = gotoProductDetailBtn;
    this.headerInfoLayout = headerInfoLayout;
    this.headerMatchingInfoLayout = headerMatchingInfoLayout;
    this.imageViewDecreaseCount = imageViewDecreaseCount;
    this.imageViewIncreaseCount = imageViewIncreaseCount;
    this.imageViewMatchingStone = imageViewMatchingStone;
    this.imageViewPrimaryStone = imageViewPrimaryStone;
    this.llCommentContainer = llCommentContainer;
    this.llCustomInfo = llCustomInfo;
    this.llLabel1 = llLabel1;
    this.llLabel2 = llLabel2;
    this.llLabel3 = llLabel3;
    this.llRedirection = llRedirection;
    this.llVendorInfoContainer = llVendorInfoContainer;
    this.matchGotoProductDetailBtn = matchGotoProductDetailBtn;
    this.matchPairProgress = matchPairProgress;
    this.matchingPairComplexView = matchingPairComplexView;
    this.mediaMatchParent = mediaMatchParent;
    this.mediaMatchSliderContainer = mediaMatchSliderContainer;
    this.mediaParent = mediaParent;
    this.mediaSliderContainer = mediaSliderContainer;
    this.parentConstraintLayout = parentConstraintLayout;
    this.productDetailsLabel = productDetailsLabel;
    this.relativeLayoutChange = relativeLayoutChange;
    this.separatorCommentBox = separatorCommentBox;
    this.separatorDetails = separatorDetails;
    this.separatorSupplierInfo = separatorSupplierInfo;
    this.similarCommentValue = similarCommentValue;
    this.statusMatchPairItem = statusMatchPairItem;
    this.statusPrimaryItem = statusPrimaryItem;
    this.stoneAvailableLayout = stoneAvailableLayout;
    this.stoneImageViewLayout = stoneImageViewLayout;
    this.stonePriceLayout = stonePriceLayout;
    this.stoneStockNumLayout = stoneStockNumLayout;
    this.stoneTitleLayout = stoneTitleLayout;
    this.switchStone = switchStone;
    this.toolbarLayout = toolbarLayout;
    this.toolbarMatchingLayout = toolbarMatchingLayout;
    this.txtCurrentSimilarNumber = txtCurrentSimilarNumber;
    this.txtMatchingStockNumber = txtMatchingStockNumber;
    this.txtMatchingStonePrice = txtMatchingStonePrice;
    this.txtMatchingStoneTitle = txtMatchingStoneTitle;
    this.txtStockNumber = txtStockNumber;
    this.txtStonePrice = txtStonePrice;
    this.txtStoneTitle = txtStoneTitle;
    this.txtYourChoice = txtYourChoice;
    this.vendorInfoContainer = vendorInfoContainer;
    this.vendorMainContainer = vendorMainContainer;
    // Last assignment; after this the binding is complete and none of its fields change.
    this.vendorMenu = vendorMenu;
  }

  /**
   * Satisfies ViewBinding; returns the exact root passed to bind, which callers such as a
   * fragment's view creation return as the fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no container to build layout params from, so
   * the layout_ attributes on the root element of the XML are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentMatchingPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which avoids the parent.addView call
    // in the overload below.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView throws a
   * NullPointerException. With a parent but attachToParent false, the parent only supplies layout
   * params and the root is left detached for the caller to add later.
   */
  @NonNull
  public static FragmentMatchingPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, LayoutInflater returns the parent instead of the
    // inflated root, and bind needs the layout's own root. Attaching is therefore done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_matching_pair, parent, false);
    // Attaches before binding, so if bind later throws for a missing view, the inflated root is
    // still left inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot is this same root view, whether or not it was added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in declaration order and returns only after every
   * lookup is non-null. The first null stops the search, so later ids are not looked up and only
   * that one id is reported. rootView must be a ConstraintLayout: the final cast throws a
   * ClassCastException for any other root type. A view found under an id but of a different class
   * also fails with a ClassCastException at its assignment, since findChildViewById returns the
   * requested type unchecked.
   */
  @NonNull
  public static FragmentMatchingPairBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id in "id".
    int id;
    // The labeled block makes every failed check jump past the return at its end. So the code
    // after the block runs only when a view is missing, and id then still holds the id that
    // failed.
    missingId: {
      // Example: if add_to_earrings and btn_matching_pair_label are found but
      // cardView_chosen_image is not, id is left as R.id.cardView_chosen_image, the search stops
      // there, and the error message names that id.
      id = R.id.add_to_earrings;
      VdbButtonWidget addToEarrings = ViewBindings.findChildViewById(rootView, id);
      if (addToEarrings == null) {
        break missingId;
      }

      id = R.id.btn_matching_pair_label;
      VdbButtonWidget btnMatchingPairLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchingPairLabel == null) {
        break missingId;
      }

      id = R.id.cardView_chosen_image;
      CardView cardViewChosenImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChosenImage == null) {
        break missingId;
      }

      id = R.id.cardView_matching_stone_image;
      CardView cardViewMatchingStoneImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMatchingStoneImage == null) {
        break missingId;
      }

      id = R.id.change_btn;
      VdbButtonWidget changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.comment_main_container;
      LinearLayout commentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentMainContainer == null) {
        break missingId;
      }

      // Uses the camel-case id commentMenu; renaming it in the XML to an underscore form would
      // make this lookup return null and bind throw.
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

      id = R.id.custom_info_chosen_stone;
      VdbCustomInfoLayout customInfoChosenStone = ViewBindings.findChildViewById(rootView, id);
      if (customInfoChosenStone == null) {
        break missingId;
      }

      id = R.id.custom_info_matching_stone;
      VdbCustomInfoLayout customInfoMatchingStone = ViewBindings.findChildViewById(rootView, id);
      if (customInfoMatchingStone == null) {
        break missingId;
      }

      id = R.id.goto_product_detail_btn;
      VdbButtonWidget gotoProductDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoProductDetailBtn == null) {
        break missingId;
      }

      id = R.id.header_info_layout;
      VdbCustomInfoLayout headerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoLayout == null) {
        break missingId;
      }

      id = R.id.header_matching_info_layout;
      VdbCustomInfoLayout headerMatchingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerMatchingInfoLayout == null) {
        break missingId;
      }

      // These two plain ImageViews are required like every other view, so removing either one from
      // the layout makes every bind on this layout fail.
      id = R.id.imageView_decrease_count;
      ImageView imageViewDecreaseCount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDecreaseCount == null) {
        break missingId;
      }

      id = R.id.imageView_increase_count;
      ImageView imageViewIncreaseCount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIncreaseCount == null) {
        break missingId;
      }

      id = R.id.imageView_matching_stone;
      SquareImageView imageViewMatchingStone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMatchingStone == null) {
        break missingId;
      }

      id = R.id.imageView_primary_stone;
      SquareImageView imageViewPrimaryStone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrimaryStone == null) {
        break missingId;
      }

      id = R.id.ll_comment_container;
      LinearLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.ll_custom_info;
      LinearLayout llCustomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomInfo == null) {
        break missingId;
      }

      id = R.id.ll_label_1;
      LinearLayout llLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (llLabel1 == null) {
        break missingId;
      }

      id = R.id.ll_label_2;
      LinearLayout llLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (llLabel2 == null) {
        break missingId;
      }

      // The lookup's declared type is RelativeLayout, so the XML element for ll_label_3 must be a
      // RelativeLayout or a subclass of it.
      id = R.id.ll_label_3;
      RelativeLayout llLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (llLabel3 == null) {
        break missingId;
      }

      id = R.id.ll_redirection;
      LinearLayout llRedirection = ViewBindings.findChildViewById(rootView, id);
      if (llRedirection == null) {
        break missingId;
      }

      id = R.id.ll_vendor_info_container;
      LinearLayout llVendorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVendorInfoContainer == null) {
        break missingId;
      }

      id = R.id.match_goto_product_detail_btn;
      VdbButtonWidget matchGotoProductDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (matchGotoProductDetailBtn == null) {
        break missingId;
      }

      id = R.id.match_pair_progress;
      VdbProgressBar matchPairProgress = ViewBindings.findChildViewById(rootView, id);
      if (matchPairProgress == null) {
        break missingId;
      }

      id = R.id.matching_pair_complex_view;
      ComplexView matchingPairComplexView = ViewBindings.findChildViewById(rootView, id);
      if (matchingPairComplexView == null) {
        break missingId;
      }

      id = R.id.media_match_parent;
      FrameLayout mediaMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (mediaMatchParent == null) {
        break missingId;
      }

      id = R.id.media_match_slider_container;
      FrameLayout mediaMatchSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaMatchSliderContainer == null) {
        break missingId;
      }

      id = R.id.media_parent;
      FrameLayout mediaParent = ViewBindings.findChildViewById(rootView, id);
      if (mediaParent == null) {
        break missingId;
      }

      id = R.id.media_slider_container;
      FrameLayout mediaSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSliderContainer == null) {
        break missingId;
      }

      // Found by id under the root like the others; it is a separate nested ConstraintLayout, not
      // rootView itself.
      id = R.id.parent_constraint_layout;
      ConstraintLayout parentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.product_details_label;
      VdbCollapseMenu productDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLabel == null) {
        break missingId;
      }

      id = R.id.relativeLayout_change;
      RelativeLayout relativeLayoutChange = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChange == null) {
        break missingId;
      }

      id = R.id.separator_comment_box;
      SeparatorView separatorCommentBox = ViewBindings.findChildViewById(rootView, id);
      if (separatorCommentBox == null) {
        break missingId;
      }

      id = R.id.separator_details;
      SeparatorView separatorDetails = ViewBindings.findChildViewById(rootView, id);
      if (separatorDetails == null) {
        break missingId;
      }

      id = R.id.separator_supplier_info;
      SeparatorView separatorSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (separatorSupplierInfo == null) {
        break missingId;
      }

      id = R.id.similar_comment_value;
      VdbTextWidget similarCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (similarCommentValue == null) {
        break missingId;
      }

      id = R.id.status_match_pair_item;
      InfoWidget statusMatchPairItem = ViewBindings.findChildViewById(rootView, id);
      if (statusMatchPairItem == null) {
        break missingId;
      }

      id = R.id.status_primary_item;
      InfoWidget statusPrimaryItem = ViewBindings.findChildViewById(rootView, id);
      if (statusPrimaryItem == null) {
        break missingId;
      }

      id = R.id.stone_available_layout;
      LinearLayout stoneAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (stoneAvailableLayout == null) {
        break missingId;
      }

      id = R.id.stone_image_view_layout;
      LinearLayout stoneImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (stoneImageViewLayout == null) {
        break missingId;
      }

      id = R.id.stone_price_layout;
      LinearLayout stonePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (stonePriceLayout == null) {
        break missingId;
      }

      id = R.id.stone_stock_num_layout;
      LinearLayout stoneStockNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (stoneStockNumLayout == null) {
        break missingId;
      }

      id = R.id.stone_title_layout;
      LinearLayout stoneTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (stoneTitleLayout == null) {
        break missingId;
      }

      // Each check below follows the same pattern: set id first, then look it up, so that any
      // break leaves id naming the view just searched for.
      id = R.id.switch_stone;
      VdbButtonWidget switchStone = ViewBindings.findChildViewById(rootView, id);
      if (switchStone == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_matching_layout;
      FrameLayout toolbarMatchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchingLayout == null) {
        break missingId;
      }

      id = R.id.txt_current_similar_number;
      VdbTextWidget txtCurrentSimilarNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSimilarNumber == null) {
        break missingId;
      }

      // Declared as InfoWidget, matching the field; an XML element of another class under this id
      // causes a ClassCastException rather than the missing-view error.
      id = R.id.txt_matching_stock_number;
      InfoWidget txtMatchingStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchingStockNumber == null) {
        break missingId;
      }

      id = R.id.txt_matching_stone_price;
      VdbTextWidget txtMatchingStonePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchingStonePrice == null) {
        break missingId;
      }

      id = R.id.txt_matching_stone_title;
      VdbTextWidget txtMatchingStoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchingStoneTitle == null) {
        break missingId;
      }

      id = R.id.txt_stock_number;
      InfoWidget txtStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtStockNumber == null) {
        break missingId;
      }

      id = R.id.txt_stone_price;
      VdbTextWidget txtStonePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtStonePrice == null) {
        break missingId;
      }

      id = R.id.txt_stone_title;
      VdbTextWidget txtStoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStoneTitle == null) {
        break missingId;
      }

      id = R.id.txt_your_choice;
      VdbTextWidget txtYourChoice = ViewBindings.findChildViewById(rootView, id);
      if (txtYourChoice == null) {
        break missingId;
      }

      // Looked up as a plain View because the field stores a binding built from it, not the view
      // itself.
      id = R.id.vendor_info_container;
      View vendorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorInfoContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view;
      // whatever it returns becomes the vendorInfoContainer field.
      MatchingPairStoneInfoContainerBinding binding_vendorInfoContainer = MatchingPairStoneInfoContainerBinding.bind(vendorInfoContainer);

      id = R.id.vendor_main_container;
      LinearLayout vendorMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorMainContainer == null) {
        break missingId;
      }

      // Last lookup; passing it means every required id was found, and control reaches the return
      // inside the block.
      id = R.id.vendorMenu;
      VdbCollapseMenu vendorMenu = ViewBindings.findChildViewById(rootView, id);
      if (vendorMenu == null) {
        break missingId;
      }

      // The cast treats rootView as the layout's ConstraintLayout root; the arguments follow the
      // constructor's parameter order exactly, with the nested binding passed in place of the raw
      // vendor container view.
      return new FragmentMatchingPairBinding((ConstraintLayout) rootView, addToEarrings,
          btnMatchingPairLabel, cardViewChosenImage, cardViewMatchingStoneImage, changeBtn,
          commentMainContainer, commentMenu, commentValue, customInfoChosenStone,
          customInfoMatchingStone, gotoProductDetailBtn, headerInfoLayout,
          headerMatchingInfoLayout, imageViewDecreaseCount, imageViewIncreaseCount,
          imageViewMatchingStone, imageViewPrimaryStone, llCommentContainer, llCustomInfo,
          llLabel1, llLabel2, llLabel3, llRedirection, llVendorInfoContainer,
          matchGotoProductDetailBtn, matchPairProgress, matchingPairComplexView, mediaMatchParent,
          mediaMatchSliderContainer, mediaParent, mediaSliderContainer, parentConstraintLayout,
          productDetailsLabel, relativeLayoutChange, separatorCommentBox, separatorDetails,
          separatorSupplierInfo, similarCommentValue, statusMatchPairItem, statusPrimaryItem,
          stoneAvailableLayout, stoneImageViewLayout, stonePriceLayout, stoneStockNumLayout,
          stoneTitleLayout, switchStone, toolbarLayout, toolbarMatchingLayout,
          txtCurrentSimilarNumber, txtMatchingStockNumber, txtMatchingStonePrice,
          txtMatchingStoneTitle, txtStockNumber, txtStonePrice, txtStoneTitle, txtYourChoice,
          binding_vendorInfoContainer, vendorMainContainer, vendorMenu);
    }
    // Reached only through a break, so id is always one of the R.id values set above;
    // getResourceName turns it into its full resource name, package and type included, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the readable id name, so a layout out of step with
    // these checks fails at bind time instead of later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
