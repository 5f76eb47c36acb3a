package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.HorizontalRangePicker;

/**
 * A view binding for FragmentSearchRatioMeasurementBinding.
 */
public final class FragmentSearchRatioMeasurementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HorizontalRangePicker pickerView0;

  @NonNull
  public final HorizontalRangePicker pickerView1;

  @NonNull
  public final HorizontalRangePicker pickerView2;

  @NonNull
  public final HorizontalRangePicker pickerView3;

  /**
   * Only bind calls this, and only after all four pickers were found, so none of these fields is
   * null.
   */
  private FragmentSearchRatioMeasurementBinding(@NonNull ScrollView rootView,
      @NonNull HorizontalRangePicker pickerView0, @NonNull HorizontalRangePicker pickerView1,
      @NonNull HorizontalRangePicker pickerView2, @NonNull HorizontalRangePicker pickerView3) {
    this.rootView = rootView;
    this.pickerView0 = pickerView0;
    this.pickerView1 = pickerView1;
    this.pickerView2 = pickerView2;
    this.pickerView3 = pickerView3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   */
  @NonNull
  public static FragmentSearchRatioMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a container. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   * @param parent An optional parent view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent argument.
   */
  @NonNull
  public static FragmentSearchRatioMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the ScrollView root, not the parent. That
    // matters because bind casts it.
    View view = inflater.inflate(R.layout.fragment_search_ratio_measurement, parent, false);
    // A null parent with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a view binding from an already inflated view.
   * 
   * @param rootView The root view of an already inflated layout file.
   */
  @NonNull
  public static FragmentSearchRatioMeasurementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    // Each field is tied to the id with the same digit, picker_view_0 through picker_view_3. The
    // first one missing ends the search and is the one named.
    missingId: {
      id = R.id.picker_view_0;
      HorizontalRangePicker pickerView0 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView0 == null) {
        break missingId;
      }

      id = R.id.picker_view_1;
      HorizontalRangePicker pickerView1 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView1 == null) {
        break missingId;
      }

      id = R.id.picker_view_2;
      HorizontalRangePicker pickerView2 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView2 == null) {
        break missingId;
      }

      id = R.id.picker_view_3;
      HorizontalRangePicker pickerView3 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView3 == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all four lookups
      // succeed.
      return new FragmentSearchRatioMeasurementBinding((ScrollView) rootView, pickerView0,
          pickerView1, pickerView2, pickerView3);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
