/*
 * Binds the measurements-and-ratio search layout: a LinearLayout root with two VdbButtonWidget
 * buttons, one LinearLayout section and two RelativeLayout sections. bind resolves all five in
 * field order and builds the binding only when none is missing; since the fields are final, a
 * binding keeps pointing at the views of the one tree it was built from.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class FragmentSearchMeasurementsRatioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget innerMeasurmentButton;

  @NonNull
  public final VdbButtonWidget innerRatioButton;

  @NonNull
  public final LinearLayout measurementLayout;

  @NonNull
  public final RelativeLayout ratioLayout;

  @NonNull
  public final RelativeLayout switchLayout;

  private FragmentSearchMeasurementsRatioBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget innerMeasurmentButton, @NonNull VdbButtonWidget innerRatioButton,
      @NonNull LinearLayout measurementLayout, @NonNull RelativeLayout ratioLayout,
      @NonNull RelativeLayout switchLayout) {
    this.rootView = rootView;
    this.innerMeasurmentButton = innerMeasurmentButton;
    this.innerRatioButton = innerRatioButton;
    this.measurementLayout = measurementLayout;
    this.ratioLayout = ratioLayout;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMeasurementsRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMeasurementsRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, which bind needs as
    // the view to cast and search.
    View root = inflater.inflate(R.layout.fragment_search_measurements_ratio, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMeasurementsRatioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; when several views are missing only the first, starting with
      // this button, is reported.
      id = R.id.inner_measurment_button;
      VdbButtonWidget innerMeasurmentButton = ViewBindings.findChildViewById(rootView, id);
      if (innerMeasurmentButton == null) {
        break missingId;
      }

      id = R.id.inner_ratio_button;
      VdbButtonWidget innerRatioButton = ViewBindings.findChildViewById(rootView, id);
      if (innerRatioButton == null) {
        break missingId;
      }

      id = R.id.measurement_layout;
      LinearLayout measurementLayout = ViewBindings.findChildViewById(rootView, id);
      if (measurementLayout == null) {
        break missingId;
      }

      id = R.id.ratio_layout;
      // ratioLayout and switchLayout share a type, so only their IDs tell them apart.
      RelativeLayout ratioLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratioLayout == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast assumes a LinearLayout root.
      return new FragmentSearchMeasurementsRatioBinding((LinearLayout) rootView,
          innerMeasurmentButton, innerRatioButton, measurementLayout, ratioLayout, switchLayout);
    }
    // Produces e.g. "Missing required view with ID: com.galbevia.android:id/switch_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
