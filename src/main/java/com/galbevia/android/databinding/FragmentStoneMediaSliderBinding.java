/*
 * Holds typed references to the media slider layout under a ConstraintLayout root: a ViewPager,
 * previous and next page images, a PageIndicatorView, a page number text widget, a favorite heart
 * image, a share button and a CardView. inflate loads the layout, and bind looks up the eight
 * children in a fixed order, throwing on the first one that is missing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.galbevia.android.R;
import com.galbevia.android.controllers.HeartStyleImageView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentStoneMediaSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final HeartStyleImageView favoriteImage;

  @NonNull
  public final VdbTextWidget mediaPageNumberWidget;

  @NonNull
  public final ImageView nextPage;

  /**
   * PageIndicatorView comes from the com.rd library rather than the app's own controllers package.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ImageView prevPage;

  @NonNull
  public final VdbButtonWidget shareButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding exists only after bind has found all eight views.
   */
  private FragmentStoneMediaSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull HeartStyleImageView favoriteImage,
      @NonNull VdbTextWidget mediaPageNumberWidget, @NonNull ImageView nextPage,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull ImageView prevPage,
      @NonNull VdbButtonWidget shareButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.favoriteImage = favoriteImage;
    this.mediaPageNumberWidget = mediaPageNumberWidget;
    this.nextPage = nextPage;
    this.pageIndicatorView = pageIndicatorView;
    this.prevPage = prevPage;
    this.shareButton = shareButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoneMediaSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoneMediaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which bind needs. When
    // attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_stone_media_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoneMediaSliderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from card_view first to view_pager last. If, say, prev_page and view_pager are
    // both absent, only prev_page is reported, because the break happens at the first miss.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      HeartStyleImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.media_page_number_widget;
      VdbTextWidget mediaPageNumberWidget = ViewBindings.findChildViewById(rootView, id);
      if (mediaPageNumberWidget == null) {
        break missingId;
      }

      id = R.id.next_page;
      ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      // This ID is in camel case while the others here use underscores; the R.id name must match
      // the ID exactly as the layout declares it.
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.prev_page;
      ImageView prevPage = ViewBindings.findChildViewById(rootView, id);
      if (prevPage == null) {
        break missingId;
      }

      id = R.id.share_button;
      VdbButtonWidget shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, matching the getRoot() return
      // type; any other root type would throw ClassCastException.
      return new FragmentStoneMediaSliderBinding((ConstraintLayout) rootView, cardView,
          favoriteImage, mediaPageNumberWidget, nextPage, pageIndicatorView, prevPage, shareButton,
          viewPager);
    }
    // Converts the int ID to its full resource name, so the exception text identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
