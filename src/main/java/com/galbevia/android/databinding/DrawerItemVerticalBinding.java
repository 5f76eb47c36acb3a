/*
 * Binds the drawer_item_vertical layout, whose LinearLayout root is also exposed as itemView.
 * inflate creates the tree, and bind finds the icon and text children by id. The root itself is
 * cast rather than looked up, so the binding requires just two lookups. Either lookup failing
 * yields a NullPointerException naming the missing id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class DrawerItemVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final VdbTextWidget itemTextView;

  @NonNull
  public final LinearLayout itemView;

  /**
   * itemView and rootView receive the same object from bind, so both fields refer to one view.
   */
  private DrawerItemVerticalBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
      @NonNull VdbTextWidget itemTextView, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTextView = itemTextView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens separately when the flag is
    // true, and a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.drawer_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing item_icon and item_text_view, or the casts below
   * throw ClassCastException.
   */
  @NonNull
  public static DrawerItemVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // A failure here leaves id at R.id.item_icon, and the throw names it. item_text_view is then
      // never checked.
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      VdbTextWidget itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // The root view is itself itemView, so it is cast instead of being searched for by id. That
      // is why no null check or id assignment precedes it.
      LinearLayout itemView = (LinearLayout) rootView;

      return new DrawerItemVerticalBinding((LinearLayout) rootView, itemIcon, itemTextView,
          itemView);
    }
    // id holds whichever of the two lookups failed, resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
