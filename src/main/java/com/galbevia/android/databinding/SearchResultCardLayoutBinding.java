/*
 * Binds the search result card layout: a LinearLayout root holding an image with a progress
 * indicator, a favorite toggle, an options button, two containers and several text widgets for
 * description and price. Both inflate overloads funnel into bind. bind resolves every child once
 * and stores it in a public final field. The constructor is private, so every instance comes from
 * bind and has all eleven view fields non-null.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.HeartStyleImageView;
import com.galbevia.android.controllers.SquareImageView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class SearchResultCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as parentLayout, because bind passes the root for
   * both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget description;

  @NonNull
  public final RelativeLayout detailImageContainer;

  @NonNull
  public final HeartStyleImageView favoriteImage;

  @NonNull
  public final VdbTextWidget gridViewPriceLabel;

  @NonNull
  public final VdbTextWidget gridViewSubtitleDescription;

  @NonNull
  public final VdbProgressBar imageProgress;

  @NonNull
  public final RelativeLayout itemDetailContainer;

  @NonNull
  public final VdbButtonWidget optionsButton;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final VdbTextWidget priceDescription;

  @NonNull
  public final SquareImageView searchResultImage;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null.
   */
  private SearchResultCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget description, @NonNull RelativeLayout detailImageContainer,
      @NonNull HeartStyleImageView favoriteImage, @NonNull VdbTextWidget gridViewPriceLabel,
      @NonNull VdbTextWidget gridViewSubtitleDescription, @NonNull VdbProgressBar imageProgress,
      @NonNull RelativeLayout itemDetailContainer, @NonNull VdbButtonWidget optionsButton,
      @NonNull LinearLayout parentLayout, @NonNull VdbTextWidget priceDescription,
      @NonNull SquareImageView searchResultImage) {
    this.rootView = rootView;
    this.description = description;
    this.detailImageContainer = detailImageContainer;
    this.favoriteImage = favoriteImage;
    this.gridViewPriceLabel = gridViewPriceLabel;
    this.gridViewSubtitleDescription = gridViewSubtitleDescription;
    this.imageProgress = imageProgress;
    this.itemDetailContainer = itemDetailContainer;
    this.optionsButton = optionsButton;
    this.parentLayout = parentLayout;
    this.priceDescription = priceDescription;
    this.searchResultImage = searchResultImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater build matching layout params; attaching happens
    // in the next step. A true attachToParent therefore requires a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.search_result_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // so the code after the block knows which child is missing. Reaching the return means every
    // child was found.
    missingId: {
      id = R.id.description;
      // findChildViewById is generic, so a view found under this ID but of an unrelated class
      // throws ClassCastException at this assignment rather than breaking out.
      VdbTextWidget description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail_image_container;
      RelativeLayout detailImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailImageContainer == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      HeartStyleImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      // Example: if description, detail_image_container and favorite_image exist but
      // grid_view_price_label does not, the fourth check breaks out, the message names
      // grid_view_price_label, and the later children are never checked.
      id = R.id.grid_view_price_label;
      VdbTextWidget gridViewPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (gridViewPriceLabel == null) {
        break missingId;
      }

      id = R.id.grid_view_subtitle_description;
      VdbTextWidget gridViewSubtitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (gridViewSubtitleDescription == null) {
        break missingId;
      }

      id = R.id.image_progress;
      VdbProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.item_detail_container;
      RelativeLayout itemDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailContainer == null) {
        break missingId;
      }

      id = R.id.options_button;
      VdbButtonWidget optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      // No search happens here, so this step cannot break out and leaves id unchanged. The root is
      // reused as parentLayout, and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.price_description;
      VdbTextWidget priceDescription = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription == null) {
        break missingId;
      }

      id = R.id.search_result_image;
      SquareImageView searchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImage == null) {
        break missingId;
      }

      return new SearchResultCardLayoutBinding((LinearLayout) rootView, description,
          detailImageContainer, favoriteImage, gridViewPriceLabel, gridViewSubtitleDescription,
          imageProgress, itemDetailContainer, optionsButton, parentLayout, priceDescription,
          searchResultImage);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
