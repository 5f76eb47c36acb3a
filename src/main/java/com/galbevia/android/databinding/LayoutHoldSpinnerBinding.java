/*
 * Binds the layout_hold_spinner layout, a RelativeLayout holding an arrow icon and a spinner
 * inside a FrameLayout, to typed fields. bind looks up the three descendants by id and reuses the
 * root itself for the public rootView field. That field and getRoot() therefore return the same
 * object, while the private root is kept under the name rootLayout.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.PDPHoldSpinner;

public final class LayoutHoldSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Not a child: it is the layout root, identical to what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PDPHoldSpinner spinner;

  @NonNull
  public final FrameLayout spinnerParentLayout;

  private LayoutHoldSpinnerBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView arrowIcon,
      @NonNull RelativeLayout rootView, @NonNull PDPHoldSpinner spinner,
      @NonNull FrameLayout spinnerParentLayout) {
    this.rootLayout = rootLayout;
    this.arrowIcon = arrowIcon;
    this.rootView = rootView;
    this.spinner = spinner;
    this.spinnerParentLayout = spinnerParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutHoldSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHoldSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hold_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHoldSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // Cast, not looked up, because it is the root itself; this cast runs only after arrow_icon
      // is found and throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.spinner;
      PDPHoldSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // If arrow_icon and spinner are present but this FrameLayout is not, the exception reports
      // the spinnerParentLayout entry.
      id = R.id.spinnerParentLayout;
      FrameLayout spinnerParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerParentLayout == null) {
        break missingId;
      }

      // The root is cast a second time for rootLayout, so both constructor arguments refer to the
      // same view.
      return new LayoutHoldSpinnerBinding((RelativeLayout) rootView, arrowIcon, rootView_, spinner,
          spinnerParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
