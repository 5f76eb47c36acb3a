/*
 * Gives typed access to the one required child of the jewelry_stone_type layout, a VdbButtonWidget
 * with the id button, under a ConstraintLayout root. inflate creates the layout and passes its
 * root to bind. bind returns the binding only when that child exists, and otherwise throws a
 * NullPointerException naming the id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class JewelryStoneTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget button;

  private JewelryStoneTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryStoneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout parameters applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryStoneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jewelry_stone_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryStoneTypeBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Only one lookup happens, so a failure here always reports the button id.
    missingId: {
      id = R.id.button;
      // The lookup skips rootView itself, so the button must be a descendant. The result is cast
      // to VdbButtonWidget at this assignment.
      VdbButtonWidget button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new JewelryStoneTypeBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
