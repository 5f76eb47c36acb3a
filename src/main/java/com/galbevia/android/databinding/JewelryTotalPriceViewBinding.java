/*
 * Gives typed access to the views of the jewelry_total_price_view layout under a LinearLayout
 * root. These are two VdbButtonWidget views, two VdbTextWidget views and an InfoWidget. inflate
 * creates the layout and passes its root to bind. bind looks up the five required ids in a fixed
 * order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Every field is final and set once, and instances come only from bind through the private
 * constructor.
 */
public final class JewelryTotalPriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view bind found under the matching id, and is never null because bind
   * throws instead.
   */
  @NonNull
  public final VdbButtonWidget addToCartButton;

  @NonNull
  public final VdbTextWidget loginTextTv;

  @NonNull
  public final VdbTextWidget pricesAreSubjectToChange;

  @NonNull
  public final VdbButtonWidget retailRequestButton;

  @NonNull
  public final InfoWidget totalPrice;

  private JewelryTotalPriceViewBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget addToCartButton, @NonNull VdbTextWidget loginTextTv,
      @NonNull VdbTextWidget pricesAreSubjectToChange,
      @NonNull VdbButtonWidget retailRequestButton, @NonNull InfoWidget totalPrice) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.loginTextTv = loginTextTv;
    this.pricesAreSubjectToChange = pricesAreSubjectToChange;
    this.retailRequestButton = retailRequestButton;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryTotalPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its XML layout parameters are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryTotalPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. When attachToParent is true, addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.jewelry_total_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryTotalPriceViewBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup. For example,
    // a missing retail_request_button leaves id at that id, after add_to_cart_button,
    // login_text_tv and prices_are_subject_to_change were found.
    missingId: {
      id = R.id.add_to_cart_button;
      // The lookup result is cast to VdbButtonWidget at this assignment, so a view of an unrelated
      // class with this id throws ClassCastException rather than breaking out.
      VdbButtonWidget addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.login_text_tv;
      VdbTextWidget loginTextTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTextTv == null) {
        break missingId;
      }

      id = R.id.prices_are_subject_to_change;
      VdbTextWidget pricesAreSubjectToChange = ViewBindings.findChildViewById(rootView, id);
      if (pricesAreSubjectToChange == null) {
        break missingId;
      }

      id = R.id.retail_request_button;
      VdbButtonWidget retailRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (retailRequestButton == null) {
        break missingId;
      }

      id = R.id.total_price;
      // total_price is typed as InfoWidget, so that class or a subclass must sit under this id for
      // the cast to pass.
      InfoWidget totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout for this cast.
      return new JewelryTotalPriceViewBinding((LinearLayout) rootView, addToCartButton, loginTextTv,
          pricesAreSubjectToChange, retailRequestButton, totalPrice);
    }
    // Resolves the failed id to its resource name, so the message names the view and not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
