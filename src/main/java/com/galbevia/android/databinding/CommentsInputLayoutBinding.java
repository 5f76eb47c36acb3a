/*
 * Binds the comments_input_layout resource: a LinearLayout root containing a VdbEditTextWidget for
 * input, two VdbTextWidget labels and an inner LinearLayout. inflate creates the views and passes
 * them to bind. bind checks the four child ids in order and returns a binding only when all are
 * present; otherwise it throws NullPointerException naming the first missing id. Callers then read
 * or set the typed fields directly.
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

public final class CommentsInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  @NonNull
  public final VdbTextWidget inputFieldHeaderText;

  /**
   * This is an inner LinearLayout found below the root, separate from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget secondaryTextWidget;

  private CommentsInputLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CommentsInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached layout with no parent, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching happens only through the addView branch
    // below.
    View root = inflater.inflate(R.layout.comments_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsInputLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed check jump past the return to the error code after it.
    missingId: {
      id = R.id.input_field_edit_text;
      // The lookup is generic, so a view of another class under this id throws ClassCastException
      // at this assignment.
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

      // The root is cast only after all four children are found, so a non-LinearLayout root shows
      // up as ClassCastException here.
      return new CommentsInputLayoutBinding((LinearLayout) rootView, inputFieldEditText,
          inputFieldHeaderText, inputFieldLayout, secondaryTextWidget);
    }
    // If only secondary_text_widget is missing, the first three lookups pass, id holds
    // R.id.secondary_text_widget, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
