/*
 * Binds a card layout whose root is itself a VdbParcelNotificationWidget and has no child views to
 * look up. Both inflate overloads end in bind, which only casts the root, so rootView and
 * bulkListItem always hold the same object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbParcelNotificationWidget;

/**
 * A view binding class for a {@link ViewBinding} layout resource. Used by <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> to access the views defined in the layout.
 */
@SuppressWarnings("all")
public final class NotificationParcelRequestCardLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbParcelNotificationWidget rootView;

  @NonNull
  public final VdbParcelNotificationWidget bulkListItem;

  private NotificationParcelRequestCardLayoutBinding(
      @NonNull VdbParcelNotificationWidget rootView,
      @NonNull VdbParcelNotificationWidget bulkListItem) {
    this.rootView = rootView;
    this.bulkListItem = bulkListItem;
  }

  @Override
  @NonNull
  public VdbParcelNotificationWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationParcelRequestCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationParcelRequestCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_parcel_request_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationParcelRequestCardLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below unchanged and the binding would
    // hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    VdbParcelNotificationWidget bulkListItem = (VdbParcelNotificationWidget) rootView;

    return new NotificationParcelRequestCardLayoutBinding((VdbParcelNotificationWidget) rootView,
        bulkListItem);
  }
}
