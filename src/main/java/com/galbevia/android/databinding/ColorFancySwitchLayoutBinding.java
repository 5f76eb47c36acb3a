/*
 * Binds the color_fancy_switch_layout resource: a RelativeLayout root, a VdbButtonWidget named
 * switchHandle and two VdbTextWidget views for the left and right sides. inflate creates the views
 * and passes them to bind. bind casts the root and then looks up the three children, failing with
 * NullPointerException on the first missing one. The root appears twice in the binding, as
 * rootView and as parentLayout.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ColorFancySwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final VdbButtonWidget switchHandle;

  @NonNull
  public final VdbTextWidget switchLeftView;

  @NonNull
  public final VdbTextWidget switchRightView;

  private ColorFancySwitchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull VdbButtonWidget switchHandle,
      @NonNull VdbTextWidget switchLeftView, @NonNull VdbTextWidget switchRightView) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.switchHandle = switchHandle;
    this.switchLeftView = switchLeftView;
    this.switchRightView = switchRightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorFancySwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the switch comes back detached, and the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorFancySwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.color_fancy_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorFancySwitchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the child checks run. findChildViewById looks below rootView,
      // not at it, which is why the root's own entry is taken by cast.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.switch_handle;
      // If switch_handle is found but switch_left_view is not, the break leaves id at
      // R.id.switch_left_view and the message names that entry.
      VdbButtonWidget switchHandle = ViewBindings.findChildViewById(rootView, id);
      if (switchHandle == null) {
        break missingId;
      }

      id = R.id.switch_left_view;
      VdbTextWidget switchLeftView = ViewBindings.findChildViewById(rootView, id);
      if (switchLeftView == null) {
        break missingId;
      }

      id = R.id.switch_right_view;
      VdbTextWidget switchRightView = ViewBindings.findChildViewById(rootView, id);
      if (switchRightView == null) {
        break missingId;
      }

      return new ColorFancySwitchLayoutBinding((RelativeLayout) rootView, parentLayout, switchHandle,
          switchLeftView, switchRightView);
    }
    // getResourceName resolves the failing numeric id into a package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
