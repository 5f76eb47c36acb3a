/*
 * Assigns ContactFragment's nineteen view fields from a source view and clears them on unbind,
 * following the Butter Knife Unbinder contract. The constructor resolves each ID in order with a
 * presence check, plus a type check where a class is passed. unbind nulls the same fields once and
 * then refuses further calls. Several field names do not match their IDs, so a maintainer must go
 * by the ID argument rather than the field name.
 */
package com.galbevia.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the fields were already released.
   */
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // The quoted text names the field, not the ID, in any missing-view or wrong-type error.
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", LinearLayout.class);
    target.officeCallLayout = Utils.findRequiredViewAsType(source, R.id.officeCallLayout, "field 'officeCallLayout'", LinearLayout.class);
    target.phoneCallLayout = Utils.findRequiredViewAsType(source, R.id.phoneCallLayout, "field 'phoneCallLayout'", RelativeLayout.class);
    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.stock_number, "field 'stockNumber'", InfoWidget.class);
    // callImage comes from R.id.contact_diamond, so renaming either the field or the ID means
    // updating this line.
    target.callImage = Utils.findRequiredViewAsType(source, R.id.contact_diamond, "field 'callImage'", ImageView.class);
    // No class is passed, so this field gets the view without a type check.
    target.diamondInfoBackground = Utils.findRequiredView(source, R.id.headerInfoContainer, "field 'diamondInfoBackground'");
    // contact_person is bound to R.id.vendor_name; the field name and the ID differ here.
    target.contact_person = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'contact_person'", InfoWidget.class);
    target.vendorChangeLocation = Utils.findRequiredViewAsType(source, R.id.button_change_location, "field 'vendorChangeLocation'", VdbButtonWidget.class);
    target.vendorWidget = Utils.findRequiredViewAsType(source, R.id.vendor_location, "field 'vendorWidget'", InfoWidget.class);
    // Presence-only lookup, like diamondInfoBackground above.
    target.vendorLocationLayout = Utils.findRequiredView(source, R.id.vendor_location_layout, "field 'vendorLocationLayout'");
    target.vendorAddress = Utils.findRequiredViewAsType(source, R.id.vendor_address, "field 'vendorAddress'", InfoWidget.class);
    target.vendorCity = Utils.findRequiredViewAsType(source, R.id.vendor_city, "field 'vendorCity'", InfoWidget.class);
    target.vendorState = Utils.findRequiredViewAsType(source, R.id.vendor_state, "field 'vendorState'", InfoWidget.class);
    target.vendorZip = Utils.findRequiredViewAsType(source, R.id.vendor_zip, "field 'vendorZip'", InfoWidget.class);
    target.vendorCountry = Utils.findRequiredViewAsType(source, R.id.vendor_country, "field 'vendorCountry'", InfoWidget.class);
    target.emailWidget = Utils.findRequiredViewAsType(source, R.id.emailWidget, "field 'emailWidget'", InfoWidget.class);
    target.officeNumberWidget = Utils.findRequiredViewAsType(source, R.id.officeNumberWidget, "field 'officeNumberWidget'", InfoWidget.class);
    target.mobileNumberWidget = Utils.findRequiredViewAsType(source, R.id.mobileNumberWidget, "field 'mobileNumberWidget'", InfoWidget.class);
    // The last lookup; if any earlier one throws, the constructor never reaches this line and the
    // fields set before the failure stay assigned.
    target.customInfoLayout = Utils.findRequiredViewAsType(source, R.id.headerInfo, "field 'customInfoLayout'", VdbCustomInfoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset, in the same order.
    target.emailLayout = null;
    target.officeCallLayout = null;
    target.phoneCallLayout = null;
    target.stockNumber = null;
    target.callImage = null;
    target.diamondInfoBackground = null;
    target.contact_person = null;
    target.vendorChangeLocation = null;
    target.vendorWidget = null;
    target.vendorLocationLayout = null;
    target.vendorAddress = null;
    target.vendorCity = null;
    target.vendorState = null;
    target.vendorZip = null;
    target.vendorCountry = null;
    target.emailWidget = null;
    target.officeNumberWidget = null;
    target.mobileNumberWidget = null;
    target.customInfoLayout = null;
  }
}
