/*
 * Wraps the signup screen's layout so code can reach each widget through a typed final field
 * instead of repeated id lookups. Callers start at one of the two inflate methods, which build the
 * view tree from R.layout.activity_custom_signup and pass its root to bind, or they call bind
 * directly on a tree they already have. bind looks up every id in a fixed order. It then either
 * passes all the found views to the private constructor or throws, naming the first id it could
 * not find. getRoot afterwards returns the RelativeLayout the tree was bound from.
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

/**
 * Instances come only from bind, because the constructor is private. Each public field is set once
 * there, and since bind rejects any null lookup, none of them is ever null.
 */
public final class ActivityCustomSignupBinding implements ViewBinding {
  /**
   * The root the tree was bound from, exposed only through getRoot. bind casts it to
   * RelativeLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most fields are VdbDataInput. A field's declared type must match the class used in the layout
   * under that id; changing one means changing the field, the constructor parameter and the local
   * in bind together.
   */
  @NonNull
  public final VdbDataInput buyingGroup;

  @NonNull
  public final VdbDataInput countryCode1;

  @NonNull
  public final VdbTextWidget emailCanBeUsed;

  @NonNull
  public final VdbDataInput formBusinessType;

  @NonNull
  public final VdbDataInput formCity;

  /**
   * Layout containers get fields just like the inputs, so code can act on a whole group (for
   * example its visibility) as well as on single inputs.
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
  public final VdbTextWidget formCreatePasswordLabel;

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

  @NonNull
  public final VdbButtonWidget signUp;

  @NonNull
  public final ScrollView signUpScroll;

  @NonNull
  public final VdbTextWidget statusErrorBar;

  @NonNull
  public final VdbButtonWidget subscribeNewsletterCheckbox;

  /**
   * Takes one argument per field, in the same order as the fields and as the lookups in bind,
   * which is its only caller. Adding a view means adding a field, a parameter, an assignment here
   * and a lookup there, all kept in step.
   */
  private ActivityCustomSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbDataInput buyingGroup, @NonNull VdbDataInput countryCode1,
      @NonNull VdbTextWidget emailCanBeUsed, @NonNull VdbDataInput formBusinessType,
      @NonNull VdbDataInput formCity, @NonNull LinearLayout formCityStateContainer,
      @NonNull ImageButton formClose, @NonNull VdbDataInput formCompany,
      @NonNull VdbDataInput formCountry, @NonNull VdbTextWidget formCreatePasswordLabel,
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
    // Only plain assignments happen here and nothing is checked. The non-null guarantee of every
    // field rests entirely on the checks in bind.
    this.rootView = rootView;
    this.buyingGroup = buyingGroup;
    this.countryCode1 = countryCode1;
    this.emailCanBeUsed = emailCanBeUsed;
    this.formBusinessType = formBusinessType;
    this.formCity = formCity;
    this.formCityStateContainer = formCityStateContainer;
    this.formClose = formClose;
    this.formCompany = formCompany;
    this.formCountry = formCountry;
    this.formCreatePasswordLabel = formCreatePasswordLabel;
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
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete layout type
   * without casting. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is attached
   * nowhere. Where it goes is left to the caller.
   */
  @NonNull
  public static ActivityCustomSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. Otherwise LayoutInflater would
    // return the parent instead of the new tree, and bind needs the new tree's root. Passing
    // parent still lets the root take layout parameters that suit that parent.
    View root = inflater.inflate(R.layout.activity_custom_signup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. A failed lookup therefore throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Works on a tree built elsewhere as well as one from inflate. rootView must be a RelativeLayout
   * whose tree contains every id below, or the call throws.
   */
  @NonNull
  public static ActivityCustomSignupBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each step sets id first and breaks on null, so the first missing view in this order is the
    // one reported and later ids are never searched. Example: if form_city is absent, buying_group
    // through form_business_type are found and form_city returns null. id stays R.id.form_city,
    // and the message names form_city even if form_zip is also missing.
    missingId: {
      id = R.id.buying_group;
      // findChildViewById returns a generic type taken from the local's declared type. A view of
      // another class under this id therefore fails here with ClassCastException rather than
      // returning null.
      VdbDataInput buyingGroup = ViewBindings.findChildViewById(rootView, id);
      if (buyingGroup == null) {
        break missingId;
      }

      id = R.id.country_code_1;
      VdbDataInput countryCode1 = ViewBindings.findChildViewById(rootView, id);
      if (countryCode1 == null) {
        break missingId;
      }

      id = R.id.email_can_be_used;
      VdbTextWidget emailCanBeUsed = ViewBindings.findChildViewById(rootView, id);
      if (emailCanBeUsed == null) {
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
      // Containers are looked up and null-checked like the inputs. Removing or renaming a
      // container id in the layout makes bind throw even when every other id is present.
      LinearLayout formCityStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (formCityStateContainer == null) {
        break missingId;
      }

      id = R.id.form_close;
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

      id = R.id.form_create_password_label;
      VdbTextWidget formCreatePasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (formCreatePasswordLabel == null) {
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

      // Only this lookup and the root itself are RelativeLayouts. The root is never looked up by
      // id, only cast at the end.
      id = R.id.layout_title;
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

      // Last of the 45 lookups. Falling past this check means every required view was found.
      id = R.id.subscribe_newsletter_checkbox;
      VdbButtonWidget subscribeNewsletterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNewsletterCheckbox == null) {
        break missingId;
      }

      // Reached only when all 45 lookups succeeded. The cast to RelativeLayout is the one check on
      // the root's own type, and it runs after every child lookup.
      return new ActivityCustomSignupBinding((RelativeLayout) rootView, buyingGroup, countryCode1,
          emailCanBeUsed, formBusinessType, formCity, formCityStateContainer, formClose,
          formCompany, formCountry, formCreatePasswordLabel, formEmail, formFirstName,
          formFirstPhoneContainer, formFromCompany, formHowDid, formLastName, formPassword,
          formPasswordHint, formPhone1, formPhone2, formPhoneType1, formPhoneType2,
          formRegisterTitle, formRetypeEmail, formRetypePassword, formRetypeUsername,
          formSecondPhoneContainer, formState, formStreet, formTitle, formUsername,
          formUsernameTitle, formWebsite, formZip, layoutTitle, logoSignup, newsletterLayout,
          newsletterTextwidget, postalCountryContainer, separator1, separator2, signUp, signUpScroll,
          statusErrorBar, subscribeNewsletterCheckbox);
    }
    // Runs only after a break, since a full pass returns inside the block. The resource name turns
    // the integer id into a readable one, such as com.galbevia.android:id/form_email, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view the tree lacks is reported as NullPointerException. It also propagates out
    // of both inflate methods, so every entry point fails the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
