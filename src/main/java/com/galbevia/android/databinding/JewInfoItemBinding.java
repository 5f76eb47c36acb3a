/*
 * Binds jew_info_item by inflating it straight into a caller-supplied parent and treating that
 * parent as the binding's root. The single text widget is then found among the parent's
 * descendants. A parent is required, and no overload exists without one.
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

public final class JewInfoItemBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent was passed to inflate, not a view this layout
   * creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private JewInfoItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JewInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is always inflated into it and it becomes the root;
    // null is rejected with a message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the layout to parent and
    // returns parent, so parent is what gets bound.
    inflater.inflate(R.layout.jew_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static JewInfoItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    // If info_key is not found, the block is left with id still set, and the exception names
    // info_key.
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      // There is no cast, so any View, including the parent, can serve as root.
      return new JewInfoItemBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
