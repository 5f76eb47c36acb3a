/*
 * Holds typed references to the nine child views of the fragment_transaction_failure layout, which
 * has a ScrollView root. The inflate methods create the tree and delegate to bind. bind resolves
 * each child by id in a fixed order, stops at the first that is missing, and reports that one by
 * resource name in a NullPointerException. When all nine are found, it passes them to the private
 * constructor, and getRoot later hands back the ScrollView.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentTransactionFailureBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ScrollView, so the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final VdbButtonWidget backToCart;

  /**
   * The declared type has to match the class of the view at failure_icon. A different class there
   * makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final VdbButtonWidget failureIcon;

  @NonNull
  public final VdbTextWidget failureMessage;

  @NonNull
  public final VdbTextWidget failureQuestionMessage;

  /**
   * This field and paymentDetailLayout share the VdbCustomInfoLayout type but are separate views,
   * each found under its own id.
   */
  @NonNull
  public final VdbCustomInfoLayout merchantContactDetailLayout;

  @NonNull
  public final VdbCustomInfoLayout paymentDetailLayout;

  @NonNull
  public final VdbTextWidget paymentDetailsLabel;

  @NonNull
  public final VdbTextWidget paymentFailureMessage;

  @NonNull
  public final ConstraintLayout successTransactionView;

  /**
   * Private, so callers get instances only from bind, after every argument has been checked for
   * null.
   */
  private FragmentTransactionFailureBinding(@NonNull ScrollView rootView,
      @NonNull VdbButtonWidget backToCart, @NonNull VdbButtonWidget failureIcon,
      @NonNull VdbTextWidget failureMessage, @NonNull VdbTextWidget failureQuestionMessage,
      @NonNull VdbCustomInfoLayout merchantContactDetailLayout,
      @NonNull VdbCustomInfoLayout paymentDetailLayout, @NonNull VdbTextWidget paymentDetailsLabel,
      @NonNull VdbTextWidget paymentFailureMessage,
      @NonNull ConstraintLayout successTransactionView) {
    this.rootView = rootView;
    this.backToCart = backToCart;
    this.failureIcon = failureIcon;
    this.failureMessage = failureMessage;
    this.failureQuestionMessage = failureQuestionMessage;
    this.merchantContactDetailLayout = merchantContactDetailLayout;
    this.paymentDetailLayout = paymentDetailLayout;
    this.paymentDetailsLabel = paymentDetailsLabel;
    this.paymentFailureMessage = paymentFailureMessage;
    this.successTransactionView = successTransactionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the value returned is the inflated ScrollView rather than
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_transaction_failure, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionFailureBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Nine lookups run in declaration order, and each one sets id first. For example, if
      // back_to_cart and failure_icon are found but failure_message is not, the exception reports
      // failure_message and the remaining six are skipped.
      id = R.id.back_to_cart;
      VdbButtonWidget backToCart = ViewBindings.findChildViewById(rootView, id);
      if (backToCart == null) {
        break missingId;
      }

      id = R.id.failure_icon;
      VdbButtonWidget failureIcon = ViewBindings.findChildViewById(rootView, id);
      if (failureIcon == null) {
        break missingId;
      }

      id = R.id.failure_message;
      VdbTextWidget failureMessage = ViewBindings.findChildViewById(rootView, id);
      if (failureMessage == null) {
        break missingId;
      }

      id = R.id.failure_question_message;
      VdbTextWidget failureQuestionMessage = ViewBindings.findChildViewById(rootView, id);
      if (failureQuestionMessage == null) {
        break missingId;
      }

      id = R.id.merchant_contact_detail_layout;
      VdbCustomInfoLayout merchantContactDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantContactDetailLayout == null) {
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

      id = R.id.payment_failure_message;
      VdbTextWidget paymentFailureMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailureMessage == null) {
        break missingId;
      }

      id = R.id.success_transaction_view;
      // This is the last check; getting past it means all nine children exist.
      ConstraintLayout successTransactionView = ViewBindings.findChildViewById(rootView, id);
      if (successTransactionView == null) {
        break missingId;
      }

      // Casts rootView to ScrollView, so binding a view of any other class fails here even when
      // every child was found.
      return new FragmentTransactionFailureBinding((ScrollView) rootView, backToCart, failureIcon,
          failureMessage, failureQuestionMessage, merchantContactDetailLayout, paymentDetailLayout,
          paymentDetailsLabel, paymentFailureMessage, successTransactionView);
    }
    // Converts the id left by the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
