/*
 * Binds the big vertical item layout by inflating it into the given parent and treating the parent
 * as root; info_key is the only view it requires.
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

public final class DiamondInfoVerticalBigItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private DiamondInfoVerticalBigItemBinding(@NonNull View rootView,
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
  public static DiamondInfoVerticalBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for the annotated parameter, thrown before any inflation with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent given, the inflater attaches the views to it, so bind searches parent's children
    // for info_key. A parent with no children, or with no such view, gets a NullPointerException
    // naming info_key.
    inflater.inflate(R.layout.diamond_info_vertical_big_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DiamondInfoVerticalBigItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new DiamondInfoVerticalBigItemBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
