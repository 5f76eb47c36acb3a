/*
 * Binds the views of the fragment_media_slider layout: a ViewPager, a previous and a next
 * ImageView each with its own RelativeLayout, and a VdbTextWidget, all under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind looks up every child by id, then either builds
 * this holder or throws with the first id it could not find. Callers then use the public final
 * fields rather than looking views up again.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentMediaSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbTextWidget mediaPageNumberWidget;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final ImageView prevPage;

  @NonNull
  public final RelativeLayout rlNextImage;

  @NonNull
  public final RelativeLayout rlPrevImage;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private FragmentMediaSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbTextWidget mediaPageNumberWidget, @NonNull ImageView nextPage,
      @NonNull ImageView prevPage, @NonNull RelativeLayout rlNextImage,
      @NonNull RelativeLayout rlPrevImage, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mediaPageNumberWidget = mediaPageNumberWidget;
    this.nextPage = nextPage;
    this.prevPage = prevPage;
    this.rlNextImage = rlNextImage;
    this.rlPrevImage = rlPrevImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets LayoutInflater build the root's layout params
    // from the parent but leaves attaching to the next step. Passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this labeled block while id still holds that lookup's id. Only
    // reaching the return skips the throw below. Example: if media_page_number_widget is found but
    // next_page is not, the break leaves id equal to R.id.next_page, the message names next_page,
    // and prev_page and the later views are never searched.
    missingId: {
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

      id = R.id.rl_next_image;
      RelativeLayout rlNextImage = ViewBindings.findChildViewById(rootView, id);
      if (rlNextImage == null) {
        break missingId;
      }

      id = R.id.rl_prev_image;
      RelativeLayout rlPrevImage = ViewBindings.findChildViewById(rootView, id);
      if (rlPrevImage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a root of any other View type
      // fails here with a ClassCastException.
      return new FragmentMediaSliderBinding((ConstraintLayout) rootView, mediaPageNumberWidget,
          nextPage, prevPage, rlNextImage, rlPrevImage, viewPager);
    }
    // Turns the int id into its full resource name, e.g. com.galbevia.android:id/view_pager, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
