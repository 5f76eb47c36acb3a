/*
 * Binds bulk_info_vertical_item straight into a caller-supplied container. Its only inflate
 * inflates the layout into parent and then binds parent itself. As a result the binding's root is
 * the container rather than a new top view, and infoKey is found among the container's
 * descendants.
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

/**
 * A view binding implementation for `bulk_info_vertical_item.xml`.
 * <p>
 * You can use this object to access and use views programatically without needing to refer to them by their ID.
 */
public final class BulkInfoVerticalItemBinding implements ViewBinding {
  /**
   * Typed as plain View, because after inflate it is whatever container the caller passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private BulkInfoVerticalItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkInfoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be omitted, since the layout is inflated into it and parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.bulk_info_vertical_item, parent);
    // The bound root is parent and not the value inflate returns.
    return bind(parent);
  }

  @NonNull
  public static BulkInfoVerticalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_key;
      // The search covers all of parent's descendants. If the container already held another view
      // with info_key, the lookup could return that view.
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new BulkInfoVerticalItemBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
