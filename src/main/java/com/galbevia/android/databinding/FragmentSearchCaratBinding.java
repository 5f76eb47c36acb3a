/*
 * Binds four children of R.layout.fragment_search_carat, a Slider, a View under center_point and
 * two VdbInputField instances, below a RelativeLayout root. Both inflate overloads funnel into
 * bind. Lookups run in the order slider, center point, from field, to field; the first missing id
 * is reported in a NullPointerException and no binding is built.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.Slider;
import com.galbevia.android.controllers.VdbInputField;

public final class FragmentSearchCaratBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Slider caratSlider;

  @NonNull
  public final View centerPoint;

  @NonNull
  public final VdbInputField fromCaratInputField;

  @NonNull
  public final VdbInputField toCaratInputField;

  private FragmentSearchCaratBinding(@NonNull RelativeLayout rootView, @NonNull Slider caratSlider,
      @NonNull View centerPoint, @NonNull VdbInputField fromCaratInputField,
      @NonNull VdbInputField toCaratInputField) {
    this.rootView = rootView;
    this.caratSlider = caratSlider;
    this.centerPoint = centerPoint;
    this.fromCaratInputField = fromCaratInputField;
    this.toCaratInputField = toCaratInputField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCaratBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCaratBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here and attachment is done afterwards, so root is always
    // this layout's top view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_carat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCaratBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    // id tracks the lookup in progress; for example, if only to_carat_input_field is absent, the
    // first three lookups pass and the exception names R.id.to_carat_input_field.
    missingId: {
      id = R.id.carat_slider;
      Slider caratSlider = ViewBindings.findChildViewById(rootView, id);
      if (caratSlider == null) {
        break missingId;
      }

      // The same R.id.center_point constant is used by the budget binding; each lookup searches
      // only under its own rootView, so the two layouts do not interfere.
      id = R.id.center_point;
      View centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.from_carat_input_field;
      VdbInputField fromCaratInputField = ViewBindings.findChildViewById(rootView, id);
      if (fromCaratInputField == null) {
        break missingId;
      }

      id = R.id.to_carat_input_field;
      VdbInputField toCaratInputField = ViewBindings.findChildViewById(rootView, id);
      if (toCaratInputField == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new FragmentSearchCaratBinding((RelativeLayout) rootView, caratSlider, centerPoint,
          fromCaratInputField, toCaratInputField);
    }
    // Runs only after a break; getResourceName turns the failing id into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
