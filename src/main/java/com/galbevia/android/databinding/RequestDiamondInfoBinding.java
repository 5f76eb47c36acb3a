/*
 * Binds the views of the request_diamond_info layout to typed final fields, so callers can reach
 * them without doing their own lookups. The inflate path requires a parent. It inflates the layout
 * straight into that parent and then binds the parent itself, which makes the parent the binding's
 * root. The bind method looks up each required child by id in a fixed alphabetical order and
 * builds the binding only when every lookup succeeds. The first absent id stops binding with a
 * NullPointerException that names that id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view binding for the request_diamond_info.xml layout
 */
public final class RequestDiamondInfoBinding implements ViewBinding {
    /**
     * This is the view handed to bind. When the binding comes from inflate, it is the caller's
     * parent rather than a view created from the layout, and getRoot returns it unchanged.
     */
    @NonNull
  private final View rootView;

  @NonNull
  public final View centerReference;

  @NonNull
  public final LinearLayout diamondInfoLayout;

  @NonNull
  public final InfoWidget fromBuyerName;

  @NonNull
  public final VdbTextWidget fromToTitle;

  @NonNull
  public final RelativeLayout imageContainerParentLayout;

  @NonNull
  public final VdbProgressBar imageProgress;

  @NonNull
  public final VdbTextWidget salesPersonMessage;

  @NonNull
  public final ImageView searchResultImage;

  @NonNull
  public final VdbTextWidget vendorAddress;

  @NonNull
  public final VdbTextWidget vendorCity;

  @NonNull
  public final VdbTextWidget vendorContactName;

  @NonNull
  public final VdbTextWidget vendorCountry;

  @NonNull
  public final VdbTextWidget vendorEmail;

  @NonNull
  public final LinearLayout vendorInfoContainer;

  @NonNull
  public final VdbTextWidget vendorLocation;

  @NonNull
  public final InfoWidget vendorMobilePhone;

  @NonNull
  public final VdbTextWidget vendorName;

  @NonNull
  public final InfoWidget vendorOfficePhone;

  @NonNull
  public final VdbTextWidget vendorStreetAddress;

  @NonNull
  public final VdbTextWidget vendorWebsite;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is
   * non-null and was found under the same root.
   */
  private RequestDiamondInfoBinding(@NonNull View rootView, @NonNull View centerReference,
      @NonNull LinearLayout diamondInfoLayout, @NonNull InfoWidget fromBuyerName,
      @NonNull VdbTextWidget fromToTitle, @NonNull RelativeLayout imageContainerParentLayout,
      @NonNull VdbProgressBar imageProgress, @NonNull VdbTextWidget salesPersonMessage,
      @NonNull ImageView searchResultImage, @NonNull VdbTextWidget vendorAddress,
      @NonNull VdbTextWidget vendorCity, @NonNull VdbTextWidget vendorContactName,
      @NonNull VdbTextWidget vendorCountry, @NonNull VdbTextWidget vendorEmail,
      @NonNull LinearLayout vendorInfoContainer, @NonNull VdbTextWidget vendorLocation,
      @NonNull InfoWidget vendorMobilePhone, @NonNull VdbTextWidget vendorName,
      @NonNull InfoWidget vendorOfficePhone, @NonNull VdbTextWidget vendorStreetAddress,
      @NonNull VdbTextWidget vendorWebsite) {
    this.rootView = rootView;
    this.centerReference = centerReference;
    this.diamondInfoLayout = diamondInfoLayout;
    this.fromBuyerName = fromBuyerName;
    this.fromToTitle = fromToTitle;
    this.imageContainerParentLayout = imageContainerParentLayout;
    this.imageProgress = imageProgress;
    this.salesPersonMessage = salesPersonMessage;
    this.searchResultImage = searchResultImage;
    this.vendorAddress = vendorAddress;
    this.vendorCity = vendorCity;
    this.vendorContactName = vendorContactName;
    this.vendorCountry = vendorCountry;
    this.vendorEmail = vendorEmail;
    this.vendorInfoContainer = vendorInfoContainer;
    this.vendorLocation = vendorLocation;
    this.vendorMobilePhone = vendorMobilePhone;
    this.vendorName = vendorName;
    this.vendorOfficePhone = vendorOfficePhone;
    this.vendorStreetAddress = vendorStreetAddress;
    this.vendorWebsite = vendorWebsite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This class has no overload with an attach flag and no form without a parent. The layout is
   * always added to parent, because the binding's root is the parent itself.
   */
  @NonNull
  public static RequestDiamondInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent would leave nothing to attach the inflated children to or to bind against, so
    // the method fails at once with a NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so they
    // are already children of parent when bind searches it.
    inflater.inflate(R.layout.request_diamond_info, parent);
    // Binding the parent rather than the inflate result keeps the search rooted where the inflated
    // views now live.
    return bind(parent);
  }

