/*
 * Checkbox that swaps its typeface for a bundled Oswald face loaded through the FontManager
 * singleton. Constructors given XML attributes pick the light face when the light-text flag is
 * set, otherwise the face matching android:textStyle; the context-only constructor keeps the
 * default typeface.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.galbevia.android.R;

public class VdbCheckbox extends AppCompatCheckBox {
    private static final String ANDROID_SCHEMA      = "http://schemas.android.com/apk/res/android";

    public VdbCheckbox(Context context) {
        super(context);
    }

    public VdbCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context,attrs);
    }

    public VdbCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont(context,attrs);
    }

    private void setFont(Context context, AttributeSet attrs){

        // Index 4 of VdbTextOptions holds the light-text flag, and only that boolean is kept
        // before recycling.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.VdbTextOptions, 0, 0);

        boolean isLightText = a.getBoolean(4,false);
        a.recycle();

        // Font loading is skipped in the layout editor preview.
        if (!isInEditMode()){
            // The light flag overrides textStyle; textStyle is read from the tag's own attributes,
            // so a value given only through a style reads as 0 and gives the regular face.
            if(isLightText)
                setTypeface(getTypefaceLight(context));
            else
                setTypeface(getTypeface(context, attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle",0)  ));
        }
    }

    private Typeface getTypeface(Context context, int attrType){

        // Only exact values match, so bold_italic (3) falls to the regular face.
        switch (attrType){
            case Typeface.BOLD:
                return FontManager.getInstance().getFont(context,"fonts/Oswald-Bold.otf");
            case Typeface.ITALIC:
                // italic text style is rendered with the light face
                return FontManager.getInstance().getFont(context,"fonts/Oswald-Light.otf");
            default:
                return FontManager.getInstance().getFont(context,"fonts/Oswald-Regular.otf");
        }
    }

    private Typeface getTypefaceLight(Context context){
        return FontManager.getInstance().getFont(context,"fonts/Oswald-Light.otf");
    }

    public void setBold(){

        setTypeface(getTypeface(getContext(), Typeface.BOLD));
    }
}
