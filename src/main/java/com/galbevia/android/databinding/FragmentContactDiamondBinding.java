/*
 * Binds the contact-diamond layout, whose RelativeLayout root holds contact info widgets, call and
 * email layouts, four input fields, a submit button and an included vendor information layout.
 * Both inflate overloads funnel into bind, which looks up each required child by id in a fixed
 * order and stops at the first one that is absent. The included layout is not kept as a bare view
 * but wrapped by VendorInformationContainerBinding.bind, so its own children are reached through
 * the vendorInfoContainer field. Once every lookup succeeds, the private constructor stores all
 * references, and callers only read the public final fields afterwards.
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
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbInputField;

public final class FragmentContactDiamondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final InfoWidget emailWidget;

  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final VdbCustomInfoLayout headerInfo;

  @NonNull
  public final VdbCustomLinearLayout headerInfoContainer;

  @NonNull
  public final VdbInputField inputFieldAskQuestion;

  @NonNull
  public final VdbInputField inputFieldEmail;

  @NonNull
  public final VdbInputField inputFieldName;

  @NonNull
  public final VdbInputField inputFieldPhoneNumber;

  @NonNull
  public final VdbButtonWidget mobileCallButton;

  @NonNull
  public final InfoWidget mobileNumberWidget;

  @NonNull
  public final LinearLayout officeCallLayout;

  @NonNull
  public final InfoWidget officeNumberWidget;

  @NonNull
  public final LinearLayout phoneCallLayout;

  @NonNull
  public final VdbButtonWidget submitQuestion;

  /**
   * Holds a nested binding rather than a View, built from the view found under
   * vendor_info_container; its root and children are reached through that binding's own members.
   */
  @NonNull
  public final VendorInformationContainerBinding vendorInfoContainer;

  /**
   * Private, so every instance comes from bind with all sixteen child references found non-null.
   */
  private FragmentContactDiamondBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emailLayout, @NonNull InfoWidget emailWidget,
      @NonNull LinearLayout fieldsLayout, @NonNull VdbCustomInfoLayout headerInfo,
      @NonNull VdbCustomLinearLayout headerInfoContainer,
      @NonNull VdbInputField inputFieldAskQuestion, @NonNull VdbInputField inputFieldEmail,
      @NonNull VdbInputField inputFieldName, @NonNull VdbInputField inputFieldPhoneNumber,
      @NonNull VdbButtonWidget mobileCallButton, @NonNull InfoWidget mobileNumberWidget,
      @NonNull LinearLayout officeCallLayout, @NonNull InfoWidget officeNumberWidget,
      @NonNull LinearLayout phoneCallLayout, @NonNull VdbButtonWidget submitQuestion,
      @NonNull VendorInformationContainerBinding vendorInfoContainer) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailWidget = emailWidget;
    this.fieldsLayout = fieldsLayout;
    this.headerInfo = headerInfo;
    this.headerInfoContainer = headerInfoContainer;
    this.inputFieldAskQuestion = inputFieldAskQuestion;
    this.inputFieldEmail = inputFieldEmail;
    this.inputFieldName = inputFieldName;
    this.inputFieldPhoneNumber = inputFieldPhoneNumber;
    this.mobileCallButton = mobileCallButton;
    this.mobileNumberWidget = mobileNumberWidget;
    this.officeCallLayout = officeCallLayout;
    this.officeNumberWidget = officeNumberWidget;
    this.phoneCallLayout = phoneCallLayout;
    this.submitQuestion = submitQuestion;
    this.vendorInfoContainer = vendorInfoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through; parent only lends layout params during inflation,
    // and attaching, if asked, happens by hand after.
    View root = inflater.inflate(R.layout.fragment_contact_diamond, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactDiamondBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    // Lookups run in the order of the checks below, so only the first missing id is reported: if
    // both headerInfo and submit_question were absent, the message names headerInfo and the later
    // lookups never run.
    missingId: {
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.emailLayout);
      if (emailLayout == null) {
        id = R.id.emailLayout;
        break missingId;
      }

      InfoWidget emailWidget = ViewBindings.findChildViewById(rootView, R.id.emailWidget);
      if (emailWidget == null) {
        id = R.id.emailWidget;
        break missingId;
      }

      LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, R.id.fieldsLayout);
      if (fieldsLayout == null) {
        id = R.id.fieldsLayout;
        break missingId;
      }

      // headerInfo and headerInfoContainer are separate required views; a layout with only the
      // container still fails here.
      VdbCustomInfoLayout headerInfo = ViewBindings.findChildViewById(rootView, R.id.headerInfo);
      if (headerInfo == null) {
        id = R.id.headerInfo;
        break missingId;
      }

      VdbCustomLinearLayout headerInfoContainer = ViewBindings.findChildViewById(rootView, R.id.headerInfoContainer);
      if (headerInfoContainer == null) {
        id = R.id.headerInfoContainer;
        break missingId;
      }

      // The four input fields are looked up consecutively; their order here only affects which id
      // is reported when several are missing.
      VdbInputField inputFieldAskQuestion = ViewBindings.findChildViewById(rootView, R.id.input_field_ask_question);
      if (inputFieldAskQuestion == null) {
        id = R.id.input_field_ask_question;
        break missingId;
      }

      VdbInputField inputFieldEmail = ViewBindings.findChildViewById(rootView, R.id.input_field_email);
      if (inputFieldEmail == null) {
        id = R.id.input_field_email;
        break missingId;
      }

      VdbInputField inputFieldName = ViewBindings.findChildViewById(rootView, R.id.input_field_name);
      if (inputFieldName == null) {
        id = R.id.input_field_name;
        break missingId;
      }

      VdbInputField inputFieldPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.input_field_phone_number);
      if (inputFieldPhoneNumber == null) {
        id = R.id.input_field_phone_number;
        break missingId;
      }

      VdbButtonWidget mobileCallButton = ViewBindings.findChildViewById(rootView, R.id.mobile_call_button);
      if (mobileCallButton == null) {
        id = R.id.mobile_call_button;
        break missingId;
      }

      InfoWidget mobileNumberWidget = ViewBindings.findChildViewById(rootView, R.id.mobileNumberWidget);
      if (mobileNumberWidget == null) {
        id = R.id.mobileNumberWidget;
        break missingId;
      }

      LinearLayout officeCallLayout = ViewBindings.findChildViewById(rootView, R.id.officeCallLayout);
      if (officeCallLayout == null) {
        id = R.id.officeCallLayout;
        break missingId;
      }

      InfoWidget officeNumberWidget = ViewBindings.findChildViewById(rootView, R.id.officeNumberWidget);
      if (officeNumberWidget == null) {
        id = R.id.officeNumberWidget;
        break missingId;
      }

      LinearLayout phoneCallLayout = ViewBindings.findChildViewById(rootView, R.id.phoneCallLayout);
      if (phoneCallLayout == null) {
        id = R.id.phoneCallLayout;
        break missingId;
      }

      VdbButtonWidget submitQuestion = ViewBindings.findChildViewById(rootView, R.id.submit_question);
      if (submitQuestion == null) {
        id = R.id.submit_question;
        break missingId;
      }

      // Fetched as a plain View because it is only handed to the nested binding's bind, not stored
      // directly.
      View vendorInfoContainer = ViewBindings.findChildViewById(rootView, R.id.vendor_info_container);
      if (vendorInfoContainer == null) {
        id = R.id.vendor_info_container;
        break missingId;
      }
      // Wraps the included layout; the result, not the raw view, is what the constructor receives.
      VendorInformationContainerBinding binding_vendorInfoContainer = VendorInformationContainerBinding.bind(vendorInfoContainer);

      // The root is cast to RelativeLayout here, so binding a view of another type fails with
      // ClassCastException only after all lookups have passed.
      return new FragmentContactDiamondBinding((RelativeLayout) rootView, emailLayout, emailWidget,
          fieldsLayout, headerInfo, headerInfoContainer, inputFieldAskQuestion, inputFieldEmail,
          inputFieldName, inputFieldPhoneNumber, mobileCallButton, mobileNumberWidget,
          officeCallLayout, officeNumberWidget, phoneCallLayout, submitQuestion,
          binding_vendorInfoContainer);
    }
    // getResourceName yields the full package:type/entry name, e.g. one ending in
    // id/submit_question, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
