/*
 * Holds the views of one video call history row: a RelativeLayout root containing a call status
 * icon, a video icon, text widgets for the company name, supplier name and time, a supplier
 * LinearLayout, a separator and an inner RelativeLayout. bind looks the eight children up one by
 * one. It either returns a binding with all of them or throws, naming the first missing id.
 * inflate with a parent lets the row take layout parameters from it, attaching the row only when
 * attachToParent is true.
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

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class VideoCallHistoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView callStatus;

  @NonNull
  public final VdbTextWidget companyName;

  /**
   * parentLayout is found among the root's descendants, so it is a view inside the root and not
   * the root itself, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Typed as a plain View, so a view of any class with the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout supplierContainer;

  @NonNull
  public final VdbTextWidget supplierName;

  @NonNull
  public final VdbTextWidget time;

  @NonNull
  public final ImageView videoImageView;

  private VideoCallHistoryItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView callStatus, @NonNull VdbTextWidget companyName,
      @NonNull RelativeLayout parentLayout, @NonNull View separator,
      @NonNull LinearLayout supplierContainer, @NonNull VdbTextWidget supplierName,
      @NonNull VdbTextWidget time, @NonNull ImageView videoImageView) {
    this.rootView = rootView;
    this.callStatus = callStatus;
    this.companyName = companyName;
    this.parentLayout = parentLayout;
    this.separator = separator;
    this.supplierContainer = supplierContainer;
    this.supplierName = supplierName;
    this.time = time;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the row itself. A null parent
    // with attachToParent true would throw NullPointerException at addView.
    View root = inflater.inflate(R.layout.video_call_history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallHistoryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_status;
      ImageView callStatus = ViewBindings.findChildViewById(rootView, id);
      if (callStatus == null) {
        break missingId;
      }

      id = R.id.company_name;
      VdbTextWidget companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.supplier_container;
      LinearLayout supplierContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplierContainer == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      VdbTextWidget supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      // The time view is required like the others, so a row layout without it throws rather than
      // binding with a null field.
      id = R.id.time;
      VdbTextWidget time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video_image_view;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different top element throws ClassCastException
      // here.
      return new VideoCallHistoryItemLayoutBinding((RelativeLayout) rootView, callStatus,
          companyName, parentLayout, separator, supplierContainer, supplierName, time,
          videoImageView);
    }
    // id still holds the last id assigned, which belongs to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
