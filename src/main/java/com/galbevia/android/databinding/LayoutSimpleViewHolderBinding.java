/*
 * Exposes the seven children of the simple view-holder layout (two icons, two plain views, a count
 * text, a title text and an inner RelativeLayout) alongside its RelativeLayout root. inflate
 * creates the tree and passes it to bind. bind resolves each child by ID in declaration order and
 * constructs the binding only if all seven are found; otherwise it throws naming the first absent
 * ID.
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

public final class LayoutSimpleViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final VdbTextWidget notificationCount;

  /**
   * A RelativeLayout found below the root under the ID parent; it is not the root and has no link
   * to the ViewGroup parent argument of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final View secondView;

  @NonNull
  public final VdbTextWidget txtTitle;

  private LayoutSimpleViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull View firstView, @NonNull ImageView imgIcon,
      @NonNull VdbTextWidget notificationCount, @NonNull RelativeLayout parent,
      @NonNull View secondView, @NonNull VdbTextWidget txtTitle) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.firstView = firstView;
    this.imgIcon = imgIcon;
    this.notificationCount = notificationCount;
    this.parent = parent;
    this.secondView = secondView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent argument, but attachment happens only through addView
    // below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_simple_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that a break leaves it on the failing ID; for
    // example, with arrowIcon, firstView and imgIcon present and notification_count missing, the
    // exception names notification_count.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.notification_count;
      VdbTextWidget notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      // This lookup searches only the descendants of rootView, so the inner layout with ID parent
      // must sit below the root.
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      VdbTextWidget txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; any other root type raises ClassCastException.
      return new LayoutSimpleViewHolderBinding((RelativeLayout) rootView, arrowIcon, firstView,
          imgIcon, notificationCount, parent, secondView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
