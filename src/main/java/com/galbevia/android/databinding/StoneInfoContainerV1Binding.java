/*
 * Binds the stone_info_container_v1 layout to typed fields: a LinearLayout root and twenty
 * children. These are ten InfoWidget fields, three LinearLayout containers, two RelativeLayout
 * containers, two VdbTextWidget views, two ImageViews and one VDBSpinnerView. Both inflate
 * overloads end in bind, which resolves the children one by one in alphabetical ID order and then
 * hands them to the private constructor. The first missing ID stops the chain and is reported in
 * an exception. The holder is immutable, and every field points into the one view tree under
 * rootView.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VDBSpinnerView;
import com.galbevia.android.controllers.VdbTextWidget;

public final class StoneInfoContainerV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickToShowArrowLayout;

  @NonNull
  public final VdbTextWidget clickToShowPhone;

  @NonNull
  public final ImageView clickToShowTextArrow;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final VDBSpinnerView spinnerLocation;

  @NonNull
  public final VdbTextWidget textWhatsapp;

  @NonNull
  public final InfoWidget vendorAddress;

  @NonNull
  public final InfoWidget vendorCity;

  @NonNull
  public final InfoWidget vendorCountry;

  @NonNull
  public final LinearLayout vendorDetailsLayout;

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
  public final LinearLayout vendorPhoneNumberLayout;

  @NonNull
  public final InfoWidget vendorState;

  @NonNull
  public final InfoWidget vendorZip;

  @NonNull
  public final LinearLayout whatsappLayout;

  /**
   * Private, so that only bind can create an instance, after all twenty lookups succeed. Parameter
   * order follows field order. Several neighbouring parameters share a type (ten InfoWidget, three
   * LinearLayout), so a swapped argument in bind would compile and silently cross-wire fields.
   */
  private StoneInfoContainerV1Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clickToShowArrowLayout, @NonNull VdbTextWidget clickToShowPhone,
      @NonNull ImageView clickToShowTextArrow, @NonNull ImageView imgWhatsapp,
      @NonNull VDBSpinnerView spinnerLocation, @NonNull VdbTextWidget textWhatsapp,
      @NonNull InfoWidget vendorAddress, @NonNull InfoWidget vendorCity,
      @NonNull InfoWidget vendorCountry, @NonNull LinearLayout vendorDetailsLayout,
      @NonNull InfoWidget vendorEmail, @NonNull InfoWidget vendorLocation,
      @NonNull RelativeLayout vendorLocationLayout, @NonNull InfoWidget vendorMobilePhone,
      @NonNull InfoWidget vendorName, @NonNull InfoWidget vendorPhone,
      @NonNull LinearLayout vendorPhoneNumberLayout, @NonNull InfoWidget vendorState,
      @NonNull InfoWidget vendorZip, @NonNull LinearLayout whatsappLayout) {
    this.rootView = rootView;
    this.clickToShowArrowLayout = clickToShowArrowLayout;
    this.clickToShowPhone = clickToShowPhone;
    this.clickToShowTextArrow = clickToShowTextArrow;
    this.imgWhatsapp = imgWhatsapp;
    this.spinnerLocation = spinnerLocation;
    this.textWhatsapp = textWhatsapp;
    this.vendorAddress = vendorAddress;
    this.vendorCity = vendorCity;
    this.vendorCountry = vendorCountry;
    this.vendorDetailsLayout = vendorDetailsLayout;
    this.vendorEmail = vendorEmail;
    this.vendorLocation = vendorLocation;
    this.vendorLocationLayout = vendorLocationLayout;
    this.vendorMobilePhone = vendorMobilePhone;
    this.vendorName = vendorName;
    this.vendorPhone = vendorPhone;
    this.vendorPhoneNumberLayout = vendorPhoneNumberLayout;
    this.vendorState = vendorState;
    this.vendorZip = vendorZip;
    this.whatsappLayout = whatsappLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoneInfoContainerV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root carries no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoneInfoContainerV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, and parent, when given, only
    // supplies layout parameters. attachToParent true therefore needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.stone_info_container_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoneInfoContainerV1Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    // Lookups run in alphabetical order of ID, from click_to_show_arrow_layout to whatsapp_layout,
    // so that order decides which missing view gets reported.
    missingId: {
      id = R.id.click_to_show_arrow_layout;
      // Each search covers rootView's whole subtree but not rootView itself, so a child is found
      // whether or not it sits inside one of the bound containers. A view with a matching ID but
      // another type throws a ClassCastException here.
      RelativeLayout clickToShowArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickToShowArrowLayout == null) {
        break missingId;
      }

      id = R.id.click_to_show_phone;
      // The assignment casts to VdbTextWidget, so the element with this ID must be that class or a
      // subclass of it.
      VdbTextWidget clickToShowPhone = ViewBindings.findChildViewById(rootView, id);
      if (clickToShowPhone == null) {
        break missingId;
      }

      id = R.id.click_to_show_text_arrow;
      ImageView clickToShowTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (clickToShowTextArrow == null) {
        break missingId;
      }

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.spinner_location;
      VDBSpinnerView spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = R.id.text_whatsapp;
      VdbTextWidget textWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (textWhatsapp == null) {
        break missingId;
      }

      // vendor_address through vendor_zip use the same R.id constants as
      // StoneInfoContainerBinding, so code filling these InfoWidget fields reads the same IDs in
      // either layout.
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

      id = R.id.vendor_details_layout;
      LinearLayout vendorDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorDetailsLayout == null) {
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

      id = R.id.vendor_phone_number_layout;
      LinearLayout vendorPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorPhoneNumberLayout == null) {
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

      id = R.id.whatsapp_layout;
      LinearLayout whatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views, so every constructor
      // argument satisfies its @NonNull annotation.
      return new StoneInfoContainerV1Binding((LinearLayout) rootView, clickToShowArrowLayout,
          clickToShowPhone, clickToShowTextArrow, imgWhatsapp, spinnerLocation, textWhatsapp,
          vendorAddress, vendorCity, vendorCountry, vendorDetailsLayout, vendorEmail, vendorLocation,
          vendorLocationLayout, vendorMobilePhone, vendorName, vendorPhone, vendorPhoneNumberLayout,
          vendorState, vendorZip, whatsappLayout);
    }
    // id holds the last ID tried, which is the missing one. If spinner_location and vendor_zip
    // were both absent, spinner_location is reported and vendor_zip is never checked. The label
    // above and this local share the name missingId, which Java allows because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
