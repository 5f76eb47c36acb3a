/*
 * Wraps one inflated button layout, keeping its root FrameLayout and the text widget inside it so
 * callers reach both without searching the view tree again. Both inflate overloads pass the new
 * tree to bind, which checks the one required child before building the binding. The constructor
 * is private, so bind is the only way to get an instance.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AuctionBidButtonWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget buttonText;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout buttonView;

  private AuctionBidButtonWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull VdbTextWidget buttonText, @NonNull FrameLayout buttonView) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionBidButtonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionBidButtonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters and the
    // check below is the single place attachment happens. If attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.auction_bid_button_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionBidButtonWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, R.id.button_text);
      // The id is assigned only on this failing branch, which is the only path that reaches the
      // code after the block.
      if (buttonText == null) {
        id = R.id.button_text;
        break missingId;
      }
      FrameLayout buttonView = (FrameLayout) rootView;
      return new AuctionBidButtonWidgetBinding((FrameLayout) rootView, buttonText, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
