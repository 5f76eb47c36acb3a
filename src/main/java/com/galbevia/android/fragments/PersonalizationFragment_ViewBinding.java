/*
 * Fills PersonalizationFragment's seven view fields from a source view and clears them on unbind,
 * following the Butter Knife Unbinder contract. The constructor checks that each ID exists and has
 * the declared class. unbind releases the same fields and can succeed only once per instance.
 */
package com.galbevia.android.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public class PersonalizationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PersonalizationFragment target;

  @UiThread
  public PersonalizationFragment_ViewBinding(PersonalizationFragment target, View source) {
    this.target = target;

    // Throws with "field 'referenceInputField'" in the message if the ID is absent or the view is
    // not a VdbInputField.
    target.referenceInputField = Utils.findRequiredViewAsType(source, R.id.reference_input_field, "field 'referenceInputField'", VdbInputField.class);
    target.specialInstructionInputField = Utils.findRequiredViewAsType(source, R.id.special_instructions_input_field, "field 'specialInstructionInputField'", VdbInputField.class);
    target.engraveTextInputField = Utils.findRequiredViewAsType(source, R.id.engrave_text_input_field, "field 'engraveTextInputField'", VdbInputField.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", VdbTextWidget.class);
    // Lookups are ordered, so a failure here leaves the four fields above already assigned.
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", VdbButtonWidget.class);
    target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDown'", VdbButtonWidget.class);
    target.engraveFontErrorLabel = Utils.findRequiredViewAsType(source, R.id.engrave_font_error_label, "field 'engraveFontErrorLabel'", VdbTextWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalizationFragment target = this.target;
    // Rejects a second unbind with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no views from the released
    // tree.
    target.referenceInputField = null;
    target.specialInstructionInputField = null;
    target.engraveTextInputField = null;
    target.mDescription = null;
    target.done = null;
    target.dropDown = null;
    target.engraveFontErrorLabel = null;
  }
}
