/*
 * Binds the collapsible menu layout under a LinearLayout root: a header with image, title and
 * arrow, a child LinearLayout and two buttons. inflate turns the layout into views, and bind finds
 * the seven children by id in a fixed order. bind builds the holder only when every child is
 * present. The first absent child ends bind with a NullPointerException that carries its resource
 * name. A root of another type fails at the cast with a ClassCastException.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Layout to display the menus
 */
public final class DetailCollapseLayoutBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; linearOption is a separate field, looked up by its own
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget checkboxButton;

  @NonNull
  public final VdbButtonWidget copyStockButton;

  /**
   * Child layout.
   */
  @NonNull
  public final LinearLayout linearOption;

  /**
   * This is the "header" of the layout.
   */
  @NonNull
  public final RelativeLayout menuHeader;

  /**
   * Arrow of the header
   */
  @NonNull
  public final ImageView menuHeaderArrow;

  /**
   * Image of the header
   */
  @NonNull
  public final ImageView menuImage;

  /**
   * Header title
   */
  @NonNull
  public final VdbTextWidget menuTitle;

  /**
   * Only bind reaches this constructor, so each field holds a view already checked to be non-null.
   */
  private DetailCollapseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget checkboxButton, @NonNull VdbButtonWidget copyStockButton,
      @NonNull LinearLayout linearOption, @NonNull RelativeLayout menuHeader,
      @NonNull ImageView menuHeaderArrow, @NonNull ImageView menuImage,
      @NonNull VdbTextWidget menuTitle) {
    this.rootView = rootView;
    this.checkboxButton = checkboxButton;
    this.copyStockButton = copyStockButton;
    this.linearOption = linearOption;
    this.menuHeader = menuHeader;
    this.menuHeaderArrow = menuHeaderArrow;
    this.menuImage = menuImage;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays unattached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_collapse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCollapseLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.checkbox_button;
      VdbButtonWidget checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.copy_stock_button;
      VdbButtonWidget copyStockButton = ViewBindings.findChildViewById(rootView, id);
      if (copyStockButton == null) {
        break missingId;
      }

      id = R.id.linear_option;
      LinearLayout linearOption = ViewBindings.findChildViewById(rootView, id);
      if (linearOption == null) {
        break missingId;
      }

      // The header is found under R.id.menu__header, exactly as spelled, while its arrow uses
      // R.id.menu_header_arrow. If the layout has no view with this id, bind reports it by name.
      id = R.id.menu__header;
      RelativeLayout menuHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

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

      // The cast comes only after all seven lookups. On failure, the lookup order picks the name
      // reported: if menu_image and menu_title are both absent, menu_image is checked first, so it
      // is the one named in the exception.
      return new DetailCollapseLayoutBinding((LinearLayout) rootView, checkboxButton,
          copyStockButton, linearOption, menuHeader, menuHeaderArrow, menuImage, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
