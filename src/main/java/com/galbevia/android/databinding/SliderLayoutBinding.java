/*
 * Binds the slider_layout tree: a RelativeLayout root holding two action image buttons, a
 * background image and a plain selection view. inflate builds the tree and hands its root to bind,
 * which finds the four children in a fixed order and builds the binding only when all of them
 * resolve. A missing child stops bind with a NullPointerException carrying that child's resource
 * name. getRoot returns the RelativeLayout root.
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
import com.galbevia.android.controllers.VdbActionImageButton;

public final class SliderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbActionImageButton firstSliderButton;

  @NonNull
  public final VdbActionImageButton secondSliderButton;

  @NonNull
  public final ImageView sliderBackgroud;

  /**
   * Declared as View, so any view class placed under slider_selection satisfies bind.
   */
  @NonNull
  public final View sliderSelection;

  private SliderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbActionImageButton firstSliderButton,
      @NonNull VdbActionImageButton secondSliderButton, @NonNull ImageView sliderBackgroud,
      @NonNull View sliderSelection) {
    this.rootView = rootView;
    this.firstSliderButton = firstSliderButton;
    this.secondSliderButton = secondSliderButton;
    this.sliderBackgroud = sliderBackgroud;
    this.sliderSelection = sliderSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added to parent when asked, which requires parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is first_slider_button, second_slider_button, slider_backgroud, slider_selection; if
      // the first and last are both missing, the error names first_slider_button.
      id = R.id.first_slider_button;
      VdbActionImageButton firstSliderButton = ViewBindings.findChildViewById(rootView, id);
      if (firstSliderButton == null) {
        break missingId;
      }

      id = R.id.second_slider_button;
      VdbActionImageButton secondSliderButton = ViewBindings.findChildViewById(rootView, id);
      if (secondSliderButton == null) {
        break missingId;
      }

      id = R.id.slider_backgroud;
      ImageView sliderBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (sliderBackgroud == null) {
        break missingId;
      }

      id = R.id.slider_selection;
      View sliderSelection = ViewBindings.findChildViewById(rootView, id);
      if (sliderSelection == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type with all four children
      // present throws ClassCastException here.
      return new SliderLayoutBinding((RelativeLayout) rootView, firstSliderButton,
          secondSliderButton, sliderBackgroud, sliderSelection);
    }
    // e.g. com.galbevia.android:id/slider_selection when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
