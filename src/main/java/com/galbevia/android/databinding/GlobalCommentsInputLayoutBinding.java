/*
 * Binds global_comments_input_layout, a LinearLayout root with an edit-text widget, a header text,
 * an inner LinearLayout and a secondary text widget. bind resolves the four children one at a time
 * in a fixed order and constructs the holder only after every lookup succeeds; otherwise it throws
 * naming the failing id. Callers then reach these views through direct field access, without
 * further lookups.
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

public final class GlobalCommentsInputLayoutBinding implements ViewBinding {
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

  private GlobalCommentsInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbEditTextWidget inputFieldEditText, @NonNull VdbTextWidget inputFieldHeaderText,
      @NonNull LinearLayout inputFieldLayout, @NonNull VdbTextWidget secondaryTextWidget) {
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
  public static GlobalCommentsInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalCommentsInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling bind on the result means both inflate paths and
    // a direct bind call produce identical holders.
    View root = inflater.inflate(R.layout.global_comments_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalCommentsInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and never after it, so at the break it always equals the
    // id whose view came back null.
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

      // The four found views are passed in declaration order. Swapping the two VdbTextWidget
      // arguments would still compile, since they share a type, but would attach the header and
      // secondary fields to the wrong views.
      return new GlobalCommentsInputLayoutBinding((LinearLayout) rootView, inputFieldEditText,
          inputFieldHeaderText, inputFieldLayout, secondaryTextWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
