/*
 * Binds the metal table item layout by inflating it straight into a required parent and treating
 * that parent as the root. bind then finds the icon button, its container, the label and a second
 * image button by id among the parent's children. It throws with the first missing id's name, so
 * every field is set on success.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class TableItemMetalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton icon;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final VdbTextWidget label;

  @NonNull
  public final ImageButton number;

  private TableItemMetalBinding(@NonNull View rootView, @NonNull ImageButton icon,
      @NonNull RelativeLayout iconContainer, @NonNull VdbTextWidget label,
      @NonNull ImageButton number) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.label = label;
    this.number = number;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TableItemMetalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is caught here with the message
    // "parent" rather than failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.table_item_metal, parent);
    // The inflated views are attached to parent by the call above, so binding parent finds them as
    // its descendants.
    return bind(parent);
  }

  @NonNull
  public static TableItemMetalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ids are checked in field order: icon, icon_container, label, number. The first absent
    // one is reported.
    missingId: {
      id = R.id.icon;
      ImageButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.label;
      VdbTextWidget label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.number;
      ImageButton number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new TableItemMetalBinding(rootView, icon, iconContainer, label, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
