/*
 * Binds a one-button layout whose root is the app's SelectableButton view and whose only tracked
 * child is a button widget. bind performs the single lookup and casts the root. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.SelectableButton;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class SelectableHorizontalButtonBinding implements ViewBinding {
  /**
   * Typed as SelectableButton, so bind's cast needs the layout's root element to be that class or
   * a subclass.
   */
  @NonNull
  private final SelectableButton rootView;

  @NonNull
  public final VdbButtonWidget selectableCustomButton;

  private SelectableHorizontalButtonBinding(@NonNull SelectableButton rootView,
      @NonNull VdbButtonWidget selectableCustomButton) {
    this.rootView = rootView;
    this.selectableCustomButton = selectableCustomButton;
  }

  @Override
  @NonNull
  public SelectableButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableHorizontalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableHorizontalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent then adds the root, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.selectable_horizontal_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableHorizontalButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.selectable_custom_button;
      // The search stays below this root, so another layout reusing the selectable_custom_button
      // ID does not interfere.
      VdbButtonWidget selectableCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (selectableCustomButton == null) {
        break missingId;
      }

      // Reaching here means the button was found. A root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new SelectableHorizontalButtonBinding((SelectableButton) rootView, selectableCustomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
