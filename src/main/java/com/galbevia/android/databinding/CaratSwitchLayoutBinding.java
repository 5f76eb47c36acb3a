/*
 * Binds the three children of the carat_switch_layout resource, rooted at a RelativeLayout.
 * inflate produces the tree and passes the root to bind. bind fetches the handle and the left and
 * right text widgets by id, in that order. If any of them is absent it throws instead of returning
 * a holder.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class CaratSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class with the switch_handle id satisfies the lookup.
   */
  @NonNull
  public final View switchHandle;

  @NonNull
  public final VdbTextWidget switchLeftView;

  @NonNull
  public final VdbTextWidget switchRightView;

  private CaratSwitchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View switchHandle,
      @NonNull VdbTextWidget switchLeftView, @NonNull VdbTextWidget switchRightView) {
    this.rootView = rootView;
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
  public static CaratSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaratSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent on the next lines only when attachToParent is true, which needs
    // a non-null parent; parent is still passed here so layout params fit it.
    View root = inflater.inflate(R.layout.carat_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaratSwitchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // After a break, id equals the id that returned null; if switch_left_view is missing, that
    // name appears in the exception and switch_right_view is never searched.
    missingId: {
      id = R.id.switch_handle;
      View switchHandle = ViewBindings.findChildViewById(rootView, id);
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

      return new CaratSwitchLayoutBinding((RelativeLayout) rootView, switchHandle, switchLeftView,
          switchRightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
