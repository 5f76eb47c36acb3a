/*
 * Gives typed access to the length input layout, with an edit field, two text widgets, an inner
 * container and the RelativeLayout root. inflate builds the tree and passes it to bind, which
 * finds the four children by ID in order and throws naming the first missing one. The
 * inputFieldLayout field is the root itself, so it and getRoot return the same object.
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

public final class LengthInputLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Same object as the root; bind fills it from a cast of rootView rather than a lookup.
   */
  @NonNull
  public final RelativeLayout inputFieldLayout;

  @NonNull
  public final RelativeLayout measurementLengthStartContainer;

  @NonNull
  public final VdbTextWidget primaryTextWidget;

  @NonNull
  public final VdbTextWidget secondaryTextWidget;

  private LengthInputLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText, @NonNull RelativeLayout inputFieldLayout,
      @NonNull RelativeLayout measurementLengthStartContainer,
      @NonNull VdbTextWidget primaryTextWidget, @NonNull VdbTextWidget secondaryTextWidget) {
    this.rootView = rootView;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
    this.measurementLengthStartContainer = measurementLengthStartContainer;
    this.primaryTextWidget = primaryTextWidget;
    this.secondaryTextWidget = secondaryTextWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LengthInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LengthInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching is done by addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.length_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LengthInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it on the failing child; for example, if
    // input_field_edit_text and measurement_length_start_container are found but
    // primary_text_widget is not, the exception names primary_text_widget and
    // secondary_text_widget is not searched.
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // The input field layout is the root, which findChildViewById would not find since it
      // searches only descendants, so the root is cast directly; a root that is not a
      // RelativeLayout fails here with ClassCastException before the remaining lookups.
      RelativeLayout inputFieldLayout = (RelativeLayout) rootView;

      id = R.id.measurement_length_start_container;
      RelativeLayout measurementLengthStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (measurementLengthStartContainer == null) {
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

      // inputFieldLayout and the first argument are the same root object, so the binding's root
      // and inputFieldLayout always match.
      return new LengthInputLayoutBinding((RelativeLayout) rootView, inputFieldEditText,
          inputFieldLayout, measurementLengthStartContainer, primaryTextWidget, secondaryTextWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
