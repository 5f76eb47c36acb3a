/*
 * Binds the bid input layout, a RelativeLayout root with an edit field, a prefix text, an interval
 * container and primary and secondary text widgets. inflate produces the root and passes it to
 * bind, which finds each child by id and throws with the resource name of the first one absent.
 * The inputFieldLayout field is the root itself, cast rather than looked up, so it and getRoot
 * return the same view.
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

public final class BidInputLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Same object as rootView; never looked up by id.
   */
  @NonNull
  public final RelativeLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputPrefixTv;

  @NonNull
  public final RelativeLayout intervalFromContainer;

  @NonNull
  public final VdbTextWidget primaryTextWidget;

  @NonNull
  public final VdbTextWidget secondaryTextWidget;

  private BidInputLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText, @NonNull RelativeLayout inputFieldLayout,
      @NonNull VdbTextWidget inputPrefixTv, @NonNull RelativeLayout intervalFromContainer,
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
  public static BidInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while a non-null parent still supplies layout
    // params; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bid_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidInputLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.input_field_edit_text;
      // A view with this id that is not a VdbEditTextWidget fails with ClassCastException at this
      // assignment, not through the missing-id path.
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // This cast runs after input_field_edit_text was found but before the other lookups, so a
      // root that is not a RelativeLayout throws ClassCastException even if later children are
      // missing.
      RelativeLayout inputFieldLayout = (RelativeLayout) rootView;

      id = R.id.input_prefix_tv;
      VdbTextWidget inputPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPrefixTv == null) {
        break missingId;
      }

      id = R.id.interval_from_container;
      // A separate child RelativeLayout found by id, distinct from inputFieldLayout, which is the
      // root.
      RelativeLayout intervalFromContainer = ViewBindings.findChildViewById(rootView, id);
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

      // This second cast is on the same object as the earlier one and cannot fail once that one
      // succeeded.
      return new BidInputLayoutBinding((RelativeLayout) rootView, inputFieldEditText,
          inputFieldLayout, inputPrefixTv, intervalFromContainer, primaryTextWidget,
          secondaryTextWidget);
    }
    // Example: if only secondary_text_widget is absent, four lookups succeed, id becomes
    // R.id.secondary_text_widget, the break lands here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
