/*
 * Wraps the auction results screen layout in an object holding typed references to its root
 * RelativeLayout and to ten child views, so callers use fields instead of repeated id lookups.
 * Either inflate overload reads the layout and hands the new root to bind, which looks up every
 * child by id and builds the instance. bind can also be called on a view that was inflated
 * elsewhere. All fields are final and set once in the private constructor, so an instance exists
 * only when every required child was found.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.BigSwitch;
import com.galbevia.android.controllers.CountdownTimerController;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomViewPager;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot.
 */
public final class AuctionResultsLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout because bind casts the root to that type
   * before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BigSwitch auctionResultsSwitch;

  @NonNull
  public final FrameLayout auctionResultsSwitchFrame;

  @NonNull
  public final CountdownTimerController countDownWidget;

  @NonNull
  public final VdbButtonWidget filterButton;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final FrameLayout filters;

  @NonNull
  public final VdbTextWidget itemSortMessageTextView;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final VdbCustomViewPager viewpager;

  /**
   * Only bind calls this, and only after all ten lookups returned non-null views.
   */
  private AuctionResultsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BigSwitch auctionResultsSwitch, @NonNull FrameLayout auctionResultsSwitchFrame,
      @NonNull CountdownTimerController countDownWidget, @NonNull VdbButtonWidget filterButton,
      @NonNull LinearLayout filterContainer, @NonNull FrameLayout filters,
      @NonNull VdbTextWidget itemSortMessageTextView, @NonNull RelativeLayout menuContainer,
      @NonNull RecyclerView resultRecyclerView, @NonNull VdbCustomViewPager viewpager) {
    this.rootView = rootView;
    this.auctionResultsSwitch = auctionResultsSwitch;
    this.auctionResultsSwitchFrame = auctionResultsSwitchFrame;
    this.countDownWidget = countDownWidget;
    this.filterButton = filterButton;
    this.filterContainer = filterContainer;
    this.filters = filters;
    this.itemSortMessageTextView = itemSortMessageTextView;
    this.menuContainer = menuContainer;
    this.resultRecyclerView = resultRecyclerView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static AuctionResultsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the layout's own root is returned rather than the parent,
   * while a non-null parent still supplies layout params to it; attaching is then done by addView,
   * and attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static AuctionResultsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auction_results_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout missing any required id fails here rather than
    // later.
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching, so when a search returns null the break leaves
   * the labelled block with id still naming the failed view. Example: if filter_button is absent,
   * the first three lookups succeed, id becomes R.id.filter_button, the null check breaks out and
   * the message ends with that view's resource name.
   */
  @NonNull
  public static AuctionResultsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.auction_results_switch;
      // findChildViewById is generic in its return type, so a view found under this id but of
      // another class fails with ClassCastException at this assignment, not with the missing-view
      // message.
      BigSwitch auctionResultsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (auctionResultsSwitch == null) {
        break missingId;
      }

      id = R.id.auction_results_switch_frame;
      FrameLayout auctionResultsSwitchFrame = ViewBindings.findChildViewById(rootView, id);
      if (auctionResultsSwitchFrame == null) {
        break missingId;
      }

      id = R.id.countDownWidget;
      CountdownTimerController countDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (countDownWidget == null) {
        break missingId;
      }

      id = R.id.filter_button;
      VdbButtonWidget filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filters;
      FrameLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.item_sort_message_text_view;
      VdbTextWidget itemSortMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSortMessageTextView == null) {
        break missingId;
      }

      id = R.id.menu_container;
      RelativeLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.result_recycler_view;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      VdbCustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all ten lookups succeed; a root of another type
      // throws ClassCastException here.
      return new AuctionResultsLayoutBinding((RelativeLayout) rootView, auctionResultsSwitch,
          auctionResultsSwitchFrame, countDownWidget, filterButton, filterContainer, filters,
          itemSortMessageTextView, menuContainer, resultRecyclerView, viewpager);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so the NullPointerException names the view, e.g. one ending in id/viewpager when only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
