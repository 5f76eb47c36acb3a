/*
 * Binds horizontal_slider_value, a ConstraintLayout tree holding a FrameLayout, a HorizontalSlider
 * and a text widget, and also exposes the root as parentContainer. inflate builds the tree and
 * hands it to bind, which resolves the three children by id and throws on the first one absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.HorizontalSlider;
import com.galbevia.android.controllers.VdbTextWidget;

public final class HorizontalSliderValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HorizontalSlider horizontalSlider;

  @NonNull
  public final VdbTextWidget label;

  /**
   * The root itself, identical to rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  private HorizontalSliderValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull HorizontalSlider horizontalSlider,
      @NonNull VdbTextWidget label, @NonNull ConstraintLayout parentContainer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.horizontalSlider = horizontalSlider;
    this.label = label;
    this.parentContainer = parentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSliderValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSliderValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params. attachToParent true calls addView below
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_slider_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSliderValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup so that a break leaves it naming the missing child. Here a
      // missing FrameLayout yields a message ending in id/frameLayout.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_slider;
      HorizontalSlider horizontalSlider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSlider == null) {
        break missingId;
      }

      id = R.id.label;
      VdbTextWidget label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Cast after all three lookups, so a root of the wrong type raises ClassCastException only
      // when every child exists. The same object goes in as both rootView and parentContainer.
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      return new HorizontalSliderValueBinding((ConstraintLayout) rootView, frameLayout,
          horizontalSlider, label, parentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
