/*
 * Binds the vendor info container layout, giving callers final fields for a location button, a
 * description text, a location row and ten InfoWidget entries. inflate turns the layout resource
 * into a LinearLayout-rooted tree and passes it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up thirteen children in a fixed order and builds the binding only when
 * every one is present. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class DiamondInfoContainerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; the cast in bind is what
   * guarantees that type.
   */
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
   * Arguments arrive in the same order bind looks the views up; only bind calls it, after every
   * null check has passed.
   */
  private DiamondInfoContainerBinding(@NonNull LinearLayout rootView,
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
  public static DiamondInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is free for the caller to add
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens below,
    // and attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.diamond_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondInfoContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go in id order from button_change_location to vendor_zip. If, say, vendor_phone is
    // the first one missing, the ten earlier lookups have succeeded, id holds R.id.vendor_phone,
    // and the code after the block reports that name.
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

      id = R.id.vendor_location;
      InfoWidget vendorLocation = ViewBindings.findChildViewById(rootView, id);
      if (vendorLocation == null) {
        break missingId;
      }

      // vendor_location_layout is fetched as a RelativeLayout, separate from the vendor_location
      // InfoWidget, so both ids must exist in the layout.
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

      // The root cast fails with ClassCastException when the layout's top view is not a
      // LinearLayout, even if all thirteen children were found.
      return new DiamondInfoContainerBinding((LinearLayout) rootView, buttonChangeLocation,
          description, vendorAddress, vendorCity, vendorCountry, vendorEmail, vendorLocation,
          vendorLocationLayout, vendorMobilePhone, vendorName, vendorPhone, vendorState, vendorZip);
    }
    // Converts the int stored in id into a package:id/entry name so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
