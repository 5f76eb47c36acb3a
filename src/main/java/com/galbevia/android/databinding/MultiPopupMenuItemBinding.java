/*
 * Binds multi_popup_menu_item, a RelativeLayout row with a MaterialCheckBox and a title widget.
 * `inflate` builds the row and `bind` finds the checkbox and title by id. It takes the dropdown
 * field from the root itself, so that field and `getRoot()` are one view. A missing checkbox or
 * title makes `bind` throw with that view's resource name.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class MultiPopupMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox reportIssueChecked;

  @NonNull
  public final VdbTextWidget reportIssueTitle;

  @NonNull
  public final RelativeLayout rlReportIssueDropdown;

  private MultiPopupMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox reportIssueChecked, @NonNull VdbTextWidget reportIssueTitle,
      @NonNull RelativeLayout rlReportIssueDropdown) {
    this.rootView = rootView;
    this.reportIssueChecked = reportIssueChecked;
    this.reportIssueTitle = reportIssueTitle;
    this.rlReportIssueDropdown = rlReportIssueDropdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the row stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row's root is returned, not the parent; `addView` attaches it
    // afterwards and requires a non-null `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.multi_popup_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPopupMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before each lookup, so if the checkbox is found but `report_issue_title` is not,
    // the exception names the title.
    missingId: {
      id = R.id.report_issue_checked;
      MaterialCheckBox reportIssueChecked = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueChecked == null) {
        break missingId;
      }

      id = R.id.report_issue_title;
      VdbTextWidget reportIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout serves as this field; no id lookup is made, so it cannot
      // reach the missing-id path, though a non-RelativeLayout root throws ClassCastException.
      RelativeLayout rlReportIssueDropdown = (RelativeLayout) rootView;

      // Root and `rlReportIssueDropdown` are the same object.
      return new MultiPopupMenuItemBinding((RelativeLayout) rootView, reportIssueChecked,
          reportIssueTitle, rlReportIssueDropdown);
    }
    // Only reached via a break, so `id` is one of the two looked-up resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
