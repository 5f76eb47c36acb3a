/*
 * Binds the circle dial button layout: a FrameLayout root with one required VdbTextWidget child.
 * The inflate overloads inflate that layout, optionally attach it to a parent and pass the root to
 * bind. bind throws a NullPointerException naming button_text if the child is absent. Otherwise it
 * returns a binding whose buttonView field is the root view itself.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class VdbCircleDialButtonWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final FrameLayout buttonView;

  private VdbCircleDialButtonWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull VdbTextWidget buttonText, @NonNull FrameLayout buttonView) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdbCircleDialButtonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdbCircleDialButtonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attaching under this
    // method's control. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vdb_circle_dial_button_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdbCircleDialButtonWidgetBinding bind(@NonNull View rootView) {
      // This is the only required lookup, so a miss throws right here with button_text's resource
      // name rather than breaking out of a labelled block.
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, R.id.button_text);
      if (buttonText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_text)));
      }

      // buttonView and rootView are the same object. If the root is not a FrameLayout, this cast
      // throws a ClassCastException before any binding is built.
      FrameLayout buttonView = (FrameLayout) rootView;

      return new VdbCircleDialButtonWidgetBinding((FrameLayout) rootView, buttonText, buttonView);
  }
}
