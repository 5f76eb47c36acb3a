/*
 * Binds a horizontal bar layout with a ConstraintLayout root holding a title, a text widget for
 * the selected parameters, a horizontal scroll view and a LinearLayout buttons container. bind
 * resolves the four children in a fixed order and constructs the binding only when all of them are
 * found. The inflate overloads inflate the layout and delegate to bind.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class SelectableButtonsHorizontalBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById searches the whole subtree below the root's children, so this container is
   * found at any depth.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final VdbTextWidget title;

  @NonNull
  public final VdbTextWidget txtSelectedParams;

  private SelectableButtonsHorizontalBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull VdbTextWidget title,
      @NonNull VdbTextWidget txtSelectedParams) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.horizontalScrollView = horizontalScrollView;
    this.title = title;
    this.txtSelectedParams = txtSelectedParams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableButtonsHorizontalBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableButtonsHorizontalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only affects the layout params. Attaching happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.selectable_buttons_horizontal_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableButtonsHorizontalBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // buttons_container is checked before horizontal_scroll_view, so if both are missing the
      // message names the container.
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last check. If only txt_selected_params is absent, the first three lookups
      // succeed and id ends up naming this one.
      id = R.id.txt_selected_params;
      VdbTextWidget txtSelectedParams = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedParams == null) {
        break missingId;
      }

      return new SelectableButtonsHorizontalBarBinding((ConstraintLayout) rootView, buttonsContainer,
          horizontalScrollView, title, txtSelectedParams);
    }
    // The message uses the full resource name of the last ID tried, which is always the first
    // missing child in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
