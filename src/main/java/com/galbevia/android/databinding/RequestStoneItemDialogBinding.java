/*
 * Wraps an inflated request_stone_item_dialog view tree in one object whose public final fields
 * hold its views, so callers reach them without repeated lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind finds each child by id in a fixed order and calls
 * the private constructor only once every one is present. The first missing id ends the search and
 * surfaces as a NullPointerException naming that id. The root must be a RelativeLayout because
 * bind casts it, and getRoot returns that same root.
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
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.SeparatorView;
import com.galbevia.android.controllers.StoneDetailHorizontalSection;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances are immutable once built: every field is final and set exactly once by the
 * constructor.
 */
public final class RequestStoneItemDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot; bind stores the same
   * object here and in rootRelative.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final VdbCollapseMenu detailsCollapseMenu;

  /**
   * Holds a nested binding over the included container view, not the view itself, so the
   * container's own children are reached through that object.
   */
  @NonNull
  public final DiamondInfoDetailsContainerBinding diamondDetailContainer;

  @NonNull
  public final LinearLayout diamondDetailMainContainer;

  @NonNull
  public final StoneDetailHorizontalSection horizontalButtonContainer;

  @NonNull
  public final SeparatorView horizontalSectionSeparator;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final FrameLayout mediaSliderContainer;

  @NonNull
  public final VdbTextWidget menuTitle;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final SeparatorView productDetailSeparator;

  @NonNull
  public final ProgressBar progressBarStoneSection;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final InfoWidget stockWidget;

  @NonNull
  public final VdbTextWidget title;

  @NonNull
  public final VdbTextWidget titleTv;

  /**
   * Private so that each instance comes from bind, which has already null-checked every argument;
   * the constructor only stores them.
   */
  private RequestStoneItemDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull VdbCollapseMenu detailsCollapseMenu,
      @NonNull DiamondInfoDetailsContainerBinding diamondDetailContainer,
      @NonNull LinearLayout diamondDetailMainContainer,
      @NonNull StoneDetailHorizontalSection horizontalButtonContainer,
      @NonNull SeparatorView horizontalSectionSeparator, @NonNull LinearLayout linearTitle,
      @NonNull FrameLayout mediaSliderContainer, @NonNull VdbTextWidget menuTitle,
      @NonNull RelativeLayout parentRelative, @NonNull SeparatorView productDetailSeparator,
      @NonNull ProgressBar progressBarStoneSection, @NonNull RelativeLayout rootRelative,
      @NonNull InfoWidget stockWidget, @NonNull VdbTextWidget title, @NonNull VdbTextWidget titleTv) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.detailsCollapseMenu = detailsCollapseMenu;
    this.diamondDetailContainer = diamondDetailContainer;
    this.diamondDetailMainContainer = diamondDetailMainContainer;
    this.horizontalButtonContainer = horizontalButtonContainer;
    this.horizontalSectionSeparator = horizontalSectionSeparator;
    this.linearTitle = linearTitle;
    this.mediaSliderContainer = mediaSliderContainer;
    this.menuTitle = menuTitle;
    this.parentRelative = parentRelative;
    this.productDetailSeparator = productDetailSeparator;
    this.progressBarStoneSection = progressBarStoneSection;
    this.rootRelative = rootRelative;
    this.stockWidget = stockWidget;
    this.title = title;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestStoneItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation and is never attached there;
   * attaching, if asked, happens afterwards through addView. Passing attachToParent as true with a
   * null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static RequestStoneItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.request_stone_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from any already-inflated root of this layout, checking views in field
   * order. For example, if close_icon is found but details_collapse_menu is not, id still holds
   * details_collapse_menu when the block is left, and that name goes into the exception.
   */
  @NonNull
  public static RequestStoneItemDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: reaching the return at its end means every lookup succeeded, while any break
    // jumps to the error path below with id still set.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.details_collapse_menu;
      VdbCollapseMenu detailsCollapseMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailsCollapseMenu == null) {
        break missingId;
      }

      id = R.id.diamond_detail_container;
      View diamondDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondDetailContainer == null) {
        break missingId;
      }
      // The included view is bound right after its null check, so the nested binding never
      // receives a null root.
      DiamondInfoDetailsContainerBinding binding_diamondDetailContainer = DiamondInfoDetailsContainerBinding.bind(diamondDetailContainer);

      id = R.id.diamond_detail_main_container;
      LinearLayout diamondDetailMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondDetailMainContainer == null) {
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

      id = R.id.linear_title;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.media_slider_container;
      FrameLayout mediaSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSliderContainer == null) {
        break missingId;
      }

      id = R.id.menu_title;
      VdbTextWidget menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.parent_relative;
      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      id = R.id.product_detail_separator;
      SeparatorView productDetailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSeparator == null) {
        break missingId;
      }

      id = R.id.progress_bar_stone_section;
      ProgressBar progressBarStoneSection = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStoneSection == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, but it runs only
      // after the lookups above succeed, so a missing earlier view is reported first.
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      id = R.id.stock_widget;
      InfoWidget stockWidget = ViewBindings.findChildViewById(rootView, id);
      if (stockWidget == null) {
        break missingId;
      }

      id = R.id.title;
      VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tv;
      VdbTextWidget titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new RequestStoneItemDialogBinding((RelativeLayout) rootView, closeIcon,
          detailsCollapseMenu, binding_diamondDetailContainer, diamondDetailMainContainer,
          horizontalButtonContainer, horizontalSectionSeparator, linearTitle, mediaSliderContainer,
          menuTitle, parentRelative, productDetailSeparator, progressBarStoneSection, rootRelative,
          stockWidget, title, titleTv);
    }
    // Turns the numeric id left by the failed step into its resource name, in package:type/entry
    // form, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
