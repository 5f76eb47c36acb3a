/*
 * Binds the start_video_call_detail_layout tree: a FrameLayout root holding a LinearLayout button
 * view and a text widget. inflate creates the tree and passes its root to bind. bind finds
 * button_text, then button_view, beneath the root, and throws a NullPointerException naming the
 * first one that is absent. getRoot returns the FrameLayout, not buttonView.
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

public final class StartVideoCallDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final LinearLayout buttonView;

  private StartVideoCallDetailLayoutBinding(@NonNull FrameLayout rootView,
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
  public static StartVideoCallDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartVideoCallDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation; attachment happens through addView, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.start_video_call_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartVideoCallDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // button_text is searched across every descendant, so it can sit inside button_view and
      // still be found.
      id = R.id.button_text;
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_view;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root of another type throws
      // ClassCastException.
      return new StartVideoCallDetailLayoutBinding((FrameLayout) rootView, buttonText, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
