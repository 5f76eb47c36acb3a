/*
 * Binds the main screen, whose root is a DrawerLayout. bind searches the required ids beneath that
 * root. For admin_items, drawer_top and toolbar it passes the found view to another binding's
 * bind, so their children are reached through nested binding objects. inflate builds
 * R.layout.activity_main and routes its root through the same bind. The first id that cannot be
 * found stops the lookups and is reported by resource name in a NullPointerException, and the
 * drawer field refers to the same object as getRoot.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbMenuItemWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding over the admin_items subtree rather than a raw view; its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final DrawerAdminOptionsBinding adminItems;

  @NonNull
  public final RelativeLayout childDrawer;

  @NonNull
  public final RelativeLayout customChildDrawer;

  @NonNull
  public final LinearLayout customHamburgerContainer;

  /**
   * The root itself, filled by casting in bind rather than by id lookup, so it equals getRoot().
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final RelativeLayout drawerContent;

  @NonNull
  public final RelativeLayout drawerItemProfile;

  @NonNull
  public final DrawerHeaderBinding drawerTop;

  @NonNull
  public final ScrollView firstPage;

  @NonNull
  public final RelativeLayout llAuctionapp;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final ScrollView menuItemPage;

  @NonNull
  public final VdbTextWidget poweredBy;

  @NonNull
  public final RelativeLayout rlCustommenu;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final VdbMenuItemWidget txtAuctionhouse;

  /**
   * Private so instances come only from bind after every lookup and nested bind has completed; it
   * only stores references.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerAdminOptionsBinding adminItems, @NonNull RelativeLayout childDrawer,
      @NonNull RelativeLayout customChildDrawer,
      @NonNull LinearLayout customHamburgerContainer, @NonNull DrawerLayout drawer,
      @NonNull RelativeLayout drawerContent, @NonNull RelativeLayout drawerItemProfile,
      @NonNull DrawerHeaderBinding drawerTop, @NonNull ScrollView firstPage,
      @NonNull RelativeLayout llAuctionapp, @NonNull FrameLayout mainFragmentContainer,
      @NonNull ScrollView menuItemPage, @NonNull VdbTextWidget poweredBy,
      @NonNull RelativeLayout rlCustommenu, @NonNull ToolbarMainBinding toolbar,
      @NonNull VdbMenuItemWidget txtAuctionhouse) {
    this.rootView = rootView;
    this.adminItems = adminItems;
    this.childDrawer = childDrawer;
    this.customChildDrawer = customChildDrawer;
    this.customHamburgerContainer = customHamburgerContainer;
    this.drawer = drawer;
    this.drawerContent = drawerContent;
    this.drawerItemProfile = drawerItemProfile;
    this.drawerTop = drawerTop;
    this.firstPage = firstPage;
    this.llAuctionapp = llAuctionapp;
    this.mainFragmentContainer = mainFragmentContainer;
    this.menuItemPage = menuItemPage;
    this.poweredBy = poweredBy;
    this.rlCustommenu = rlCustommenu;
    this.toolbar = toolbar;
    this.txtAuctionhouse = txtAuctionhouse;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent; attaching
    // happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.admin_items;
      // Found as a plain View because its type matters only to the nested binding; an exception
      // thrown by DrawerAdminOptionsBinding.bind is not caught here and leaves this method as is.
      View adminItems = ViewBindings.findChildViewById(rootView, id);
      if (adminItems == null) {
        break missingId;
      }
      DrawerAdminOptionsBinding binding_adminItems = DrawerAdminOptionsBinding.bind(adminItems);

      id = R.id.child_drawer;
      RelativeLayout childDrawer = ViewBindings.findChildViewById(rootView, id);
      if (childDrawer == null) {
        break missingId;
      }

      id = R.id.custom_child_drawer;
      RelativeLayout customChildDrawer = ViewBindings.findChildViewById(rootView, id);
      if (customChildDrawer == null) {
        break missingId;
      }

      id = R.id.custom_hamburger_container;
      LinearLayout customHamburgerContainer = ViewBindings.findChildViewById(rootView, id);
      if (customHamburgerContainer == null) {
        break missingId;
      }

      // The drawer is the root itself, and child lookup skips the root, so it is cast; a
      // non-DrawerLayout root fails here with ClassCastException after the three lookups above.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_content;
      RelativeLayout drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }

      id = R.id.drawer_item_profile;
      RelativeLayout drawerItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemProfile == null) {
        break missingId;
      }

      id = R.id.drawer_top;
      View drawerTop = ViewBindings.findChildViewById(rootView, id);
      if (drawerTop == null) {
        break missingId;
      }
      DrawerHeaderBinding binding_drawerTop = DrawerHeaderBinding.bind(drawerTop);

      id = R.id.first_page;
      ScrollView firstPage = ViewBindings.findChildViewById(rootView, id);
      if (firstPage == null) {
        break missingId;
      }

      id = R.id.ll_auctionapp;
      RelativeLayout llAuctionapp = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionapp == null) {
        break missingId;
      }

      id = R.id.main_fragment_container;
      FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.menu_item_page;
      ScrollView menuItemPage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemPage == null) {
        break missingId;
      }

      id = R.id.powered_by;
      VdbTextWidget poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.rl_custommenu;
      RelativeLayout rlCustommenu = ViewBindings.findChildViewById(rootView, id);
      if (rlCustommenu == null) {
        break missingId;
      }

      // The same toolbar id and ToolbarMainBinding type are used by the messages screen, so both
      // screens expose their toolbar through one binding class.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.txt_auctionhouse;
      VdbMenuItemWidget txtAuctionhouse = ViewBindings.findChildViewById(rootView, id);
      if (txtAuctionhouse == null) {
        break missingId;
      }

      // Runs only after every lookup and nested bind succeeded; rootView and drawer receive the
      // same object.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_adminItems, childDrawer,
          customChildDrawer, customHamburgerContainer, drawer, drawerContent,
          drawerItemProfile, binding_drawerTop, firstPage, llAuctionapp, mainFragmentContainer,
          menuItemPage, poweredBy, rlCustommenu, binding_toolbar, txtAuctionhouse);
    }
    // Reached only by break, with id still set to the first missing view's id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
