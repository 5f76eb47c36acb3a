/*
 * Binds the no-items layout, a LinearLayout root holding one text widget with id no_items. inflate
 * ends in bind, which throws a NullPointerException naming no_items when that child is missing.
 * Otherwise bind keeps the root for getRoot and the widget as a public field.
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

public final class NoItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget noItems;

  private NoItemsLayoutBinding(@NonNull LinearLayout rootView, @NonNull VdbTextWidget noItems) {
    this.rootView = rootView;
    this.noItems = noItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; a true attachToParent then calls addView on
    // parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.no_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoItemsLayoutBinding bind(@NonNull View rootView) {
    VdbTextWidget noItems = ViewBindings.findChildViewById(rootView, R.id.no_items);
    if (noItems == null) {
      String missingId = rootView.getResources().getResourceName(R.id.no_items);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast follows the lookup, so a root of another type fails here with
    // ClassCastException.
    return new NoItemsLayoutBinding((LinearLayout) rootView, noItems);
  }
}
