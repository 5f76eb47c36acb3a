/*
 * Exposes the single text widget with id info_key from the diamond_state_info_item layout. When
 * created through inflate, the layout is inflated into a non-null parent that then serves as the
 * binding's root, so getRoot hands back the caller's own container.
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

public final class DiamondStateInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private DiamondStateInfoItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondStateInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.diamond_state_info_item, parent);
    // bind runs on the parent rather than on a separately returned view, because the two-argument
    // inflate has already added the layout's views to it.
    return bind(parent);
  }

  @NonNull
  public static DiamondStateInfoItemBinding bind(@NonNull View rootView) {

    @NonNull VdbTextWidget infoKey=(VdbTextWidget)ViewBindings.findChildViewById(rootView, R.id.info_key);
  if(infoKey==null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.info_key)));
    }
    return new DiamondStateInfoItemBinding((View)rootView, infoKey);
  }
}
