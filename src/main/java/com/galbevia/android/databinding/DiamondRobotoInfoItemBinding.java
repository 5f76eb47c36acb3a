/*
 * Provides typed access to the info_key text widget of the diamond_roboto_info_item layout.
 * inflate has no detached variant: it adds the inflated views to the parent, then bind searches
 * that parent, making the parent the binding's root. bind can also be used on any existing view
 * tree containing the widget.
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

public final class DiamondRobotoInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private DiamondRobotoInfoItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondRobotoInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.diamond_roboto_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DiamondRobotoInfoItemBinding bind(@NonNull View rootView) {

    @NonNull VdbTextWidget infoKey=(VdbTextWidget)ViewBindings.findChildViewById(rootView, R.id.info_key);
  // A null lookup means no view with info_key exists below the root; the exception names it by its
  // full resource name.
  if(infoKey==null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.info_key)));
    }
    return new DiamondRobotoInfoItemBinding((View)rootView, infoKey);
  }
}
