package com.galbevia.android.fragments.bmh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BuyOfferInitiationPaymentFragment_ViewBinding implements Unbinder {
  private BuyOfferInitiationPaymentFragment target;

  /**
   * The six View fields hold the clickable views only so unbind can detach their listeners. Each
   * anonymous listener captures the fragment, so a listener left attached would keep the fragment
   * reachable from its view.
   */
  private View codButtonView;

  private View invoiceButtonView;

  private View cashMemoButtonView;

  private View submitButtonView;

  private View withdrawButtonView;

  private View placeOrderButtonView;

  public BuyOfferInitiationPaymentFragment_ViewBinding(
      final BuyOfferInitiationPaymentFragment target, View source) {
    this.target = target;

    // Each clickable view is found once and then cast, so the same untyped reference serves both
    // the field assignment and the listener registration.
    View view;
    // The description names both the field and the handler, so an error for a missing id reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.button_cod, "field 'codPaymentButton' and method 'onCODButtonClicked'");
    target.codPaymentButton = Utils.castView(view, R.id.button_cod, "field 'codPaymentButton'", VdbButtonWidget.class);
    codButtonView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCODButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_invoice, "field 'invoicePaymentButton' and method 'onInvoiceButtonClicked'");
    target.invoicePaymentButton = Utils.castView(view, R.id.button_invoice, "field 'invoicePaymentButton'", VdbButtonWidget.class);
    invoiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvoiceButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cash_memo, "field 'cashMemoPaymentButton' and method 'onCashMemoButtonClicked'");
    target.cashMemoPaymentButton = Utils.castView(view, R.id.button_cash_memo, "field 'cashMemoPaymentButton'", VdbButtonWidget.class);
    cashMemoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashMemoButtonClicked();
      }
    });
    // The three action buttons follow the same order as the payment buttons above: find, cast,
    // store for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.submit_offer, "field 'submitActionButton' and method 'onSubmitButtonClicked'");
    target.submitActionButton = Utils.castView(view, R.id.submit_offer, "field 'submitActionButton'", VdbButtonWidget.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_offer, "field 'withDrawActionButton' and method 'onWithdrawButtonClicked'");
    target.withDrawActionButton = Utils.castView(view, R.id.withdraw_offer, "field 'withDrawActionButton'", VdbButtonWidget.class);
    withdrawButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.place_order, "field 'placeOrderActionButton' and method 'onPlaceOrderButtonClicked'");
    target.placeOrderActionButton = Utils.castView(view, R.id.place_order, "field 'placeOrderActionButton'", VdbButtonWidget.class);
    placeOrderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrderButtonClicked();
      }
    });
    // The remaining views take no listener, so a single typed lookup is enough for each. A missing
    // id or a wrong widget type throws IllegalStateException that names the field.
    target.offeredPricePerCaratInputField = Utils.findRequiredViewAsType(source, R.id.price_per_carat_offer_input_field, "field 'offeredPricePerCaratInputField'", VdbInputField.class);
    target.payWithinInputField = Utils.findRequiredViewAsType(source, R.id.pay_within_input_field, "field 'payWithinInputField'", VdbInputField.class);
    target.offeredTotalPriceInputField = Utils.findRequiredViewAsType(source, R.id.total_offer_input_field, "field 'offeredTotalPriceInputField'", VdbInputField.class);
    target.offeredDiscountInputField = Utils.findRequiredViewAsType(source, R.id.discount_offer_input_field, "field 'offeredDiscountInputField'", VdbInputField.class);
    target.commentsInputField = Utils.findRequiredViewAsType(source, R.id.input_field_comments, "field 'commentsInputField'", VdbInputField.class);
    target.payWithinDaysTextView = Utils.findRequiredViewAsType(source, R.id.txt_pay_within_days, "field 'payWithinDaysTextView'", VdbTextWidget.class);
    target.discountOfferTextView = Utils.findRequiredViewAsType(source, R.id.txt_discount_offer, "field 'discountOfferTextView'", VdbTextWidget.class);
    target.pricePerCaratOfferTextView = Utils.findRequiredViewAsType(source, R.id.txt_price_per_carat_offer, "field 'pricePerCaratOfferTextView'", VdbTextWidget.class);
    target.totalPriceOfferTextView = Utils.findRequiredViewAsType(source, R.id.txt_total_price_offer, "field 'totalPriceOfferTextView'", VdbTextWidget.class);
    target.paymentTermsTitle = Utils.findRequiredViewAsType(source, R.id.payment_terms_title, "field 'paymentTermsTitle'", VdbTextWidget.class);
    target.paymentInfoCollapseMenu = Utils.findRequiredViewAsType(source, R.id.payment_info_menu, "field 'paymentInfoCollapseMenu'", VdbCollapseMenu.class);
    // paymentInfoCollapsableView is bound as a plain View, so any view type with this id is
    // accepted.
    target.paymentInfoCollapsableView = Utils.findRequiredView(source, R.id.payment_info_collapsable_view, "field 'paymentInfoCollapsableView'");
  }

  @Override
  public void unbind() {
    BuyOfferInitiationPaymentFragment target = this.target;
    // Copying the target into a local and nulling the field before clearing makes a second unbind
    // call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no references to views after unbinding.
    target.codPaymentButton = null;
    target.invoicePaymentButton = null;
    target.cashMemoPaymentButton = null;
    target.submitActionButton = null;
    target.withDrawActionButton = null;
    target.placeOrderActionButton = null;
    target.offeredPricePerCaratInputField = null;
    target.payWithinInputField = null;
    target.offeredTotalPriceInputField = null;
    target.offeredDiscountInputField = null;
    target.commentsInputField = null;
    target.payWithinDaysTextView = null;
    target.discountOfferTextView = null;
    target.pricePerCaratOfferTextView = null;
    target.totalPriceOfferTextView = null;
    target.paymentTermsTitle = null;
    target.paymentInfoCollapseMenu = null;
    target.paymentInfoCollapsableView = null;

    // The stored views are non-null here, because the constructor assigns all six before it
    // returns and this code is reached only on the first unbind.
    codButtonView.setOnClickListener(null);
    codButtonView = null;
    invoiceButtonView.setOnClickListener(null);
    invoiceButtonView = null;
    cashMemoButtonView.setOnClickListener(null);
    cashMemoButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    withdrawButtonView.setOnClickListener(null);
    withdrawButtonView = null;
    placeOrderButtonView.setOnClickListener(null);
    placeOrderButtonView = null;
  }
}
