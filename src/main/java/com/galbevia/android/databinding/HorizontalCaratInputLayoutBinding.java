/*
 * Binds horizontal_carat_input_layout, whose root is a RelativeLayout holding an editable widget,
 * two text widgets and a nested RelativeLayout container. inflate creates the tree and delegates
 * to bind, which resolves four children by id and reuses the root as inputFieldLayout. A
 * successful bind guarantees that every public field is non-null.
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
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class HorizontalCaratInputLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputSuffixTv;

  /**
   * A child RelativeLayout found by id, unlike inputFieldLayout.
   */
  @NonNull
  public final RelativeLayout intervalFromContainer;

  @NonNull
  public final VdbTextWidget primaryTextWidget;

  private HorizontalCaratInputLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText, @NonNull RelativeLayout inputFieldLayout,
      @NonNull VdbTextWidget inputSuffixTv, @NonNull RelativeLayout intervalFromContainer,
      @NonNull VdbTextWidget primaryTextWidget) {
    this.rootView = rootView;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
    this.inputSuffixTv = inputSuffixTv;
    this.intervalFromContainer = intervalFromContainer;
    this.primaryTextWidget = primaryTextWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalCaratInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container; it stays
    // detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalCaratInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_carat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalCaratInputLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.input_field_edit_text;
      // The type is inferred from this assignment, so a view with this id but of another class
      // throws ClassCastException here rather than returning null.
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only rootView's
      // children and their descendants, never rootView itself.
      RelativeLayout inputFieldLayout = (RelativeLayout) rootView;

      id = R.id.input_suffix_tv;
      VdbTextWidget inputSuffixTv = ViewBindings.findChildViewById(rootView, id);
      if (inputSuffixTv == null) {
        break missingId;
      }

      id = R.id.interval_from_container;
      RelativeLayout intervalFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (intervalFromContainer == null) {
        break missingId;
      }

      id = R.id.primary_text_widget;
      VdbTextWidget primaryTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextWidget == null) {
        break missingId;
      }

      return new HorizontalCaratInputLayoutBinding((RelativeLayout) rootView, inputFieldEditText,
          inputFieldLayout, inputSuffixTv, intervalFromContainer, primaryTextWidget);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
