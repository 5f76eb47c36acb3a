/*
 * Connects code to the activity_login layout, whose root is itself the fragment container. bind
 * makes no child lookups: it casts the root and stores the same object both as the root and as
 * loginFragmentContainer.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView, since the layout's root is this container.
   */
  @NonNull
  public final FragmentContainerView loginFragmentContainer;

  private ActivityLoginBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView loginFragmentContainer) {
    this.rootView = rootView;
    this.loginFragmentContainer = loginFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Explicit check, because bind makes no lookup on rootView that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FragmentContainerView.
    FragmentContainerView loginFragmentContainer = (FragmentContainerView) rootView;

    return new ActivityLoginBinding((FragmentContainerView) rootView, loginFragmentContainer);
  }
}
