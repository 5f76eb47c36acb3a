/*
 * Binds growth_item, a RelativeLayout root whose only tracked child is a VdbButtonWidget. inflate
 * builds the tree and bind finds the button by id, returning a holder that exposes it and the
 * root, or throwing if the button is absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class GrowthItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget vdbButtonWidget;

  private GrowthItemBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget vdbButtonWidget) {
    this.rootView = rootView;
    this.vdbButtonWidget = vdbButtonWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.growth_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. The single-argument inflate
      // avoids this by always passing null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthItemBinding bind(@NonNull View rootView) {
    int id = R.id.vdb_button_widget;
    VdbButtonWidget vdbButtonWidget = ViewBindings.findChildViewById(rootView, id);
    // A null result means no vdb_button_widget was found under this root. The code reports this by
    // resource name instead of returning null.
    if (vdbButtonWidget == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new GrowthItemBinding((RelativeLayout) rootView, vdbButtonWidget);
  }
}
