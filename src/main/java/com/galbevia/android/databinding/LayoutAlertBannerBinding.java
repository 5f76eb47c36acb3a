/*
 * Binds the layout_alert_banner layout, a LinearLayout holding a close button widget and a message
 * text widget, to typed fields. The inflate overloads inflate the layout, optionally add it to a
 * parent, then hand the root to bind. bind looks up each child by id and either builds the holder
 * or fails with the resource name of the first child it could not find.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class LayoutAlertBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget closeButton;

  @NonNull
  public final VdbTextWidget message;

  private LayoutAlertBannerBinding(@NonNull LinearLayout rootView,
                                   @NonNull VdbButtonWidget closeButton, @NonNull VdbTextWidget message) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertBannerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently searched, so a break from this labeled block lets the
    // code after it name exactly the missing view; close_button is checked before message.
    missingId: {
      id = R.id.close_button;
      VdbButtonWidget closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message;
      VdbTextWidget message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutAlertBannerBinding((LinearLayout) rootView, closeButton, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
