/*
 * Binds a layout with a LinearLayout root holding a single required button widget under
 * save_search_button.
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
import com.galbevia.android.controllers.VdbButtonWidget;

public final class SavedSearchIconLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget saveSearchButton;

  private SavedSearchIconLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget saveSearchButton) {
    this.rootView = rootView;
    this.saveSearchButton = saveSearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root comes back detached for the caller to place.
   */
  @NonNull
  public static SavedSearchIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind receives the layout's own root. addView attaches it when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static SavedSearchIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saved_search_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws with the resource name of save_search_button if it is absent. Otherwise the root is
   * cast to LinearLayout, which fails for any other root type.
   */
  @NonNull
  public static SavedSearchIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.save_search_button;
      VdbButtonWidget saveSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSearchButton == null) {
        break missingId;
      }

      return new SavedSearchIconLayoutBinding((LinearLayout) rootView, saveSearchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
