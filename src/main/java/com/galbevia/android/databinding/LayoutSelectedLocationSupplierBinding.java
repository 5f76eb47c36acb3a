/*
 * Binds the selected-location item layout, exposing its delete button, location name text and
 * background container beside the LinearLayout root. inflate builds the tree and delegates to
 * bind, which looks up the two children by ID and throws naming the first one missing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class LayoutSelectedLocationSupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final VdbTextWidget locationName;

  @NonNull
  public final LinearLayout selectedItemBackground;

  private LayoutSelectedLocationSupplierBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull VdbTextWidget locationName,
      @NonNull LinearLayout selectedItemBackground) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.locationName = locationName;
    this.selectedItemBackground = selectedItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedLocationSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedLocationSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater; the addView below does the attaching
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_selected_location_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedLocationSupplierBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, delete_button then location_name, so if both are missing the exception
    // names delete_button.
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

      // The background container is the root view itself rather than a child, so it is cast from
      // rootView instead of looked up; findChildViewById searches only below the root and would
      // not find it. selectedItemBackground and getRoot therefore return the same object.
      LinearLayout selectedItemBackground = (LinearLayout) rootView;

      return new LayoutSelectedLocationSupplierBinding((LinearLayout) rootView, deleteButton,
          locationName, selectedItemBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
