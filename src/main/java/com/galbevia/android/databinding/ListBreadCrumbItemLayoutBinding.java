/*
 * Binds the list_bread_crumb_item_layout resource to typed references for a name text widget and
 * an arrow image under a LinearLayout root. Both inflate paths produce the root and pass it to
 * bind, which resolves the two children by ID and builds an immutable holder. The root must be a
 * LinearLayout or the cast in bind fails. A missing child ends binding with a NullPointerException
 * carrying that child's resource name.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ListBreadCrumbItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget breadCrumbName;

  @NonNull
  public final ImageView imgArrow;

  private ListBreadCrumbItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget breadCrumbName, @NonNull ImageView imgArrow) {
    this.rootView = rootView;
    this.breadCrumbName = breadCrumbName;
    this.imgArrow = imgArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBreadCrumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBreadCrumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true the root is
    // added with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_bread_crumb_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBreadCrumbItemLayoutBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Checked in the order bread_crumb_name then img_arrow, so when both are absent the exception
    // reports bread_crumb_name.
    missingId: {
      id = R.id.bread_crumb_name;
      VdbTextWidget breadCrumbName = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumbName == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      return new ListBreadCrumbItemLayoutBinding((LinearLayout) rootView, breadCrumbName, imgArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
