/*
 * Fills nine TransactionSuccessFragment fields with views looked up by id in the inflated layout,
 * and unbind sets the same nine back to null. The constructor installs no listeners, so unbind
 * only has fields to clear. Every lookup is required and typed. Any absent id or mismatched widget
 * class aborts binding with an exception naming the field. unbind may run only once.
 */
package com.galbevia.android.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public class TransactionSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is how a repeated unbind is detected.
   */
  private TransactionSuccessFragment target;

  public TransactionSuccessFragment_ViewBinding(TransactionSuccessFragment target, View source) {
    this.target = target;

    // The merchant contact and payment detail ids are the same ones the failure screen binds, so
    // both layouts must define them.
    target.mMerchantContactDetails = Utils.findRequiredViewAsType(source, R.id.merchant_contact_detail_layout, "field 'mMerchantContactDetails'", VdbCustomInfoLayout.class);
    target.mPaymentDetailLayout = Utils.findRequiredViewAsType(source, R.id.payment_detail_layout, "field 'mPaymentDetailLayout'", VdbCustomInfoLayout.class);
    target.mShippingAddressLayout = Utils.findRequiredViewAsType(source, R.id.shipping_address_layout, "field 'mShippingAddressLayout'", VdbCustomInfoLayout.class);
    target.mBackToSearch = Utils.findRequiredViewAsType(source, R.id.back_to_search, "field 'mBackToSearch'", VdbButtonWidget.class);
    target.mSuccessEmailMessage = Utils.findRequiredViewAsType(source, R.id.success_email_message, "field 'mSuccessEmailMessage'", VdbTextWidget.class);
    target.mSuccessMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'mSuccessMessage'", VdbTextWidget.class);
    target.paymentDetailsLabel = Utils.findRequiredViewAsType(source, R.id.payment_details_label, "field 'paymentDetailsLabel'", VdbTextWidget.class);
    target.shippingAddressLabel = Utils.findRequiredViewAsType(source, R.id.shipping_address_label, "field 'shippingAddressLabel'", VdbTextWidget.class);
    target.mNotifyMessage = Utils.findRequiredViewAsType(source, R.id.notify_message, "field 'mNotifyMessage'", VdbTextWidget.class);
  }

  @Override
  public void unbind() {
    TransactionSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the fragment no longer keeps the views reachable.
    target.mMerchantContactDetails = null;
    target.mPaymentDetailLayout = null;
    target.mShippingAddressLayout = null;
    target.mBackToSearch = null;
    target.mSuccessEmailMessage = null;
    target.mSuccessMessage = null;
    target.paymentDetailsLabel = null;
    target.shippingAddressLabel = null;
    target.mNotifyMessage = null;
  }
}
