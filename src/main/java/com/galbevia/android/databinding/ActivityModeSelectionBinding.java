/*
 * Ties the activity_mode_selection layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up four child views by id and only then
 * constructs the holder. Callers reach the root through getRoot and the children through the
 * public final fields, which are set once and never change. A layout lacking any of the four ids
 * makes bind throw instead of returning a partial holder.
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
import com.galbevia.android.controllers.VdbModeButton;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ActivityModeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbModeButton diamondButton;

  @NonNull
  public final VdbModeButton gemstonesButton;

  @NonNull
  public final VdbModeButton jewelryButton;

  @NonNull
  public final VdbTextWidget welcomeTextWidget;

  /**
   * Private, so an instance comes only from bind, which passes every argument non-null.
   */
  private ActivityModeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull VdbModeButton diamondButton, @NonNull VdbModeButton gemstonesButton,
      @NonNull VdbModeButton jewelryButton, @NonNull VdbTextWidget welcomeTextWidget) {
    this.rootView = rootView;
    this.diamondButton = diamondButton;
    this.gemstonesButton = gemstonesButton;
    this.jewelryButton = jewelryButton;
    this.welcomeTextWidget = welcomeTextWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given: the parent only supplies layout params, and
    // attaching is done separately below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.diamond_button;
      VdbModeButton diamondButton = ViewBindings.findChildViewById(rootView, id);
      if (diamondButton == null) {
        break missingId;
      }

      id = R.id.gemstones_button;
      VdbModeButton gemstonesButton = ViewBindings.findChildViewById(rootView, id);
      if (gemstonesButton == null) {
        break missingId;
      }

      id = R.id.jewelry_button;
      VdbModeButton jewelryButton = ViewBindings.findChildViewById(rootView, id);
      if (jewelryButton == null) {
        break missingId;
      }

      id = R.id.welcome_text_widget;
      VdbTextWidget welcomeTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextWidget == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ActivityModeSelectionBinding((LinearLayout) rootView, diamondButton,
          gemstonesButton, jewelryButton, welcomeTextWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
