/*
 * Binds the fragment_match_screen_stone_media_slider_v1 layout, a ConstraintLayout root, to ten
 * required child views: a ViewPager and a RecyclerView of images, previous and next page images, a
 * page-number widget, a counter layout, a card view, and expand, share and favourite widgets. A
 * caller obtains an instance through inflate, which builds the tree and passes its root to bind,
 * or by calling bind directly on an existing root of this layout. bind resolves all ten ids in
 * order. It returns a binding whose fields are all non-null, or throws on the first id it cannot
 * find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbevia.android.R;
import com.galbevia.android.controllers.HeartStyleImageView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentMatchScreenStoneMediaSliderV1Binding implements ViewBinding {
  /**
   * Root returned by getRoot, set from the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and filled from a lookup that bind checked against null.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final VdbButtonWidget expandImage;

  @NonNull
  public final HeartStyleImageView favoriteImage;

  @NonNull
  public final VdbTextWidget mediaPageNumberWidget;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final ImageView prevPage;

  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final RelativeLayout relativeCounter;

  @NonNull
  public final VdbButtonWidget shareButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private constructor; bind passes it views only after all of them were found.
   */
  private FragmentMatchScreenStoneMediaSliderV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull VdbButtonWidget expandImage,
      @NonNull HeartStyleImageView favoriteImage, @NonNull VdbTextWidget mediaPageNumberWidget,
      @NonNull ImageView nextPage, @NonNull ImageView prevPage, @NonNull RecyclerView recyclerImages,
      @NonNull RelativeLayout relativeCounter, @NonNull VdbButtonWidget shareButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.expandImage = expandImage;
    this.favoriteImage = favoriteImage;
    this.mediaPageNumberWidget = mediaPageNumberWidget;
    this.nextPage = nextPage;
    this.prevPage = prevPage;
    this.recyclerImages = recyclerImages;
    this.relativeCounter = relativeCounter;
    this.shareButton = shareButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchScreenStoneMediaSliderV1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchScreenStoneMediaSliderV1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated ConstraintLayout rather than parent, so
    // bind receives the layout's root. addView runs only when asked, and a null parent there
    // throws.
    View root = inflater.inflate(R.layout.fragment_match_screen_stone_media_slider_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchScreenStoneMediaSliderV1Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, and breaking out of this labelled block skips the return,
    // leaving id on the view that failed. For example, if card_view through relative_counter were
    // found but share_button was not, id names share_button.
    missingId: {
      id = R.id.card_view;
      // Returns null, not an exception, when no view under rootView has this id.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.expand_image;
      VdbButtonWidget expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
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

      id = R.id.prev_page;
      ImageView prevPage = ViewBindings.findChildViewById(rootView, id);
      if (prevPage == null) {
        break missingId;
      }

      id = R.id.recycler_images;
      RecyclerView recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.relative_counter;
      RelativeLayout relativeCounter = ViewBindings.findChildViewById(rootView, id);
      if (relativeCounter == null) {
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

      // Reached only after all ten checks pass; casting to ConstraintLayout requires the layout's
      // root to be that type.
      return new FragmentMatchScreenStoneMediaSliderV1Binding((ConstraintLayout) rootView, cardView,
          expandImage, favoriteImage, mediaPageNumberWidget, nextPage, prevPage, recyclerImages,
          relativeCounter, shareButton, viewPager);
    }
    // A missing view_pager, for example, yields "Missing required view with ID:
    // com.galbevia.android:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops a binding with a null field from ever reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
