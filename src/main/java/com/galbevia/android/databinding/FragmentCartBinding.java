/*
 * Binds the cart screen layout, whose root is a FrameLayout, and exposes twenty-two child views as
 * typed fields: button widgets, text widgets, info widgets, containers, a recycler view, a nested
 * scroll view and a progress bar. Both inflate overloads pass the inflated root to bind. bind
 * resolves every child by id in field order and throws a NullPointerException naming the first id
 * it cannot find. The constructor is private and only bind calls it, so each public field of a
 * built binding is non-null and refers to a view found under rootView.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Kept with its concrete FrameLayout type, so getRoot hands callers the root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields, constructor parameters and lookups in bind all follow the same order; when adding a
   * view, keep the three in step so the positional constructor arguments still line up.
   */
  @NonNull
  public final VdbButtonWidget cartImage;

  @NonNull
  public final VdbButtonWidget continueShopping;

  @NonNull
  public final VdbButtonWidget continueShoppingBottom;

  @NonNull
  public final VdbTextWidget emptyCartMessage;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final VdbCustomLinearLayout itemContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final InfoWidget numOfItems;

  /**
   * payPal and paypalLayout come from two different ids, pay_pal and paypal_layout; the first is a
   * button widget and the second a LinearLayout.
   */
  @NonNull
  public final VdbButtonWidget payPal;

  @NonNull
  public final LinearLayout paypalLayout;

  @NonNull
  public final VdbTextWidget pricesAreSubjectToChange;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final LinearLayout radioButtonParentContainer;

  /**
   * Both pay-option fields are button widgets rather than RadioButton instances, and nothing in
   * this class groups them, so this binding enforces no exclusive selection between them.
   */
  @NonNull
  public final VdbButtonWidget radioButtonPayAtStore;

  @NonNull
  public final VdbButtonWidget radioButtonPayonline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VdbTextWidget shippingInstructions;

  @NonNull
  public final InfoWidget totalPrice;

  @NonNull
  public final VdbTextWidget txtPayOffline;

  @NonNull
  public final VdbTextWidget txtPayOnline;

  /**
   * Private so that instances exist only after bind has found every view; many parameters share a
   * type, so arguments passed in the wrong position would still compile.
   */
  private FragmentCartBinding(@NonNull FrameLayout rootView, @NonNull VdbButtonWidget cartImage,
      @NonNull VdbButtonWidget continueShopping, @NonNull VdbButtonWidget continueShoppingBottom,
      @NonNull VdbTextWidget emptyCartMessage, @NonNull VdbInputField inputFieldComments,
      @NonNull VdbCustomLinearLayout itemContainer, @NonNull LinearLayout mainContainer,
      @NonNull LinearLayout messageContainer, @NonNull InfoWidget numOfItems,
      @NonNull VdbButtonWidget payPal, @NonNull LinearLayout paypalLayout,
      @NonNull VdbTextWidget pricesAreSubjectToChange, @NonNull VdbProgressBar progressBar,
      @NonNull LinearLayout radioButtonParentContainer,
      @NonNull VdbButtonWidget radioButtonPayAtStore,
      @NonNull VdbButtonWidget radioButtonPayonline, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull VdbTextWidget shippingInstructions,
      @NonNull InfoWidget totalPrice, @NonNull VdbTextWidget txtPayOffline,
      @NonNull VdbTextWidget txtPayOnline) {
    this.rootView = rootView;
    this.cartImage = cartImage;
    this.continueShopping = continueShopping;
    this.continueShoppingBottom = continueShoppingBottom;
    this.emptyCartMessage = emptyCartMessage;
    this.inputFieldComments = inputFieldComments;
    this.itemContainer = itemContainer;
    this.mainContainer = mainContainer;
    this.messageContainer = messageContainer;
    this.numOfItems = numOfItems;
    this.payPal = payPal;
    this.paypalLayout = paypalLayout;
    this.pricesAreSubjectToChange = pricesAreSubjectToChange;
    this.progressBar = progressBar;
    this.radioButtonParentContainer = radioButtonParentContainer;
    this.radioButtonPayAtStore = radioButtonPayAtStore;
    this.radioButtonPayonline = radioButtonPayonline;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shippingInstructions = shippingInstructions;
    this.totalPrice = totalPrice;
    this.txtPayOffline = txtPayOffline;
    this.txtPayOnline = txtPayOnline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it while returning the
    // layout root; attaching happens below only on request. That keeps bind working on the layout
    // root rather than on parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out past the return and skips every later lookup, so the error names
    // only the first missing view even when several are absent.
    missingId: {
      id = R.id.cart_image;
      VdbButtonWidget cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.continue_shopping;
      VdbButtonWidget continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.continue_shopping_bottom;
      VdbButtonWidget continueShoppingBottom = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingBottom == null) {
        break missingId;
      }

      id = R.id.empty_cart_message;
      VdbTextWidget emptyCartMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartMessage == null) {
        break missingId;
      }

      // The same id name, input_field_comments, also appears in the buy-parcel payment binding;
      // each bind searches only under its own root, so the two do not clash.
      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      id = R.id.item_container;
      VdbCustomLinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.num_of_items;
      InfoWidget numOfItems = ViewBindings.findChildViewById(rootView, id);
      if (numOfItems == null) {
        break missingId;
      }

      id = R.id.pay_pal;
      VdbButtonWidget payPal = ViewBindings.findChildViewById(rootView, id);
      if (payPal == null) {
        break missingId;
      }

      id = R.id.paypal_layout;
      LinearLayout paypalLayout = ViewBindings.findChildViewById(rootView, id);
      if (paypalLayout == null) {
        break missingId;
      }

      id = R.id.prices_are_subject_to_change;
      VdbTextWidget pricesAreSubjectToChange = ViewBindings.findChildViewById(rootView, id);
      if (pricesAreSubjectToChange == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_button_parent_container;
      LinearLayout radioButtonParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonParentContainer == null) {
        break missingId;
      }

      id = R.id.radio_button_pay_at_store;
      VdbButtonWidget radioButtonPayAtStore = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPayAtStore == null) {
        break missingId;
      }

      id = R.id.radio_button_payonline;
      VdbButtonWidget radioButtonPayonline = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPayonline == null) {
        break missingId;
      }

      // recyclerView and scrollView are found independently; bind checks only that both exist
      // under the root, not how they nest.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shipping_instructions;
      VdbTextWidget shippingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (shippingInstructions == null) {
        break missingId;
      }

      id = R.id.total_price;
      InfoWidget totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.txt_pay_offline;
      VdbTextWidget txtPayOffline = ViewBindings.findChildViewById(rootView, id);
      if (txtPayOffline == null) {
        break missingId;
      }

      id = R.id.txt_pay_online;
      VdbTextWidget txtPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (txtPayOnline == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a root of another type can pass every lookup
      // and then fail here with ClassCastException.
      return new FragmentCartBinding((FrameLayout) rootView, cartImage, continueShopping,
          continueShoppingBottom, emptyCartMessage, inputFieldComments, itemContainer, mainContainer,
          messageContainer, numOfItems, payPal, paypalLayout, pricesAreSubjectToChange, progressBar,
          radioButtonParentContainer, radioButtonPayAtStore, radioButtonPayonline, recyclerView,
          scrollView, shippingInstructions, totalPrice, txtPayOffline, txtPayOnline);
    }
    // Example: if txt_pay_offline is absent, all twenty earlier lookups have succeeded and id
    // still equals R.id.txt_pay_offline. txt_pay_online is never checked, and the message ends
    // with txt_pay_offline's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
