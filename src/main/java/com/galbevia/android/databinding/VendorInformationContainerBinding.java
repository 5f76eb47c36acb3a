/*
 * Holds the views of the vendor information container: a LinearLayout root with a change-location
 * button, a description text widget, a RelativeLayout for the location row and ten InfoWidget
 * fields. bind looks up all thirteen children in a fixed order, alphabetical by id. It builds the
 * binding only when every one is present. The first missing view ends the search, and its id is
 * reported in the thrown exception.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class VendorInformationContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget buttonChangeLocation;

  @NonNull
  public final VdbTextWidget description;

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

  /**
   * vendorLocationLayout is a RelativeLayout separate from the vendorLocation InfoWidget. The two
   * are looked up independently, so either may be missing on its own.
   */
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
   * Takes the views in the same order bind finds them. Every argument must be non-null, which bind
   * guarantees by checking each one before this call.
   */
  private VendorInformationContainerBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget buttonChangeLocation, @NonNull VdbTextWidget description,
      @NonNull InfoWidget vendorAddress, @NonNull InfoWidget vendorCity,
      @NonNull InfoWidget vendorCountry, @NonNull InfoWidget vendorEmail,
      @NonNull InfoWidget vendorLocation, @NonNull RelativeLayout vendorLocationLayout,
      @NonNull InfoWidget vendorMobilePhone, @NonNull InfoWidget vendorName,
      @NonNull InfoWidget vendorPhone, @NonNull InfoWidget vendorState,
      @NonNull InfoWidget vendorZip) {
    this.rootView = rootView;
    this.buttonChangeLocation = buttonChangeLocation;
    this.description = description;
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
  public static VendorInformationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorInformationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's root. With true, the
    // inflater would return parent, and the cast in bind would then see the wrong view.
    View root = inflater.inflate(R.layout.vendor_information_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorInformationContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all thirteen checks. Any null lookup breaks out
    // to the throw below with id still set to the failed lookup.
    missingId: {
      id = R.id.button_change_location;
      VdbButtonWidget buttonChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeLocation == null) {
        break missingId;
      }

      id = R.id.description;
      VdbTextWidget description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // vendor_location is checked before vendor_location_layout, so if both are missing the
      // message names vendor_location.
      id = R.id.vendor_location;
      InfoWidget vendorLocation = ViewBindings.findChildViewById(rootView, id);
      if (vendorLocation == null) {
        break missingId;
      }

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

      // This is the last check; reaching the constructor means all thirteen lookups returned a
      // view.
      id = R.id.vendor_zip;
      InfoWidget vendorZip = ViewBindings.findChildViewById(rootView, id);
      if (vendorZip == null) {
        break missingId;
      }

      // rootView is cast, not searched, because the child search does not cover the root itself. A
      // root that is not a LinearLayout throws ClassCastException.
      return new VendorInformationContainerBinding((LinearLayout) rootView, buttonChangeLocation,
          description, vendorAddress, vendorCity, vendorCountry, vendorEmail, vendorLocation,
          vendorLocationLayout, vendorMobilePhone, vendorName, vendorPhone, vendorState, vendorZip);
    }
    // getResourceName yields the full resource name (package, type and entry) for the message; for
    // example, a missing zip field reports the vendor_zip entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
