/*
 * Wraps the fragment_diamond_image layout in an object whose final fields point at its required
 * child views, so callers skip repeated id lookups. inflate builds the view tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and wraps the included media
 * layout in its own binding. It either returns a fully filled instance or throws, naming the first
 * id it could not find.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentDiamondImageBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; bind's cast is what guarantees it really is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView diamondImage;

  @NonNull
  public final VdbProgressBar imageProgress;

  @NonNull
  public final LinearLayout llDiamondImage;

  /**
   * Holds a nested binding rather than a View, so the included layout's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final MediaLayoutBinding mediaShareLayoutImage;

  @NonNull
  public final VdbTextWidget noImageAvailable;

  @NonNull
  public final VdbButtonWidget shareButtonImage;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is known to be
   * non-null once it exists.
   */
  private FragmentDiamondImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView diamondImage, @NonNull VdbProgressBar imageProgress,
      @NonNull LinearLayout llDiamondImage, @NonNull MediaLayoutBinding mediaShareLayoutImage,
      @NonNull VdbTextWidget noImageAvailable, @NonNull VdbButtonWidget shareButtonImage) {
    this.rootView = rootView;
    this.diamondImage = diamondImage;
    this.imageProgress = imageProgress;
    this.llDiamondImage = llDiamondImage;
    this.mediaShareLayoutImage = mediaShareLayoutImage;
    this.noImageAvailable = noImageAvailable;
    this.shareButtonImage = shareButtonImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static FragmentDiamondImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params. Attaching happens
    // separately below, so the root view rather than the parent is what reaches bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_diamond_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.diamond_image;
      ImageView diamondImage = ViewBindings.findChildViewById(rootView, id);
      if (diamondImage == null) {
        break missingId;
      }

      id = R.id.image_progress;
      VdbProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.ll_diamond_image;
      LinearLayout llDiamondImage = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondImage == null) {
        break missingId;
      }

      id = R.id.media_share_layout_image;
      View mediaShareLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaShareLayoutImage == null) {
        break missingId;
      }
      // The found view is turned into its child binding right away, before the remaining lookups
      // run.
      MediaLayoutBinding binding_mediaShareLayoutImage = MediaLayoutBinding.bind(mediaShareLayoutImage);

      id = R.id.no_image_available;
      VdbTextWidget noImageAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noImageAvailable == null) {
        break missingId;
      }

      id = R.id.share_button_image;
      VdbButtonWidget shareButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonImage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a RelativeLayout fails with
      // ClassCastException at this cast.
      return new FragmentDiamondImageBinding((RelativeLayout) rootView, diamondImage, imageProgress,
          llDiamondImage, binding_mediaShareLayoutImage, noImageAvailable, shareButtonImage);
    }
    // getResourceName gives the full package:type/entry form, so a missing share button would read
    // "Missing required view with ID: com.galbevia.android:id/share_button_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
