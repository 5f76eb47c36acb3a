/*
 * Binds horizontal_slider_layout, a RelativeLayout root with two slider button widgets, an image
 * background and a selection view, exposing them as typed fields. inflate creates the tree from
 * the layout resource and delegates to bind. bind checks four children in order and throws for the
 * first absent one, naming it.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class HorizontalSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget firstSliderButton;

  @NonNull
  public final VdbButtonWidget secondSliderButton;

  @NonNull
  public final ImageView sliderBackground;

  /**
   * Declared as a plain View, so any view class with this id satisfies bind, and callers get no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View sliderSelection;

  private HorizontalSliderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget firstSliderButton, @NonNull VdbButtonWidget secondSliderButton,
      @NonNull ImageView sliderBackground, @NonNull View sliderSelection) {
    this.rootView = rootView;
    this.firstSliderButton = firstSliderButton;
    this.secondSliderButton = secondSliderButton;
    this.sliderBackground = sliderBackground;
    this.sliderSelection = sliderSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root whose own layout params from the resource are not applied, since no
    // parent is supplied; callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSliderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.first_slider_button;
      // Both slider buttons share a type, so only the ids tell first from second.
      // findChildViewById searches below the root, not the root itself.
      VdbButtonWidget firstSliderButton = ViewBindings.findChildViewById(rootView, id);
      if (firstSliderButton == null) {
        break missingId;
      }

      id = R.id.second_slider_button;
      VdbButtonWidget secondSliderButton = ViewBindings.findChildViewById(rootView, id);
      if (secondSliderButton == null) {
        break missingId;
      }

      id = R.id.slider_background;
      ImageView sliderBackground = ViewBindings.findChildViewById(rootView, id);
      if (sliderBackground == null) {
        break missingId;
      }

      id = R.id.slider_selection;
      View sliderSelection = ViewBindings.findChildViewById(rootView, id);
      if (sliderSelection == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a non-RelativeLayout root raises
      // ClassCastException only once every child has been found.
      return new HorizontalSliderLayoutBinding((RelativeLayout) rootView, firstSliderButton,
          secondSliderButton, sliderBackground, sliderSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
