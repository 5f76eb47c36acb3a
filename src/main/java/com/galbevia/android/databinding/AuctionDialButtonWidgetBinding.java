/*
 * Holds a dial-style button layout's root FrameLayout and its text widget, so callers read them as
 * fields. Each inflate overload creates the tree and passes it to bind. bind confirms that the
 * text child exists, then builds the binding through the private constructor.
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

public final class AuctionDialButtonWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget buttonText;

  /**
   * Holds the root itself, not a child: bind casts rootView once and stores that same object here
   * and in rootView.
   */
  @NonNull
  public final FrameLayout buttonView;

  private AuctionDialButtonWidgetBinding(@NonNull FrameLayout rootView,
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
  public static AuctionDialButtonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionDialButtonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is given false, a non-null parent only shapes layout parameters, and
    // the view is added to it only below. Asking to attach with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.auction_dial_button_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionDialButtonWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, R.id.button_text);
      if (buttonText == null) {
        id = R.id.button_text;
        break missingId;
      }
      FrameLayout buttonView = (FrameLayout) rootView;
      return new AuctionDialButtonWidgetBinding((FrameLayout) rootView, buttonText, buttonView);
    }
    // This line is reached only through the break, so id names the missing text view.
    // getResourceName turns it into a package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
