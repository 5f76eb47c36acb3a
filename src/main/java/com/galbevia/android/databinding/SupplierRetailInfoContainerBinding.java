/*
 * Binds the supplier retail info container layout to typed fields: a request button, the company
 * name text, an address row layout and nine info widgets for contact and address details. inflate
 * builds the tree from the layout resource and passes its root to bind, which fetches the twelve
 * child views by id in a fixed order. bind returns only when every one is found; otherwise it
 * throws with the resource name of the first missing id. Callers can therefore use every field
 * without null checks.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Holds the root and the twelve child views found at bind time. The fields are final and never
 * looked up again, so a view replaced later in the tree is not reflected here.
 */
public final class SupplierRetailInfoContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget requestItemFromSupplier;

  @NonNull
  public final InfoWidget supplierAddress;

  @NonNull
  public final LinearLayout supplierAddressLayout;

  @NonNull
  public final InfoWidget supplierCity;

  @NonNull
  public final VdbTextWidget supplierCompanyName;

  @NonNull
  public final InfoWidget supplierCountry;

  @NonNull
  public final InfoWidget supplierEmail;

  @NonNull
  public final InfoWidget supplierMobilePhone;

  @NonNull
  public final InfoWidget supplierName;

  @NonNull
  public final InfoWidget supplierOfficePhone;

  @NonNull
  public final InfoWidget supplierState;

  @NonNull
  public final InfoWidget supplierZip;

  private SupplierRetailInfoContainerBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget requestItemFromSupplier, @NonNull InfoWidget supplierAddress,
      @NonNull LinearLayout supplierAddressLayout, @NonNull InfoWidget supplierCity,
      @NonNull VdbTextWidget supplierCompanyName, @NonNull InfoWidget supplierCountry,
      @NonNull InfoWidget supplierEmail, @NonNull InfoWidget supplierMobilePhone,
      @NonNull InfoWidget supplierName, @NonNull InfoWidget supplierOfficePhone,
      @NonNull InfoWidget supplierState, @NonNull InfoWidget supplierZip) {
    this.rootView = rootView;
    this.requestItemFromSupplier = requestItemFromSupplier;
    this.supplierAddress = supplierAddress;
    this.supplierAddressLayout = supplierAddressLayout;
    this.supplierCity = supplierCity;
    this.supplierCompanyName = supplierCompanyName;
    this.supplierCountry = supplierCountry;
    this.supplierEmail = supplierEmail;
    this.supplierMobilePhone = supplierMobilePhone;
    this.supplierName = supplierName;
    this.supplierOfficePhone = supplierOfficePhone;
    this.supplierState = supplierState;
    this.supplierZip = supplierZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierRetailInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, and the root
    // is left detached for the caller to add where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierRetailInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView below, so the binding is
    // built from the inflated root whether or not it joins the parent. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.supplier_retail_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierRetailInfoContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order, so with both supplier_city and supplier_zip absent the message
    // names supplier_city, the earlier one. A view of the wrong class at an id fails with a
    // ClassCastException instead of this message.
    missingId: {
      id = R.id.request_item_from_supplier;
      VdbButtonWidget requestItemFromSupplier = ViewBindings.findChildViewById(rootView, id);
      if (requestItemFromSupplier == null) {
        break missingId;
      }

      id = R.id.supplier_address;
      InfoWidget supplierAddress = ViewBindings.findChildViewById(rootView, id);
      if (supplierAddress == null) {
        break missingId;
      }

      id = R.id.supplier_address_layout;
      LinearLayout supplierAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierAddressLayout == null) {
        break missingId;
      }

      id = R.id.supplier_city;
      InfoWidget supplierCity = ViewBindings.findChildViewById(rootView, id);
      if (supplierCity == null) {
        break missingId;
      }

      id = R.id.supplier_company_name;
      VdbTextWidget supplierCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (supplierCompanyName == null) {
        break missingId;
      }

      id = R.id.supplier_country;
      InfoWidget supplierCountry = ViewBindings.findChildViewById(rootView, id);
      if (supplierCountry == null) {
        break missingId;
      }

      id = R.id.supplier_email;
      InfoWidget supplierEmail = ViewBindings.findChildViewById(rootView, id);
      if (supplierEmail == null) {
        break missingId;
      }

      id = R.id.supplier_mobile_phone;
      InfoWidget supplierMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (supplierMobilePhone == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      InfoWidget supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.supplier_office_phone;
      InfoWidget supplierOfficePhone = ViewBindings.findChildViewById(rootView, id);
      if (supplierOfficePhone == null) {
        break missingId;
      }

      id = R.id.supplier_state;
      InfoWidget supplierState = ViewBindings.findChildViewById(rootView, id);
      if (supplierState == null) {
        break missingId;
      }

      id = R.id.supplier_zip;
      InfoWidget supplierZip = ViewBindings.findChildViewById(rootView, id);
      if (supplierZip == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; any other root throws
      // ClassCastException here, after all lookups succeed.
      return new SupplierRetailInfoContainerBinding((LinearLayout) rootView,
          requestItemFromSupplier, supplierAddress, supplierAddressLayout, supplierCity,
          supplierCompanyName, supplierCountry, supplierEmail, supplierMobilePhone, supplierName,
          supplierOfficePhone, supplierState, supplierZip);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is what the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
