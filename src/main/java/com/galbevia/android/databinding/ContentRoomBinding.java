package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.twilio.ui.room.ParticipantPrimaryView;

/**
 * A view Binding object can inflate references to the widgets and views that are
 * contained in the {@code res/layout/content_room.xml} root resource layout file.
 * <p>
 * To get an instance of ContentRoom for use in binding,
 * use the inflate(...) method.
 */
public final class ContentRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ParticipantPrimaryView primaryVideo;

  @NonNull
  public final RecyclerView remoteVideoThumbnails;

  @NonNull
  public final FrameLayout videoContainer;

  private ContentRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ParticipantPrimaryView primaryVideo,
      @NonNull RecyclerView remoteVideoThumbnails, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.primaryVideo = primaryVideo;
    this.remoteVideoThumbnails = remoteVideoThumbnails;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView is called on null. Parent is
   * passed to the inflater only so the root gets its layout params. Attaching happens here,
   * exactly once.
   */
  @NonNull
  public static ContentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first missing view ends the block and its id is reported, so
    // later views are not checked.
    missingId: {
      id = R.id.primary_video;
      ParticipantPrimaryView primaryVideo = ViewBindings.findChildViewById(rootView, id);
      if (primaryVideo == null) {
        break missingId;
      }

      id = R.id.remote_video_thumbnails;
      RecyclerView remoteVideoThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoThumbnails == null) {
        break missingId;
      }

      // videoContainer is the root itself, not a child. A root that is not a FrameLayout fails
      // here with ClassCastException, not as a missing id.
      FrameLayout videoContainer = (FrameLayout) rootView;

      return new ContentRoomBinding((FrameLayout) rootView, primaryVideo, remoteVideoThumbnails,
          videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
