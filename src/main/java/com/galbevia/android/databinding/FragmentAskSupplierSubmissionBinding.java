/*
 * Wraps the views of the ask-supplier submission layout so callers reach them through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, and a caller may also pass an
 * already inflated root to bind directly. bind looks up each required child by id in a fixed
 * order. It either returns a binding holding all of them or throws a NullPointerException naming
 * the first id it could not find. The constructor is private and only bind calls it, so each field
 * is set once from a finished lookup.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentAskSupplierSubmissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget buttonOkay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout linearLayoutSubmissionText;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final VdbTextWidget textThanksForSubmission;

  @NonNull
  public final VdbTextWidget toolbarTitle;

  private FragmentAskSupplierSubmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget buttonOkay, @NonNull ImageView close,
      @NonNull ConstraintLayout container, @NonNull LinearLayout linearLayoutSubmissionText,
      @NonNull VdbProgressBar progressBar, @NonNull VdbTextWidget textThanksForSubmission,
      @NonNull VdbTextWidget toolbarTitle) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.close = close;
    this.container = container;
    this.linearLayoutSubmissionText = linearLayoutSubmissionText;
    this.progressBar = progressBar;
    this.textThanksForSubmission = textThanksForSubmission;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskSupplierSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not attached; the
    // caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskSupplierSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ask_supplier_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskSupplierSubmissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding the missing one; with several missing, the earliest in this order is reported.
    missingId: {
      id = R.id.button_okay;
      VdbButtonWidget buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // container is the root itself, cast, not a looked-up child, so it is the same object as
      // rootView; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.linear_layout_submission_text;
      LinearLayout linearLayoutSubmissionText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubmissionText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_thanks_for_submission;
      VdbTextWidget textThanksForSubmission = ViewBindings.findChildViewById(rootView, id);
      if (textThanksForSubmission == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VdbTextWidget toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentAskSupplierSubmissionBinding((ConstraintLayout) rootView, buttonOkay,
          close, container, linearLayoutSubmissionText, progressBar, textThanksForSubmission,
          toolbarTitle);
    }
    // getResourceName turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
