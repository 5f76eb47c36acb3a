/*
 * Gives a LinearLayout a background color taken from the activity's VdbColors palette. The
 * attribute-reading constructors read a color type from the layoutOptions styleable at index 0,
 * and setCustomSettings maps it: 1 to the drop-down active color, 2 to the global main highlight,
 * and 0 or absent to the main highlight. Each constructor must load vdbColors before calling
 * setCustomSettings, which reads it.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class VdbCustomLinearLayout extends LinearLayout {


    //enum type for showing colors on basis of key
    private static final int DROP_DOWN_ON_COLOR = 1;
    private static final int GLOBAL_MAIN_BG_HIGHLIGHT = 2;

    private VdbColors vdbColors;
    /**
     * Never assigned in the context-only constructor, so it stays 0 there and that layout always
     * gets the main highlight background.
     */
    private int customBgColor;

    public VdbCustomLinearLayout(Context context) {
        super(context);
        vdbColors = ViewUtils.getActivity(context).mColors;
        setCustomSettings();
    }

    public VdbCustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.layoutOptions, 0, 0);
        //index 0: custom background color type
        customBgColor = a.getInt(0, 0);
        a.recycle();

        setCustomSettings();
    }

    public VdbCustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        vdbColors = ViewUtils.getActivity(context).mColors;

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.layoutOptions, 0, 0);
        //index 0: custom background color type
        customBgColor = a.getInt(0, 0);
        a.recycle();

        setCustomSettings();
    }

    private void setCustomSettings() {

        if (customBgColor != 0) {

            // A nonzero value other than 1 or 2 matches no case and leaves the background
            // unchanged.
            switch (customBgColor) {
                case DROP_DOWN_ON_COLOR:
                    setBackgroundColor(vdbColors.drop_menu_active_bg_color);
                    break;

                case GLOBAL_MAIN_BG_HIGHLIGHT:
                    setBackgroundColor(vdbColors.global_main_bg_highlight);
                    break;
            }

        } else {
            //default background
            setBackgroundColor(vdbColors.main_bg_highlight);
        }
    }

}
