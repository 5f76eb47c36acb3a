/*
 * Maps the budget_switch_layout resource onto typed fields for a handle button and two side text
 * views. The inflate overloads produce the root and pass it to bind. bind casts the root to
 * RelativeLayout and then looks up the three children in order. The first missing child ends the
 * search with a NullPointerException naming its ID.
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

/**
 * A view binding implementation for `budget_switch_layout.xml`.
 * <p>
 * You can use this object to access and use views programatically without needing to refer to them by their ID.
 */
public final class BudgetSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root itself and does not search for it among
   * the children.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final VdbButtonWidget switchHandle;

  @NonNull
  public final VdbTextWidget switchLeftView;

  @NonNull
  public final VdbTextWidget switchRightView;

  private BudgetSwitchLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static BudgetSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that attaching happens only in the step below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.budget_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetSwitchLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a RelativeLayout therefore fails with
    // ClassCastException rather than with a missing-ID error.
    RelativeLayout parentLayout = (RelativeLayout) rootView;

    int id;
    // Each break leaves id set to the ID that was not found. Passing all three checks returns the
    // binding.
    missingId: {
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

      return new BudgetSwitchLayoutBinding((RelativeLayout) rootView, parentLayout, switchHandle,
          switchLeftView, switchRightView);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
