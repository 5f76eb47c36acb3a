/*
 * Inflates or wraps the ask-question form layout and exposes typed references to its views: a
 * close image, three info widgets, four input fields, a progress bar, a submit button, a toolbar
 * title and the layout holding the fields. bind resolves twelve children by id in a fixed order,
 * from close to toolbar_title. The container field is not looked up: it is the ConstraintLayout
 * root itself. Any missing child stops bind at once with a NullPointerException naming that id, so
 * a returned binding has all thirteen public fields set.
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
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentAskQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final InfoWidget contactPerson;

  /**
   * The same object as rootView, so it is never searched for and has no lookup that can fail.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Its id is written fieldsLayout rather than in the underscore style of the others, so a failure
   * message shows that exact entry name.
   */
  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final VdbInputField inputFieldAskQuestion;

  @NonNull
  public final VdbInputField inputFieldEmail;

  @NonNull
  public final VdbInputField inputFieldName;

  @NonNull
  public final VdbInputField inputFieldPhoneNumber;

  @NonNull
  public final InfoWidget mobile;

  @NonNull
  public final InfoWidget office;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final VdbButtonWidget submitQuestion;

  @NonNull
  public final VdbTextWidget toolbarTitle;

  /**
   * Parameters follow the alphabetical order of the fields, and runs of the same type (four
   * VdbInputField, InfoWidget values apart from each other) would still compile if swapped; bind
   * passes them in this order.
   */
  private FragmentAskQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull InfoWidget contactPerson, @NonNull ConstraintLayout container,
      @NonNull LinearLayout fieldsLayout, @NonNull VdbInputField inputFieldAskQuestion,
      @NonNull VdbInputField inputFieldEmail, @NonNull VdbInputField inputFieldName,
      @NonNull VdbInputField inputFieldPhoneNumber, @NonNull InfoWidget mobile,
      @NonNull InfoWidget office, @NonNull VdbProgressBar progressBar,
      @NonNull VdbButtonWidget submitQuestion, @NonNull VdbTextWidget toolbarTitle) {
    this.rootView = rootView;
    this.close = close;
    this.contactPerson = contactPerson;
    this.container = container;
    this.fieldsLayout = fieldsLayout;
    this.inputFieldAskQuestion = inputFieldAskQuestion;
    this.inputFieldEmail = inputFieldEmail;
    this.inputFieldName = inputFieldName;
    this.inputFieldPhoneNumber = inputFieldPhoneNumber;
    this.mobile = mobile;
    this.office = office;
    this.progressBar = progressBar;
    this.submitQuestion = submitQuestion;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params; the add below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The checks run in this order, so when several views are missing the first in this list is
    // the one reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contact_person;
      InfoWidget contactPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactPerson == null) {
        break missingId;
      }

      // No id is assigned for this step because the root is used directly; a root that is not a
      // ConstraintLayout throws ClassCastException here, not a missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fieldsLayout;
      LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldsLayout == null) {
        break missingId;
      }

      id = R.id.input_field_ask_question;
      VdbInputField inputFieldAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldAskQuestion == null) {
        break missingId;
      }

      id = R.id.input_field_email;
      VdbInputField inputFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEmail == null) {
        break missingId;
      }

      id = R.id.input_field_name;
      VdbInputField inputFieldName = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldName == null) {
        break missingId;
      }

      id = R.id.input_field_phone_number;
      VdbInputField inputFieldPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mobile;
      InfoWidget mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.office;
      InfoWidget office = ViewBindings.findChildViewById(rootView, id);
      if (office == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_question;
      VdbButtonWidget submitQuestion = ViewBindings.findChildViewById(rootView, id);
      if (submitQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VdbTextWidget toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast once more for the root parameter; it is the same object already held as
      // container.
      return new FragmentAskQuestionBinding((ConstraintLayout) rootView, close, contactPerson,
          container, fieldsLayout, inputFieldAskQuestion, inputFieldEmail, inputFieldName,
          inputFieldPhoneNumber, mobile, office, progressBar, submitQuestion, toolbarTitle);
    }
    // Example: if close and contact_person are found but fieldsLayout is not, id holds
    // R.id.fieldsLayout, none of the later inputs are checked, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
