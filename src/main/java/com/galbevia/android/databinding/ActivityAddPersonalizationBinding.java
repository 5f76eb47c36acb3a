/*
 * Binds the activity_add_personalization layout: a LinearLayout root holding a FrameLayout with id
 * parent_container and an included toolbar whose views are wrapped in a nested ToolbarMainBinding.
 * bind finds both children, builds the nested binding from the toolbar's view, and only then
 * constructs this holder. Either inflate overload ends in bind.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class ActivityAddPersonalizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout parentContainer;

  /**
   * A nested binding rather than a view, created in bind from the child with id toolbar.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityAddPersonalizationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout parentContainer, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is the separate addView below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPersonalizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.parent_container;
      FrameLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because only the nested binding built next needs its concrete
      // children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, so a missing toolbar is reported by name before
      // the nested binding is attempted. Anything thrown by the nested bind propagates from here.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityAddPersonalizationBinding((LinearLayout) rootView, parentContainer,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
