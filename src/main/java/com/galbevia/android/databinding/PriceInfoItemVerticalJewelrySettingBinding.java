/*
 * Binds the vertical jewelry-setting price info item. It has no root view of its own: its views
 * are inflated into the given parent, and the binding wraps that parent and exposes only the
 * info_key text widget.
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

public final class PriceInfoItemVerticalJewelrySettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private PriceInfoItemVerticalJewelrySettingBinding(@NonNull View rootView,
      @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceInfoItemVerticalJewelrySettingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit guard makes a null parent fail with a NullPointerException naming parent
    // rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.price_info_item_vertical_jewelry_setting, parent);
    // bind gets parent, not the inflated view, so getRoot returns the caller's container and the
    // info_key lookup spans parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static PriceInfoItemVerticalJewelrySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new PriceInfoItemVerticalJewelrySettingBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
