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

/**
 * A view Binding object can inflate references to the widgets and views that are
 * contained in the {@code res/layout/cps_switch_layout.xml} root resource layout file.
 * <p>
 * To get an instance of CpsSwitchLayout for use in binding,
 * use the inflate(...) method.
 */
public final class CpsSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget infoView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final VdbButtonWidget switchHandle;

  private CpsSwitchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbTextWidget infoView, @NonNull RelativeLayout parentLayout,
      @NonNull VdbButtonWidget switchHandle) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.parentLayout = parentLayout;
    this.switchHandle = switchHandle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpsSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView is called on null. Parent
   * otherwise only supplies layout params for the inflated root.
   */
  @NonNull
  public static CpsSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cps_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpsSwitchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // info_view is checked first, so a layout missing both required children reports info_view.
    missingId: {
      id = R.id.info_view;
      VdbTextWidget infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // parentLayout is the root itself, cast before switch_handle is looked up. A root that is
      // not a RelativeLayout throws ClassCastException here, even when switch_handle is also
      // missing.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.switch_handle;
      VdbButtonWidget switchHandle = ViewBindings.findChildViewById(rootView, id);
      if (switchHandle == null) {
        break missingId;
      }

      // rootView and parentLayout are the same object, so changes made through either affect the
      // same view.
      return new CpsSwitchLayoutBinding((RelativeLayout) rootView, infoView, parentLayout,
          switchHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
