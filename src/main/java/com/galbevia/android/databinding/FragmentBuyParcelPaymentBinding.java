/*
 * Binds the buy-parcel payment layout and exposes its comment collapse view, collapse menu and
 * comment input field as typed fields. Both inflate overloads end in bind, which looks up each
 * required child by id and builds the binding only when all of them are found. Otherwise it throws
 * a NullPointerException naming the missing id, so a constructed binding never holds a null view.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbInputField;

public final class FragmentBuyParcelPaymentBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout; a layout root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout commentCollapsableView;

  @NonNull
  public final VdbCollapseMenu commentCollapseMenu;

  @NonNull
  public final VdbInputField inputFieldComments;

  private FragmentBuyParcelPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout commentCollapsableView,
      @NonNull VdbCollapseMenu commentCollapseMenu, @NonNull VdbInputField inputFieldComments) {
    this.rootView = rootView;
    this.commentCollapsableView = commentCollapsableView;
    this.commentCollapseMenu = commentCollapseMenu;
    this.inputFieldComments = inputFieldComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyParcelPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyParcelPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params while still
    // returning the layout's own root, which bind needs; inflating with true would return parent
    // instead. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_buy_parcel_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyParcelPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.comment_collapsable_view;
      ConstraintLayout commentCollapsableView = ViewBindings.findChildViewById(rootView, id);
      if (commentCollapsableView == null) {
        break missingId;
      }

      id = R.id.comment_collapse_menu;
      VdbCollapseMenu commentCollapseMenu = ViewBindings.findChildViewById(rootView, id);
      if (commentCollapseMenu == null) {
        break missingId;
      }

      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      return new FragmentBuyParcelPaymentBinding((LinearLayout) rootView, commentCollapsableView,
          commentCollapseMenu, inputFieldComments);
    }
    // Reached only by a break, so id still holds the id that failed; getResourceName turns it into
    // a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
