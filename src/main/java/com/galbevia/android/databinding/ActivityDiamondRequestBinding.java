/*
 * Connects code to the views of the activity_diamond_request layout: a progress frame, a container
 * for a request fragment and a toolbar. inflate builds the tree and hands it to bind, which
 * resolves each child by ID, wraps the toolbar in a ToolbarMainBinding and throws on the first
 * missing view.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class ActivityDiamondRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainProgress;

  @NonNull
  public final FrameLayout requestFragmentContainer;

  /**
   * Nested binding, so toolbar children are reached through its own fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityDiamondRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainProgress, @NonNull FrameLayout requestFragmentContainer,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.mainProgress = mainProgress;
    this.requestFragmentContainer = requestFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens manually after inflation; attachToParent true with a null parent calls
    // addView on null.
    View root = inflater.inflate(R.layout.activity_diamond_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id set to the lookup that failed, which the message below then names.
    missingId: {
      id = R.id.main_progress;
      FrameLayout mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.request_fragment_container;
      FrameLayout requestFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the two frames were found, so a missing frame stops bind before the
      // toolbar is bound.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // The cast needs the layout's root to be a RelativeLayout, otherwise ClassCastException.
      return new ActivityDiamondRequestBinding((RelativeLayout) rootView, mainProgress,
          requestFragmentContainer, binding_toolbar);
    }
    // For example, a missing request_fragment_container yields a message ending with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
