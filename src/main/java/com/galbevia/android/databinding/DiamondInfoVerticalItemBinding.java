/*
 * Binds a layout whose only required child is a text widget with id info_key, inflating it
 * straight into a caller-supplied parent. inflate adds the layout's views to that parent and then
 * binds against the parent, so getRoot returns the parent itself. bind on its own can wrap any
 * existing view tree that contains the widget.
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

public final class DiamondInfoVerticalItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private DiamondInfoVerticalItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondInfoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent stops here with message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.diamond_info_vertical_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DiamondInfoVerticalItemBinding bind(@NonNull View rootView) {

    @NonNull VdbTextWidget infoKey=(VdbTextWidget)ViewBindings.findChildViewById(rootView, R.id.info_key);
  if(infoKey==null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.info_key)));
    }
    return new DiamondInfoVerticalItemBinding((View)rootView, infoKey);
  }
}
