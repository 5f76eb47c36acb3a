/*
 * Binds a selectable button layout whose root is the app's CustomSelectableButton view. It exposes
 * a container, the inner button widget and an end bar view. The inflate overloads delegate to
 * bind, which checks the three children in order and constructs the binding only when all of them
 * are found.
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
import com.galbevia.android.controllers.CustomSelectableButton;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class SelectableButtonBinding implements ViewBinding {
  /**
   * Typed as CustomSelectableButton, so the layout's root element must be that class, or a
   * subclass, for bind's cast to succeed.
   */
  @NonNull
  private final CustomSelectableButton rootView;

  /**
   * Held as a plain View, so any view class under this ID is accepted without a type check.
   */
  @NonNull
  public final View endButtonBar;

  @NonNull
  public final LinearLayout selectableButtonContainer;

  @NonNull
  public final VdbButtonWidget selectableCustomButton;

  private SelectableButtonBinding(@NonNull CustomSelectableButton rootView,
      @NonNull View endButtonBar, @NonNull LinearLayout selectableButtonContainer,
      @NonNull VdbButtonWidget selectableCustomButton) {
    this.rootView = rootView;
    this.endButtonBar = endButtonBar;
    this.selectableButtonContainer = selectableButtonContainer;
    this.selectableCustomButton = selectableCustomButton;
  }

  @Override
  @NonNull
  public CustomSelectableButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent adds the view afterwards and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.selectable_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id naming that child. Example: if end_button_bar exists but
    // selectable_button_container does not, the message names selectable_button_container.
    missingId: {
      id = R.id.end_button_bar;
      View endButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (endButtonBar == null) {
        break missingId;
      }

      id = R.id.selectable_button_container;
      LinearLayout selectableButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectableButtonContainer == null) {
        break missingId;
      }

      id = R.id.selectable_custom_button;
      VdbButtonWidget selectableCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (selectableCustomButton == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root of another class throws
      // ClassCastException at this point.
      return new SelectableButtonBinding((CustomSelectableButton) rootView, endButtonBar,
          selectableButtonContainer, selectableCustomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
