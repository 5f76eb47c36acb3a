/*
 * Binds the six views a VideoFragment uses from its layout and clears them on unbind. Unlike the
 * details binders, every lookup here is required, so construction throws as soon as any of these
 * ids is missing or has the wrong class. The fragment can treat all six fields as non-null until
 * unbind runs.
 */
package com.galbevia.android.fragments.details;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.ExoPlayerView;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent,
    // and the AsType form also checks the view's class.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.diamond_video, "field 'mVideoView'", ExoPlayerView.class);
    target.mExternalVideo = Utils.findRequiredViewAsType(source, R.id.external_video, "field 'mExternalVideo'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    // These three only have to exist, since findRequiredView returns a plain View with no class
    // check.
    target.mNoVideoAvailable = Utils.findRequiredView(source, R.id.no_video_available, "field 'mNoVideoAvailable'");
    target.mClickToPlay = Utils.findRequiredView(source, R.id.click_to_play, "field 'mClickToPlay'");
    target.mBlocker = Utils.findRequiredView(source, R.id.blocker_frame, "field 'mBlocker'");
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // As in the other binders, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mExternalVideo = null;
    target.mProgressBar = null;
    target.mNoVideoAvailable = null;
    target.mClickToPlay = null;
    target.mBlocker = null;
  }
}
