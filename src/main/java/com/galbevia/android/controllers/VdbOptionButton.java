/*
 * Turns an AppCompat button into an on/off option whose background and text color follow the view
 * state, using palette colors from the current activity. The attribute constructor sets the Oswald
 * typeface, reads the blend mode, background resource and text flags, and shrinks a second text
 * line. It then builds the state lists unless custom colors are turned off. setCustomSettings
 * clones the current background once per state and tints each copy with the palette's on or off
 * color. It installs the copies as a StateListDrawable, alongside a matching ColorStateList for
 * the text.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class VdbOptionButton extends AppCompatButton {

    private VdbColors vdbColors;
    //These attribute defines what color the drawable will be for each state
    private int[] statePressedArray = new int[] { android.R.attr.state_pressed};
    private int[] stateEnabledArray = new int[] { android.R.attr.state_enabled};
    private int[] stateSelectedArray = new int[] { android.R.attr.state_selected};
    private int[] stateActivatedArray = new int[] { android.R.attr.state_activated};
    private int[] checkedStateArray = new int[] { android.R.attr.state_checked};
    private int optionBackground;
    /**
     * The default blend mode passed to the tint helpers. The porterDuff attribute can only switch
     * it to SRC_ATOP; any other string keeps SRC_OVER.
     */
    private PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_OVER;



    private StateListDrawable vdbDrawable;

    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public VdbOptionButton(Context context){
        super(context);
        vdbColors = ViewUtils.getActivity(context).mColors;

        setCustomSettings();
    }

    public VdbOptionButton(Context context, AttributeSet attrs){
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;

        // Runs before the styled attributes are read, so a true lightFont flag below replaces this
        // typeface with Oswald Light.
        setFont(context, attrs);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.vdbButtonOptions, 0, 0);

        // Attribute defaults: doubleLineText and customColors are true, lightFont is false, and
        // there is no background resource.
        boolean doubleLineText = array.getBoolean(1, true);
        boolean lightFont = array.getBoolean(4, false);
        boolean customColors = array.getBoolean(3, true);
        optionBackground = array.getResourceId(2, 0);
        String porterDuff = array.getString(0);
        array.recycle();

        if(!TextUtils.isEmpty(porterDuff)) {
            switch (porterDuff) {
                case "SRC_ATOP":
                    porterDuffMode = PorterDuff.Mode.SRC_ATOP;
                    break;
            }
        }

        if(lightFont) {
            setTypeface(FontManager.getInstance().getFont(context,"fonts/Oswald-Light.otf"));
        }
        setTextSize(doubleLineText);

        // When false, the XML background and text color stay as they are, and optionBackground is
        // never applied.
        if(customColors) {
            setCustomSettings();
        }
    }

    /**
     * A nonzero option background from XML is reapplied in setCustomSettings and so replaces the
     * drawable passed here; otherwise d becomes the base for every state.
     */
    public void setBgDrawable(Drawable d) {
        super.setBackground(d);
        setCustomSettings();
    }

    private void setCustomSettings() {

        // Applied first, so all per-state copies are cloned from this resource rather than from
        // the previous background.
        if(optionBackground != 0) {
            setBackgroundResource(optionBackground);
        }
        vdbDrawable = new StateListDrawable();

        Drawable state0 = getBackground();
        // Each state gets its own drawable from the shared constant state, so each can be tinted
        // separately; the original getBackground instance serves the enabled state.
        Drawable state0_pressed = getBackground().getConstantState().newDrawable();
        Drawable state0_selected = getBackground().getConstantState().newDrawable();
        Drawable state0_activated = getBackground().getConstantState().newDrawable();
        Drawable state0_checked = getBackground().getConstantState().newDrawable();

        state0 = CustomSettings.setOptionButtonOffColor(state0, porterDuffMode, vdbColors);
        state0_pressed = CustomSettings.setOptionButtonOnColor(state0_pressed, porterDuffMode, vdbColors);
        state0_selected = CustomSettings.setOptionButtonOnColor(state0_selected, porterDuffMode, vdbColors);
        state0_activated = CustomSettings.setOptionButtonOnColor(state0_activated, porterDuffMode, vdbColors);
        state0_checked = CustomSettings.setOptionButtonOnColor(state0_checked, porterDuffMode, vdbColors);

        //This is what happens for each state
        vdbDrawable.addState(stateSelectedArray, state0_selected);
        vdbDrawable.addState(stateActivatedArray, state0_activated);
        vdbDrawable.addState(checkedStateArray, state0_checked);
        vdbDrawable.addState(statePressedArray, state0_pressed);
        vdbDrawable.addState(stateEnabledArray, state0);

        // Uses the same order as the drawable, so the text turns to the on color in exactly the
        // states whose background is on.
        int[][] states = new int[][] {stateSelectedArray, stateActivatedArray,checkedStateArray, statePressedArray, stateEnabledArray};
        int[] colors2 = new int[] {
                vdbColors.option_btn_on_font_color,
                vdbColors.option_btn_on_font_color,
                vdbColors.option_btn_on_font_color,
                vdbColors.option_btn_on_font_color,
                vdbColors.option_btn_off_font_color
        };

        ColorStateList myColorStateList = new ColorStateList(states, colors2);
        setTextColor(myColorStateList);
        setBackground(vdbDrawable);

    }

    private void setFont(final Context context, final AttributeSet attrs) {
        // Skipped in layout editors, where isInEditMode is true. The style value comes from the
        // android textStyle attribute, with 0 when it is absent.
        if (!isInEditMode()) {
            int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            setTypeface(getTypeface(context, textStyle));
        }
    }

    private void setTextSize(boolean isdoubleLine) {
        // Example: "Buy\nNow" keeps "Buy" at the normal size and sets "Now" to 10dp. Single-line
        // text is left unchanged, and with three or more lines only the first two are kept.
        String[] finalStr = getText().toString().split("\n");
        SpannableString cs1 = new SpannableString(finalStr[0]);

        if (finalStr.length > 1 && isdoubleLine) {
            SpannableString cs2 = new SpannableString(finalStr[1]);
            cs2.setSpan(new AbsoluteSizeSpan(10, true), 0, cs2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            setText(TextUtils.concat(cs1, "\n", cs2));
        }
    }

    /**
     * Maps the textStyle value to an Oswald asset: 1 to Bold, 2 to Light and any other value to
     * Regular.
     */
    private Typeface getTypeface(final Context context, final int textStyle) {
        switch (textStyle) {
            case 1:
                return FontManager.getInstance().getFont(context,"fonts/Oswald-Bold.otf");
            case 2:
                return FontManager.getInstance().getFont(context,"fonts/Oswald-Light.otf");
            default:
                return FontManager.getInstance().getFont(context,"fonts/Oswald-Regular.otf");
        }
    }
}
