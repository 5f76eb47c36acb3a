/*
 * Binds the add_to_cart_layout resource, whose LinearLayout root holds two VdbButtonWidget buttons
 * and two inner LinearLayouts. The no-parent inflate overload forwards to the full one, which
 * inflates, optionally attaches, then calls bind. bind can also be called on its own with a view
 * already inflated from this layout. Lookups run in a fixed order, and the first missing id stops
 * construction with a NullPointerException that names it.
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
import com.galbevia.android.controllers.VdbButtonWidget;

public final class AddToCartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget addToCartButton;

  /**
   * Not looked up by id: bind fills it with the root itself, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final LinearLayout addToCartLayout;

  @NonNull
  public final VdbButtonWidget askQuestionButton;

  @NonNull
  public final LinearLayout askQuestionLayout;

  @NonNull
  public final LinearLayout cartButtonLayout;

  private AddToCartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget addToCartButton, @NonNull LinearLayout addToCartLayout,
      @NonNull VdbButtonWidget askQuestionButton, @NonNull LinearLayout askQuestionLayout,
      @NonNull LinearLayout cartButtonLayout) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartLayout = addToCartLayout;
    this.askQuestionButton = askQuestionButton;
    this.askQuestionLayout = askQuestionLayout;
    this.cartButtonLayout = cartButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_to_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToCartLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id whose view came
    // back null, which the exception message then names.
    int id;
    missingId: {
      id = R.id.add_to_cart_button;
      VdbButtonWidget addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // This is a cast of the root, not a child search; a root of any other type throws
      // ClassCastException here, before the remaining ids are checked.
      LinearLayout addToCartLayout = (LinearLayout) rootView;

      id = R.id.ask_question_button;
      VdbButtonWidget askQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionButton == null) {
        break missingId;
      }

      id = R.id.ask_question_layout;
      LinearLayout askQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionLayout == null) {
        break missingId;
      }

      id = R.id.cart_button_layout;
      LinearLayout cartButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartButtonLayout == null) {
        break missingId;
      }

      return new AddToCartLayoutBinding((LinearLayout) rootView, addToCartButton, addToCartLayout,
          askQuestionButton, askQuestionLayout, cartButtonLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // cart_button_layout is reported by that name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
