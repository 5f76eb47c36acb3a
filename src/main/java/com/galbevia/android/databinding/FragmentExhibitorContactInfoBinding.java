/*
 * Binds the exhibitor contact info layout: a LinearLayout root with a button, a separator, a
 * RelativeLayout container and seven InfoWidget rows. inflate produces the tree and calls bind,
 * which resolves each view by id in declaration order and passes them to the private constructor.
 * Any missing id aborts with a NullPointerException naming the first absent view, so a returned
 * binding always has every field set. The vendor_address, vendor_email and vendor_phone ids are
 * also looked up by FragmentDiamondInfoListBinding, so both bindings depend on those shared
 * resource ids.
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

public final class FragmentExhibitorContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget buttonChangeLocation;

  /**
   * Typed as plain View, so any view class under separator is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final InfoWidget vendorAddress;

  @NonNull
  public final InfoWidget vendorEmail;

  @NonNull
  public final InfoWidget vendorLocation;

  /**
   * RelativeLayout container under vendor_location_layout; its id is separate from
   * vendor_location, and bind requires both.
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
  public final InfoWidget website;

  /**
   * Seven InfoWidget parameters share one type, so the argument order in bind must follow this
   * list; a swap would compile and bind the wrong rows.
   */
  private FragmentExhibitorContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget buttonChangeLocation, @NonNull View separator,
      @NonNull InfoWidget vendorAddress, @NonNull InfoWidget vendorEmail,
      @NonNull InfoWidget vendorLocation, @NonNull RelativeLayout vendorLocationLayout,
      @NonNull InfoWidget vendorMobilePhone, @NonNull InfoWidget vendorName,
      @NonNull InfoWidget vendorPhone, @NonNull InfoWidget website) {
    this.rootView = rootView;
    this.buttonChangeLocation = buttonChangeLocation;
    this.separator = separator;
    this.vendorAddress = vendorAddress;
    this.vendorEmail = vendorEmail;
    this.vendorLocation = vendorLocation;
    this.vendorLocationLayout = vendorLocationLayout;
    this.vendorMobilePhone = vendorMobilePhone;
    this.vendorName = vendorName;
    this.vendorPhone = vendorPhone;
    this.website = website;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container builds the root's layout params, and the caller must attach the
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching is decided only by attachToParent below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_exhibitor_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitorContactInfoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.button_change_location;
      VdbButtonWidget buttonChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeLocation == null) {
        break missingId;
      }

      id = R.id.separator;
      // Declared as View, the widest type, so this assignment cannot throw ClassCastException.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vendor_address;
      InfoWidget vendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (vendorAddress == null) {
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

      id = R.id.website;
      InfoWidget website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the root must be a LinearLayout
      // for the cast.
      return new FragmentExhibitorContactInfoBinding((LinearLayout) rootView, buttonChangeLocation,
          separator, vendorAddress, vendorEmail, vendorLocation, vendorLocationLayout,
          vendorMobilePhone, vendorName, vendorPhone, website);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with both vendor_name and website absent, only vendor_name is reported, because
    // it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
