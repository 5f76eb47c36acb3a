/*
 * Gives typed access to a notification header row: a RelativeLayout root that doubles as the
 * header, an arrow ImageView and a title VdbTextWidget. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order and builds the binding only when every
 * lookup succeeds.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view binding class for a {@link ViewBinding} layout resource. Used by <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> to access the views defined in the layout.
 */
@SuppressWarnings("all")
public final class NotificationJewelryCollapseLayoutBinding implements ViewBinding {
  /**
   * bind passes the same view here and to menuHeader, so both fields always point at one
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout menuHeader;

  @NonNull
  public final ImageView menuHeaderArrow;

  @NonNull
  public final VdbTextWidget menuTitle;

  private NotificationJewelryCollapseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout menuHeader, @NonNull ImageView menuHeaderArrow,
      @NonNull VdbTextWidget menuTitle) {
    this.rootView = rootView;
    this.menuHeader = menuHeader;
    this.menuHeaderArrow = menuHeaderArrow;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationJewelryCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationJewelryCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params and the addView below does the
    // attaching; a null parent with attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.notification_jewelry_collapse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationJewelryCollapseLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    missingId: {
      // The root is the header itself, so a root that is not a RelativeLayout fails this cast
      // before any child lookup.
      RelativeLayout menuHeader = (RelativeLayout) rootView;

      id = R.id.menu_header_arrow;
      ImageView menuHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderArrow == null) {
        break missingId;
      }

      id = R.id.menu_title;
      VdbTextWidget menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      return new NotificationJewelryCollapseLayoutBinding((RelativeLayout) rootView, menuHeader,
          menuHeaderArrow, menuTitle);
    }
    // Reached only by a break: if the arrow is found but the title is not, id still holds
    // R.id.menu_title and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
