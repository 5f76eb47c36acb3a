/*
 * Holds typed references to the stone details layout, whose root is a ScrollView holding action
 * buttons, collapse menus, separators, info widgets, a RecyclerView and two included sub-layouts.
 * inflate loads the layout and passes the root to bind, which searches for each required view in a
 * fixed order and stops at the first one missing. Two of the lookups return a plain View that is
 * then handed to a nested binding's bind, so callers reach those sub-layouts through binding
 * objects rather than raw views. An instance exists only once every lookup has succeeded.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.SeparatorView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Field references never change after construction: all are final and are assigned once in the
 * private constructor.
 */
public final class FragmentStoneDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final VdbButtonWidget addToJewelry;

  @NonNull
  public final VdbButtonWidget addToRequestList;

  @NonNull
  public final VdbButtonWidget askAQuestion;

  @NonNull
  public final LinearLayout commentMainContainer;

  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final VdbTextWidget commentValue;

  @NonNull
  public final VdbCollapseMenu detailsCollapseMenu;

  /**
   * Exposes the included diamond details sub-layout through its own binding rather than as a View,
   * so its children are reached as fields of this object.
   */
  @NonNull
  public final DiamondInfoDetailsContainerBinding diamondDetailContainer;

  @NonNull
  public final LinearLayout diamondDetailMainContainer;

  @NonNull
  public final VdbCustomInfoLayout headerInfoLayout;

  @NonNull
  public final VdbButtonWidget matchPair;

  @NonNull
  public final FrameLayout mediaSliderContainer;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeparatorView separator1;

  @NonNull
  public final SeparatorView separator2;

  @NonNull
  public final SeparatorView separator3;

  @NonNull
  public final SeparatorView separator4;

  @NonNull
  public final SeparatorView separator5;

  @NonNull
  public final SeparatorView separator6;

  @NonNull
  public final SeparatorView separator7;

  @NonNull
  public final VdbButtonWidget shareButton;

  @NonNull
  public final InfoWidget stockWidget;

  @NonNull
  public final VdbTextWidget titleTv;

  @NonNull
  public final InfoWidget totalPrice;

  /**
   * Like diamondDetailContainer, this is a nested binding wrapping the view found under
   * vendor_info_container.
   */
  @NonNull
  public final StoneInfoContainerBinding vendorInfoContainer;

  @NonNull
  public final LinearLayout vendorMainContainer;

  @NonNull
  public final VdbCollapseMenu vendorMenu;

  /**
   * Takes 29 arguments in the same order bind passes them. Several share a type, such as the seven
   * SeparatorView and five VdbButtonWidget parameters, so swapping two of the same type would
   * still compile but would wire the wrong views.
   */
  private FragmentStoneDetailsBinding(@NonNull ScrollView rootView,
      @NonNull VdbButtonWidget addToJewelry, @NonNull VdbButtonWidget addToRequestList,
      @NonNull VdbButtonWidget askAQuestion, @NonNull LinearLayout commentMainContainer,
      @NonNull VdbCollapseMenu commentMenu, @NonNull VdbTextWidget commentValue,
      @NonNull VdbCollapseMenu detailsCollapseMenu,
      @NonNull DiamondInfoDetailsContainerBinding diamondDetailContainer,
      @NonNull LinearLayout diamondDetailMainContainer,
      @NonNull VdbCustomInfoLayout headerInfoLayout, @NonNull VdbButtonWidget matchPair,
      @NonNull FrameLayout mediaSliderContainer, @NonNull VdbProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SeparatorView separator1,
      @NonNull SeparatorView separator2, @NonNull SeparatorView separator3,
      @NonNull SeparatorView separator4, @NonNull SeparatorView separator5,
      @NonNull SeparatorView separator6, @NonNull SeparatorView separator7,
      @NonNull VdbButtonWidget shareButton, @NonNull InfoWidget stockWidget,
      @NonNull VdbTextWidget titleTv, @NonNull InfoWidget totalPrice,
      @NonNull StoneInfoContainerBinding vendorInfoContainer,
      @NonNull LinearLayout vendorMainContainer, @NonNull VdbCollapseMenu vendorMenu) {
    this.rootView = rootView;
    this.addToJewelry = addToJewelry;
    this.addToRequestList = addToRequestList;
    this.askAQuestion = askAQuestion;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.commentValue = commentValue;
    this.detailsCollapseMenu = detailsCollapseMenu;
    this.diamondDetailContainer = diamondDetailContainer;
    this.diamondDetailMainContainer = diamondDetailMainContainer;
    this.headerInfoLayout = headerInfoLayout;
    this.matchPair = matchPair;
    this.mediaSliderContainer = mediaSliderContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.shareButton = shareButton;
    this.stockWidget = stockWidget;
    this.titleTv = titleTv;
    this.totalPrice = totalPrice;
    this.vendorInfoContainer = vendorInfoContainer;
    this.vendorMainContainer = vendorMainContainer;
    this.vendorMenu = vendorMenu;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The narrowed return type lets callers use the root as a ScrollView without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentStoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // that root is what bind needs; when parent is non-null it still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_stone_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoneDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out past the return to the throw below, with id
    // still holding the ID that was being searched for.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
      id = R.id.add_to_jewelry;
      VdbButtonWidget addToJewelry = ViewBindings.findChildViewById(rootView, id);
      if (addToJewelry == null) {
        break missingId;
      }

      id = R.id.add_to_request_list;
      VdbButtonWidget addToRequestList = ViewBindings.findChildViewById(rootView, id);
      if (addToRequestList == null) {
        break missingId;
      }

      id = R.id.ask_a_question;
      VdbButtonWidget askAQuestion = ViewBindings.findChildViewById(rootView, id);
      if (askAQuestion == null) {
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
      // Looked up as a plain View and null-checked here, before being passed to the nested
      // binding's bind.
      View diamondDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondDetailContainer == null) {
        break missingId;
      }
      // The included layout's children are resolved through its own binding; the field stores this
      // binding object, not the View found above.
      DiamondInfoDetailsContainerBinding binding_diamondDetailContainer = DiamondInfoDetailsContainerBinding.bind(diamondDetailContainer);

      id = R.id.diamond_detail_main_container;
      LinearLayout diamondDetailMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondDetailMainContainer == null) {
        break missingId;
      }

      id = R.id.header_info_layout;
      VdbCustomInfoLayout headerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoLayout == null) {
        break missingId;
      }

      id = R.id.match_pair;
      VdbButtonWidget matchPair = ViewBindings.findChildViewById(rootView, id);
      if (matchPair == null) {
        break missingId;
      }

      id = R.id.media_slider_container;
      FrameLayout mediaSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSliderContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The seven separators are looked up one by one under separate IDs. For example, if
      // separator_4 is absent, id holds R.id.separator_4 when the break happens, and the message
      // names that ID.
      id = R.id.separator_1;
      SeparatorView separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      SeparatorView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      SeparatorView separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator_4;
      SeparatorView separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator_5;
      SeparatorView separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.separator_6;
      SeparatorView separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.separator_7;
      SeparatorView separator7 = ViewBindings.findChildViewById(rootView, id);
      if (separator7 == null) {
        break missingId;
      }

      id = R.id.share_button;
      VdbButtonWidget shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.stock_widget;
      InfoWidget stockWidget = ViewBindings.findChildViewById(rootView, id);
      if (stockWidget == null) {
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

      id = R.id.vendor_info_container;
      View vendorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorInfoContainer == null) {
        break missingId;
      }
      // Second nested binding, built the same way as the diamond details one, from the View found
      // just above.
      StoneInfoContainerBinding binding_vendorInfoContainer = StoneInfoContainerBinding.bind(vendorInfoContainer);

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

      // Reached only when all 28 lookups succeed. The cast assumes the inflated root is a
      // ScrollView and would throw ClassCastException for any other root type.
      return new FragmentStoneDetailsBinding((ScrollView) rootView, addToJewelry, addToRequestList,
          askAQuestion, commentMainContainer, commentMenu, commentValue, detailsCollapseMenu,
          binding_diamondDetailContainer, diamondDetailMainContainer, headerInfoLayout, matchPair,
          mediaSliderContainer, progressBar, recyclerView, separator1, separator2, separator3,
          separator4, separator5, separator6, separator7, shareButton, stockWidget, titleTv,
          totalPrice, binding_vendorInfoContainer, vendorMainContainer, vendorMenu);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message reads like
    // ...:id/separator_4 instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
