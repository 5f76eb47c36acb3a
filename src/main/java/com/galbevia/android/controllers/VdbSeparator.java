/*
 * A separator line whose background color comes from the activity's color palette. The XML
 * constructors read a string attribute that names one of four palette entries and store that
 * color. setCustomSettings then paints it, or the highlight color when nothing was stored. The
 * one-argument constructor never reads attributes, so it always gets the highlight color.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class VdbSeparator extends View {

    private int backgroundColor;
    private VdbColors vdbColors;

    public VdbSeparator(Context context) {
        super(context);
        vdbColors = ViewUtils.getActivity(context).mColors;
        setCustomSettings();
    }

    public VdbSeparator(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;
        loadAttrs(context, attrs);
        setCustomSettings();
    }

    public VdbSeparator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        vdbColors = ViewUtils.getActivity(context).mColors;
        loadAttrs(context, attrs);
        setCustomSettings();
    }

    private void loadAttrs(Context context, AttributeSet attrs) {
        // Reads index 0 of the CustomApp styleable as a string, which is the name of the palette
        // entry to use.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomApp, 0, 0);
        String attribute = a.getString(0);
        a.recycle();
        // A missing attribute leaves backgroundColor at its default of 0, which leads to the
        // fallback color.
        if(attribute!=null) {
            switch (attribute) {
                case "drop_menu_active_bg_color":
                    backgroundColor = vdbColors.drop_menu_active_bg_color;
                    break;
                case "menu_bg_color":
                    backgroundColor = vdbColors.menu_bg_color;
                    break;
                case "main_bg_icon":
                    backgroundColor = vdbColors.main_bg_icon_color;
                    break;
                case "main_bg_highlight":
                    backgroundColor = vdbColors.main_bg_highlight;
                    break;
                default:
                    // An unrecognized name also ends at 0 and falls back to the highlight color.
                    backgroundColor = 0;
                    break;
            }
        }
    }

    /**
     * Because 0 means "unset", a palette entry whose value is 0 (fully transparent) also falls
     * back to the highlight color.
     */
    private void setCustomSettings() {
        // Falls back to the highlight color when no color attribute was resolved
        setBackgroundColor(backgroundColor == 0 ? vdbColors.main_bg_highlight : backgroundColor);
    }
}
