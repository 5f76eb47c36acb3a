/*
 * Inflates a one-field item layout straight into a given parent and exposes its VdbTextWidget,
 * with the parent itself becoming the binding's root.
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

public final class DiamodInfoItemBinding implements ViewBinding {
  /**
   * A plain View rather than a typed layout: after inflate it is the parent passed in, not a view
   * the layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private DiamodInfoItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamodInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails early with the message "parent"
    // instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent at once, and bind then
    // searches parent, so the lookup covers all of parent's children, not only the views just
    // added.
    inflater.inflate(R.layout.diamod_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DiamodInfoItemBinding bind(@NonNull View rootView) {
    int id = R.id.info_key;
    VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);

    // No labeled block here: with a single lookup, id already names the missing view.
    if (infoKey == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    } else {
      return new DiamodInfoItemBinding(rootView, infoKey);
    }
  }
}
