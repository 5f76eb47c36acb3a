/*
 * Binds the vdb_button layout: a LinearLayout root whose VdbButtonWidget and VdbTextWidget
 * children are exposed as final fields. The single-argument inflate passes a null parent with no
 * attach to the three-argument one. That overload inflates the layout, optionally adds it to
 * parent and then calls bind. bind finds both children by id and fails with a NullPointerException
 * naming the first one it cannot resolve.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class VdbButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget imageButton;

  @NonNull
  public final VdbTextWidget textWidget;

  private VdbButtonBinding(@NonNull LinearLayout rootView, @NonNull VdbButtonWidget imageButton,
      @NonNull VdbTextWidget textWidget) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.textWidget = textWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdbButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdbButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root, so attaching happens only through
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vdb_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdbButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // image_button is looked up before text_widget, so when both are missing the message names
    // only image_button.
    missingId: {
      id = R.id.image_button;
      VdbButtonWidget imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.text_widget;
      VdbTextWidget textWidget = ViewBindings.findChildViewById(rootView, id);
      if (textWidget == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given a LinearLayout root. Any other
      // root type throws a ClassCastException even when both children exist.
      return new VdbButtonBinding((LinearLayout) rootView, imageButton, textWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
