/*
 * Binds the supplier_info_item layout by inflating it straight into a caller-supplied parent,
 * which then serves as the binding's root. bind searches that parent for the VdbTextWidget with ID
 * info_key.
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

public final class SupplierInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private SupplierInfoItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the non-null parent, so there is no
    // separate root to return and binding is done against parent itself.
    inflater.inflate(R.layout.supplier_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SupplierInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out when the child view is missing so its ID can be reported.
    int id;
    missingId: {
      id = R.id.info_key;
      // If parent already holds an info_key view from an earlier inflate, the search may find that
      // one instead of the newly added widget.
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new SupplierInfoItemBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
