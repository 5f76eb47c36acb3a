/*
 * Binds the stone_info_container layout to final typed fields: a LinearLayout root holding ten
 * InfoWidget children, one RelativeLayout and one VdbButtonWidget. Both inflate overloads end in
 * bind. bind looks up the twelve children one after another, in alphabetical order of ID, and
 * passes them all to the private constructor. If a child is missing, it throws at the first
 * missing one instead, so no partly filled binding is ever returned.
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
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class StoneInfoContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget buttonChangeLocation;

  @NonNull
  public final InfoWidget vendorAddress;

  @NonNull
  public final InfoWidget vendorCity;

  @NonNull
  public final InfoWidget vendorCountry;

  @NonNull
  public final InfoWidget vendorEmail;

  @NonNull
  public final InfoWidget vendorLocation;

  @NonNull
  public final RelativeLayout vendorLocationLayout;

  @NonNull
  public final InfoWidget vendorMobilePhone;

  @NonNull
  public final InfoWidget vendorName;

  @NonNull
  public final InfoWidget vendorPhone;

  @NonNull
  public final InfoWidget vendorState;

  @NonNull
  public final InfoWidget vendorZip;

  /**
   * Private, so every instance comes from bind with all twelve views already found. Many
   * parameters share the InfoWidget type, so swapping two arguments in the call from bind would
   * still compile but bind fields to the wrong widgets.
   */
  private StoneInfoContainerBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget buttonChangeLocation, @NonNull InfoWidget vendorAddress,
      @NonNull InfoWidget vendorCity, @NonNull InfoWidget vendorCountry,
      @NonNull InfoWidget vendorEmail, @NonNull InfoWidget vendorLocation,
      @NonNull RelativeLayout vendorLocationLayout, @NonNull InfoWidget vendorMobilePhone,
      @NonNull InfoWidget vendorName, @NonNull InfoWidget vendorPhone,
      @NonNull InfoWidget vendorState, @NonNull InfoWidget vendorZip) {
    this.rootView = rootView;
    this.buttonChangeLocation = buttonChangeLocation;
    this.vendorAddress = vendorAddress;
    this.vendorCity = vendorCity;
    this.vendorCountry = vendorCountry;
    this.vendorEmail = vendorEmail;
    this.vendorLocation = vendorLocation;
    this.vendorLocationLayout = vendorLocationLayout;
    this.vendorMobilePhone = vendorMobilePhone;
    this.vendorName = vendorName;
    this.vendorPhone = vendorPhone;
    this.vendorState = vendorState;
    this.vendorZip = vendorZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoneInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoneInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the returned view is the layout root, not parent. Attaching is
    // done separately, and with attachToParent true a null parent would throw at addView.
    View root = inflater.inflate(R.layout.stone_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoneInfoContainerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.button_change_location;
      // findChildViewById searches beneath rootView, and the root itself is never a match. A found
      // view of another type fails with a ClassCastException at this assignment.
      VdbButtonWidget buttonChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeLocation == null) {
        break missingId;
      }

      id = R.id.vendor_address;
      InfoWidget vendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (vendorAddress == null) {
        break missingId;
      }

      id = R.id.vendor_city;
      InfoWidget vendorCity = ViewBindings.findChildViewById(rootView, id);
      if (vendorCity == null) {
        break missingId;
      }

      id = R.id.vendor_country;
      InfoWidget vendorCountry = ViewBindings.findChildViewById(rootView, id);
      if (vendorCountry == null) {
        break missingId;
      }

      id = R.id.vendor_email;
      InfoWidget vendorEmail = ViewBindings.findChildViewById(rootView, id);
      if (vendorEmail == null) {
        break missingId;
      }

      id = R.id.vendor_location;
      InfoWidget vendorLocation = ViewBindings.findChildViewById(rootView, id);
      if (vendorLocation == null) {
        break missingId;
      }

      // The one RelativeLayout in the chain. Lookups cover the whole subtree, so whether other
      // widgets sit inside it does not change how they are found.
      id = R.id.vendor_location_layout;
      RelativeLayout vendorLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorLocationLayout == null) {
        break missingId;
      }

      id = R.id.vendor_mobile_phone;
      InfoWidget vendorMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (vendorMobilePhone == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      InfoWidget vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      id = R.id.vendor_phone;
      InfoWidget vendorPhone = ViewBindings.findChildViewById(rootView, id);
      if (vendorPhone == null) {
        break missingId;
      }

      id = R.id.vendor_state;
      InfoWidget vendorState = ViewBindings.findChildViewById(rootView, id);
      if (vendorState == null) {
        break missingId;
      }

      id = R.id.vendor_zip;
      InfoWidget vendorZip = ViewBindings.findChildViewById(rootView, id);
      if (vendorZip == null) {
        break missingId;
      }

      return new StoneInfoContainerBinding((LinearLayout) rootView, buttonChangeLocation,
          vendorAddress, vendorCity, vendorCountry, vendorEmail, vendorLocation,
          vendorLocationLayout, vendorMobilePhone, vendorName, vendorPhone, vendorState, vendorZip);
    }
    // id still names the lookup that failed. If vendor_city and vendor_zip were both absent, only
    // vendor_city is reported, because the checks stop at the first gap. getResourceName turns the
    // integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
