/*
 * Binds the location_selected_item_layout resource, a RelativeLayout root with a delete image
 * button and a location name text widget. Inflation passes the root to bind, which looks up the
 * two children by ID. Bind stores the root twice, as the value returned by getRoot and as
 * selectedItemBackground. A missing child ends binding with a NullPointerException naming its
 * resource.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class LocationSelectedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final VdbTextWidget locationName;

  /**
   * Not a child: bind sets this to the root itself, so anything set on it is set on the root view.
   */
  @NonNull
  public final RelativeLayout selectedItemBackground;

  private LocationSelectedItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull VdbTextWidget locationName,
      @NonNull RelativeLayout selectedItemBackground) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.locationName = locationName;
    this.selectedItemBackground = selectedItemBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSelectedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSelectedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by the addView below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.location_selected_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSelectedItemLayoutBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.location_name;
      VdbTextWidget locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // The root is taken by cast rather than by ID lookup; a root that is not a RelativeLayout
      // throws a ClassCastException here, after both children were found.
      RelativeLayout selectedItemBackground = (RelativeLayout) rootView;

      return new LocationSelectedItemLayoutBinding((RelativeLayout) rootView, deleteButton,
          locationName, selectedItemBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
