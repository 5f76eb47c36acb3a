/*
 * Binds the drawer_content layout, a RelativeLayout root holding nine VdbMenuItemWidget entries
 * and the LinearLayout firstElements. The path is the same as in the other bindings: inflate
 * creates the views, bind finds each required child by id and fails fast on the first one absent,
 * and the private constructor stores the found views in final fields. A caller holding an instance
 * can therefore reach every menu entry without null checks.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbMenuItemWidget;

public final class DrawerContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbMenuItemWidget drawerItemCollections;

  @NonNull
  public final VdbMenuItemWidget drawerItemHome;

  @NonNull
  public final VdbMenuItemWidget drawerItemLoginSignup;

  /**
   * NOTIFICATIONS
   */
  @NonNull
  public final VdbMenuItemWidget drawerItemNotifications;

  @NonNull
  public final VdbMenuItemWidget drawerItemSaveSearch;

  /**
   * SEARCH
   */
  @NonNull
  public final VdbMenuItemWidget drawerItemSearch;

  /**
   * SETTINGS
   */
  @NonNull
  public final VdbMenuItemWidget drawerItemSettings;

  /**
   * SIGN OUT
   */
  @NonNull
  public final VdbMenuItemWidget drawerItemSignout;

  @NonNull
  public final VdbMenuItemWidget drawerItemTermsOfUse;

  @NonNull
  public final LinearLayout firstElements;

  /**
   * Only bind calls this, and only after all ten lookups have returned non-null views.
   */
  private DrawerContentBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbMenuItemWidget drawerItemCollections, @NonNull VdbMenuItemWidget drawerItemHome,
      @NonNull VdbMenuItemWidget drawerItemLoginSignup,
      @NonNull VdbMenuItemWidget drawerItemNotifications,
      @NonNull VdbMenuItemWidget drawerItemSaveSearch, @NonNull VdbMenuItemWidget drawerItemSearch,
      @NonNull VdbMenuItemWidget drawerItemSettings, @NonNull VdbMenuItemWidget drawerItemSignout,
      @NonNull VdbMenuItemWidget drawerItemTermsOfUse, @NonNull LinearLayout firstElements) {
    this.rootView = rootView;
    this.drawerItemCollections = drawerItemCollections;
    this.drawerItemHome = drawerItemHome;
    this.drawerItemLoginSignup = drawerItemLoginSignup;
    this.drawerItemNotifications = drawerItemNotifications;
    this.drawerItemSaveSearch = drawerItemSaveSearch;
    this.drawerItemSearch = drawerItemSearch;
    this.drawerItemSettings = drawerItemSettings;
    this.drawerItemSignout = drawerItemSignout;
    this.drawerItemTermsOfUse = drawerItemTermsOfUse;
    this.firstElements = firstElements;
  }

  /**
   * Returns the RelativeLayout passed to bind, typed so that callers can add rules or children
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation with no parent container.
   */
  @NonNull
  public static DrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params
    // here, and attaching is done explicitly in the next step.
    View root = inflater.inflate(R.layout.drawer_content, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if every listed id exists below rootView and rootView is a RelativeLayout. A
   * wrong root type fails at the cast after the lookups, not before them.
   */
  @NonNull
  public static DrawerContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from this block jumps straight to building the exception from whatever id was
    // assigned last.
    missingId: {
      // The checks are sequential, so a layout missing both drawer_item_home and
      // drawer_item_signout reports only drawer_item_home.
      id = R.id.drawer_item_collections;
      // Each result is cast to the declared type on assignment, so a view carrying this id with a
      // different class raises ClassCastException, not the missing-view error.
      VdbMenuItemWidget drawerItemCollections = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemCollections == null) {
        break missingId;
      }

      id = R.id.drawer_item_home;
      VdbMenuItemWidget drawerItemHome = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemHome == null) {
        break missingId;
      }

      id = R.id.drawer_item_login_signup;
      VdbMenuItemWidget drawerItemLoginSignup = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemLoginSignup == null) {
        break missingId;
      }

      id = R.id.drawer_item_notifications;
      VdbMenuItemWidget drawerItemNotifications = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemNotifications == null) {
        break missingId;
      }

      id = R.id.drawer_item_save_search;
      VdbMenuItemWidget drawerItemSaveSearch = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemSaveSearch == null) {
        break missingId;
      }

      id = R.id.drawer_item_search;
      VdbMenuItemWidget drawerItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemSearch == null) {
        break missingId;
      }

      id = R.id.drawer_item_settings;
      VdbMenuItemWidget drawerItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemSettings == null) {
        break missingId;
      }

      id = R.id.drawer_item_signout;
      VdbMenuItemWidget drawerItemSignout = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemSignout == null) {
        break missingId;
      }

      id = R.id.drawer_item_terms_of_use;
      VdbMenuItemWidget drawerItemTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemTermsOfUse == null) {
        break missingId;
      }

      // firstElements is the only non-menu-item child, looked up the same way and equally
      // required.
      id = R.id.first_elements;
      LinearLayout firstElements = ViewBindings.findChildViewById(rootView, id);
      if (firstElements == null) {
        break missingId;
      }

      // The root cast happens here, after all checks. Until this point rootView has been used only
      // as a plain View.
      return new DrawerContentBinding((RelativeLayout) rootView, drawerItemCollections,
          drawerItemHome, drawerItemLoginSignup, drawerItemNotifications, drawerItemSaveSearch,
          drawerItemSearch, drawerItemSettings, drawerItemSignout, drawerItemTermsOfUse,
          firstElements);
    }
    // id still names the failed lookup. For example, a missing first_elements yields a message
    // ending in its full package:id/first_elements resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
