/*
 * Combines a two-thumb HorizontalSlider with a from field and a to field so a user can pick a
 * numeric range inside minValue..maxValue. currentMinValue and currentMaxValue are the shared
 * state that slider callbacks, focus handling and tooltips read and write. The constructors
 * inflate and wire the views; the setters and then initializeSlider must run before any field
 * takes focus, because the formatters are only created there. Slider moves go out through
 * OnRangeChanged. Typed values are checked in showTextView when a field loses focus, reset to the
 * bound if rejected, and reported through ToolTipListener. Top always means the from/lower side,
 * bottom the to/upper side.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.StringUtils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.NumberTextWatcher;
import com.galbevia.android.utils.ViewUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class HorizontalRangePicker extends ConstraintLayout implements TextView.OnEditorActionListener, View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Static, so it is built once when the class loads, using the locale and translation current
     * at that moment; the format puts a leading space before the unit.
     */
    public static final String LENGTH_UNIT = String.format(LocaleUtils.getInstance().getCurrentLocale(), " %s", LanguageTranslationManager.getInstance().getTranslatedValue("length_unit"));

    /**
     * Translated per instance at construction. onFocusChange compares the shown text against these
     * labels to tell a "no bound chosen" display from a real number.
     */
    public String MAX_LABEL = LanguageTranslationManager.getInstance().getTranslatedValue("max");
    public String MIN_LABEL = LanguageTranslationManager.getInstance().getTranslatedValue("min");

    public static final String PERCENTAGE_SYMBOL = " %";
    public static final String VALUE_TYPE_MAX = "value_type_max";
    public static final String VALUE_TYPE_MIN = "value_type_min";

    /**
     * maxValue and minValue are the absolute bounds that typed input is checked against;
     * currentMaxValue and currentMinValue are the user's current picks within them.
     */
    private float maxValue, minValue;
    private float currentMaxValue, currentMinValue;
    /**
     * Only forwarded to the slider in initializeSlider, so they must be set before that call.
     */
    private float scaleTopValue, scaleBottomValue;
    private boolean showMaxLabel, showMinLabel;

    private String mTag, suffix;
    VdbColors vdbColors;

    DecimalFormat decimalFormat;

    private int fractionDigit;
    private boolean useChunks;

    View mRootView;
    private LinearLayout edittextLayout;
    private NumberFormat mNumberFormat;
    private OnRangeChanged onRangeChangedListener;

    private EditText mFromEditText;
    private EditText mToEditText;

    private VdbInputField mFromInputField;
    private VdbInputField mToInputField;
    private TextView mFromTextView;
    private TextView mFromTextViewCarat;
    private TextView mToTextView;
    private TextView mToTextViewCarat;

    VdbTextWidget mLabel;
    private VdbTextWidget toTextWidget;

    private HorizontalSlider mHorizontalSlider;

    private RelativeLayout leftErrorLayout;
    private VdbTextWidget leftMessageTextView;

    private RelativeLayout rightErrorLayout;
    private VdbTextWidget rightMessageTextView;

    private RelativeLayout leftMessageParentLayout;
    private RelativeLayout rightMessageParentLayout;

    private ImageView leftArrow;
    private ImageView rightArrow;
    private ToolTipListener mToolTipListener;

    // hasSliderType selects the "Modified Slider" type for the slider
    private boolean hasSliderType;

    /**
     * Receives everything needed to show an out-of-range bubble: both error layouts, the message
     * widget for the side at fault, the bounds, the rejected typed value, and the picks after they
     * were reset.
     */
    public interface ToolTipListener{
        void showLeftToolTip(String tag, View leftErrorLayout,View rightErrorLayout, VdbTextWidget textView,
                             float minScaleValue, float maxScaleValue, float minOfChange, String valueType,
                             VdbInputField inputField, float ratioCurrentMin, float ratioCurrentMax);
        void showRightToolTip(String tag, View leftErrorLayout,View rightErrorLayout, VdbTextWidget textView,
                              float minScaleValue, float maxScaleValue, float minOfChange, String valueType,
                              VdbInputField inputField, float ratioCurrentMin, float ratioCurrentMax);
    }


    public void setScaleTopValue(float scaleTopValue) {
        this.scaleTopValue = scaleTopValue;
    }

    public void setScaleBottomValue(float scaleBottomValue) {
        this.scaleBottomValue = scaleBottomValue;
    }

    public void setMaxValue(final float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(final float minValue) {
        this.minValue = minValue;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public String getMTag() {
        return mTag;
    }

    /**
     * Only read in initializeSlider, so it has no effect if called after it.
     */
    public void hasSliderType(boolean hasCarat) { this.hasSliderType = hasCarat; }

    public void showMinLabel(boolean showMinLabel) {
        this.showMinLabel = showMinLabel;
    }

    public void showMaxLabel(boolean showMaxLabel) {
        this.showMaxLabel = showMaxLabel;
    }


    /**
     * Writes both suffix widgets at once. It relies on init having looked them up, which every
     * constructor does.
     */
    public void setSuffix(String suffix) {
        mFromTextViewCarat.setText(suffix);
        mToTextViewCarat.setText(suffix);
        this.suffix = suffix;
    }

    public void setFractionDigit(int fractionDigit) {
        this.fractionDigit = fractionDigit;
    }

    public void useChunkValue(boolean useChunks) { this.useChunks = useChunks;}

    public void setOnRangeChangedListener(OnRangeChanged onRangeChangedListener) {
        this.onRangeChangedListener = onRangeChangedListener;
    }

    public void setToolTipListener(ToolTipListener toolTipListener) {
        this.mToolTipListener = toolTipListener;
    }

    /**
     * Called from every constructor. It inflates the layout into this view, caches child views,
     * attaches this object as focus and editor listener to both edit fields, and applies colours.
     * The formatters are not built here.
     */
    private void init(Context context) {
        vdbColors = ViewUtils.getActivity(context).mColors;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            inflater.inflate(R.layout.horizontal_slider_value, this, true);
        }

        mRootView = findViewById(R.id.parent_container);

        leftErrorLayout =  mRootView.findViewById(R.id.left_error_layout);
        rightErrorLayout =  mRootView.findViewById(R.id.right_error_layout);

        leftMessageTextView = mRootView.findViewById(R.id.left_message_text);
        rightMessageTextView = mRootView.findViewById(R.id.right_message_text);

        leftArrow = mRootView.findViewById(R.id.left_arrow);
        rightArrow = mRootView.findViewById(R.id.right_arrow);

        edittextLayout = mRootView.findViewById(R.id.editext_layout);

        leftMessageParentLayout = mRootView.findViewById(R.id.left_message_parent_layout);
        rightMessageParentLayout = mRootView.findViewById(R.id.right_message_parent_layout);

        mLabel = findViewById(R.id.label);
        mHorizontalSlider = mRootView.findViewById(R.id.horizontal_slider);

        toTextWidget = mRootView.findViewById(R.id.to_text_widget);
        toTextWidget.setText(LanguageTranslationManager.getInstance().getTranslatedValue("to"));

        mFromInputField = mRootView.findViewById(R.id.from_input_field);
        mToInputField = mRootView.findViewById(R.id.to_input_field);

        mFromEditText = mFromInputField.getInputFieldEditText();
        mFromTextView = mFromInputField.getPrimaryTextWidget();
        mFromTextViewCarat = mFromInputField.getSuffixTextWidget();

        mFromEditText.setOnFocusChangeListener(this);
        mFromEditText.addTextChangedListener(new NumberTextWatcher(mFromEditText, "", ""));
        mFromEditText.setOnEditorActionListener(this);

        mToEditText = mToInputField.getInputFieldEditText();
        mToTextView = mToInputField.getPrimaryTextWidget();
        mToTextViewCarat = mToInputField.getSuffixTextWidget();

        mToEditText.setOnFocusChangeListener(this);
        mToEditText.addTextChangedListener(new NumberTextWatcher(mToEditText,"",""));
        mToEditText.setOnEditorActionListener(this);

        // Posted so it runs after layout, when global rects are measured. The margin is the from
        // field's offset inside edittextLayout: a layout left edge of 40 and a field left edge of
        // 64 give a start margin of 24, which lines the left message bubble up under the from
        // field.
        edittextLayout.post(new Runnable() {
            @Override
            public void run() {
                Rect layoutRect = new Rect();
                edittextLayout.getGlobalVisibleRect(layoutRect);


                Rect editTextRect = new Rect();
                mFromInputField.getGlobalVisibleRect(editTextRect);

                int leftMessageParentLayoutMargin = editTextRect.left - layoutRect.left;


                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftMessageParentLayout.getLayoutParams();
                layoutParams.setMarginStart(leftMessageParentLayoutMargin);
                leftMessageParentLayout.setLayoutParams(layoutParams);
            }
        });

        // Tapping a bubble hides it and resets the field's focus look. hasFocus() here belongs to
        // the whole picker, not the field. The slider callbacks reuse this path through
        // performClick.
        leftErrorLayout.setOnClickListener(v -> {
                mFromInputField.setFocusResources(hasFocus());
                leftErrorLayout.setVisibility(View.GONE);
        });

        rightErrorLayout.setOnClickListener(v -> {
            mToInputField.setFocusResources(hasFocus());
            rightErrorLayout.setVisibility(View.GONE);
        });

        setCustomSettings();

        KeyboardVisibilityEvent.setEventListener(
                ViewUtils.getActivity(context),
                isOpen -> {
                });

    }

    /**
     * Any editor action, such as Done, clears focus. That fires onFocusChange with false, which
     * commits the typed value through showTextView. Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        v.clearFocus();
        UIUtil.hideKeyboard(getContext(), v);

        return false;
    }

    /**
     * Each edit field must carry a tag of "ValueFrom" or "ValueTo"; the tag picks the side, its
     * display widgets, and which current value to prefill. Needs decimalFormat, so
     * initializeSlider must come first.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = (EditText) v;

        String stringValue = "";

        String valueType = v.getTag().toString();

        boolean fromOrTo;

        TextView textView = null;
        TextView carat = null;

        switch (valueType) {
            case "ValueFrom":
                mFromInputField.setFocusResources(hasFocus);
                textView = mFromTextView;
                carat = mFromTextViewCarat;
                fromOrTo = true;

                // While the display shows the MIN label, the field opens empty. Otherwise it opens
                // with the current value rounded through decimalFormat and printed as a float: 5
                // becomes "5.0", and 3.456 with "#.##" becomes "3.46".
                if (!TextUtils.equals(textView.getText(), MIN_LABEL)) {
                    stringValue = String.valueOf(Float.parseFloat(decimalFormat.format(currentMinValue)));
                }

                break;
            case "ValueTo":
                mToInputField.setFocusResources(hasFocus);
                textView = mToTextView;
                carat = mToTextViewCarat;
                fromOrTo = false;
                if (!TextUtils.equals(textView.getText(), MAX_LABEL)){
                    stringValue = String.valueOf(Float.parseFloat(decimalFormat.format(currentMaxValue)));
                }
                break;
            default:
                fromOrTo = true;
                break;
        }

        editText.setCursorVisible(hasFocus);

        if (hasFocus){
            editText.setText(stringValue);

            // Places the cursor at the end. If the field's text ends up shorter than stringValue,
            // setSelection throws and the cursor goes to the start.
            try {
                editText.setSelection(stringValue.length());
            }catch (IndexOutOfBoundsException ignored){
                editText.setSelection(0);
            }

            // Focusing a field dismisses that side's bubble.
            if (fromOrTo && leftErrorLayout.getVisibility() == VISIBLE) {
                leftErrorLayout.setVisibility(View.GONE);
            }
            else if (!fromOrTo && rightErrorLayout.getVisibility() == VISIBLE){
                rightErrorLayout.setVisibility(View.GONE);
            }


        } else {
            // On losing focus, the typed text is validated and committed, and the read-only
            // display comes back.
            showTextView(editText, textView, carat, fromOrTo);
        }

    }

    /**
     * Validates the typed text against the bounds and the other side's pick, then updates the
     * slider, the display text and the current value. Empty input leaves everything unchanged
     * except visibility. Commas are stripped first, so grouped text such as "1,250" parses as
     * 1250.
     */
    private void showTextView(EditText edittext, TextView textView, TextView carat, boolean fromOrTo){
        edittext.setVisibility(View.GONE);
        String valueFromInEditText = edittext.getText().toString();
        if (valueFromInEditText.length() > 0) {
            valueFromInEditText = valueFromInEditText.replace(",", "");
            valueFromInEditText = StringUtils.formatEmptyString(valueFromInEditText);

            if (!TextUtils.isEmpty(valueFromInEditText)) {
                float valueFrom = FloatUtils.getFormattedFloatValue(valueFromInEditText);
                // Both picks are rounded to decimalFormat's precision first, so comparisons match
                // what the user saw. A currentMaxValue of 4.996 becomes 5, so a typed from value
                // of 5 passes the <= check.
                currentMaxValue = Float.parseFloat(decimalFormat.format(currentMaxValue));
                currentMinValue = Float.parseFloat(decimalFormat.format(currentMinValue));

                if (fromOrTo){
                    // With min 0, max 10 and currentMax 6: typing 4 is accepted, and typing 7 (or
                    // exactly 10, because the max check is strict) resets the lower side to 0 and
                    // raises the left tooltip.
                    if (valueFrom <= currentMaxValue && valueFrom < maxValue && valueFrom >= minValue) {
                        mHorizontalSlider.setTopValue(valueFrom);
                        currentMinValue = valueFrom;
                        textView.setText(mNumberFormat.format(valueFrom));
                    } else if (valueFrom > currentMaxValue || valueFrom >= maxValue || valueFrom < minValue) {
                        mHorizontalSlider.setTopValue(minValue);
                        textView.setText(showMinLabel ? MIN_LABEL : mNumberFormat.format(minValue));
                        currentMinValue = minValue;
                        // Called after currentMinValue is reset, so the tooltip receives the reset
                        // pick.
                        showMinimumValueError();
                    }

                    // A value equal to minValue is shown as the MIN label when showMinLabel is
                    // set, even after being accepted above.
                    if (valueFrom == minValue){
                        textView.setText(showMinLabel ? MIN_LABEL : mNumberFormat.format(minValue));
                    }
                } else{
                    // With min 0, max 10 and currentMin 3: typing 8 is accepted, and typing 2 or
                    // 11 is rejected.
                    if (valueFrom >= currentMinValue && valueFrom <= maxValue) {
                        mHorizontalSlider.setBottomValue(valueFrom);
                        currentMaxValue = valueFrom;
                        textView.setText(mNumberFormat.format(valueFrom));
                    } else if (valueFrom < currentMinValue || valueFrom > maxValue || valueFrom <= minValue) {
                        // On rejection the slider, label and currentMaxValue go back to
                        // maxValue; the tooltip reads the typed value from the field.
                        mHorizontalSlider.setBottomValue(maxValue);
                        currentMaxValue = maxValue;
                        textView.setText(showMaxLabel ? MAX_LABEL : mNumberFormat.format(maxValue));
                        showMaximumValueError();
                    }

                    // As on the lower side, a value equal to maxValue shows the MAX label when
                    // showMaxLabel is set.
                    if (valueFrom == maxValue){
                        textView.setText(showMaxLabel ? MAX_LABEL : mNumberFormat.format(maxValue));
                    }
                }

            }
        }

        textView.setVisibility(View.VISIBLE);
        carat.setVisibility(VISIBLE);

        UIUtil.hideKeyboard(getContext(), edittext);

    }

    /**
     * Picks the side by the clicked view's tag and swaps its display for the edit field.
     */
    @Override
    public void onClick(View v) {

        String valueType = v.getTag().toString();
        switch (valueType){

            case "ValueFrom":
                changeFocusToEditText(mFromEditText, mFromTextView);
                break;
            case "ValueTo":
                changeFocusToEditText(mToEditText, mToTextView);
                break;
        }

    }

    /**
     * requestFocus triggers onFocusChange with true, which prefills the field with the current
     * value before the keyboard opens.
     */
    protected void changeFocusToEditText(EditText editText, TextView textView) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        editText.requestFocus();

        UIUtil.showKeyboard(getContext(), editText);

    }

    /**
     * Only stores the picks; it moves neither the slider nor the display text.
     */
    public void initCurrentValues(float currentMinValue, float currentMaxValue){
        this.currentMinValue = currentMinValue;
        this.currentMaxValue = currentMaxValue;
    }

    /**
     * Must run after the setters and before any user interaction. It builds both formatters, takes
     * defaultTopValue as the lower pick and defaultBottomValue as the upper pick, and configures
     * the slider. Chunks are passed as 0.25 when enabled and 0 otherwise.
     */
    public void initializeSlider(final float[] scaleValuesOfChange, final float[] percentOfChange, float defaultTopValue, float defaultBottomValue, boolean showMaxMinLabel){
        initializeDecimalFormatter();
        initializeNumberFormatter();

        initCurrentValues(defaultTopValue, defaultBottomValue);

        mHorizontalSlider.setSliderType(hasSliderType ? "Modified Slider" : null)
                .setScaleBottomValue(scaleBottomValue)
                .setScaleTopValue(scaleTopValue)
                .setScaleValuesOfChange(scaleValuesOfChange)
                .setPercentOfChange(percentOfChange)
                .setTopTextWidgets(mFromEditText, mFromTextView)
                .setBottomTextWidgets(mToEditText, mToTextView)
                .setMaxLabel(MAX_LABEL)
                .showMaxMinLabel(showMaxMinLabel)
                .setMinLabel(MIN_LABEL)
                .setFractionDigit(fractionDigit)
                .setMinimumFraction(true)
                .setChunksValue(useChunks ? 0.25F : 0)
                .setDefaultBottomValue(defaultBottomValue)
                .setDefaultTopValue(defaultTopValue)
                .setListener(new HorizontalSlider.OnValueChanged() {
                    // The parameter is the slider's new lower pick and hides the minValue field.
                    // The maxValue passed on to the listener is the field, the absolute upper
                    // bound.
                    @Override
                    public void leftValueChanged(float minValue) {
                        mFromTextViewCarat.setVisibility(VISIBLE);

                        // Stored before clearFocus, so any showTextView validation that clearing a
                        // focused field triggers compares against the slider's new value.
                        currentMinValue = minValue;

                        leftErrorLayout.performClick();
                        mFromEditText.clearFocus();
                        // Called without a null check, so setOnRangeChangedListener must come
                        // before the first slider change.
                        onRangeChangedListener.leftValueChanged(minValue, mTag, maxValue);
                    }

                    @Override
                    public void rightValueChanged(float newMaxValue) {
                        mToTextViewCarat.setVisibility(VISIBLE);

                        currentMaxValue = newMaxValue;

                        rightErrorLayout.performClick();
                        mToEditText.clearFocus();

                        // Same order as the left side: store the pick, dismiss the bubble, end
                        // editing, then notify.
                        onRangeChangedListener.rightValueChanged(newMaxValue, mTag, maxValue);
                    }
                });
    }

    /**
     * Builds the formatter whose output is fed to Float.parseFloat. It uses "#.#" for one fraction
     * digit and "#.##" otherwise: 12.34 gives "12.3" under "#.#", and 12.3 stays "12.3" under
     * "#.##" because '#' drops trailing zeros.
     */
    private void initializeDecimalFormatter() {
        decimalFormat = new DecimalFormat("#.##");
        if (fractionDigit == 1) {
            decimalFormat = new DecimalFormat("#.#");
        }

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(LocaleUtils.getInstance().getCurrentLocale());
        // Forcing '.' keeps the output parseable by Float.parseFloat in locales whose separator is
        // a comma; otherwise German output "12,3" would make the parse throw.
        symbols.setDecimalSeparator('.');

        decimalFormat.setDecimalFormatSymbols(symbols);
    }

    /**
     * Display formatter that always shows exactly fractionDigit decimals and uses the locale's
     * grouping: with 2 digits, 1234.5 shows as "1,234.50" in English and "1.234,50" in German.
     */
    private void initializeNumberFormatter(){
        mNumberFormat = NumberFormat.getInstance(LocaleUtils.getInstance().getCurrentLocale());
        mNumberFormat.setMaximumFractionDigits(fractionDigit);
        mNumberFormat.setMinimumFractionDigits(fractionDigit);
    }

    public void setLabel(String label) {
        // An empty or null label keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(label)) {
            mLabel.setText(label);
        }
    }

    /**
     * Needs vdbColors, which init sets just before. The arrows and both bubble backgrounds are
     * tinted with the same colour in MULTIPLY mode, so each drawable's own shading is kept.
     */
    private void setCustomSettings() {
        mRootView.setBackgroundColor(vdbColors.main_bg_highlight);

        mLabel.setTextColor(vdbColors.main_bg_font_color);

        leftMessageTextView.setTextColor(vdbColors.negative_action_btn_static_font_color);
        rightMessageTextView.setTextColor(vdbColors.negative_action_btn_static_font_color);

        Drawable arrowIcon = CustomSettings.setDrawableColorFilter(leftArrow.getDrawable(), vdbColors.negative_action_btn_static_color, PorterDuff.Mode.MULTIPLY);
        leftArrow.setImageDrawable(arrowIcon);

        arrowIcon = CustomSettings.setDrawableColorFilter(rightArrow.getDrawable(), vdbColors.negative_action_btn_static_color, PorterDuff.Mode.MULTIPLY);
        rightArrow.setImageDrawable(arrowIcon);

        arrowIcon = CustomSettings.setDrawableColorFilter(leftMessageParentLayout.getBackground(), vdbColors.negative_action_btn_static_color, PorterDuff.Mode.MULTIPLY);
        leftMessageParentLayout.setBackground(arrowIcon);

        arrowIcon = CustomSettings.setDrawableColorFilter(rightMessageParentLayout.getBackground(), vdbColors.negative_action_btn_static_color, PorterDuff.Mode.MULTIPLY);
        rightMessageParentLayout.setBackground(arrowIcon);
    }

    public void fromValueSuffixVisibility(boolean visibility){
        mFromTextViewCarat.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void ToValueSuffixVisibility(boolean visibility){
        mToTextViewCarat.setVisibility(visibility ? VISIBLE : GONE);
    }
    /**
     * Clears whichever field holds focus, checking the to field first. Clearing focus runs
     * onFocusChange with false, so the typed value is committed as well.
     */
    public void removeFocus(){

        if (mToEditText.isFocused()){
            mToEditText.clearFocus();
            mToInputField.setFocusResources(false);
        }else if (mFromEditText.isFocused()){
            mFromEditText.clearFocus();
            mFromInputField.setFocusResources(false);
        }

    }

    /**
     * Passes the typed text, as a float, as the minOfChange argument, together with the picks as
     * they stand after showTextView reset them. Nothing is shown when no ToolTipListener is set.
     */
    private void showMaximumValueError(){
        if (mToolTipListener != null) {
            mToolTipListener.showRightToolTip(mTag, leftErrorLayout, rightErrorLayout, rightMessageTextView, minValue,
                    maxValue, FloatUtils.getFloatValue(mToEditText.getText().toString()),
                    VALUE_TYPE_MAX, mToInputField, currentMinValue, currentMaxValue);
        }
    }

    private void showMinimumValueError(){
        if (mToolTipListener != null) {
            mToolTipListener.showLeftToolTip(mTag, leftErrorLayout, rightErrorLayout, leftMessageTextView, minValue,
                    maxValue, FloatUtils.getFloatValue(mFromEditText.getText().toString()),
                    VALUE_TYPE_MIN, mFromInputField, currentMinValue, currentMaxValue);
        }
    }

    /**
     * True while either field, or any child inside it, holds focus.
     */
    public boolean inputFieldHasFocus(){
        return mFromInputField.hasFocus() || mToInputField.hasFocus();
    }

    /**
     * Needs mNumberFormat, so it only works after initializeSlider. It sets the slider and both
     * the display and the input text of the from side; currentMinValue is not written here.
     */
    public void setTopValue(float data) {
        mHorizontalSlider.setTopValue(data);
        mFromTextView.setText(mNumberFormat.format(data));
        mFromInputField.setText(mNumberFormat.format(data));
    }

    /**
     * Mirrors setTopValue for the to side, again leaving currentMaxValue as it is.
     */
    public void setBottomValue(float data) {
        mHorizontalSlider.setBottomValue(data);
        mToTextView.setText(mNumberFormat.format(data));
        mToInputField.setText(mNumberFormat.format(data));
    }

    public HorizontalRangePicker(Context context) {
        super(context);
        init(context);
    }

    public HorizontalRangePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalRangePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reports slider moves together with the picker's tag and its absolute upper bound, so one
     * listener can serve several pickers.
     */
    public interface OnRangeChanged{

        void leftValueChanged(float data, String Tag, float maxValue);

        void rightValueChanged(float data, String Tag, float maxValue);
    }

}
