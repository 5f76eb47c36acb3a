/*
 * Binds the Slider and the plain View found under center_point in R.layout.fragment_search_budget,
 * with a RelativeLayout root. Both inflate overloads pass through bind. bind resolves
 * budget_slider, then center_point, and throws a NullPointerException naming the first one
 * missing, so no binding with a null field is built.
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
import com.galbevia.android.controllers.Slider;

public final class FragmentSearchBudgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Slider budgetSlider;

  /**
   * Typed only as View, so nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View centerPoint;

  private FragmentSearchBudgetBinding(@NonNull RelativeLayout rootView,
      @NonNull Slider budgetSlider, @NonNull View centerPoint) {
    this.rootView = rootView;
    this.budgetSlider = budgetSlider;
    this.centerPoint = centerPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is this layout's own top view; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_search_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBudgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    // If budget_slider is missing, id stays R.id.budget_slider and center_point is never looked
    // up.
    missingId: {
      id = R.id.budget_slider;
      Slider budgetSlider = ViewBindings.findChildViewById(rootView, id);
      if (budgetSlider == null) {
        break missingId;
      }

      id = R.id.center_point;
      View centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new FragmentSearchBudgetBinding((RelativeLayout) rootView, budgetSlider, centerPoint);
    }
    // Expands the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
