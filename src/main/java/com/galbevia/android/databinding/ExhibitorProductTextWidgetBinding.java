/*
 * Binds exhibitor_product_text_widget, whose root is a single VdbTextWidget with no child views,
 * so the binding holds only that root. inflate creates the view and passes it to bind, which does
 * no lookups and only checks and casts the root.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ExhibitorProductTextWidgetBinding implements ViewBinding {
  @NonNull
  private final VdbTextWidget rootView;

  private ExhibitorProductTextWidgetBinding(@NonNull VdbTextWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VdbTextWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorProductTextWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorProductTextWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibitor_product_text_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorProductTextWidgetBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only failure path apart from the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a VdbTextWidget throws ClassCastException here.
    return new ExhibitorProductTextWidgetBinding((VdbTextWidget) rootView);
  }
}
