package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;

/**
 * A view binding class for the fragment_search_clarity layout file.
 */
public final class FragmentSearchClarityBinding implements ViewBinding {
  /**
   * Instances come only from bind, and both fields are set once in the constructor and never
   * change.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * The view containing the clarity buttons widgets
   */
  @NonNull
  public final TableLayout clarityButtonsBar;

  private FragmentSearchClarityBinding(@NonNull TableLayout rootView,
      @NonNull TableLayout clarityButtonsBar) {
    this.rootView = rootView;
    this.clarityButtonsBar = clarityButtonsBar;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static FragmentSearchClarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater} as a child of the
   * given {@link ViewGroup}.
   */
  @NonNull
  public static FragmentSearchClarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it. Attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_search_clarity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchClarityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bar is the layout's root itself, so both fields hold the same view. A root that is not a
    // TableLayout throws ClassCastException.
    TableLayout clarityButtonsBar = (TableLayout) rootView;

    return new FragmentSearchClarityBinding((TableLayout) rootView, clarityButtonsBar);
  }
}
