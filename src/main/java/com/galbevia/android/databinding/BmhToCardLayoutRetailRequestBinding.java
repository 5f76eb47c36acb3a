/*
 * Binds twenty-two child views of a retail request card to public final fields next to its
 * LinearLayout root: four LinearLayout containers and eighteen text or info widgets. inflate
 * builds the tree, attaches it to a parent if asked, and hands it to bind. bind looks up every id
 * in a fixed order and calls the private constructor only when all of them are present. The first
 * absent id ends binding with a NullPointerException that names that resource.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class BmhToCardLayoutRetailRequestBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot, unlike the child fields, and it is
   * typed LinearLayout because of the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoWidget buyerRequestDate;

  @NonNull
  public final VdbTextWidget companyName;

  /**
   * defaultLayout, retailBuyerLayout, retailMessage and retailSellerLayout are plain LinearLayout
   * containers, so they are checked by id like the widgets and must be present as well.
   */
  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final VdbTextWidget fromToTitle;

  @NonNull
  public final VdbTextWidget requestMessage;

  @NonNull
  public final LinearLayout retailBuyerLayout;

  @NonNull
  public final LinearLayout retailMessage;

  @NonNull
  public final LinearLayout retailSellerLayout;

  @NonNull
  public final VdbTextWidget sellerBuyerName;

  @NonNull
  public final VdbTextWidget sellerCompanyName;

  @NonNull
  public final VdbTextWidget sellerEmail;

  @NonNull
  public final VdbTextWidget sellerFromToTitle;

  @NonNull
  public final InfoWidget sellerMobileNumber;

  @NonNull
  public final InfoWidget sellerOfficeNumber;

  @NonNull
  public final InfoWidget sellerRequestDate;

  @NonNull
  public final VdbTextWidget vendorContactName;

  @NonNull
  public final VdbTextWidget vendorEmail;

  @NonNull
  public final VdbTextWidget vendorLocation;

  @NonNull
  public final InfoWidget vendorMobilePhone;

  @NonNull
  public final VdbTextWidget vendorName;

  @NonNull
  public final InfoWidget vendorOfficePhone;

  @NonNull
  public final VdbTextWidget vendorWebsite;

  /**
   * Private and reached only from bind. Many parameters share a type, so swapping two same-typed
   * arguments in bind would still compile but would put the wrong views into these fields.
   */
  private BmhToCardLayoutRetailRequestBinding(@NonNull LinearLayout rootView,
      @NonNull InfoWidget buyerRequestDate, @NonNull VdbTextWidget companyName,
      @NonNull LinearLayout defaultLayout, @NonNull VdbTextWidget fromToTitle,
      @NonNull VdbTextWidget requestMessage, @NonNull LinearLayout retailBuyerLayout,
      @NonNull LinearLayout retailMessage, @NonNull LinearLayout retailSellerLayout,
      @NonNull VdbTextWidget sellerBuyerName, @NonNull VdbTextWidget sellerCompanyName,
      @NonNull VdbTextWidget sellerEmail, @NonNull VdbTextWidget sellerFromToTitle,
      @NonNull InfoWidget sellerMobileNumber, @NonNull InfoWidget sellerOfficeNumber,
      @NonNull InfoWidget sellerRequestDate, @NonNull VdbTextWidget vendorContactName,
      @NonNull VdbTextWidget vendorEmail, @NonNull VdbTextWidget vendorLocation,
      @NonNull InfoWidget vendorMobilePhone, @NonNull VdbTextWidget vendorName,
      @NonNull InfoWidget vendorOfficePhone, @NonNull VdbTextWidget vendorWebsite) {
    this.rootView = rootView;
    this.buyerRequestDate = buyerRequestDate;
    this.companyName = companyName;
    this.defaultLayout = defaultLayout;
    this.fromToTitle = fromToTitle;
    this.requestMessage = requestMessage;
    this.retailBuyerLayout = retailBuyerLayout;
    this.retailMessage = retailMessage;
    this.retailSellerLayout = retailSellerLayout;
    this.sellerBuyerName = sellerBuyerName;
    this.sellerCompanyName = sellerCompanyName;
    this.sellerEmail = sellerEmail;
    this.sellerFromToTitle = sellerFromToTitle;
    this.sellerMobileNumber = sellerMobileNumber;
    this.sellerOfficeNumber = sellerOfficeNumber;
    this.sellerRequestDate = sellerRequestDate;
    this.vendorContactName = vendorContactName;
    this.vendorEmail = vendorEmail;
    this.vendorLocation = vendorLocation;
    this.vendorMobilePhone = vendorMobilePhone;
    this.vendorName = vendorName;
    this.vendorOfficePhone = vendorOfficePhone;
    this.vendorWebsite = vendorWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmhToCardLayoutRetailRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmhToCardLayoutRetailRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. parent is passed only to resolve layout params, and
    // addView below does the attaching, so bind always receives the inflated layout's own root. A
    // null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bmh_to_card_layout_retail_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static BmhToCardLayoutRetailRequestBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id on
    // that view. The order is alphabetical by id name. For example, if both retail_message and
    // seller_email are missing, retail_message is the one reported, because it is the seventh
    // lookup, and the remaining fifteen lookups never run.
    missingId: {
      id = R.id.buyer_request_date;
      // The generic findChildViewById result is cast to InfoWidget at this assignment, so a view
      // with this id but a different class throws ClassCastException rather than the missing-view
      // error.
      InfoWidget buyerRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (buyerRequestDate == null) {
        break missingId;
      }

      id = R.id.company_name;
      VdbTextWidget companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.default_layout;
      // A LinearLayout lookup also accepts any subclass, since the cast only checks assignability.
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.from_to_title;
      VdbTextWidget fromToTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromToTitle == null) {
        break missingId;
      }

      id = R.id.request_message;
      VdbTextWidget requestMessage = ViewBindings.findChildViewById(rootView, id);
      if (requestMessage == null) {
        break missingId;
      }

      id = R.id.retail_buyer_layout;
      LinearLayout retailBuyerLayout = ViewBindings.findChildViewById(rootView, id);
      if (retailBuyerLayout == null) {
        break missingId;
      }

      id = R.id.retail_message;
      LinearLayout retailMessage = ViewBindings.findChildViewById(rootView, id);
      if (retailMessage == null) {
        break missingId;
      }

      id = R.id.retail_seller_layout;
      LinearLayout retailSellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (retailSellerLayout == null) {
        break missingId;
      }

      id = R.id.seller_buyer_name;
      VdbTextWidget sellerBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerBuyerName == null) {
        break missingId;
      }

      id = R.id.seller_company_name;
      VdbTextWidget sellerCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (sellerCompanyName == null) {
        break missingId;
      }

      id = R.id.seller_email;
      VdbTextWidget sellerEmail = ViewBindings.findChildViewById(rootView, id);
      if (sellerEmail == null) {
        break missingId;
      }

      id = R.id.seller_from_to_title;
      VdbTextWidget sellerFromToTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerFromToTitle == null) {
        break missingId;
      }

      id = R.id.seller_mobile_number;
      InfoWidget sellerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (sellerMobileNumber == null) {
        break missingId;
      }

      id = R.id.seller_office_number;
      InfoWidget sellerOfficeNumber = ViewBindings.findChildViewById(rootView, id);
      if (sellerOfficeNumber == null) {
        break missingId;
      }

      id = R.id.seller_request_date;
      InfoWidget sellerRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (sellerRequestDate == null) {
        break missingId;
      }

      id = R.id.vendor_contact_name;
      VdbTextWidget vendorContactName = ViewBindings.findChildViewById(rootView, id);
      if (vendorContactName == null) {
        break missingId;
      }

      id = R.id.vendor_email;
      VdbTextWidget vendorEmail = ViewBindings.findChildViewById(rootView, id);
      if (vendorEmail == null) {
        break missingId;
      }

      id = R.id.vendor_location;
      VdbTextWidget vendorLocation = ViewBindings.findChildViewById(rootView, id);
      if (vendorLocation == null) {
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

      id = R.id.vendor_office_phone;
      InfoWidget vendorOfficePhone = ViewBindings.findChildViewById(rootView, id);
      if (vendorOfficePhone == null) {
        break missingId;
      }

      id = R.id.vendor_website;
      VdbTextWidget vendorWebsite = ViewBindings.findChildViewById(rootView, id);
      if (vendorWebsite == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups have passed. Casting rootView to LinearLayout
      // throws ClassCastException if the inflated root is some other view type.
      return new BmhToCardLayoutRetailRequestBinding((LinearLayout) rootView, buyerRequestDate,
          companyName, defaultLayout, fromToTitle, requestMessage, retailBuyerLayout, retailMessage,
          retailSellerLayout, sellerBuyerName, sellerCompanyName, sellerEmail, sellerFromToTitle,
          sellerMobileNumber, sellerOfficeNumber, sellerRequestDate, vendorContactName, vendorEmail,
          vendorLocation, vendorMobilePhone, vendorName, vendorOfficePhone, vendorWebsite);
    }
    // getResourceName turns the numeric id left by the failed step into its name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
