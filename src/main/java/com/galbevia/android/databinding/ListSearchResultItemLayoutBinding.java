/*
 * Binds the list_search_result_item_layout resource to typed references for a search result row
 * under a RelativeLayout root. Both inflate paths end in bind, which resolves eleven children by
 * ID in a fixed order, casts the root and builds an immutable holder. The first missing child
 * stops binding with a NullPointerException naming its resource. Compared with the gems row, it
 * adds a pair shape button, a parent container and a selection checkbox, and it names its
 * heart-style view favoriteImage.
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

public final class ListSearchResultItemLayoutBinding implements ViewBinding {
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
  public final HeartStyleImageView favoriteImage;

  @NonNull
  public final ImageView groupLogo;

  @NonNull
  public final VdbButtonWidget optionsButton;

  @NonNull
  public final VdbButtonWidget pairShapeButton;

  @NonNull
  public final LinearLayout parentContainer;

  /**
   * Public alias of the root, identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget selectionCheckbox;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Only bind calls this private constructor, so every instance holds non-null views that were all
   * found under one root.
   */
  private ListSearchResultItemLayoutBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout actionButtonsContainer, @NonNull ImageView availabilityDot,
      @NonNull VdbCustomInfoLayout customViewLayout, @NonNull VdbTextWidget diamondTitle,
      @NonNull HeartStyleImageView favoriteImage, @NonNull ImageView groupLogo,
      @NonNull VdbButtonWidget optionsButton, @NonNull VdbButtonWidget pairShapeButton,
      @NonNull LinearLayout parentContainer, @NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget selectionCheckbox, @NonNull RelativeLayout titleContainer) {
    this.rootView_ = rootView_;
    this.actionButtonsContainer = actionButtonsContainer;
    this.availabilityDot = availabilityDot;
    this.customViewLayout = customViewLayout;
    this.diamondTitle = diamondTitle;
    this.favoriteImage = favoriteImage;
    this.groupLogo = groupLogo;
    this.optionsButton = optionsButton;
    this.pairShapeButton = pairShapeButton;
    this.parentContainer = parentContainer;
    this.rootView = rootView;
    this.selectionCheckbox = selectionCheckbox;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListSearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; the explicit addView below
    // attaches the row and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_search_result_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchResultItemLayoutBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Order matters only for the error: if favorite_image and selection_checkbox are both missing,
    // the message names favorite_image, which is checked fifth.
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

      id = R.id.favorite_image;
      HeartStyleImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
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

      id = R.id.pair_shape_button;
      VdbButtonWidget pairShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (pairShapeButton == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      // The root is cast before the last two lookups, so a root that is not a RelativeLayout fails
      // with a ClassCastException even when selection_checkbox or title_container is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.selection_checkbox;
      VdbButtonWidget selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root fills both the first and the eleventh constructor argument, backing rootView_ and
      // the public rootView field.
      return new ListSearchResultItemLayoutBinding((RelativeLayout) rootView,
          actionButtonsContainer, availabilityDot, customViewLayout, diamondTitle, favoriteImage,
          groupLogo, optionsButton, pairShapeButton, parentContainer, root, selectionCheckbox,
          titleContainer);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
