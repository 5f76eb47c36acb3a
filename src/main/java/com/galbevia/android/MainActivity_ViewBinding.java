/*
 * Connects MainActivity's view fields to views found by resource id in a layout hierarchy, and
 * later releases them. The constructor does every lookup at once and writes each found view, or
 * null, straight into the activity's fields. It searches either an explicit source view or the
 * window's decor view. The activity needs its content view in place before construction, or every
 * lookup comes back null. unbind clears those same fields and the stored activity reference, and
 * it may run only once per binding.
 */
package com.galbevia.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.DrawerItemWidget;
import com.galbevia.android.controllers.MultiSwitch;
import com.galbevia.android.controllers.VdbMenuItemWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind also uses it to detect a second call.
   */
  private MainActivity target;

  /**
   * Binds against the window's decor view, so each lookup searches the whole window hierarchy,
   * including the toolbar and the drawer.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An optional lookup leaves its field null when the id is absent under source, so layouts
   * without a given view are tolerated. If the id is present but the view's class does not match
   * the requested type, the lookup throws an error that names the quoted field description.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.drawerHeaderArrow = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'drawerHeaderArrow'", ImageView.class);
    target.mDrawerLayoutContent = Utils.findOptionalViewAsType(source, R.id.drawer_content, "field 'mDrawerLayoutContent'", RelativeLayout.class);
    target.mChildDrawer = Utils.findOptionalViewAsType(source, R.id.child_drawer, "field 'mChildDrawer'", RelativeLayout.class);
    target.mCustomChildDrawer = Utils.findOptionalViewAsType(source, R.id.custom_child_drawer, "field 'mCustomChildDrawer'", RelativeLayout.class);
    // Plain findViewById also gives null for a missing id. A type mismatch here shows up as a
    // ClassCastException at assignment rather than as a descriptive binding error.
    target.mAdminView = source.findViewById(R.id.admin_items);
    target.mDrawerItemCollections = Utils.findOptionalViewAsType(source, R.id.drawer_item_collections, "field 'mDrawerItemCollections'", VdbMenuItemWidget.class);
    target.mDrawerItemNotifications = Utils.findOptionalViewAsType(source, R.id.drawer_item_notifications, "field 'mDrawerItemNotifications'", VdbMenuItemWidget.class);
    target.drawerProfileLayout = source.findViewById(R.id.drawer_item_profile);
    target.mDrawerLayoutItems = Utils.findOptionalViewAsType(source, R.id.first_page, "field 'mDrawerLayoutItems'", ScrollView.class);
    target.drawerItemSearch = source.findViewById(R.id.drawer_item_search);
    target.drawerItemHome = source.findViewById(R.id.drawer_item_home);
    target.drawerItemSignout = source.findViewById(R.id.drawer_item_signout);
    target.drawerItemTermsOfUse = source.findViewById(R.id.drawer_item_terms_of_use);
    target.drawerItemLoginSignUp = source.findViewById(R.id.drawer_item_login_signup);
    target.mHamburgerCustomizedView = Utils.findOptionalViewAsType(source, R.id.custom_hamburger_container, "field 'mHamburgerCustomizedView'", LinearLayout.class);
    target.mUserInfoView = source.findViewById(R.id.user_info_view);
    target.mMarkUpItemView = source.findViewById(R.id.markup_item);
    target.mDrawerMarkUpLayout = source.findViewById(R.id.drawer_markup_layout);
    target.mUserNameContainer = source.findViewById(R.id.user_name_container);
    target.mUserNameIcon = Utils.findOptionalViewAsType(source, R.id.user_profile_icon, "field 'mUserNameIcon'", ImageView.class);
    target.mDrawerHeader = source.findViewById(R.id.drawer_top);
    target.mUnitTextView = Utils.findOptionalViewAsType(source, R.id.markup_unit, "field 'mUnitTextView'", TextView.class);
    target.mMarkupPriceEditText = Utils.findOptionalViewAsType(source, R.id.markup_percent, "field 'mMarkupPriceEditText'", EditText.class);
    target.mGroupTextView = Utils.findOptionalViewAsType(source, R.id.group_text_view, "field 'mGroupTextView'", TextView.class);
    target.mDrawerLogoArea = Utils.findOptionalViewAsType(source, R.id.logo_area, "field 'mDrawerLogoArea'", ImageView.class);
    target.mVdbLogo = Utils.findOptionalViewAsType(source, R.id.mask_vdb, "field 'mVdbLogo'", ImageView.class);
    target.mPoweredByVdb = Utils.findOptionalViewAsType(source, R.id.powered_by, "field 'mPoweredByVdb'", TextView.class);
    target.mGroupGridLayout = Utils.findOptionalViewAsType(source, R.id.group_grid_layout, "field 'mGroupGridLayout'", GridLayout.class);
    target.itemTypeSwitch = Utils.findOptionalViewAsType(source, R.id.item_type_switch, "field 'itemTypeSwitch'", MultiSwitch.class);
    target.mDrawerGroupLayout = source.findViewById(R.id.drawer_group_layout);
    target.triStateLayout = Utils.findOptionalViewAsType(source, R.id.triStateLayout, "field 'triStateLayout'", ViewGroup.class);
    // These fields use the app's own widget classes, so the layout entries behind these ids must
    // be those widgets or the lookup throws.
    target.saveSearchOption = Utils.findOptionalViewAsType(source, R.id.drawer_item_save_search, "field 'saveSearchOption'", VdbMenuItemWidget.class);
    target.userNameTextView = Utils.findOptionalViewAsType(source, R.id.user_name, "field 'userNameTextView'", VdbTextWidget.class);
    target.whitePriceMode = Utils.findOptionalViewAsType(source, R.id.drawer_item_show_base_price, "field 'whitePriceMode'", DrawerItemWidget.class);
    target.greenPriceMode = Utils.findOptionalViewAsType(source, R.id.drawer_item_dont_show_price, "field 'greenPriceMode'", DrawerItemWidget.class);
    target.orangePriceMode = Utils.findOptionalViewAsType(source, R.id.drawer_item_markup_price, "field 'orangePriceMode'", DrawerItemWidget.class);
    target.mDrawerItemSettings = Utils.findOptionalViewAsType(source, R.id.drawer_item_settings, "field 'mDrawerItemSettings'", VdbMenuItemWidget.class);
    target.markupEdittextParentLayout = Utils.findOptionalViewAsType(source, R.id.markup_edittext_parent_layout, "field 'markupEdittextParentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before any view is released, so a
    // second call sees null and throws instead of repeating the work.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference keeps this binder from holding the activity's view tree
    // alive. The list mirrors the constructor, so any field bound there must also be cleared here.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.drawerHeaderArrow = null;
    target.mDrawerLayoutContent = null;
    target.mChildDrawer = null;
    target.mCustomChildDrawer = null;
    target.mAdminView = null;
    target.mDrawerItemCollections = null;
    target.mDrawerItemNotifications = null;
    target.drawerProfileLayout = null;
    target.mDrawerLayoutItems = null;
    target.drawerItemSearch = null;
    target.drawerItemHome = null;
    target.drawerItemSignout = null;
    target.drawerItemTermsOfUse = null;
    target.drawerItemLoginSignUp = null;
    target.mHamburgerCustomizedView = null;
    target.mUserInfoView = null;
    target.mMarkUpItemView = null;
    target.mDrawerMarkUpLayout = null;
    target.mUserNameContainer = null;
    target.mUserNameIcon = null;
    target.mDrawerHeader = null;
    target.mUnitTextView = null;
    target.mMarkupPriceEditText = null;
    target.mGroupTextView = null;
    target.mDrawerLogoArea = null;
    target.mVdbLogo = null;
    target.mPoweredByVdb = null;
    target.mGroupGridLayout = null;
    target.itemTypeSwitch = null;
    target.mDrawerGroupLayout = null;
    target.triStateLayout = null;
    target.saveSearchOption = null;
    target.userNameTextView = null;
    target.whitePriceMode = null;
    target.greenPriceMode = null;
    target.orangePriceMode = null;
    target.mDrawerItemSettings = null;
    target.markupEdittextParentLayout = null;
  }
}
