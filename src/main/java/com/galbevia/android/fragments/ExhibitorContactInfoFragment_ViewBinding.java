/*
 * Connects the fragment's bound fields to the views of an inflated layout and clears them again.
 * The constructor looks up each id under the given root view and casts it to the field's type;
 * findRequiredViewAsType reports the field's name if that view is missing. unbind sets the same
 * fields to null, so the fragment no longer refers to the old view tree.
 */
package com.galbevia.android.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;

public class ExhibitorContactInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ExhibitorContactInfoFragment target;

  public ExhibitorContactInfoFragment_ViewBinding(ExhibitorContactInfoFragment target,
      View source) {
    this.target = target;

    target.vendorLocationLayout = Utils.findRequiredViewAsType(source, R.id.vendor_location_layout, "field 'vendorLocationLayout'", RelativeLayout.class);
    target.vendorLocation = Utils.findRequiredViewAsType(source, R.id.vendor_location, "field 'vendorLocation'", InfoWidget.class);
    target.vendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'vendorName'", InfoWidget.class);
    target.vendorEmail = Utils.findRequiredViewAsType(source, R.id.vendor_email, "field 'vendorEmail'", InfoWidget.class);
    target.vendorPhone = Utils.findRequiredViewAsType(source, R.id.vendor_phone, "field 'vendorPhone'", InfoWidget.class);
    target.vendorMobilePhone = Utils.findRequiredViewAsType(source, R.id.vendor_mobile_phone, "field 'vendorMobilePhone'", InfoWidget.class);
    target.vendorAddress = Utils.findRequiredViewAsType(source, R.id.vendor_address, "field 'vendorAddress'", InfoWidget.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", InfoWidget.class);
    target.buttonChangeLocation = Utils.findRequiredViewAsType(source, R.id.button_change_location, "field 'buttonChangeLocation'", VdbButtonWidget.class);
  }

  @Override
  public void unbind() {
    ExhibitorContactInfoFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vendorLocationLayout = null;
    target.vendorLocation = null;
    target.vendorName = null;
    target.vendorEmail = null;
    target.vendorPhone = null;
    target.vendorMobilePhone = null;
    target.vendorAddress = null;
    target.website = null;
    target.buttonChangeLocation = null;
  }
}
