package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEnhancementWidget;

/**
 * A view binding class for the fragment_search_heart_and_arrows layout file.
 */
public final class FragmentSearchHeartAndArrowsBinding implements ViewBinding {
  /**
   * Built only by bind, which fails unless heart_and_arrow_switch is found under the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbEnhancementWidget heartAndArrowSwitch;

  private FragmentSearchHeartAndArrowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbEnhancementWidget heartAndArrowSwitch) {
    this.rootView = rootView;
    this.heartAndArrowSwitch = heartAndArrowSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static FragmentSearchHeartAndArrowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater} as a child of the
   * given {@link ViewGroup}.
   */
  @NonNull
  public static FragmentSearchHeartAndArrowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done explicitly below.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_search_heart_and_arrows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHeartAndArrowsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The single lookup either returns the binding or falls out of the block with id still set, so
    // the throw can name the view.
    missingId: {
      id = R.id.heart_and_arrow_switch;
      VdbEnhancementWidget heartAndArrowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartAndArrowSwitch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentSearchHeartAndArrowsBinding((ConstraintLayout) rootView,
          heartAndArrowSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id can only be heart_and_arrow_switch here, so the message always ends with
    // ":id/heart_and_arrow_switch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
