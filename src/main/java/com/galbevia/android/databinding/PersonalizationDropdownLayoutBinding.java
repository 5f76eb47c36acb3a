/*
 * Wraps the inflated dropdown button layout as typed fields: a FrameLayout root with an image, a
 * text widget and a RelativeLayout container. Both inflate methods end in bind, and callers may
 * also call bind on a view they already hold. bind resolves every child once and throws, naming
 * the first missing one, so any instance holds only non-null views.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class PersonalizationDropdownLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final RelativeLayout buttonView;

  private PersonalizationDropdownLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonImage, @NonNull VdbTextWidget buttonText,
      @NonNull RelativeLayout buttonView) {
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
  public static PersonalizationDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizationDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attach false lets it build layout params from parent without
    // attaching the view. The view is attached by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.personalization_dropdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizationDropdownLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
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
      RelativeLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new PersonalizationDropdownLayoutBinding((FrameLayout) rootView, buttonImage,
          buttonText, buttonView);
    }
    // Only reached through a break, so id holds the failed lookup; a missing button_text gives a
    // message ending in its package:id/button_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
