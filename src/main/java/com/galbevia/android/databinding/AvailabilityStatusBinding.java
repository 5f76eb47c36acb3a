/*
 * Binds a layout whose children are merged straight into a given parent, exposing two text widgets
 * found there. inflate adds the layout's views to parent and then binds the parent itself, so
 * getRoot returns the caller's container, not a new view.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AvailabilityStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  @NonNull
  public final VdbTextWidget infoValue;

  private AvailabilityStatusBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey,
      @NonNull VdbTextWidget infoValue) {
    this.rootView = rootView;
    this.infoKey = infoKey;
    this.infoValue = infoValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Two-argument inflate with a non-null root attaches the inflated views to parent, so there is
   * no detached form; the explicit check throws NullPointerException with message parent before
   * the inflater is used.
   */
  @NonNull
  public static AvailabilityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.availability_status, parent);
    // bind searches the whole parent, so the two ids are looked up among all its descendants, not
    // only the newly added ones.
    return bind(parent);
  }

  @NonNull
  public static AvailabilityStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      id = R.id.info_value;
      VdbTextWidget infoValue = ViewBindings.findChildViewById(rootView, id);
      if (infoValue == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, so any View type is accepted as root.
      return new AvailabilityStatusBinding(rootView, infoKey, infoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
