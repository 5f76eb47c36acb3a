/*
 * Builds a compound text-entry view by inflating a layout into this FrameLayout, finding its edit
 * text, icons and text widgets by id, and styling them from XML attributes and the hosting
 * activity's VdbColors. The constructor first reads the attributes and inflates the layout. It
 * then copies the root background into four mutated GradientDrawables and each icon into a
 * default/active pair, and styles them through initColorValues followed by setCustomSettings.
 * After that, edit-text focus changes swap drawables through setFocusResources and are passed on
 * to registered focus listeners, while taps on the root focus the edit text, show the keyboard and
 * are passed on to registered click listeners.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

/*
 * Compound input field: an edit text with optional header, footer, prefix, suffix,
 * primary/secondary texts and icons, sharing one themed background.
 * */
public class VdbInputField extends FrameLayout {

    /**
     * Only assigned in currency mode, where it is set to an empty string and handed to the
     * CurrencyInputWatcher; otherwise it stays null.
     */
    String currencySymbolPrefix;
    /**
     * Holds the watcher attached to the edit text in currency mode; it is null when the currency
     * attribute is false.
     */
    CurrencyInputWatcher textWatcher;

    /**
     * Read as a plain int attribute and applied to the background drawables only when it is
     * greater than zero, after passing through ViewUtils.parseDpValues.
     */
    private int strokeCornerRadius;
    /**
     * A value of 0, which is also what an absent attribute gives, is replaced with 2 in
     * setCustomSettings before any stroke is drawn.
     */
    private float strokeWidth;
    /**
     * When true, the secondary text is hidden on focus and as soon as text is typed, and on focus
     * loss it is shown again only if the field is empty.
     */
    private boolean hideSecondaryTextOnFocus;
    private VdbTextWidget primaryTextWidget, secondaryTextWidget, prefixTextWidget, mInputFieldHeaderTextWidget, mInputFieldFooterTextWidget, suffixTextWidget;
    private VdbEditTextWidget inputFieldEditText;
    private ImageView inputFieldActionIcon, inputFieldDisplayIcon;

    /**
     * Holds a selector rather than a color: getPrimaryTextColor maps 0 to the static font color, 1
     * to the active font color, and anything else to the static font color.
     */
    private int primaryTextColor;

    /**
     * Matched against the inputFieldType attribute in initColorValues; any other value matches
     * neither case and leaves every palette field at 0.
     */
    private static final int INPUT_FIELD = 0;
    private static final int GLOBAL_INPUT_FIELD = 1;

    /**
     * Filled by initColorValues; they stay 0 until it runs, which is why it is called before
     * setCustomSettings.
     */
    private int staticBgColor;
    private int activeBgColor;
    private int staticFontColor;
    private int activeFontColor;
    /**
     * Used as a flag rather than a color: it defaults to -1 when the attribute is absent, and
     * getSuffixTextColor treats any nonzero value as "use the active font color".
     */
    private int suffixTextColor;
    private static final int INPUT_FIELD_STATIC_FONT_COLOR = 0;
    private static final int INPUT_FIELD_ACTIVE_FONT_COLOR = 1;
    private int staticLineColor;
    private int activeLineColor;

    private int errorLineColor;
    private int staticIconColor;
    private int activeIconColor;

    /**
     * The inflated view with id input_field_layout; its background must be a GradientDrawable or
     * the casts in the constructor throw ClassCastException.
     */
    private View rootView;

    /**
     * The default drawable is the root's own background after mutate(), and the other three are
     * separate instances, so setColor and setStroke on one never repaint another.
     */
    private GradientDrawable defaultBackgroundDrawable;
    private GradientDrawable errorBackgroundDrawable;
    private GradientDrawable activeBackgroundDrawable;
    private GradientDrawable disableBackgroundDrawable;
    private Drawable defaultActionIconDrawable, activeActionIconDrawable, defaultDisplayIconDrawable, activeDisplayIconDrawable;

    /**
     * Callbacks are run in the order they were added; the same listener added twice runs twice,
     * and neither list has a removal method.
     */
    private ArrayList<OnFocusChangeListener> focusListeners = new ArrayList<>();
    private ArrayList<OnClickListener> clickListeners = new ArrayList<>();

