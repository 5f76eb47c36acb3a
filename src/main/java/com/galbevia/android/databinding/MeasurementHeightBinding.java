/*
 * Holds the four required views of the measurement_height layout under a LinearLayout root.
 * inflate builds the layout and optionally adds it to a parent, then calls bind. bind finds each
 * child by id in a fixed order and either constructs the holder or throws, naming the first id it
 * could not find.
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
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class MeasurementHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget depthTextview;

  @NonNull
  public final VdbInputField fromHeightInputField;

  @NonNull
  public final VdbInputField toHeightInputField;

  @NonNull
  public final VdbTextWidget toHeightTextWidget;

  /**
   * Private and called only from bind. The two VdbInputField parameters sit next to each other, so
   * passing them in swapped order would still compile.
   */
  private MeasurementHeightBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget depthTextview, @NonNull VdbInputField fromHeightInputField,
      @NonNull VdbInputField toHeightInputField, @NonNull VdbTextWidget toHeightTextWidget) {
    this.rootView = rootView;
    this.depthTextview = depthTextview;
    this.fromHeightInputField = fromHeightInputField;
    this.toHeightInputField = toHeightInputField;
    this.toHeightTextWidget = toHeightTextWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.measurement_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementHeightBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the failed view. If both
      // to_height fields are missing, only to_height_input_field is reported, because it is
      // checked first.
      id = R.id.depth_textview;
      VdbTextWidget depthTextview = ViewBindings.findChildViewById(rootView, id);
      if (depthTextview == null) {
        break missingId;
      }

      id = R.id.from_height_input_field;
      VdbInputField fromHeightInputField = ViewBindings.findChildViewById(rootView, id);
      if (fromHeightInputField == null) {
        break missingId;
      }

      id = R.id.to_height_input_field;
      VdbInputField toHeightInputField = ViewBindings.findChildViewById(rootView, id);
      if (toHeightInputField == null) {
        break missingId;
      }

      id = R.id.to_height_text_widget;
      VdbTextWidget toHeightTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (toHeightTextWidget == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new MeasurementHeightBinding((LinearLayout) rootView, depthTextview,
          fromHeightInputField, toHeightInputField, toHeightTextWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
