/*
 * Binds the layout_item_exhibitor_section layout, whose root is a single VdbTextWidget, so the
 * binding's root and sectionTitle are the same text view.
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

public final class LayoutItemExhibitorSectionBinding implements ViewBinding {
  @NonNull
  private final VdbTextWidget rootView;

  @NonNull
  public final VdbTextWidget sectionTitle;

  private LayoutItemExhibitorSectionBinding(@NonNull VdbTextWidget rootView,
      @NonNull VdbTextWidget sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public VdbTextWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemExhibitorSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemExhibitorSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller adds the view itself; true adds it to parent at once,
    // which then must not be null.
    View root = inflater.inflate(R.layout.layout_item_exhibitor_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemExhibitorSectionBinding bind(@NonNull View rootView) {
    // No child lookup happens, so a null view is rejected here explicitly, with the message
    // rootView, instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when bind receives a view that is not a VdbTextWidget,
    // for example a container that holds one.
    VdbTextWidget sectionTitle = (VdbTextWidget) rootView;

    return new LayoutItemExhibitorSectionBinding((VdbTextWidget) rootView, sectionTitle);
  }
}
