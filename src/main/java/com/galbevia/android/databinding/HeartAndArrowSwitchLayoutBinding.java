/*
 * Wraps the heart_and_arrow_switch_layout view tree so callers reach its text widget, button
 * widget and root through typed fields instead of repeated lookups. Callers either inflate, which
 * builds the tree and optionally attaches it, or bind an existing tree. Both paths end in bind,
 * which resolves each child by id and fails at once, naming the first one that is absent.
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

public final class HeartAndArrowSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget infoView;

  /**
   * The same object as rootView: the root itself, exposed under a public name.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final VdbButtonWidget switchHandle;

  private HeartAndArrowSwitchLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static HeartAndArrowSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartAndArrowSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.heart_and_arrow_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartAndArrowSwitchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.info_view;
      VdbTextWidget infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // Taken by cast, not lookup, after info_view has been checked. A missing info_view is
      // therefore reported before a root of the wrong type raises ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.switch_handle;
      VdbButtonWidget switchHandle = ViewBindings.findChildViewById(rootView, id);
      if (switchHandle == null) {
        break missingId;
      }

      return new HeartAndArrowSwitchLayoutBinding((RelativeLayout) rootView, infoView, parentLayout,
          switchHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
