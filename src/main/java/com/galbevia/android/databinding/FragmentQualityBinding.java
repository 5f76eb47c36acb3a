/*
 * Binds a layout whose TableLayout root is itself the one exposed view, so bind does no child
 * lookups and rootView and qualityButtonsBar refer to the same object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;

public final class FragmentQualityBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TableLayout qualityButtonsBar;

  private FragmentQualityBinding(@NonNull TableLayout rootView,
      @NonNull TableLayout qualityButtonsBar) {
    this.rootView = rootView;
    this.qualityButtonsBar = qualityButtonsBar;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so a null root is the only case reported by message; a root that is
    // not a TableLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same reference fills both fields, so changes made to the view through either field show
    // through the other.
    TableLayout qualityButtonsBar = (TableLayout) rootView;

    return new FragmentQualityBinding((TableLayout) rootView, qualityButtonsBar);
  }
}
