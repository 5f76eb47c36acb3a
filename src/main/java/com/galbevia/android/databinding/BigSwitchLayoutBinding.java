/*
 * Wraps the big switch layout's view tree in one object holding its RelativeLayout root and three
 * required children. inflate builds the tree from the layout resource and hands it to bind, or a
 * caller passes an already-inflated tree straight to bind. bind looks up each child by id and
 * throws on the first one missing, so a binding exists only when all three are present.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BigSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View switchHandle;

  @NonNull
  public final VdbTextWidget switchLeftView;

  @NonNull
  public final ImageView switchRightView;

  private BigSwitchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View switchHandle,
      @NonNull VdbTextWidget switchLeftView, @NonNull ImageView switchRightView) {
    this.rootView = rootView;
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
  public static BigSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; attaching is left to addView below, so bind
    // gets the same root either way. A true attachToParent needs a non-null parent despite the
    // annotation, because addView is called on it.
    View root = inflater.inflate(R.layout.big_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigSwitchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.switch_handle;
      View switchHandle = ViewBindings.findChildViewById(rootView, id);
      if (switchHandle == null) {
        break missingId;
      }

      id = R.id.switch_left_view;
      VdbTextWidget switchLeftView = ViewBindings.findChildViewById(rootView, id);
      if (switchLeftView == null) {
        break missingId;
      }

      id = R.id.switch_right_view;
      ImageView switchRightView = ViewBindings.findChildViewById(rootView, id);
      if (switchRightView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, after all three
      // children were found.
      return new BigSwitchLayoutBinding((RelativeLayout) rootView, switchHandle, switchLeftView,
          switchRightView);
    }
    // For example, if switch_left_view is absent, id still holds R.id.switch_left_view when the
    // block is left, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
