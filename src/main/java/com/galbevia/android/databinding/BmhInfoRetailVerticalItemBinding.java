/*
 * Binds a layout whose content is inflated straight into a caller's container, exposing that
 * container as the root and one text widget found beneath it. inflate attaches the content to
 * parent and then binds parent itself, so getRoot returns the container, not a newly inflated
 * view.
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

public final class BmhInfoRetailVerticalItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private BmhInfoRetailVerticalItemBinding(@NonNull View rootView,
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
  public static BmhInfoRetailVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a NullPointerException naming parent,
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated content to parent, which is why bind
    // is given parent rather than the returned view.
    inflater.inflate(R.layout.bmh_info_retail_vertical_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BmhInfoRetailVerticalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new BmhInfoRetailVerticalItemBinding(rootView, infoKey);
    }
    // The only lookup is info_key, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
