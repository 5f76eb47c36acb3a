/*
 * Binds twenty child views of the request_custom_diamond_info resource, of several widget and
 * layout classes, to typed non-null fields. inflate attaches the layout under a given parent and
 * then calls bind on that parent; bind can also be used alone on a tree that is already inflated.
 * bind fetches each view by id in alphabetical order of the ids, casting it to its field's class.
 * It builds the binding only when every lookup succeeds, and otherwise throws with the first id
 * not found.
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
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Holds the root plus twenty child views. The constructor is private, so bind is the only way to
 * obtain an instance, and it sets every field exactly once from its lookups.
 */
public final class RequestCustomDiamondInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Declared as plain View, so bind accepts any view class under this id, whereas the other fields
   * require their exact widget or layout class.
   */
  @NonNull
  public final View centerReference;

  /**
   * One of three InfoWidget fields, together with vendorMobilePhone and vendorOfficePhone; most
   * other text fields are VdbTextWidget. Giving one of these ids the other class in the layout
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final InfoWidget fromBuyerName;

  @NonNull
  public final VdbTextWidget fromToTitle;

  @NonNull
  public final RelativeLayout imageContainerParentLayout;

  @NonNull
  public final VdbProgressBar imageProgress;

  @NonNull
  public final VdbCustomInfoLayout requestCustomInfoLayout;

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
   * Stores the views as given, with no checks of its own; the non-null guarantee comes entirely
   * from bind, which calls it only after all twenty lookups succeed.
   */
  private RequestCustomDiamondInfoBinding(@NonNull View rootView,
      @NonNull View centerReference, @NonNull InfoWidget fromBuyerName,
      @NonNull VdbTextWidget fromToTitle, @NonNull RelativeLayout imageContainerParentLayout,
      @NonNull VdbProgressBar imageProgress, @NonNull VdbCustomInfoLayout requestCustomInfoLayout,
      @NonNull VdbTextWidget salesPersonMessage, @NonNull ImageView searchResultImage,
      @NonNull VdbTextWidget vendorAddress, @NonNull VdbTextWidget vendorCity,
      @NonNull VdbTextWidget vendorContactName, @NonNull VdbTextWidget vendorCountry,
      @NonNull VdbTextWidget vendorEmail, @NonNull LinearLayout vendorInfoContainer,
      @NonNull VdbTextWidget vendorLocation, @NonNull InfoWidget vendorMobilePhone,
      @NonNull VdbTextWidget vendorName, @NonNull InfoWidget vendorOfficePhone,
      @NonNull VdbTextWidget vendorStreetAddress, @NonNull VdbTextWidget vendorWebsite) {
    this.rootView = rootView;
    this.centerReference = centerReference;
    this.fromBuyerName = fromBuyerName;
    this.fromToTitle = fromToTitle;
    this.imageContainerParentLayout = imageContainerParentLayout;
    this.imageProgress = imageProgress;
    this.requestCustomInfoLayout = requestCustomInfoLayout;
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

  @NonNull
  public static RequestCustomDiamondInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time; this explicit check fails fast
    // with the argument name before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflater attaches the new views to it, so parent becomes the root
    // that bind searches.
    inflater.inflate(R.layout.request_custom_diamond_info, parent);
    return bind(parent);
  }

  @NonNull
  public static RequestCustomDiamondInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Each failed lookup breaks here with id set to that view's id; a layout missing both
    // vendor_city and vendor_website reports only vendor_city, since it is checked earlier.
    missingId: {
      id = R.id.center_reference;
      // Because the target type is plain View, this lookup fails only when the id is absent; no
      // class mismatch can occur here.
      View centerReference = ViewBindings.findChildViewById(rootView, id);
      if (centerReference == null) {
        break missingId;
      }

      id = R.id.from_buyer_name;
      // The generic lookup is cast to InfoWidget on assignment, so a view of another class under
      // this id throws ClassCastException before the null check runs.
      InfoWidget fromBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (fromBuyerName == null) {
        break missingId;
      }

      id = R.id.from_to_title;
      VdbTextWidget fromToTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromToTitle == null) {
        break missingId;
      }

      id = R.id.image_container_parent_layout;
      // Layout classes are checked by the same cast, so changing this container to another
      // ViewGroup class in the layout makes bind throw.
      RelativeLayout imageContainerParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerParentLayout == null) {
        break missingId;
      }

      id = R.id.image_progress;
      VdbProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.request_custom_info_layout;
      VdbCustomInfoLayout requestCustomInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestCustomInfoLayout == null) {
        break missingId;
      }

      id = R.id.sales_person_message;
      VdbTextWidget salesPersonMessage = ViewBindings.findChildViewById(rootView, id);
      if (salesPersonMessage == null) {
        break missingId;
      }

      id = R.id.search_result_image;
      ImageView searchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImage == null) {
        break missingId;
      }

      id = R.id.vendor_address;
      VdbTextWidget vendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (vendorAddress == null) {
        break missingId;
      }

      id = R.id.vendor_city;
      VdbTextWidget vendorCity = ViewBindings.findChildViewById(rootView, id);
      if (vendorCity == null) {
        break missingId;
      }

      id = R.id.vendor_contact_name;
      VdbTextWidget vendorContactName = ViewBindings.findChildViewById(rootView, id);
      if (vendorContactName == null) {
        break missingId;
      }

      id = R.id.vendor_country;
      VdbTextWidget vendorCountry = ViewBindings.findChildViewById(rootView, id);
      if (vendorCountry == null) {
        break missingId;
      }

      id = R.id.vendor_email;
      VdbTextWidget vendorEmail = ViewBindings.findChildViewById(rootView, id);
      if (vendorEmail == null) {
        break missingId;
      }

      id = R.id.vendor_info_container;
      LinearLayout vendorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorInfoContainer == null) {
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

      id = R.id.vendor_street_address;
      VdbTextWidget vendorStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (vendorStreetAddress == null) {
        break missingId;
      }

      id = R.id.vendor_website;
      VdbTextWidget vendorWebsite = ViewBindings.findChildViewById(rootView, id);
      if (vendorWebsite == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views, so every argument is non-null.
      return new RequestCustomDiamondInfoBinding(rootView, centerReference, fromBuyerName,
          fromToTitle, imageContainerParentLayout, imageProgress, requestCustomInfoLayout,
          salesPersonMessage, searchResultImage, vendorAddress, vendorCity, vendorContactName,
          vendorCountry, vendorEmail, vendorInfoContainer, vendorLocation, vendorMobilePhone,
          vendorName, vendorOfficePhone, vendorStreetAddress, vendorWebsite);
    }
    // id still holds the failed lookup's value; getResourceName expands it into the full
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
