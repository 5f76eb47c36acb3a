/*
 * Maps the budget_input_layout resource onto typed fields so callers can reach its views without
 * ID lookups. Both inflate overloads produce the root view and pass it to bind. bind finds each
 * required child by ID, casts the root to RelativeLayout and builds the binding through the
 * private constructor. On the first absent child, bind stops and throws a NullPointerException
 * that names that ID's resource.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view binding implementation for `budget_input_layout.xml`.
 * <p>
 * You can use this object to access and use views programatically without needing to refer to them by their ID.
 */
public final class BudgetInputLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. Because bind also stores it as
   * inputFieldLayout, both fields point at one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  @NonNull
  public final RelativeLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputPrefixTv;

  @NonNull
  public final LinearLayout intervalFromContainer;

  @NonNull
  public final VdbTextWidget primaryTextWidget;

  @NonNull
  public final VdbTextWidget secondaryTextWidget;

  private BudgetInputLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText, @NonNull RelativeLayout inputFieldLayout,
      @NonNull VdbTextWidget inputPrefixTv, @NonNull LinearLayout intervalFromContainer,
      @NonNull VdbTextWidget primaryTextWidget, @NonNull VdbTextWidget secondaryTextWidget) {
    this.rootView = rootView;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
    this.inputPrefixTv = inputPrefixTv;
    this.intervalFromContainer = intervalFromContainer;
    this.primaryTextWidget = primaryTextWidget;
    this.secondaryTextWidget = secondaryTextWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false, so the inflater uses it only to build
    // layout params and the adding happens below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.budget_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the ID that was missing,
    // and the code after the block reports it. Reaching the return means all five children were
    // found.
    missingId: {
      id = R.id.input_field_edit_text;
      // findChildViewById searches the views below rootView and returns null when none of them has
      // this ID.
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // No lookup happens here, because this field is the root itself. The cast throws
      // ClassCastException if the top view is not a RelativeLayout.
      RelativeLayout inputFieldLayout = (RelativeLayout) rootView;

      id = R.id.input_prefix_tv;
      VdbTextWidget inputPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPrefixTv == null) {
        break missingId;
      }

      id = R.id.interval_from_container;
      LinearLayout intervalFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (intervalFromContainer == null) {
        break missingId;
      }

      id = R.id.primary_text_widget;
      VdbTextWidget primaryTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextWidget == null) {
        break missingId;
      }

      id = R.id.secondary_text_widget;
      VdbTextWidget secondaryTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextWidget == null) {
        break missingId;
      }

      return new BudgetInputLayoutBinding((RelativeLayout) rootView, inputFieldEditText,
          inputFieldLayout, inputPrefixTv, intervalFromContainer, primaryTextWidget,
          secondaryTextWidget);
    }
    // Example: if input_prefix_tv is absent, id holds R.id.input_prefix_tv and the message ends
    // with a name of the form package:id/input_prefix_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
