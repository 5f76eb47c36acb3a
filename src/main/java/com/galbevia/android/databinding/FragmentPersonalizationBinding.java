/*
 * Holds typed references to ten widgets of the personalization layout and its ScrollView root, so
 * callers reach them through fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind, and bind can also be called on a tree inflated elsewhere.
 * bind resolves each id in a fixed order and throws naming the first one it cannot find. It calls
 * the private constructor only when all ten are present, so every public field of a returned
 * instance holds a view.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentPersonalizationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed ScrollView because bind casts the
   * root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final VdbTextWidget description;

  @NonNull
  public final VdbButtonWidget done;

  @NonNull
  public final VdbButtonWidget dropDown;

  @NonNull
  public final VdbTextWidget dropDownFooterText;

  @NonNull
  public final VdbTextWidget engraveFontErrorLabel;

  @NonNull
  public final VdbInputField engraveTextInputField;

  @NonNull
  public final VdbTextWidget graveFontLabel;

  @NonNull
  public final VdbTextWidget personalizationLabel;

  @NonNull
  public final VdbInputField referenceInputField;

  @NonNull
  public final VdbInputField specialInstructionsInputField;

  private FragmentPersonalizationBinding(@NonNull ScrollView rootView,
      @NonNull VdbTextWidget description, @NonNull VdbButtonWidget done,
      @NonNull VdbButtonWidget dropDown, @NonNull VdbTextWidget dropDownFooterText,
      @NonNull VdbTextWidget engraveFontErrorLabel, @NonNull VdbInputField engraveTextInputField,
      @NonNull VdbTextWidget graveFontLabel, @NonNull VdbTextWidget personalizationLabel,
      @NonNull VdbInputField referenceInputField,
      @NonNull VdbInputField specialInstructionsInputField) {
    this.rootView = rootView;
    this.description = description;
    this.done = done;
    this.dropDown = dropDown;
    this.dropDownFooterText = dropDownFooterText;
    this.engraveFontErrorLabel = engraveFontErrorLabel;
    this.engraveTextInputField = engraveTextInputField;
    this.graveFontLabel = graveFontLabel;
    this.personalizationLabel = personalizationLabel;
    this.referenceInputField = referenceInputField;
    this.specialInstructionsInputField = specialInstructionsInputField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root rather than parent,
    // while parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_personalization, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    // A null lookup breaks out of this block, skipping the return and reaching the throw below.
    // Checks run in field order, so only the first absent view is reported: with both done and
    // drop_down missing, the message names done.
    missingId: {
      id = R.id.description;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; an id placed on a view of another class fails with ClassCastException instead
      // of the missing-id message.
      VdbTextWidget description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.done;
      VdbButtonWidget done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.drop_down;
      VdbButtonWidget dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.drop_down_footer_text;
      VdbTextWidget dropDownFooterText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownFooterText == null) {
        break missingId;
      }

      id = R.id.engrave_font_error_label;
      VdbTextWidget engraveFontErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (engraveFontErrorLabel == null) {
        break missingId;
      }

      id = R.id.engrave_text_input_field;
      VdbInputField engraveTextInputField = ViewBindings.findChildViewById(rootView, id);
      if (engraveTextInputField == null) {
        break missingId;
      }

      id = R.id.grave_font_label;
      VdbTextWidget graveFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (graveFontLabel == null) {
        break missingId;
      }

      id = R.id.personalization_label;
      VdbTextWidget personalizationLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalizationLabel == null) {
        break missingId;
      }

      id = R.id.reference_input_field;
      VdbInputField referenceInputField = ViewBindings.findChildViewById(rootView, id);
      if (referenceInputField == null) {
        break missingId;
      }

      id = R.id.special_instructions_input_field;
      VdbInputField specialInstructionsInputField = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsInputField == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here even
      // when all ten children were found.
      return new FragmentPersonalizationBinding((ScrollView) rootView, description, done, dropDown,
          dropDownFooterText, engraveFontErrorLabel, engraveTextInputField, graveFontLabel,
          personalizationLabel, referenceInputField, specialInstructionsInputField);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
