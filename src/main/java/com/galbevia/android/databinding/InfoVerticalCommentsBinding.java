/*
 * Wraps the views of info_vertical_comments, which inflate adds directly into the given parent;
 * the binding exposes no child views, only the parent as its root.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;

public final class InfoVerticalCommentsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private InfoVerticalCommentsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoVerticalCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because parent is non-null, so the bound root is the parent itself.
    inflater.inflate(R.layout.info_vertical_comments, parent);
    return bind(parent);
  }

  @NonNull
  public static InfoVerticalCommentsBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only case bind rejects.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    return new InfoVerticalCommentsBinding(rootView);
  }
}
