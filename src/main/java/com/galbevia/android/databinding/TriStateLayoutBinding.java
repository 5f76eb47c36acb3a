/*
 * Binds the tri_state_layout resource: it inflates or receives the layout's root view, resolves
 * its three VdbButtonWidget children by id and keeps them, with the root LinearLayout, in final
 * public fields. Both inflate overloads end in bind, so an instance exists only after every
 * required child has been found. The first child that is absent stops binding with a
 * NullPointerException naming that child's resource id.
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
import com.galbevia.android.controllers.VdbButtonWidget;

public final class TriStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget centerView;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final VdbButtonWidget leftView;

  @NonNull
  public final VdbButtonWidget rightView;

  private TriStateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget centerView, @NonNull LinearLayout container,
      @NonNull VdbButtonWidget leftView, @NonNull VdbButtonWidget rightView) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.container = container;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root's own layout attributes are not applied until some caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent can still supply layout params, then adds the view
    // by hand; parent must be non-null whenever attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.tri_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriStateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run center, left, right, and a break leaves id at the failed lookup; for example,
    // with center_view found and left_view absent, the exception names left_view and right_view is
    // never searched.
    missingId: {
      id = R.id.center_view;
      VdbButtonWidget centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // A plain cast outside any check: a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.left_view;
      VdbButtonWidget leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      VdbButtonWidget rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      return new TriStateLayoutBinding((LinearLayout) rootView, centerView, container, leftView,
          rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