    private VdbColors vdbColors;

    /**
     * Delegates with null attributes, so every attribute takes its default and the stock
     * input_field_layout is inflated.
     */
    public VdbInputField(Context context) {
        this(context, null);
    }

    public VdbInputField(Context context, AttributeSet attrs) {

        super(context, attrs);

        // Colors come from the activity that ViewUtils.getActivity resolves from the context, so
        // the view needs a context that resolves to that activity type.
        vdbColors = ViewUtils.getActivity(context).mColors;
        // The numeric indexes passed to the getters below are positions in
        // R.styleable.VdbInputField, so they must follow the attribute order declared there;
        // reordering that declaration would read the wrong attributes.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.VdbInputField, 0, 0);
        boolean isCurrency = attributes.getBoolean(0, false);
        // A value of 0, meaning the attribute is absent, selects R.layout.input_field_layout at
        // inflation.
        int layoutId = attributes.getResourceId(10, 0);
        String primaryText = attributes.getString(16);
        String secondaryText = attributes.getString(15);
        boolean isPrefix = attributes.getBoolean(12, false);
        boolean isSuffix = attributes.getBoolean(13, false);
        hideSecondaryTextOnFocus = attributes.getBoolean(3, false);
        String hint = attributes.getString(4);
        primaryTextColor = attributes.getInt(11, 0);
        String headerText = attributes.getString(7);
        int inputFieldType = attributes.getInt(9, 0);
        String footerText = attributes.getString(6);
        suffixTextColor = attributes.getInt(2, -1);
        strokeCornerRadius = attributes.getInt(14, 0);
        strokeWidth = attributes.getFloat(8, 0);

        // Every attribute value is copied into a local or field before recycle, because the
        // TypedArray must not be read afterwards.
        attributes.recycle();

        // The tag of this view is copied onto each inner widget below, so code that finds a child
        // by tag sees the same value as on this view.
        Object tag = this.getTag();

        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Attaching to this view makes the layout's views its children. A custom layout must
            // reuse the ids looked up below: widgets whose id is missing stay null and are skipped
            // by the null checks, but rootView and the edit text are used without checks.
            inflater.inflate(layoutId == 0 ? R.layout.input_field_layout : layoutId, this, true);
        }

        rootView = this.findViewById(R.id.input_field_layout);
        this.inputFieldEditText = this.findViewById(R.id.input_field_edit_text);
        this.inputFieldActionIcon = this.findViewById(R.id.input_field_action_icon);
        this.inputFieldDisplayIcon = this.findViewById(R.id.input_field_display_icon);
        this.primaryTextWidget = this.findViewById(R.id.primary_text_widget);
        this.secondaryTextWidget = this.findViewById(R.id.secondary_text_widget);
        this.prefixTextWidget = this.findViewById(R.id.input_prefix_tv);
        this.mInputFieldHeaderTextWidget = this.findViewById(R.id.input_field_header_text);
        this.mInputFieldFooterTextWidget = this.findViewById(R.id.input_field_footer_text);
        this.suffixTextWidget = this.findViewById(R.id.input_suffix_tv);

        // In currency mode the watcher is built with an empty prefix, the device default locale
        // and the constant 2, then attached to the edit text ahead of any other watcher.
        if (isCurrency) {
            Locale locale = Locale.getDefault();
            currencySymbolPrefix = "";
            textWatcher = new CurrencyInputWatcher(this.inputFieldEditText, currencySymbolPrefix, locale, 2);
            this.inputFieldEditText.addTextChangedListener(textWatcher);
        }
        if (inputFieldEditText != null) {
            inputFieldEditText.setTag(tag);
            // The selection highlight is the standard static font color at alpha 30 out of 255,
            // whatever the palette; for example 0xFF112233 becomes 0x1E112233.
            inputFieldEditText.setHighlightColor(ColorUtils.setAlphaComponent(vdbColors.input_field_static_font_color, 30));
            if (hint != null)
                inputFieldEditText.setHint(hint);
        }
        if (prefixTextWidget != null) {
            prefixTextWidget.setTag(tag);
            // A true flag only forces the prefix visible; false leaves whatever visibility the
            // layout declares.
            if (isPrefix)

                prefixTextWidget.setVisibility(View.VISIBLE);
        }

