package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

/**
 * A view binding class for the fragment_search_color layout file.
 */
public final class FragmentSearchColorBinding implements ViewBinding {
  /**
   * Instances come only from bind, which fails unless colors_buttons_bar is found under the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout containing the colors buttons
   */
  @NonNull
  public final TableLayout colorsButtonsBar;

  private FragmentSearchColorBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout colorsButtonsBar) {
    this.rootView = rootView;
    this.colorsButtonsBar = colorsButtonsBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static FragmentSearchColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater} as a child of the
   * given {@link ViewGroup}.
   */
  @NonNull
  public static FragmentSearchColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_search_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, so the
    // single throw below serves the lookup.
    missingId: {
      id = R.id.colors_buttons_bar;
      TableLayout colorsButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (colorsButtonsBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentSearchColorBinding((RelativeLayout) rootView, colorsButtonsBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "<package>:id/colors_buttons_bar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
