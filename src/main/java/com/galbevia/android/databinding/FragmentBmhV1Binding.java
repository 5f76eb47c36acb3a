/*
 * Binds a layout whose root is a FrameLayout with one required FrameLayout child. With a single
 * lookup there is no labeled block: bind checks the child directly and throws with its resource
 * name if it is absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class FragmentBmhV1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentLayout;

  private FragmentBmhV1Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmhV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmhV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bmh_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmhV1Binding bind(@NonNull View rootView) {
    // The result is assigned to a FrameLayout, so a view of another type under this id fails with
    // ClassCastException.
    FrameLayout parentLayout = ViewBindings.findChildViewById(rootView, R.id.parent_layout);
    if (parentLayout == null) {
      // Uses the constant id directly, since there is only one lookup that could have failed.
      String missingId = rootView.getResources().getResourceName(R.id.parent_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentBmhV1Binding((FrameLayout) rootView, parentLayout);
  }
}
