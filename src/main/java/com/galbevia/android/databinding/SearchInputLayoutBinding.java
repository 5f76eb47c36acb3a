/*
 * Binds search_input_layout, whose FrameLayout root holds a LinearLayout that contains an
 * edit-text widget. The inflate overloads inflate without attaching, attach by hand if asked, and
 * then call bind. bind looks up the two descendants by id, reuses the root as inputFieldLayout,
 * and throws with the resource name of the first descendant that is missing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;

public final class SearchInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout edittextLayout;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout inputFieldLayout;

  private SearchInputLayoutBinding(@NonNull FrameLayout rootView,
                                   @NonNull LinearLayout edittextLayout,
                                   @NonNull VdbEditTextWidget inputFieldEditText,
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
  @CheckResult
  public static SearchInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller receives an unattached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static SearchInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
    // Passing parent lets the inflater size the root from the parent's layout params. Leaving
    // attach false keeps root as the layout's own FrameLayout for bind, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static SearchInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.edittextLayout;
      // The edit text is looked up from rootView, not from this LinearLayout, so it is found
      // wherever it sits below the root's children.
      LinearLayout edittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // Taken by cast because the lookup helper never matches the root view itself. A
      // non-FrameLayout root throws ClassCastException.
      FrameLayout inputFieldLayout = (FrameLayout) rootView;

      return new SearchInputLayoutBinding((FrameLayout) rootView, edittextLayout, inputFieldEditText,
          inputFieldLayout);
    }
    // id holds the failed lookup's id, either edittextLayout or input_field_edit_text, whichever
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
