/*
 * Wraps an inflated participant_view_primary tree, whose root is a FrameLayout, and exposes seven
 * typed views, one of which is the root itself. Both inflate methods end in bind. bind looks up
 * six children by ID in a fixed order, then builds the binding or throws a NullPointerException
 * that names the first ID it did not find. Only bind calls the private constructor.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.twilio.video.VideoTextureView;
import com.galbevia.android.R;

public final class ParticipantViewPrimaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout participantBackground;

  @NonNull
  public final TextView participantSelectedIdentity;

  @NonNull
  public final RelativeLayout participantSelectedLayout;

  @NonNull
  public final ImageView participantStubImage;

  @NonNull
  public final VideoTextureView participantVideo;

  @NonNull
  public final TextView participantVideoIdentity;

  @NonNull
  public final ConstraintLayout participantVideoLayout;

  /**
   * Takes the root twice, as rootView and as participantBackground; no argument is checked here.
   */
  private ParticipantViewPrimaryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout participantBackground, @NonNull TextView participantSelectedIdentity,
      @NonNull RelativeLayout participantSelectedLayout,
      @NonNull ImageView participantStubImage, @NonNull VideoTextureView participantVideo,
      @NonNull TextView participantVideoIdentity,
      @NonNull ConstraintLayout participantVideoLayout) {
    this.rootView = rootView;
    this.participantBackground = participantBackground;
    this.participantSelectedIdentity = participantSelectedIdentity;
    this.participantSelectedLayout = participantSelectedLayout;
    this.participantStubImage = participantStubImage;
    this.participantVideo = participantVideo;
    this.participantVideoIdentity = participantVideoIdentity;
    this.participantVideoLayout = participantVideoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantViewPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantViewPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; with attachToParent true a null parent makes addView
    // throw a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.participant_view_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantViewPrimaryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Unlike the lookups below, this cast comes first, so a root that is not a FrameLayout
      // throws ClassCastException before any ID is checked.
      FrameLayout participantBackground = (FrameLayout) rootView;

      id = R.id.participant_selected_identity;
      // Each lookup casts through a generic return, so a view of the wrong class under an ID
      // throws ClassCastException here, not the missing-view error.
      TextView participantSelectedIdentity = ViewBindings.findChildViewById(rootView, id);
      if (participantSelectedIdentity == null) {
        break missingId;
      }

      id = R.id.participant_selected_layout;
      RelativeLayout participantSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (participantSelectedLayout == null) {
        break missingId;
      }

      id = R.id.participant_stub_image;
      ImageView participantStubImage = ViewBindings.findChildViewById(rootView, id);
      if (participantStubImage == null) {
        break missingId;
      }

      id = R.id.participant_video;
      VideoTextureView participantVideo = ViewBindings.findChildViewById(rootView, id);
      if (participantVideo == null) {
        break missingId;
      }

      id = R.id.participant_video_identity;
      TextView participantVideoIdentity = ViewBindings.findChildViewById(rootView, id);
      if (participantVideoIdentity == null) {
        break missingId;
      }

      id = R.id.participant_video_layout;
      ConstraintLayout participantVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (participantVideoLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ParticipantViewPrimaryBinding((FrameLayout) rootView, participantBackground,
          participantSelectedIdentity, participantSelectedLayout, participantStubImage,
          participantVideo, participantVideoIdentity, participantVideoLayout);
    }
    // id is the first lookup that returned null: with participant_selected_identity present and
    // participant_stub_image absent, the message names participant_stub_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
