/*
 * Binds the notification badge layout, a FrameLayout root holding one text widget with id
 * notification_badge. Both inflate overloads end in bind, which throws a NullPointerException
 * naming that id if the child is missing and otherwise wraps the root and the widget.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class NotificationBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget notificationBadge;

  private NotificationBadgeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull VdbTextWidget notificationBadge) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBadgeLayoutBinding bind(@NonNull View rootView) {
    VdbTextWidget notificationBadge = ViewBindings.findChildViewById(rootView, R.id.notification_badge);
    if (notificationBadge == null) {
      String missingId = rootView.getResources().getResourceName(R.id.notification_badge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast comes after the lookup, so any other root type throws
    // ClassCastException here.
    return new NotificationBadgeLayoutBinding((FrameLayout) rootView, notificationBadge);
  }
}
