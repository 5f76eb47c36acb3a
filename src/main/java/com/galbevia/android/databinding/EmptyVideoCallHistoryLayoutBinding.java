/*
 * Binds empty_video_call_history_layout, a ConstraintLayout that contains an ImageView and two
 * VdbTextWidget views, and exposes them together with the root. bind finds the three children in
 * order, then reuses the root itself as parentLayout, and only after that builds the binding. Any
 * missing child ends bind with a NullPointerException naming it, so a returned binding never holds
 * a null field. Both inflate overloads funnel into bind, and the one-argument form leaves the view
 * detached.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class EmptyVideoCallHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final VdbTextWidget detailedDescriptiveMessage;

  @NonNull
  public final VdbTextWidget messageNoVideo;

  /**
   * This field is never looked up: bind sets it from the root, so it is the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private EmptyVideoCallHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraIcon, @NonNull VdbTextWidget detailedDescriptiveMessage,
      @NonNull VdbTextWidget messageNoVideo, @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.detailedDescriptiveMessage = detailedDescriptiveMessage;
    this.messageNoVideo = messageNoVideo;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyVideoCallHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyVideoCallHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only shapes the root's layout parameters; it gains the view through
    // addView, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.empty_video_call_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyVideoCallHistoryLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The lookup order is camera_icon, detailed_descriptive_message, message_no_video; each
      // assignment to id comes before its search, so the error path below can name the view that
      // failed.
      id = R.id.camera_icon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.detailed_descriptive_message;
      VdbTextWidget detailedDescriptiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (detailedDescriptiveMessage == null) {
        break missingId;
      }

      id = R.id.message_no_video;
      VdbTextWidget messageNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (messageNoVideo == null) {
        break missingId;
      }

      // Taken from the root after the three searches; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new EmptyVideoCallHistoryLayoutBinding((ConstraintLayout) rootView, cameraIcon,
          detailedDescriptiveMessage, messageNoVideo, parentLayout);
    }
    // Example: with camera_icon present but detailed_descriptive_message absent, id is
    // R.id.detailed_descriptive_message on exit, and message_no_video is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
