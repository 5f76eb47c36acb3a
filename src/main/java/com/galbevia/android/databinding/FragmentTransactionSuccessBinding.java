/*
 * Gives typed access to the fourteen child views of the fragment_transaction_success layout, which
 * include a WebView and several VdbCustomInfoLayout sections, under a ScrollView root. Instances
 * come from inflate or bind. inflate builds the tree, optionally adds it to a parent, and passes
 * it to bind. bind looks up every child by id in a fixed order and throws as soon as one is
 * missing. Only when all fourteen are present does it cast the root and call the private
 * constructor. Callers then read the public fields directly and use getRoot to reach the
 * ScrollView.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentTransactionSuccessBinding implements ViewBinding {
  /**
   * The stored root is a ScrollView, which bind obtains by casting the inflated view, so the
   * layout must have a ScrollView at its top.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final VdbButtonWidget backToSearch;

  @NonNull
  public final VdbCustomInfoLayout merchantContactDetailLayout;

  @NonNull
  public final VdbTextWidget notifyMessage;

  @NonNull
  public final VdbCustomInfoLayout paymentDetailLayout;

  @NonNull
  public final VdbTextWidget paymentDetailsLabel;

  @NonNull
  public final VdbTextWidget shippingAddressLabel;

  @NonNull
  public final VdbCustomInfoLayout shippingAddressLayout;

  @NonNull
  public final VdbTextWidget shippingInstructions;

  @NonNull
  public final VdbTextWidget successEmailMessage;

  @NonNull
  public final VdbButtonWidget successIcon;

  @NonNull
  public final VdbTextWidget successMessage;

  @NonNull
  public final VdbTextWidget successQuestionMessage;

  @NonNull
  public final ConstraintLayout successTransactionView;

  /**
   * Found by bind like the other children. Nothing in this class loads content into it; that is
   * left to whoever holds the binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private; each argument has been null-checked by bind before this runs.
   */
  private FragmentTransactionSuccessBinding(@NonNull ScrollView rootView,
      @NonNull VdbButtonWidget backToSearch,
      @NonNull VdbCustomInfoLayout merchantContactDetailLayout,
      @NonNull VdbTextWidget notifyMessage, @NonNull VdbCustomInfoLayout paymentDetailLayout,
      @NonNull VdbTextWidget paymentDetailsLabel, @NonNull VdbTextWidget shippingAddressLabel,
      @NonNull VdbCustomInfoLayout shippingAddressLayout,
      @NonNull VdbTextWidget shippingInstructions, @NonNull VdbTextWidget successEmailMessage,
      @NonNull VdbButtonWidget successIcon, @NonNull VdbTextWidget successMessage,
      @NonNull VdbTextWidget successQuestionMessage,
      @NonNull ConstraintLayout successTransactionView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backToSearch = backToSearch;
    this.merchantContactDetailLayout = merchantContactDetailLayout;
    this.notifyMessage = notifyMessage;
    this.paymentDetailLayout = paymentDetailLayout;
    this.paymentDetailsLabel = paymentDetailsLabel;
    this.shippingAddressLabel = shippingAddressLabel;
    this.shippingAddressLayout = shippingAddressLayout;
    this.shippingInstructions = shippingInstructions;
    this.successEmailMessage = successEmailMessage;
    this.successIcon = successIcon;
    this.successMessage = successMessage;
    this.successQuestionMessage = successQuestionMessage;
    this.successTransactionView = successTransactionView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no container LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ScrollView itself, not parent. bind needs that view,
    // and attaching is handled on the next lines.
    View root = inflater.inflate(R.layout.fragment_transaction_success, parent, false);
    // Attaching calls addView on parent, so parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionSuccessBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Fourteen lookups run in this order, each setting id before searching. For example, if
      // back_to_search, merchant_contact_detail_layout and notify_message exist but
      // payment_detail_layout does not, the break leaves id at R.id.payment_detail_layout and the
      // remaining ten are never searched.
      id = R.id.back_to_search;
      VdbButtonWidget backToSearch = ViewBindings.findChildViewById(rootView, id);
      if (backToSearch == null) {
        break missingId;
      }

      // FragmentTransactionFailureBinding's bind also looks up this id and payment_detail_layout.
      // Each search is confined to the rootView passed in, so the two layouts do not interfere.
      id = R.id.merchant_contact_detail_layout;
      VdbCustomInfoLayout merchantContactDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantContactDetailLayout == null) {
        break missingId;
      }

      id = R.id.notify_message;
      VdbTextWidget notifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (notifyMessage == null) {
        break missingId;
      }

      id = R.id.payment_detail_layout;
      VdbCustomInfoLayout paymentDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailLayout == null) {
        break missingId;
      }

      id = R.id.payment_details_label;
      VdbTextWidget paymentDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLabel == null) {
        break missingId;
      }

      id = R.id.shipping_address_label;
      VdbTextWidget shippingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLabel == null) {
        break missingId;
      }

      id = R.id.shipping_address_layout;
      VdbCustomInfoLayout shippingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayout == null) {
        break missingId;
      }

      id = R.id.shipping_instructions;
      VdbTextWidget shippingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (shippingInstructions == null) {
        break missingId;
      }

      id = R.id.success_email_message;
      VdbTextWidget successEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (successEmailMessage == null) {
        break missingId;
      }

      id = R.id.success_icon;
      VdbButtonWidget successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.success_message;
      VdbTextWidget successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.success_question_message;
      VdbTextWidget successQuestionMessage = ViewBindings.findChildViewById(rootView, id);
      if (successQuestionMessage == null) {
        break missingId;
      }

      id = R.id.success_transaction_view;
      ConstraintLayout successTransactionView = ViewBindings.findChildViewById(rootView, id);
      if (successTransactionView == null) {
        break missingId;
      }

      // web_view is checked last. Reaching the return means every one of the fourteen lookups
      // succeeded.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ScrollView. Another class throws
      // ClassCastException here even though every child was found.
      return new FragmentTransactionSuccessBinding((ScrollView) rootView, backToSearch,
          merchantContactDetailLayout, notifyMessage, paymentDetailLayout, paymentDetailsLabel,
          shippingAddressLabel, shippingAddressLayout, shippingInstructions, successEmailMessage,
          successIcon, successMessage, successQuestionMessage, successTransactionView, webView);
    }
    // id holds the failed lookup's value, and getResourceName turns it into a full name such as
    // one ending in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
