/*
 * Binds a menu header layout whose root is a LinearLayout, exposing the header container, its
 * arrow image, a second image and the title text. inflate builds the tree and bind checks the four
 * children in turn, throwing on the first one absent. As a result, a returned binding never holds
 * a null field.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class AuctionCollapseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id R.id.menu__header, which has a double underscore. The field name and the id
   * differ in form, so renaming the id in the layout alone breaks this lookup.
   */
  @NonNull
  public final RelativeLayout menuHeader;

  @NonNull
  public final ImageView menuHeaderArrow;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final VdbTextWidget menuTitle;

  private AuctionCollapseLayoutBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, and attachment happens only below. A true flag
    // needs a non-null parent, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.auction_collapse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionCollapseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id pointing at the first
    // missing view. For example, a tree with menu__header and menu_header_arrow but no menu_image
    // reports menu_image, and menu_title is not checked.
    missingId: {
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

      // Reached only after all four lookups succeed. The cast throws a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AuctionCollapseLayoutBinding((LinearLayout) rootView, menuHeader, menuHeaderArrow,
          menuImage, menuTitle);
    }
    // id always holds the failed lookup's id here, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
