/*
 * Assigns four TransactionFailureFragment fields from views found by id in an inflated layout, and
 * clears them again on unbind. Each lookup is required and typed, so a missing id or a view of
 * another class throws during construction. unbind may be called once per binding.
 */
package com.galbevia.android.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public class TransactionFailureFragment_ViewBinding implements Unbinder {
  private TransactionFailureFragment target;

  public TransactionFailureFragment_ViewBinding(TransactionFailureFragment target, View source) {
    this.target = target;

    target.mMerchantContactDetails = Utils.findRequiredViewAsType(source, R.id.merchant_contact_detail_layout, "field 'mMerchantContactDetails'", VdbCustomInfoLayout.class);
    target.mPaymentDetailLayout = Utils.findRequiredViewAsType(source, R.id.payment_detail_layout, "field 'mPaymentDetailLayout'", VdbCustomInfoLayout.class);
    target.mBackToCart = Utils.findRequiredViewAsType(source, R.id.back_to_cart, "field 'mBackToCart'", VdbButtonWidget.class);
    target.paymentDetailsLabel = Utils.findRequiredViewAsType(source, R.id.payment_details_label, "field 'paymentDetailsLabel'", VdbTextWidget.class);
  }

  @Override
  public void unbind() {
    TransactionFailureFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer keeps these views reachable.
    target.mMerchantContactDetails = null;
    target.mPaymentDetailLayout = null;
    target.mBackToCart = null;
    target.paymentDetailsLabel = null;
  }
}
