/*
 * Binds an inflated personalization_data_layout tree with a LinearLayout root and exposes five
 * children found by ID: three InfoWidget views and two VdbTextWidget views. None of the public
 * fields refers to the root, which is reached only through getRoot. Both inflate methods end in
 * bind, which checks the five IDs in a fixed order and throws a NullPointerException naming the
 * first missing one.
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
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class PersonalizationDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoWidget engraveFont;

  @NonNull
  public final InfoWidget engraveText;

  @NonNull
  public final InfoWidget referencePo;

  @NonNull
  public final VdbTextWidget specialInstructionsData;

  @NonNull
  public final VdbTextWidget specialInstructionsLabel;

  /**
   * Stores the five views and the root unchecked; bind calls it only after every lookup returned
   * non-null.
   */
  private PersonalizationDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull InfoWidget engraveFont, @NonNull InfoWidget engraveText,
      @NonNull InfoWidget referencePo, @NonNull VdbTextWidget specialInstructionsData,
      @NonNull VdbTextWidget specialInstructionsLabel) {
    this.rootView = rootView;
    this.engraveFont = engraveFont;
    this.engraveText = engraveText;
    this.referencePo = referencePo;
    this.specialInstructionsData = specialInstructionsData;
    this.specialInstructionsLabel = specialInstructionsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalizationDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizationDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.personalization_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizationDataLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.engrave_font;
      // The generic lookup casts to InfoWidget, so a view of another class under this ID throws
      // ClassCastException here rather than the missing-view error.
      InfoWidget engraveFont = ViewBindings.findChildViewById(rootView, id);
      if (engraveFont == null) {
        break missingId;
      }

      id = R.id.engrave_text;
      InfoWidget engraveText = ViewBindings.findChildViewById(rootView, id);
      if (engraveText == null) {
        break missingId;
      }

      id = R.id.reference_po;
      InfoWidget referencePo = ViewBindings.findChildViewById(rootView, id);
      if (referencePo == null) {
        break missingId;
      }

      id = R.id.special_instructions_data;
      VdbTextWidget specialInstructionsData = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsData == null) {
        break missingId;
      }

      id = R.id.special_instructions_label;
      VdbTextWidget specialInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsLabel == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root that is not a LinearLayout
      // throws ClassCastException only when every child was found.
      return new PersonalizationDataLayoutBinding((LinearLayout) rootView, engraveFont, engraveText,
          referencePo, specialInstructionsData, specialInstructionsLabel);
    }
    // id names the first null lookup: with engrave_text and special_instructions_label both
    // absent, the message names engrave_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
