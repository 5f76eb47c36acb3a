/*
 * Inflates info_vertical_unified_bulk_item into a caller's parent and binds one VdbTextWidget,
 * info_key, found under it; the binding's root is that parent.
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

public final class InfoVerticalUnifiedBulkItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private InfoVerticalUnifiedBulkItemBinding(@NonNull View rootView,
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
  public static InfoVerticalUnifiedBulkItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused with its argument name before any inflation, because the layout's
    // views must be added into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, so bind searches from parent; with several copies of an info_key view
    // in parent, the first match among its children is bound.
    inflater.inflate(R.layout.info_vertical_unified_bulk_item, parent);
    return bind(parent);
  }

  @NonNull
  public static InfoVerticalUnifiedBulkItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // When info_key is absent the block is left early, and the throw below names the ID in its
    // package:id/name form.
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new InfoVerticalUnifiedBulkItemBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
