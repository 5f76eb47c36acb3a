/*
 * Wraps a layout with a RelativeLayout root and one required child, the button widget under
 * rotary_button. inflate creates the tree from the resource and bind checks that child or throws.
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

public final class RotaryButtonLayoutGemsShapesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget rotaryButton;

  private RotaryButtonLayoutGemsShapesBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget rotaryButton) {
    this.rootView = rootView;
    this.rotaryButton = rotaryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static RotaryButtonLayoutGemsShapesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotaryButtonLayoutGemsShapesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false, so inflate returns the layout's root rather than parent.
    // The addView below handles attaching, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rotary_button_layout_gems_shapes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One lookup only. If rotary_button is absent, id still holds it and the exception names it;
   * otherwise the root is cast to RelativeLayout.
   */
  @NonNull
  public static RotaryButtonLayoutGemsShapesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rotary_button;
      VdbButtonWidget rotaryButton = ViewBindings.findChildViewById(rootView, id);
      if (rotaryButton == null) {
        break missingId;
      }

      return new RotaryButtonLayoutGemsShapesBinding((RelativeLayout) rootView, rotaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
