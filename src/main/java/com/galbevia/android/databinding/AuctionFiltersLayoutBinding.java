/*
 * Binds the auction filters screen to its views. inflate builds the tree from
 * R.layout.auction_filters_layout and passes the root to bind. bind looks up eight required
 * children by id and keeps them in final public fields, with the root held privately and returned
 * by getRoot. A missing child stops binding with a NullPointerException naming its id, so any
 * binding that is returned holds every view.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AuctionFiltersLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose top view is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget buttonViewResults;

  @NonNull
  public final VdbTextWidget filterClear;

  @NonNull
  public final VdbTextWidget filterSelectAll;

  @NonNull
  public final VdbTextWidget filterTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final VdbButtonWidget ibBack;

  @NonNull
  public final VdbButtonWidget ibClose;

  @NonNull
  public final View shadowView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private AuctionFiltersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget buttonViewResults, @NonNull VdbTextWidget filterClear,
      @NonNull VdbTextWidget filterSelectAll, @NonNull VdbTextWidget filterTitle,
      @NonNull FrameLayout fragmentContainer, @NonNull VdbButtonWidget ibBack,
      @NonNull VdbButtonWidget ibClose, @NonNull View shadowView) {
    this.rootView = rootView;
    this.buttonViewResults = buttonViewResults;
    this.filterClear = filterClear;
    this.filterSelectAll = filterSelectAll;
    this.filterTitle = filterTitle;
    this.fragmentContainer = fragmentContainer;
    this.ibBack = ibBack;
    this.ibClose = ibClose;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout params and the call
    // returns the new root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.auction_filters_layout, parent, false);
    // Attaching needs a parent; passing true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionFiltersLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id that failed.
    int id;
    // Each null lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw. Lookups run in this fixed order, so if both filter_clear and ib_back
    // are absent, only filter_clear is reported.
    missingId: {
      id = R.id.button_view_results;
      // findChildViewById returns the generic view type, so a view with this id but a different
      // class fails here with a ClassCastException, not a null.
      VdbButtonWidget buttonViewResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewResults == null) {
        break missingId;
      }

      id = R.id.filter_clear;
      VdbTextWidget filterClear = ViewBindings.findChildViewById(rootView, id);
      if (filterClear == null) {
        break missingId;
      }

      id = R.id.filter_select_all;
      VdbTextWidget filterSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectAll == null) {
        break missingId;
      }

      id = R.id.filter_title;
      VdbTextWidget filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ib_back;
      VdbButtonWidget ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_close;
      VdbButtonWidget ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new AuctionFiltersLayoutBinding((ConstraintLayout) rootView, buttonViewResults,
          filterClear, filterSelectAll, filterTitle, fragmentContainer, ibBack, ibClose, shadowView);
    }
    // Converts the numeric id into its resource name for the message, e.g. a missing ib_close is
    // reported by its name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
