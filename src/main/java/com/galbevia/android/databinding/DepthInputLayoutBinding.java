/*
 * Holds the views of the depth input layout under one RelativeLayout root: a text entry field, two
 * text widgets and an interval container. inflate creates the tree and bind fills the fields. bind
 * throws a NullPointerException with the resource name of the first child it cannot find. Unlike
 * the other fields, inputFieldLayout is not looked up by id: it is the root itself.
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

/**
 * Contains the XML layout elements of the depth input layout.
 */
public final class DepthInputLayoutBinding implements ViewBinding {
  /**
   * Same object as inputFieldLayout, since bind sets both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Depth edit text
   */
  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Parent layout
   */
  @NonNull
  public final RelativeLayout inputFieldLayout;

  @NonNull
  public final RelativeLayout intervalToContainer;

  @NonNull
  public final VdbTextWidget primaryTextWidget;

  @NonNull
  public final VdbTextWidget secondaryTextWidget;

  /**
   * Private: instances come only from bind, which passes the root twice, once as rootView and once
   * as inputFieldLayout.
   */
  private DepthInputLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText, @NonNull RelativeLayout inputFieldLayout,
      @NonNull RelativeLayout intervalToContainer, @NonNull VdbTextWidget primaryTextWidget,
      @NonNull VdbTextWidget secondaryTextWidget) {
    this.rootView = rootView;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
    this.intervalToContainer = intervalToContainer;
    this.primaryTextWidget = primaryTextWidget;
    this.secondaryTextWidget = secondaryTextWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepthInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepthInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take the parent's layout params without being
    // attached. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.depth_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepthInputLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // The root is cast, not searched, so no id is set for this step. A root that is not a
      // RelativeLayout fails here with a ClassCastException, after input_field_edit_text has
      // already been found.
      RelativeLayout inputFieldLayout = (RelativeLayout) rootView;

      id = R.id.interval_to_container;
      RelativeLayout intervalToContainer = ViewBindings.findChildViewById(rootView, id);
      if (intervalToContainer == null) {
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

      return new DepthInputLayoutBinding((RelativeLayout) rootView, inputFieldEditText,
          inputFieldLayout, intervalToContainer, primaryTextWidget, secondaryTextWidget);
    }
    // Reached only by a break, so id is the last one assigned. Example: if primary_text_widget is
    // absent while the two lookups before it succeed, R.id.primary_text_widget is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
