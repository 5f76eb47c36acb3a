/*
 * Binds five child views of the interval_layout resource to typed fields under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass the new root to bind. bind looks the
 * children up by ID in a fixed order and either returns a binding holding all of them or throws an
 * exception naming the first one it could not find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.BigSwitch;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class IntervalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigSwitch budgetSwitch;

  @NonNull
  public final FrameLayout budgetSwitchFrame;

  @NonNull
  public final VdbInputField fromBudgetInputField;

  @NonNull
  public final VdbTextWidget toTextWidget;

  @NonNull
  public final VdbInputField topBudgetInputField;

  private IntervalLayoutBinding(@NonNull LinearLayout rootView, @NonNull BigSwitch budgetSwitch,
      @NonNull FrameLayout budgetSwitchFrame, @NonNull VdbInputField fromBudgetInputField,
      @NonNull VdbTextWidget toTextWidget, @NonNull VdbInputField topBudgetInputField) {
    this.rootView = rootView;
    this.budgetSwitch = budgetSwitch;
    this.budgetSwitchFrame = budgetSwitchFrame;
    this.fromBudgetInputField = fromBudgetInputField;
    this.toTextWidget = toTextWidget;
    this.topBudgetInputField = topBudgetInputField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntervalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to its own view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntervalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build matching layout params. Attaching happens through
    // addView, so the new root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.interval_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntervalLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    // A null lookup breaks out of this block with id still set to the ID just searched, so the
    // exception below names that view. budget_switch is checked first, so it is reported first
    // when several views are missing.
    missingId: {
      id = R.id.budget_switch;
      // The result takes the variable's type, so a view of another class under this ID causes a
      // ClassCastException instead of a null.
      BigSwitch budgetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (budgetSwitch == null) {
        break missingId;
      }

      id = R.id.budget_switch_frame;
      FrameLayout budgetSwitchFrame = ViewBindings.findChildViewById(rootView, id);
      if (budgetSwitchFrame == null) {
        break missingId;
      }

      id = R.id.from_budget_input_field;
      VdbInputField fromBudgetInputField = ViewBindings.findChildViewById(rootView, id);
      if (fromBudgetInputField == null) {
        break missingId;
      }

      id = R.id.to_text_widget;
      VdbTextWidget toTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (toTextWidget == null) {
        break missingId;
      }

      id = R.id.top_budget_input_field;
      VdbInputField topBudgetInputField = ViewBindings.findChildViewById(rootView, id);
      if (topBudgetInputField == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new IntervalLayoutBinding((LinearLayout) rootView, budgetSwitch, budgetSwitchFrame,
          fromBudgetInputField, toTextWidget, topBudgetInputField);
    }
    // The numeric ID becomes its resource name, so a missing top_budget_input_field gives a
    // message ending in id/top_budget_input_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
