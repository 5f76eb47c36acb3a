/*
 * Maps the bulk_item_check_box_layout resource onto a header with a checkbox button, a delete
 * button and a title. inflate produces the root and passes it to bind. bind looks up the children
 * by ID, treats the root itself as menuHeader, and builds the binding only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the missing ID.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view binding implementation for `bulk_item_check_box_layout.xml`.
 * <p>
 * You can use this object to access and use views programatically without needing to refer to them by their ID.
 */
public final class BulkItemCheckBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget checkboxButton;

  @NonNull
  public final VdbButtonWidget deleteButton;

  /**
   * Same object as rootView. It comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout menuHeader;

  @NonNull
  public final VdbTextWidget menuTitle;

  private BulkItemCheckBoxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget checkboxButton, @NonNull VdbButtonWidget deleteButton,
      @NonNull ConstraintLayout menuHeader, @NonNull VdbTextWidget menuTitle) {
    this.rootView = rootView;
    this.checkboxButton = checkboxButton;
    this.deleteButton = deleteButton;
    this.menuHeader = menuHeader;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkItemCheckBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkItemCheckBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that adding happens only in the branch below. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bulk_item_check_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkItemCheckBoxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID of the child that was not found. Three children are looked
    // up in total.
    missingId: {
      id = R.id.checkbox_button;
      VdbButtonWidget checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      VdbButtonWidget deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout passes the two
      // button lookups and then throws ClassCastException before menu_title is searched.
      ConstraintLayout menuHeader = (ConstraintLayout) rootView;

      id = R.id.menu_title;
      VdbTextWidget menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      return new BulkItemCheckBoxLayoutBinding((ConstraintLayout) rootView, checkboxButton,
          deleteButton, menuHeader, menuTitle);
    }
    // Example: if delete_button is absent, the block exits before menuHeader is cast and the
    // message names delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
