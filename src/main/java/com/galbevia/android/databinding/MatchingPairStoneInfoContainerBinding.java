/*
 * Holds direct references to the views of the matching_pair_stone_info_container layout, so
 * callers can reach them without their own id lookups. Every entry point ends in bind. bind looks
 * up each required child by id in a fixed order and stops at the first one it cannot find, then
 * throws. Otherwise it passes all of them to the private constructor. The two inflate methods
 * build the layout first and then hand its root to bind. The finished object does not change:
 * every field is final and set once, so an instance exists only when all listed views were found.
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

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root through
 * getRoot.
 */
public final class MatchingPairStoneInfoContainerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed as LinearLayout because bind casts the root to
   * that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final, and bind constructs only after all lookups succeed, so none of
   * them is null on a constructed instance.
   */
  @NonNull
  public final RelativeLayout clickToShowArrowLayout;

  @NonNull
  public final VdbTextWidget clickToShowPhone;

  /**
   * clickToShowTextArrow is the only ImageView held here, and clickToShowArrowLayout is the only
   * RelativeLayout; every other field ending in Layout is a LinearLayout.
   */
  @NonNull
  public final ImageView clickToShowTextArrow;

  @NonNull
  public final LinearLayout llLocationLayout;

  @NonNull
  public final LinearLayout llSimilarLocationLayout;

  /**
   * The fields that start with similar have counterparts among the vendor fields, for instance
   * similarVendorCity and vendorCity. Each one is looked up and passed separately, so adding or
   * removing a pair means editing the field, the constructor parameter and the lookup in bind for
   * both.
   */
  @NonNull
  public final InfoWidget similarContactName;

  /**
   * The lookup result is cast to VDBSpinnerView when bind assigns it. A view under this id of
   * another class fails with a ClassCastException at that assignment, not with the missing-view
   * error.
   */
  @NonNull
  public final VDBSpinnerView similarLocationSpinner;

  @NonNull
  public final InfoWidget similarVendorAddress;

  @NonNull
  public final InfoWidget similarVendorCity;

  @NonNull
  public final InfoWidget similarVendorCountry;

  @NonNull
  public final InfoWidget similarVendorEmail;

  @NonNull
  public final InfoWidget similarVendorLocation;

  @NonNull
  public final InfoWidget similarVendorMobilePhone;

  /**
   * Typed VdbTextWidget like vendorName, while most other similar and vendor fields are
   * InfoWidget.
   */
  @NonNull
  public final VdbTextWidget similarVendorName;

  @NonNull
  public final InfoWidget similarVendorPhone;

  @NonNull
  public final InfoWidget similarVendorState;

  @NonNull
  public final InfoWidget similarVendorZip;

  @NonNull
  public final VDBSpinnerView spinnerLocation;

  @NonNull
  public final InfoWidget vendorAddress;

  /**
   * The fields ending in Layout are separate LinearLayout lookups from the InfoWidget fields with
   * the same prefix. bind requires both, so removing either id from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout vendorAddressLayout;

  @NonNull
  public final InfoWidget vendorCity;

  @NonNull
  public final LinearLayout vendorCityLayout;

  @NonNull
  public final LinearLayout vendorContactLayout;

  @NonNull
  public final InfoWidget vendorContactName;

  @NonNull
  public final InfoWidget vendorCountry;

  @NonNull
  public final LinearLayout vendorCountryLayout;

  @NonNull
  public final LinearLayout vendorCountrySeparatorLayout;

  @NonNull
  public final InfoWidget vendorEmail;

  @NonNull
  public final LinearLayout vendorEmailLayout;

  @NonNull
  public final LinearLayout vendorEmailSeparatorLayout;

  @NonNull
  public final InfoWidget vendorLocation;

  @NonNull
  public final LinearLayout vendorMobileLayout;

  @NonNull
  public final InfoWidget vendorMobilePhone;

  @NonNull
  public final VdbTextWidget vendorName;

  @NonNull
  public final LinearLayout vendorNameLayout;

  @NonNull
  public final InfoWidget vendorPhone;

  @NonNull
  public final LinearLayout vendorPhoneLayout;

  @NonNull
  public final LinearLayout vendorPhoneNumberLayout;

  @NonNull
  public final InfoWidget vendorState;

  @NonNull
  public final LinearLayout vendorStateLayout;

  @NonNull
  public final InfoWidget vendorZip;

  @NonNull
  public final LinearLayout vendorZipLayout;

  /**
   * Private, so bind is the only way to build an instance. bind passes the arguments by position,
   * and many neighbours share a type, such as the runs of InfoWidget parameters. Swapping two of
   * them still compiles and quietly wires one field to the other's view, so keep this order, the
   * assignments and the call in bind in step.
   */
  private MatchingPairStoneInfoContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clickToShowArrowLayout, @NonNull VdbTextWidget clickToShowPhone,
      @NonNull ImageView clickToShowTextArrow, @NonNull LinearLayout llLocationLayout,
      @NonNull LinearLayout llSimilarLocationLayout, @NonNull InfoWidget similarContactName,
      @NonNull VDBSpinnerView similarLocationSpinner, @NonNull InfoWidget similarVendorAddress,
      @NonNull InfoWidget similarVendorCity, @NonNull InfoWidget similarVendorCountry,
      @NonNull InfoWidget similarVendorEmail, @NonNull InfoWidget similarVendorLocation,
      @NonNull InfoWidget similarVendorMobilePhone, @NonNull VdbTextWidget similarVendorName,
      @NonNull InfoWidget similarVendorPhone, @NonNull InfoWidget similarVendorState,
      @NonNull InfoWidget similarVendorZip, @NonNull VDBSpinnerView spinnerLocation,
      @NonNull InfoWidget vendorAddress, @NonNull LinearLayout vendorAddressLayout,
      @NonNull InfoWidget vendorCity, @NonNull LinearLayout vendorCityLayout,
      @NonNull LinearLayout vendorContactLayout, @NonNull InfoWidget vendorContactName,
      @NonNull InfoWidget vendorCountry, @NonNull LinearLayout vendorCountryLayout,
      @NonNull LinearLayout vendorCountrySeparatorLayout, @NonNull InfoWidget vendorEmail,
      @NonNull LinearLayout vendorEmailLayout, @NonNull LinearLayout vendorEmailSeparatorLayout,
      @NonNull InfoWidget vendorLocation, @NonNull LinearLayout vendorMobileLayout,
      @NonNull InfoWidget vendorMobilePhone, @NonNull VdbTextWidget vendorName,
      @NonNull LinearLayout vendorNameLayout, @NonNull InfoWidget vendorPhone,
      @NonNull LinearLayout vendorPhoneLayout, @NonNull LinearLayout vendorPhoneNumberLayout,
      @NonNull InfoWidget vendorState, @NonNull LinearLayout vendorStateLayout,
      @NonNull InfoWidget vendorZip, @NonNull LinearLayout vendorZipLayout) {
    // Stores the references as given and never looks a view up again, so each field points at the
    // live view object found by bind.
    this.rootView = rootView;
    this.clickToShowArrowLayout = clickToShowArrowLayout;
    this.clickToShowPhone = clickToShowPhone;
    this.clickToShowTextArrow = clickToShowTextArrow;
    this.llLocationLayout = llLocationLayout;
    this.llSimilarLocationLayout = llSimilarLocationLayout;
    this.similarContactName = similarContactName;
    this.similarLocationSpinner = similarLocationSpinner;
    this.similarVendorAddress = similarVendorAddress;
    this.similarVendorCity = similarVendorCity;
    this.similarVendorCountry = similarVendorCountry;
    this.similarVendorEmail = similarVendorEmail;
    this.similarVendorLocation = similarVendorLocation;
    this.similarVendorMobilePhone = similarVendorMobilePhone;
    this.similarVendorName = similarVendorName;
    this.similarVendorPhone = similarVendorPhone;
    this.similarVendorState = similarVendorState;
    this.similarVendorZip = similarVendorZip;
    this.spinnerLocation = spinnerLocation;
    this.vendorAddress = vendorAddress;
    this.vendorAddressLayout = vendorAddressLayout;
    this.vendorCity = vendorCity;
    this.vendorCityLayout = vendorCityLayout;
    this.vendorContactLayout = vendorContactLayout;
    this.vendorContactName = vendorContactName;
    this.vendorCountry = vendorCountry;
    this.vendorCountryLayout = vendorCountryLayout;
    this.vendorCountrySeparatorLayout = vendorCountrySeparatorLayout;
    this.vendorEmail = vendorEmail;
    this.vendorEmailLayout = vendorEmailLayout;
    this.vendorEmailSeparatorLayout = vendorEmailSeparatorLayout;
    this.vendorLocation = vendorLocation;
    this.vendorMobileLayout = vendorMobileLayout;
    this.vendorMobilePhone = vendorMobilePhone;
    this.vendorName = vendorName;
    this.vendorNameLayout = vendorNameLayout;
    this.vendorPhone = vendorPhone;
    this.vendorPhoneLayout = vendorPhoneLayout;
    this.vendorPhoneNumberLayout = vendorPhoneNumberLayout;
    this.vendorState = vendorState;
    this.vendorStateLayout = vendorStateLayout;
    this.vendorZip = vendorZip;
    this.vendorZipLayout = vendorZipLayout;
  }

  /**
   * Returns the same LinearLayout that bind received; when the instance comes from inflate, that
   * is the inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent the inflater does
   * not turn the root's layout_ attributes into LayoutParams, so the caller must supply those when
   * adding the root somewhere.
   */
  @NonNull
  public static MatchingPairStoneInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingPairStoneInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams generated from it, but attachToRoot is always
    // false. The returned view is therefore the layout root rather than the parent, and attaching
    // is done below only when asked.
    View root = inflater.inflate(R.layout.matching_pair_stone_info_container, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the new root, so a layout that lacks any required id fails here with the
    // missing-view exception.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a LinearLayout and holds every
   * required id among its descendants.
   */
  @NonNull
  public static MatchingPairStoneInfoContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. The
    // return inside the block is reached only when all lookups succeed.
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the id that
      // failed; it is the only value carried out of the block.
      id = R.id.click_to_show_arrow_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own id is never matched. It returns null when rootView is not a ViewGroup, which makes
      // this first lookup fail.
      RelativeLayout clickToShowArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickToShowArrowLayout == null) {
        break missingId;
      }

      id = R.id.click_to_show_phone;
      VdbTextWidget clickToShowPhone = ViewBindings.findChildViewById(rootView, id);
      if (clickToShowPhone == null) {
        break missingId;
      }

      id = R.id.click_to_show_text_arrow;
      ImageView clickToShowTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (clickToShowTextArrow == null) {
        break missingId;
      }

      id = R.id.ll_location_layout;
      LinearLayout llLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLocationLayout == null) {
        break missingId;
      }

      id = R.id.ll_similar_location_layout;
      LinearLayout llSimilarLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSimilarLocationLayout == null) {
        break missingId;
      }

      id = R.id.similar_contact_name;
      InfoWidget similarContactName = ViewBindings.findChildViewById(rootView, id);
      if (similarContactName == null) {
        break missingId;
      }

      id = R.id.similar_location_spinner;
      VDBSpinnerView similarLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (similarLocationSpinner == null) {
        break missingId;
      }

      id = R.id.similar_vendor_address;
      InfoWidget similarVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (similarVendorAddress == null) {
        break missingId;
      }

      id = R.id.similar_vendor_city;
      InfoWidget similarVendorCity = ViewBindings.findChildViewById(rootView, id);
      if (similarVendorCity == null) {
        break missingId;
      }

      id = R.id.similar_vendor_country;
      InfoWidget similarVendorCountry = ViewBindings.findChildViewById(rootView, id);
      if (similarVendorCountry == null) {
        break missingId;
      }

      id = R.id.similar_vendor_email;
      InfoWidget similarVendorEmail = ViewBindings.findChildViewById(rootView, id);
      if (similarVendorEmail == null) {
        break missingId;
      }

      id = R.id.similar_vendor_location;
      InfoWidget similarVendorLocation = ViewBindings.findChildViewById(rootView, id);
      if (similarVendorLocation == null) {
        break missingId;
      }

      id = R.id.similar_vendor_mobile_phone;
      InfoWidget similarVendorMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (similarVendorMobilePhone == null) {
        break missingId;
      }

      id = R.id.similar_vendor_name;
      VdbTextWidget similarVendorName = ViewBindings.findChildViewById(rootView, id);
      if (similarVendorName == null) {
        break missingId;
      }

      id = R.id.similar_vendor_phone;
      InfoWidget similarVendorPhone = ViewBindings.findChildViewById(rootView, id);
      if (similarVendorPhone == null) {
        break missingId;
      }

      id = R.id.similar_vendor_state;
      InfoWidget similarVendorState = ViewBindings.findChildViewById(rootView, id);
      if (similarVendorState == null) {
        break missingId;
      }

      id = R.id.similar_vendor_zip;
      InfoWidget similarVendorZip = ViewBindings.findChildViewById(rootView, id);
      if (similarVendorZip == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first in this
      // order is reported. For example, if spinner_location and vendor_zip are both missing, the
      // message names spinner_location.
      id = R.id.spinner_location;
      VDBSpinnerView spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = R.id.vendor_address;
      InfoWidget vendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (vendorAddress == null) {
        break missingId;
      }

      id = R.id.vendor_address_layout;
      LinearLayout vendorAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorAddressLayout == null) {
        break missingId;
      }

      id = R.id.vendor_city;
      InfoWidget vendorCity = ViewBindings.findChildViewById(rootView, id);
      if (vendorCity == null) {
        break missingId;
      }

      id = R.id.vendor_city_layout;
      LinearLayout vendorCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorCityLayout == null) {
        break missingId;
      }

      id = R.id.vendor_contact_layout;
      LinearLayout vendorContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorContactLayout == null) {
        break missingId;
      }

      id = R.id.vendor_contact_name;
      InfoWidget vendorContactName = ViewBindings.findChildViewById(rootView, id);
      if (vendorContactName == null) {
        break missingId;
      }

      id = R.id.vendor_country;
      InfoWidget vendorCountry = ViewBindings.findChildViewById(rootView, id);
      if (vendorCountry == null) {
        break missingId;
      }

      id = R.id.vendor_country_layout;
      LinearLayout vendorCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorCountryLayout == null) {
        break missingId;
      }

      id = R.id.vendor_country_separator_layout;
      LinearLayout vendorCountrySeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorCountrySeparatorLayout == null) {
        break missingId;
      }

      id = R.id.vendor_email;
      InfoWidget vendorEmail = ViewBindings.findChildViewById(rootView, id);
      if (vendorEmail == null) {
        break missingId;
      }

      id = R.id.vendor_email_layout;
      LinearLayout vendorEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorEmailLayout == null) {
        break missingId;
      }

      id = R.id.vendor_email_separator_layout;
      LinearLayout vendorEmailSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorEmailSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.vendor_location;
      InfoWidget vendorLocation = ViewBindings.findChildViewById(rootView, id);
      if (vendorLocation == null) {
        break missingId;
      }

      id = R.id.vendor_mobile_layout;
      LinearLayout vendorMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorMobileLayout == null) {
        break missingId;
      }

      id = R.id.vendor_mobile_phone;
      InfoWidget vendorMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (vendorMobilePhone == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      VdbTextWidget vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      id = R.id.vendor_name_layout;
      LinearLayout vendorNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameLayout == null) {
        break missingId;
      }

      id = R.id.vendor_phone;
      InfoWidget vendorPhone = ViewBindings.findChildViewById(rootView, id);
      if (vendorPhone == null) {
        break missingId;
      }

      id = R.id.vendor_phone_layout;
      LinearLayout vendorPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorPhoneLayout == null) {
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

      id = R.id.vendor_state_layout;
      LinearLayout vendorStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorStateLayout == null) {
        break missingId;
      }

      id = R.id.vendor_zip;
      InfoWidget vendorZip = ViewBindings.findChildViewById(rootView, id);
      if (vendorZip == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required id, from
      // click_to_show_arrow_layout through vendor_zip_layout, was found.
      id = R.id.vendor_zip_layout;
      LinearLayout vendorZipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorZipLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root is some other view
      // type, even when every child lookup succeeded.
      return new MatchingPairStoneInfoContainerBinding((LinearLayout) rootView,
          clickToShowArrowLayout, clickToShowPhone, clickToShowTextArrow, llLocationLayout,
          llSimilarLocationLayout, similarContactName, similarLocationSpinner, similarVendorAddress,
          similarVendorCity, similarVendorCountry, similarVendorEmail, similarVendorLocation,
          similarVendorMobilePhone, similarVendorName, similarVendorPhone, similarVendorState,
          similarVendorZip, spinnerLocation, vendorAddress, vendorAddressLayout, vendorCity,
          vendorCityLayout, vendorContactLayout, vendorContactName, vendorCountry,
          vendorCountryLayout, vendorCountrySeparatorLayout, vendorEmail, vendorEmailLayout,
          vendorEmailSeparatorLayout, vendorLocation, vendorMobileLayout, vendorMobilePhone,
          vendorName, vendorNameLayout, vendorPhone, vendorPhoneLayout, vendorPhoneNumberLayout,
          vendorState, vendorStateLayout, vendorZip, vendorZipLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, for example ending in id/similar_vendor_city if that lookup failed,
    // so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure shows up as a NullPointerException at bind time, and no instance is returned
    // with any field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
