/*
 * Binds grid_shape_type_item_layout, a LinearLayout root with a single text widget for an item's
 * name. With only one child to find, bind skips the labeled-block pattern and throws directly when
 * that lookup fails.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class GridShapeTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget itemName;

  private GridShapeTypeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridShapeTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridShapeTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching happens through the addView
    // call below.
    View root = inflater.inflate(R.layout.grid_shape_type_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridShapeTypeItemLayoutBinding bind(@NonNull View rootView) {
    // When item_name is missing, the exception carries its full resource name, so the message
    // identifies the child the layout is expected to contain.
    int id = R.id.item_name;
    VdbTextWidget itemName = ViewBindings.findChildViewById(rootView, id);
    if (itemName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Casting the root to LinearLayout fails with a ClassCastException if bind is handed a view of
    // another type.
    return new GridShapeTypeItemLayoutBinding((LinearLayout) rootView, itemName);
  }
}
