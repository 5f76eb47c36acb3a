/*
 * Inflates or wraps the ask-supplier form layout and exposes a close image, one input field, a
 * progress bar, a send button, a toolbar title and the ConstraintLayout root, also exposed as
 * container. bind looks up five children in the order close, input_field_ask_supplier,
 * progress_bar, send_email, toolbar_title. container is taken from the root instead of being
 * searched for. The first missing child ends bind with a NullPointerException naming its id, so a
 * returned binding always has every field set.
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
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentAskSupplierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The same object as rootView, so it has no lookup that can fail and cannot appear in a
   * missing-view message.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VdbInputField inputFieldAskSupplier;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final VdbButtonWidget sendEmail;

  @NonNull
  public final VdbTextWidget toolbarTitle;

  /**
   * Parameters follow the alphabetical field order that bind also passes; container and rootView
   * receive the same view.
   */
  private FragmentAskSupplierBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout container, @NonNull VdbInputField inputFieldAskSupplier,
      @NonNull VdbProgressBar progressBar, @NonNull VdbButtonWidget sendEmail,
      @NonNull VdbTextWidget toolbarTitle) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.inputFieldAskSupplier = inputFieldAskSupplier;
    this.progressBar = progressBar;
    this.sendEmail = sendEmail;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only shapes layout params; the add below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ask_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskSupplierBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No id is assigned for this step; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of a missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups resume after the root step, and their order decides which id is named when several
      // views are missing.
      id = R.id.input_field_ask_supplier;
      VdbInputField inputFieldAskSupplier = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldAskSupplier == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_email;
      VdbButtonWidget sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VdbTextWidget toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast again for the first parameter, yielding the same object as container.
      return new FragmentAskSupplierBinding((ConstraintLayout) rootView, close, container,
          inputFieldAskSupplier, progressBar, sendEmail, toolbarTitle);
    }
    // Example: if close and input_field_ask_supplier are found but progress_bar is missing, id
    // holds R.id.progress_bar, send_email and toolbar_title are never looked up, and
    // progress_bar's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
