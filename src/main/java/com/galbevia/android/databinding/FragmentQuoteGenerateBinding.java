/*
 * Gives typed access to twenty-three widgets of the quote-generation layout under its LinearLayout
 * root: input fields, text labels, two button widgets, share rows, a nested ScrollView, a collapse
 * menu and a companion layout. Either inflate overload builds the tree and passes it to bind,
 * which resolves every id in field order and calls the private constructor only when all are
 * found. Because bind is the constructor's only caller, every public field of a returned instance
 * holds a view. The fields are final, so a binding never points at a different tree.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbDataInput;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentQuoteGenerateBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * The only VdbDataInput in this binding; the phone number itself sits in phoneNumberInputField,
   * a separate VdbInputField.
   */
  @NonNull
  public final VdbDataInput countryCode;

  /**
   * A ScrollView found below the LinearLayout root, not the root itself, so getRoot never returns
   * it.
   */
  @NonNull
  public final ScrollView customScrollView;

  @NonNull
  public final VdbInputField discountInputField;

  @NonNull
  public final VdbInputField inputFieldQuoteComments;

  @NonNull
  public final LinearLayout linearShareEmail;

  @NonNull
  public final LinearLayout linearShareWhatsapp;

  @NonNull
  public final VdbTextWidget paymentTermsTitle;

  @NonNull
  public final VdbInputField phoneNumberInputField;

  /**
   * quoteInfoCollapsableView and quoteInfoMenu are resolved independently; the binding holds both
   * references, and any link between the menu and this layout is made by the code using the
   * binding.
   */
  @NonNull
  public final LinearLayout quoteInfoCollapsableView;

  @NonNull
  public final VdbCollapseMenu quoteInfoMenu;

  @NonNull
  public final VdbButtonWidget radioEmailOption;

  @NonNull
  public final VdbButtonWidget radioWhatsappOption;

  @NonNull
  public final VdbInputField recipientEmailInputField;

  @NonNull
  public final VdbInputField recipientNameInputField;

  @NonNull
  public final VdbTextWidget textEmailShare;

  @NonNull
  public final VdbTextWidget textWhatsappShare;

  @NonNull
  public final VdbInputField totalPriceInputField;

  @NonNull
  public final VdbTextWidget txtDiscountLabel;

  @NonNull
  public final VdbTextWidget txtPhoneNumberLabel;

  @NonNull
  public final VdbTextWidget txtRecipientEmail;

  @NonNull
  public final VdbTextWidget txtRecipientName;

  @NonNull
  public final VdbTextWidget txtTotalPriceLabel;

  /**
   * Arguments come in the same order as bind's lookups. Several share a type, such as eight
   * VdbTextWidget and six VdbInputField parameters, so swapping two still compiles but binds the
   * wrong widget to a field.
   */
  private FragmentQuoteGenerateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull VdbDataInput countryCode,
      @NonNull ScrollView customScrollView, @NonNull VdbInputField discountInputField,
      @NonNull VdbInputField inputFieldQuoteComments, @NonNull LinearLayout linearShareEmail,
      @NonNull LinearLayout linearShareWhatsapp, @NonNull VdbTextWidget paymentTermsTitle,
      @NonNull VdbInputField phoneNumberInputField,
      @NonNull LinearLayout quoteInfoCollapsableView, @NonNull VdbCollapseMenu quoteInfoMenu,
      @NonNull VdbButtonWidget radioEmailOption, @NonNull VdbButtonWidget radioWhatsappOption,
      @NonNull VdbInputField recipientEmailInputField,
      @NonNull VdbInputField recipientNameInputField, @NonNull VdbTextWidget textEmailShare,
      @NonNull VdbTextWidget textWhatsappShare, @NonNull VdbInputField totalPriceInputField,
      @NonNull VdbTextWidget txtDiscountLabel, @NonNull VdbTextWidget txtPhoneNumberLabel,
      @NonNull VdbTextWidget txtRecipientEmail, @NonNull VdbTextWidget txtRecipientName,
      @NonNull VdbTextWidget txtTotalPriceLabel) {
    // Each assignment stores the view handed in by bind with no check here, since bind already
    // rejected nulls.
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.countryCode = countryCode;
    this.customScrollView = customScrollView;
    this.discountInputField = discountInputField;
    this.inputFieldQuoteComments = inputFieldQuoteComments;
    this.linearShareEmail = linearShareEmail;
    this.linearShareWhatsapp = linearShareWhatsapp;
    this.paymentTermsTitle = paymentTermsTitle;
    this.phoneNumberInputField = phoneNumberInputField;
    this.quoteInfoCollapsableView = quoteInfoCollapsableView;
    this.quoteInfoMenu = quoteInfoMenu;
    this.radioEmailOption = radioEmailOption;
    this.radioWhatsappOption = radioWhatsappOption;
    this.recipientEmailInputField = recipientEmailInputField;
    this.recipientNameInputField = recipientNameInputField;
    this.textEmailShare = textEmailShare;
    this.textWhatsappShare = textWhatsappShare;
    this.totalPriceInputField = totalPriceInputField;
    this.txtDiscountLabel = txtDiscountLabel;
    this.txtPhoneNumberLabel = txtPhoneNumberLabel;
    this.txtRecipientEmail = txtRecipientEmail;
    this.txtRecipientName = txtRecipientName;
    this.txtTotalPriceLabel = txtTotalPriceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its concrete LinearLayout type, narrowing ViewBinding's View return
    // type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentQuoteGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, never
    // parent; parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_quote_generate, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteGenerateBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing id survives the break and can be named in the
    // exception.
    int id;
    // Every null lookup leaves the block early, skipping the constructor. Checks follow field
    // order, so with both country_code and phone_number_input_field missing, the message names
    // country_code and the later ids are never looked up.
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.country_code;
      // The generic lookup casts to the declared type at this assignment; if country_code were on
      // a view that is not a VdbDataInput, this throws ClassCastException rather than reaching the
      // missing-id path.
      VdbDataInput countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.custom_scroll_view;
      ScrollView customScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customScrollView == null) {
        break missingId;
      }

      id = R.id.discount_input_field;
      VdbInputField discountInputField = ViewBindings.findChildViewById(rootView, id);
      if (discountInputField == null) {
        break missingId;
      }

      id = R.id.input_field_quote_comments;
      VdbInputField inputFieldQuoteComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldQuoteComments == null) {
        break missingId;
      }

      id = R.id.linear_share_email;
      LinearLayout linearShareEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearShareEmail == null) {
        break missingId;
      }

      id = R.id.linear_share_whatsapp;
      LinearLayout linearShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (linearShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.payment_terms_title;
      VdbTextWidget paymentTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTermsTitle == null) {
        break missingId;
      }

      id = R.id.phone_number_input_field;
      VdbInputField phoneNumberInputField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputField == null) {
        break missingId;
      }

      id = R.id.quote_info_collapsable_view;
      LinearLayout quoteInfoCollapsableView = ViewBindings.findChildViewById(rootView, id);
      if (quoteInfoCollapsableView == null) {
        break missingId;
      }

      id = R.id.quote_info_menu;
      VdbCollapseMenu quoteInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (quoteInfoMenu == null) {
        break missingId;
      }

      id = R.id.radio_email_option;
      VdbButtonWidget radioEmailOption = ViewBindings.findChildViewById(rootView, id);
      if (radioEmailOption == null) {
        break missingId;
      }

      id = R.id.radio_whatsapp_option;
      VdbButtonWidget radioWhatsappOption = ViewBindings.findChildViewById(rootView, id);
      if (radioWhatsappOption == null) {
        break missingId;
      }

      id = R.id.recipient_email_input_field;
      VdbInputField recipientEmailInputField = ViewBindings.findChildViewById(rootView, id);
      if (recipientEmailInputField == null) {
        break missingId;
      }

      id = R.id.recipient_name_input_field;
      VdbInputField recipientNameInputField = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameInputField == null) {
        break missingId;
      }

      id = R.id.text_email_share;
      VdbTextWidget textEmailShare = ViewBindings.findChildViewById(rootView, id);
      if (textEmailShare == null) {
        break missingId;
      }

      id = R.id.text_whatsapp_share;
      VdbTextWidget textWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (textWhatsappShare == null) {
        break missingId;
      }

      id = R.id.total_price_input_field;
      VdbInputField totalPriceInputField = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceInputField == null) {
        break missingId;
      }

      id = R.id.txt_discount_label;
      VdbTextWidget txtDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountLabel == null) {
        break missingId;
      }

      id = R.id.txt_phone_number_label;
      VdbTextWidget txtPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.txt_recipient_email;
      VdbTextWidget txtRecipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipientEmail == null) {
        break missingId;
      }

      id = R.id.txt_recipient_name;
      VdbTextWidget txtRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipientName == null) {
        break missingId;
      }

      // Last lookup; the binding is built only after it succeeds.
      id = R.id.txt_total_price_label;
      VdbTextWidget txtTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPriceLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twenty-three lookups succeed, so a tree
      // with the wrong root type and a missing child reports the missing child instead.
      return new FragmentQuoteGenerateBinding((LinearLayout) rootView, buttonsContainer,
          countryCode, customScrollView, discountInputField, inputFieldQuoteComments,
          linearShareEmail, linearShareWhatsapp, paymentTermsTitle, phoneNumberInputField,
          quoteInfoCollapsableView, quoteInfoMenu, radioEmailOption, radioWhatsappOption,
          recipientEmailInputField, recipientNameInputField, textEmailShare, textWhatsappShare,
          totalPriceInputField, txtDiscountLabel, txtPhoneNumberLabel, txtRecipientEmail,
          txtRecipientName, txtTotalPriceLabel);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name; the result is
    // wrapped in a NullPointerException, which callers of bind or inflate receive directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
