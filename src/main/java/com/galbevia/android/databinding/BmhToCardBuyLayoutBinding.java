/*
 * Looks up fourteen child widgets of an inflated card layout and holds them as public final fields
 * beside its LinearLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each widget by id in a fixed order and calls the private constructor only after that,
 * so an instance exists only when every widget was found. A missing widget stops binding with a
 * NullPointerException that carries the widget's resource name.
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
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BmhToCardBuyLayoutBinding implements ViewBinding {
  /**
   * This is the same object bind received, narrowed to LinearLayout by the cast in bind, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget companyName;

  @NonNull
  public final VdbCustomInfoLayout customParentView;

  @NonNull
  public final VdbTextWidget fromToTitle;

  @NonNull
  public final InfoWidget payWithin;

  @NonNull
  public final VdbCustomLinearLayout paymentParentView;

  @NonNull
  public final InfoWidget totalOfferPrice;

  @NonNull
  public final InfoWidget type;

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
   * The constructor is private, so bind is the only path to an instance, and every argument has
   * already been checked for null there.
   */
  private BmhToCardBuyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget companyName, @NonNull VdbCustomInfoLayout customParentView,
      @NonNull VdbTextWidget fromToTitle, @NonNull InfoWidget payWithin,
      @NonNull VdbCustomLinearLayout paymentParentView, @NonNull InfoWidget totalOfferPrice,
      @NonNull InfoWidget type, @NonNull VdbTextWidget vendorContactName,
      @NonNull VdbTextWidget vendorEmail, @NonNull VdbTextWidget vendorLocation,
      @NonNull InfoWidget vendorMobilePhone, @NonNull VdbTextWidget vendorName,
      @NonNull InfoWidget vendorOfficePhone, @NonNull VdbTextWidget vendorWebsite) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.customParentView = customParentView;
    this.fromToTitle = fromToTitle;
    this.payWithin = payWithin;
    this.paymentParentView = paymentParentView;
    this.totalOfferPrice = totalOfferPrice;
    this.type = type;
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
  public static BmhToCardBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmhToCardBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while keeping the view detached; attaching is done by hand below. When attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bmh_to_card_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a widget is missing, the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static BmhToCardBuyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of id name, and the first null ends the block. For
    // example, if both vendor_email and vendor_website are absent, only vendor_email is reported,
    // because it is checked first and the later lookups never run.
    missingId: {
      id = R.id.company_name;
      // findChildViewById is generic, so this assignment casts the result to the declared widget
      // type. A view with this id but a different class throws ClassCastException instead of the
      // missing-view error.
      VdbTextWidget companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.custom_parent_view;
      VdbCustomInfoLayout customParentView = ViewBindings.findChildViewById(rootView, id);
      if (customParentView == null) {
        break missingId;
      }

      id = R.id.from_to_title;
      VdbTextWidget fromToTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromToTitle == null) {
        break missingId;
      }

      id = R.id.pay_within;
      InfoWidget payWithin = ViewBindings.findChildViewById(rootView, id);
      if (payWithin == null) {
        break missingId;
      }

      id = R.id.payment_parent_view;
      VdbCustomLinearLayout paymentParentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentParentView == null) {
        break missingId;
      }

      id = R.id.total_offer_price;
      InfoWidget totalOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalOfferPrice == null) {
        break missingId;
      }

      id = R.id.type;
      InfoWidget type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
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

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout, even though every child was found.
      return new BmhToCardBuyLayoutBinding((LinearLayout) rootView, companyName, customParentView,
          fromToTitle, payWithin, paymentParentView, totalOfferPrice, type, vendorContactName,
          vendorEmail, vendorLocation, vendorMobilePhone, vendorName, vendorOfficePhone,
          vendorWebsite);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view. getResourceName turns the numeric id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
