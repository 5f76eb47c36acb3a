/*
 * Binds rectangular_text_button_pdp: a FrameLayout root wrapping a LinearLayout buttonView and a
 * VdbTextWidget buttonText. Inflating goes through bind, which finds both children by id in that
 * order. bind returns a holder, or throws a NullPointerException naming the first child that is
 * absent.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class RectangularTextButtonPdpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final LinearLayout buttonView;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private RectangularTextButtonPdpBinding(@NonNull FrameLayout rootView,
      @NonNull VdbTextWidget buttonText, @NonNull LinearLayout buttonView) {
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
  public static RectangularTextButtonPdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangularTextButtonPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for layout parameters. Attaching waits for the check below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rectangular_text_button_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangularTextButtonPdpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_text;
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // Unlike the dial button binding, buttonView here is a child found by id, not the root, so
      // the layout must give it its own id.
      id = R.id.button_view;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      return new RectangularTextButtonPdpBinding((FrameLayout) rootView, buttonText, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
