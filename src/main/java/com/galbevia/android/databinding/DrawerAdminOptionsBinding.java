/*
 * Holds typed references to the views of the drawer_admin_options layout, whose root is a
 * ScrollView. Both inflate overloads end in bind, and callers that already have the inflated view
 * can call bind directly. bind looks up every required child by id and calls the private
 * constructor only after all of them are found. A null lookup stops the sequence and becomes a
 * NullPointerException naming that id, so any instance that exists has every field set. The fields
 * are final, so an instance stays tied to the views it was first bound to.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.DrawerItemWidget;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class DrawerAdminOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout drawerGroupLayout;

  @NonNull
  public final DrawerItemWidget drawerItemDontShowPrice;

  @NonNull
  public final DrawerItemWidget drawerItemMarkupPrice;

  @NonNull
  public final DrawerItemWidget drawerItemShowBasePrice;

  @NonNull
  public final LinearLayout drawerMarkupLayout;

  @NonNull
  public final GridLayout groupGridLayout;

  @NonNull
  public final VdbTextWidget groupTextView;

  @NonNull
  public final LinearLayout markupEdittextParentLayout;

  @NonNull
  public final RelativeLayout markupItem;

  @NonNull
  public final VdbEditTextWidget markupPercent;

  @NonNull
  public final VdbTextWidget markupUnit;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private DrawerAdminOptionsBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout drawerGroupLayout, @NonNull DrawerItemWidget drawerItemDontShowPrice,
      @NonNull DrawerItemWidget drawerItemMarkupPrice,
      @NonNull DrawerItemWidget drawerItemShowBasePrice,
      @NonNull LinearLayout drawerMarkupLayout, @NonNull GridLayout groupGridLayout,
      @NonNull VdbTextWidget groupTextView, @NonNull LinearLayout markupEdittextParentLayout,
      @NonNull RelativeLayout markupItem, @NonNull VdbEditTextWidget markupPercent,
      @NonNull VdbTextWidget markupUnit) {
    this.rootView = rootView;
    this.drawerGroupLayout = drawerGroupLayout;
    this.drawerItemDontShowPrice = drawerItemDontShowPrice;
    this.drawerItemMarkupPrice = drawerItemMarkupPrice;
    this.drawerItemShowBasePrice = drawerItemShowBasePrice;
    this.drawerMarkupLayout = drawerMarkupLayout;
    this.groupGridLayout = groupGridLayout;
    this.groupTextView = groupTextView;
    this.markupEdittextParentLayout = markupEdittextParentLayout;
    this.markupItem = markupItem;
    this.markupPercent = markupPercent;
    this.markupUnit = markupUnit;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers can use scroll-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached, and its layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static DrawerAdminOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerAdminOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for that parent's type, and attaching happens separately below.
    View root = inflater.inflate(R.layout.drawer_admin_options, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eleven lookups search the subtree of rootView. The ScrollView cast happens only at the
   * return, so a missing child is reported before a wrong root type could raise
   * ClassCastException.
   */
  @NonNull
  public static DrawerAdminOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the first one is reported.
      id = R.id.drawer_group_layout;
      // findChildViewById is generic and takes its type from this variable. A view with the right
      // id but another class fails with ClassCastException here, not with the missing-view
      // message.
      RelativeLayout drawerGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerGroupLayout == null) {
        break missingId;
      }

      id = R.id.drawer_item_dont_show_price;
      DrawerItemWidget drawerItemDontShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemDontShowPrice == null) {
        break missingId;
      }

      id = R.id.drawer_item_markup_price;
      DrawerItemWidget drawerItemMarkupPrice = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemMarkupPrice == null) {
        break missingId;
      }

      id = R.id.drawer_item_show_base_price;
      DrawerItemWidget drawerItemShowBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemShowBasePrice == null) {
        break missingId;
      }

      id = R.id.drawer_markup_layout;
      LinearLayout drawerMarkupLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerMarkupLayout == null) {
        break missingId;
      }

      id = R.id.group_grid_layout;
      GridLayout groupGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupGridLayout == null) {
        break missingId;
      }

      id = R.id.group_text_view;
      VdbTextWidget groupTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTextView == null) {
        break missingId;
      }

      id = R.id.markup_edittext_parent_layout;
      LinearLayout markupEdittextParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (markupEdittextParentLayout == null) {
        break missingId;
      }

      id = R.id.markup_item;
      RelativeLayout markupItem = ViewBindings.findChildViewById(rootView, id);
      if (markupItem == null) {
        break missingId;
      }

      id = R.id.markup_percent;
      VdbEditTextWidget markupPercent = ViewBindings.findChildViewById(rootView, id);
      if (markupPercent == null) {
        break missingId;
      }

      id = R.id.markup_unit;
      VdbTextWidget markupUnit = ViewBindings.findChildViewById(rootView, id);
      if (markupUnit == null) {
        break missingId;
      }

      return new DrawerAdminOptionsBinding((ScrollView) rootView, drawerGroupLayout,
          drawerItemDontShowPrice, drawerItemMarkupPrice, drawerItemShowBasePrice,
          drawerMarkupLayout, groupGridLayout, groupTextView, markupEdittextParentLayout,
          markupItem, markupPercent, markupUnit);
    }
    // Example: if markup_percent is absent, id still equals R.id.markup_percent. getResourceName
    // expands it to its full package:id/markup_percent form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