  /**
   * Each lookup that returns null records its id and breaks out of the labelled block missingId.
   * That skips the constructor and falls through to the throw below. Reaching the return means
   * every lookup succeeded.
   */
  @NonNull
  public static RequestDiamondInfoBinding bind(@NonNull View rootView) {
    // This is set only on the failure path. The compiler accepts its use after the block because
    // every break assigns it first.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view matches the id.
      View centerReference = ViewBindings.findChildViewById(rootView, R.id.center_reference);
      if (centerReference == null) {
        id = R.id.center_reference;
        break missingId;
      }

      LinearLayout diamondInfoLayout = ViewBindings.findChildViewById(rootView, R.id.diamond_info_layout);
      if (diamondInfoLayout == null) {
        id = R.id.diamond_info_layout;
        break missingId;
      }

      InfoWidget fromBuyerName = ViewBindings.findChildViewById(rootView, R.id.from_buyer_name);
      if (fromBuyerName == null) {
        id = R.id.from_buyer_name;
        break missingId;
      }

      VdbTextWidget fromToTitle = ViewBindings.findChildViewById(rootView, R.id.from_to_title);
      if (fromToTitle == null) {
        id = R.id.from_to_title;
        break missingId;
      }

      RelativeLayout imageContainerParentLayout = ViewBindings.findChildViewById(rootView, R.id.image_container_parent_layout);
      if (imageContainerParentLayout == null) {
        id = R.id.image_container_parent_layout;
        break missingId;
      }

      VdbProgressBar imageProgress = ViewBindings.findChildViewById(rootView, R.id.image_progress);
      if (imageProgress == null) {
        id = R.id.image_progress;
        break missingId;
      }

      VdbTextWidget salesPersonMessage = ViewBindings.findChildViewById(rootView, R.id.sales_person_message);
      if (salesPersonMessage == null) {
        id = R.id.sales_person_message;
        break missingId;
      }

      ImageView searchResultImage = ViewBindings.findChildViewById(rootView, R.id.search_result_image);
      if (searchResultImage == null) {
        id = R.id.search_result_image;
        break missingId;
      }

      VdbTextWidget vendorAddress = ViewBindings.findChildViewById(rootView, R.id.vendor_address);
      if (vendorAddress == null) {
        id = R.id.vendor_address;
        break missingId;
      }

      // The checks run in this order and stop at the first miss. If both vendor_city and
      // vendor_email were absent, only vendor_city would be reported, because its break skips
      // every later lookup.
      VdbTextWidget vendorCity = ViewBindings.findChildViewById(rootView, R.id.vendor_city);
      if (vendorCity == null) {
        id = R.id.vendor_city;
        break missingId;
      }

      VdbTextWidget vendorContactName = ViewBindings.findChildViewById(rootView, R.id.vendor_contact_name);
      if (vendorContactName == null) {
        id = R.id.vendor_contact_name;
        break missingId;
      }

      VdbTextWidget vendorCountry = ViewBindings.findChildViewById(rootView, R.id.vendor_country);
      if (vendorCountry == null) {
        id = R.id.vendor_country;
        break missingId;
      }

      VdbTextWidget vendorEmail = ViewBindings.findChildViewById(rootView, R.id.vendor_email);
      if (vendorEmail == null) {
        id = R.id.vendor_email;
        break missingId;
      }

      LinearLayout vendorInfoContainer = ViewBindings.findChildViewById(rootView, R.id.vendor_info_container);
      if (vendorInfoContainer == null) {
        id = R.id.vendor_info_container;
        break missingId;
      }

      VdbTextWidget vendorLocation = ViewBindings.findChildViewById(rootView, R.id.vendor_location);
      if (vendorLocation == null) {
        id = R.id.vendor_location;
        break missingId;
      }

      // The generic lookup takes its type from the variable. A view with this id but of another
      // class therefore fails with a ClassCastException here rather than returning null. The same
      // holds for the other InfoWidget lookups.
      InfoWidget vendorMobilePhone = ViewBindings.findChildViewById(rootView, R.id.vendor_mobile_phone);
      if (vendorMobilePhone == null) {
        id = R.id.vendor_mobile_phone;
        break missingId;
      }

      VdbTextWidget vendorName = ViewBindings.findChildViewById(rootView, R.id.vendor_name);
      if (vendorName == null) {
        id = R.id.vendor_name;
        break missingId;
      }

      InfoWidget vendorOfficePhone = ViewBindings.findChildViewById(rootView, R.id.vendor_office_phone);
      if (vendorOfficePhone == null) {
        id = R.id.vendor_office_phone;
        break missingId;
      }

      VdbTextWidget vendorStreetAddress = ViewBindings.findChildViewById(rootView, R.id.vendor_street_address);
      if (vendorStreetAddress == null) {
        id = R.id.vendor_street_address;
        break missingId;
      }

      VdbTextWidget vendorWebsite = ViewBindings.findChildViewById(rootView, R.id.vendor_website);
      if (vendorWebsite == null) {
        id = R.id.vendor_website;
        break missingId;
      }

      // Several arguments share a type, so a swapped pair would still compile. This call must
      // follow the constructor's parameter order exactly.
      return new RequestDiamondInfoBinding(rootView, centerReference, diamondInfoLayout,
          fromBuyerName, fromToTitle, imageContainerParentLayout, imageProgress,
          salesPersonMessage, searchResultImage, vendorAddress, vendorCity, vendorContactName,
          vendorCountry, vendorEmail, vendorInfoContainer, vendorLocation, vendorMobilePhone,
          vendorName, vendorOfficePhone, vendorStreetAddress, vendorWebsite);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, ending for
    // example in id/vendor_city, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding instance exists on this path, and the exception is the caller's only signal that
    // the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
