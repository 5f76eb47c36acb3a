/*
 * Binds regular_dial_button_widget, a FrameLayout root containing a VdbTextWidget, to a holder.
 * bind finds buttonText by id and uses the root itself as buttonView, so getRoot() and buttonView
 * return the same FrameLayout. A missing buttonText ends in a NullPointerException naming its id.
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

public final class RegularDialButtonWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final FrameLayout buttonView;

  private RegularDialButtonWidgetBinding(@NonNull FrameLayout rootView,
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
  public static RegularDialButtonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegularDialButtonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a given parent only shapes layout parameters. attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.regular_dial_button_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularDialButtonWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_text;
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById searches only below the root, so the root
      // is cast instead. A root that is not a FrameLayout throws ClassCastException.
      FrameLayout buttonView = (FrameLayout) rootView;

      return new RegularDialButtonWidgetBinding((FrameLayout) rootView, buttonText, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
