/*
 * Binds thirteen views of a SearchMeasurementFragment: two VdbButtonWidget buttons, three layouts,
 * and eight VdbInputField fields arranged as from/to pairs for length, height, width and ratio.
 * The constructor looks each view up by id with a type check, and unbind sets each field back to
 * null, which is allowed once. This binding attaches no click listeners.
 */
package com.galbevia.android.fragments.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;

public class SearchMeasurementFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is what makes a repeated unbind
   * throw.
   */
  private SearchMeasurementFragment target;

  /**
   * Each lookup throws if its id is missing or the view is not of the named class. A layout change
   * that drops or retypes any of these views therefore fails at bind time, not on first use.
   */
  public SearchMeasurementFragment_ViewBinding(SearchMeasurementFragment target, View source) {
    this.target = target;

    // Both buttons must be VdbButtonWidget instances, but no listener is attached to either here.
    target.mMeasurementButton = Utils.findRequiredViewAsType(source, R.id.inner_measurment_button, "field 'mMeasurementButton'", VdbButtonWidget.class);
    target.mRatioButton = Utils.findRequiredViewAsType(source, R.id.inner_ratio_button, "field 'mRatioButton'", VdbButtonWidget.class);
    // mMeasurementLayout must be a LinearLayout, while mRatioLayout and mSwitchLayout must be
    // RelativeLayouts; any other class in the layout throws here.
    target.mMeasurementLayout = Utils.findRequiredViewAsType(source, R.id.measurement_layout, "field 'mMeasurementLayout'", LinearLayout.class);
    target.mRatioLayout = Utils.findRequiredViewAsType(source, R.id.ratio_layout, "field 'mRatioLayout'", RelativeLayout.class);
    target.mSwitchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'mSwitchLayout'", RelativeLayout.class);
    // The range inputs come in from/to pairs, bound in the order length, height, width and ratio,
    // and each side of a pair has its own id.
    target.mFromLengthInputInputField = Utils.findRequiredViewAsType(source, R.id.from_length_input_field, "field 'mFromLengthInputInputField'", VdbInputField.class);
    target.mToLengthInputInputField = Utils.findRequiredViewAsType(source, R.id.to_length_input_field, "field 'mToLengthInputInputField'", VdbInputField.class);
    target.mFromHeightInputInputField = Utils.findRequiredViewAsType(source, R.id.from_height_input_field, "field 'mFromHeightInputInputField'", VdbInputField.class);
    target.mToHeightInputInputField = Utils.findRequiredViewAsType(source, R.id.to_height_input_field, "field 'mToHeightInputInputField'", VdbInputField.class);
    target.mFromWidthInputInputField = Utils.findRequiredViewAsType(source, R.id.from_width_input_field, "field 'mFromWidthInputInputField'", VdbInputField.class);
    target.mToWidthInputInputField = Utils.findRequiredViewAsType(source, R.id.to_width_input_field, "field 'mToWidthInputInputField'", VdbInputField.class);
    target.mFromRatioInputInputField = Utils.findRequiredViewAsType(source, R.id.from_ratio_input_field, "field 'mFromRatioInputInputField'", VdbInputField.class);
    target.mToRatioInputInputField = Utils.findRequiredViewAsType(source, R.id.to_ratio_input_field, "field 'mToRatioInputInputField'", VdbInputField.class);
  }

  @Override
  public void unbind() {
    SearchMeasurementFragment target = this.target;
    // A repeated unbind throws here, because the first call sets target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, and each one set in the constructor has a
    // matching line here.
    target.mMeasurementButton = null;
    target.mRatioButton = null;
    target.mMeasurementLayout = null;
    target.mRatioLayout = null;
    target.mSwitchLayout = null;
    target.mFromLengthInputInputField = null;
    target.mToLengthInputInputField = null;
    target.mFromHeightInputInputField = null;
    target.mToHeightInputInputField = null;
    target.mFromWidthInputInputField = null;
    target.mToWidthInputInputField = null;
    target.mFromRatioInputInputField = null;
    target.mToRatioInputInputField = null;
  }
}
