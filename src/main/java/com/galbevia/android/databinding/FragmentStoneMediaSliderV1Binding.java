/*
 * Gives typed access to the views of the fragment_stone_media_slider_v1 layout through final
 * fields, so callers avoid repeated id lookups. Both inflate methods build the view tree and pass
 * its root to bind. bind finds each of the ten required children by id and throws if any one is
 * absent; otherwise it hands them, with the ConstraintLayout root, to the private constructor.
 * getRoot then returns that root for the caller to place or return as content.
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

public final class FragmentStoneMediaSliderV1Binding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. bind casts the inflated root to ConstraintLayout,
   * so the layout's top element must be one.
   */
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

  @NonNull
  public final ImageView prevPage;

  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final RelativeLayout rlNextPage;

  @NonNull
  public final RelativeLayout rlPrevPage;

  @NonNull
  public final VdbButtonWidget shareButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentStoneMediaSliderV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull HeartStyleImageView favoriteImage,
      @NonNull VdbTextWidget mediaPageNumberWidget, @NonNull ImageView nextPage,
      @NonNull ImageView prevPage, @NonNull RecyclerView recyclerImages,
      @NonNull RelativeLayout rlNextPage, @NonNull RelativeLayout rlPrevPage,
      @NonNull VdbButtonWidget shareButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.favoriteImage = favoriteImage;
    this.mediaPageNumberWidget = mediaPageNumberWidget;
    this.nextPage = nextPage;
    this.prevPage = prevPage;
    this.recyclerImages = recyclerImages;
    this.rlNextPage = rlNextPage;
    this.rlPrevPage = rlPrevPage;
    this.shareButton = shareButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoneMediaSliderV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies LayoutParams and the returned root is unattached;
    // the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoneMediaSliderV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. That makes inflate return the layout's own
    // root rather than the parent, which is the view bind expects, while a non-null parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_stone_media_slider_v1, parent, false);
    // Attaching requires a non-null parent. The view is added after inflation and before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoneMediaSliderV1Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order and id is set before each one, so id names the first
      // absent view. For example, with card_view present and favorite_image absent, the break
      // leaves id at R.id.favorite_image and the later eight lookups never run.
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

      id = R.id.rl_next_page;
      RelativeLayout rlNextPage = ViewBindings.findChildViewById(rootView, id);
      if (rlNextPage == null) {
        break missingId;
      }

      id = R.id.rl_prev_page;
      RelativeLayout rlPrevPage = ViewBindings.findChildViewById(rootView, id);
      if (rlPrevPage == null) {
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

      // Reached only when all ten lookups returned a view. The cast needs rootView itself to be a
      // ConstraintLayout, or a ClassCastException is thrown here.
      return new FragmentStoneMediaSliderV1Binding((ConstraintLayout) rootView, cardView,
          favoriteImage, mediaPageNumberWidget, nextPage, prevPage, recyclerImages, rlNextPage,
          rlPrevPage, shareButton, viewPager);
    }
    // Maps the numeric id to its full resource name, one ending in id/next_page for instance, so
    // the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
