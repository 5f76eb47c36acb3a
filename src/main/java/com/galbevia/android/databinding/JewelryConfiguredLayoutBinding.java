/*
 * Binds the jewelry_configured_layout layout, whose root is itself a JewelryConfigurationView.
 * There are no child lookups and no missing-id path, and both fields refer to that one root view.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;
import com.galbevia.android.controllers.JewelryConfigurationView;

public final class JewelryConfiguredLayoutBinding implements ViewBinding {
  @NonNull
  private final JewelryConfigurationView rootView;

  /**
   * Same object as the private root field, exposed with its own type.
   */
  @NonNull
  public final JewelryConfigurationView configurationView;

  private JewelryConfiguredLayoutBinding(@NonNull JewelryConfigurationView rootView,
      @NonNull JewelryConfigurationView configurationView) {
    this.rootView = rootView;
    this.configurationView = configurationView;
  }

  @Override
  @NonNull
  public JewelryConfigurationView getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryConfiguredLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryConfiguredLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root, which is added to parent by hand when asked.
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.jewelry_configured_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryConfiguredLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    JewelryConfigurationView configurationView = (JewelryConfigurationView) rootView;

    return new JewelryConfiguredLayoutBinding((JewelryConfigurationView) rootView,
        configurationView);
  }
}
