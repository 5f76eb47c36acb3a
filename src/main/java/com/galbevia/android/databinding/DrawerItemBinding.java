/*
 * Binds the drawer_item layout directly into a caller-supplied parent rather than into a root of
 * its own. inflate adds the layout's views to the parent, and bind then treats that parent as the
 * binding root, finding the four required children inside it. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget badge;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RelativeLayout itemIcon;

  @NonNull
  public final VdbTextWidget txtTitle;

  private DrawerItemBinding(@NonNull View rootView, @NonNull VdbTextWidget badge,
      @NonNull ImageView imgTitle, @NonNull RelativeLayout itemIcon,
      @NonNull VdbTextWidget txtTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.imgTitle = imgTitle;
    this.itemIcon = itemIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, because the layout's views must be added straight into an
   * existing container.
   */
  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit runtime check, since the annotation alone does not stop a null argument. A null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.drawer_item, parent);
    // parent, not the inflated result, becomes the binding root, so getRoot later returns the
    // caller's own container.
    return bind(parent);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.badge;
      VdbTextWidget badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.item_icon;
      RelativeLayout itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      VdbTextWidget txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Unlike the other bindings, no cast is applied: any View subtree holding the four ids is
      // accepted as root.
      return new DrawerItemBinding(rootView, badge, imgTitle, itemIcon, txtTitle);
    }
    // Example: if img_title is absent, id still holds R.id.img_title, and the message ends with
    // its full package:id/img_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
