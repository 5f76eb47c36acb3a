/*
 * Wraps one inflated participant_view tree and gives typed references to ten of its views, with
 * the root ConstraintLayout held privately and returned by getRoot. Both inflate methods end in
 * bind, and callers holding an already inflated tree can call bind directly. bind looks up nine
 * children by ID in a fixed order and builds the binding only if every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first missing ID. The constructor is private, so
 * bind is the only way an instance is made.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ParticipantViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView networkQualityLevelImg;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout participantBackground;

  @NonNull
  public final ImageView participantNoAudio;

  @NonNull
  public final ImageView participantPin;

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
   * Stores the references without checks; bind calls it only after every lookup has returned
   * non-null.
   */
  private ParticipantViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView networkQualityLevelImg, @NonNull ConstraintLayout participantBackground,
      @NonNull ImageView participantNoAudio, @NonNull ImageView participantPin,
      @NonNull TextView participantSelectedIdentity,
      @NonNull RelativeLayout participantSelectedLayout,
      @NonNull ImageView participantStubImage, @NonNull VideoTextureView participantVideo,
      @NonNull TextView participantVideoIdentity,
      @NonNull ConstraintLayout participantVideoLayout) {
    this.rootView = rootView;
    this.networkQualityLevelImg = networkQualityLevelImg;
    this.participantBackground = participantBackground;
    this.participantNoAudio = participantNoAudio;
    this.participantPin = participantPin;
    this.participantSelectedIdentity = participantSelectedIdentity;
    this.participantSelectedLayout = participantSelectedLayout;
    this.participantStubImage = participantStubImage;
    this.participantVideo = participantVideo;
    this.participantVideoIdentity = participantVideoIdentity;
    this.participantVideoLayout = participantVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type, so callers get the ConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards; a non-null
    // parent still lets the inflater give the root layout params of the parent's type. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.participant_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ParticipantViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup is generic: a view found under this ID but of another class throws
      // ClassCastException at this assignment and never reaches the missing-view path.
      id = R.id.network_quality_level_img;
      ImageView networkQualityLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (networkQualityLevelImg == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast instead. This cast
      // runs only after network_quality_level_img was found, so for a root that is not a
      // ConstraintLayout a missing first child is reported first.
      ConstraintLayout participantBackground = (ConstraintLayout) rootView;

      id = R.id.participant_no_audio;
      ImageView participantNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (participantNoAudio == null) {
        break missingId;
      }

      id = R.id.participant_pin;
      ImageView participantPin = ViewBindings.findChildViewById(rootView, id);
      if (participantPin == null) {
        break missingId;
      }

      id = R.id.participant_selected_identity;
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

      return new ParticipantViewBinding((ConstraintLayout) rootView, networkQualityLevelImg,
          participantBackground, participantNoAudio, participantPin, participantSelectedIdentity,
          participantSelectedLayout, participantStubImage, participantVideo, participantVideoIdentity,
          participantVideoLayout);
    }
    // Turns the numeric ID into its full resource name, such as
    // "com.galbevia.android:id/participant_pin", so the message points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last ID assigned before the break. For example, with participant_pin and
    // participant_video both absent, the block stops at participant_pin, and that is the ID in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
