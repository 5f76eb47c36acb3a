package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;

/**
 * A view binding class for the fragment_search_cps layout file.
 */
public final class FragmentSearchCpsBinding implements ViewBinding {
  /**
   * This layout exposes no child views, so the binding only wraps its NestedScrollView root.
   */
  @NonNull
  private final NestedScrollView rootView;

  private FragmentSearchCpsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static FragmentSearchCpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater} as a child of the
   * given {@link ViewGroup}.
   */
  @NonNull
  public static FragmentSearchCpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. This needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_cps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCpsBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this is the only check on the argument before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new FragmentSearchCpsBinding((NestedScrollView) rootView);
  }
}
