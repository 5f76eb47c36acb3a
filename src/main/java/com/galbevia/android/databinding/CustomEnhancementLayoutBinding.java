/*
 * Binds custom_enhancement_layout into one object with a field per view: a VdbCustomRelativeLayout
 * root holding a separator view, a VdbTextWidget name label and a NativeSwitch. The inflate
 * overloads create the root and pass it to bind. bind resolves the three children by id in order
 * and throws with the resource name of the first id that is missing.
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
import com.galbevia.android.controllers.NativeSwitch;
import com.galbevia.android.controllers.VdbCustomRelativeLayout;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view Binding object can inflate references to the widgets and views that are
 * contained in the {@code res/layout/custom_enhancement_layout.xml} root resource layout file.
 * <p>
 * To get an instance of CustomEnhancementLayout for use in binding,
 * use the inflate(...) method.
 */
public final class CustomEnhancementLayoutBinding implements ViewBinding {
  @NonNull
  private final VdbCustomRelativeLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods for the separator.
   */
  @NonNull
  public final View bottomBarSeparator;

  @NonNull
  public final VdbTextWidget enhancementName;

  @NonNull
  public final NativeSwitch enhancementSwitch;

  /**
   * Same instance as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final VdbCustomRelativeLayout parentLayout;

  private CustomEnhancementLayoutBinding(@NonNull VdbCustomRelativeLayout rootView,
      @NonNull View bottomBarSeparator, @NonNull VdbTextWidget enhancementName,
      @NonNull NativeSwitch enhancementSwitch, @NonNull VdbCustomRelativeLayout parentLayout) {
    this.rootView = rootView;
    this.bottomBarSeparator = bottomBarSeparator;
    this.enhancementName = enhancementName;
    this.enhancementSwitch = enhancementSwitch;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public VdbCustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEnhancementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEnhancementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters at this point; the root is added to it below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_enhancement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEnhancementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the lookup that failed; for example, a missing enhancement_switch
    // stops here with id equal to R.id.enhancement_switch, after the separator and name were
    // found.
    missingId: {
      id = R.id.bottom_bar_separator;
      View bottomBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarSeparator == null) {
        break missingId;
      }

      id = R.id.enhancement_name;
      VdbTextWidget enhancementName = ViewBindings.findChildViewById(rootView, id);
      if (enhancementName == null) {
        break missingId;
      }

      id = R.id.enhancement_switch;
      NativeSwitch enhancementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enhancementSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a VdbCustomRelativeLayout.
      VdbCustomRelativeLayout parentLayout = (VdbCustomRelativeLayout) rootView;

      return new CustomEnhancementLayoutBinding((VdbCustomRelativeLayout) rootView,
          bottomBarSeparator, enhancementName, enhancementSwitch, parentLayout);
    }
    // Converts the failing id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
