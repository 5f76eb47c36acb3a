/*
 * Binds the table item layout, whose contents are inflated directly into a required parent. The
 * parent then serves as the root, and bind looks up the container, icon button and label among its
 * children. If any is absent, bind throws with the first missing id's name, so each field is
 * non-null once a binding exists.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class TableItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A view to contain all the elements.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * A view to contain the icon or image that is related to this data item.
   */
  @NonNull
  public final VdbButtonWidget icon;

  @NonNull
  public final VdbTextWidget label;

  private TableItemBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull VdbButtonWidget icon, @NonNull VdbTextWidget label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused explicitly because the annotation does not stop one at run time,
    // and without a parent there is nothing to attach the content to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.table_item, parent);
    // Binding the parent means getRoot returns the caller's container, not a view from the layout,
    // and the lookups search all of the parent's children.
    return bind(parent);
  }

  @NonNull
  public static TableItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      VdbButtonWidget icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      VdbTextWidget label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new TableItemBinding(rootView, container, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
