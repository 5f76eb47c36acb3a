/*
 * Binds nine child widgets of a card layout, all text or info widgets, to public final fields held
 * beside a LinearLayout root. inflate creates the view tree, attaches it if asked, and passes it
 * to bind. bind finds each widget by id and builds the binding only when none is missing;
 * otherwise it throws a NullPointerException with the missing id's resource name.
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

public final class BmhToCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget companyName;

  @NonNull
  public final VdbTextWidget fromToTitle;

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
   * Only bind calls this, after each of the nine lookups has returned a non-null widget.
   */
  private BmhToCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget companyName, @NonNull VdbTextWidget fromToTitle,
      @NonNull VdbTextWidget vendorContactName, @NonNull VdbTextWidget vendorEmail,
      @NonNull VdbTextWidget vendorLocation, @NonNull InfoWidget vendorMobilePhone,
      @NonNull VdbTextWidget vendorName, @NonNull InfoWidget vendorOfficePhone,
      @NonNull VdbTextWidget vendorWebsite) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.fromToTitle = fromToTitle;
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
  public static BmhToCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout params from a container, and the
    // caller has to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmhToCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens through addView, so the returned root
    // is the inflated layout rather than parent. Passing attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bmh_to_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmhToCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Ids are tried from company_name to vendor_website. When a lookup returns null, the labelled
    // break skips the return and leaves id on that view. For instance, if vendor_mobile_phone is
    // missing, the five earlier lookups succeed and the error names vendor_mobile_phone.
    missingId: {
      id = R.id.company_name;
      // The generic lookup is cast to the field's type at this assignment, so a view with a
      // matching id but a different class fails with ClassCastException.
      VdbTextWidget companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.from_to_title;
      VdbTextWidget fromToTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromToTitle == null) {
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

      // This cast passes only if rootView is a LinearLayout, which is the type getRoot returns.
      return new BmhToCardLayoutBinding((LinearLayout) rootView, companyName, fromToTitle,
          vendorContactName, vendorEmail, vendorLocation, vendorMobilePhone, vendorName,
          vendorOfficePhone, vendorWebsite);
    }
    // getResourceName converts the numeric id left by the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
