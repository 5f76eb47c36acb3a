/*
 * Binds a ConstraintLayout-rooted dialog layout with two VdbButtonWidget buttons and a
 * VdbTextWidget message to final fields. inflate creates the view from
 * R.layout.dialog_notification_disabled and bind resolves the three children by id, throwing with
 * the resource name of the first one absent. The root itself fills both the private rootView and
 * the public container field.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class DialogNotificationDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot, set from the root cast instead of an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VdbButtonWidget grantAccess;

  @NonNull
  public final VdbButtonWidget notNow;

  @NonNull
  public final VdbTextWidget notificationDisabledMessage;

  private DialogNotificationDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull VdbButtonWidget grantAccess,
      @NonNull VdbButtonWidget notNow, @NonNull VdbTextWidget notificationDisabledMessage) {
    this.rootView = rootView;
    this.container = container;
    this.grantAccess = grantAccess;
    this.notNow = notNow;
    this.notificationDisabledMessage = notificationDisabledMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the result is detached and parent only shapes its layout params;
   * with true, addView makes it the last child of parent.
   */
  @NonNull
  public static DialogNotificationDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationDisabledBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The cast happens before any id is assigned, so a root of the wrong type throws
    // ClassCastException here and never reaches the missing-view path, which reads id.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run grant_access, not_now, then the message; the first null one ends the block and
      // is the only one named.
      id = R.id.grant_access;
      VdbButtonWidget grantAccess = ViewBindings.findChildViewById(rootView, id);
      if (grantAccess == null) {
        break missingId;
      }

      id = R.id.not_now;
      VdbButtonWidget notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.notification_disabled_message;
      VdbTextWidget notificationDisabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationDisabledMessage == null) {
        break missingId;
      }

      return new DialogNotificationDisabledBinding((ConstraintLayout) rootView, container,
          grantAccess, notNow, notificationDisabledMessage);
    }
    // Turns the stored int back into a name ending in id/not_now or similar, so the error points
    // at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
