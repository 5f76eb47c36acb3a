/*
 * Binds the stone_fragment_media resource: a ConstraintLayout holding the FrameLayouts
 * fragment_container and video_overlay and the ImageViews pdf_widget, video_thumbnail and
 * video_widget. inflate builds the tree and passes its root to bind. bind looks up those five
 * children in order and stops at the first absent one, throwing with its resource name, so only a
 * complete set reaches the constructor. getRoot then returns the ConstraintLayout itself.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class StoneFragmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id fragment_container. The binding only holds the reference and places nothing into
   * it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView pdfWidget;

  @NonNull
  public final FrameLayout videoOverlay;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final ImageView videoWidget;

  private StoneFragmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView pdfWidget,
      @NonNull FrameLayout videoOverlay, @NonNull ImageView videoThumbnail,
      @NonNull ImageView videoWidget) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.pdfWidget = pdfWidget;
    this.videoOverlay = videoOverlay;
    this.videoThumbnail = videoThumbnail;
    this.videoWidget = videoWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoneFragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoneFragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.stone_fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoneFragmentMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error. For example, with video_overlay and video_widget both
    // absent, id holds video_overlay when the block is left, and that name is reported.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.pdf_widget;
      ImageView pdfWidget = ViewBindings.findChildViewById(rootView, id);
      if (pdfWidget == null) {
        break missingId;
      }

      id = R.id.video_overlay;
      FrameLayout videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_widget;
      ImageView videoWidget = ViewBindings.findChildViewById(rootView, id);
      if (videoWidget == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new StoneFragmentMediaBinding((ConstraintLayout) rootView, fragmentContainer,
          pdfWidget, videoOverlay, videoThumbnail, videoWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
