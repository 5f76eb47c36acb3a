/*
 * Inflates info_vertical_timer into a given parent and binds the VdbTextWidget with ID info_key
 * found beneath it; getRoot returns that parent, not a newly made view.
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

public final class InfoVerticalTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private InfoVerticalTimerBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoVerticalTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument name, because the layout is always attached into parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes the inflater attach the views. info_key is the same ID the item and
    // bulk item bindings use, so in a shared parent the first match among its children wins.
    inflater.inflate(R.layout.info_vertical_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static InfoVerticalTimerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // If info_key is not found, control leaves this block and the ID's resource name goes into the
    // exception text.
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new InfoVerticalTimerBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
