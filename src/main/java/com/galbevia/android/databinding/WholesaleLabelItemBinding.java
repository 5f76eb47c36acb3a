/*
 * Binds a layout that has no tracked child views. inflate merges the layout into the given parent
 * and binds the parent itself, so getRoot returns the parent, not a new view. Both factory methods
 * throw a NullPointerException that names a null argument.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;

/**
 * A view binding class for R.layout.wholesale_label_item.
 */
public final class WholesaleLabelItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WholesaleLabelItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WholesaleLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a parent with no attach flag adds the new views to that parent, which is why
    // parent becomes the bound root.
    inflater.inflate(R.layout.wholesale_label_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WholesaleLabelItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WholesaleLabelItemBinding(rootView);
  }
}
