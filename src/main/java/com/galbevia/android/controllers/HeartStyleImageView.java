/*
 * Builds a heart toggle icon whose background and image each become a StateListDrawable, recolored
 * by state from the hosting activity's color set. Each constructor stores the activity's colors
 * and then calls setCustomSettings, which reads the background and drawable already set on the
 * view and replaces both with state lists. An "on" color is used for the selected, activated,
 * checked and pressed states. An "off" color is used for the plain enabled state. When the inset
 * option is set, the background is shrunk by an inset and the icon gets matching padding.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class HeartStyleImageView extends AppCompatImageView {


    /**
     * Filled from the activity's mColors before setCustomSettings runs, which reads its heart
     * colors.
     */
    private VdbColors vdbColors;
    private int[] statePressedArray = new int[]{
            android.R.attr.state_pressed
    };
    private int[] stateEnabledArray = new int[]{
            android.R.attr.state_enabled
    };
    private int[] stateSelectedArray = new int[]{
            android.R.attr.state_selected
    };
    private int[] stateActivatedArray = new int[]{
            android.R.attr.state_activated
    };
    private int[] checkedStateArray = new int[]{
            android.R.attr.state_checked
    };
    private StateListDrawable vdbDrawable;
    /**
     * Set only by the two-argument constructor, from the styleable attribute at index 0, so views
     * built by the other constructors never use the inset.
     */
    boolean isInsetPadding = false;
    /**
     * Reset to 9 dp at the start of each setCustomSettings call, so the extra 1 dp below does not
     * pile up across calls.
     */
    int insetPadding;



    public HeartStyleImageView(Context context) {
        super(context);

        vdbColors = ViewUtils.getActivity(context).mColors;
        setCustomSettings();

    }

    public HeartStyleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;
        // The attribute must be read before setCustomSettings runs, because that method branches
        // on isInsetPadding; the TypedArray is recycled right after.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeartStyleImageView, 0, 0);
        isInsetPadding = a.getBoolean(0,false);
        a.recycle();



        setCustomSettings();
    }

    public HeartStyleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        vdbColors = ViewUtils.getActivity(context).mColors;
        setCustomSettings();
    }


    public void setCustomSettings() {
        insetPadding = ViewUtils.parseDpValues(9);
        vdbDrawable = new StateListDrawable();
        Drawable background;

        // Wrapping in an InsetDrawable shrinks the background by insetPadding on all four sides.
        if (isInsetPadding && getBackground() != null)
            background = new InsetDrawable(getBackground(),insetPadding);
        else
            background = getBackground();

        if (background != null) {
            // Each state gets its own drawable built from the shared constant state, so recoloring
            // one state is applied to a separate drawable object.
            Drawable pressedBackground = background.getConstantState().newDrawable();
            Drawable selectedBackground = background.getConstantState().newDrawable();
            Drawable activatedBackground = background.getConstantState().newDrawable();
            Drawable checkedBackground = background.getConstantState().newDrawable();

            // The original background takes the off color and serves as the plain enabled entry.
            Drawable disabledBackground = CustomSettings.setHeartIconColors(vdbColors.heart_outline_off_icon_color,background);
            pressedBackground = CustomSettings.setHeartIconColors(vdbColors.heart_outline_on_icon_color,pressedBackground);
            selectedBackground = CustomSettings.setHeartIconColors(vdbColors.heart_outline_on_icon_color,selectedBackground);
            activatedBackground = CustomSettings.setHeartIconColors(vdbColors.heart_outline_on_icon_color,activatedBackground);
            checkedBackground = CustomSettings.setHeartIconColors(vdbColors.heart_outline_on_icon_color,checkedBackground);

            // StateListDrawable uses the first entry whose states all match, so selected,
            // activated, checked and pressed take precedence over the plain enabled entry.
            vdbDrawable.addState(stateSelectedArray,selectedBackground);
            vdbDrawable.addState(stateActivatedArray,activatedBackground);
            vdbDrawable.addState(checkedStateArray,checkedBackground);
            vdbDrawable.addState(statePressedArray,pressedBackground);
            vdbDrawable.addState(stateEnabledArray,disabledBackground);

            setBackground(vdbDrawable);

        }

        // The field is reused for the icon's state list, so after this method it holds the image
        // list rather than the background list.
        vdbDrawable = new StateListDrawable();
        Drawable heartIcon = getDrawable();
        if(heartIcon != null) {
            // mutate() gives the icon its own state, separate from other drawables loaded from the
            // same resource.
            heartIcon.mutate();
            Drawable pressedHeartIcon = heartIcon.getConstantState().newDrawable();
            Drawable selectedHeartIcon = heartIcon.getConstantState().newDrawable();
            Drawable activatedHeartIcon = heartIcon.getConstantState().newDrawable();
            Drawable checkedHeartIcon = heartIcon.getConstantState().newDrawable();

            Drawable disabledHeartIcon = CustomSettings.setHeartIconColors(vdbColors.heart_bg_off_icon_color, heartIcon);
            pressedHeartIcon = CustomSettings.setHeartIconColors(vdbColors.heart_bg_on_icon_color, pressedHeartIcon);
            selectedHeartIcon = CustomSettings.setHeartIconColors(vdbColors.heart_bg_on_icon_color, selectedHeartIcon);
            activatedHeartIcon = CustomSettings.setHeartIconColors(vdbColors.heart_bg_on_icon_color, activatedHeartIcon);
            checkedHeartIcon = CustomSettings.setHeartIconColors(vdbColors.heart_bg_on_icon_color, checkedHeartIcon);

                vdbDrawable.addState(stateSelectedArray, selectedHeartIcon);
                vdbDrawable.addState(stateActivatedArray, activatedHeartIcon);
                vdbDrawable.addState(checkedStateArray, checkedHeartIcon);
                vdbDrawable.addState(statePressedArray, pressedHeartIcon);
                vdbDrawable.addState(stateEnabledArray, disabledHeartIcon);


                // With the inset option on, padding becomes 9 dp + 1 dp = 10 dp per side, one dp
                // more than the background inset.
                if (isInsetPadding) {
                        insetPadding = insetPadding+ViewUtils.parseDpValues(1);

                    setPadding(insetPadding,insetPadding,insetPadding,insetPadding);
                }

                // Both state lists are installed only when the matching source drawable was
                // non-null; otherwise the view keeps what it had.
                setImageDrawable(vdbDrawable);

        }
    }

}
