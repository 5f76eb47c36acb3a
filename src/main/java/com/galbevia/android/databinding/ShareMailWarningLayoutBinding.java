/*
 * Binds the views of the share_mail_warning_layout resource to typed fields, so callers need not
 * look them up again. Either inflate overload creates the view tree and hands its root to bind.
 * bind looks up the close button, okay button and warning message beneath the root, and throws if
 * any of them is absent. The container field is not looked up: it is the root itself cast to
 * ConstraintLayout, so container and getRoot return the same object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances are made only by bind, which is why the constructor is private.
 */
public final class ShareMailWarningLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VdbButtonWidget okayButton;

  @NonNull
  public final VdbTextWidget warningMessage;

  private ShareMailWarningLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget closeButton, @NonNull ConstraintLayout container,
      @NonNull VdbButtonWidget okayButton, @NonNull VdbTextWidget warningMessage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.okayButton = okayButton;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMailWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMailWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the inflater uses parent just for layout params.
    // The root is then added by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.share_mail_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMailWarningLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      VdbButtonWidget closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This cast runs before okay_button is looked up, so a root that is not a ConstraintLayout
      // raises ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.okay_button;
      VdbButtonWidget okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.warning_message;
      VdbTextWidget warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object.
      return new ShareMailWarningLayoutBinding((ConstraintLayout) rootView, closeButton,
          container, okayButton, warningMessage);
    }
    // The name comes out as package:type/entry, e.g. com.galbevia.android:id/okay_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
