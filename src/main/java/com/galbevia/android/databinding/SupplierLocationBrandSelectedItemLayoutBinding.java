/*
 * Binds the selected brand item layout to typed fields holding its company name text, delete
 * button and background container. inflate builds the tree from the layout resource and passes the
 * root to bind. bind looks up the two child views by id and throws, naming the id, on the first
 * one not found.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class SupplierLocationBrandSelectedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget companyName;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final RelativeLayout selectedItemBackground;

  private SupplierLocationBrandSelectedItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbTextWidget companyName, @NonNull ImageButton deleteButton,
      @NonNull RelativeLayout selectedItemBackground) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.deleteButton = deleteButton;
    this.selectedItemBackground = selectedItemBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierLocationBrandSelectedItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierLocationBrandSelectedItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the inflater use the parent's layout parameters, while
    // addView below does the attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.supplier_location_brand_selected_item_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierLocationBrandSelectedItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.company_name;
      VdbTextWidget companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The background is the root view itself rather than a child, so it needs no lookup and can
      // never be missing. This field and getRoot return the same object, and the cast fails if the
      // root is not a RelativeLayout.
      RelativeLayout selectedItemBackground = (RelativeLayout) rootView;

      return new SupplierLocationBrandSelectedItemLayoutBinding((RelativeLayout) rootView,
          companyName, deleteButton, selectedItemBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
