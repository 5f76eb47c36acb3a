/*
 * Binds the popup menu layout, a LinearLayout root holding a RecyclerView. Callers get it through
 * inflate or bind. bind checks the one child it must find and returns an instance exposing the
 * root both through getRoot and as a field.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayoutRecyclerview;

  @NonNull
  public final RecyclerView recyclerviewReportIssue;

  private PopupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutRecyclerview,
      @NonNull RecyclerView recyclerviewReportIssue) {
    this.rootView = rootView;
    this.linearlayoutRecyclerview = linearlayoutRecyclerview;
    this.recyclerviewReportIssue = recyclerviewReportIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the layout params fit parent; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // This field is the root itself, cast rather than looked up, so it cannot be missing, and
      // getRoot and linearlayoutRecyclerview return the same view. A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout linearlayoutRecyclerview = (LinearLayout) rootView;

      id = R.id.recyclerview_report_issue;
      // The RecyclerView is the only child searched for, so it is the only ID the failure path can
      // report.
      RecyclerView recyclerviewReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewReportIssue == null) {
        break missingId;
      }

      return new PopupMenuBinding((LinearLayout) rootView, linearlayoutRecyclerview,
          recyclerviewReportIssue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
