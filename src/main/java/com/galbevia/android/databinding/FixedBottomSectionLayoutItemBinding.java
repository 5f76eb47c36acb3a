/*
 * Inflates or wraps the fixed bottom section item layout and exposes its ConstraintLayout root and
 * the single VdbButtonWidget inside it. bind makes one lookup, so either the button is found and
 * the binding is built, or a NullPointerException naming the button id is thrown.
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

public final class FixedBottomSectionLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget button;

  /**
   * Private, so a binding exists only after bind has found the button.
   */
  private FixedBottomSectionLayoutItemBinding(@NonNull ConstraintLayout rootView,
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
  public static FixedBottomSectionLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedBottomSectionLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params; the add below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fixed_bottom_section_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixedBottomSectionLayoutItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.button;
      VdbButtonWidget button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FixedBottomSectionLayoutItemBinding((ConstraintLayout) rootView, button);
    }
    // With only one lookup, id here is always R.id.button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
