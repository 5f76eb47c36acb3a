/*
 * Binds the carat_input_layout views, rooted at a RelativeLayout. inflate builds the tree and
 * passes its root to bind. bind gathers an edit field, a prefix label, a container and two text
 * widgets by id. The root itself fills the inputFieldLayout slot. Any missing child makes bind
 * throw with that child's resource name, so the holder exists only when every view is present.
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

public final class CaratInputLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * This holds the same object as rootView, because bind reuses the root for it instead of
   * searching.
   */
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

  private CaratInputLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static CaratInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaratInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. With attachToParent true the root is added to
    // parent on the next line, so parent must then be non-null.
    View root = inflater.inflate(R.layout.carat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaratInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // id records each id before its lookup. If, say, input_prefix_tv is missing after the edit
    // text was found, the exception names input_prefix_tv.
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // This is the root view and not a child, so no null check is needed and id keeps
      // input_field_edit_text's value. A root of another type fails here with a
      // ClassCastException.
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

      // rootView is passed twice, once as the root and once, already cast above, as
      // inputFieldLayout.
      return new CaratInputLayoutBinding((RelativeLayout) rootView, inputFieldEditText,
          inputFieldLayout, inputPrefixTv, intervalFromContainer, primaryTextWidget,
          secondaryTextWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