        if (suffixTextWidget != null) {
            suffixTextWidget.setTag(tag);
            if (isSuffix)
                suffixTextWidget.setVisibility(View.VISIBLE);
        }
        if (primaryTextWidget != null) {
            primaryTextWidget.setTag(tag);
            if (primaryText != null)
                primaryTextWidget.setText(primaryText);
        }
        if (secondaryTextWidget != null) {
            secondaryTextWidget.setTag(tag);
            if (secondaryText != null)
                secondaryTextWidget.setText(secondaryText);
        }

        //deep copy of background so color can be changed while sharing shape, dimensions and corner radius
        defaultBackgroundDrawable = (GradientDrawable) rootView.getBackground().mutate();
        // Each copy comes from the background's constant state and is mutated, so the color and
        // stroke that setCustomSettings gives one copy do not leak into the others.
        errorBackgroundDrawable = (GradientDrawable) rootView.getBackground().getConstantState().newDrawable().mutate();
        activeBackgroundDrawable = (GradientDrawable) rootView.getBackground().getConstantState().newDrawable().mutate();
        disableBackgroundDrawable = (GradientDrawable) rootView.getBackground().getConstantState().newDrawable().mutate();

        //deep copy of action icon so color can be changed while sharing shape and dimensions
        if (inputFieldActionIcon != null) {
            // Both icons must have a drawable set in the layout, since getDrawable is dereferenced
            // directly here.
            defaultActionIconDrawable = inputFieldActionIcon.getDrawable().mutate();
            activeActionIconDrawable = inputFieldActionIcon.getDrawable().getConstantState().newDrawable().mutate();
        }
        if (inputFieldDisplayIcon != null) {
            defaultDisplayIconDrawable = inputFieldDisplayIcon.getDrawable().mutate();
            activeDisplayIconDrawable = inputFieldDisplayIcon.getDrawable().getConstantState().newDrawable().mutate();
        }
        // A tap on the root moves focus into the edit text and opens the soft keyboard through
        // UIUtil before each registered click listener receives the root view.
        rootView.setOnClickListener(v -> {
            this.inputFieldEditText.requestFocus();
            UIUtil.showKeyboard(getContext(), this.inputFieldEditText);
            for (OnClickListener c : clickListeners) {
                c.onClick(v);
            }
        });

