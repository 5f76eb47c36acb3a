package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;

/**
 * A view Binding object can inflate references to the widgets and views that are
 * contained in the {@code res/layout/custom_info_layout.xml} root resource layout file.
 * <p>
 * To get an instance of CustomInfoLayout for use in binding,
 * use the inflate(...) method.
 */
public final class CustomInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  private CustomInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView is called on null.
   */
  @NonNull
  public static CustomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child views are looked up, so any LinearLayout root binds, whatever it contains.
   */
  @NonNull
  public static CustomInfoLayoutBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout does not throw in Java. Without this check, a null root would
    // be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // parentLayout and getRoot() refer to the same LinearLayout.
    LinearLayout parentLayout = (LinearLayout) rootView;

    return new CustomInfoLayoutBinding((LinearLayout) rootView, parentLayout);
  }
}
