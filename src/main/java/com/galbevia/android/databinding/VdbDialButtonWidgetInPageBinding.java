/*
 * Binds the vdb_dial_button_widget_in_page layout, whose FrameLayout root is itself the button and
 * holds one VdbTextWidget. Both inflate overloads end in bind, the only caller of the private
 * constructor. bind requires button_text somewhere below the root and raises a
 * NullPointerException naming that id when it is missing.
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

public final class VdbDialButtonWidgetInPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final FrameLayout buttonView;

  private VdbDialButtonWidgetInPageBinding(@NonNull FrameLayout rootView,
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
  public static VdbDialButtonWidgetInPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdbDialButtonWidgetInPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, addView below attaches the root
    // instead.
    View root = inflater.inflate(R.layout.vdb_dial_button_widget_in_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdbDialButtonWidgetInPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_text;
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, because findChildViewById never matches the
      // view it starts from. A root of another type throws ClassCastException here.
      FrameLayout buttonView = (FrameLayout) rootView;

      return new VdbDialButtonWidgetInPageBinding((FrameLayout) rootView, buttonText, buttonView);
    }
    // button_text is the only id checked, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
