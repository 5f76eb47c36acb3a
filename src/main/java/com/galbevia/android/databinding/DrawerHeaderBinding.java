/*
 * Binds the drawer_header layout, with a RelativeLayout root and nine required children, among
 * them a MultiSwitch and several ImageViews. inflate builds the view tree, and bind resolves every
 * child by id in a fixed order before creating an instance. The first child it cannot find ends
 * the process with a NullPointerException carrying that child's resource name. The constructor
 * runs only on full success, so the public fields are never null.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.MultiSwitch;
import com.galbevia.android.controllers.VdbTextWidget;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MultiSwitch itemTypeSwitch;

  @NonNull
  public final ImageView logoArea;

  @NonNull
  public final ImageView maskVdb;

  @NonNull
  public final LinearLayout triStateLayout;

  @NonNull
  public final RelativeLayout userInfoView;

  @NonNull
  public final VdbTextWidget userName;

  @NonNull
  public final RelativeLayout userNameContainer;

  @NonNull
  public final ImageView userProfileIcon;

  /**
   * Reachable only from bind, once all nine children are found.
   */
  private DrawerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull MultiSwitch itemTypeSwitch, @NonNull ImageView logoArea,
      @NonNull ImageView maskVdb, @NonNull LinearLayout triStateLayout,
      @NonNull RelativeLayout userInfoView, @NonNull VdbTextWidget userName,
      @NonNull RelativeLayout userNameContainer, @NonNull ImageView userProfileIcon) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.itemTypeSwitch = itemTypeSwitch;
    this.logoArea = logoArea;
    this.maskVdb = maskVdb;
    this.triStateLayout = triStateLayout;
    this.userInfoView = userInfoView;
    this.userName = userName;
    this.userNameContainer = userNameContainer;
    this.userProfileIcon = userProfileIcon;
  }

  /**
   * Returns the exact root view given to bind, not a copy or a child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout_ attributes have no parent to be measured against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done explicitly below rather than by the inflater. The parent argument still
    // lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    // Requires a non-null parent whenever the flag is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree holds all nine ids. The root cast is the last
   * step, after every lookup has passed.
   */
  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The break path skips object creation, and id tells the throw below which view was absent.
    missingId: {
      // Order matters for reporting only: the first failing id in this sequence is the one named,
      // even if later ones are missing too.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.item_type_switch;
      MultiSwitch itemTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeSwitch == null) {
        break missingId;
      }

      id = R.id.logo_area;
      ImageView logoArea = ViewBindings.findChildViewById(rootView, id);
      if (logoArea == null) {
        break missingId;
      }

      id = R.id.mask_vdb;
      ImageView maskVdb = ViewBindings.findChildViewById(rootView, id);
      if (maskVdb == null) {
        break missingId;
      }

      id = R.id.triStateLayout;
      LinearLayout triStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (triStateLayout == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      RelativeLayout userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.user_name;
      VdbTextWidget userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_container;
      RelativeLayout userNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (userNameContainer == null) {
        break missingId;
      }

      id = R.id.user_profile_icon;
      ImageView userProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (userProfileIcon == null) {
        break missingId;
      }

      return new DrawerHeaderBinding((RelativeLayout) rootView, arrow, itemTypeSwitch, logoArea,
          maskVdb, triStateLayout, userInfoView, userName, userNameContainer, userProfileIcon);
    }
    // Example: if mask_vdb is missing, id equals R.id.mask_vdb here, and the message ends with its
    // full package:id/mask_vdb name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
