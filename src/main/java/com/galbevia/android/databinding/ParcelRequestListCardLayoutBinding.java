/*
 * Binds the parcel request list card to typed public fields. The root is a ConstraintLayout, also
 * exposed as bulkRequestItemView, and seven views are found by id: the availability dot, the
 * checkbox and delete buttons, the stock number, the title, the subtitle and the title container.
 * Callers either inflate through one of the two inflate methods, both of which end in bind, or
 * bind a root they already have. bind checks each id in a fixed order and builds the object only
 * when all of them are found. Several ids match those used by the notification request binding,
 * but each bind searches only under its own root.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ParcelRequestListCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView availabilityDot;

  /**
   * The root itself, taken by a cast in bind, so changes made through it affect the whole card.
   */
  @NonNull
  public final ConstraintLayout bulkRequestItemView;

  @NonNull
  public final VdbButtonWidget checkboxButton;

  @NonNull
  public final VdbButtonWidget deleteButton;

  @NonNull
  public final InfoWidget stockNumber;

  @NonNull
  public final VdbTextWidget subTitle;

  @NonNull
  public final VdbTextWidget title;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, so the only way to build an instance is bind, after every lookup has succeeded.
   */
  private ParcelRequestListCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView availabilityDot, @NonNull ConstraintLayout bulkRequestItemView,
      @NonNull VdbButtonWidget checkboxButton, @NonNull VdbButtonWidget deleteButton,
      @NonNull InfoWidget stockNumber, @NonNull VdbTextWidget subTitle, @NonNull VdbTextWidget title,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.availabilityDot = availabilityDot;
    this.bulkRequestItemView = bulkRequestItemView;
    this.checkboxButton = checkboxButton;
    this.deleteButton = deleteButton;
    this.stockNumber = stockNumber;
    this.subTitle = subTitle;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParcelRequestListCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent builds the root's layout params, so the layout_ attributes on
    // the layout file's root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParcelRequestListCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root comes back, with layout params from
    // parent when parent is non-null.
    View root = inflater.inflate(R.layout.parcel_request_list_card_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParcelRequestListCardLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Only the first missing id is reported. For example, with delete_button absent,
    // availability_dot and checkbox_button are found, id holds R.id.delete_button, and the last
    // four lookups are skipped.
    missingId: {
      id = R.id.availability_dot;
      ImageView availabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDot == null) {
        break missingId;
      }

      // findChildViewById never returns rootView itself, so the root is taken by casting. A root
      // of another type throws ClassCastException here, after availability_dot has been found.
      ConstraintLayout bulkRequestItemView = (ConstraintLayout) rootView;

      id = R.id.checkbox_button;
      VdbButtonWidget checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      VdbButtonWidget deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.stock_number;
      InfoWidget stockNumber = ViewBindings.findChildViewById(rootView, id);
      if (stockNumber == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VdbTextWidget subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // This cast cannot fail at this point, because the same cast above has already succeeded.
      return new ParcelRequestListCardLayoutBinding((ConstraintLayout) rootView, availabilityDot,
          bulkRequestItemView, checkboxButton, deleteButton, stockNumber, subTitle, title,
          titleContainer);
    }
    // getResourceName gives the "package:id/name" form of the id that broke out, for example
    // "<package>:id/delete_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
