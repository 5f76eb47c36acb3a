/*
 * Adds the info_vertical_item layout into a caller's parent and binds its single VdbTextWidget
 * with ID info_key, keeping the parent as the root that getRoot returns.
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

public final class InfoVerticalItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private InfoVerticalItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the views are attached into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, and bind then searches parent's children; if parent already holds
    // another view with ID info_key, the first match found is the one bound.
    inflater.inflate(R.layout.info_vertical_item, parent);
    return bind(parent);
  }

  @NonNull
  public static InfoVerticalItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // A missing info_key breaks to the throw below, whose message carries the full resource name,
    // e.g. com.galbevia.android:id/info_key.
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new InfoVerticalItemBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
