/*
 * Wires the sign-up screen's form widgets to fields of SignUpActivity and clears them again,
 * following the ButterKnife generated-binding pattern. A constructor looks up each view by id
 * under a root view, casts it to the field's widget type and stores it on the activity. unbind
 * later nulls those same fields and drops the activity reference. The binding is single-use: after
 * unbind has run, a second call fails.
 */
package com.galbevia.android;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbDataInput;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Implements Unbinder so a caller can release all bound views through that one interface method.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and nulled by unbind, which uses the null to
   * detect a repeated call.
   */
  private SignUpActivity target;

  /**
   * Binds against the activity's window decor view, so the activity's content must already contain
   * these ids or the required lookups below fail.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing under source or the view is not of the given class.
    target.separator1 = Utils.findRequiredViewAsType(source, R.id.separator1, "field 'separator1'", ImageView.class);
    target.separator2 = Utils.findRequiredViewAsType(source, R.id.separator2, "field 'separator2'", ImageView.class);
    target.formRegisterTitle = Utils.findRequiredViewAsType(source, R.id.form_register_title, "field 'formRegisterTitle'", VdbTextWidget.class);
    target.formClose = Utils.findRequiredViewAsType(source, R.id.form_close, "field 'formClose'", ImageButton.class);
    target.logoSignUP = Utils.findRequiredViewAsType(source, R.id.logo_signup, "field 'logoSignUP'", ImageView.class);
    // The form's text and selector inputs all share the VdbDataInput type, including phone types,
    // country code, buying group and business type.
    target.mFormFirstName = Utils.findRequiredViewAsType(source, R.id.form_first_name, "field 'mFormFirstName'", VdbDataInput.class);
    target.mFormLastName = Utils.findRequiredViewAsType(source, R.id.form_last_name, "field 'mFormLastName'", VdbDataInput.class);
    target.mFormCompany = Utils.findRequiredViewAsType(source, R.id.form_company, "field 'mFormCompany'", VdbDataInput.class);
    target.mFormFromCompany = Utils.findRequiredViewAsType(source, R.id.form_from_company, "field 'mFormFromCompany'", VdbDataInput.class);
    target.mFormTitle = Utils.findRequiredViewAsType(source, R.id.form_title, "field 'mFormTitle'", VdbDataInput.class);
    target.mFormEmail = Utils.findRequiredViewAsType(source, R.id.form_email, "field 'mFormEmail'", VdbDataInput.class);
    target.mRetypeEmail = Utils.findRequiredViewAsType(source, R.id.form_retype_email, "field 'mRetypeEmail'", VdbDataInput.class);
    target.mFormPrimaryPhone = Utils.findRequiredViewAsType(source, R.id.form_phone_1, "field 'mFormPrimaryPhone'", VdbDataInput.class);
    target.mFormPhoneType1 = Utils.findRequiredViewAsType(source, R.id.form_phone_type_1, "field 'mFormPhoneType1'", VdbDataInput.class);
    target.mCountryCodeType1 = Utils.findRequiredViewAsType(source, R.id.country_code_1, "field 'mCountryCodeType1'", VdbDataInput.class);
    target.mFormSecondaryPhone = Utils.findRequiredViewAsType(source, R.id.form_phone_2, "field 'mFormSecondaryPhone'", VdbDataInput.class);
    target.mFormPhoneType2 = Utils.findRequiredViewAsType(source, R.id.form_phone_type_2, "field 'mFormPhoneType2'", VdbDataInput.class);
    target.mFormStreet = Utils.findRequiredViewAsType(source, R.id.form_street, "field 'mFormStreet'", VdbDataInput.class);
    target.mFormCity = Utils.findRequiredViewAsType(source, R.id.form_city, "field 'mFormCity'", VdbDataInput.class);
    target.mFormState = Utils.findRequiredViewAsType(source, R.id.form_state, "field 'mFormState'", VdbDataInput.class);
    target.mFormCountry = Utils.findRequiredViewAsType(source, R.id.form_country, "field 'mFormCountry'", VdbDataInput.class);
    target.mFormWebSite = Utils.findRequiredViewAsType(source, R.id.form_website, "field 'mFormWebSite'", VdbDataInput.class);
    target.mFormAboutUs = Utils.findRequiredViewAsType(source, R.id.form_how_did, "field 'mFormAboutUs'", VdbDataInput.class);
    target.mFormUserName = Utils.findRequiredViewAsType(source, R.id.form_username, "field 'mFormUserName'", VdbDataInput.class);
    target.mFormRetypeUserName = Utils.findRequiredViewAsType(source, R.id.form_retype_username, "field 'mFormRetypeUserName'", VdbDataInput.class);
    target.mFormZip = Utils.findRequiredViewAsType(source, R.id.form_zip, "field 'mFormZip'", VdbDataInput.class);
    target.mFormPass = Utils.findRequiredViewAsType(source, R.id.form_password, "field 'mFormPass'", VdbDataInput.class);
    target.mFormRetypePass = Utils.findRequiredViewAsType(source, R.id.form_retype_password, "field 'mFormRetypePass'", VdbDataInput.class);
    target.mBuyingGroup = Utils.findRequiredViewAsType(source, R.id.buying_group, "field 'mBuyingGroup'", VdbDataInput.class);
    target.mBusinessType = Utils.findRequiredViewAsType(source, R.id.form_business_type, "field 'mBusinessType'", VdbDataInput.class);
    // The newsletter opt-in control is bound as a VdbButtonWidget.
    target.mSubscribeNewsletterCheckbox = Utils.findRequiredViewAsType(source, R.id.subscribe_newsletter_checkbox, "field 'mSubscribeNewsletterCheckbox'", VdbButtonWidget.class);
    target.mNewsletterTextView = Utils.findRequiredViewAsType(source, R.id.newsletter_textwidget, "field 'mNewsletterTextView'", VdbTextWidget.class);
    // findRequiredView skips the cast, so newsletterLayout may be any View subclass in the layout.
    target.newsletterLayout = Utils.findRequiredView(source, R.id.newsletter_layout, "field 'newsletterLayout'");
    target.mFormUsernameTitle = Utils.findRequiredViewAsType(source, R.id.form_username_title, "field 'mFormUsernameTitle'", VdbTextWidget.class);
    target.mFormPasswordHint = Utils.findRequiredViewAsType(source, R.id.form_password_hint, "field 'mFormPasswordHint'", VdbTextWidget.class);
  }

  /**
   * Reverses the constructor: every field it assigned is set back to null, so the activity no
   * longer holds these views.
   */
  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A repeated unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the nulling below goes through the local
    // copy.
    this.target = null;

    target.separator1 = null;
    target.separator2 = null;
    target.formRegisterTitle = null;
    target.formClose = null;
    target.logoSignUP = null;
    target.mFormFirstName = null;
    target.mFormLastName = null;
    target.mFormCompany = null;
    target.mFormFromCompany = null;
    target.mFormTitle = null;
    target.mFormEmail = null;
    target.mRetypeEmail = null;
    target.mFormPrimaryPhone = null;
    target.mFormPhoneType1 = null;
    target.mCountryCodeType1 = null;
    target.mFormSecondaryPhone = null;
    target.mFormPhoneType2 = null;
    target.mFormStreet = null;
    target.mFormCity = null;
    target.mFormState = null;
    target.mFormCountry = null;
    target.mFormWebSite = null;
    target.mFormAboutUs = null;
    target.mFormUserName = null;
    target.mFormRetypeUserName = null;
    target.mFormZip = null;
    target.mFormPass = null;
    target.mFormRetypePass = null;
    target.mBuyingGroup = null;
    target.mBusinessType = null;
    target.mSubscribeNewsletterCheckbox = null;
    target.mNewsletterTextView = null;
    target.newsletterLayout = null;
    target.mFormUsernameTitle = null;
    target.mFormPasswordHint = null;
  }
}
