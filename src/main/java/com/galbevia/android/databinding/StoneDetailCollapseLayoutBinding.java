/*
 * Binds the stone_detail_collapse_layout resource. Its RelativeLayout root is also exposed as
 * menuHeader and holds a menu_header_arrow ImageView and a menu_title VdbTextWidget. Both inflate
 * methods funnel into bind, which casts the root first, then looks up the arrow and the title. It
 * throws with the resource name of the first absent child.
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

public final class StoneDetailCollapseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout menuHeader;

  @NonNull
  public final ImageView menuHeaderArrow;

  @NonNull
  public final VdbTextWidget menuTitle;

  private StoneDetailCollapseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout menuHeader, @NonNull ImageView menuHeaderArrow,
      @NonNull VdbTextWidget menuTitle) {
    this.rootView = rootView;
    this.menuHeader = menuHeader;
    this.menuHeaderArrow = menuHeaderArrow;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoneDetailCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoneDetailCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root. Attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.stone_detail_collapse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoneDetailCollapseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a RelativeLayout throws
      // ClassCastException at once and never reaches the missing-view message.
      RelativeLayout menuHeader = (RelativeLayout) rootView;

      id = R.id.menu_header_arrow;
      ImageView menuHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderArrow == null) {
        break missingId;
      }

      id = R.id.menu_title;
      VdbTextWidget menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      return new StoneDetailCollapseLayoutBinding((RelativeLayout) rootView, menuHeader,
          menuHeaderArrow, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
