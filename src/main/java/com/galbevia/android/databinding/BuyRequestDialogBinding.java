/*
 * Binds the views of the buy_request_dialog layout, with a ConstraintLayout at the top. The static
 * inflate overloads build the tree and pass its root to bind. bind looks up five children in a
 * fixed order: comments field, comments label, close image, place-request button and title. Only
 * when all five are found does it build the holder. Otherwise it throws, naming the first id that
 * was not found, and later ids are never checked.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BuyRequestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbInputField commentsInputField;

  @NonNull
  public final VdbTextWidget commentsInputLabel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final VdbButtonWidget placeRequest;

  @NonNull
  public final VdbTextWidget popUpTitle;

  private BuyRequestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbInputField commentsInputField, @NonNull VdbTextWidget commentsInputLabel,
      @NonNull ImageView ivClose, @NonNull VdbButtonWidget placeRequest,
      @NonNull VdbTextWidget popUpTitle) {
    this.rootView = rootView;
    this.commentsInputField = commentsInputField;
    this.commentsInputLabel = commentsInputLabel;
    this.ivClose = ivClose;
    this.placeRequest = placeRequest;
    this.popUpTitle = popUpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root itself. The root
    // is added to parent only on the next lines, and only if attachToParent is true. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRequestDialogBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // Each lookup stores its id before searching, so the id reported after a break matches the
    // check that failed. If both iv_close and place_request are missing, only iv_close is named,
    // because the break happens at the first miss.
    missingId: {
      id = R.id.comments_input_field;
      VdbInputField commentsInputField = ViewBindings.findChildViewById(rootView, id);
      if (commentsInputField == null) {
        break missingId;
      }

      id = R.id.comments_input_label;
      VdbTextWidget commentsInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentsInputLabel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.place_request;
      VdbButtonWidget placeRequest = ViewBindings.findChildViewById(rootView, id);
      if (placeRequest == null) {
        break missingId;
      }

      id = R.id.pop_up_title;
      VdbTextWidget popUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (popUpTitle == null) {
        break missingId;
      }

      return new BuyRequestDialogBinding((ConstraintLayout) rootView, commentsInputField,
          commentsInputLabel, ivClose, placeRequest, popUpTitle);
    }
    // This is reached only by a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