        // This replaces any focus listener already on the edit text, so outside code should
        // register through addEditTextFocusListener; setting one directly on getInputFieldEditText
        // would remove the focus styling.
        inputFieldEditText.setOnFocusChangeListener(((v, hasFocus) -> {
            setFocusResources(hasFocus);
            for (OnFocusChangeListener c : focusListeners) {
                c.onFocusChange(v, hasFocus);
            }
        }));
        // This watcher only hides the secondary text; it is shown again only from
        // setFocusResources on focus loss, and only when the text is empty.
        if (this.secondaryTextWidget != null && hideSecondaryTextOnFocus) {
            inputFieldEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any non-empty text, even a single character, hides it; clearing the text
                    // here does not show it again.
                    if (!s.toString().isEmpty()) {
                        secondaryTextWidget.setVisibility(GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // Header and footer text are set only when non-empty, so an absent attribute keeps the
        // layout's own text.
        if (mInputFieldHeaderTextWidget != null && !TextUtils.isEmpty(headerText))
            mInputFieldHeaderTextWidget.setText(headerText);

        if (mInputFieldFooterTextWidget != null && !TextUtils.isEmpty(footerText))
            mInputFieldFooterTextWidget.setText(footerText);

        // Must run before setCustomSettings, which reads the palette fields this fills.
        initColorValues(inputFieldType);

        setCustomSettings();
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden footer takes no layout space.
     */
    public void showFooterText(boolean isVisible) {
        if (mInputFieldFooterTextWidget != null)
            mInputFieldFooterTextWidget.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Both palettes share input_field_error_line_color, and each takes its icon colors from its
     * font colors; an unmatched type leaves all fields at 0.
     */
    private void initColorValues(int inputFieldType) {
        switch (inputFieldType) {
            case INPUT_FIELD:
                staticBgColor = vdbColors.input_field_static_bg_color;
                activeBgColor = vdbColors.input_field_active_bg_color;
                staticFontColor = vdbColors.input_field_static_font_color;
                activeFontColor = vdbColors.input_field_active_font_color;
                staticLineColor = vdbColors.input_field_static_line_color;
                errorLineColor = vdbColors.input_field_error_line_color;
                activeLineColor = vdbColors.input_field_active_line_color;
                staticIconColor = vdbColors.input_field_static_font_color;
                activeIconColor = vdbColors.input_field_active_font_color;
                break;
            case GLOBAL_INPUT_FIELD:
                staticBgColor = vdbColors.global_input_field_static_bg_color;
                activeBgColor = vdbColors.global_input_field_active_bg_color;
                staticFontColor = vdbColors.global_input_field_static_font_color;
                activeFontColor = vdbColors.global_input_field_active_font_color;
                staticLineColor = vdbColors.global_input_field_static_line_color;
                errorLineColor = vdbColors.input_field_error_line_color;
                activeLineColor = vdbColors.global_input_field_active_line_color;
                staticIconColor = vdbColors.global_input_field_static_font_color;
                activeIconColor = vdbColors.global_input_field_active_font_color;
                break;
        }
    }

    /**
     * Called by the edit text's focus listener and public so callers can restyle directly. It
     * swaps the background and icons between their active and default copies and recolors the text
     * widgets.
     */
    public void setFocusResources(boolean hasFocus) {
        rootView.setBackground(hasFocus ? activeBackgroundDrawable : defaultBackgroundDrawable);
        if (inputFieldActionIcon != null)
            inputFieldActionIcon.setImageDrawable(hasFocus ? activeActionIconDrawable : defaultActionIconDrawable);
        if (inputFieldDisplayIcon != null)
            inputFieldDisplayIcon.setImageDrawable(hasFocus ? activeDisplayIconDrawable : defaultDisplayIconDrawable);
        if (prefixTextWidget != null)
            prefixTextWidget.setTextColor(activeFontColor);
        if (suffixTextWidget != null)
            suffixTextWidget.setTextColor(getSuffixTextColor());
        if (inputFieldEditText != null) {
            // Only the cursor color depends on focus; the typed text always uses the active font
            // color.
            int cursorColor = hasFocus ? activeFontColor : staticFontColor;
            inputFieldEditText.setTextColor(activeFontColor);
            inputFieldEditText.setCursorColor(cursorColor);
        }

        if (secondaryTextWidget != null)
            secondaryTextWidget.setTextColor(staticFontColor);
        if (primaryTextWidget != null)
            primaryTextWidget.setTextColor(getPrimaryTextColor());
        // On focus loss the empty check uses the current text, so a field holding "12" keeps its
        // secondary text hidden.
        if (secondaryTextWidget != null && hideSecondaryTextOnFocus) {
            if (hasFocus)
                secondaryTextWidget.setVisibility(GONE);
            else
                secondaryTextWidget.setVisibility(Objects.requireNonNull(inputFieldEditText.getText()).toString().isEmpty() ? VISIBLE : GONE);
        }

        // Moves the cursor past existing text when focus arrives; with "125" in the field the
        // selection is set to 3.
        if (hasFocus)
            if (inputFieldEditText != null)
                inputFieldEditText.setSelection(Objects.requireNonNull(inputFieldEditText.getText()).length());
    }

    /**
     * The error look lasts only until the next focus change, when setFocusResources installs the
     * active or default drawable again.
     */
    public void displayErrorDrawable() {
        rootView.setBackground(errorBackgroundDrawable);
    }


    /**
     * Repaints every background drawable and icon copy from the palette fields; it runs at
     * construction and again whenever addDisplayIcon captures new icon drawables.
     */
    private void setCustomSettings() {
        // set default and active appearance with corner radius and stroke
        if (this.strokeWidth == 0)
            this.strokeWidth = 2; //default value
        // With a radius of 0 or less, each drawable keeps the corner radius from the layout's
        // background shape.
        if (this.strokeCornerRadius > 0) {
            defaultBackgroundDrawable.setCornerRadius(ViewUtils.parseDpValues(Math.max(this.strokeCornerRadius, 0)));
            activeBackgroundDrawable.setCornerRadius(ViewUtils.parseDpValues(Math.max(this.strokeCornerRadius, 0)));
            errorBackgroundDrawable.setCornerRadius(ViewUtils.parseDpValues(Math.max(this.strokeCornerRadius, 0)));
            disableBackgroundDrawable.setCornerRadius(ViewUtils.parseDpValues(Math.max(this.strokeCornerRadius, 0)));
        }
        defaultBackgroundDrawable.setColor(staticBgColor);
        // The (int) cast truncates whatever parseDpValues returns; a result of 5.25 gives a
        // 5-pixel stroke.
        defaultBackgroundDrawable.setStroke((int) ViewUtils.parseDpValues(this.strokeWidth), staticLineColor);

        errorBackgroundDrawable.setColor(staticBgColor);
        errorBackgroundDrawable.setStroke((int) ViewUtils.parseDpValues(this.strokeWidth), errorLineColor);

        activeBackgroundDrawable.setColor(activeBgColor);
        activeBackgroundDrawable.setStroke((int) ViewUtils.parseDpValues(this.strokeWidth), activeLineColor);

        // The disabled look fills with option_button_disable_color but keeps the static line color
        // for its stroke.
        disableBackgroundDrawable.setColor(vdbColors.option_button_disable_color);
        disableBackgroundDrawable.setStroke((int) ViewUtils.parseDpValues(this.strokeWidth), staticLineColor);

        if (inputFieldActionIcon != null) {
            // Default and active copies receive the same filter, so swapping them in
            // setFocusResources does not change the icon's tint.
            defaultActionIconDrawable.setColorFilter(activeIconColor, PorterDuff.Mode.MULTIPLY);
            activeActionIconDrawable.setColorFilter(activeIconColor, PorterDuff.Mode.MULTIPLY);
        }
        if (inputFieldDisplayIcon != null) {
            defaultDisplayIconDrawable.setColorFilter(activeIconColor, PorterDuff.Mode.MULTIPLY);
            activeDisplayIconDrawable.setColorFilter(activeIconColor, PorterDuff.Mode.MULTIPLY);
        }
        inputFieldEditText.setHintTextColor(staticFontColor);
        inputFieldEditText.setTextColor(activeFontColor);
        inputFieldEditText.setCursorColor(staticFontColor);
        if (prefixTextWidget != null)
            prefixTextWidget.setTextColor(activeFontColor);
        if (suffixTextWidget != null)
            suffixTextWidget.setTextColor(getSuffixTextColor());

        if (secondaryTextWidget != null)
            secondaryTextWidget.setTextColor(staticFontColor);
        if (primaryTextWidget != null)
            primaryTextWidget.setTextColor(getPrimaryTextColor());
    }

    /**
     * Requires the layout to contain the action icon, since the listener is set without a null
     * check.
     */
    public void setIconClickListener(OnClickListener listener) {
        inputFieldActionIcon.setOnClickListener(listener);
    }

    public Editable getText() {
        return inputFieldEditText.getText();
    }

    public void setText(String text) {
        inputFieldEditText.setText(text);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        inputFieldEditText.setOnEditorActionListener(listener);
    }

    public CharSequence getHint() {
        return inputFieldEditText.getHint();
    }

    public void setHint(String hint) {
        inputFieldEditText.setHint(hint);
    }

    /**
     * Added listeners run after the internal listener has already restyled the field for the new
     * focus state.
     */
    public void addEditTextFocusListener(OnFocusChangeListener listener) {
        focusListeners.add(listener);
    }

    public void addTextWatchers(TextWatcher textWatcher) {
        inputFieldEditText.addTextChangedListener(textWatcher);
    }

    public void removeTextWatcher(TextWatcher textWatcher) {
        inputFieldEditText.removeTextChangedListener(textWatcher);
    }

    /**
     * Does not call super, so only the inner views change. When true, the root takes clicks and
     * focus and the edit text stops taking clicks, so taps go to the root's listener; when false,
     * clicks go back to the edit text.
     */
    @Override
    public void setClickable(boolean clickable) {
        if (clickable) {
            rootView.setClickable(true);
            rootView.setFocusable(true);
            rootView.setFocusableInTouchMode(true);
            inputFieldEditText.setClickable(false);
        } else {
            rootView.setClickable(false);
            inputFieldEditText.setClickable(true);
        }
    }

    /**
     * Removes keyboard input first, then stops both the root and the edit text from taking clicks
     * or focus, and finally installs the disabled background through setEnabled.
     */
    public void disableField() {
        disableInput();
        rootView.setClickable(false);
        rootView.setFocusable(false);
        rootView.setFocusableInTouchMode(false);
        inputFieldEditText.setClickable(false);
        inputFieldEditText.setEditFieldFocusable(false);
        setEnabled(false);
    }

    /**
     * Does not call super and only touches rootView; passing true re-enables it but keeps the
     * current background until the next focus change.
     */
    @Override
    public void setEnabled(boolean enabled) {
        rootView.setEnabled(enabled);
        if (!enabled)
            rootView.setBackground(disableBackgroundDrawable);
    }

    /**
     * This is the only way to set TYPE_NULL, since setInputType ignores that value.
     */
    public void disableInput() {
        inputFieldEditText.setInputType(InputType.TYPE_NULL);
    }

    public void addOnClickListeners(View.OnClickListener onClickListener) {
        clickListeners.add(onClickListener);
    }

    public void setFocused() {
        inputFieldEditText.requestFocus();
    }

    public void setError(String error) {
        inputFieldEditText.setError(error);
    }

    /**
     * Replaces all four paddings, so left, top and right become 0 and only the bottom takes the
     * given value.
     */
    public void addEditFieldPadding(int bottom) {
        inputFieldEditText.setPadding(0, 0, 0, bottom);
    }

    /**
     * The display icon must exist in the layout, since it is used before the null check. The new
     * image replaces the drawable pair taken at construction, so the pair is captured again and
     * setCustomSettings reapplies the tint.
     */
    public void addDisplayIcon(int resId) {
        this.inputFieldDisplayIcon.setImageResource(resId);
        this.showDisplayIcon(true);
        if (inputFieldDisplayIcon != null) {
            defaultDisplayIconDrawable = inputFieldDisplayIcon.getDrawable().mutate();
            activeDisplayIconDrawable = inputFieldDisplayIcon.getDrawable().getConstantState().newDrawable().mutate();
        }
        setCustomSettings();
    }

    public void showDisplayIcon(boolean display) {
        inputFieldDisplayIcon.setVisibility(display ? VISIBLE : GONE);
    }

    public VdbEditTextWidget getInputFieldEditText() {
        return inputFieldEditText;
    }

    public VdbTextWidget getPrimaryTextWidget() {
        return primaryTextWidget;
    }

    public VdbTextWidget getSecondaryTextWidget() {
        return secondaryTextWidget;
    }

    public VdbTextWidget getInputFieldHeaderTextWidget() {
        return this.mInputFieldHeaderTextWidget;
    }

    public VdbTextWidget getPrefixTextWidget() {
        return prefixTextWidget;
    }

    public VdbTextWidget getSuffixTextWidget() {
        return suffixTextWidget;
    }

    public void setInputFieldHeaderTextColor(int color) {
        if (mInputFieldHeaderTextWidget != null)
            mInputFieldHeaderTextWidget.setTextColor(color);
    }

    public void setInputFieldHeaderText(String headerText) {
        if (mInputFieldHeaderTextWidget != null)
            mInputFieldHeaderTextWidget.setText(headerText);
    }

    public void setInputFieldFooterText(String footerText) {
        if (mInputFieldFooterTextWidget != null)
            mInputFieldFooterTextWidget.setText(footerText);
    }

    public void setSecondaryText(String secondaryText) {
        if (secondaryTextWidget != null)
            secondaryTextWidget.setText(secondaryText);
    }

    /**
     * Ignores TYPE_NULL, so a disabled field is not re-enabled through this path.
     */
    public void setInputType(int inputType) {
        if (inputType != InputType.TYPE_NULL) {
            inputFieldEditText.setInputType(inputType);
        }
    }

    private int getPrimaryTextColor() {
        switch (primaryTextColor) {
            case INPUT_FIELD_STATIC_FONT_COLOR:
                return staticFontColor;
            case INPUT_FIELD_ACTIVE_FONT_COLOR:
                return activeFontColor;
        }
        return staticFontColor;
    }

    /**
     * The absent-attribute default of -1 counts as nonzero and gives the active font color; only
     * an explicit 0 gives the standard palette's static font color, whatever the field type.
     */
    private int getSuffixTextColor() {
        if (suffixTextColor != 0) {
            return activeFontColor;
        } else
            return vdbColors.input_field_static_font_color;
    }

    public void setInputFieldTextSize(float size) {
        inputFieldEditText.setTextSize(size);
    }

    /**
     * Requires the header widget in the layout; unlike the setters above, this one has no null
     * check, and neither do the footer and secondary size setters below.
     */
    public void setHeaderTextSize(float size) {
        mInputFieldHeaderTextWidget.setTextSize(size);
    }

    public void setFooterTextSize(float size) {
        mInputFieldFooterTextWidget.setTextSize(size);
    }

    public void setSecondaryTextWidgetTextSize(float size) {
        secondaryTextWidget.setTextSize(size);
    }

    public void setEditTextColor(int color) {
        inputFieldEditText.setTextColor(color);
    }

    public void setPrefixText(String prefixText) {
        if (prefixTextWidget != null)
            prefixTextWidget.setText(prefixText);
    }

    public void setPrefixTextVisibility(int visibility) {
        if (prefixTextWidget != null)
            prefixTextWidget.setVisibility(visibility);
    }

    public void setHeaderTextGravity(int gravity) {
        if (mInputFieldHeaderTextWidget != null)
            mInputFieldHeaderTextWidget.setGravity(gravity);
    }

    /**
     * The width is written straight into the layout params, so it is in pixels or one of the
     * MATCH_PARENT/WRAP_CONTENT constants.
     */
    public void setEditFieldDimensions(int width) {
        ViewGroup.LayoutParams params = inputFieldEditText.getLayoutParams();
        params.width = width;
        inputFieldEditText.setLayoutParams(params);
    }

    /**
     * minWidth only decides whether maxWidth is used as a fallback: (0, 0, 300) gives 300, (0,
     * 120, 300) gives 120, and (10, 0, 300) gives 0; MATCH_PARENT, which is -1, with minWidth 0
     * also falls back to maxWidth.
     */
    public void setEditFieldDimensionsWithMinWidth(int minWidth ,int width ,int maxWidth) {

        ViewGroup.LayoutParams params = inputFieldEditText.getLayoutParams();
        if (minWidth == 0 && width <= 0) {
            params.width = maxWidth;
        } else {
            params.width = width;
        }

        inputFieldEditText.setLayoutParams(params);
    }

    /**
     * A style id of 0 or less is treated as "no style" and leaves the current typography
     * unchanged; the same rule holds in the typography setters below.
     */
    public void setInputFieldTypographyStyle(int typographyStyle) {
        if (typographyStyle > 0 && inputFieldEditText != null && inputFieldEditText instanceof EditText) {
            inputFieldEditText.setTypographyStyle(typographyStyle);
        }
    }

    public void setPrefixTypographyStyle(int typographyStyle) {
        if (typographyStyle > 0 && prefixTextWidget != null && prefixTextWidget instanceof TextView) {
            prefixTextWidget.setTypographyStyle(typographyStyle);
        }
    }

    public void setInputFieldHeaderTypographyStyle(int typographyStyle) {
        if (typographyStyle > 0 && mInputFieldHeaderTextWidget != null && mInputFieldHeaderTextWidget instanceof TextView) {
            mInputFieldHeaderTextWidget.setTypographyStyle(typographyStyle);
        }
    }

    public void setSecondaryTextTypographyStyle(int typographyStyle) {
        if (typographyStyle > 0 && secondaryTextWidget != null && secondaryTextWidget instanceof TextView) {
            secondaryTextWidget.setTypographyStyle(typographyStyle);
        }
    }

    /**
     * Unlike the text-size setters, this one checks for a missing edit text first.
     */
    public void setInputFieldEditTextGravity(int gravity) {
        if (inputFieldEditText != null) {
            inputFieldEditText.setGravity(gravity);
        }
    }
}
