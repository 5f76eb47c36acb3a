/*
 * Binds the shape search fragment layout: a RelativeLayout root holding a recycler view of shapes,
 * a bottom container and three buttons. The inflate overloads delegate to bind. bind finds the
 * five children in a fixed order and builds the binding only when all of them are present. Callers
 * then reach each view through a public final field without further lookups.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class SearchShapeFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return that type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonContainer;

  @NonNull
  public final VdbButtonWidget button1;

  @NonNull
  public final VdbButtonWidget button2;

  @NonNull
  public final VdbButtonWidget button3;

  @NonNull
  public final RecyclerView shapesRecyclerView;

  private SearchShapeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonContainer, @NonNull VdbButtonWidget button1,
      @NonNull VdbButtonWidget button2, @NonNull VdbButtonWidget button3,
      @NonNull RecyclerView shapesRecyclerView) {
    this.rootView = rootView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.shapesRecyclerView = shapesRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchShapeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied, and the view is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchShapeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_shape_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchShapeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_button_container;
      LinearLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      // The buttons are checked in the order 1, 2, 3, so when several are missing the
      // lowest-numbered one is reported.
      id = R.id.button_1;
      VdbButtonWidget button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      VdbButtonWidget button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      VdbButtonWidget button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.shapes_recycler_view;
      RecyclerView shapesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shapesRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all lookups. A root that is not a RelativeLayout throws
      // ClassCastException, not the missing-view exception.
      return new SearchShapeFragmentBinding((RelativeLayout) rootView, bottomButtonContainer,
          button1, button2, button3, shapesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
