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
import com.galbevia.android.controllers.CustomButtonBar;

/**
 * A view binding class for the fragment_search_flour layout file.
 */
public final class FragmentSearchFlourBinding implements ViewBinding {
  /**
   * Built only by bind. flourButtonsBar must be found under the root, while selectionBarContainer
   * needs no lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonBar flourButtonsBar;

  @NonNull
  public final LinearLayout selectionBarContainer;

  private FragmentSearchFlourBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonBar flourButtonsBar,
      @NonNull LinearLayout selectionBarContainer) {
    this.rootView = rootView;
    this.flourButtonsBar = flourButtonsBar;
    this.selectionBarContainer = selectionBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static FragmentSearchFlourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater} as a child of the
   * given {@link ViewGroup}.
   */
  @NonNull
  public static FragmentSearchFlourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_search_flour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFlourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.flour_buttons_bar;
      CustomButtonBar flourButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (flourButtonsBar == null) {
        break missingId;
      }

      // The container is the root itself, so getRoot() and selectionBarContainer return the same
      // view.
      LinearLayout selectionBarContainer = (LinearLayout) rootView;

      // The root must be a LinearLayout or these casts throw ClassCastException.
      return new FragmentSearchFlourBinding((LinearLayout) rootView, flourButtonsBar,
          selectionBarContainer);
    }
    // id is only ever set to flour_buttons_bar, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
