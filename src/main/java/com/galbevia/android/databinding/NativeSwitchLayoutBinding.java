/*
 * Binds the native switch layout: a RelativeLayout root and the switch handle button widget inside
 * it. bind checks only switch_handle, throwing with its resource name if it is absent.
 * parentLayout needs no lookup because it is the root itself. inflate always ends in bind.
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

public final class NativeSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, but public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final VdbButtonWidget switchHandle;

  private NativeSwitchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull VdbButtonWidget switchHandle) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.switchHandle = switchHandle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSwitchLayoutBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a RelativeLayout fails with ClassCastException before
    // switch_handle is even looked up.
    RelativeLayout parentLayout = (RelativeLayout) rootView;

    VdbButtonWidget switchHandle = ViewBindings.findChildViewById(rootView, R.id.switch_handle);
    if (switchHandle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.switch_handle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast a second time here, so rootView and parentLayout always refer to the same
    // instance.
    return new NativeSwitchLayoutBinding((RelativeLayout) rootView, parentLayout, switchHandle);
  }
}
