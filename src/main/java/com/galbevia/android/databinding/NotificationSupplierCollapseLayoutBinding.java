/*
 * Gives typed access to a notification header row with four views: a RelativeLayout root that
 * doubles as the header, an arrow ImageView, a second ImageView and a title VdbTextWidget. Both
 * inflate overloads end in bind, which checks the three children by id in the order arrow, image,
 * title, and only then builds the binding.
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
public final class NotificationSupplierCollapseLayoutBinding implements ViewBinding {
  /**
   * Same object as menuHeader, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout menuHeader;

  @NonNull
  public final ImageView menuHeaderArrow;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final VdbTextWidget menuTitle;

  private NotificationSupplierCollapseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout menuHeader, @NonNull ImageView menuHeaderArrow,
      @NonNull ImageView menuImage, @NonNull VdbTextWidget menuTitle) {
    this.rootView = rootView;
    this.menuHeader = menuHeader;
    this.menuHeaderArrow = menuHeaderArrow;
    this.menuImage = menuImage;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSupplierCollapseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSupplierCollapseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the parent only supplies layout params; the addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_supplier_collapse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSupplierCollapseLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout fails before any child
      // lookup.
      RelativeLayout menuHeader = (RelativeLayout) rootView;

      // Lookup order decides which id gets reported: if both the arrow and the image are absent,
      // only the arrow is named.
      id = R.id.menu_header_arrow;
      ImageView menuHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderArrow == null) {
        break missingId;
      }

      id = R.id.menu_image;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_title;
      VdbTextWidget menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      return new NotificationSupplierCollapseLayoutBinding((RelativeLayout) rootView, menuHeader,
          menuHeaderArrow, menuImage, menuTitle);
    }
    // For example, a missing menu_image leaves id at R.id.menu_image, and getResourceName turns it
    // into the full name appended after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
