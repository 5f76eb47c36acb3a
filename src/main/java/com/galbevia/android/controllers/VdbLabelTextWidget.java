/*
 * A label text view that takes its colour from the activity's VdbColors and its Oswald typeface
 * from styled attributes. When built from XML, setFont reads VdbTextOptions. If fonts are ignored,
 * the theme typeface stays. Otherwise the light flag picks the light face, and failing that
 * android:textStyle picks bold, light or regular through TypefaceCache. Built from code with only
 * a context, it gets neither the font nor the label colour. setTextToDial turns the text into an
 * underlined link that opens the phone dialer with it.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class VdbLabelTextWidget extends AppCompatTextView {

    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
    private VdbColors vdbColors;
    /**
     * Remembered from the attributes so setTextStyle can keep the light face.
     */
    private boolean mLightFont;

    public VdbLabelTextWidget(Context context) {
        super(context);
        vdbColors = ViewUtils.getActivity(context).mColors;
    }

    public VdbLabelTextWidget(final Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;
        setFont(context, attrs);
        setCustomSettings();
    }

    public VdbLabelTextWidget(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        vdbColors = ViewUtils.getActivity(context).mColors;
        setFont(context, attrs);
        setCustomSettings();
    }

    private void setCustomSettings() {
        setTextColor(vdbColors.main_bg_font_label_color);
    }

    private void setFont(final Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VdbTextOptions, 0, 0);

        // Indexes into the VdbTextOptions styleable: 7 ignores custom fonts, 5 selects the light font
        boolean ignoreFonts = a.getBoolean(7, false);
        if (ignoreFonts) {
            a.recycle();
            return;
        }

        mLightFont = a.getBoolean(5, false);
        a.recycle();
        // In the layout editor no fonts are loaded and the default typeface stays.
        if (!isInEditMode()) {

            if (mLightFont) {
                setTypeface(getTypefaceLight(context));
            } else {
                // This reads the raw attribute set, so a textStyle that comes from a style rather
                // than the tag itself falls back to NORMAL.
                int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle",
                        Typeface.NORMAL);
                setTypeface(getTypeface(context, textStyle));
            }
        }
    }

    private Typeface getTypeface(final Context context, final int textStyle) {
        // ITALIC maps to the light face, and any other value, including BOLD_ITALIC, maps to
        // regular.
        switch (textStyle) {
            case Typeface.BOLD:
                return TypefaceCache.getFont(context, "fonts/Oswald-Bold.otf");
            case Typeface.ITALIC:
                return TypefaceCache.getFont(context, "fonts/Oswald-Light.otf");
            default:
                return TypefaceCache.getFont(context, "fonts/Oswald-Regular.otf");
        }
    }

    private Typeface getTypefaceLight(final Context context) {
        return TypefaceCache.getFont(context, "fonts/Oswald-Light.otf");
    }

    public void setBold() {
        setTypeface(getTypeface(getContext(), Typeface.BOLD));
    }

    public void setTextStyle(int textStyle) {
        // Keeps the current family, light or regular, and lets setTypeface apply the requested
        // style on top. Where the face lacks that style, the platform fakes bold or skew.
        setTypeface(mLightFont? getTypefaceLight(getContext()) : getTypeface(getContext(), Typeface.NORMAL), textStyle);
    }

    public void setTextToDial(final String text) {
        // Null or empty text leaves the current text and movement method untouched.
        if (text != null && !text.isEmpty()) {
            Spannable spannable = new SpannableString(text);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The whole text, unchanged, becomes the tel: number, so the dialer receives
                    // it exactly as shown.
                    intent.setData(Uri.parse("tel:"+text));
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            }, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            setText(spannable);
            // Without LinkMovementMethod the clickable span would not receive taps.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
