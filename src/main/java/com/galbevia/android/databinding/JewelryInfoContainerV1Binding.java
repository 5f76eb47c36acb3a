/*
 * Gives typed access to the views of the jewelry_info_container_v1 layout, so callers can reach
 * them without looking each one up. Both inflate overloads create the layout and pass the new root
 * to bind. bind searches that root for fourteen required child ids in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id that was missing. Every field is final and set once, and getRoot hands back the
 * LinearLayout that all the other views sit under.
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
import com.galbevia.android.controllers.VDBSpinnerView;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances come only from bind, because the constructor is private and bind is its only caller,
 * so a held binding always has every view in place.
 */
public final class JewelryInfoContainerV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching id. They are non-null
   * because bind throws rather than pass on a missing view.
   */
  @NonNull
  public final VDBSpinnerView spinnerLocation;

  @NonNull
  public final VdbTextWidget supplierCommentLabel;

  @NonNull
  public final VdbTextWidget supplierCommentValue;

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
   * Only stores the references. Every argument was already checked for null in bind, which is why
   * the constructor can stay private.
   */
  private JewelryInfoContainerV1Binding(@NonNull LinearLayout rootView,
      @NonNull VDBSpinnerView spinnerLocation, @NonNull VdbTextWidget supplierCommentLabel,
      @NonNull VdbTextWidget supplierCommentValue, @NonNull InfoWidget vendorAddress,
      @NonNull InfoWidget vendorCity, @NonNull InfoWidget vendorCountry,
      @NonNull InfoWidget vendorEmail, @NonNull InfoWidget vendorLocation,
      @NonNull RelativeLayout vendorLocationLayout, @NonNull InfoWidget vendorMobilePhone,
      @NonNull InfoWidget vendorName, @NonNull InfoWidget vendorPhone,
      @NonNull InfoWidget vendorState, @NonNull InfoWidget vendorZip) {
    this.rootView = rootView;
    this.spinnerLocation = spinnerLocation;
    this.supplierCommentLabel = supplierCommentLabel;
    this.supplierCommentValue = supplierCommentValue;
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
    // This is the same object that was passed to bind, after bind cast it to LinearLayout.
    return rootView;
  }

  @NonNull
  public static JewelryInfoContainerV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's XML layout parameters and leaves the root
    // detached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryInfoContainerV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters are generated for
    // that container. Attaching is always false here, so the inflater returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.jewelry_info_container_v1, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks for both inflate paths, so a layout change that drops a required id
    // fails here.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere from the same layout. rootView must be a ViewGroup
   * holding all fourteen ids below it, and must itself be a LinearLayout.
   */
  @NonNull
  public static JewelryInfoContainerV1Binding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump. Any failed lookup breaks past the return, so the
    // throw is reached only when a view is missing, and id then holds that view's id.
    missingId: {
      id = R.id.spinner_location;
      // findChildViewById looks only below rootView, never at rootView itself. It returns null
      // when rootView is not a ViewGroup. Its result is cast to the declared type at this
      // assignment, so a view with this id but an unrelated class throws ClassCastException rather
      // than breaking out.
      VDBSpinnerView spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = R.id.supplier_comment_label;
      VdbTextWidget supplierCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (supplierCommentLabel == null) {
        break missingId;
      }

      id = R.id.supplier_comment_value;
      VdbTextWidget supplierCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (supplierCommentValue == null) {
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

      // vendorLocationLayout is a plain RelativeLayout, so only its presence and that type are
      // checked.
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

      // Reached only when all fourteen lookups succeeded. The cast means a layout whose top view
      // is not a LinearLayout fails here with ClassCastException.
      return new JewelryInfoContainerV1Binding((LinearLayout) rootView, spinnerLocation,
          supplierCommentLabel, supplierCommentValue, vendorAddress, vendorCity, vendorCountry,
          vendorEmail, vendorLocation, vendorLocationLayout, vendorMobilePhone, vendorName,
          vendorPhone, vendorState, vendorZip);
    }
    // Turns the numeric id back into its full resource name. For example, if vendor_zip is absent
    // after the other thirteen are found, the message ends in a name of the form
    // package:id/vendor_zip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object. Only the first missing view
    // in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
