/*
 * Binds input_text_cps_layout: inflate builds the LinearLayout tree, and bind finds the from and
 * to interval text widgets, returning a binding or throwing with the first missing ID.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class InputTextCpsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget intervalFromTv;

  @NonNull
  public final VdbTextWidget intervalToTv;

  private InputTextCpsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget intervalFromTv, @NonNull VdbTextWidget intervalToTv) {
    this.rootView = rootView;
    this.intervalFromTv = intervalFromTv;
    this.intervalToTv = intervalToTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTextCpsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTextCpsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; adding to it happens next and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.input_text_cps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTextCpsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // interval_from_tv is checked before interval_to_tv; a null result breaks here to the throw,
    // with id left on the missing view.
    missingId: {
      id = R.id.interval_from_tv;
      VdbTextWidget intervalFromTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalFromTv == null) {
        break missingId;
      }

      id = R.id.interval_to_tv;
      VdbTextWidget intervalToTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalToTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new InputTextCpsLayoutBinding((LinearLayout) rootView, intervalFromTv, intervalToTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
