/*
 * A form field view that inflates one layout holding a label, an edit text wrapped in a
 * TextInputLayout, a dropdown arrow, a status icon, a mandatory marker and a country code picker,
 * and colors them all from the hosting activity's VdbColors. The field works in one of three
 * modes: plain text entry (the default), a multiple-choice dropdown shown in a MaterialDialog, or
 * a single-choice dropdown shown in an ItemSelectorDialog. In both dropdown modes the label shows
 * the value and the edit text is hidden. Focus changes swap tinted backgrounds, and
 * validateNotEmpty judges the value by mode, paints the success or error look and reports to the
 * OnFieldStatus listener. Callers set mode and listeners after construction, and getValue reads
 * whichever widget the current mode uses.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.fragments.ItemSelectorDialog;
import com.galbevia.android.utils.ViewUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Clicks anywhere on the inflated layout reach onClick, which opens a chooser only in the two
 * dropdown modes.
 */
public class VdbDataInput extends FrameLayout implements View.OnClickListener {

    /**
     * Gets the background drawables when there is no country picker. In phone mode the wrapper
     * gets them instead.
     */
    private View mInputContainer;
    private boolean mShowFloatingHint;
    public VdbTextWidget mInputLabel;
    private VdbEditTextWidget mInputValue;
    private View mMandatoryField;
    private boolean mMandatory;
    private ImageView mDropdownIndicator;
    /**
     * This flag and mHasSingleChoiceOption are set so at most one is true. disableEdit and
     * setTextEditMode clear both, which returns getValue and onClick to text behaviour.
     */
    private boolean mHasMultipleChoiceOption;
    private boolean mHasSingleChoiceOption;
    private String[] mSelectionOptions;
    /**
     * Filled together with mSelectedMultipleIndices by the multi-choice callback, in the same
     * order. Both stay null until the first callback.
     */
    private String[] mSelectedMultipleOptions;
    private Integer[] mSelectedMultipleIndices;
    /**
     * Set only by the single-choice callback, so getValue returns null in single mode until the
     * user picks an item.
     */
    private String mSelectedSingleOption;
    private OnValueSelected mListener;
    private String mHint;
    private ImageView mStatusImage;
    /**
     * Each one is mutated in initView before it is tinted, so the colors of this field do not leak
     * into other users of the same drawable resource.
     */
    private GradientDrawable errorDrawable, successDrawable, bgDrawable, focusDrawable;
    private TextInputLayout mWrapper;
    private String mErrorMessage;
    /**
     * Makes a dismissed multi-choice dialog trigger validation, picks which resource the label
     * shows for several picks, and makes validateNotEmpty compare the label against the hint.
     */
    private boolean mBusinessTypeCheck;
    private OnFieldStatus mOnFieldStatusListener;
    private boolean mShowCountryPicker;
    private VdbColors vdbColors;
    private CountryCodePicker mCountryPicker;
    /**
     * Makes validateNotEmpty check the field even when it is not mandatory.
     */
    private boolean mustValidateField;
    /**
     * Used only to show the single-choice dialog, so setSingleChoiceOptions must run before the
     * first click in that mode.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds this view so it can be passed as the click listener and handed to the listener
     * callbacks.
     */
    private VdbDataInput mInstance;
    private boolean showPasswordToggleIcon;
    private OnPhoneInputFocusLost mOnPhoneInputFocusLost;
    private String productType;
    private boolean validatePasswordOnLocaleBasis;

