/*
 * Binds input_field_layout, a RelativeLayout holding an edit text widget and two icons. inflate
 * builds the tree and passes its root to bind, which finds the two icons and the edit text by ID.
 * bind takes the root itself as inputFieldLayout and either returns the binding or throws naming
 * the first missing ID.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;

public final class InputFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inputFieldActionIcon;

  @NonNull
  public final ImageView inputFieldDisplayIcon;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Same view as rootView, set in bind by a cast.
   */
  @NonNull
  public final RelativeLayout inputFieldLayout;

  private InputFieldLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inputFieldActionIcon, @NonNull ImageView inputFieldDisplayIcon,
      @NonNull VdbEditTextWidget inputFieldEditText,
      @NonNull RelativeLayout inputFieldLayout) {
    this.rootView = rootView;
    this.inputFieldActionIcon = inputFieldActionIcon;
    this.inputFieldDisplayIcon = inputFieldDisplayIcon;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the view is added to parent below when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.input_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Checks run action icon, then display icon, then edit text; the first null jumps out of the
    // block to the throw, with id naming that view.
    missingId: {
      id = R.id.input_field_action_icon;
      ImageView inputFieldActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldActionIcon == null) {
        break missingId;
      }

      id = R.id.input_field_display_icon;
      ImageView inputFieldDisplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldDisplayIcon == null) {
        break missingId;
      }

      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root itself comes from a cast
      // rather than a lookup; the cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout inputFieldLayout = (RelativeLayout) rootView;

      return new InputFieldLayoutBinding((RelativeLayout) rootView, inputFieldActionIcon,
          inputFieldDisplayIcon, inputFieldEditText, inputFieldLayout);
    }
    // Builds the message from the full resource name, for example
    // com.galbevia.android:id/input_field_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
