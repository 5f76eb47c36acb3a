/*
 * Binds the layout_data_input layout, a RelativeLayout form field, to one final field per view: a
 * country code picker, a spacer, a label, an editable value widget inside a text input wrapper,
 * and three status icons. Inflation goes through the two inflate overloads into bind. bind
 * resolves the nine children in a fixed order and returns a holder only when every one is present,
 * so callers can rely on each public field being non-null for the life of the binding.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class LayoutDataInputBinding implements ViewBinding {
  /**
   * Returned by getRoot(); unlike the public fields it is not looked up by id but is the view
   * passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final View countryPickerSpace;

  @NonNull
  public final ImageView dataValidationStatus;

  @NonNull
  public final ImageView dropdownIndicator;

  @NonNull
  public final TextInputLayout formWrapper;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final VdbTextWidget inputLabel;

  @NonNull
  public final VdbEditTextWidget inputValue;

  @NonNull
  public final ImageView mandatoryIndicator;

  /**
   * Only bind calls this, passing the views in the same order in which it resolved them.
   */
  private LayoutDataInputBinding(@NonNull RelativeLayout rootView,
                                 @NonNull CountryCodePicker countryCodePicker, @NonNull View countryPickerSpace,
                                 @NonNull ImageView dataValidationStatus, @NonNull ImageView dropdownIndicator,
                                 @NonNull TextInputLayout formWrapper, @NonNull RelativeLayout inputContainer,
                                 @NonNull VdbTextWidget inputLabel, @NonNull VdbEditTextWidget inputValue,
                                 @NonNull ImageView mandatoryIndicator) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.countryPickerSpace = countryPickerSpace;
    this.dataValidationStatus = dataValidationStatus;
    this.dropdownIndicator = dropdownIndicator;
    this.formWrapper = formWrapper;
    this.inputContainer = inputContainer;
    this.inputLabel = inputLabel;
    this.inputValue = inputValue;
    this.mandatoryIndicator = mandatoryIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that parent without adding it; the addView below then attaches only when asked.
    View root = inflater.inflate(R.layout.layout_data_input, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so after the block id names the first
    // missing view in this order, from country_code_picker to mandatory_indicator. For example, a
    // layout lacking input_label but having everything before it stops at the seventh lookup and
    // reports input_label, even if mandatory_indicator is also absent.
    missingId: {
      id = R.id.country_code_picker;
      // The target type comes from the variable's declared type; a view of another class at this
      // id throws ClassCastException on assignment rather than returning null.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.country_picker_space;
      View countryPickerSpace = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerSpace == null) {
        break missingId;
      }

      id = R.id.data_validation_status;
      ImageView dataValidationStatus = ViewBindings.findChildViewById(rootView, id);
      if (dataValidationStatus == null) {
        break missingId;
      }

      id = R.id.dropdown_indicator;
      ImageView dropdownIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIndicator == null) {
        break missingId;
      }

      id = R.id.form_wrapper;
      TextInputLayout formWrapper = ViewBindings.findChildViewById(rootView, id);
      if (formWrapper == null) {
        break missingId;
      }

      id = R.id.input_container;
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_label;
      VdbTextWidget inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = R.id.input_value;
      VdbEditTextWidget inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.mandatory_indicator;
      ImageView mandatoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryIndicator == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      return new LayoutDataInputBinding((RelativeLayout) rootView, countryCodePicker,
          countryPickerSpace, dataValidationStatus, dropdownIndicator, formWrapper, inputContainer,
          inputLabel, inputValue, mandatoryIndicator);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
