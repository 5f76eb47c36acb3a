/*
 * Binds the request_quote_item_dialog layout to typed final fields. Its root is a RelativeLayout
 * holding input fields, text widgets, a done button and a close icon. The inflate overloads create
 * the layout detached, optionally add it to a parent, and pass the new root to bind. bind looks up
 * each required child in alphabetical order of field name and stops at the first one missing,
 * throwing with that id's resource name. Only when every lookup succeeds does it build the
 * binding. The root also serves as the rootRelative field.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class RequestQuoteItemDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget actionDone;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final VdbTextWidget discount;

  @NonNull
  public final VdbInputField discountInputField;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final RelativeLayout parentRelative;

  /**
   * This field is bound from the camel-case id parentRelative, while parentRelative above comes
   * from parent_relative. Despite their near-identical names, the two fields come from two
   * separate ids.
   */
  @NonNull
  public final RelativeLayout parentRelative1;

  @NonNull
  public final VdbInputField priceInputField;

  @NonNull
  public final VdbTextWidget pricePerCarat;

  /**
   * This is the same object that getRoot returns. bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final VdbTextWidget title;

  @NonNull
  public final VdbTextWidget totalPrice;

  @NonNull
  public final VdbInputField totalPriceInputField;

  private RequestQuoteItemDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget actionDone, @NonNull ImageView closeIcon,
      @NonNull VdbTextWidget discount, @NonNull VdbInputField discountInputField,
      @NonNull VdbInputField inputFieldComments, @NonNull RelativeLayout parentRelative,
      @NonNull RelativeLayout parentRelative1, @NonNull VdbInputField priceInputField,
      @NonNull VdbTextWidget pricePerCarat, @NonNull RelativeLayout rootRelative,
      @NonNull VdbTextWidget title, @NonNull VdbTextWidget totalPrice,
      @NonNull VdbInputField totalPriceInputField) {
    this.rootView = rootView;
    this.actionDone = actionDone;
    this.closeIcon = closeIcon;
    this.discount = discount;
    this.discountInputField = discountInputField;
    this.inputFieldComments = inputFieldComments;
    this.parentRelative = parentRelative;
    this.parentRelative1 = parentRelative1;
    this.priceInputField = priceInputField;
    this.pricePerCarat = pricePerCarat;
    this.rootRelative = rootRelative;
    this.title = title;
    this.totalPrice = totalPrice;
    this.totalPriceInputField = totalPriceInputField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestQuoteItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestQuoteItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the dialog root itself, which bind needs. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.request_quote_item_dialog, parent, false);
    // Callers must pass a non-null parent whenever they ask to attach, because addView is called
    // on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestQuoteItemDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      VdbButtonWidget actionDone = ViewBindings.findChildViewById(rootView, R.id.action_done);
      if (actionDone == null) {
        id = R.id.action_done;
        break missingId;
      }

      ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.close_icon);
      if (closeIcon == null) {
        id = R.id.close_icon;
        break missingId;
      }

      VdbTextWidget discount = ViewBindings.findChildViewById(rootView, R.id.discount);
      if (discount == null) {
        id = R.id.discount;
        break missingId;
      }

      VdbInputField discountInputField = ViewBindings.findChildViewById(rootView, R.id.discount_input_field);
      if (discountInputField == null) {
        id = R.id.discount_input_field;
        break missingId;
      }

      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, R.id.input_field_comments);
      if (inputFieldComments == null) {
        id = R.id.input_field_comments;
        break missingId;
      }

      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, R.id.parent_relative);
      if (parentRelative == null) {
        id = R.id.parent_relative;
        break missingId;
      }

      // This id differs from the parent_relative lookup just above. Each lookup has its own null
      // check, so a layout missing either id fails to bind.
      RelativeLayout parentRelative1 = ViewBindings.findChildViewById(rootView, R.id.parentRelative);
      if (parentRelative1 == null) {
        id = R.id.parentRelative;
        break missingId;
      }

      VdbInputField priceInputField = ViewBindings.findChildViewById(rootView, R.id.price_input_field);
      if (priceInputField == null) {
        id = R.id.price_input_field;
        break missingId;
      }

      VdbTextWidget pricePerCarat = ViewBindings.findChildViewById(rootView, R.id.price_per_carat);
      if (pricePerCarat == null) {
        id = R.id.price_per_carat;
        break missingId;
      }

      // The root itself serves as this view, so there is no lookup or null check. A root that is
      // not a RelativeLayout throws ClassCastException here, after the nine lookups above have
      // passed.
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      VdbTextWidget title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      VdbTextWidget totalPrice = ViewBindings.findChildViewById(rootView, R.id.total_price);
      if (totalPrice == null) {
        id = R.id.total_price;
        break missingId;
      }

      VdbInputField totalPriceInputField = ViewBindings.findChildViewById(rootView, R.id.total_price_input_field);
      if (totalPriceInputField == null) {
        id = R.id.total_price_input_field;
        break missingId;
      }

      // Several arguments share a type: four VdbInputField, four VdbTextWidget and several
      // RelativeLayout. A swapped pair would still compile, so this call must follow the
      // constructor's parameter order exactly.
      return new RequestQuoteItemDialogBinding((RelativeLayout) rootView, actionDone, closeIcon,
          discount, discountInputField, inputFieldComments, parentRelative, parentRelative1,
          priceInputField, pricePerCarat, rootRelative, title, totalPrice, totalPriceInputField);
    }
    // This is reached only through a break. For example, if total_price were absent, every earlier
    // lookup has passed and id holds total_price. The message then ends in id/total_price, and
    // total_price_input_field is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
