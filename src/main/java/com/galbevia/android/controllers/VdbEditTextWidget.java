/*
 * Extends the AppCompat edit text with preset typography, palette colors and a required-field
 * check. The XML constructors first call setupWidgets, which stores the color flags, font style
 * and error text and applies the typography preset at once. They then call setCustomSettings,
 * which colors the text, cursor, highlight and hint from the current activity's palette.
 * validateNotEmpty shows the stored error message on empty input, and onKeyPreIme clears focus
 * when the back key is released.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ColorUtils;
import com.galbevia.android.utils.ViewUtils;

public class VdbEditTextWidget extends AppCompatEditText {

    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    //Obtaining the attributes that we want to assign
    private boolean isJewelry;
    /**
     * Defaults to true, so palette text, cursor, highlight and hint colors are applied unless the
     * attribute turns them off.
     */
    private boolean customizeTextColor;
    /**
     * Zero means no override; only GLOBAL_MAIN_BG_FONT_COLOR (4) selects a palette color in
     * setCustomSettings.
     */
    private int customTextColor;
    /**
     * When null, validateNotEmpty still fails on empty text but shows no error and leaves focus
     * where it is.
     */
    private String mErrorMessage;

    // Typography ------------------------------------------
    private static final int ROBOTO_REGULAR = 0;
    private static final int ROBOTO_BOLD = 1;
    private static final int ROBOTO_MEDIUM = 2;
    private static final int GLOBAL_MAIN_BG_FONT_COLOR = 4;

    /**
     * Read before setTypographyStyle runs, so the default branch can use it as the FontManager
     * style when no preset matches.
     */
    private int mFontTextStyle;
    private int mTypographyStyle;

    //End of typography ------------------------------------------

    public VdbEditTextWidget(Context context) {
        super(context);
    }

    public VdbEditTextWidget(Context context, AttributeSet attrs){
        super(context, attrs);
        // setupWidgets must run before setCustomSettings because the color step reads the flags it
        // stores.
        setupWidgets(context, attrs);
        setCustomSettings();

    }

    public VdbEditTextWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupWidgets(context, attrs);
        setCustomSettings();

    }

    private void setCustomSettings() {

        // Colors come from the palette held by the activity behind this view's context.
        VdbColors mColors = ViewUtils.getActivity(getContext()).mColors;

        if(customizeTextColor) {
            setTextColor(mColors.main_bg_font_color);
            setCursorColor(mColors.main_bg_font_color);

            setHighlightColor(mColors.main_bg_highlight);
            setHintTextColor(mColors.main_bg_font_label_color);
        }
        // Runs after the block above, so a matching custom color replaces the palette text color.
        // For example, customTextColor 4 sets global_main_bg_font_color while cursor, highlight
        // and hint keep their palette values. Unknown codes, or a palette value of zero, leave the
        // text color untouched.
        if(customTextColor != 0) {
            int customColor = 0;
            switch(customTextColor) {
                case GLOBAL_MAIN_BG_FONT_COLOR:
                    customColor = mColors.global_main_bg_font_color;
                    break;

                default: break;
            }
            if(customColor != 0) {
                setTextColor(customColor);
            }
        }

    }

    private void setupWidgets(Context context, AttributeSet attrs) {
        // Obtained with no default style attribute or resource, so the values come from the view's
        // XML attributes and the theme.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VdbTextOptions, 0, 0);
        // The indices are positions within the VdbTextOptions styleable, and the second argument
        // is the value used when the attribute is absent.
        this.customizeTextColor = array.getBoolean(2, true);
        this.customTextColor = array.getInt(0, 0);
        this.isJewelry = array.getBoolean(4, false);
        this.mErrorMessage = array.getString(3);

        this.mFontTextStyle = array.getInt(5, 0);
        this.mTypographyStyle = array.getInt(6, 0);

        // Every value is copied into a field before recycling, since the TypedArray must not be
        // read afterwards.
        array.recycle();

        setTypographyStyle(mTypographyStyle);

    }

    /**
     * Maps a preset code to a weight, a size in scaled pixels and a line spacing. setLineSpacing
     * takes extra pixels added per line first and a multiplier second, so BODY_14R gives a regular
     * 14sp face with 1.28px added between lines. Codes that share a case, such as BTN_LABEL_18M
     * and H2_M, render identically.
     */
    public void setTypographyStyle(int val) {
        switch (val) {
            case Constants.H1_TITLE_20M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(20);
                setLineSpacing(1f, 1f);
                break;
            case Constants.BTN_LABEL_18M:
            case Constants.H2_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(18);
                setLineSpacing(1f, 1f);
                break;
            case Constants.H3_SUBTITLE_16B:
                setTextStyle(ROBOTO_BOLD);
                setTextSize(16);
                setLineSpacing(1f, 1f);
                break;
            case Constants.INPUT_TEXT_16R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(16);
                setLineSpacing(1f, 1f);
                break;
            case Constants.BODY_14R:
            case Constants.BODY_R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(14);
                setLineSpacing(1.28f, 1f);
                break;
            case Constants.SMALL_LABEL_12M:
            case Constants.MINOR_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(12);
                setLineSpacing(1f, 1f);
                break;
            case Constants.BODY_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(14);
                setLineSpacing(1.28f, 1f);
                break;
            case Constants.LEAD_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(24);
                setLineSpacing(1.2f, 1f);
                break;
            case Constants.H3_R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(16);
                setLineSpacing(1f, 1f);
                break;
            case Constants.H3_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(16);
                setLineSpacing(1f, 1f);
                break;
            case Constants.LARGE_B:
                setTextStyle(ROBOTO_BOLD);
                setTextSize(28);
                setLineSpacing(1.2f, 1f);
                break;
            case Constants.H2_R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(18);
                setLineSpacing(1f, 1f);
                break;
            case Constants.MINOR_R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(12);
                setLineSpacing(1f, 1f);
                break;
            case Constants.BODY_B:
                setTextStyle(ROBOTO_BOLD);
                setTextSize(14);
                setLineSpacing(1.28f, 1f);
                break;
            case Constants.LINE_SPACING_H3_R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(16);
                setLineSpacing(5f, 1f);
                break;
            case Constants.LARGE_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(28);
                setLineSpacing(1.28f, 1f);
                break;
            case Constants.H1_TITLE_20B:
                setTextStyle(ROBOTO_BOLD);
                setTextSize(20);
                setLineSpacing(1f, 1f);
                break;

            // Codes that match no constant change neither size nor spacing. The typeface is set
            // from mFontTextStyle only when the font family is ROBOTO_REGULAR; otherwise the
            // current typeface stays.
            default:
                if (FontManager.getInstance().getFontFamily() == ROBOTO_REGULAR) {
                    setTypeface(FontManager.getInstance().getFont(mFontTextStyle));
                }
                break;
        }
    }

    public void setTextStyle(int style) {
        setTypeface(getTypeface(getContext(), style));
    }


    /**
     * With the ROBOTO_REGULAR family the style code goes straight to FontManager. Otherwise it
     * selects an Oswald asset: ROBOTO_BOLD maps to the Bold file, ROBOTO_MEDIUM to the Light file
     * and any other code to Regular.
     */
    private Typeface getTypeface(Context context, int style) {
        if (FontManager.getInstance().getFontFamily() == ROBOTO_REGULAR) {
            return FontManager.getInstance().getFont(style);
        }
        switch (style) {
            case ROBOTO_BOLD:
                return FontManager.getInstance().getFont(context, "fonts/Oswald-Bold.otf");
            case ROBOTO_MEDIUM:
                return FontManager.getInstance().getFont(context, "fonts/Oswald-Light.otf");
            default:
                return FontManager.getInstance().getFont(context, "fonts/Oswald-Regular.otf");
        }
    }
    /**
     * Uses the same family check as getTypeface, but yields only the regular face or the Oswald
     * Light asset.
     */
    private Typeface getTypefaceLight(Context context) {
        if (FontManager.getInstance().getFontFamily() == ROBOTO_REGULAR) {
            return FontManager.getInstance().getFont(ROBOTO_REGULAR);
        }
        else {
            return FontManager.getInstance().getFont(context, "fonts/Oswald-Light.otf");
        }
    }



    /**
     * Short-circuits: non-empty text returns true without touching the error state, while empty
     * text falls through to handleError, which always returns false. Whitespace-only text counts
     * as non-empty because nothing is trimmed.
     */
    public boolean validateNotEmpty() {
        return (!getText().toString().isEmpty()) || handleError();
    }

    private boolean handleError() {

        if(mErrorMessage != null) {

            // The error is shown and focus is moved to this field, so the user lands on the input
            // that failed.
            setError(mErrorMessage);
            requestFocus();
        }

        return false;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The back key's down event is reported unhandled without reaching the superclass. Only
        // its up event reaches the branch below, which clears focus before normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Applies one color to both the text cursor and the selection bubble through ColorUtils.
     */
    public void setCursorColor(int color) {
        ColorUtils.Companion.setCursorDrawableColor(this, color);
        ColorUtils.Companion.setCursorBubbleColor(this, color);
    }

    public void setEditFieldFocusable(boolean focusable){
        setFocusable(focusable);
    }
}
