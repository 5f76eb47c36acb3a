/*
 * Gives typed access to the single view of the jewelry_notification_badge_layout layout, found by
 * the id notification_badge. Either inflate overload creates the layout and passes its root to
 * bind. bind returns the binding only if that view exists below a LinearLayout root, and otherwise
 * throws a NullPointerException naming the id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class JewelryNotificationBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget notificationBadge;

  private JewelryNotificationBadgeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget notificationBadge) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryNotificationBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout parameters; the caller attaches the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryNotificationBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jewelry_notification_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryNotificationBadgeLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // With a single lookup there is only one way out of this block, so any exception always names
    // notification_badge.
    missingId: {
      id = R.id.notification_badge;
      // The lookup searches below rootView only, and casts the result to VdbTextWidget at this
      // assignment.
      VdbTextWidget notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new JewelryNotificationBadgeLayoutBinding((LinearLayout) rootView, notificationBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
