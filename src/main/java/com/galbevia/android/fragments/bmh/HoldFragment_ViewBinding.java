package com.galbevia.android.fragments.bmh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public class HoldFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects a repeat call.
   */
  private HoldFragment target;

  public HoldFragment_ViewBinding(HoldFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched widget type throws IllegalStateException here, with the field
    // name in the message, so the layout under source must contain all nine ids.
    target.mHoldHoursButton = Utils.findRequiredViewAsType(source, R.id.hold_date_picker, "field 'mHoldHoursButton'", VdbButtonWidget.class);
    target.mPlaceRequest = Utils.findRequiredViewAsType(source, R.id.place_request, "field 'mPlaceRequest'", VdbButtonWidget.class);
    // mSubmit is looked up by the submit_offer id only within this source view, so the same id
    // elsewhere in the app does not conflict.
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit_offer, "field 'mSubmit'", VdbButtonWidget.class);
    target.mHoldHoursTitle = Utils.findRequiredViewAsType(source, R.id.hold_hours_title, "field 'mHoldHoursTitle'", VdbTextWidget.class);
    target.inputFieldComments = Utils.findRequiredViewAsType(source, R.id.input_field_comments, "field 'inputFieldComments'", VdbInputField.class);
    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.stock_number, "field 'stockNumber'", InfoWidget.class);
    target.holdImage = Utils.findRequiredViewAsType(source, R.id.hold_diamond, "field 'holdImage'", ImageView.class);
    // diamondInfoBackground is taken as a plain View, so its concrete type is never checked.
    target.diamondInfoBackground = Utils.findRequiredView(source, R.id.diamond_data, "field 'diamondInfoBackground'");
    target.customInfoLayout = Utils.findRequiredViewAsType(source, R.id.custom_request_view, "field 'customInfoLayout'", VdbCustomInfoLayout.class);
  }

  @Override
  public void unbind() {
    HoldFragment target = this.target;
    // Throws on a second call, because the first call nulls target on the next line before
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHoldHoursButton = null;
    target.mPlaceRequest = null;
    target.mSubmit = null;
    target.mHoldHoursTitle = null;
    target.inputFieldComments = null;
    target.stockNumber = null;
    target.holdImage = null;
    target.diamondInfoBackground = null;
    target.customInfoLayout = null;
  }
}
