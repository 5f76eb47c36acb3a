/*
 * Binds a layout whose views are added straight into a caller-given parent. That parent becomes
 * the root, and the info_key text widget is the only field.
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

public final class RobotoInfoRetailVerticalItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private RobotoInfoRetailVerticalItemBinding(@NonNull View rootView,
      @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a parent: the two-argument LayoutInflater.inflate attaches the layout to parent when
   * parent is non-null. bind then searches parent itself, so getRoot returns the caller's parent,
   * not a new view. The explicit check throws with message "parent" before any inflating.
   */
  @NonNull
  public static RobotoInfoRetailVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.roboto_info_retail_vertical_item, parent);
    return bind(parent);
  }

  /**
   * There is no cast, so any View can serve as root. A missing info_key throws with its resource
   * name.
   */
  @NonNull
  public static RobotoInfoRetailVerticalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new RobotoInfoRetailVerticalItemBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
