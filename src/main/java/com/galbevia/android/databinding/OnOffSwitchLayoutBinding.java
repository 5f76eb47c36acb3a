/*
 * Binds a two-sided on/off switch: a RelativeLayout root that doubles as parentLayout, holding a
 * handle VdbButtonWidget and left and right VdbTextWidget labels. Both inflate overloads end in
 * bind, which looks up the handle, the left label and the right label in that order and builds the
 * binding only when all three are present.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view binding class for a {@link ViewBinding} layout resource. Used by <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> to access the views defined in the layout.
 */
@SuppressWarnings("all")
public final class OnOffSwitchLayoutBinding implements ViewBinding {
  /**
   * bind passes this same view as parentLayout, so both fields name one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final VdbButtonWidget switchHandle;

  @NonNull
  public final VdbTextWidget switchLeftView;

  @NonNull
  public final VdbTextWidget switchRightView;

  private OnOffSwitchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull VdbButtonWidget switchHandle,
      @NonNull VdbTextWidget switchLeftView, @NonNull VdbTextWidget switchRightView) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.switchHandle = switchHandle;
    this.switchLeftView = switchLeftView;
    this.switchRightView = switchRightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnOffSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnOffSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.on_off_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnOffSwitchLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails this cast before any child lookup.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.switch_handle;
      VdbButtonWidget switchHandle = ViewBindings.findChildViewById(rootView, id);
      if (switchHandle == null) {
        break missingId;
      }

      id = R.id.switch_left_view;
      VdbTextWidget switchLeftView = ViewBindings.findChildViewById(rootView, id);
      if (switchLeftView == null) {
        break missingId;
      }

      id = R.id.switch_right_view;
      VdbTextWidget switchRightView = ViewBindings.findChildViewById(rootView, id);
      if (switchRightView == null) {
        break missingId;
      }

      return new OnOffSwitchLayoutBinding((RelativeLayout) rootView, parentLayout, switchHandle,
          switchLeftView, switchRightView);
    }
    // Example: handle and left label found but right label absent leaves id at
    // R.id.switch_right_view, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