    /**
     * The colors and product type are read from the resolved VdbBaseActivity before initView,
     * because initView tints every drawable with vdbColors.
     */
    public VdbDataInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        VdbBaseActivity mContext = ViewUtils.getActivity(context);
        vdbColors = mContext.mColors;
        productType = mContext.mProductTypeString;
        initView(attrs);
    }

    /**
     * Same order as the two-argument constructor: colors first, then initView.
     */
    public VdbDataInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VdbBaseActivity mContext = ViewUtils.getActivity(context);
        vdbColors = mContext.mColors;
        productType = mContext.mProductTypeString;
        initView(attrs);
    }

    /**
     * Clears the label, reapplies the hint styling through setValue(), hides the status icon and
     * the dropdown arrow. The edit text content and the mode flags are left as they are.
     */
    public void resetView() {
        mInputLabel.setText("");
        setValue();
        setSelectedSingleIndices();
        hideStatusIcon();
        mDropdownIndicator.setVisibility(GONE);
    }

    public void setListener(OnValueSelected listener) {
        mListener = listener;
    }

    public void setFieldStatusListener(OnFieldStatus listener) {
        mOnFieldStatusListener = listener;
    }

    public void setPhoneInputFocusLost(OnPhoneInputFocusLost listener) {
        mOnPhoneInputFocusLost = listener;
    }

    /**
     * INVISIBLE keeps the marker's space in the layout, so the field does not shift.
     * suppressMandatoryFieldIcon uses GONE and frees the space.
     */
    public void hideMandatoryFieldIcon(boolean remove) {
        mMandatoryField.setVisibility(remove ? View.INVISIBLE : View.VISIBLE);
    }

    public void suppressMandatoryFieldIcon() {
        mMandatoryField.setVisibility(View.GONE);
    }

    /**
     * Overrides the value read from the XML attribute in initView.
     */
    public void setMustValidateField(boolean mustValidateField) {
        this.mustValidateField = mustValidateField;
    }

    /**
     * Return whether this view is mandatory or not
     * @return true if this view is mandatory
     */
    public boolean isMandatory() {
        return mMandatory;
    }

    /**
     * Set the value for mandatory to show the mandatory indicator
     * @param mandatory If {@code true}, the mandatory indicator will be shown. The default value is false
     */
    public void setMandatory(boolean mandatory) {
        // Besides the marker, this flag makes focus loss and a dismissed single-choice dialog run
        // validateNotEmpty.
        mMandatory = mandatory;
        mMandatoryField.setVisibility(mandatory ? View.VISIBLE : View.INVISIBLE);
    }

    private void initView(AttributeSet attrs) {
        mInstance = this;

        // mutate() gives this view its own drawable state, so the setColor and setStroke calls
        // below change only this instance.
        focusDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.data_input_focus_bg).mutate();
        bgDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.data_input_bg).mutate();
        errorDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.data_input_error_bg).mutate();
        successDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.data_input_error_bg).mutate();

        // Every state uses a 2-pixel stroke and differs from the others only in fill and line
        // color.
        focusDrawable.setColor(vdbColors.form_field_active_bg_color);
        focusDrawable.setStroke(2, vdbColors.form_field_active_line_color);
        bgDrawable.setColor(vdbColors.form_field_static_bg_color);
        bgDrawable.setStroke(2, vdbColors.form_field_static_line_color);
        errorDrawable.setColor(vdbColors.form_field_error_bg_color);
        errorDrawable.setStroke(2, vdbColors.form_field_error_line_color);
        successDrawable.setColor(vdbColors.form_field_success_bg_color);
        successDrawable.setStroke(2, vdbColors.form_field_success_line_color);

        // Attributes are read by index from the dataInput styleable into fields. An inputType of 0
        // means none was given.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.dataInput, 0, 0);

        int inputType = a.getInt(3, 0);
        mHint = a.getString(2);
        mErrorMessage = a.getString(12);
        mMandatory = a.getBoolean(6, false);
        mShowCountryPicker = a.getBoolean(8, false);
        boolean useSystemFont = a.getBoolean(9, false);
        // The floating hint is on unless the XML turns it off, while every boolean flag here
        // defaults to false.
        mShowFloatingHint = a.getBoolean(10, true);
        mBusinessTypeCheck = a.getBoolean(4, false);
        mustValidateField = a.getBoolean(7, false);
        showPasswordToggleIcon = a.getBoolean(11, false);
        validatePasswordOnLocaleBasis = a.getBoolean(13, false);
        // Recycled only after every read, since the TypedArray must not be used afterwards.
        a.recycle();

        // Inflated without a root and then added. The lookups below work only after addView,
        // because findViewById searches this view's own children.
        View inputView = LayoutInflater.from(getContext()).inflate(R.layout.layout_data_input, null);
        inputView.setOnClickListener(mInstance);
        addView(inputView);
        mInputContainer = findViewById(R.id.input_container);
        mInputValue = findViewById(R.id.input_value);
        mInputLabel = findViewById(R.id.input_label);
        mDropdownIndicator = findViewById(R.id.dropdown_indicator);
        mStatusImage = findViewById(R.id.data_validation_status);
        mWrapper = findViewById(R.id.form_wrapper);
        mMandatoryField = findViewById(R.id.mandatory_indicator);
        mCountryPicker = findViewById(R.id.country_code_picker);
        mCountryPicker.showFlag(false);
        // Applies the static background and the hint colors before any listener is attached.
        setValue();
        mMandatoryField.setVisibility(mMandatory ? View.VISIBLE : View.INVISIBLE);
        // The selection highlight is the static font color at alpha 30 of 255.
        mInputValue.setHighlightColor(
                ColorUtils.setAlphaComponent(vdbColors.form_field_static_font_color, 30));

        // Init general listeners
        mInputValue.setSingleLine(true);
        // Focusing the field selects all of its text, so typing replaces the old value.
        mInputValue.setSelectAllOnFocus(true);

        // The work is posted, so it runs after the focus change has finished. On gain, the handler
        // clears the inline hint, hides the status icon and paints the focus background on the
        // wrapper (phone mode) or the container. On loss, a mandatory field is validated, which
        // paints success or error; other fields get the static background back.
        mInputValue.setOnFocusChangeListener((v, hasFocus) -> v.post(() -> {
            updateHintPosition(hasFocus, !TextUtils.isEmpty(mInputValue.getText().toString()));

            setFocusResources(hasFocus);
            if (mInputLabel == null) {
                return;
            }
            // The listener hears every focus change after the hint padding and text color have
            // been updated.
            if(mOnFieldStatusListener != null) mOnFieldStatusListener.hasFocus(hasFocus, mInputValue);

            if (hasFocus) {
                mInputValue.setHint("");
                hideStatusIcon();
                if (mShowCountryPicker) {
                    mWrapper.setBackground(focusDrawable);
                } else {
                    mInputContainer.setBackground(focusDrawable);
                }
            } else {
                if(mMandatory) {
                    validateNotEmpty();
                }else if (mShowCountryPicker){
                    mWrapper.setBackground(bgDrawable);
                }else {
                    mInputContainer.setBackground(bgDrawable);
                }
                // In phone mode, the lost-focus listener fires on every blur, whether or not the
                // field is valid.
                if (mShowCountryPicker && mOnPhoneInputFocusLost != null){
                    mOnPhoneInputFocusLost.lostFocus(mInstance);
                }

                // With the floating hint off, the hint is shown inside the edit text again once
                // the field is left.
                if(!mShowFloatingHint){
                    mInputValue.setHint(mHint);
                }
            }
        }));

        // The password toggle takes precedence, so a custom inputType from XML is ignored when the
        // toggle is on.
        if (showPasswordToggleIcon) {
            Drawable passwordToggleIcon = ViewUtils.getPasswordToggleDrawable(vdbColors, mWrapper);

            // With locale checking on, English gets the text class plus the password variation.
            // Every other language code gets the variation flag alone.
            if (validatePasswordOnLocaleBasis) {
                String languageCode = LocaleManager.getInstance().getLanguage(getContext());
                if (TextUtils.equals(languageCode, "en")) {
                    mInputValue.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    mInputValue.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            } else {
                mInputValue.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            mWrapper.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
            mWrapper.setEndIconDrawable(passwordToggleIcon);
        } else if(inputType != 0){
            mInputValue.setInputType(inputType);
        }

        // The default typeface goes to the edit text, the label and the wrapper's hint together,
        // so all three match.
        if(useSystemFont) {
            Typeface sysFont =  Typeface.DEFAULT;
            mInputValue.setTypeface(sysFont);
            mInputLabel.setTypeface(sysFont);
            mWrapper.setTypeface(Typeface.DEFAULT);
        }

        mWrapper.setHintEnabled(mShowFloatingHint);

        // In phone mode the picker and its spacer are shown, and the picker is bound to the edit
        // text. On a country change, the watcher's country code is updated and the same text is
        // set again, so text watchers run once more for it.
        if(mShowCountryPicker){
            mCountryPicker.setVisibility(View.VISIBLE);
            inputView.findViewById(R.id.country_picker_space).setVisibility(View.VISIBLE);
            mCountryPicker.registerCarrierNumberEditText(mInputValue);
            PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher();
            mCountryPicker.setOnCountryChangeListener(() -> {
                phoneTextWatcher.setCountryCode(mCountryPicker.getSelectedCountryNameCode());
                mInputValue.setText(mInputValue.getText());
                mCountryPicker.setContentColor(vdbColors.form_field_static_font_color);
            });
            mInputValue.addTextChangedListener(phoneTextWatcher);
        }

        // Positions are only meaningful after layout, so this waits for the first pre-draw in
        // which the wrapper has a height. It then sets the hint padding once and removes itself.
        // Returning false cancels that frame's draw, so the next frame shows the padded layout.
        mWrapper.getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {

                            @Override
                            public boolean onPreDraw() {
                                if (mWrapper.getHeight() > 0) {
                                    mWrapper.getViewTreeObserver().removeOnPreDrawListener(this);
                                    updateHintPosition(mInputValue.hasFocus(),
                                            !TextUtils.isEmpty(mInputValue.getText().toString()));
                                    return false;
                                }
                                return true;
                            }
                        });
    }

    /**
     * Adds getTop() from the edit text up through its parents until the parent reached has the
     * wrapper's id, then subtracts 5. Example: the edit text has top 10 in a frame at top 30 whose
     * parent is the wrapper, so 10 + 30 = 40, minus 5 = 35. The wrapper must be an ancestor for
     * the loop to end.
     */
    private int getTextInputLayoutTopSpace() {
        View mView = mInputValue;
        int canvasHeight = 0;
        do {
            canvasHeight += mView.getTop();
            mView = (View) mView.getParent();
        } while (mView.getId() != mWrapper.getId());
        return canvasHeight - 5;
    }

    /**
     * An empty, unfocused field gets a bottom padding equal to the edit text's offset inside the
     * wrapper. Focus or any text sets the padding back to zero.
     */
    private void updateHintPosition(boolean hasFocus, boolean hasInput) {
        if(!hasFocus && !hasInput){
            mInputValue.setPadding(0, 0, 0, getTextInputLayoutTopSpace());
        }else{
            mInputValue.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Stores the hint and reapplies all hint and color styling through setValue().
     */
    public void setHint(String hint) {
        mHint = hint;
        setValue();
    }

    /**
     * Always restores the static container background. The hint and color styling apply only when
     * a hint exists; translucent colors use alpha 70 of 255.
     */
    public void setValue() {
        mInputContainer.setBackground(bgDrawable);
        if(mHint != null) {
            if(!mShowFloatingHint){
                mInputValue.setHint(mHint);
                mInputValue.setHintTextColor(
                        ColorUtils.setAlphaComponent(vdbColors.form_field_static_font_color, 70));
            }
            mInputLabel.setHint(mHint);
            mInputLabel.setTextColor(vdbColors.form_field_static_font_color);
            mInputLabel.setHintTextColor(vdbColors.form_field_static_font_color);
            mWrapper.setHint(mHint);
            mInputValue.setTextColor(vdbColors.form_field_static_font_color);
            // The hint color is full strength with the floating hint on and translucent with it
            // off.
            mInputValue.setHintTextColor(mShowFloatingHint ? vdbColors.form_field_static_font_color
                    : ColorUtils.setAlphaComponent(vdbColors.form_field_static_font_color, 70));
            mInputValue.setCursorColor(vdbColors.form_field_active_font_color);
            setInputTextLayoutColor(
                    new int[] {ColorUtils.setAlphaComponent(vdbColors.form_field_static_font_color, 70)},
                    new int[] {vdbColors.form_field_active_font_color},
                    mWrapper);
            mCountryPicker.setContentColor(vdbColors.form_field_static_font_color);
        }
    }

    /**
     * Uses reflection to set TextInputLayout's private focused and default hint colors, then calls
     * its private updateLabelState(true) so the label redraws. If any lookup or call throws, the
     * stack trace is printed and the remaining steps are skipped.
     */
    private void setInputTextLayoutColor(int[] static_clr, int[] focus_clr, TextInputLayout inputLayout) {
        try {
            Field fFocusTextColor = inputLayout.getClass().getDeclaredField("focusedTextColor");
            fFocusTextColor.setAccessible(true);

            // A single empty state set matches every view state, so the one color in the list
            // applies whatever the state.
            int[][] states = new int[][]{
                    new int[0]
            };

            int[] colors = focus_clr;
            ColorStateList myColorStateList = new ColorStateList(
                    states,
                    colors
            );
            fFocusTextColor.set(inputLayout, myColorStateList);


            Field fDefaultTextColor =
                    TextInputLayout.class.getDeclaredField("defaultHintTextColor");
            fDefaultTextColor.setAccessible(true);

            int[][] states1 = new int[][]{
                    new int[0]
            };

            int[] colors1 = static_clr;

            ColorStateList myColorStateList1 = new ColorStateList(
                    states1,
                    colors1
            );

            fDefaultTextColor.set(inputLayout, myColorStateList1);


            Method method = inputLayout.getClass().getDeclaredMethod("updateLabelState", boolean.class);
            method.setAccessible(true);
            method.invoke(inputLayout, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No FragmentManager is needed here because the multi-choice dialog is built from the context
     * at click time.
     */
    public void setMultipleChoiceOptions(String[] options){
        mHasMultipleChoiceOption = true;
        mHasSingleChoiceOption = false;
        setUpDropDown(options);
    }

    public void setSingleChoiceOptions(String[] options, FragmentManager fragmentManager){
        mHasSingleChoiceOption = true;
        mHasMultipleChoiceOption = false;
        this.fragmentManager = fragmentManager;
        setUpDropDown(options);
    }

    /**
     * Only disables typing. The mode flags stay, so a dropdown field still opens its chooser;
     * disableEdit also clears them.
     */
    public void disableTextEdit() {
        mInputValue.setEnabled(false);
    }

    public void disableEdit(){
        mInputValue.setEnabled(false);
        mHasMultipleChoiceOption = false;
        mHasSingleChoiceOption = false;
    }

    /**
     * Undoes setUpDropDown: the edit text and wrapper are shown again, the label and arrow are
     * hidden and the floating hint is enabled.
     */
    public void setTextEditMode(){
        mHasMultipleChoiceOption = false;
        mHasSingleChoiceOption = false;
        mInputValue.setEnabled(true);
        mInputValue.setVisibility(View.VISIBLE);
        mWrapper.setVisibility(View.VISIBLE);
        mInputLabel.setVisibility(View.GONE);
        mDropdownIndicator.setVisibility(View.GONE);
        mWrapper.setHintEnabled(true);
    }

    public void setSelectedSingleIndices() {
    }

    /**
     * In dropdown modes the label displays the value, the edit text and its wrapper are hidden
     * (a shown wrapper around a hidden edit text asks for a new layout on every measure), and the
     * floating hint is turned off.
     */
    private void setUpDropDown(String[] options){
        mInputValue.setVisibility(View.GONE);
        mWrapper.setVisibility(View.GONE);
        mInputLabel.setVisibility(View.VISIBLE);
        mDropdownIndicator.setVisibility(View.VISIBLE);
        mDropdownIndicator.setColorFilter(ColorUtils.setAlphaComponent(vdbColors.form_field_static_font_color, 70));
        mWrapper.setHintEnabled(false);

        // Options are read at each click, and the indices the dialogs return point into this
        // array.
        mSelectionOptions = options;
    }

    public Typeface getTypeFace() {
        return mInputValue.getTypeface();
    }

    public void setTypeFace(Typeface typeface){
        mInputValue.setTypeface(typeface);
    }

    /**
     * The checks run in this order, so a multi-choice field reads the label first, and a phone
     * field reads the edit text even if the single-choice flag is set.
     */
    public String getValue() {
        if (mHasMultipleChoiceOption) {
            System.out.println("inputLabel: " + mInputLabel.getText().toString());
            return mInputLabel.getText().toString();
        } else if (mShowCountryPicker) {
            return mInputValue.getText().toString();
        } else if (mHasSingleChoiceOption) {
            return mSelectedSingleOption;
        } else {
            return mInputValue.getText().toString();
        }
    }

    /**
     * In single-choice mode this writes to the hidden edit text, so getValue keeps returning the
     * last dialog pick.
     */
    public void setValue(String value) {
        if(mHasMultipleChoiceOption){
            mInputLabel.setText(value);
        }else {
            mInputValue.setText(value);
        }
    }

    /**
     * Returns null outside phone mode.
     */
    public String getCountryCode() {
        if (mShowCountryPicker){
            return mCountryPicker.getSelectedCountryCode();
        }else {
            return null;
        }
    }

    /**
     * Turns the selected indices into 1-based strings, so picks at indices 0 and 2 give ["1",
     * "3"]. The list is empty when not in multi mode or before any pick.
     */
    public List<String> getBusinessListValue() {
        try {
            String[] values = new String[0];
            if(mHasMultipleChoiceOption && mSelectedMultipleOptions != null){
                values = new String[mSelectedMultipleIndices.length];
                for (int i = 0; i < mSelectedMultipleIndices.length; i++) {
                    values[i] = String.valueOf(mSelectedMultipleIndices[i] + 1);
                }
            }
            return Arrays.asList(values);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Returns the selected option texts in pick order, or null before the first pick or outside
     * multi mode.
     */
    public List<String> getGroupListValue() {
        try {
            if (mHasMultipleChoiceOption && mSelectedMultipleOptions != null) {
                return Arrays.asList(mSelectedMultipleOptions);
            }
        } catch (ClassCastException e) {
        }

        return null;
    }

    /**
     * Multi mode builds a new MaterialDialog on every click; alwaysCallMultiChoiceCallback makes
     * the callback run on each toggle, so the label updates while the dialog is open. Single mode
     * shows an ItemSelectorDialog through the stored FragmentManager. Text mode does nothing.
     */
    @Override
    public void onClick(View v) {
        if (mHasMultipleChoiceOption) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                    .items(mSelectionOptions)
                    .alwaysCallMultiChoiceCallback()
                    .backgroundColor(vdbColors.menu_bg_color)
                    .choiceWidgetColor(ColorStateList.valueOf(vdbColors.menu_bg_font_color))
                    .itemsColor(vdbColors.menu_bg_font_color)
                    .widgetColor(vdbColors.action_btn_static_color)
                    .dismissListener(dialog -> {
                        // Only business-type fields are validated when the multi-choice dialog
                        // closes.
                        if (mBusinessTypeCheck) {
                            validateNotEmpty();
                        }
                    })
                    .itemsCallbackMultiChoice(null, (dialog, which, text) -> {
                        // which holds the checked indices and text holds their labels, in the same
                        // order.
                        mSelectedMultipleIndices = which;
                        mSelectedMultipleOptions = new String[text.length];
                        for (int i = 0; i < text.length; i++) {
                            mSelectedMultipleOptions[i] = text[i].toString();
                        }
                        mInputLabel.setTextColor(vdbColors.form_field_static_font_color);
                        // One pick shows that option, several show a summary string chosen by the
                        // business flag, and none restores the hint.
                        if (mSelectedMultipleIndices.length == 1) {
                            mInputLabel.setText(mSelectionOptions[mSelectedMultipleIndices[0]]);
                        } else if (mSelectedMultipleIndices.length > 1) {
                            if (mBusinessTypeCheck) {
                                mInputLabel.setText(R.string.multiple_types);
                            } else {
                                mInputLabel.setText(R.string.multiple_groups);
                            }
                        } else {
                            mInputLabel.setText(mHint);
                            mInputLabel.setTextColor(vdbColors.form_field_static_font_color);
                        }

                        if(mListener != null) {
                            mListener.valueSelected(mSelectedMultipleOptions);
                        }

                        // Returning true accepts the toggle in the dialog.
                        return true;
                    });
            MaterialDialog materialDialog = builder.show();
            // Re-checks the previous picks after showing, so reopening the dialog keeps the
            // earlier selection.
            if (mSelectedMultipleIndices != null) {
                materialDialog.setSelectedIndices(mSelectedMultipleIndices);
            }
        } else if (mHasSingleChoiceOption) {
            ItemSelectorDialog singleSelectorDialog = new ItemSelectorDialog();
            singleSelectorDialog.setItems(mSelectionOptions);
            singleSelectorDialog.setDismissListener(dialog -> {
                if(mMandatory){
                    validateNotEmpty();
                }
            });
            // Stores the picked text, shows it in the label and reports success before handing the
            // value to mListener.
            singleSelectorDialog.setItemsCallbackSingleChoice((dialog, itemView, position, text) -> {
                mSelectedSingleOption = text.toString();
                mInputLabel.setText(text);
                mInputLabel.setTextColor(vdbColors.form_field_static_font_color);

                if(mOnFieldStatusListener != null) mOnFieldStatusListener.success(mInstance);

                if (mListener != null) {
                    mListener.valueSelected(mSelectedSingleOption);
                }
                return true;
            });
            singleSelectorDialog.show(fragmentManager, "TAG");
        }
    }

    /**
     * Only stores the message. validateNotEmpty passes it to the status listener when the field
     * fails.
     */
    public void setError(String error) {
        mErrorMessage = error;
    }

    /**
     * In phone mode the wrapper gets the status background, otherwise the container does. The text
     * colors and the icon follow the result.
     */
    public void showStatusIcon(boolean valid) {
        GradientDrawable statusDrawable = valid? successDrawable : errorDrawable;
        int color = valid ? vdbColors.form_field_success_font_color
                : vdbColors.form_field_error_font_color;
        if(mShowCountryPicker) {
            mWrapper.setBackground(statusDrawable);
        }else{
            mInputContainer.setBackground(statusDrawable);
        }
        mInputValue.setTextColor(color);
        mInputLabel.setTextColor(color);
        mStatusImage.setImageResource(valid ? R.drawable.ic_status_success : R.drawable.ic_status_error);
        mStatusImage.setVisibility(View.VISIBLE);
    }

    /**
     * Same coloring as showStatusIcon, but the status icon stays hidden.
     */
    public void validatePasswordInputField(boolean valid) {
        GradientDrawable statusDrawable = valid ? successDrawable : errorDrawable;
        int color = valid ? vdbColors.form_field_success_font_color
                : vdbColors.form_field_error_font_color;
        if (mShowCountryPicker) {
            mWrapper.setBackground(statusDrawable);
        } else {
            mInputContainer.setBackground(statusDrawable);
        }
        mInputValue.setTextColor(color);
        mInputLabel.setTextColor(color);
        mStatusImage.setVisibility(View.GONE);
    }

    /**
     * Resets only the container background, so in phone mode the wrapper keeps any status
     * background.
     */
    public void hideStatusIcon() {
        mStatusImage.setVisibility(View.GONE);
        mInputContainer.setBackground(bgDrawable);
    }

    /**
     * A field that is neither mandatory nor marked for validation passes without painting. In
     * single mode the label must be non-empty and differ from four placeholder strings; in
     * business mode it must be non-empty and differ from the hint; otherwise the edit text must be
     * non-empty.
     */
    public boolean validateNotEmpty() {
        boolean valid = false;

        if(mMandatory || mustValidateField) {
            if (mHasSingleChoiceOption) {
                String labelText = mInputLabel.getText().toString();
                if (!labelText.equals(getResources().getString(R.string.form_phone_type))
                        && !labelText.equals(getResources().getString(R.string.form_country))
                        && !labelText.isEmpty()
                        && !labelText.equals(getResources().getString(R.string.form_state))
                        && !labelText.equals(getResources().getString(R.string.form_city))
                ) {
                    valid = true;
                }
            } else if(mBusinessTypeCheck){
                if(!mInputLabel.getText().equals(mHint)
                        && !TextUtils.isEmpty(mInputLabel.getText())){
                    valid = true;
                }
            }
            else if (!mInputValue.getText().toString().isEmpty()) {
                valid = true;
            }

            // In text mode, whitespace-only input fails here even though it is not empty. For
            // example, "   " passes the emptiness check but fails this one.
            if (!validateSpace(mInputValue.getText().toString())){
                if (!mBusinessTypeCheck && !mHasSingleChoiceOption){
                    valid = false;
                }
            }

            // Success is always painted. Failure is painted only when an error message exists, yet
            // the listener's error callback runs either way, possibly with null.
            if (valid) {
                if (showPasswordToggleIcon) {
                    validatePasswordInputField(true);
                } else {
                    showStatusIcon(true);
                }
                if (mOnFieldStatusListener != null) mOnFieldStatusListener.success(mInstance);
            } else {
                if(mErrorMessage != null){
                    setError(mErrorMessage);
                    if (showPasswordToggleIcon) {
                        validatePasswordInputField(false);
                    } else {
                        showStatusIcon(false);
                    }
                }
                if (mOnFieldStatusListener != null) mOnFieldStatusListener.error(mErrorMessage);
            }
        }else{
            valid = true;
        }

        return valid;
    }

    //checks that the text contains at least one non-whitespace character.
    private boolean validateSpace(String text) {
        // "  a b" matches, while "" and "   " do not. Since "." stops at line breaks, text with a
        // newline after its first visible character also fails.
        return text.matches("^[\\s]*[\\S].*$");
    }

    public void setInputLabelMaxLines(int maxLines){
        mInputLabel.setMaxLines(maxLines);
    }

    /**
     * Focused text uses the active color and unfocused text the static color. The cursor always
     * uses the active color.
     */
    public void setFocusResources(boolean hasFocus){
        mInputValue.setTextColor(hasFocus ? vdbColors.form_field_active_font_color
                : vdbColors.form_field_static_font_color);
        mInputValue.setCursorColor(vdbColors.form_field_active_font_color);
    }

    /**
     * Shows or hides only the edit text, not this whole view, and does nothing before the edit
     * text exists.
     */
    public void setVisibility(boolean visible){
        if(mInputValue != null) {
            mInputValue.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The array form is called from the multi-choice dialog on each toggle; the string form is
     * called after a single-choice pick.
     */
    public interface OnValueSelected {
        void valueSelected(String[] values);
        void valueSelected(String value);
    }

    public interface OnPhoneInputFocusLost {
        void lostFocus(VdbDataInput mInstance);
    }

    /**
     * success comes from validation and from single-choice picks, error from failed validation,
     * and hasFocus from every posted focus change of the edit text.
     */
    public interface OnFieldStatus {
        void success(VdbDataInput mInstance);
        void error(String errorMessage);
        void hasFocus(boolean focus, View view);
    }
}
