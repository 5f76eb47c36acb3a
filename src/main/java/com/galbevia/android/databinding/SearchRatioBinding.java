/*
 * Binds search_ratio, a LinearLayout root holding a "from" input field with its text widget and a
 * "to" input field with its text widget. The inflate overloads inflate without attaching, attach
 * by hand if asked, and pass the root to bind. bind checks the four children in a fixed order,
 * from-input, from-text, to-input, to-text, and throws with the resource name of the first one
 * that is absent. Otherwise it builds an immutable holder.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class SearchRatioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbInputField fromRatioInputField;

  @NonNull
  public final VdbTextWidget fromRatioTextView;

  @NonNull
  public final VdbInputField toRatioInputField;

  @NonNull
  public final VdbTextWidget toRatioTextView;

  private SearchRatioBinding(@NonNull LinearLayout rootView,
                             @NonNull VdbInputField fromRatioInputField,
                             @NonNull VdbTextWidget fromRatioTextView,
                             @NonNull VdbInputField toRatioInputField,
                             @NonNull VdbTextWidget toRatioTextView) {
    this.rootView = rootView;
    this.fromRatioInputField = fromRatioInputField;
    this.fromRatioTextView = fromRatioTextView;
    this.toRatioInputField = toRatioInputField;
    this.toRatioTextView = toRatioTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static SearchRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static SearchRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params without attaching, so root stays the LinearLayout that
    // bind casts. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.search_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static SearchRatioBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.from_ratio_input_field;
      // The lookup searches the descendants of the root's children. If the view under this id is
      // not a VdbInputField, the assignment throws ClassCastException.
      VdbInputField fromRatioInputField = ViewBindings.findChildViewById(rootView, id);
      if (fromRatioInputField == null) {
        break missingId;
      }

      id = R.id.from_ratio_text_view;
      VdbTextWidget fromRatioTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromRatioTextView == null) {
        break missingId;
      }

      id = R.id.to_ratio_input_field;
      VdbInputField toRatioInputField = ViewBindings.findChildViewById(rootView, id);
      if (toRatioInputField == null) {
        break missingId;
      }

      id = R.id.to_ratio_text_view;
      VdbTextWidget toRatioTextView = ViewBindings.findChildViewById(rootView, id);
      if (toRatioTextView == null) {
        break missingId;
      }

      // Reached only when all four views were found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new SearchRatioBinding((LinearLayout) rootView, fromRatioInputField, fromRatioTextView,
          toRatioInputField, toRatioTextView);
    }
    // id is the failed lookup's id. For example, if only to_ratio_text_view is missing, the three
    // earlier lookups succeed and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
