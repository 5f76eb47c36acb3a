/*
 * Binds the views of quote_input_name_layout to typed fields. An inflate overload inflates the
 * layout and passes the root to bind, which finds the required children and returns one immutable
 * holder, or throws a NullPointerException naming the first id it could not find. It mirrors the
 * quote input binding above but has no prefix text view. inputFieldLayout is the FrameLayout root
 * itself.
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
import com.galbevia.android.controllers.VdbEditTextWidget;

public final class QuoteInputNameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout edittextLayout;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  @NonNull
  public final FrameLayout inputFieldLayout;

  private QuoteInputNameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout edittextLayout, @NonNull VdbEditTextWidget inputFieldEditText,
      @NonNull FrameLayout inputFieldLayout) {
    this.rootView = rootView;
    this.edittextLayout = edittextLayout;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteInputNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteInputNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. Attaching happens next, only when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.quote_input_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteInputNameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. id is set before each lookup, so the
    // message names that view.
    missingId: {
      id = R.id.edittextLayout;
      LinearLayout edittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // Same object as the root. findChildViewById looks only among descendants, so the root's own
      // id is served by this cast, which throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout inputFieldLayout = (FrameLayout) rootView;

      return new QuoteInputNameLayoutBinding((FrameLayout) rootView, edittextLayout,
          inputFieldEditText, inputFieldLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
