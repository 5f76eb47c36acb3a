/*
 * Binds the layout_location_widget layout, a LinearLayout with a title, a search input field and a
 * RecyclerView of items, to typed fields. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves the three children by id in a fixed order and returns a holder only
 * when all exist; otherwise it throws, naming the first missing id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class LayoutLocationWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final VdbInputField searchInputField;

  @NonNull
  public final VdbTextWidget title;

  private LayoutLocationWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull VdbInputField searchInputField,
      @NonNull VdbTextWidget title) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.searchInputField = searchInputField;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_location_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // items_recycler_view is looked up first, then search_input_field, then title, which fixes
      // which id is reported when several are missing.
      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_input_field;
      VdbInputField searchInputField = ViewBindings.findChildViewById(rootView, id);
      if (searchInputField == null) {
        break missingId;
      }

      id = R.id.title;
      VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above.
      return new LayoutLocationWidgetBinding((LinearLayout) rootView, itemsRecyclerView,
          searchInputField, title);
    }
    // Example: if only title is absent, the first two lookups pass, id is R.id.title, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
