/*
 * Binds the list_gems_search_result_item_layout resource to typed references for the views of a
 * search result row under a RelativeLayout root. Either inflate path produces the root and passes
 * it to bind. Bind resolves eight children by ID in a fixed order, casts the root and builds an
 * immutable holder. The first missing child ends binding with a NullPointerException naming its
 * resource. The root is reachable twice, through getRoot and through the public rootView field,
 * and both give the same object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.HeartStyleImageView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ListGemsSearchResultItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final ImageView availabilityDot;

  @NonNull
  public final VdbCustomInfoLayout customViewLayout;

  @NonNull
  public final VdbTextWidget diamondTitle;

  @NonNull
  public final HeartStyleImageView favoriteButton;

  @NonNull
  public final ImageView groupLogo;

  @NonNull
  public final VdbButtonWidget optionsButton;

  /**
   * Same RelativeLayout as rootView_; reading this field or calling getRoot yields one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout titleContainer;

  private ListGemsSearchResultItemLayoutBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout actionButtonsContainer, @NonNull ImageView availabilityDot,
      @NonNull VdbCustomInfoLayout customViewLayout, @NonNull VdbTextWidget diamondTitle,
      @NonNull HeartStyleImageView favoriteButton, @NonNull ImageView groupLogo,
      @NonNull VdbButtonWidget optionsButton, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleContainer) {
    this.rootView_ = rootView_;
    this.actionButtonsContainer = actionButtonsContainer;
    this.availabilityDot = availabilityDot;
    this.customViewLayout = customViewLayout;
    this.diamondTitle = diamondTitle;
    this.favoriteButton = favoriteButton;
    this.groupLogo = groupLogo;
    this.optionsButton = optionsButton;
    this.rootView = rootView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListGemsSearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGemsSearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters to the inflater; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_gems_search_result_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGemsSearchResultItemLayoutBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so a layout lacking both group_logo and title_container
    // reports group_logo, the earlier of the two.
    missingId: {
      id = R.id.action_buttons_container;
      LinearLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.availability_dot;
      ImageView availabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDot == null) {
        break missingId;
      }

      id = R.id.custom_view_layout;
      VdbCustomInfoLayout customViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (customViewLayout == null) {
        break missingId;
      }

      id = R.id.diamond_title;
      VdbTextWidget diamondTitle = ViewBindings.findChildViewById(rootView, id);
      if (diamondTitle == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      HeartStyleImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.group_logo;
      ImageView groupLogo = ViewBindings.findChildViewById(rootView, id);
      if (groupLogo == null) {
        break missingId;
      }

      id = R.id.options_button;
      VdbButtonWidget optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly; a root that is not a RelativeLayout fails
      // here with a ClassCastException before title_container is searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The first and ninth arguments are the same root, filling rootView_ and rootView
      // respectively.
      return new ListGemsSearchResultItemLayoutBinding((RelativeLayout) rootView,
          actionButtonsContainer, availabilityDot, customViewLayout, diamondTitle, favoriteButton,
          groupLogo, optionsButton, root, titleContainer);
    }
    // Reached only by a break, so id holds the ID of the lookup that returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
