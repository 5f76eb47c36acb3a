/*
 * Wraps the diamond_list_info_item layout, whose only required child is a text widget with id
 * info_key. inflate attaches the inflated views to the given parent and binds the parent, so the
 * binding's root is that parent. If info_key is missing, bind throws with that resource's full
 * name.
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

public final class DiamondListInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private DiamondListInfoItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondListInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.diamond_list_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DiamondListInfoItemBinding bind(@NonNull View rootView) {

    // The cast throws ClassCastException if a view with this id exists but is not a VdbTextWidget;
    // a null result means no such child exists below the root.
    @NonNull VdbTextWidget infoKey=(VdbTextWidget)ViewBindings.findChildViewById(rootView, R.id.info_key);
  if(infoKey==null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.info_key)));
    }
    return new DiamondListInfoItemBinding((View)rootView, infoKey);
  }
}
