package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomViewPager;

/**
 * A view binding class for the fragment_search_fancy_color_main layout file.
 */
public final class FragmentSearchFancyColorMainBinding implements ViewBinding {
  /**
   * Built only by bind. All five child views must be found under the root, or binding fails and no
   * instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Buttons frame
   */
  @NonNull
  public final LinearLayout buttons;

  /**
   * Fancy color button
   */
  @NonNull
  public final VdbButtonWidget innerFancyButton;

  /**
   * Intensity color button
   */
  @NonNull
  public final VdbButtonWidget innerIntensityButton;

  /**
   * Overtone color button
   */
  @NonNull
  public final VdbButtonWidget innerOvertoneButton;

  /**
   * The ViewPager containing the fragments inside
   */
  @NonNull
  public final VdbCustomViewPager viewpager;

  private FragmentSearchFancyColorMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttons, @NonNull VdbButtonWidget innerFancyButton,
      @NonNull VdbButtonWidget innerIntensityButton, @NonNull VdbButtonWidget innerOvertoneButton,
      @NonNull VdbCustomViewPager viewpager) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.innerFancyButton = innerFancyButton;
    this.innerIntensityButton = innerIntensityButton;
    this.innerOvertoneButton = innerOvertoneButton;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static FragmentSearchFancyColorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater} as a child of the
   * given {@link ViewGroup}.
   */
  @NonNull
  public static FragmentSearchFancyColorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done explicitly below.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_search_fancy_color_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFancyColorMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom and stop at the first miss, leaving id on that view. With several
    // views missing, reordering these steps changes which one the message names.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.inner_fancy_button;
      VdbButtonWidget innerFancyButton = ViewBindings.findChildViewById(rootView, id);
      if (innerFancyButton == null) {
        break missingId;
      }

      id = R.id.inner_intensity_button;
      VdbButtonWidget innerIntensityButton = ViewBindings.findChildViewById(rootView, id);
      if (innerIntensityButton == null) {
        break missingId;
      }

      id = R.id.inner_overtone_button;
      VdbButtonWidget innerOvertoneButton = ViewBindings.findChildViewById(rootView, id);
      if (innerOvertoneButton == null) {
        break missingId;
      }

      // The viewpager id is also bound by FragmentSearchColorMainBinding. Each binding looks it up
      // only under its own root.
      id = R.id.viewpager;
      VdbCustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentSearchFancyColorMainBinding((ConstraintLayout) rootView, buttons,
          innerFancyButton, innerIntensityButton, innerOvertoneButton, viewpager);
    }
    // The message names the first missing view, for example "<package>:id/inner_intensity_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
