/*
 * Binds the ask_question_input_layout resource: a LinearLayout root holding a header
 * VdbTextWidget, a VdbEditTextWidget, a secondary VdbTextWidget and a LinearLayout with id
 * input_field_layout. inflate produces the tree, attaches it to the parent when asked and hands it
 * to bind. bind resolves the four views by id and stores them, so callers work with typed fields
 * instead of repeated lookups. A missing view stops construction, and no partial binding is
 * returned.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AskQuestionInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  @NonNull
  public final VdbTextWidget inputFieldHeaderText;

  @NonNull
  public final LinearLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget secondaryTextWidget;

  private AskQuestionInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText,
      @NonNull VdbTextWidget inputFieldHeaderText, @NonNull LinearLayout inputFieldLayout,
      @NonNull VdbTextWidget secondaryTextWidget) {
    this.rootView = rootView;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldHeaderText = inputFieldHeaderText;
    this.inputFieldLayout = inputFieldLayout;
    this.secondaryTextWidget = secondaryTextWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskQuestionInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskQuestionInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without receiving the root. With attachToParent true, the root
    // is added afterwards, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.ask_question_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskQuestionInputLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being checked; after a break it names the failed lookup. For example, a null
    // secondary_text_widget leaves id at R.id.secondary_text_widget for the message.
    int id;
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      id = R.id.input_field_header_text;
      VdbTextWidget inputFieldHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldHeaderText == null) {
        break missingId;
      }

      id = R.id.input_field_layout;
      LinearLayout inputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldLayout == null) {
        break missingId;
      }

      id = R.id.secondary_text_widget;
      VdbTextWidget secondaryTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextWidget == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AskQuestionInputLayoutBinding((LinearLayout) rootView, inputFieldEditText,
          inputFieldHeaderText, inputFieldLayout, secondaryTextWidget);
    }
    // The resource lookup converts the integer id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
