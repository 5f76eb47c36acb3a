/*
 * Binds the ask_question_custom_button resource: a FrameLayout root whose ImageView, VdbTextWidget
 * and LinearLayout children are fetched by id and kept in public final fields. The short inflate
 * overload forwards with no parent. The long one inflates, attaches only on request and calls
 * bind, which is also the entry point for a view inflated elsewhere from this layout. bind checks
 * button_image, button_text and button_view in that order and throws on the first one absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AskQuestionCustomButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final LinearLayout buttonView;

  private AskQuestionCustomButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonImage, @NonNull VdbTextWidget buttonText,
      @NonNull LinearLayout buttonView) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskQuestionCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskQuestionCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ask_question_custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskQuestionCustomButtonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that yields null jumps past the return to the throw below, with id still set to
    // that lookup's id.
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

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

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new AskQuestionCustomButtonBinding((FrameLayout) rootView, buttonImage, buttonText,
          buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
