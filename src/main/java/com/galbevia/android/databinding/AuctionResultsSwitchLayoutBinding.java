/*
 * Binds the switch layout: a RelativeLayout root holding a handle button and left and right
 * images, reached through typed fields. inflate produces the root and passes it to bind, which
 * checks for each child and throws with the id name of the first one missing. parentLayout and the
 * private root are the same object, so changes through either affect one view.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class AuctionResultsSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final VdbButtonWidget switchHandle;

  @NonNull
  public final ImageView switchLeftView;

  @NonNull
  public final ImageView switchRightView;

  private AuctionResultsSwitchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull VdbButtonWidget switchHandle,
      @NonNull ImageView switchLeftView, @NonNull ImageView switchRightView) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.switchHandle = switchHandle;
    this.switchLeftView = switchLeftView;
    this.switchRightView = switchRightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionResultsSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionResultsSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens below, and with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.auction_results_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionResultsSwitchLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when all children are present.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // id is set before each search so that, after a break, it names the child whose lookup
      // returned null; e.g. a missing switch_left_view leaves id at R.id.switch_left_view.
      id = R.id.switch_handle;
      VdbButtonWidget switchHandle = ViewBindings.findChildViewById(rootView, id);
      if (switchHandle == null) {
        break missingId;
      }

      id = R.id.switch_left_view;
      ImageView switchLeftView = ViewBindings.findChildViewById(rootView, id);
      if (switchLeftView == null) {
        break missingId;
      }

      id = R.id.switch_right_view;
      ImageView switchRightView = ViewBindings.findChildViewById(rootView, id);
      if (switchRightView == null) {
        break missingId;
      }

      return new AuctionResultsSwitchLayoutBinding((RelativeLayout) rootView, parentLayout,
          switchHandle, switchLeftView, switchRightView);
    }
    // Only reached by a break; the message carries the resource name of id rather than its bare
    // int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
