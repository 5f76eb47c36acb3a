/*
 * A ProgressBar whose spinning drawable is recolored at construction with the hosting activity's
 * icon color. Both constructors read the palette through ViewUtils.getActivity before applying the
 * tint.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.utils.ViewUtils;

public class VdbProgressBar extends ProgressBar{
    VdbColors vdbColors;
    public VdbProgressBar(Context context) {
        super(context);
        vdbColors = ViewUtils.getActivity(context).mColors;
        setCustomSettings();
    }

    public VdbProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;
        setCustomSettings();
    }

    private void setCustomSettings() {
        // mutate() keeps the tint from spreading to other bars that share this drawable. SRC_ATOP
        // recolors the drawn pixels and keeps their transparency.
        Drawable drawable = getIndeterminateDrawable().mutate();
        drawable.setColorFilter(vdbColors.main_bg_icon_color,
                PorterDuff.Mode.SRC_ATOP);
        setIndeterminateDrawable(drawable);
    }

}
