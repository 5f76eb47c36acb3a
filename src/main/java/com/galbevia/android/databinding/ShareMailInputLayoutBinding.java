/*
 * Binds an input field layout with a LinearLayout root containing an inner LinearLayout, an edit
 * text widget, a header text and a secondary text widget. The inflate overloads inflate the layout
 * and delegate to bind. bind looks up the four children in order and constructs the binding only
 * when all of them are present.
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

public final class ShareMailInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's VdbEditTextWidget. A view of another class under this ID throws
   * ClassCastException in bind.
   */
  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  @NonNull
  public final VdbTextWidget inputFieldHeaderText;

  /**
   * Found by ID rather than taken from the root. findChildViewById searches only below the root,
   * so this is a descendant view and not an alias of rootView.
   */
  @NonNull
  public final LinearLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget secondaryTextWidget;

  private ShareMailInputLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ShareMailInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMailInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params. Attaching is done below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.share_mail_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMailInputLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The edit text is checked first. If the root is not a ViewGroup, every lookup returns null,
      // so this ID is the one reported.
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

      // The root cast comes only after all four lookups succeed. A root other than a LinearLayout
      // throws ClassCastException here.
      return new ShareMailInputLayoutBinding((LinearLayout) rootView, inputFieldEditText,
          inputFieldHeaderText, inputFieldLayout, secondaryTextWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
