/*
 * Fills the CartFragment's view fields from an inflated view tree and empties them again on
 * unbind, following the Butter Knife Unbinder contract. The constructor looks up sixteen IDs in
 * source order and casts each view to the declared type where one is given. unbind nulls the same
 * sixteen fields and rejects a second call. Any field added to one method must also be added to
 * the other, or it will either stay unset or keep a stale view.
 */
package com.galbevia.android.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while it is bound, and null marks it as already unbound.
   */
  private CartFragment target;

  @UiThread
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // The label string appears in the exception message so that the failing field can be
    // identified.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // These three lookups use findRequiredView without a class, so only the view's presence is
    // checked.
    target.mParentContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mParentContainer'");
    target.mEmptyListContainer = Utils.findRequiredView(source, R.id.message_container, "field 'mEmptyListContainer'");
    target.mItemContainer = Utils.findRequiredView(source, R.id.item_container, "field 'mItemContainer'");
    // Two fields share the InfoWidget type but have different IDs, so swapping the IDs would
    // compile but show the wrong values.
    target.mNumberOfItems = Utils.findRequiredViewAsType(source, R.id.num_of_items, "field 'mNumberOfItems'", InfoWidget.class);
    target.mTotalPriceWidget = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPriceWidget'", InfoWidget.class);
    target.mContinueShopping = Utils.findRequiredViewAsType(source, R.id.continue_shopping, "field 'mContinueShopping'", VdbButtonWidget.class);
    target.mContinueShoppingBottom = Utils.findRequiredViewAsType(source, R.id.continue_shopping_bottom, "field 'mContinueShoppingBottom'", VdbButtonWidget.class);
    target.mPayPal = Utils.findRequiredViewAsType(source, R.id.pay_pal, "field 'mPayPal'", VdbButtonWidget.class);
    target.mPayPalLayout = Utils.findRequiredViewAsType(source, R.id.paypal_layout, "field 'mPayPalLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // If this or any later lookup throws, the fields assigned earlier remain set on the target.
    target.mInputFieldComments = Utils.findRequiredViewAsType(source, R.id.input_field_comments, "field 'mInputFieldComments'", VdbInputField.class);
    target.priceChangeNoticeTextWidget = Utils.findRequiredViewAsType(source, R.id.prices_are_subject_to_change, "field 'priceChangeNoticeTextWidget'", VdbTextWidget.class);
    target.emptyCartMessageWidget = Utils.findRequiredViewAsType(source, R.id.empty_cart_message, "field 'emptyCartMessageWidget'", VdbTextWidget.class);
    target.shippingInstructionsWidget = Utils.findRequiredViewAsType(source, R.id.shipping_instructions, "field 'shippingInstructionsWidget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes the binding unusable even if nulling a field were to
    // fail.
    this.target = null;

    // Clears every field set in the constructor, so that the fragment does not keep views that
    // belong to a discarded tree.
    target.recyclerView = null;
    target.mScrollView = null;
    target.mParentContainer = null;
    target.mEmptyListContainer = null;
    target.mItemContainer = null;
    target.mNumberOfItems = null;
    target.mTotalPriceWidget = null;
    target.mContinueShopping = null;
    target.mContinueShoppingBottom = null;
    target.mPayPal = null;
    target.mPayPalLayout = null;
    target.progressBar = null;
    target.mInputFieldComments = null;
    target.priceChangeNoticeTextWidget = null;
    target.emptyCartMessageWidget = null;
    target.shippingInstructionsWidget = null;
  }
}
