/*
 * Holds typed references to the views of the activity_ad_banner layout: a banner information
 * widget, close and skip-ad buttons, a fragment container, and the root ConstraintLayout. The
 * inflate overloads build the tree and defer to bind, which checks each required child in a fixed
 * order and stops at the first one missing. The root is exposed twice, through getRoot and as
 * parentContainer, so both refer to the same object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.BannerInformationWidget;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class ActivityAdBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerInformationWidget bannerInformationWidget;

  @NonNull
  public final VdbButtonWidget closeButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final VdbButtonWidget skipAdButton;

  private ActivityAdBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerInformationWidget bannerInformationWidget,
      @NonNull VdbButtonWidget closeButton, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout parentContainer, @NonNull VdbButtonWidget skipAdButton) {
    this.rootView = rootView;
    this.bannerInformationWidget = bannerInformationWidget;
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
    this.parentContainer = parentContainer;
    this.skipAdButton = skipAdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout parameters come from parent when one is given. The root is attached only by the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order banner_information_widget, close_button, fragment_container,
    // skip_ad_button. If close_button and skip_ad_button are both missing, the error names
    // close_button, because the block is left at the first null.
    missingId: {
      id = R.id.banner_information_widget;
      BannerInformationWidget bannerInformationWidget = ViewBindings.findChildViewById(rootView, id);
      if (bannerInformationWidget == null) {
        break missingId;
      }

      id = R.id.close_button;
      VdbButtonWidget closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast happens before the skip_ad_button lookup, so a root of another type throws
      // ClassCastException even when that button is also missing.
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      id = R.id.skip_ad_button;
      VdbButtonWidget skipAdButton = ViewBindings.findChildViewById(rootView, id);
      if (skipAdButton == null) {
        break missingId;
      }

      return new ActivityAdBannerBinding((ConstraintLayout) rootView, bannerInformationWidget,
          closeButton, fragmentContainer, parentContainer, skipAdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
