/*
 * Binds the activity_auction_details layout, a ConstraintLayout root whose required children are
 * button, text and info widgets, an input field, an image, two FrameLayouts, a ScrollView, a
 * progress bar, a countdown timer, a collapse menu and an included toolbar. All thirty children
 * are kept in public final fields so callers avoid repeated lookups. Either inflate overload
 * builds the tree and calls bind. bind checks the children one at a time in a fixed order and
 * wraps the toolbar in a nested ToolbarMainAuctionBinding. It then returns a fully populated
 * holder or throws for the first missing id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CountdownTimerController;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ActivityAuctionDetailsBinding implements ViewBinding {
  /**
   * The same object getRoot returns. It is never null, because the constructor is reached only
   * after every lookup in bind succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget bidButton;

  @NonNull
  public final VdbTextWidget bidDetailsLabel;

  @NonNull
  public final VdbTextWidget bidStatus;

  @NonNull
  public final VdbTextWidget bidTimeDescription;

  /**
   * currentBid, discountInfoWidget, donorName, startingBid, totalInfoWidget and
   * totalPricePerCaratInfoWidget are all InfoWidget, so they are told apart only by their ids.
   */
  @NonNull
  public final InfoWidget currentBid;

  @NonNull
  public final VdbCollapseMenu detailsCollapseMenu;

  @NonNull
  public final VdbTextWidget detailsTextWidget;

  @NonNull
  public final InfoWidget discountInfoWidget;

  @NonNull
  public final InfoWidget donorName;

  @NonNull
  public final VdbTextWidget errorStatus;

  /**
   * The only VdbInputField in the layout, found under id et_bid.
   */
  @NonNull
  public final VdbInputField etBid;

  @NonNull
  public final ImageView jfcPlaceholder;

  @NonNull
  public final VdbTextWidget mediaPageNumberWidget;

  /**
   * mediaParent and mediaSliderContainer are separate FrameLayouts with their own ids, and neither
   * is the root.
   */
  @NonNull
  public final FrameLayout mediaParent;

  @NonNull
  public final FrameLayout mediaSliderContainer;

  @NonNull
  public final VdbButtonWidget outBidIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final VdbProgressBar searchResultProgress;

  @NonNull
  public final InfoWidget startingBid;

  @NonNull
  public final VdbButtonWidget statusLostWidget;

  @NonNull
  public final VdbButtonWidget statusSuccessWidget;

  @NonNull
  public final VdbButtonWidget statusWonWidget;

  @NonNull
  public final VdbTextWidget timeLeftTextWidget;

  /**
   * Declared as CountdownTimerController, so the view with id time_widget must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountdownTimerController timeWidget;

  @NonNull
  public final VdbTextWidget titleDescription;

  /**
   * A nested binding, not a view, built in bind from the child with id toolbar.
   */
  @NonNull
  public final ToolbarMainAuctionBinding toolbar;

  @NonNull
  public final VdbTextWidget totalBidsTextWidget;

  @NonNull
  public final InfoWidget totalInfoWidget;

  @NonNull
  public final InfoWidget totalPricePerCaratInfoWidget;

  @NonNull
  public final VdbButtonWidget withdrawBid;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   * Parameters follow the field order, alphabetical by field name. Neighbours often share a type,
   * so a swapped argument would still compile: keep this order in step with the call in bind.
   */
  private ActivityAuctionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget bidButton, @NonNull VdbTextWidget bidDetailsLabel,
      @NonNull VdbTextWidget bidStatus, @NonNull VdbTextWidget bidTimeDescription,
      @NonNull InfoWidget currentBid, @NonNull VdbCollapseMenu detailsCollapseMenu,
      @NonNull VdbTextWidget detailsTextWidget, @NonNull InfoWidget discountInfoWidget,
      @NonNull InfoWidget donorName, @NonNull VdbTextWidget errorStatus,
      @NonNull VdbInputField etBid, @NonNull ImageView jfcPlaceholder,
      @NonNull VdbTextWidget mediaPageNumberWidget, @NonNull FrameLayout mediaParent,
      @NonNull FrameLayout mediaSliderContainer, @NonNull VdbButtonWidget outBidIcon,
      @NonNull ScrollView scrollView, @NonNull VdbProgressBar searchResultProgress,
      @NonNull InfoWidget startingBid, @NonNull VdbButtonWidget statusLostWidget,
      @NonNull VdbButtonWidget statusSuccessWidget, @NonNull VdbButtonWidget statusWonWidget,
      @NonNull VdbTextWidget timeLeftTextWidget, @NonNull CountdownTimerController timeWidget,
      @NonNull VdbTextWidget titleDescription, @NonNull ToolbarMainAuctionBinding toolbar,
      @NonNull VdbTextWidget totalBidsTextWidget, @NonNull InfoWidget totalInfoWidget,
      @NonNull InfoWidget totalPricePerCaratInfoWidget, @NonNull VdbButtonWidget withdrawBid) {
    // Plain assignments. No view is copied or altered, so the fields alias views owned by the
    // inflated tree.
    this.rootView = rootView;
    this.bidButton = bidButton;
    this.bidDetailsLabel = bidDetailsLabel;
    this.bidStatus = bidStatus;
    this.bidTimeDescription = bidTimeDescription;
    this.currentBid = currentBid;
    this.detailsCollapseMenu = detailsCollapseMenu;
    this.detailsTextWidget = detailsTextWidget;
    this.discountInfoWidget = discountInfoWidget;
    this.donorName = donorName;
    this.errorStatus = errorStatus;
    this.etBid = etBid;
    this.jfcPlaceholder = jfcPlaceholder;
    this.mediaPageNumberWidget = mediaPageNumberWidget;
    this.mediaParent = mediaParent;
    this.mediaSliderContainer = mediaSliderContainer;
    this.outBidIcon = outBidIcon;
    this.scrollView = scrollView;
    this.searchResultProgress = searchResultProgress;
    this.startingBid = startingBid;
    this.statusLostWidget = statusLostWidget;
    this.statusSuccessWidget = statusSuccessWidget;
    this.statusWonWidget = statusWonWidget;
    this.timeLeftTextWidget = timeLeftTextWidget;
    this.timeWidget = timeWidget;
    this.titleDescription = titleDescription;
    this.toolbar = toolbar;
    this.totalBidsTextWidget = totalBidsTextWidget;
    this.totalInfoWidget = totalInfoWidget;
    this.totalPricePerCaratInfoWidget = totalPricePerCaratInfoWidget;
    this.withdrawBid = withdrawBid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, the same View that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAuctionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attachment is the separate addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups follow the field order, and the first null ends the block. Example: if et_bid and
    // withdraw_bid are both absent, id is left at R.id.et_bid and that name is reported.
    // withdraw_bid is never checked.
    missingId: {
      id = R.id.bid_button;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class with this id throws ClassCastException instead of the
      // named NullPointerException.
      VdbButtonWidget bidButton = ViewBindings.findChildViewById(rootView, id);
      if (bidButton == null) {
        break missingId;
      }

      id = R.id.bid_details_label;
      VdbTextWidget bidDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidDetailsLabel == null) {
        break missingId;
      }

      id = R.id.bid_status;
      VdbTextWidget bidStatus = ViewBindings.findChildViewById(rootView, id);
      if (bidStatus == null) {
        break missingId;
      }

      id = R.id.bid_time_description;
      VdbTextWidget bidTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (bidTimeDescription == null) {
        break missingId;
      }

      id = R.id.current_bid;
      InfoWidget currentBid = ViewBindings.findChildViewById(rootView, id);
      if (currentBid == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camelCase, so the layout must declare it with exactly
      // that spelling.
      id = R.id.detailsCollapseMenu;
      VdbCollapseMenu detailsCollapseMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailsCollapseMenu == null) {
        break missingId;
      }

      id = R.id.details_text_widget;
      VdbTextWidget detailsTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextWidget == null) {
        break missingId;
      }

      id = R.id.discount_info_widget;
      InfoWidget discountInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoWidget == null) {
        break missingId;
      }

      id = R.id.donor_name;
      InfoWidget donorName = ViewBindings.findChildViewById(rootView, id);
      if (donorName == null) {
        break missingId;
      }

      id = R.id.error_status;
      VdbTextWidget errorStatus = ViewBindings.findChildViewById(rootView, id);
      if (errorStatus == null) {
        break missingId;
      }

      id = R.id.et_bid;
      VdbInputField etBid = ViewBindings.findChildViewById(rootView, id);
      if (etBid == null) {
        break missingId;
      }

      id = R.id.jfc_placeholder;
      ImageView jfcPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (jfcPlaceholder == null) {
        break missingId;
      }

      id = R.id.media_page_number_widget;
      VdbTextWidget mediaPageNumberWidget = ViewBindings.findChildViewById(rootView, id);
      if (mediaPageNumberWidget == null) {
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

      id = R.id.out_bid_icon;
      VdbButtonWidget outBidIcon = ViewBindings.findChildViewById(rootView, id);
      if (outBidIcon == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The ScrollView is a descendant looked up by id, not the root. The root must still be a
      // ConstraintLayout for the final cast.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_result_progress;
      VdbProgressBar searchResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProgress == null) {
        break missingId;
      }

      id = R.id.starting_bid;
      InfoWidget startingBid = ViewBindings.findChildViewById(rootView, id);
      if (startingBid == null) {
        break missingId;
      }

      id = R.id.status_lost_widget;
      VdbButtonWidget statusLostWidget = ViewBindings.findChildViewById(rootView, id);
      if (statusLostWidget == null) {
        break missingId;
      }

      id = R.id.status_success_widget;
      VdbButtonWidget statusSuccessWidget = ViewBindings.findChildViewById(rootView, id);
      if (statusSuccessWidget == null) {
        break missingId;
      }

      id = R.id.status_won_widget;
      VdbButtonWidget statusWonWidget = ViewBindings.findChildViewById(rootView, id);
      if (statusWonWidget == null) {
        break missingId;
      }

      id = R.id.time_left_text_widget;
      VdbTextWidget timeLeftTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTextWidget == null) {
        break missingId;
      }

      id = R.id.time_widget;
      CountdownTimerController timeWidget = ViewBindings.findChildViewById(rootView, id);
      if (timeWidget == null) {
        break missingId;
      }

      id = R.id.title_description;
      VdbTextWidget titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, and its children are left to the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the last four lookups. Anything it throws surfaces before
      // total_bids_text_widget, total_info_widget, total_price_per_carat_info_widget and
      // withdraw_bid are checked.
      ToolbarMainAuctionBinding binding_toolbar = ToolbarMainAuctionBinding.bind(toolbar);

      id = R.id.total_bids_text_widget;
      VdbTextWidget totalBidsTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (totalBidsTextWidget == null) {
        break missingId;
      }

      id = R.id.total_info_widget;
      InfoWidget totalInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (totalInfoWidget == null) {
        break missingId;
      }

      id = R.id.total_price_per_carat_info_widget;
      InfoWidget totalPricePerCaratInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (totalPricePerCaratInfoWidget == null) {
        break missingId;
      }

      id = R.id.withdraw_bid;
      VdbButtonWidget withdrawBid = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBid == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout, and binding_toolbar fills the toolbar slot.
      return new ActivityAuctionDetailsBinding((ConstraintLayout) rootView, bidButton,
          bidDetailsLabel, bidStatus, bidTimeDescription, currentBid, detailsCollapseMenu,
          detailsTextWidget, discountInfoWidget, donorName, errorStatus, etBid, jfcPlaceholder,
          mediaPageNumberWidget, mediaParent, mediaSliderContainer, outBidIcon, scrollView,
          searchResultProgress, startingBid, statusLostWidget, statusSuccessWidget, statusWonWidget,
          timeLeftTextWidget, timeWidget, titleDescription, binding_toolbar, totalBidsTextWidget,
          totalInfoWidget, totalPricePerCaratInfoWidget, withdrawBid);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
