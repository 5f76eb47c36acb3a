/*
 * Binds the notification card layout, exposing eight children as non-null fields: title,
 * description and status text widgets, a type image, an arrow image, two RelativeLayout containers
 * and a plain View dot. bind resolves them by id in alphabetical order and leaves the labelled
 * block at the first one missing, so the thrown exception names only that id. Both inflate
 * overloads funnel into bind, and getRoot returns the RelativeLayout root.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class NotificationCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout iconStatus;

  @NonNull
  public final AppCompatImageView notificationArrow;

  @NonNull
  public final VdbTextWidget notificationDescription;

  @NonNull
  public final VdbTextWidget notificationTitle;

  @NonNull
  public final ImageView notificationTypeImage;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final VdbTextWidget statusText;

  /**
   * Typed only as View, so any widget with id white_dot satisfies bind.
   */
  @NonNull
  public final View whiteDot;

  private NotificationCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout iconStatus, @NonNull AppCompatImageView notificationArrow,
      @NonNull VdbTextWidget notificationDescription, @NonNull VdbTextWidget notificationTitle,
      @NonNull ImageView notificationTypeImage, @NonNull RelativeLayout statusContainer,
      @NonNull VdbTextWidget statusText, @NonNull View whiteDot) {
    this.rootView = rootView;
    this.iconStatus = iconStatus;
    this.notificationArrow = notificationArrow;
    this.notificationDescription = notificationDescription;
    this.notificationTitle = notificationTitle;
    this.notificationTypeImage = notificationTypeImage;
    this.statusContainer = statusContainer;
    this.statusText = statusText;
    this.whiteDot = whiteDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon_status;
      RelativeLayout iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.notification_arrow;
      // findChildViewById is generic, so a view of another class at this id throws
      // ClassCastException on this assignment rather than reaching the null check.
      AppCompatImageView notificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (notificationArrow == null) {
        break missingId;
      }

      id = R.id.notification_description;
      VdbTextWidget notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notification_title;
      VdbTextWidget notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notification_type_image;
      ImageView notificationTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeImage == null) {
        break missingId;
      }

      id = R.id.status_container;
      RelativeLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_text;
      VdbTextWidget statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Checked last; reaching the break here means the seven earlier ids were all found, and id
      // names white_dot in the message.
      id = R.id.white_dot;
      View whiteDot = ViewBindings.findChildViewById(rootView, id);
      if (whiteDot == null) {
        break missingId;
      }

      // Every lookup has succeeded by now; the root cast is the last step that can still fail,
      // with ClassCastException for a root that is not a RelativeLayout.
      return new NotificationCardLayoutBinding((RelativeLayout) rootView, iconStatus,
          notificationArrow, notificationDescription, notificationTitle, notificationTypeImage,
          statusContainer, statusText, whiteDot);
    }
    // Because id is reassigned before each lookup, it always holds the id of the lookup that broke
    // out, and getResourceName renders it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
