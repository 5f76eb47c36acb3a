/*
 * Holds typed references to the views of the three_times_switch_layout resource: a RelativeLayout
 * root plus a handle button and left and right text widgets. An instance comes either from an
 * inflate overload, which inflates the layout and hands the result to bind, or from passing an
 * already inflated view to bind directly. bind checks each required child in a fixed order and
 * either builds the instance or throws, so every public field is non-null once an instance exists.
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

public final class ThreeTimesSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final VdbButtonWidget switchHandle;

  @NonNull
  public final VdbTextWidget switchLeftView;

  @NonNull
  public final VdbTextWidget switchRightView;

  private ThreeTimesSwitchLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ThreeTimesSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeTimesSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the new root take its layout parameters from it, while false makes
    // inflate return the new view itself rather than parent; attaching is then done by hand, and a
    // true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.three_times_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTimesSwitchLayoutBinding bind(@NonNull View rootView) {
    // id always holds the identifier most recently looked up, so after a break it names the view
    // that was missing.
    int id;
    missingId: {
      // The root itself serves as parentLayout through a cast, which throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.switch_handle;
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

      return new ThreeTimesSwitchLayoutBinding((RelativeLayout) rootView, parentLayout,
          switchHandle, switchLeftView, switchRightView);
    }
    // For example, if switch_handle is found but switch_left_view is not, id still equals
    // R.id.switch_left_view and the message ends with its full resource name, such as
    // com.galbevia.android:id/switch_left_view; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
