/*
 * Binds report_an_issue_dialog, a RelativeLayout root with eleven required children, to typed
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind looks the
 * children up one at a time in a fixed order and stops at the first absent one with a
 * NullPointerException naming its id. Otherwise it returns a holder whose fields are all final and
 * non-null. rootRelative and getRoot() refer to the same view, while parentRelative is a separate
 * RelativeLayout found among the children.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.MultiSelectionSpinner;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ReportAnIssueDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget buttonSubmit;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final VdbProgressBar issueTypeProgress;

  @NonNull
  public final LinearLayout linearLayoutReportSpinner;

  /**
   * The lookup below assigns to this type, so the view with the multi_Selection id must be a
   * MultiSelectionSpinner.
   */
  @NonNull
  public final MultiSelectionSpinner multiSelection;

  /**
   * A descendant RelativeLayout, distinct from rootRelative, which is the root itself.
   */
  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final VdbTextWidget reportAnIssueError;

  @NonNull
  public final VdbTextWidget reportAnIssueErrorDescription;

  @NonNull
  public final VdbTextWidget reportAnIssueTitle;

  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final VdbTextWidget title;

  /**
   * Private: only bind calls it, after every view has been found, so no argument is null.
   */
  private ReportAnIssueDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget buttonSubmit, @NonNull ImageView closeIcon,
      @NonNull VdbInputField inputFieldComments, @NonNull VdbProgressBar issueTypeProgress,
      @NonNull LinearLayout linearLayoutReportSpinner, @NonNull MultiSelectionSpinner multiSelection,
      @NonNull RelativeLayout parentRelative, @NonNull VdbTextWidget reportAnIssueError,
      @NonNull VdbTextWidget reportAnIssueErrorDescription, @NonNull VdbTextWidget reportAnIssueTitle,
      @NonNull RelativeLayout rootRelative, @NonNull VdbTextWidget title) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.closeIcon = closeIcon;
    this.inputFieldComments = inputFieldComments;
    this.issueTypeProgress = issueTypeProgress;
    this.linearLayoutReportSpinner = linearLayoutReportSpinner;
    this.multiSelection = multiSelection;
    this.parentRelative = parentRelative;
    this.reportAnIssueError = reportAnIssueError;
    this.reportAnIssueErrorDescription = reportAnIssueErrorDescription;
    this.reportAnIssueTitle = reportAnIssueTitle;
    this.rootRelative = rootRelative;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAnIssueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAnIssueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a given parent only shapes layout parameters. attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.report_an_issue_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAnIssueDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break exits with id naming the missing view. For
    // example, if title is missing, the ten lookups before it succeed and the message names title.
    missingId: {
      id = R.id.button_submit;
      VdbButtonWidget buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      id = R.id.issue_type_progress;
      VdbProgressBar issueTypeProgress = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeProgress == null) {
        break missingId;
      }

      id = R.id.linear_layout_report_spinner;
      LinearLayout linearLayoutReportSpinner = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReportSpinner == null) {
        break missingId;
      }

      // findChildViewById returns the view typed to the variable, so a view with this id but of
      // another class throws ClassCastException here.
      id = R.id.multi_Selection;
      MultiSelectionSpinner multiSelection = ViewBindings.findChildViewById(rootView, id);
      if (multiSelection == null) {
        break missingId;
      }

      id = R.id.parent_relative;
      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      id = R.id.report_an_issue_error;
      VdbTextWidget reportAnIssueError = ViewBindings.findChildViewById(rootView, id);
      if (reportAnIssueError == null) {
        break missingId;
      }

      id = R.id.report_an_issue_error_description;
      VdbTextWidget reportAnIssueErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (reportAnIssueErrorDescription == null) {
        break missingId;
      }

      id = R.id.report_an_issue_title;
      VdbTextWidget reportAnIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportAnIssueTitle == null) {
        break missingId;
      }

      // The root holds this id, and findChildViewById looks only among descendants, so the root is
      // taken by cast. The cast throws ClassCastException if the root is not a RelativeLayout,
      // before title is looked up.
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      id = R.id.title;
      VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ReportAnIssueDialogBinding((RelativeLayout) rootView, buttonSubmit, closeIcon,
          inputFieldComments, issueTypeProgress, linearLayoutReportSpinner, multiSelection,
          parentRelative, reportAnIssueError, reportAnIssueErrorDescription, reportAnIssueTitle,
          rootRelative, title);
    }
    // Turns the stored id into its resource name, so the exception message names the missing view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
