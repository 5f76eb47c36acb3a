/*
 * Connects the comments_input_layout_font_roboto layout to typed final fields, so callers reach
 * its views without doing their own lookups. Callers either call inflate, which inflates the
 * layout and passes its root to bind, or call bind on a root they already have. bind finds four
 * child views by ID and builds an instance only when all four exist. Because getRoot returns the
 * root cast to LinearLayout, the layout's top element must be a LinearLayout.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class CommentsInputLayoutFontRobotoBinding implements ViewBinding {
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

  private CommentsInputLayoutFontRobotoBinding(@NonNull LinearLayout rootView,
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
  public static CommentsInputLayoutFontRobotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsInputLayoutFontRobotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout parameters and
    // addView below does the attaching. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.comments_input_layout_font_roboto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsInputLayoutFontRobotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID that failed. For
    // example, if input_field_header_text is absent, id equals R.id.input_field_header_text when
    // the exception below builds its message.
    missingId: {
      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = rootView.findViewById(id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      id = R.id.input_field_header_text;
      VdbTextWidget inputFieldHeaderText = rootView.findViewById(id);
      if (inputFieldHeaderText == null) {
        break missingId;
      }

      id = R.id.input_field_layout;
      LinearLayout inputFieldLayout = rootView.findViewById(id);
      if (inputFieldLayout == null) {
        break missingId;
      }

      id = R.id.secondary_text_widget;
      VdbTextWidget secondaryTextWidget = rootView.findViewById(id);
      if (secondaryTextWidget == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a LinearLayout, even if all
      // four children were found.
      return new CommentsInputLayoutFontRobotoBinding((LinearLayout) rootView, inputFieldEditText,
          inputFieldHeaderText, inputFieldLayout, secondaryTextWidget);
    }
    // Turns the numeric ID into its full resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
