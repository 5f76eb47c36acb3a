/*
 * Binds the signup screen's inflated layout to typed references, so callers reach each form input,
 * container, button and text widget through a final field instead of repeated id lookups. Either
 * inflate method builds the view tree from activity_signup and hands its root to bind. bind looks
 * up forty-four child views by id in a fixed order and passes them, with the root cast to
 * RelativeLayout, to the private constructor. The binding keeps no other state, and each field is
 * set once and never reassigned. If a view is absent, binding stops with a NullPointerException
 * that names the first missing id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbDataInput;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts it to
   * RelativeLayout, so a layout whose top element is any other view class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is filled by bind from the view whose id is the field name in
   * snake case, e.g. buying_group for buyingGroup. Its declared type must match the class the
   * layout uses for that id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VdbDataInput buyingGroup;

  @NonNull
  public final VdbDataInput countryCode1;

  @NonNull
  public final VdbDataInput countryCode2;

  @NonNull
  public final VdbDataInput formBusinessType;

  @NonNull
  public final VdbDataInput formCity;

  /**
   * Container fields such as this LinearLayout are required just like the inputs, so a layout
   * without this id aborts binding as well.
   */
  @NonNull
  public final LinearLayout formCityStateContainer;

  @NonNull
  public final ImageButton formClose;

  @NonNull
  public final VdbDataInput formCompany;

  @NonNull
  public final VdbDataInput formCountry;

  @NonNull
  public final VdbDataInput formEmail;

  @NonNull
  public final VdbDataInput formFirstName;

  @NonNull
  public final LinearLayout formFirstPhoneContainer;

  @NonNull
  public final VdbDataInput formFromCompany;

  @NonNull
  public final VdbDataInput formHowDid;

  @NonNull
  public final VdbDataInput formLastName;

  @NonNull
  public final VdbDataInput formPassword;

  /**
   * Bound with the VdbTextWidget type, not VdbDataInput. Changing the class in the layout means
   * changing this field, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final VdbTextWidget formPasswordHint;

  @NonNull
  public final VdbDataInput formPhone1;

  @NonNull
  public final VdbDataInput formPhone2;

  @NonNull
  public final VdbDataInput formPhoneType1;

  @NonNull
  public final VdbDataInput formPhoneType2;

  @NonNull
  public final VdbTextWidget formRegisterTitle;

  @NonNull
  public final VdbDataInput formRetypeEmail;

  @NonNull
  public final VdbDataInput formRetypePassword;

  /**
   * A separate input from formUsername. Nothing in this class compares the two values; that is
   * left to the code using the binding.
   */
  @NonNull
  public final VdbDataInput formRetypeUsername;

  @NonNull
  public final LinearLayout formSecondPhoneContainer;

  @NonNull
  public final VdbDataInput formState;

  @NonNull
  public final VdbDataInput formStreet;

  @NonNull
  public final VdbDataInput formTitle;

  @NonNull
  public final VdbDataInput formUsername;

  @NonNull
  public final VdbTextWidget formUsernameTitle;

  @NonNull
  public final VdbDataInput formWebsite;

  @NonNull
  public final VdbDataInput formZip;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView logoSignup;

  @NonNull
  public final LinearLayout newsletterLayout;

  @NonNull
  public final VdbTextWidget newsletterTextwidget;

  @NonNull
  public final LinearLayout postalCountryContainer;

  @NonNull
  public final ImageView separator1;

  @NonNull
  public final ImageView separator2;

  /**
   * signUp and subscribeNewsletterCheckbox are both typed VdbButtonWidget, so the layout must
   * declare both ids with that class or a subclass of it.
   */
  @NonNull
  public final VdbButtonWidget signUp;

  @NonNull
  public final ScrollView signUpScroll;

  @NonNull
  public final VdbTextWidget statusErrorBar;

  @NonNull
  public final VdbButtonWidget subscribeNewsletterCheckbox;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Parameters follow the field order, so adding a view means adding it here, in the
   * assignments below and in the constructor call at the end of bind.
   */
  private ActivitySignupBinding(@NonNull RelativeLayout rootView, @NonNull VdbDataInput buyingGroup,
      @NonNull VdbDataInput countryCode1, @NonNull VdbDataInput countryCode2,
      @NonNull VdbDataInput formBusinessType, @NonNull VdbDataInput formCity,
      @NonNull LinearLayout formCityStateContainer, @NonNull ImageButton formClose,
      @NonNull VdbDataInput formCompany, @NonNull VdbDataInput formCountry,
      @NonNull VdbDataInput formEmail, @NonNull VdbDataInput formFirstName,
      @NonNull LinearLayout formFirstPhoneContainer, @NonNull VdbDataInput formFromCompany,
      @NonNull VdbDataInput formHowDid, @NonNull VdbDataInput formLastName,
      @NonNull VdbDataInput formPassword, @NonNull VdbTextWidget formPasswordHint,
      @NonNull VdbDataInput formPhone1, @NonNull VdbDataInput formPhone2,
      @NonNull VdbDataInput formPhoneType1, @NonNull VdbDataInput formPhoneType2,
      @NonNull VdbTextWidget formRegisterTitle, @NonNull VdbDataInput formRetypeEmail,
      @NonNull VdbDataInput formRetypePassword, @NonNull VdbDataInput formRetypeUsername,
      @NonNull LinearLayout formSecondPhoneContainer, @NonNull VdbDataInput formState,
      @NonNull VdbDataInput formStreet, @NonNull VdbDataInput formTitle,
      @NonNull VdbDataInput formUsername, @NonNull VdbTextWidget formUsernameTitle,
      @NonNull VdbDataInput formWebsite, @NonNull VdbDataInput formZip,
      @NonNull RelativeLayout layoutTitle, @NonNull ImageView logoSignup,
      @NonNull LinearLayout newsletterLayout, @NonNull VdbTextWidget newsletterTextwidget,
      @NonNull LinearLayout postalCountryContainer, @NonNull ImageView separator1,
      @NonNull ImageView separator2, @NonNull VdbButtonWidget signUp,
      @NonNull ScrollView signUpScroll, @NonNull VdbTextWidget statusErrorBar,
      @NonNull VdbButtonWidget subscribeNewsletterCheckbox) {
    this.rootView = rootView;
    this.buyingGroup = buyingGroup;
    this.countryCode1 = countryCode1;
    this.countryCode2 = countryCode2;
    this.formBusinessType = formBusinessType;
    this.formCity = formCity;
    this.formCityStateContainer = formCityStateContainer;
    this.formClose = formClose;
    this.formCompany = formCompany;
    this.formCountry = formCountry;
    this.formEmail = formEmail;
    this.formFirstName = formFirstName;
    this.formFirstPhoneContainer = formFirstPhoneContainer;
    this.formFromCompany = formFromCompany;
    this.formHowDid = formHowDid;
    this.formLastName = formLastName;
    this.formPassword = formPassword;
    this.formPasswordHint = formPasswordHint;
    this.formPhone1 = formPhone1;
    this.formPhone2 = formPhone2;
    this.formPhoneType1 = formPhoneType1;
    this.formPhoneType2 = formPhoneType2;
    this.formRegisterTitle = formRegisterTitle;
    this.formRetypeEmail = formRetypeEmail;
    this.formRetypePassword = formRetypePassword;
    this.formRetypeUsername = formRetypeUsername;
    this.formSecondPhoneContainer = formSecondPhoneContainer;
    this.formState = formState;
    this.formStreet = formStreet;
    this.formTitle = formTitle;
    this.formUsername = formUsername;
    this.formUsernameTitle = formUsernameTitle;
    this.formWebsite = formWebsite;
    this.formZip = formZip;
    this.layoutTitle = layoutTitle;
    this.logoSignup = logoSignup;
    this.newsletterLayout = newsletterLayout;
    this.newsletterTextwidget = newsletterTextwidget;
    this.postalCountryContainer = postalCountryContainer;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.signUp = signUp;
    this.signUpScroll = signUpScroll;
    this.statusErrorBar = statusErrorBar;
    this.subscribeNewsletterCheckbox = subscribeNewsletterCheckbox;
  }

  /**
   * Implements ViewBinding with a RelativeLayout return type, so callers get the root without a
   * cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Version with no parent: the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_signup and binds it in one step. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With false the inflater returns the layout's own root,
    // which bind needs, while true would return parent instead. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Finds each required view under rootView with ViewBindings.findChildViewById, which returns
   * null when none of the views under rootView has the id. The binding is built only if all
   * forty-four are present. Each step stores its id before searching, so on a miss id still holds
   * the failed id for the error below. Lookups stop at the first miss: with form_city and form_zip
   * both absent, only form_city is reported.
   */
  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block gives every miss one shared exit to the error code. The only normal way out
    // is the return inside, so code after the block runs only when a view was absent.
    missingId: {
      id = R.id.buying_group;
      // The generic lookup casts to the local's declared type. A view of another class under this
      // id therefore throws ClassCastException here, not the missing-view error.
      VdbDataInput buyingGroup = ViewBindings.findChildViewById(rootView, id);
      if (buyingGroup == null) {
        break missingId;
      }

      id = R.id.country_code_1;
      VdbDataInput countryCode1 = ViewBindings.findChildViewById(rootView, id);
      if (countryCode1 == null) {
        break missingId;
      }

      id = R.id.country_code_2;
      VdbDataInput countryCode2 = ViewBindings.findChildViewById(rootView, id);
      if (countryCode2 == null) {
        break missingId;
      }

      id = R.id.form_business_type;
      VdbDataInput formBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (formBusinessType == null) {
        break missingId;
      }

      id = R.id.form_city;
      VdbDataInput formCity = ViewBindings.findChildViewById(rootView, id);
      if (formCity == null) {
        break missingId;
      }

      id = R.id.form_city_state_container;
      LinearLayout formCityStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (formCityStateContainer == null) {
        break missingId;
      }

      id = R.id.form_close;
      // A subclass of ImageButton in the layout passes this cast; any other class does not.
      ImageButton formClose = ViewBindings.findChildViewById(rootView, id);
      if (formClose == null) {
        break missingId;
      }

      id = R.id.form_company;
      VdbDataInput formCompany = ViewBindings.findChildViewById(rootView, id);
      if (formCompany == null) {
        break missingId;
      }

      id = R.id.form_country;
      VdbDataInput formCountry = ViewBindings.findChildViewById(rootView, id);
      if (formCountry == null) {
        break missingId;
      }

      id = R.id.form_email;
      VdbDataInput formEmail = ViewBindings.findChildViewById(rootView, id);
      if (formEmail == null) {
        break missingId;
      }

      id = R.id.form_first_name;
      VdbDataInput formFirstName = ViewBindings.findChildViewById(rootView, id);
      if (formFirstName == null) {
        break missingId;
      }

      id = R.id.form_first_phone_container;
      LinearLayout formFirstPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (formFirstPhoneContainer == null) {
        break missingId;
      }

      id = R.id.form_from_company;
      VdbDataInput formFromCompany = ViewBindings.findChildViewById(rootView, id);
      if (formFromCompany == null) {
        break missingId;
      }

      id = R.id.form_how_did;
      VdbDataInput formHowDid = ViewBindings.findChildViewById(rootView, id);
      if (formHowDid == null) {
        break missingId;
      }

      id = R.id.form_last_name;
      VdbDataInput formLastName = ViewBindings.findChildViewById(rootView, id);
      if (formLastName == null) {
        break missingId;
      }

      id = R.id.form_password;
      VdbDataInput formPassword = ViewBindings.findChildViewById(rootView, id);
      if (formPassword == null) {
        break missingId;
      }

      id = R.id.form_password_hint;
      VdbTextWidget formPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (formPasswordHint == null) {
        break missingId;
      }

      id = R.id.form_phone_1;
      VdbDataInput formPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (formPhone1 == null) {
        break missingId;
      }

      id = R.id.form_phone_2;
      VdbDataInput formPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (formPhone2 == null) {
        break missingId;
      }

      id = R.id.form_phone_type_1;
      VdbDataInput formPhoneType1 = ViewBindings.findChildViewById(rootView, id);
      if (formPhoneType1 == null) {
        break missingId;
      }

      id = R.id.form_phone_type_2;
      VdbDataInput formPhoneType2 = ViewBindings.findChildViewById(rootView, id);
      if (formPhoneType2 == null) {
        break missingId;
      }

      id = R.id.form_register_title;
      VdbTextWidget formRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (formRegisterTitle == null) {
        break missingId;
      }

      id = R.id.form_retype_email;
      VdbDataInput formRetypeEmail = ViewBindings.findChildViewById(rootView, id);
      if (formRetypeEmail == null) {
        break missingId;
      }

      id = R.id.form_retype_password;
      VdbDataInput formRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (formRetypePassword == null) {
        break missingId;
      }

      id = R.id.form_retype_username;
      VdbDataInput formRetypeUsername = ViewBindings.findChildViewById(rootView, id);
      if (formRetypeUsername == null) {
        break missingId;
      }

      id = R.id.form_second_phone_container;
      LinearLayout formSecondPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (formSecondPhoneContainer == null) {
        break missingId;
      }

      id = R.id.form_state;
      VdbDataInput formState = ViewBindings.findChildViewById(rootView, id);
      if (formState == null) {
        break missingId;
      }

      id = R.id.form_street;
      VdbDataInput formStreet = ViewBindings.findChildViewById(rootView, id);
      if (formStreet == null) {
        break missingId;
      }

      id = R.id.form_title;
      VdbDataInput formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.form_username;
      VdbDataInput formUsername = ViewBindings.findChildViewById(rootView, id);
      if (formUsername == null) {
        break missingId;
      }

      id = R.id.form_username_title;
      VdbTextWidget formUsernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (formUsernameTitle == null) {
        break missingId;
      }

      id = R.id.form_website;
      VdbDataInput formWebsite = ViewBindings.findChildViewById(rootView, id);
      if (formWebsite == null) {
        break missingId;
      }

      id = R.id.form_zip;
      VdbDataInput formZip = ViewBindings.findChildViewById(rootView, id);
      if (formZip == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // A nested RelativeLayout distinct from the root. Because the lookup searches below
      // rootView, this id must be on a descendant, not on the root itself.
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.logo_signup;
      ImageView logoSignup = ViewBindings.findChildViewById(rootView, id);
      if (logoSignup == null) {
        break missingId;
      }

      id = R.id.newsletter_layout;
      LinearLayout newsletterLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsletterLayout == null) {
        break missingId;
      }

      id = R.id.newsletter_textwidget;
      VdbTextWidget newsletterTextwidget = ViewBindings.findChildViewById(rootView, id);
      if (newsletterTextwidget == null) {
        break missingId;
      }

      id = R.id.postal_country_container;
      LinearLayout postalCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (postalCountryContainer == null) {
        break missingId;
      }

      id = R.id.separator1;
      ImageView separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      ImageView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.sign_up;
      VdbButtonWidget signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.sign_up_scroll;
      ScrollView signUpScroll = ViewBindings.findChildViewById(rootView, id);
      if (signUpScroll == null) {
        break missingId;
      }

      id = R.id.status_error_bar;
      VdbTextWidget statusErrorBar = ViewBindings.findChildViewById(rootView, id);
      if (statusErrorBar == null) {
        break missingId;
      }

      id = R.id.subscribe_newsletter_checkbox;
      VdbButtonWidget subscribeNewsletterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNewsletterCheckbox == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. Argument order must match the constructor
      // exactly: many neighbouring parameters share the VdbDataInput type, so a swap would still
      // compile but bind the wrong views.
      return new ActivitySignupBinding((RelativeLayout) rootView, buyingGroup, countryCode1,
          countryCode2, formBusinessType, formCity, formCityStateContainer, formClose, formCompany,
          formCountry, formEmail, formFirstName, formFirstPhoneContainer, formFromCompany,
          formHowDid, formLastName, formPassword, formPasswordHint, formPhone1, formPhone2,
          formPhoneType1, formPhoneType2, formRegisterTitle, formRetypeEmail, formRetypePassword,
          formRetypeUsername, formSecondPhoneContainer, formState, formStreet, formTitle,
          formUsername, formUsernameTitle, formWebsite, formZip, layoutTitle, logoSignup,
          newsletterLayout, newsletterTextwidget, postalCountryContainer, separator1, separator2,
          signUp, signUpScroll, statusErrorBar, subscribeNewsletterCheckbox);
    }
    // id is the first id that was not found. getResourceName formats it as package:type/entry, so
    // a missing form_close gives a name ending in id/form_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound object. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
