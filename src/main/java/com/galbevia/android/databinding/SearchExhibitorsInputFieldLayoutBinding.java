/*
 * Binds search_exhibitors_input_field_layout, which has an icon and an edit-text widget inside a
 * ConstraintLayout root. bind looks up the two children under the root and uses the root itself as
 * inputFieldLayout. The missing-view path runs only if one of those two lookups finds nothing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;

public final class SearchExhibitorsInputFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inputFieldDisplayIcon;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Always the same object as rootView, because bind passes the root both as the root and as this
   * field.
   */
  @NonNull
  public final ConstraintLayout inputFieldLayout;

  private SearchExhibitorsInputFieldLayoutBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ImageView inputFieldDisplayIcon,
                                                  @NonNull VdbEditTextWidget inputFieldEditText,
                                                  @NonNull ConstraintLayout inputFieldLayout) {
    this.rootView = rootView;
    this.inputFieldDisplayIcon = inputFieldDisplayIcon;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static SearchExhibitorsInputFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static SearchExhibitorsInputFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the ConstraintLayout bind expects. A true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.search_exhibitors_input_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static SearchExhibitorsInputFieldLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.input_field_display_icon;
      // The search covers the descendants of rootView's children. A view of the wrong type under
      // this id throws ClassCastException here rather than being reported as missing.
      ImageView inputFieldDisplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldDisplayIcon == null) {
        break missingId;
      }

      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // No lookup is done for the layout, since it is the root, which findChildViewById never
      // returns. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout inputFieldLayout = (ConstraintLayout) rootView;

      return new SearchExhibitorsInputFieldLayoutBinding((ConstraintLayout) rootView,
          inputFieldDisplayIcon, inputFieldEditText, inputFieldLayout);
    }
    // id names whichever of the two lookups failed first. If the icon is absent, the edit text is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
