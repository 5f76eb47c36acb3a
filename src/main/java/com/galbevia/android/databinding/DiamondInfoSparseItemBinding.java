/*
 * Binds the sparse item layout, a key text widget and a value text widget, by inflating it into a
 * parent that becomes the binding's root.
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

public final class DiamondInfoSparseItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  @NonNull
  public final VdbTextWidget infoValue;

  private DiamondInfoSparseItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey,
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

  @NonNull
  public static DiamondInfoSparseItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflation so a null parent throws with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent by this call, so bind works on parent and not on the
    // returned view.
    inflater.inflate(R.layout.diamond_info_sparse_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DiamondInfoSparseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // info_key is checked before info_value. If both are absent the message names info_key, and if
    // only info_value is absent, id holds R.id.info_value.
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

      return new DiamondInfoSparseItemBinding(rootView, infoKey, infoValue);
    }
    // Reports the id as a package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
