/*
 * Wraps the color_table_row layout, whose root is a TableRow with no child views exposed, so the
 * binding offers only getRoot plus the inflate and bind entry points.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;

public final class ColorTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private ColorTableRowBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves layout params only, and a true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.color_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorTableRowBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast unchanged and yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ColorTableRowBinding((TableRow) rootView);
  }
}
