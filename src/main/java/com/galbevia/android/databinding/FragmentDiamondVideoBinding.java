/*
 * Holds typed references to the views of the diamond video layout, whose root is a
 * ConstraintLayout. inflate builds the tree and delegates to bind, which resolves each child by id
 * in a fixed order and fails on the first one absent. One child is an included layout: bind finds
 * it as a plain View and wraps it in a MediaLayoutBinding, so callers reach its children through
 * that nested binding. The root is exposed twice, through getRoot and through the parentRelative
 * field, and both refer to the same object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.ExoPlayerView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentDiamondVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout blockerFrame;

  @NonNull
  public final VdbTextWidget clickToPlay;

  @NonNull
  public final ExoPlayerView diamondVideo;

  @NonNull
  public final WebView externalVideo;

  @NonNull
  public final FrameLayout fragmentContainerVideoWebView;

  /**
   * Nested binding for the included media share layout, built in bind from the view found under
   * media_share_layout_video.
   */
  @NonNull
  public final MediaLayoutBinding mediaShareLayoutVideo;

  @NonNull
  public final VdbTextWidget noVideoAvailable;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentRelative;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final VdbButtonWidget shareButtonVideo;

  /**
   * Private and called only from bind. Several parameters share a type (two FrameLayouts, two
   * VdbTextWidgets, two ConstraintLayouts), so a swapped argument would still compile; the call in
   * bind must follow this order.
   */
  private FragmentDiamondVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout blockerFrame, @NonNull VdbTextWidget clickToPlay,
      @NonNull ExoPlayerView diamondVideo, @NonNull WebView externalVideo,
      @NonNull FrameLayout fragmentContainerVideoWebView,
      @NonNull MediaLayoutBinding mediaShareLayoutVideo, @NonNull VdbTextWidget noVideoAvailable,
      @NonNull ConstraintLayout parentRelative, @NonNull VdbProgressBar progress,
      @NonNull VdbButtonWidget shareButtonVideo) {
    this.rootView = rootView;
    this.blockerFrame = blockerFrame;
    this.clickToPlay = clickToPlay;
    this.diamondVideo = diamondVideo;
    this.externalVideo = externalVideo;
    this.fragmentContainerVideoWebView = fragmentContainerVideoWebView;
    this.mediaShareLayoutVideo = mediaShareLayoutVideo;
    this.noVideoAvailable = noVideoAvailable;
    this.parentRelative = parentRelative;
    this.progress = progress;
    this.shareButtonVideo = shareButtonVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root gets layout params from parent while attaching is done
    // just below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diamond_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.blocker_frame;
      FrameLayout blockerFrame = ViewBindings.findChildViewById(rootView, id);
      if (blockerFrame == null) {
        break missingId;
      }

      id = R.id.click_to_play;
      VdbTextWidget clickToPlay = ViewBindings.findChildViewById(rootView, id);
      if (clickToPlay == null) {
        break missingId;
      }

      id = R.id.diamond_video;
      ExoPlayerView diamondVideo = ViewBindings.findChildViewById(rootView, id);
      if (diamondVideo == null) {
        break missingId;
      }

      id = R.id.external_video;
      WebView externalVideo = ViewBindings.findChildViewById(rootView, id);
      if (externalVideo == null) {
        break missingId;
      }

      id = R.id.fragment_container_video_web_view;
      FrameLayout fragmentContainerVideoWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerVideoWebView == null) {
        break missingId;
      }

      id = R.id.media_share_layout_video;
      // Fetched as a plain View because MediaLayoutBinding.bind, called next, takes a View and
      // does the typing of the included layout.
      View mediaShareLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaShareLayoutVideo == null) {
        break missingId;
      }
      // The constructor stores this nested binding, not the raw view.
      MediaLayoutBinding binding_mediaShareLayoutVideo = MediaLayoutBinding.bind(mediaShareLayoutVideo);

      id = R.id.no_video_available;
      VdbTextWidget noVideoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noVideoAvailable == null) {
        break missingId;
      }

      // No lookup here, so this step cannot take the missing-view path; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups.
      ConstraintLayout parentRelative = (ConstraintLayout) rootView;

      id = R.id.progress;
      VdbProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.share_button_video;
      VdbButtonWidget shareButtonVideo = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonVideo == null) {
        break missingId;
      }

      return new FragmentDiamondVideoBinding((ConstraintLayout) rootView, blockerFrame, clickToPlay,
          diamondVideo, externalVideo, fragmentContainerVideoWebView, binding_mediaShareLayoutVideo,
          noVideoAvailable, parentRelative, progress, shareButtonVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with progress absent the message names the progress id, and share_button_video
    // is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
