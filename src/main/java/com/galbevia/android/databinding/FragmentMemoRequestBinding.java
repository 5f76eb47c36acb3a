/*
 * Gives typed access to the views of the fragment_memo_request layout: a RelativeLayout root and
 * eight children found by id. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up each required child in a fixed order and calls the
 * private constructor only after all of them are found. If a child is missing, binding ends with a
 * NullPointerException that names its id, so an instance never holds a partial set of views.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentMemoRequestBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionButtonsContainer;

  @NonNull
  public final VdbTextWidget comments;

  @NonNull
  public final RelativeLayout diamondInfoContainer;

  @NonNull
  public final VdbTextWidget requestDate;

  @NonNull
  public final VdbButtonWidget requestItemFromSupplier;

  @NonNull
  public final RelativeLayout requestStatusButton;

  @NonNull
  public final VdbTextWidget requestStatusDescription;

  @NonNull
  public final ImageView requestStatusIcon;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is set once to a
   * non-null view and never changes.
   */
  private FragmentMemoRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionButtonsContainer, @NonNull VdbTextWidget comments,
      @NonNull RelativeLayout diamondInfoContainer, @NonNull VdbTextWidget requestDate,
      @NonNull VdbButtonWidget requestItemFromSupplier,
      @NonNull RelativeLayout requestStatusButton,
      @NonNull VdbTextWidget requestStatusDescription, @NonNull ImageView requestStatusIcon) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.comments = comments;
    this.diamondInfoContainer = diamondInfoContainer;
    this.requestDate = requestDate;
    this.requestItemFromSupplier = requestItemFromSupplier;
    this.requestStatusButton = requestStatusButton;
    this.requestStatusDescription = requestStatusDescription;
    this.requestStatusIcon = requestStatusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply the root's layout params. Attaching happens in a
    // separate step below, so the inflater returns the inflated root rather than the parent, and
    // bind receives that root.
    View root = inflater.inflate(R.layout.fragment_memo_request, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // This is a labelled block. A failed lookup breaks out with id still holding the missing
    // view's id, and only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.action_buttons_container;
      RelativeLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.comments;
      VdbTextWidget comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.diamond_info_container;
      RelativeLayout diamondInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondInfoContainer == null) {
        break missingId;
      }

      id = R.id.request_date;
      VdbTextWidget requestDate = ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      id = R.id.request_item_from_supplier;
      VdbButtonWidget requestItemFromSupplier = ViewBindings.findChildViewById(rootView, id);
      if (requestItemFromSupplier == null) {
        break missingId;
      }

      id = R.id.request_status_button;
      RelativeLayout requestStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusButton == null) {
        break missingId;
      }

      id = R.id.request_status_description;
      VdbTextWidget requestStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusDescription == null) {
        break missingId;
      }

      id = R.id.request_status_icon;
      ImageView requestStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentMemoRequestBinding((RelativeLayout) rootView, actionButtonsContainer,
          comments, diamondInfoContainer, requestDate, requestItemFromSupplier, requestStatusButton,
          requestStatusDescription, requestStatusIcon);
    }
    // The name reads package:type/entry, e.g. com.galbevia.android:id/request_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. For example, if both comments and
    // request_date are absent, the message names comments and request_date is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
